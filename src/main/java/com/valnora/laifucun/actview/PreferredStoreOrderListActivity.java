/*
 * Shows the shop's orders in a paged, pull-to-refresh list with three filter tabs. A tab tap or a
 * pull sets page to 1 and asks PreferredStoreOrderListVM for that page of the chosen type. The
 * adapter's load-more hook raises page and asks for the next one. Every reply comes back to
 * loadListData, which uses the shared page value to replace the rows, append them or show the
 * empty text, and then tells the adapter whether more pages may follow.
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
import com.valnora.laifucun.adapter.PreferredStoreOrderListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IPreferredStroeOrderListView;
import com.valnora.laifucun.viewmodel.PreferredStoreOrderListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 优选小店--订单明细: a paged list of the shop's orders, filtered by the tab: "0" all, "1" profit,
 * "2" returned orders.
 */
public class PreferredStoreOrderListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IPreferredStroeOrderListView {
    PreferredStoreOrderListVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    TextView tv_tab_1, tv_tab_2, tv_tab_3;
    PreferredStoreOrderListAdapter adapter;
    /**
     * Last requested page; at 1 the reply replaces the list, above 1 it is appended.
     */
    int page = 1;
    /**
     * Type code sent with every request and read by setTab; it is kept across page loads so that
     * appended pages match the current tab.
     */
    String mType = "0";

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_tab_1 = findViewById(R.id.tv_tab_1);
        tv_tab_1.setOnClickListener(this);
        tv_tab_2 = findViewById(R.id.tv_tab_2);
        tv_tab_2.setOnClickListener(this);
        tv_tab_3 = findViewById(R.id.tv_tab_3);
        tv_tab_3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreOrderListVM(mContext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PreferredStoreOrderListAdapter(R.layout.item_preferred_store_order_list_row);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request, so the reply handler sees 2, 3 and so on,
                    // and appends the rows instead of replacing them.
                    page = page + 1;
                    mVm.getInfo(user_id, mType, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_order_list_page);
        setTitle("订单明细");
        // Runs after setContentView, so the tabs found in initView and the mVm made in initData
        // are both in place.
        setTab();
        onRefresh();
    }

    /**
     * Highlights the tab of mType.
     */
    private void setTab() {
        tv_tab_1.setTextColor(getResources().getColor("0".equals(mType) ? R.color.color_app : R.color.color_gray_333));
        tv_tab_2.setTextColor(getResources().getColor("1".equals(mType) ? R.color.color_app : R.color.color_gray_333));
        tv_tab_3.setTextColor(getResources().getColor("2".equals(mType) ? R.color.color_app : R.color.color_gray_333));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_1:
                mType = "0";
                break;
            case R.id.tv_tab_2:
                mType = "1";
                break;
            case R.id.tv_tab_3:
                mType = "2";
                break;
            default:
                // Clicks from any other view change nothing and send no request.
                return;
        }
        setTab();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        try {
            // Going back to page 1 makes the reply replace the list, so switching tabs never mixes
            // rows of two types.
            page = 1;
            mVm.getInfo(user_id, mType, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(PreferredStoreOrderListBean data, String tag) {
        // Every reply ends the pull-to-refresh spinner, whether the request came from a pull, a
        // tab or load-more.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // Lets the adapter ask for the next page once the user scrolls to the end again.
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and swaps the list for the no-data text. An
            // empty later page keeps what is shown: for example, 10 rows from page 1 stay when
            // page 2 comes back empty.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Tells the adapter the list has ended, so it stops asking for further pages.
            adapter.loadMoreEnd();
        }
    }
}
