/*
 * Shows goods videos in a two-column grid, loaded page by page through the same view model and
 * callbacks as the details list. Tapping a cell opens VideoGoodsDetailsListActivity with that
 * item's goods id. Refresh resets the shared page field to 1 and load-more increments it.
 * loadListData uses that field to replace or append, and on the first page it switches between the
 * list and the no-data text.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePageGoodsVideoListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IVideoGoodsListView;
import com.valnora.laifucun.viewmodel.VideoGoodsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class VideoGoodsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IVideoGoodsListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    VideoGoodsListVM mVm;
    /**
     * Page last requested, starting at 1. loadListData uses 1 to mean replace and show or hide the
     * no-data text.
     */
    int page = 1;
    String goods_id;
    HomePageGoodsVideoListAdapter adapter;
    TextView tv_nodata;

    @Override
    protected void initView() {
        super.initView();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();

        mVm = new VideoGoodsListVM(mContext, this);

        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        adapter = new HomePageGoodsVideoListAdapter(R.layout.item_homepage_live_video_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw, so the item is cast back to ListData; position indexes the
                // adapter's own data.
                HomePageGoodsNewListBean.ListData bean = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);

                Intent intent = new Intent(mContext, VideoGoodsDetailsListActivity.class);
                // String.valueOf turns the id into the String extra that the details screen reads
                // with getStringExtra.
                intent.putExtra("goods_id", String.valueOf(bean.getGoods_id()));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented first, so the response for this request appends instead of
                    // replacing.
                    page++;
                    mVm.getListData(user_id, String.valueOf(page), goods_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_goods_list);

        setTitle("商品视频");

        try {
            // Needs mVm, which only initData assigns.
            mVm.getListData(user_id, String.valueOf(page), goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh() {

        try {
            // Back to page 1 so the response replaces the grid and updates the no-data text.
            page = 1;
            mVm.getListData(user_id, String.valueOf(page), goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String messgae) {
        // Stops both the refresh spinner and the load-more footer after an error.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
        super.loadFailure(messgae);
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String messgae) {

        swipeRefreshLayout.setRefreshing(false);

        // Visibility only changes on page 1. Data there hides tv_nodata and shows the grid, and an
        // empty or null list does the reverse. A later empty page only ends load-more and leaves
        // the shown items in place.
        if (null != data.getList() && data.getList().size() > 0) {

            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {

                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {

            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * This screen sends no follow requests, so there is nothing to handle.
     */
    @Override
    public void loadGuanComplete(String messgae) {
    }
}
