/*
 * Shows the user's orders as a paged list, filtered by one of nine status tabs, and handles the
 * buttons on each order row. The initial setup and every tab tap pass a status code to
 * setTypeView, which highlights that tab and asks OrderListVM for a page. Pull-to-refresh, the
 * order_list broadcast and each finished order action all reload page 1; scrolling to the end asks
 * for the next page instead. Results come back through loadListData, which replaces or appends
 * adapter rows depending on the shared page field. The state and page fields hold the current
 * filter and page for all of these requests.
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
import com.valnora.laifucun.adapter.OrderListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.OrderListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IOrderListView;
import com.valnora.laifucun.viewmodel.OrderListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

import java.util.List;

/**
 * Acts as its own click, refresh and IOrderListView listener, so every request and every result
 * for this screen are handled on this one instance.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IOrderListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    OrderListAdapter adapter;
    private LinearLayout ll_1;
    private TextView tv_1;
    private View view_line_1;
    private LinearLayout ll_2;
    private TextView tv_2;
    private View view_line_2;
    private LinearLayout ll_3;
    private TextView tv_3;
    private View view_line_3;
    private LinearLayout ll_4;
    private TextView tv_4;
    private View view_line_4;
    private LinearLayout ll_5;
    private TextView tv_5;
    private View view_line_5;
    private LinearLayout ll_6;
    private TextView tv_6;
    private View view_line_6;
    private LinearLayout ll_7;
    private TextView tv_7;
    private View view_line_7;
    private LinearLayout ll_8;
    private TextView tv_8;
    private View view_line_8;
    private LinearLayout ll_9;
    private TextView tv_9;
    private View view_line_9;

    /**
     * Created in initData; every list request and order action goes through it, and its results
     * come back in the IOrderListView methods below.
     */
    OrderListVM mVm;
    /**
     * Page number of the latest request, starting at 1. loadListData reads it to choose between
     * replacing and appending rows, so it must be set before each request is sent.
     */
    int page = 1;
    /**
     * Status code sent as the list filter. setTypeView writes it, and initData replaces this
     * default with the intent's "state" extra.
     */
    String state = "0";
    /**
     * Shown in place of the list when the first page comes back empty.
     */
    TextView tv_nodata;
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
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
        ll_8 = (LinearLayout) findViewById(R.id.ll_8);
        tv_8 = (TextView) findViewById(R.id.tv_8);
        view_line_8 = findViewById(R.id.view_line_8);
        ll_9 = (LinearLayout) findViewById(R.id.ll_9);
        tv_9 = (TextView) findViewById(R.id.tv_9);
        view_line_9 = findViewById(R.id.view_line_9);
        // All nine tabs share this listener; onClick tells them apart by view id.
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);
        ll_8.setOnClickListener(this);
        ll_9.setOnClickListener(this);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        // The status for the first load comes from the caller here.
        state = getIntent().getStringExtra("state");
        mVm = new OrderListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(R.layout.item_order_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Fired when the list is scrolled to its end. The page is advanced before the request so
        // that loadListData appends the rows. If the call throws at once, the page is stepped back
        // (for example 3 goes to 4 and back to 3) and the footer is marked failed, so the same
        // page can be asked for again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page = page + 1;
                    mVm.getList(user_id, state, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page = page - 1;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        // The confirm, cancel and apply-back buttons each open a two-button dialog and send their
        // request only from the yes button; the detail and evaluate buttons open a screen with the
        // order's order_id extra instead.
        adapter.setOnItemButtonClick(new OrderListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickSure(final OrderListBean data, View view) {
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
                            // A failure thrown here is only logged; the dialog is already closed
                            // and the list is left as it was.
                            mVm.getOrderSure(user_id, data.getOrder_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickCancel(final OrderListBean data, View view) {
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定取消订单吗？");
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
                            // Sends the cancel request for this order; an exception thrown here is
                            // only logged.
                            mVm.getOrderCancel(user_id, data.getOrder_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickApplyBack(final OrderListBean data, View view) {
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定取消订单吗？");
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
                            // Sends the apply-back request for this order; an exception thrown
                            // here is only logged.
                            mVm.getOrderApplyBack(user_id, data.getOrder_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickDes(OrderListBean data, View view) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", data.getOrder_id());
                startActivity(intent);
            }

            @Override
            public void onButtonClickEvaluate(OrderListBean data, View view) {
                Intent intent = new Intent(mContext, GoodsEvaluateActivity.class);
                intent.putExtra("order_id", data.getOrder_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        setTitle("订单列表");
        // Runs the first load. It touches tv_1 to tv_9 and mVm, so initView and initData must have
        // run by this point; page still holds its initial 1.
        setTypeView(state);
        // Any sender of this action makes the list reload page 1 of the current tab; onDestroy
        // removes the receiver.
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
        // Unregisters the receiver added in onCreate, so no reload reaches this list after the
        // activity is destroyed.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.order_list");
        super.onDestroy();
    }

    /**
     * Stores the status, turns all nine labels and underlines grey, colours only the tab that
     * matches, then requests the list. It never changes page, so callers reset page to 1 first;
     * onCreate relies on its initial value.
     */
    private void setTypeView(String pos) {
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
        tv_8.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_8.setBackgroundResource(R.color.color_line);
        tv_9.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_line_9.setBackgroundResource(R.color.color_line);
        // Codes 0 to 5 select the first six tabs, and codes 8, 6 and 7 select the last three,
        // matching onClick. A code with no case leaves every tab grey, but the request is still
        // sent.
        switch (state) {
            case "0":
                tv_1.setTextColor(getResources().getColor(R.color.color_app));
                view_line_1.setBackgroundResource(R.color.color_app);
                break;
            case "1":
                tv_2.setTextColor(getResources().getColor(R.color.color_app));
                view_line_2.setBackgroundResource(R.color.color_app);
                break;
            case "2":
                tv_3.setTextColor(getResources().getColor(R.color.color_app));
                view_line_3.setBackgroundResource(R.color.color_app);
                break;
            case "3":
                tv_4.setTextColor(getResources().getColor(R.color.color_app));
                view_line_4.setBackgroundResource(R.color.color_app);
                break;
            case "4":
                tv_5.setTextColor(getResources().getColor(R.color.color_app));
                view_line_5.setBackgroundResource(R.color.color_app);
                break;
            case "5":
                tv_6.setTextColor(getResources().getColor(R.color.color_app));
                view_line_6.setBackgroundResource(R.color.color_app);
                break;
            case "8":
                tv_7.setTextColor(getResources().getColor(R.color.color_app));
                view_line_7.setBackgroundResource(R.color.color_app);
                break;
            case "6":
                tv_8.setTextColor(getResources().getColor(R.color.color_app));
                view_line_8.setBackgroundResource(R.color.color_app);
                break;
            case "7":
                tv_9.setTextColor(getResources().getColor(R.color.color_app));
                view_line_9.setBackgroundResource(R.color.color_app);
                break;
        }
        // An exception thrown here is only logged; the tabs are already recoloured and the list
        // keeps its old rows.
        try {
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab resets page to 1 before calling setTypeView, so the response replaces the rows
        // instead of appending them. For example, ll_7 sends status 8.
        switch (view.getId()) {
            case R.id.ll_1:
                page = 1;
                setTypeView("0");
                break;
            case R.id.ll_2:
                page = 1;
                setTypeView("1");
                break;
            case R.id.ll_3:
                page = 1;
                setTypeView("2");
                break;
            case R.id.ll_4:
                page = 1;
                setTypeView("3");
                break;
            case R.id.ll_5:
                page = 1;
                setTypeView("4");
                break;
            case R.id.ll_6:
                page = 1;
                setTypeView("5");
                break;
            case R.id.ll_7:
                page = 1;
                setTypeView("8");
                break;
            case R.id.ll_8:
                page = 1;
                setTypeView("6");
                break;
            case R.id.ll_9:
                page = 1;
                setTypeView("7");
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadListData(List<OrderListBean> data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    adapter.addData(data.get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadOrderSureData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadOrderCancelData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadOrderApplyBackData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
