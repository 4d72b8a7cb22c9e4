/*
 * Shows a paged list of the user's contribution records with a current total, filtered by a record
 * type and a time range that are chosen in dialogs. initView binds the views, initData builds the
 * adapter and the view model, and onCreate requests page 1. Every result comes back through
 * loadListData, which replaces or appends rows depending on page. The page, mType and mYue fields
 * are shared by every request, so filter changes, pull-to-refresh and load-more all send the three
 * together, and every path except load-more first resets page to 1.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ContributionMyListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ContributionMyListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IContributionMyListView;
import com.valnora.laifucun.viewmodel.ContributionMyListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogContributionMyListTime;
import com.valnora.laifucun.widget.DialogContributionMyListType;
import com.valnora.laifucun.widget.DialogWebDetails;

public class ContributionMyListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IContributionMyListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ContributionMyListAdapter adapter;
    /**
     * One-based page of the last request; loadListData reads it to choose between replacing and
     * appending, so it must be set before each getList call.
     */
    int page = 1;
    Button btn_body_left;
    TextView btn_body_right;
    ContributionMyListVM mVm;
    /**
     * Explanation text for the right header button; it is filled only from a page-1 response, so
     * it stays null until the first page arrives.
     */
    String xieyi;
    /**
     * Type filter code sent to getList: "0", "1" and "-1" are labelled all records, added and
     * deducted in onClick.
     */
    String mType = "0";
    /**
     * Time range code from "0" to "4", labelled all, last 1, 3 and 6 months, and last year.
     */
    String mYue = "0";
    TextView tv_gx;
    TextView tv_body1;
    TextView tv_body2;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        btn_body_left = findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        btn_body_right = findViewById(R.id.btn_body_right);
        btn_body_right.setOnClickListener(this);
        tv_gx = findViewById(R.id.tv_gx);
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContributionMyListAdapter(R.layout.item_contribution_my_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so that loadListData sees page > 1
                    // and appends; e.g. with page 2 shown, reaching the end requests page 3.
                    page++;
                    mVm.getList(user_id, page + "",mType,mYue);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // mVm is assigned after the load-more listener is attached; the listener only dereferences
        // it when it fires.
        mVm = new ContributionMyListVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution_my_list);
        setTitle("贡献值");
        setHeadVisibility(View.GONE);
        // Relies on initData having already assigned mVm; if it had not run, this call would hit a
        // null field.
        try {
            mVm.getList(user_id, page + "",mType,mYue);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.btn_body_right:
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                // setData is called after show() and passes whatever xieyi holds at the moment of
                // the click.
                dialogDesYesNo.setData("贡献值说明", xieyi);
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {

                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.tv_body1:
                DialogContributionMyListType dialog = new DialogContributionMyListType(mContext);
                dialog.show();
                dialog.setOnItemButtonClick(new DialogContributionMyListType.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        mType = type;
                        dialog.dismiss();
                        try {
                            // Resetting to page 1 makes the response replace the old rows instead
                            // of appending the new filter's rows to them.
                            page = 1;
                            mVm.getList(user_id, page + "",mType,mYue);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                        // The label changes after the request is sent; a code outside these three
                        // cases keeps the previous text.
                        switch (mType) {
                            case "0":
                                tv_body1.setText("所有记录");
                                break;
                            case "1":
                                tv_body1.setText("增加贡献值");
                                break;
                            case "-1":
                                tv_body1.setText("扣除贡献值");
                                break;
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_body2:
                DialogContributionMyListTime dialog1 = new DialogContributionMyListTime(mContext);
                dialog1.show();
                dialog1.setOnItemButtonClick(new DialogContributionMyListTime.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        mYue = type;
                        dialog1.dismiss();
                        try {
                            // Same reset as the type filter, so a new time range starts from the
                            // first page.
                            page = 1;
                            mVm.getList(user_id, page + "",mType,mYue);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                        // Codes "0" to "4" map to labels; any other code keeps the old label.
                        switch (mYue) {
                            case "0":
                                tv_body2.setText("全部");
                                break;
                            case "1":
                                tv_body2.setText("近1个月");
                                break;
                            case "2":
                                tv_body2.setText("近3个月");
                                break;
                            case "3":
                                tv_body2.setText("近6个月");
                                break;
                            case "4":
                                tv_body2.setText("近一年");
                                break;
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialog1.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void loadListData(ContributionMyListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        // The total and xieyi are read only from page-1 responses, so load-more never changes
        // them, while a refresh or a filter change does.
        if (page == 1) {
            xieyi = data.getInfo().getIntro();
            tv_gx.setText(data.getInfo().getContr());
        }
        // A non-empty page finishes the load-more spinner so that more can be requested; an empty
        // one ends paging, e.g. page 4 with no rows calls loadMoreEnd and leaves page at 4.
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
            if (page == 1) {
                // On page 1 an empty result still replaces the adapter data, which clears rows
                // left by a previous filter.
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps both current filters and reloads from the first page.
        try {
            page = 1;
            mVm.getList(user_id, page + "",mType,mYue);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
