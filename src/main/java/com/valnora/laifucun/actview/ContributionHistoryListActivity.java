/*
 * Lists past rankings and lets the user open one. The "type" extra selects the kind: "1" loads
 * through getList, titles the screen TOP100 and opens ContributionListActivity for a tapped row.
 * Any other value loads through getContentList, titles the screen TOP10 and opens
 * ContentRankingListActivity. Either target receives the row's id as "his_id" and its title as
 * "body_title". ContributionHistoryListVM returns results through loadListData, and
 * pull-to-refresh repeats the page-1 request for the same type.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ContributionHistoryListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ContributionHistoryListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IContributionHistoryListView;
import com.valnora.laifucun.viewmodel.ContributionHistoryListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ContributionHistoryListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,IContributionHistoryListView {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    TextView tv_nodata;

    Button btn_body_left;

    TextView tv_body_title;

    ContributionHistoryListAdapter adapter;

    ContributionHistoryListVM mVm;

    /**
     * No load-more listener is registered and page is only ever set to 1, so every response takes
     * the page-1 branch of loadListData.
     */
    int page = 1;

    /**
     * Ranking kind; initData replaces the default "1" with whatever the "type" extra holds.
     */
    String mType = "1";

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        btn_body_left = findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);

        tv_nodata = findViewById(R.id.tv_nodata);
        tv_body_title = findViewById(R.id.tv_body_title);
    }

    @Override
    protected void initData() {
        super.initData();

        mType = getIntent().getStringExtra("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContributionHistoryListAdapter(R.layout.item_contribution_history_list);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContributionHistoryListBean.ListData data = (ContributionHistoryListBean.ListData) adapter.getData().get(position);

                // Both targets get the same extras. ContentRankingListActivity switches to history
                // mode when his_id is non-empty.
                if(mType.equals("1")){
                    Intent intent = new Intent(mContext,ContributionListActivity.class);
                    intent.putExtra("his_id",data.getId());
                    intent.putExtra("body_title",data.getTitle());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext,ContentRankingListActivity.class);
                    intent.putExtra("his_id",data.getId());
                    intent.putExtra("body_title",data.getTitle());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        mVm = new ContributionHistoryListVM(mContext,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution_history_list);
        setTitle("往期TOP100榜单");
        setHeadVisibility(View.GONE);
        // Needs mType and mVm from initData. The title and the request follow the same type split
        // as the item click.
        try {
            if(mType.equals("1")){
                tv_body_title.setText("往期TOP100榜单");
                mVm.getList(user_id,String.valueOf(page));
            }else{
                tv_body_title.setText("往期TOP10榜单");
                mVm.getContentList(user_id,String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        adapter.setType(mType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_body_left:
                finish();
                break;
        }
    }

    @Override
    public void loadListData(ContributionHistoryListBean data, String message) {
        // Because page is always 1 here, a non-empty list replaces the rows and hides the empty
        // label, while an empty or null list clears the rows and shows tv_nodata.
        swipeRefreshLayout.setRefreshing(false);
        if (null != data.getList() && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Repeats the first request for the current type. If it throws, the spinner is stopped
            // here, since otherwise only loadListData stops it.
            page = 1;
            if(mType.equals("1")){
                mVm.getList(user_id, String.valueOf(page));
            }else{
                mVm.getContentList(user_id, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
