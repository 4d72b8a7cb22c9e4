/*
 * Shows a paged list of received comments for the inherited user_id, loaded through PingListVM,
 * with pull-to-refresh and load-more. The page field is shared state: a refresh sets it to 1,
 * load-more raises it before each request and lowers it again if the request throws, and
 * loadListData reads it to choose between replacing and appending the adapter's items. Tapping an
 * item's header opens the user's home page, and tapping its image opens the article details.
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
import com.valnora.laifucun.adapter.PingListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PingListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IPingListView;
import com.valnora.laifucun.viewmodel.PingListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 收到评论
 */
public class PingListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IPingListView {


    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    PingListAdapter adapter;
    /**
     * One-based number of the most recently requested page; loadListData reads it to decide
     * whether results replace or extend the list.
     */
    int page = 1;
    PingListVM mVm;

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
        mVm = new PingListVM(mContext,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PingListAdapter(R.layout.item_ping_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Raised before the request so the next page is fetched, e.g. after page 1
                    // this asks for "2".
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    // Rolls back the increment so a retry asks for the same page again.
                    page--;
                    // Puts the adapter's load-more footer into its failed state.
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemButtonClick(new PingListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickHeader(PingListBean.ListData data) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                // Opens the home page of the comment's user, passing the id under the key
                // "_user_id".
                intent.putExtra("_user_id",data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonClickImg(PingListBean.ListData data) {
                Intent intent = new Intent(mContext, ImageTextDetailsActivity.class);
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zan_list);
        setTitle("收到评论");
        try {
            // First request, for page 1.
            mVm.getList(user_id, String.valueOf(page));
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
            // Resetting to 1 makes loadListData replace the list instead of appending to it.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            // Stops the spinner here, because loadListData, which normally stops it, is not
            // reached after the request throws.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 获取列表
     * @param data
     * @param s
     */
    @Override
    public void loadListData(PingListBean data, String s) {
        // Stops the refresh spinner after both refresh and load-more responses.
        swipeRefreshLayout.setRefreshing(false);
        // A null list is handled the same way as an empty one.
        if(data.getList()!=null&&data.getList().size()>0){
            if (page == 1) {
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            } else {
                // Appends the items of a later page after those already shown.
                for(int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else {
            // An empty first page clears the adapter and shows the no-data text; an empty later
            // page keeps the items already shown.
            if(page==1){
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
            // Marks loading as finished, with no further pages to request.
            adapter.loadMoreEnd();
        }
    }
}
