/*
 * Shows the user's profit records from ApplicantEntityInvitationProfitVM as a paged list, swapping
 * in a no-data text when the first page is empty. Requests start in onCreate, in refresh and in
 * the adapter's load-more callback. Each one sets the page field, which loadListData then reads to
 * decide between replacing the rows and appending them.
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
import com.valnora.laifucun.adapter.ApplicantEntityInvitationProfitListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IApplicantEntityInvitationProfitView;
import com.valnora.laifucun.viewmodel.ApplicantEntityInvitationProfitVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ApplicantEntityInvitationProfitListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IApplicantEntityInvitationProfitView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ApplicantEntityInvitationProfitListAdapter adapter;
    ApplicantEntityInvitationProfitVM mVm;
    /**
     * Number of the last page requested; 1 means the next result replaces the list.
     */
    int page = 1;
    TextView tv_nodata;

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
        mVm = new ApplicantEntityInvitationProfitVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ApplicantEntityInvitationProfitListAdapter(R.layout.item_applicantentitiy_invitation_profit_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page ++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    // Restoring page after a failed request makes the next load-more ask for the
                    // same page again: a failed page 3 leaves page at 2, so the retry requests 3.
                    page --;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_invitation_profit_list);
        setTitle("区域收益");
        try {
            // mVm is set only in initData, so this request depends on initData having already run.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_right:
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Back to 1 so loadListData replaces the rows rather than appending to them.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(ApplicantEntityInvitationProfitListBean data, String message) {
        // Stops the refresh spinner for any response, including results of load-more requests.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page 1 shows the list and hides tv_nodata; non-empty later pages are
        // appended, and loadMoreComplete keeps paging open.
        if(null != data.getList() && data.getList().size() > 0){
            if(page == 1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }
}
