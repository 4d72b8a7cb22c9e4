/*
 * Shows the applicant's entity earnings as a summary header above a paged list, filtered by an
 * earnings type. Every request goes through the view model's getList with the user id, the current
 * page and mType. The answer comes back through loadListData, which fills the header and then
 * replaces or appends list rows depending on page. Pull-to-refresh and a filter choice both reset
 * page to 1, while the adapter's load-more callback advances it. mVm is assigned only in initData,
 * so initData must have run before any request is made.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityProfitListAdapter1;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IApplicantEntityProfitListView1;
import com.valnora.laifucun.viewmodel.ApplicantEntityProfitListVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogProfitListType;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

/**
 * 申请端我的实体收益
 */
public class ApplicantEntityProfitListctivity extends BaseActivity implements View.OnClickListener, IApplicantEntityProfitListView1, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sends the list requests; created in initData with this activity as the callback view.
     */
    ApplicantEntityProfitListVM1 mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ApplicantEntityProfitListAdapter1 adapter;
    TextView tv_profit_all, tv_profit_yu, tv_more;
    LinearLayout ll_top_1;
    TextView tv_center_1, tv_center_2, tv_center_3;
    TextView tv_order_num;
    /**
     * 1-based page of the latest request; loadListData treats 1 as a fresh list and any higher
     * value as a page to append.
     */
    int page = 1;
    /**
     * Sent unchanged as the type of every request, so load-more pages keep the current filter.
     */
    String mType = "0";//0全部；1站长；3掌柜；4主任

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant_entity_profit_list);
        setTitle("我的收益");
        try {
            // First request, for page 1 of the current filter; it needs mVm to have been set by
            // initData already.
            mVm.getList(user_id, String.valueOf(page), mType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_profit_all = findViewById(R.id.tv_profit_all);
        tv_profit_yu = findViewById(R.id.tv_profit_yu);
        tv_more = findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);

        ll_top_1 = findViewById(R.id.ll_top_1);
        ll_top_1.setOnClickListener(this);
        tv_center_1 = findViewById(R.id.tv_center_1);
        tv_center_2 = findViewById(R.id.tv_center_2);
        tv_center_3 = findViewById(R.id.tv_center_3);
        tv_order_num = findViewById(R.id.tv_order_num);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ApplicantEntityProfitListVM1(mContext, this);
        // A one-column grid, so rows stack vertically like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new ApplicantEntityProfitListAdapter1(R.layout.item_applicant_entity_profit_list1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Called when the list is scrolled to its end; loadListData answers with loadMoreComplete
        // or loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request, so the result for page 2 is
                    // appended rather than replacing the list.
                    page++;
                    mVm.getList(user_id, String.valueOf(page), mType);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                DialogProfitListType dialogMyIntegralDetailsType = new DialogProfitListType(mContext);
                dialogMyIntegralDetailsType.show();
                dialogMyIntegralDetailsType.setOnItemButtonClick(new DialogProfitListType.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialogMyIntegralDetailsType.dismiss();
                        // The dialog hands back one of the codes noted on mType; the label changes
                        // only for those four codes, but any value is still sent as the filter.
                        mType = type;

                        if (mType.equals("0")) {
                            tv_more.setText("全部");
                        } else if (mType.equals("1")) {
                            tv_more.setText("站长收益");
                        } else if (mType.equals("3")) {
                            tv_more.setText("掌柜收益");
                        } else if (mType.equals("4")) {
                            tv_more.setText("主任收益");
                        }

                        try {
                            // Reset to 1 so the filtered result replaces the old rows instead of
                            // being appended, e.g. choosing type 3 while on page 4 asks for page 1
                            // of type 3.
                            page = 1;
                            mVm.getList(user_id, String.valueOf(page), mType);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogMyIntegralDetailsType.dismiss();
                    }
                });
                break;
            case R.id.ll_top_1:
                // Opens the fuller earnings screen with no extras.
                startActivity(new Intent(mContext, ApplicantEntityProfitListMorectivity.class));
                break;
        }
    }

    @Override
    public void loadListData(ApplicantEntityProfitListBean1 data, String message) {
        // Stops the pull-to-refresh spinner, whichever action started the request.
        swipeRefreshLayout.setRefreshing(false);

        // The header totals are rewritten on every page, so each later page overwrites them;
        // getInfo must be non-null here.
        tv_profit_all.setText(data.getInfo().getLj_money());
        tv_profit_yu.setText(data.getInfo().getYg_money());
        tv_center_1.setText(data.getInfo().getXs_money());
        tv_center_2.setText(data.getInfo().getCj_num());
        tv_center_3.setText(data.getInfo().getSy_money());
        tv_order_num.setText(data.getInfo().getCj_num());

        // Non-empty page: page 1 replaces the rows, later pages add each item in order, and
        // loading more stays enabled.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // Empty or null page: on page 1 the rows are replaced, which clears the old ones, and
            // in every case load-more is marked as ended.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Pull-to-refresh restarts at page 1 with the current filter; the spinner is stopped
            // in loadListData.
            page = 1;
            mVm.getList(user_id, String.valueOf(page), mType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
