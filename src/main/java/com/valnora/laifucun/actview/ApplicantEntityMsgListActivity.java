/*
 * Shows a paged, pull-to-refresh message list whose pages come from the view model and arrive back
 * through loadListData. The page field is shared between request and result. The first request,
 * swipe refresh and the broadcast all ask for page 1. Load-more raises page before asking, so
 * loadListData can tell whether to replace or append. Tapping an item opens a details screen, or,
 * when it carries a link, reports it read and opens the link in a web screen.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityMsgListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IApplicantEntityMsgView;
import com.valnora.laifucun.viewmodel.ApplicantEntityMsgVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ApplicantEntityMsgListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IApplicantEntityMsgView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    ApplicantEntityMsgVM mVm;
    ApplicantEntityMsgListAdapter adapter;
    /**
     * Number of the last requested page, starting at 1; loadListData reads it to choose between
     * replacing and appending.
     */
    int page = 1;

    String type = "2";
    String cate_id = "1";

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, so the default "1" is overwritten
        // even then.
        cate_id = getIntent().getStringExtra("cate_id");
        mVm = new ApplicantEntityMsgVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ApplicantEntityMsgListAdapter(R.layout.item_applicantentitiy_msg_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplicantEntityMsgListBean.ListData item = (ApplicantEntityMsgListBean.ListData) adapter.getData().get(position);

                // A link that is empty or exactly "0" counts as no link; such an item opens the
                // details screen with its msg_id passed as a String.
                if (TextUtils.isEmpty(item.getLink_url()) || item.getLink_url().equals("0")) {
                    //消息详情
                    Intent intent = new Intent(mContext, ApplicantEntityMsgDetailsActivity.class);
                    intent.putExtra("msg_id", String.valueOf(item.getMsg_id()));
                    startActivity(intent);
                } else {
                    //跳转外链
                    try {
                        // Only linked items send the read report here; if it throws, the trace is
                        // printed and the web screen still opens.
                        mVm.getMsgReadt(user_id, item.getMsg_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(mContext, MyWebActivity.class);
                    intent.putExtra("content", item.getLink_url());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Raised before the request so the result is treated as a later page; if the
                    // request throws, it is lowered back and load-more is marked failed, e.g. 2
                    // goes to 3 and back to 2.
                    page++;
                    mVm.getList(user_id, type, cate_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the action added in onCreate under the same string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.applicantentity_MSG_LIST");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_msg_list);
        setTitle("系统公告");
        try {
            mVm.getList(user_id, type, cate_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.applicantentity_MSG_LIST", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Resetting to 1 makes the resulting callback replace the whole list.
                    page = 1;
                    mVm.getList(user_id, type, cate_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        try {
            // Same reset as the broadcast, so a pull-to-refresh replaces the list instead of
            // appending.
            page = 1;
            mVm.getList(user_id, type, cate_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(ApplicantEntityMsgListBean data, String msg) {
        // The refresh spinner is stopped for every result, empty or not.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                // Later pages are appended item by item after the existing data.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // Marks this load finished so scrolling to the end can request the next page.
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // An empty or null first page replaces the list, clearing old items; for a later
                // empty page, e.g. page 3, the loaded items stay and page remains 3.
                adapter.setNewData(data.getList());
            }
            // Stops further load-more requests until the list is refreshed.
            adapter.loadMoreEnd();
        }
    }
}
