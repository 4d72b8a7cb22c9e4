/*
 * Shows a paged order list filtered by eight tabs, each mapped to a state code. Tapping a tab
 * resets page to 1 and calls setTypeView, which highlights that tab and requests page 1 for its
 * state. loadListData replaces the adapter's data for page 1 and appends it for later pages,
 * driving the adapter's load-more footer. Pull-to-refresh and a confirmed receipt both reload page
 * 1 of the current state. The shared page and state fields decide what each request asks for, so
 * they must be set before getList is called, and page must still hold the requested value when the
 * reply arrives.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.WholesaleOrderListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IWholesaleOrderListView;
import com.valnora.laifucun.viewmodel.WholesaleOrderListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

/**
 * @Discription 批发订单列表
 */
public class WholesaleOrderListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IWholesaleOrderListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    WholesaleOrderListVM mVm;
    WholesaleOrderListAdapter adapter;
    /**
     * 1-based number of the last page requested. loadListData reads it to decide between replacing
     * and appending.
     */
    int page = 1;
    TextView tv_nodata;

    private TextView tv_1;
    private View view_line_1;
    private TextView tv_2;
    private View view_line_2;
    private TextView tv_3;
    private View view_line_3;
    private TextView tv_4;
    private View view_line_4;
    private TextView tv_5;
    private View view_line_5;
    private TextView tv_6;
    private View view_line_6;
    private TextView tv_7;
    private View view_line_7;
    private TextView tv_8;
    private View view_line_8;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private LinearLayout ll_5;
    private LinearLayout ll_6;
    private LinearLayout ll_7;
    private LinearLayout ll_8;

    /**
     * State code sent with every list request. The "-1" default is overwritten from the intent in
     * initData.
     */
    String state = "-1";

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ll_1 = findViewById(R.id.ll_1);
        tv_1 = findViewById(R.id.tv_1);
        view_line_1 = findViewById(R.id.view_line_1);
        ll_2 = findViewById(R.id.ll_2);
        tv_2 = findViewById(R.id.tv_2);
        view_line_2 = findViewById(R.id.view_line_2);
        ll_3 = findViewById(R.id.ll_3);
        tv_3 = findViewById(R.id.tv_3);
        view_line_3 = findViewById(R.id.view_line_3);
        ll_4 = findViewById(R.id.ll_4);
        tv_4 = findViewById(R.id.tv_4);
        view_line_4 = findViewById(R.id.view_line_4);
        ll_5 = findViewById(R.id.ll_5);
        tv_5 = findViewById(R.id.tv_5);
        view_line_5 = findViewById(R.id.view_line_5);
        ll_6 = findViewById(R.id.ll_6);
        tv_6 = findViewById(R.id.tv_6);
        view_line_6 = findViewById(R.id.view_line_6);
        ll_7 = findViewById(R.id.ll_7);
        tv_7 = findViewById(R.id.tv_7);
        view_line_7 = findViewById(R.id.view_line_7);
        ll_8 = findViewById(R.id.ll_8);
        tv_8 = findViewById(R.id.tv_8);
        view_line_8 = findViewById(R.id.view_line_8);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);
        ll_8.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial tab comes from the "state" extra, and setTypeView in onCreate uses it.
        state = getIntent().getStringExtra("state");
        mVm = new WholesaleOrderListVM(mContext, this);
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WholesaleOrderListAdapter(R.layout.item_order_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Page is incremented before the request. If the call throws, the increment is rolled back
        // and the footer is marked failed, so the same page can be retried.
        adapter.setOnLoadMoreListener(() -> {
            try {
                page++;
                mVm.getList(user_id, state, String.valueOf(page));
            } catch (HttpException e) {
                e.printStackTrace();
                page--;
                adapter.loadMoreFail();
            }

        }, recyclerView);

        adapter.setOnItemButtonClick(new WholesaleOrderListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickSure(final WholesaleOrderListBean.ListData data, View view) {
                // Asks for confirmation before reporting receipt of the order. Only clickYes sends
                // the request.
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
                            // When this succeeds, the view model calls loadOrderSureData, which
                            // reloads the list.
                            mVm.getOrderSure(user_id, data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickDes(WholesaleOrderListBean.ListData data, View view) {
                // Opens the detail screen, passing the order id under "order_id".
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", data.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        setTitle("订单列表");
        // Uses the state read in initData. The tab views and mVm must already exist at this point.
        setTypeView(state);
    }

    /**
     * Resets all eight tabs to gray and highlights the one whose code matches. Codes "-1", "0",
     * "1", "2", "4", "5", "8" and "10" map to tabs 1 to 8; an unlisted code leaves every tab gray
     * but is still requested. It does not reset page itself, so callers set it first.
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
            case "10":

                tv_8.setTextColor(getResources().getColor(R.color.color_app));
                view_line_8.setBackgroundResource(R.color.color_app);
                break;
            default:
                break;
        }
        // Requests the current page for the newly selected state.
        try {
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                // Page is reset before switching tabs so that the reply is treated as page 1 and
                // replaces the old tab's rows.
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
                setTypeView("10");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Refresh always restarts at page 1, so the reply replaces the current rows.
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            // No callback will arrive after an exception, so the spinner is stopped here.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadListData(WholesaleOrderListBean data, String message) {
        // Every reply ends the refresh spinner, whether it has data or not.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page 1 shows the list and replaces its data; later pages are appended item
        // by item. loadMoreComplete lets the footer ask for the next page.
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
            // An empty or null reply on page 1 shows the no-data view. On any page, loadMoreEnd
            // stops further loading. For example, if page 3 comes back empty, page stays 3 and the
            // rows already shown are kept.
            if(page==1){
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data == null ? null : data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadOrderSureData(String message) {
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
