/*
 * Shows the user's invitation list one page at a time. The adapter's load-more callback raises
 * page and asks the view model for it, while onCreate and pull-to-refresh ask for page 1. Every
 * answer arrives in loadListData, which uses page to choose between replacing and appending rows.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MyInvitationListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyInvitationListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyInvitationView;
import com.valnora.laifucun.viewmodel.MyInvitationVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 我的邀请
 */
public class MyInvitationListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,IMyInvitationView {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    MyInvitationListAdapter adapter;

    /**
     * Last requested page, starting at 1; shared by the load-more callback, onRefresh and
     * loadListData.
     */
    int page = 1;

    MyInvitationVM mVm;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyInvitationVM(mContext,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyInvitationListAdapter(R.layout.item_my_invitation_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Advanced before the request so that the response, seen with page above 1, is
                    // appended; the first load-more asks for "2".
                    page = page + 1;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_list);
        setTitle("我的邀请");
        try {
            // Depends on initData having assigned mVm before this call.
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Restarting from 1 makes the response replace all rows.
            page = 1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(MyInvitationListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A null and an empty list are treated alike here: both end paging, and on page 1 they
        // replace the rows.
        if(data.getList() != null && data.getList().size() > 0){
            if(page == 1){
                adapter.setNewData(data.getList());
            }else{
                for(int i = 0;i < data.getList().size(); i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            // A page with rows re-arms load-more so scrolling to the end requests the next one.
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

}
