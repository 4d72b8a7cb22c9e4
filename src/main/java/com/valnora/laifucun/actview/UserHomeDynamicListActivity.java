/*
 * Shows user_id's posts as a paged list. The results of getUserInfo (called with user_id as both
 * arguments) arrive in loadUserOtherComplete, which replaces the list for page 1 and appends for
 * later pages. Pull-to-refresh resets page to 1, scrolling to the end raises it by one, and
 * tapping a post opens MegaphoneDetailsActivity with its article_id.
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
import com.valnora.laifucun.adapter.UserHomePageDynamicListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IUserHomePageView;
import com.valnora.laifucun.viewmodel.UserHomePageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class UserHomeDynamicListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IUserHomePageView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Page number of the last request. The callback reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    int page = 1;
    UserHomePageDynamicListAdapter adapter;
    UserHomePageVM mVm;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here because the first request in onCreate uses mVm.
        mVm = new UserHomePageVM(mContext, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserHomePageDynamicListAdapter(R.layout.item_user_homepage_dynamic_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserOtherBean.ListData infoBean = (UserOtherBean.ListData) adapter.getData().get(position);
                Intent intent=new Intent(mContext, MegaphoneDetailsActivity.class);
                intent.putExtra("article_id", infoBean.getArticle_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so the response is appended instead
                    // of replacing the list.
                    page = page + 1;
                    mVm.getUserInfo(user_id, user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);


        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(UserHomeDynamicListActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_dynamic_list);
        setTitle("动态");

        try {
            mVm.getUserInfo(user_id, user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes the response replace the whole list.
            page = 1;
            mVm.getUserInfo(user_id, user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadUserOtherComplete(UserOtherBean data, String messgae) {
        // Stops the refresh spinner for every response, whatever the page.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // A non-empty page re-enables loading more. An empty or null list ends loading, and on
            // page 1 it also replaces the shown items with that result.
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadSuccessFollow(String messgae) {

    }
}
