/*
 * Lists orders for one state tab, with pull-to-refresh, load-more paging and per-item actions. Six
 * tab rows map to the state codes "-1", "0", "1", "2", "3" and "10". setTypeView stores the chosen
 * state, highlights its tab and asks the view model for the current page, and results come back
 * through loadListData. The page and state fields are shared by the tab, refresh, load-more and
 * confirm paths. All of these except load-more reset page to 1 before requesting, and loadListData
 * reads page to choose between replacing and appending rows. Item buttons either confirm receipt
 * behind a dialog or open the detail screen with the order's exchange id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.FudouOrderListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IFudouOrderListView;
import com.valnora.laifucun.viewmodel.FudouOrderListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class FudouOrderListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IFudouOrderListView {
    RecyclerView recyclerView;
    FudouOrderListAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    FudouOrderListVM mVm;
    TextView tv_nodata;

    /**
     * page is 1-based, and 1 means "replace the list" in loadListData. state starts at "-1", the
     * code for the first tab.
     */
    int page = 1;
    String state = "-1";
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;
    private LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6;
    private View view_line_1, view_line_2, view_line_3, view_line_4, view_line_5, view_line_6;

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

        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);

        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new FudouOrderListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FudouOrderListAdapter(R.layout.item_order_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request, so the answer arrives with page above 1
                    // and is appended rather than replacing the list.
                    page++;
                    mVm.getList(user_id, state, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        adapter.setOnItemButtonClick(new FudouOrderListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickSure(FudouOrderListBean.ListData data, View view) {
                // The dialog is shown first, and its button texts and listener are set afterwards
                // on the same instance.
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
                            // The confirmation sends the item's exchange id. A successful answer
                            // arrives in loadOrderSureData, which reloads the list.
                            mVm.getOrderSure(user_id, data.getExchange_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void onButtonClickDes(FudouOrderListBean.ListData data, View view) {
                Intent intent = new Intent(mContext, FudouOrderDetailsActivity.class);
                // The "order_id" key must match the extra read by
                // FudouOrderDetailsActivity.initData.
                intent.putExtra("order_id", data.getExchange_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_order_list);
        setTitle("福豆订单列表");
        // This first load uses the default state "-1" and page 1. It needs the tab views set by
        // initView and mVm created by initData.
        setTypeView(state);

    }

    /**
     * All six tabs are first reset to gray, then only the tab matching pos is highlighted. An
     * unknown code leaves every tab gray but still sends a request. page is not reset here, so
     * each caller sets it first.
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
            case "3":
                tv_5.setTextColor(getResources().getColor(R.color.color_app));
                view_line_5.setBackgroundResource(R.color.color_app);
                break;
            case "10":
                tv_6.setTextColor(getResources().getColor(R.color.color_app));
                view_line_6.setBackgroundResource(R.color.color_app);
                break;
        }
        try {
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Each tab resets page to 1 before switching, so the first answer for the new state
        // replaces the old rows instead of being appended to them.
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
                setTypeView("3");
                break;
            case R.id.ll_6:
                page = 1;
                setTypeView("10");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current state and reloads from page 1.
        try {
            page = 1;
            mVm.getList(user_id, state, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(FudouOrderListBean data, String message) {
        // The refresh spinner is stopped on every answer, whether it has rows or not.
        swipeRefreshLayout.setRefreshing(false);
        // When data is non-null, data.getList() must also be non-null. For example, page 1 with 10
        // rows replaces the list, and page 3 with 5 rows appends them one at a time. Page 3 with
        // no rows ends load-more, leaves the list untouched and keeps page at 3.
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
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // An empty first page shows the no-data text, hides the list and clears the
                // adapter, passing null when data itself is null.
                adapter.setNewData(data != null ? data.getList() : null);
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
