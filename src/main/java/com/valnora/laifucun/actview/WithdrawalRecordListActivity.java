/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more, and opens
 * WithdrawalRecordDetailsActivity for a tapped record. Requests go through mVm.getList with the
 * user id and page. Results arrive in loadListData, and failures arrive in loadFailure or
 * loadFailureDialog. The page field and the adapter's loading state tie these together: load-more
 * raises page, a failure during load-more gives it back, and onRefresh will not run while a
 * load-more is in progress. An empty first page swaps the list for tv_nodata.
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
import com.valnora.laifucun.adapter.WithdrawalRecordListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IWithdrawalRecordListView;
import com.valnora.laifucun.viewmodel.WithdrawalRecordListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 提现记录
 */
public class WithdrawalRecordListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,IWithdrawalRecordListView {

    WithdrawalRecordListVM mVm;
    WithdrawalRecordListAdapter adapter;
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
        mVm = new WithdrawalRecordListVM(mContext,this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new WithdrawalRecordListAdapter(R.layout.item_withdrawal_record_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawalRecordListBean.ListData data= (WithdrawalRecordListBean.ListData) adapter.getData().get(position);
                Intent intent=new Intent(mContext, WithdrawalRecordDetailsActivity.class);
                // Passes the row object itself. The details screen reads it back with
                // getSerializableExtra, so ListData has to stay Serializable.
                intent.putExtra("data",data);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // For example, page goes from 1 to 2 before the request. A synchronous
                    // HttpException turns it back to 1 and marks the footer failed, so a retry
                    // asks for page 2 again.
                    page++;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record_list);
        setTitle("提现记录");
        try {
            // mVm is set in initData, which must already have run by this point or this call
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
        // A refresh during load-more would reset page to 1 under the pending request, and that
        // request's reply would then replace the list. So the refresh is dropped and its spinner
        // hidden instead.
        if (adapter.isLoading()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            page=1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadFailure(String message) {
        // Any pending load-more is undone before the base class reports the message.
        loadMoreFailed();
        super.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        loadMoreFailed();
        super.loadFailureDialog(message);
    }

    /**
     * A failed load-more gives its page back and ends its round, so onRefresh is not skipped from
     * then on.
     */
    private void loadMoreFailed() {
        // isLoading is true only while the adapter's load-more is pending, so a failed first load
        // or refresh leaves page as it is.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadListData(WithdrawalRecordListBean data, String msg) {
        // Stops the refresh spinner for any reply, whether from a refresh, the first load or a
        // load-more.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList()!=null&&data.getList().size()>0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            }else {
                for (int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the no-data text. An empty later page
            // keeps the rows and only ends load-more.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();        }
    }
}
