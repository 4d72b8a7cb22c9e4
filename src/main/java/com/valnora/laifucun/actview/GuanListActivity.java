/*
 * Shows a paged list of users for user_id from GuanListVM, with pull-to-refresh and load-more.
 * Tapping a row's avatar opens that user's home page. Its follow button sends a follow request for
 * that user, and loadDelData then reloads page 1. loadListData replaces the rows on page 1 and
 * appends on later pages, using the page field to tell which.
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
import com.valnora.laifucun.adapter.GuanListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IGuanListView;
import com.valnora.laifucun.viewmodel.GuanListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class GuanListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGuanListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    GuanListAdapter adapter;
    GuanListVM mVm;
    /**
     * Page of the latest list request. It is set to 1 for refresh and reload, and advanced for
     * load-more.
     */
    int page = 1;
    TextView tv_nodata;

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
        mVm = new GuanListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuanListAdapter(R.layout.item_guan_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new GuanListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickHeader(GuanListBean.ListData data) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                // The target screen receives the user id under the "_user_id" key.
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonClickGuan(GuanListBean.ListData data) {
                try {
                    // Sends the follow request for this row's user; loadDelData, the matching view
                    // callback, reloads page 1.
                    mVm.getUserFollow(user_id, data.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // If the request throws, page is stepped back and loadMoreFail is shown, so a
                    // retry asks for the same page again. Example: page goes from 2 to 3, the
                    // request fails, page returns to 2, and the next attempt requests 3 again.
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zan_list);
        setTitle("关注");

        // Needs mVm from initData, so initData must have run before this point. page is still 1
        // here.
        try {
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            // A request that throws never reaches loadListData, so the spinner is stopped here
            // instead.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadListData(GuanListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Non-empty list: page 1 replaces the rows and shows the list, and later pages append. An
        // empty or null list on page 1 swaps in tv_nodata. On any page, loadMoreEnd stops further
        // paging.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String message) {
        try {
            // Reloads page 1 after the follow action, so every row is fetched again.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


}
