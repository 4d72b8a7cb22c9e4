/*
 * A sponsored goods list that pages products from HelpDisabledListVM into a pull-to-refresh
 * RecyclerView and opens the goods detail page for a tapped row. The page counter drives
 * everything: refresh resets it to 1, load-more bumps it before each request, and loadListData
 * reads it to decide whether a response replaces or extends the list. When the first page arrives,
 * its info also sets the screen title and the background colour. Both failure callbacks share
 * loadMoreFailed, which rolls back a failed load-more so the next attempt asks for the same page
 * again.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HelpDisabledListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHelpDisabledListView;
import com.valnora.laifucun.viewmodel.HelpDisabledListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class HelpDisabledListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IHelpDisabledListView {

    HelpDisabledListVM mVm;

    /**
     * 1-based page of the last request. loadListData treats page 1 as a fresh list and any higher
     * value as a page to append.
     */
    int page = 1;
    /**
     * Passed to every getList call to choose which goods list is fetched.
     */
    String shopType = "5";
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    HelpDisabledListAdapter adapter;
    RelativeLayout rl_body;
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rl_body = (RelativeLayout) findViewById(R.id.rl_body);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model calls back into this activity through IHelpDisabledListView, so
        // loadListData and loadFailure run with its results.
        mVm = new HelpDisabledListVM(mContext, HelpDisabledListActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HelpDisabledListAdapter(R.layout.item_help_disabled_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds ListData rows, so the tapped row's goods_id is what the detail
                // page receives.
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent mIntent = new Intent(mContext, GoodsDetailsActivity.class);
                mIntent.putExtra("shop_type", "0");
                mIntent.putExtra("shopType", "5");
                mIntent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                mIntent.putExtra("isShowCar", false);
                startActivity(mIntent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request so the response arrives with page above 1 and
                    // is appended, not used as a new list.
                    page++;
                    mVm.getList(user_id, String.valueOf(page), shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                    // A request that throws synchronously never reaches loadListData, so the
                    // counter is stepped back and the footer shows retry; the retry then asks for
                    // the same page again.
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_disabled_list);
        try {
            // mVm is only assigned in initData, so initData must already have run by this point or
            // this call throws NullPointerException.
            mVm.getList(user_id, String.valueOf(page), shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (adapter.isLoading()) {
            // A load-more response is still pending and would be read as page 1, so skip this pull.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            // Resetting to 1 before the request makes loadListData replace the list and reapply
            // the title and colour.
            page = 1;
            mVm.getList(user_id, String.valueOf(page), shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String message) {
        if (page == 1) {
            // Only page 1 carries the header info used here. Color.parseColor throws
            // IllegalArgumentException if the server colour string cannot be parsed.
            setTitle(data.getInfo().getTitle());
            rl_body.setBackgroundColor(Color.parseColor(data.getInfo().getColor()));
        }

        // Cleared for every response, so both a refresh and a load-more stop the spinner.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                // Example: a refresh with 10 rows replaces everything shown, while page 2 with 10
                // rows grows the list to 20.
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // An empty or null first page still replaces the old rows, so a refresh that
                // returns nothing clears the list.
                adapter.setNewData(data.getList());
            }
            // An empty page ends paging, so no further load-more requests fire until new data is
            // set.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadFailure(String message) {
        super.loadFailure(message);
        loadMoreFailed();
    }

    @Override
    public void loadFailureDialog(String message) {
        super.loadFailureDialog(message);
        loadMoreFailed();
    }

    /**
     * A failed load-more steps page back and shows the row's retry view, so the load-more ends and
     * a pull is taken again.
     */
    private void loadMoreFailed() {
        // Page 1 failures, from the first load or a refresh, are left alone. Example: page 3
        // fails, the counter drops to 2, and the retry bumps it back to 3.
        if (page > 1 && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

}
