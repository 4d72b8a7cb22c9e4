/*
 * Lists group-buying goods in pages, with a banner on top. The banner uses the first ad of the
 * first page's response, and the banner view is hidden when there are no ads. Tapping a row opens
 * GroupBuyingGoodsDetailsActivity with that item's id. The header's right text, labelled "订单",
 * opens GroupBuyingOrderListActivity. There is no pull-to-refresh, so page only grows from 1
 * through load-more, and loadListData uses it to decide between replacing and appending.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.GroupBuyingListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GroupBuyingListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IGroupBuyingListView;
import com.valnora.laifucun.viewmodel.GroupBuyingListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class GroupBuyingListActivity extends BaseActivity implements View.OnClickListener, IGroupBuyingListView {
    RecyclerView recyclerView;
    GroupBuyingListAdapter adapter;
    /**
     * One-based page; only load-more changes it.
     */
    int page = 1;
    ImageView iv_body_title;
    private TextView tv_nodata;

    @Override
    protected void initView() {
        super.initView();
        iv_body_title=findViewById(R.id.iv_body_title);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata=findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new GroupBuyingListVM(mContext, this);

        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1,GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupBuyingListAdapter(R.layout.item_group_buying_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data must hold GroupBuyingListBean.InfoBean items for this cast.
                GroupBuyingListBean.InfoBean data = (GroupBuyingListBean.InfoBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GroupBuyingGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getId());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request; an HttpException here is only printed.
                    page += 1;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    GroupBuyingListVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_list);
        setTitle("精选拼团");
        // Turns the base header's right text into an orders link; onClick handles it by matching
        // R.id.text_right.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("订单");
        mHeadRightText.setOnClickListener(this);
        try {
            // Initial request for page 1; it needs mVm from initData.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.text_right) {
            Intent intent = new Intent(mContext, GroupBuyingOrderListActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void loadListData(GroupBuyingListBean data, String message) {
        // The banner is refreshed only for the first page; later pages leave it as it is.
        if(page==1){
            if(data.getAd()!=null && data.getAd().size()>0){
                // Only the first ad's photo is used, even when several are returned.
                Glide.with(mContext).load(data.getAd().get(0).getPhoto()).into(iv_body_title);

            }else{
                iv_body_title.setVisibility(View.GONE);
            }
        }
        // A page with rows replaces the list when page is 1 and is appended otherwise.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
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
            // Only an empty first page shows the "no data" text; an empty later page just ends
            // paging.
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }
}
