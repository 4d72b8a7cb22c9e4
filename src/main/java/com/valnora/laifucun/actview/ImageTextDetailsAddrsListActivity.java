/*
 * Shows a two-column paged grid of posts for one location, identified by the "article_id" and
 * "adcode" extras. Each page is requested through mVm_faxian and arrives in loadListData. A page-1
 * result sets the header text tv_des and either fills the grid or shows tv_nodata in its place.
 * Later pages are appended to the grid. Tapping a video post opens VideoListActivity, and other
 * posts open ImageTextDetailsActivity.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IImageTextDetailsHuatiListView;
import com.valnora.laifucun.viewmodel.ImageTextDetailsHuatiListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 位置页面
 */
public class ImageTextDetailsAddrsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IImageTextDetailsHuatiListView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    HomeNewTongchengListAdapter adapter;
    TextView tv_des,tv_nodata;
    ImageTextDetailsHuatiListVM mVm_faxian;
    /**
     * When this is 1, the next result replaces the grid and updates the header text.
     */
    int page = 1;
    /**
     * Read from the "article_id" extra and sent with every list request.
     */
    String article_id;//话题ID
    ImageView iv_back;
    /**
     * Read from the "adcode" extra. It is sent with every request and forwarded as "ad_code" to
     * the video list.
     */
    String adcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_details_addrs_list);
        // Makes the status bar transparent and hides the shared header, so the layout's own
        // iv_back handles closing.
        MyUtils.setStatusBarFullTransparent((Activity) mContext);
        setTitle("话题");
        setHeadVisibility(View.GONE);
        try {
            // Expects initData to have already run, since mVm_faxian, article_id and adcode are
            // assigned there.
            mVm_faxian.getList(user_id, String.valueOf(page), article_id, adcode, "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adcode = getIntent().getStringExtra("adcode");
        article_id = getIntent().getStringExtra("article_id");
        mVm_faxian = new ImageTextDetailsHuatiListVM(mContext, this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewTongchengListBean.InfoData data = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                Intent intent;
                // The else below has no braces and covers only the assignment, so the article_id
                // extra on the next line is added for both targets.
                if ("1".equals(data.getIs_video())) {
                    intent = new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("ad_code", adcode);
                } else
                    intent = new Intent(mContext, ImageTextDetailsActivity.class);
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so loadListData appends this page.
                page++;
                try {
                    mVm_faxian.getList(user_id, String.valueOf(page), article_id, adcode, "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm_faxian.getList(user_id, String.valueOf(page), article_id, adcode, "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            // Header text comes from the response info on every page-1 load, refresh included.
            tv_des.setText(data.getInfo().getDizhi());
        }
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
            // Lets the adapter ask for the next page when the end of the grid is reached.
            adapter.loadMoreComplete();
        } else {
            // An empty first page swaps the grid for tv_nodata, and a later non-empty first page
            // swaps them back. loadMoreEnd stops further paging.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }
}
