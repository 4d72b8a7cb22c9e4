/*
 * Shows a paged list of buyers for one goods item, identified by the "goods_id" extra. It calls
 * GoodsUserListVM.getList directly from three places: the first load in onCreate, pull-to-refresh
 * and load-more. A shared page counter decides in loadListData whether a response replaces the
 * list or is appended to it. The screen reuses the review-list layout, so its view ids come from
 * that layout.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.GoodsUserListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GoodsUserListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IGoodsUserListView;
import com.valnora.laifucun.viewmodel.GoodsUserListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class GoodsUserListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGoodsUserListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    TextView tv_nodata;

    GoodsUserListAdapter adapter;
    /**
     * One-based; 1 means replace the list, higher values mean append.
     */
    int page = 1;
    String goods_id;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        goods_id = this.getIntent().getStringExtra("goods_id");
        mVm = new GoodsUserListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Rows use the integral-shop user item layout, not a layout of their own.
        adapter = new GoodsUserListAdapter(R.layout.item_activity_integral_shop_user_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented first so the response is appended; for example, a failed request
                    // for page 3 falls back to 2, and loadMoreFail lets the user retry.
                    page += 1;
                    mVm.getList(user_id,  goods_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    GoodsUserListVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The review-list layout supplies swipeRefreshLayout, recyclerView and tv_nodata for
        // initView.
        setContentView(R.layout.activity_goods_evaluate_list);
        setTitle("购买列表");
        try {
            // Needs mVm from initData. A failure here is only printed.
            mVm.getList(user_id, goods_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // No view is handled here.
        int i = view.getId();
    }

    @Override
    public void onRefresh() {
        try {
            // Reset so the next response replaces the list; on failure the spinner is stopped and
            // page stays 1.
            page = 1;
            mVm.getList(user_id, goods_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadListData(GoodsUserListBean data, String message) {
        // Called for every response, so the refresh spinner always stops here.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // Clears stale rows before the empty-state text is shown.
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // An empty page ends paging.
            adapter.loadMoreEnd();
        }
    }
}
