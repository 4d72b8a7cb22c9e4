/*
 * Shows the fudou area's goods page by page through FudouAreaVM, whose answers come back in
 * loadListData. The page field is shared by three request paths: onCreate and onRefresh send page
 * 1, and load-more raises it first. loadListData then reads page to choose between replacing and
 * appending, so page must hold the number of the request whose answer arrives. The request in
 * onCreate relies on initData having created mVm during setContentView.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.FudouAreaShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IFudouAreaView;
import com.valnora.laifucun.viewmodel.FudouAreaVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 福豆商家: the fudou area's goods as a paged list, without the area's header. A tap opens the
 * goods' details; pull-down reloads from page 1. order "0" goes with every request.
 */
public class FudouAreaShopListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IFudouAreaView {
    FudouAreaVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    FudouAreaShopListAdapter adapter;
    /**
     * Number of the last page asked for, starting at 1; it is sent to the server as a string.
     */
    int page = 1;
    String order = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_area_shop_list);
        setTitle("福豆商家");
        try {
            mVm.getListData(user_id, String.valueOf(page), order);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new FudouAreaVM(mContext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FudouAreaShopListAdapter(R.layout.item_fudou_area_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is read from the adapter's own data, so the position still
                // points at the right goods after pages are appended.
                FudouShopListBean.ListData data = (FudouShopListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, FudouGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the call, for example from 2 to 3, so loadListData
                    // sees 3 and appends instead of replacing.
                    page++;
                    mVm.getListData(user_id, String.valueOf(page), order);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next answer replace the whole list instead of adding after the
        // rows already shown.
        page = 1;
        try {
            mVm.getListData(user_id, String.valueOf(page), order);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(FudouShopListBean data, String message) {
        // The refresh spinner is stopped for every answer, whether it came from a pull-down, the
        // first load or load-more.
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list and later pages are appended; an empty page ends load-more.
        if (data != null && data.getGoods_list() != null && data.getGoods_list().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getGoods_list());
            } else {
                for (int i = 0; i < data.getGoods_list().size(); i++) {
                    adapter.addData(data.getGoods_list().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list. An empty later page, for example page 4, keeps
            // the rows already shown and only tells the adapter there is nothing more to load.
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Not asked for here: this screen shows no balance.
     */
    @Override
    public void loadInfoData(FudouAreaInfoBean data, String message) {

    }
}
