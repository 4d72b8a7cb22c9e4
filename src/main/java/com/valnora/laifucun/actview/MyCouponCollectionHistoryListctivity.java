/*
 * Shows coupon history in three tabs with paged loading. Each tab click, pull-to-refresh and the
 * first load ask CouponCollectionHistoryVM for page 1 of the selected type. The adapter's
 * load-more hook asks for the next page instead. All results return through loadListData, which
 * reads the shared page and type fields to decide between replacing and appending rows. Only items
 * in tab "0" respond to taps.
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
import com.valnora.laifucun.adapter.CouponCollectionListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.ICouponCollectionHistoryListView;
import com.valnora.laifucun.viewmodel.CouponCollectionHistoryVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

/**
 * 卡劵历史
 */

public class MyCouponCollectionHistoryListctivity extends BaseActivity implements View.OnClickListener, ICouponCollectionHistoryListView,SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    CouponCollectionListAdapter adapter;
    TextView tv_nodata;
    CouponCollectionHistoryVM mVm;

    /**
     * Page number of the last request, starting at 1. Tab switches and refresh reset it to 1, and
     * each load-more request increments it first.
     */
    int page = 1;

    LinearLayout ll_body0, ll_body1, ll_body2;
    TextView tv_body0, tv_body1, tv_body2;
    View view_line0, view_line1, view_line2;

    /**
     * The selected tab, as the string sent to the view model: "0", "1" or "2" for ll_body0 to
     * ll_body2. It also decides item click behaviour and how the adapter renders rows.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_collection_history_list);
        setTitle("优惠券");

        // The first request uses the defaults: page 1 of tab "0".
        try {
            mVm.getList(user_id, type, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        super.initView();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);


        tv_body0 = findViewById(R.id.tv_body0);
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body2 = findViewById(R.id.tv_body2);

        ll_body0 = findViewById(R.id.ll_body0);
        ll_body1 = findViewById(R.id.ll_body1);
        ll_body2 = findViewById(R.id.ll_body2);

        view_line0 = findViewById(R.id.view_line0);
        view_line1 = findViewById(R.id.view_line1);
        view_line2 = findViewById(R.id.view_line2);

        ll_body0.setOnClickListener(this);
        ll_body1.setOnClickListener(this);
        ll_body2.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new CouponCollectionHistoryVM(mContext, this);
        // A one-column vertical grid behaves as a plain list. The decoration adds 1dp of spacing,
        // converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new CouponCollectionListAdapter(R.layout.item_coupon_collection_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only tab "0" items react to taps: they open OptShopActivity and close this
                // screen. Taps in the other tabs do nothing.
                if (type.equals("0")) {

                    startActivity(new Intent(mContext, OptShopActivity.class));
                    finish();

                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so loadListData sees page > 1 and
                    // appends.
                    page += 1;
                    mVm.getList(user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each tab case highlights its own label and shows only its own underline. It then
            // reloads from page 1, so the list is replaced rather than appended.
            case R.id.ll_body0:

                tv_body0.setTextColor(getResources().getColor(R.color.app_color));
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));

                view_line0.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.GONE);

                type = "0";

                try {
                    page = 1;
                    mVm.getList(user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.ll_body1:

                tv_body0.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body1.setTextColor(getResources().getColor(R.color.app_color));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));

                view_line0.setVisibility(View.GONE);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);

                type = "1";

                try {
                    page = 1;
                    mVm.getList(user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.ll_body2:

                tv_body0.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.app_color));

                view_line0.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.VISIBLE);

                type = "2";

                try {
                    page = 1;
                    mVm.getList(user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void loadListData(CouponCollectionListBean data, String message) {

        // Tells the adapter which tab the rows belong to, using the type at the time the response
        // arrives.
        adapter.setTypeData(type);

        // Stops the refresh spinner for every response, whether it came from refresh, a tab switch
        // or load-more.
        swipeRefreshLayout.setRefreshing(false);

        // Worked case: if pages 1 and 2 both return items, page 1 replaces the list and page 2
        // appends to it. If page 3 then returns an empty or null list, loadMoreEnd stops further
        // load-more requests and the shown rows stay. A page 1 with no items hides the list and
        // shows tv_nodata instead.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // Items are added to the existing data one at a time.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }

            // Re-arms the load-more hook so reaching the end again requests the next page.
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
            // Reloads the current tab from page 1 and keeps the selected type.
            page = 1;
            mVm.getList(user_id, type, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
