/*
 * Shows a paged list of coupons the user can claim, fetched through CouponCollectionVM, with
 * pull-to-refresh and load-more. page is the shared cursor: refresh and a successful claim reset
 * it to 1, load-more increments it before requesting, and loadListData reads it to choose between
 * replacing and appending. Tapping an item claims that coupon, and the success callback shows a
 * toast, broadcasts a MINE update and reloads from page 1.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.CouponCollectionListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ICouponCollectionListView;
import com.valnora.laifucun.viewmodel.CouponCollectionVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 领取优惠券
 */

public class CouponCollectionListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ICouponCollectionListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    CouponCollectionVM mVm;
    CouponCollectionListAdapter adapter;

    /**
     * One-based page number of the most recent list request.
     */
    int page = 1;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new CouponCollectionVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CouponCollectionListAdapter(R.layout.item_coupon_collection_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's coupon_id is sent as the claim for user_id.
                CouponCollectionListBean.ListData bean = (CouponCollectionListBean.ListData) adapter.getData().get(position);
                try {
                    mVm.submitData(user_id,bean.getCoupon_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page moves forward before the request, so loadListData sees the page just
                    // asked for; a thrown HttpException leaves it advanced.
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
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
        setContentView(R.layout.activity_coupon_collection_list);
        setTitle("优惠券");
        try {
            // mVm comes from initData, which must have run by now; this first request loads page
            // 1.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(CouponCollectionListBean data, String messgae) {
        // Any response ends the refresh spinner, whether or not it came from a refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            // Page 1 replaces the list, so a refresh drops old rows; later pages append row by row
            // and re-enable load-more.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty or null page ends paging: on page 1 the list is replaced by it, so nothing
            // shows, while on later pages the existing rows stay and load-more shows its end
            // state.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadSubmitData(String messgae) {
        ToastUtils.show(mContext, messgae);
        // The MINE broadcast lets other screens listening on that action update, and reloading
        // from page 1 refreshes this list after the claim.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
