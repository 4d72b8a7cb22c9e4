/*
 * Shows a paged list of the likes and favourites the user has received, with pull-to-refresh and
 * load-more. mVm.getList takes the user id and page. loadListData replaces the rows for page 1 and
 * appends them for later pages, and switches to tv_nodata when the first page is empty. The
 * adapter's row buttons lead elsewhere: the header opens that user's home page, and the image
 * opens the article's detail screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ZanListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ZanListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IZanListView;
import com.valnora.laifucun.viewmodel.ZanListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 收到赞和收藏
 */
public class ZanListActivity extends  BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,IZanListView {

    ZanListVM mVm;
    ZanListAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    /**
     * Page of the latest request. In loadListData, 1 means replace the rows and a higher page
     * means append them.
     */
    int page=1;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata=findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ZanListVM(mContext,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZanListAdapter(R.layout.item_zan_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request so that loadListData, seeing for example
                    // 2, appends instead of replacing.
                    page++;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemButtonClick(new ZanListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickHeader(ZanListBean.ListData data) {
                Intent intent=new Intent(mContext, UserHomePageActivity.class);
                // The "_user_id" extra carries the user from the tapped row's header.
                intent.putExtra("_user_id",data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonClickImg(ZanListBean.ListData data) {
                Intent intent=new Intent(mContext, ImageTextDetailsActivity.class);
                // The tapped row's article id is passed to the image-text detail screen.
                intent.putExtra("article_id",data.getArticle_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zan_list);
        setTitle("收到赞和收藏");
        try {
            // mVm comes from initData, which must already have run by this point or this call
            // throws a NullPointerException.
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to page 1 makes loadListData replace the current rows instead of
            // appending.
            page=1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(ZanListBean data, String msg) {
        // Stops the refresh spinner for every reply, whichever request it answers.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList()!=null&&data.getList().size()>0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            }else {
                for (int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the no-data text. An empty later page
            // keeps the rows and ends load-more so the footer stops asking.
            if (page == 1) {
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
            adapter.loadMoreEnd();        }
    }
}
