/*
 * Shows one village's residents in a six-column grid with load-more paging and pull-to-refresh,
 * using the same adapter as the residents summary screen. `onCreate` requests page 1, load-more
 * raises `page`, and refresh resets it to 1; the list callback replaces the data on page 1 and
 * appends it otherwise. If a request throws `HttpException`, load-more rolls `page` back and marks
 * the load as failed, while refresh just stops its spinner. Tapping a cell opens that user's home
 * page.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageLocalResidentsAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IVillageLocalResidentsMoreView;
import com.valnora.laifucun.viewmodel.VillageLocalResidentsMoreVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class VillageLocalResidentsMoreActivity extends BaseActivity implements View.OnClickListener, IVillageLocalResidentsMoreView, SwipeRefreshLayout.OnRefreshListener {
    VillageLocalResidentsMoreVM mVm;
    String s_id;
    String c_name;
    VillageLocalResidentsAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_local_residents_more);
        s_id = getIntent().getStringExtra("s_id");
        c_name = getIntent().getStringExtra("c_name");
        // The title is the village name passed by the caller with "村民" added.
        setTitle(c_name + "村民");
        try {
            // Needs `mVm` from `initData`. A thrown `HttpException` here is only logged.
            mVm.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // Six spans with the default span size of 1 put six residents in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6, RecyclerView.VERTICAL, false));
        adapter = new VillageLocalResidentsAdapter(R.layout.item_village_local_residents);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVm.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    // Rolls back the increment so a retry asks for the same page. For example, if
                    // page 2 fails, `page` returns to 1 and the next load-more asks for 2 again.
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter type needs a cast back to the list item bean to read its user
                // id.
                VillageLocalResidentsBean.ListData dd = (VillageLocalResidentsBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", dd.getUser_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new VillageLocalResidentsMoreVM(mContext, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void loadLoaclResidentsListComplete(VillageLocalResidentsBean data, String messgae) {
        // A null or empty list ends paging.
        if (data.getList() != null) {
            // `page` 1, whether from `onCreate` or from refresh, replaces the data; higher pages
            // are appended item by item.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page ends load-more, and a non-empty one allows another request.
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 before the request makes the response replace the grid.
            page = 1;
            mVm.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
