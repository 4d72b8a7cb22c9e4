/*
 * Displays a share-commission summary in three text fields and a paged list of share records, with
 * pull-to-refresh and load-more. onCreate asks the view model for user info and page 1, and the
 * view model answers through loadUserInfoData and loadListData. The page field is shared by every
 * request path: load-more raises it, while refresh and the broadcast reset it to 1, and
 * loadListData reads it to choose between replacing and appending. A broadcast action triggers a
 * full reload, and its receiver is removed in onDestroy. mVm is only assigned in initData, which
 * must run before onCreate uses it.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketShareListdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IRedPacketShareListView;
import com.valnora.laifucun.viewmodel.RedPacketShareListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 分享赚佣金
 */
public class RedPacketShareListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IRedPacketShareListView {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    RedPacketShareListdapter adapter;
    RedPacketShareListVM mVm;
    TextView tv_body1;
    TextView tv_body2;
    TextView tv_body3;
    /**
     * Number of the most recently requested page, starting at 1. It is changed before each request
     * so that loadListData can tell a first page from a later one when the response arrives.
     */
    int page = 1;

    @Override
    protected void initView() {
        super.initView();
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body3 = findViewById(R.id.tv_body3);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new RedPacketShareListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RedPacketShareListdapter(R.layout.item_redpacket_share_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only receives ListData items from
                // loadListData.
                MyRedPacketShareListListBean.ListData listData = (MyRedPacketShareListListBean.ListData)adapter.getData().get(position);
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                // The tapped record's user id is passed under the key "_user_id" to open that
                // user's home page.
                intent.putExtra("_user_id", listData.getUser_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the call, so the response is appended. For
                    // example, page 1 becomes 2 and "2" is requested. If the request throws, page
                    // goes back to 1 and loadMoreFail lets the user retry the same page.
                    page++;
                    mVm.getListData(user_id, String.valueOf(page));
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
        // Removes the receiver that onCreate registered under the same action string, so no
        // callback reaches this screen after it is gone.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_share_list);
        setTitle("分享赚佣金");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("发布");
        mHeadRightText.setOnClickListener(this);
        // The exception is only printed. The screen stays empty until a refresh or broadcast
        // succeeds.
        try {
            mVm.getUserInfo(user_id);
            mVm.getListData(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getUserInfo(user_id);
                    // Resetting to 1 before the request makes loadListData replace the list
                    // instead of appending to stale pages.
                    page = 1;
                    mVm.getListData(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_right){
            startActivity(new Intent(mContext, RedPacketShareReleaseActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        // The old page is saved so that a failed refresh keeps paging where it was. For example,
        // page 3 is set to 1, the request throws, page is restored to 3, and the spinner is
        // stopped by hand because no response will clear it.
        int previousPage = page;
        try {
            page = 1;
            mVm.getListData(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            page = previousPage;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadUserInfoData(MyRedPacketShareListInfoBean bean, String messgae) {
        tv_body1.setText(bean.getInfo().getFen());
        tv_body2.setText(bean.getInfo().getLiu());
        tv_body3.setText(bean.getInfo().getMoney());
    }

    @Override
    public void loadListData(MyRedPacketShareListListBean bean, String messgae) {
        // A null or empty list is taken as the end of paging: loadMoreEnd stops further load-more
        // requests.
        // Either way the refresh spinner is cleared.
        if (bean.getList() != null){
            // Page 1 covers the first load, a refresh and the broadcast, and replaces all rows.
            // Any later page is appended one item at a time.
            if (page == 1){
                adapter.setNewData(bean.getList());
            }else {
                for (int i=0;i<bean.getList().size();i++){
                    adapter.addData(bean.getList().get(i));
                }
            }
            if (bean.getList().isEmpty()){
                adapter.loadMoreEnd();
            }else {
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);
        }else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
