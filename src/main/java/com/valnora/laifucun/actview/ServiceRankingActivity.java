/*
 * Shows a paged ranking of village services, filtered by a header choice (mType) and a row of
 * region tabs (sheng_id). onCreate asks the view model for the tab list. loadTypeListData takes
 * the first tab's id, builds the tab row and loads page 1. Every reload or later page then goes
 * through upData, and the view model answers through loadListData. Tab clicks, the three header
 * buttons, pull-to-refresh and load-more all share the fields page, mType and sheng_id, so each
 * one sets them before calling upData. The page-1 reply also supplies the explanation text shown
 * by the right-hand header button.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SerViceRankingListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IServiceRankingListView;
import com.valnora.laifucun.viewmodel.ServiceRankingListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogWebDetails;

import java.util.ArrayList;
import java.util.List;

public class ServiceRankingActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IServiceRankingListView {
    Button body_btn_left;
    TextView body_tv_right;
    private LinearLayout ll_center_1;
    private LinearLayout ll_center_2;
    private LinearLayout ll_center_3;
    private View view_center_1;
    private View view_center_2;
    private View view_center_3;
    private TextView tv_center_1;
    private TextView tv_center_2;
    private TextView tv_center_3;
    LinearLayout ll_goods_classiy;
    private List<View> lv_classiy;
    /**
     * Kept so the tab click handlers can read ids and flag the chosen entry; it is assigned only
     * in loadTypeListData.
     */
    ServiceRankingTypeListBean serviceRankingTypeListBean;
    SerViceRankingListAdapter adapter;
    /**
     * Region id sent with every list request; it stays null until a type list arrives with at
     * least one entry.
     */
    String sheng_id;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ServiceRankingListVM mVm;
    /**
     * One-based page number: 1 means the list is replaced, and anything higher means rows are
     * appended.
     */
    int page = 1;
    /**
     * Header filter sent to the server and to the adapter; the default "4" is the same value that
     * ll_center_1 selects.
     */
    String mType = "4";
    TextView tv_nodata;
    /**
     * Explanation text from the latest non-empty page-1 reply; it is null until then, and the
     * dialog shows whatever it holds.
     */
    String shuoming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_ranking);
        setTitle("村服务排行");
        setHeadVisibility(View.GONE);
        // This needs mVm, which is only created in initData, so that must already have run when
        // this line is reached.
        try {
            mVm.getTypeList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
            loadFailure(e.getMessage());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        body_btn_left = findViewById(R.id.body_btn_left);
        body_btn_left.setOnClickListener(this);
        body_tv_right = findViewById(R.id.body_tv_right);
        body_tv_right.setOnClickListener(this);
        ll_goods_classiy = findViewById(R.id.ll_goods_classiy);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        ll_center_1 = findViewById(R.id.ll_center_1);
        ll_center_2 = findViewById(R.id.ll_center_2);
        ll_center_3 = findViewById(R.id.ll_center_3);
        ll_center_1.setOnClickListener(this);
        ll_center_2.setOnClickListener(this);
        ll_center_3.setOnClickListener(this);
        tv_center_1 = findViewById(R.id.tv_center_1);
        tv_center_2 = findViewById(R.id.tv_center_2);
        tv_center_3 = findViewById(R.id.tv_center_3);
        view_center_1 = findViewById(R.id.view_center_1);
        view_center_2 = findViewById(R.id.view_center_2);
        view_center_3 = findViewById(R.id.view_center_3);

    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ServiceRankingListVM(mContext, this);
        // A one-column grid, so the items lay out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new SerViceRankingListAdapter(R.layout.item_service_ranking_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter gets the same mType that requests use, so rows are drawn for the filter that
        // produced them.
        adapter.setType(mType);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; if the request throws, upData moves it
                // back and marks load-more failed.
                page++;
                upData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's live data, so the position matches what is on
                // screen even after pages were appended.
                ServiceRankingListBean.ListData listData = (ServiceRankingListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", listData.getCun_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.body_btn_left:
                finish();
                break;
            case R.id.body_tv_right:
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("说明", shuoming);
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            // The three header cases differ only in which label turns the accent colour, which
            // underline shows, and the mType value ("4", "3" or "1"); each restarts at page 1 with
            // the current sheng_id.
            case R.id.ll_center_1:
                tv_center_1.setTextColor(getResources().getColor(R.color.applicant_entity_ranking_color));
                tv_center_2.setTextColor(getResources().getColor(R.color.white));
                tv_center_3.setTextColor(getResources().getColor(R.color.white));
                view_center_1.setVisibility(View.VISIBLE);
                view_center_2.setVisibility(View.GONE);
                view_center_3.setVisibility(View.GONE);
                mType = "4";
                adapter.setType(mType);
                page=1;
                upData();
                break;
            case R.id.ll_center_2:
                tv_center_1.setTextColor(getResources().getColor(R.color.white));
                tv_center_2.setTextColor(getResources().getColor(R.color.applicant_entity_ranking_color));
                tv_center_3.setTextColor(getResources().getColor(R.color.white));
                view_center_1.setVisibility(View.GONE);
                view_center_2.setVisibility(View.VISIBLE);
                view_center_3.setVisibility(View.GONE);
                mType = "3";
                adapter.setType(mType);
                page=1;
                upData();
                break;
            case R.id.ll_center_3:
                tv_center_1.setTextColor(getResources().getColor(R.color.white));
                tv_center_2.setTextColor(getResources().getColor(R.color.white));
                tv_center_3.setTextColor(getResources().getColor(R.color.applicant_entity_ranking_color));
                view_center_1.setVisibility(View.GONE);
                view_center_2.setVisibility(View.GONE);
                view_center_3.setVisibility(View.VISIBLE);
                mType = "1";
                adapter.setType(mType);
                page=1;
                upData();
                break;
        }
    }

    /**
     * All list loads go through here with the current page, mType and sheng_id. A failed request
     * stops the refresh spinner, and a failed later page rolls page back and marks load-more failed.
     */
    private void upData() {
        try {
            mVm.getList(user_id, String.valueOf(page), mType, sheng_id);
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh always reloads page 1 with the current filter and region, which
        // discards any appended pages.
        page = 1;
        upData();
    }

    @Override
    public void loadTypeListData(ServiceRankingTypeListBean data, String msg) {
        serviceRankingTypeListBean = data;
        // The first type is preselected; sheng_id is taken from it when data.getList() has one.
        if (data.getList() != null && !data.getList().isEmpty())
            sheng_id = data.getList().get(0).getId();
        setGoodsClassiyView();
        page = 1;
        upData();
    }

    @Override
    public void loadListData(ServiceRankingListBean data, String msg) {
        // The spinner is stopped on every reply, empty or not, so a refresh never stays stuck once
        // an answer arrives.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            // On page 1 the rows replace the list and the explanation text is refreshed; later
            // pages add each row to the end.
            if (page == 1) {
                shuoming = data.getInfo().getSm();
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
            // An empty reply on page 1 clears the list and shows the no-data view. On any page,
            // loadMoreEnd stops further load-more requests. For example, if page 3 comes back
            // empty, the rows from pages 1–2 stay and page remains 3.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Inflates one tab per type entry and adds it to ll_goods_classiy; index 0 is drawn as
     * selected to match the sheng_id chosen in loadTypeListData.
     */
    private void setGoodsClassiyView() {
        lv_classiy = new ArrayList<>();
        for (int i = 0; i < serviceRankingTypeListBean.getList().size(); i++) {
            View view = View.inflate(mContext, R.layout.layout_applicant_entity_ranking_classiy, null);
            TextView tv_classiy = view.findViewById(R.id.tv_classiy);
            View view_line = view.findViewById(R.id.view_line);
            tv_classiy.setText(serviceRankingTypeListBean.getList().get(i).getName());
            if (i == 0) {
                view_line.setVisibility(View.VISIBLE);
                tv_classiy.setTextColor(getResources().getColor(R.color.color_gray_333));
            } else {
                view_line.setVisibility(View.INVISIBLE);
                tv_classiy.setTextColor(getResources().getColor(R.color.color_gray_999));
            }
            lv_classiy.add(view);
            ll_goods_classiy.addView(view);
            // The index is stored as the tag so the shared click logic knows which entry was
            // tapped.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    // This walks every tab. With four tabs and a tap on index 2, entry 2 gets
                    // is_select true, the dark text and the underline, and its id becomes
                    // sheng_id, followed by a reload of page 1. The other three tabs are greyed
                    // out and flagged false.
                    for (int j = 0; j < lv_classiy.size(); j++) {
                        TextView tv_classiy = lv_classiy.get(j).findViewById(R.id.tv_classiy);
                        View view_line = lv_classiy.get(j).findViewById(R.id.view_line);
                        if (j == pos) {
                            serviceRankingTypeListBean.getList().get(j).setIs_select(true);
                            view_line.setVisibility(View.VISIBLE);
                            tv_classiy.setTextColor(getResources().getColor(R.color.color_gray_333));
                            sheng_id = serviceRankingTypeListBean.getList().get(j).getId();
                            page = 1;
                            upData();
                        } else {
                            serviceRankingTypeListBean.getList().get(j).setIs_select(false);
                            view_line.setVisibility(View.INVISIBLE);
                            tv_classiy.setTextColor(getResources().getColor(R.color.color_gray_999));
                        }
                    }
                }
            });
        }
    }
}
