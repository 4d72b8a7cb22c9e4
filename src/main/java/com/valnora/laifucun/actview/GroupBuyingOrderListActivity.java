/*
 * Shows the paged group-buying orders for user_id, filtered by one of seven status tabs. Each tab
 * stores a status code in state, recolors the tab strip and asks GroupBuyingOrderListVM for page
 * 1. Pull-to-refresh, the order-list broadcast and a confirmed receipt also reload page 1 of the
 * current tab, while load-more raises page and asks for the next one. The view model answers
 * through loadListData, which replaces the adapter rows on page 1 and appends on later pages. So
 * page and state must describe the request in flight when its answer arrives.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.GroupBuyingOrderListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IGroupBuyingOrderListView;
import com.valnora.laifucun.viewmodel.GroupBuyingOrderListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class GroupBuyingOrderListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGroupBuyingOrderListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    GroupBuyingOrderListAdapter adapter;
    GroupBuyingOrderListVM mVm;
    /**
     * Page number of the latest list request, starting at 1. loadListData reads it to choose
     * between replacing and appending, so every reload sets it back to 1 before asking.
     */
    int page = 1;

    /**
     * Status code sent with each list request. The "-1" default selects the first tab, and
     * setTypeView is the only method that changes it.
     */
    String state = "-1";
    /**
     * Each tab i has a clickable ll_i, a label tv_i and an underline view_line_i, and setTypeView
     * recolors them as a set.
     */
    private TextView tv_1;
    private View view_line_1;
    private TextView tv_2;
    private View view_line_2;
    private TextView tv_3;
    private View view_line_3;
    private TextView tv_4;
    private View view_line_4;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private TextView tv_5;
    private View view_line_5;
    private LinearLayout ll_5;
    private LinearLayout ll_6;
    private TextView tv_6;
    private View view_line_6;
    private LinearLayout ll_7;
    private TextView tv_7;
    private View view_line_7;


    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Tabs 1 to 7 map to the state codes -1, 0, 1, 2, 7, 8 and 10 in onClick and setTypeView.
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        view_line_1 = findViewById(R.id.view_line_1);

        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        view_line_2 = findViewById(R.id.view_line_2);

        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        view_line_3 = findViewById(R.id.view_line_3);

        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        view_line_4 = findViewById(R.id.view_line_4);

        ll_5 = (LinearLayout) findViewById(R.id.ll_5);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        view_line_5 = findViewById(R.id.view_line_5);

        ll_6 = (LinearLayout) findViewById(R.id.ll_6);
        tv_6 = (TextView) findViewById(R.id.tv_6);
        view_line_6 = findViewById(R.id.view_line_6);

        ll_7 = (LinearLayout) findViewById(R.id.ll_7);
        tv_7 = (TextView) findViewById(R.id.tv_7);
        view_line_7 = findViewById(R.id.view_line_7);

        // All seven tabs share onClick, which tells them apart by view id.
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);

        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    /**
     * Shown in place of the list when page 1 comes back empty.
     */
    TextView tv_nodata;

    @Override
    protected void initData() {
        super.initData();
        // The view model reports back through this activity's IGroupBuyingOrderListView methods.
        mVm = new GroupBuyingOrderListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupBuyingOrderListAdapter(R.layout.item_order_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more advances page before the request so that loadListData appends the answer. For
        // example, after page 2 is shown, scrolling to the end requests page 3 with the current
        // state.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVm.getList(user_id, state, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        // Row buttons: confirming receipt asks first in a dialog, while the other two open the
        // detail or evaluation screen keyed by the order id.
        adapter.setOnItemButtonClick(new GroupBuyingOrderListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickSure(GroupBuyingOrderListBean.ListData data, View view) {
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确认您已经收到货了吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // Sends the receipt confirmation for this row's order.
                            // loadOrderSureData, the view callback for this request, reloads page
                            // 1 of the current tab.
                            mVm.getOrderSure(user_id, data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickDes(GroupBuyingOrderListBean.ListData data, View view) {
                Intent intent = new Intent(mContext, GroupBuyingOrderDetailsActivity.class);
                intent.putExtra("order_id", data.getId());
                startActivity(intent);
            }

            @Override
            public void onButtonClickEvaluate(GroupBuyingOrderListBean.ListData data, View view) {
                Intent intent = new Intent(mContext, GoodsEvaluateActivity.class);
                intent.putExtra("order_id", data.getId());
                // Extra flag read by GoodsEvaluateActivity, marking the order as a group-buying
                // one.
                intent.putExtra("from_group_buying",true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupbuying_order_list);
        setTitle("拼团订单");

        // Highlights the default "-1" tab and loads its first page. This needs the tab views and
        // mVm, so initView and initData must already have run by this point.
        setTypeView(state);

        // Any broadcast of this action reloads page 1 of the current tab. onDestroy removes the
        // same action string, so the two must stay identical.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.order_list", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getList(user_id, state, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the action registered in onCreate, using the identical string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.order_list");
        super.onDestroy();
    }

    //重置按钮颜色还原
    private void setTypeView(String pos) {
        // Stores the code, greys all seven tabs, highlights the tab matching the code and then
        // requests the current page. It does not reset page itself, so callers set page to 1
        // first. A code not in the switch leaves every tab grey but is still requested.
        state = pos;

        tv_1.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_1.setBackgroundResource(R.color.color_line);

        tv_2.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_2.setBackgroundResource(R.color.color_line);

        tv_3.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_3.setBackgroundResource(R.color.color_line);

        tv_4.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_4.setBackgroundResource(R.color.color_line);

        tv_5.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_5.setBackgroundResource(R.color.color_line);

        tv_6.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_6.setBackgroundResource(R.color.color_line);

        tv_7.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_7.setBackgroundResource(R.color.color_line);

        // Example: pos "8" reaches the sixth case and lights tv_6 and view_line_6 in the app
        // color.
        switch (state) {
            case "-1":
                tv_1.setTextColor(getResources().getColor(R.color.color_app));
                view_line_1.setBackgroundResource(R.color.color_app);
                break;
            case "0":
                tv_2.setTextColor(getResources().getColor(R.color.color_app));
                view_line_2.setBackgroundResource(R.color.color_app);
                break;
            case "1":
                tv_3.setTextColor(getResources().getColor(R.color.color_app));
                view_line_3.setBackgroundResource(R.color.color_app);
                break;
            case "2":
                tv_4.setTextColor(getResources().getColor(R.color.color_app));
                view_line_4.setBackgroundResource(R.color.color_app);
                break;
            case "7":
                tv_5.setTextColor(getResources().getColor(R.color.color_app));
                view_line_5.setBackgroundResource(R.color.color_app);
                break;
            case "8":
                tv_6.setTextColor(getResources().getColor(R.color.color_app));
                view_line_6.setBackgroundResource(R.color.color_app);
                break;
            case "10":
                tv_7.setTextColor(getResources().getColor(R.color.color_app));
                view_line_7.setBackgroundResource(R.color.color_app);
                break;


        }

        // Uses page as the caller left it; onCreate relies on its initial value of 1.
        try {
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab sets page to 1 before switching, so the answer replaces the rows instead of
        // being appended to the previous tab's rows.
        switch (view.getId()) {
            case R.id.ll_1:
                page = 1;
                setTypeView("-1");
                break;
            case R.id.ll_2:
                page = 1;
                setTypeView("0");
                break;
            case R.id.ll_3:
                page = 1;
                setTypeView("1");
                break;
            case R.id.ll_4:
                page = 1;
                setTypeView("2");
                break;
            case R.id.ll_5:
                page = 1;
                setTypeView("7");
                break;
            case R.id.ll_6:
                page = 1;
                setTypeView("8");
                break;
            case R.id.ll_7:
                page = 1;
                setTypeView("10");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 of the current tab, and loadListData stops the
        // spinner.
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(GroupBuyingOrderListBean data, String message) {
        // Stops the refresh spinner for every answer, empty or not.
        swipeRefreshLayout.setRefreshing(false);

        // Non-empty answer: page 1 replaces the rows and hides the no-data text, and later pages
        // are added item by item. loadMoreComplete then lets the adapter ask for another page.
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }

            }
            adapter.loadMoreComplete();
        } else {
            // Empty or null answer: on page 1 the list is hidden behind tv_nodata. On any page,
            // loadMoreEnd stops further load-more requests. For example, a page 3 with zero items
            // keeps pages 1 and 2 on screen and ends paging.
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data == null ? null : data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadOrderSureData(String message) {
        // Runs after a receipt confirmation and reloads page 1 of the current tab, so every row is
        // fetched again.
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

}
