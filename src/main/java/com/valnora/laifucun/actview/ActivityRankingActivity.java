/*
 * Shows a paged list of activity rankings, requested through ActivityRankingListVM, which hands
 * each response back to loadListData. The page counter links the steps: swipe-to-refresh resets it
 * to 1, the adapter's load-more hook increments it, and loadListData reads it to choose between
 * replacing the list and appending to it. Tapping an item opens one of two ranking screens,
 * depending on its type.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ActivityRankingListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ActivityRankingListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IActivityRankingListView;
import com.valnora.laifucun.viewmodel.ActivityRankingListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

public class ActivityRankingActivity extends BaseActivity implements View.OnClickListener, IActivityRankingListView,
        SwipeRefreshLayout.OnRefreshListener {

    ActivityRankingListVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ActivityRankingListAdapter adapter;
    /**
     * Current page number, starting at 1. loadListData compares it with 1 to tell a first page
     * from a later one.
     */
    int page = 1;
    TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_activity);
        setTitle("活动排行");
        // Requests the first page using the inherited user_id; an HttpException is only printed,
        // and nothing else happens.
        try {
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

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
        mVm = new ActivityRankingListVM(mContext, this);
        // A one-column grid lays the items out as a vertical list. The decoration adds a 1dp gap,
        // converted to pixels for this device.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new ActivityRankingListAdapter(R.layout.item_activity_ranking_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so loadListData treats the response
                    // as an append rather than a replacement.
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityRankingListBean.ListData data = (ActivityRankingListBean.ListData) adapter.getData().get(position);
                // Type "1" opens the contribution list and type "2" the content ranking; any other
                // type does nothing.
                if("1".equals(data.getType())){
                    startActivity(new Intent(mContext, ContributionListActivity.class));
                }else if("2".equals(data.getType())){
                    startActivity(new Intent(mContext, ContentRankingListActivity.class));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void loadListData(ActivityRankingListBean data, String msg) {
        // Stops the refresh spinner whatever the response holds, so a pull-to-refresh never stays
        // spinning.
        swipeRefreshLayout.setRefreshing(false);
        // Non-empty result: on page 1 it replaces the adapter data and swaps the no-data text for
        // the list. Later pages append item by item, and loadMoreComplete then lets the adapter
        // request the next page.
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
            // Empty or null result: on page 1 the no-data text replaces the list. On any page,
            // loadMoreEnd marks the end so the adapter stops asking for more pages.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the list from the first page
        page = 1;
        try {
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
