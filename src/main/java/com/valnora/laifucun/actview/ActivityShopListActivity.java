/*
 * Shows one paged product list whose layout, adapter, title and detail screen depend on the "type"
 * intent extra: "3", "8" or "9". onCreate wires one of three adapters for that value, then
 * requests page 1 through ActivityShopListVM, and the view model answers through loadListData,
 * which fills that same adapter. Load-more and pull-to-refresh share the page field: load-more
 * raises it before each request, refresh sets it back to 1, and loadListData uses it to choose
 * between replacing and appending rows. Any other type value wires no adapter, and loadListData
 * then ignores the results.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ActivityShop2ListAdapter;
import com.valnora.laifucun.adapter.ActivityShop3ListAdapter;
import com.valnora.laifucun.adapter.ActivityShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHelpDisabledListView;
import com.valnora.laifucun.viewmodel.ActivityShopListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ActivityShopListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IHelpDisabledListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ActivityShopListVM mVm;
    ActivityShopListAdapter adapter;
    ActivityShop2ListAdapter adapter2;
    ActivityShop3ListAdapter adapter3;
    /**
     * Page number sent with each request, starting at 1; load-more increments it before asking,
     * onRefresh resets it, and loadListData treats 1 as replace and anything higher as append.
     */
    int page = 1;
    /**
     * Read from the "type" extra in initData; only "3", "8" and "9" have branches in onCreate and
     * loadListData, and because the literal is compared with equals, a null value matches none of
     * them.
     */
    String type;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        mVm = new ActivityShopListVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_shop_list);
        // Type "3": a two-column grid with adapter2; a tap opens GoodsDetailsActivity with the
        // goods id converted to a String and isShowCar set to false.
        if ("3".equals(type)) {
            setTitle("直击底价");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter2 = new ActivityShop2ListAdapter(R.layout.item_activity_shop_list2);
            adapter2.setLoadMoreView(new CustomLoadMoreView());
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                    Intent i = new Intent(mContext, GoodsDetailsActivity.class);
                    i.putExtra("shop_type", "0");
                    i.putExtra("shopType", "3");
                    i.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                    i.putExtra("isShowCar", false);
                    startActivity(i);
                }
            });
            adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    try {
                        // The page is raised before the request, so after the first page one
                        // scroll to the end asks for "2" and the next asks for "3"; if getList
                        // throws, the page stays raised and the error is only printed.
                        page++;
                        mVm.getList(user_id, String.valueOf(page), type);
                    } catch (HttpException ex) {
                        ex.printStackTrace();
                    }
                }
            }, recyclerView);
            recyclerView.setAdapter(adapter2);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // Type "8": a single-column list with adapter; a tap opens BuyLimitGoodsDetailsActivity
        // and passes getGoods_id() as it is, not converted to a String as in the "3" branch.
        if ("8".equals(type)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new ActivityShopListAdapter(R.layout.item_activity_shop_list);
            adapter.setLoadMoreView(new CustomLoadMoreView());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                    Intent i = new Intent(mContext, BuyLimitGoodsDetailsActivity.class);
                    i.putExtra("goods_id", data.getGoods_id());
                    i.putExtra("shopType", "8");
                    startActivity(i);
                }
            });
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    try {
                        page++;
                        mVm.getList(user_id, String.valueOf(page), type);
                    } catch (HttpException ex) {
                        ex.printStackTrace();
                    }
                }
            }, recyclerView);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(this);
            // An empty or missing "title" extra keeps the default title; a supplied title replaces
            // it and also sets the adapter's flag.
            String title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)){
                setTitle("今日爆品");
            }else {
                setTitle(title);
                adapter.setFlag(true);
            }
        }

        // Type "9": the same single-column layout as "8", but with adapter3 and shopType "9"
        // passed to BuyLimitGoodsDetailsActivity.
        if ("9".equals(type)) {
            setTitle("预售专区");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter3 = new ActivityShop3ListAdapter(R.layout.item_activity_shop_list3);
            adapter3.setLoadMoreView(new CustomLoadMoreView());
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                    Intent i = new Intent(mContext, BuyLimitGoodsDetailsActivity.class);
                    i.putExtra("goods_id", data.getGoods_id());
                    i.putExtra("shopType", "9");
                    startActivity(i);
                }
            });
            adapter3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    try {
                        page++;
                        mVm.getList(user_id, String.valueOf(page), type);
                    } catch (HttpException ex) {
                        ex.printStackTrace();
                    }
                }
            }, recyclerView);
            recyclerView.setAdapter(adapter3);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // Runs for every type, so the first page is requested even when no branch above matched.
        try {
            mVm.getList(user_id, String.valueOf(page), type);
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
            // Resetting to 1 makes loadListData replace the adapter contents instead of appending
            // to them.
            page = 1;
            mVm.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from ActivityShopListVM; data must be non-null because getList() is read on it
     * without a check. Each branch stops the refresh spinner. A non-empty list replaces the rows
     * on page 1, or is appended item by item on later pages, and then loadMoreComplete is
     * signalled. A null or empty list replaces the rows only on page 1 and then calls loadMoreEnd.
     * Example: page 3 returning five items adds them after the existing rows, while page 1
     * returning none empties the list.
     */
    @Override
    public void loadListData(HomePageGoodsNewListBean data, String message) {
        if ("3".equals(type)) {
            swipeRefreshLayout.setRefreshing(false);
            if (data.getList() != null && data.getList().size() > 0) {
                if (page == 1) {
                    adapter2.setNewData(data.getList());
                } else {
                    for (int i = 0; i < data.getList().size(); i++) {
                        adapter2.addData(data.getList().get(i));
                    }
                }
                adapter2.loadMoreComplete();
            } else {
                if (page == 1) {
                    adapter2.setNewData(data.getList());
                }
                adapter2.loadMoreEnd();
            }
        }
        // Same handling as the "3" branch, applied to adapter.
        if ("8".equals(type)) {
            swipeRefreshLayout.setRefreshing(false);
            if (data.getList() != null&&data.getList().size() > 0) {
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
                    adapter.setNewData(data.getList());
                }
                adapter.loadMoreEnd();
            }
        }

        // Same handling again, applied to adapter3.
        if ("9".equals(type)) {
            swipeRefreshLayout.setRefreshing(false);
            if (data.getList() != null&&data.getList().size() > 0) {
                if (page == 1) {
                    adapter3.setNewData(data.getList());
                } else {
                    for (int i = 0; i < data.getList().size(); i++) {
                        adapter3.addData(data.getList().get(i));
                    }
                }
                adapter3.loadMoreComplete();
            } else {
                if (page == 1) {
                    adapter3.setNewData(data.getList());
                }
                adapter3.loadMoreEnd();
            }
        }
    }
}
