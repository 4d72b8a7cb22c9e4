/*
 * Shows the current user's entries from ApplicantEntityDcsVM in a paged list, opening a follow-up
 * screen for some entries and the apply screen from the header's right text. Requests go out from
 * onCreate, from pull-to-refresh, from the adapter's load-more callback and from the update
 * broadcast. Each one sets the shared page field first, and the view model's answer comes back
 * through loadListData. That method reads page to decide whether the result replaces the list
 * (page 1) or is appended, so page must equal the number of the page most recently requested.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityDcsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IApplicantEntityDcsView;
import com.valnora.laifucun.viewmodel.ApplicantEntityDcsVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * List screen for this user's entries, paged from 1. It reloads page 1 on pull-to-refresh and on
 * the "com.valnora.laifucun.updata.applicantentity_dcs" broadcast.
 */
public class ApplicantEntityDcsListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IApplicantEntityDcsView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ApplicantEntityDcsListAdapter adapter;
    ApplicantEntityDcsVM mVm;
    /**
     * Number of the last page requested; it starts at 1 and every full reload resets it to 1.
     */
    int page = 1;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model receives this activity as its view, which is how results reach
        // loadListData.
        mVm = new ApplicantEntityDcsVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ApplicantEntityDcsListAdapter(R.layout.item_applicantentitiy_dcs_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only status "1" and "3" lead anywhere: "1" passes the whole item as the "data"
                // extra and "3" passes just its info text as "content"; any other status makes the
                // tap do nothing.
                ApplicantEntityDcsListBean.ListData data  = (ApplicantEntityDcsListBean.ListData)adapter.getData().get(position);
                if("1".equals(data.getStatus())){
                    Intent intent = new Intent(mContext, ApplicantEntityDcsApplyingActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }else if("3".equals(data.getStatus())) {
                    Intent intent = new Intent(mContext, ApplicantEntityDcsFailsActivity.class);
                    intent.putExtra("content", data.getInfo());
                    startActivity(intent);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request, so after page 1 the first scroll to the end
                    // asks for "2" and loadListData appends its rows.
                    page ++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate. The action string must stay identical to the
        // one used there and in ApplicantEntityDcsApplyActivity.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.applicantentity_dcs");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_dcs_list);
        setTitle("助残云店");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("添加");
        mHeadRightText.setOnClickListener(this);
        try {
            // mVm is assigned only in initData, so this call relies on initData having run before
            // this point.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // ApplicantEntityDcsApplyActivity sends this action once an application is submitted, so
        // coming back here shows a freshly fetched first page.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.applicantentity_dcs", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_right:
                startActivity(new Intent(mContext, ApplicantEntityDcsApplyActivity.class));
                break;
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
        }
    }

    @Override
    public void loadListData(ApplicantEntityDcsListBean data, String message) {
        // Stops the pull-to-refresh spinner for every response, whichever of the four callers
        // started the request.
        swipeRefreshLayout.setRefreshing(false);
        // A missing or empty list counts as the end of the data: on page 1 the list is replaced by
        // it, which clears old rows, while on later pages existing rows stay; either way
        // loadMoreEnd stops further load-more requests.
        if(null != data.getList() && data.getList().size() > 0){
            if(page == 1){
                adapter.setNewData(data.getList());
            }else{
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // loadMoreComplete leaves load-more enabled, so paging stops only once a page comes
            // back empty: with three full pages, the request for page 4 is what ends it.
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }
}
