/*
 * Lists the user's favourite goods page by page, opens a goods detail, and removes either one
 * favourite or, in edit mode, several at once. Paging lives in page: onCreate, pull-to-refresh and
 * a successful removal reset it to 1 and reload, while the adapter's load-more listener increments
 * it before each request. CollectGoodsListVM answers through loadListData, which replaces the
 * adapter data on page 1 and appends otherwise, and through loadDelData. Selection flags sit on
 * the adapter's own items, so select-all and batch removal read and write the adapter list
 * directly.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.CollectGoodsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ICollectGoodsListView;
import com.valnora.laifucun.viewmodel.CollectGoodsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;

/**
 * 收藏商品列表
 */

public class CollectGoodsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ICollectGoodsListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout ll_bottom;
    CheckBox cb_all;
    ImageView iv_cancel;
    CollectGoodsListVM mVm;
    /**
     * 1-based number of the last requested page; loadListData uses it to choose between replacing
     * and appending.
     */
    int page = 1;
    CollectGoodsListAdapter adapter;
    TextView tv_nodata;


    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ll_bottom = findViewById(R.id.ll_bottom);
        cb_all = findViewById(R.id.cb_all);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
        // Writes the flag into every adapter item and resets the same list to redraw; it uses
        // adapter, which is created in initData.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(isChecked);
                }
                adapter.setNewData(adapter.getData());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new CollectGoodsListVM(mContext, this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new CollectGoodsListAdapter(R.layout.item_collect_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Advances page before requesting so the next page is fetched; the increment stays even if
        // the request throws.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        adapter.setOnItemButtonClick(new CollectGoodsListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(CollectGoodsListBean.ListData data, View view) {
                //type 1是普通商品
                if ("1".equals(data.getType())) {
                    if ("1".equals(data.getZhuan())) {
                        //1是已失效
                        MyDialogOne myDialog = new MyDialogOne(mContext, "提示", "当前商品已失效");
                        myDialog.show();
                        myDialog.setBtnText("取消");
                        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
                            @Override
                            public void clickNo() {
                                myDialog.dismiss();
                            }
                        });
                    } else {
                        // Opens the detail with the goods id as a string and fixed shop type
                        // extras.
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                        intent.putExtra("shop_type", "0");
                        intent.putExtra("shopType", "1");
                        startActivity(intent);
                    }
                } else {
                    // Other types only get a toast and open nothing.
                    ToastUtils.show(mContext, "该商品不是普通商城产品");
                }

            }

            @Override
            public void onButtonDelClick(CollectGoodsListBean.ListData data, View view) {
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "确认取消收藏该商品吗？");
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
                            // Removes this single favourite; success reaches loadDelData, which
                            // reloads from page 1.
                            mVm.getGuanData(user_id, data.getFavorites_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonCheckClick(CollectGoodsListBean.ListData data, View view) {
                // Puts the clicked object in place of the adapter item with the same favourites
                // id, keeping its select flag for batch removal; no redraw is requested.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (data.getFavorites_id().equals(adapter.getData().get(i).getFavorites_id())) {
                        adapter.getData().set(i, data);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Starts false, so the first header tap enters edit mode.
     */
    boolean isEditShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_goods_list);
        setTitle("收藏商品");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("编辑");
        mHeadRightText.setOnClickListener(this);
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                // Entering edit mode shows the bottom bar with select-all and cancel and asks the
                // adapter to show its edit controls; the full redraw applies that to every row.
                if (isEditShow) {
                    mHeadRightText.setText("编辑");
                    ll_bottom.setVisibility(View.GONE);
                    adapter.SetEditShow(false);
                    adapter.notifyDataSetChanged();
                } else {
                    mHeadRightText.setText("保存");
                    ll_bottom.setVisibility(View.VISIBLE);
                    adapter.SetEditShow(true);
                    adapter.notifyDataSetChanged();
                }
                isEditShow = !isEditShow;
                break;
            case R.id.iv_cancel:
                // Joins the selected favourites ids with commas, e.g. selected 3 and 7 give "3,7".
                String ids = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isSelect()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = adapter.getData().get(i).getFavorites_id();
                        } else {
                            ids = ids + "," + adapter.getData().get(i).getFavorites_id();
                        }
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show(mContext, "请选择商品");
                } else {
                    try {
                        // Same request as single removal, now with the joined ids.
                        mVm.getGuanData(user_id, ids);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadListData(CollectGoodsListBean data, String message) {
        // Stops the refresh spinner on any result, first page or later.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            // Page 1 replaces the rows and shows the list; later pages append item by item.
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
            // An empty later page keeps the loaded rows and only ends load-more; an empty first
            // page shows the empty text.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String message) {
        ToastUtils.show(mContext, message);
        // Broadcasts this action string through BroadcastManager before the list is reloaded.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Pull-to-refresh restarts paging from the first page.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
