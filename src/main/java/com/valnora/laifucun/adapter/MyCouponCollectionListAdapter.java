/*
 * Binds each coupon-collection group to a row showing the shop name and logo, with a nested
 * vertical list of that group's coupons below it. On every bind, convert builds a fresh
 * MyCouponCollectionChildListAdapter over item.getList() and relays its button clicks upward
 * through the single OnItemButtonClick listener held here. A host therefore registers only with
 * this outer adapter to hear about taps on any child row.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;

import java.util.List;

public class MyCouponCollectionListAdapter extends BaseQuickAdapter<MyCouponCollectionListBean.ListData, BaseViewHolder> {

    public MyCouponCollectionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyCouponCollectionListAdapter(int layoutResId, List<MyCouponCollectionListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponCollectionListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item.getInfo().getShop_name());

        // Glide loads the logo URL asynchronously into iv_header, replacing whatever image a
        // recycled row was showing.
        Glide.with(mContext).load(item.getInfo().getShop_logo()).into((ImageView) helper.getView(R.id.iv_header));
        // Rows are recycled, so the inner RecyclerView gets a new layout manager and adapter on
        // every bind rather than keeping the previous group's coupons.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        MyCouponCollectionChildListAdapter myCouponCollectionChildListAdapter = new MyCouponCollectionChildListAdapter(R.layout.item_my_coupon_collection_child_list);
        recyclerView.setAdapter(myCouponCollectionChildListAdapter);
        myCouponCollectionChildListAdapter.setNewData(item.getList());

        myCouponCollectionChildListAdapter.setOnItemButtonClick(new MyCouponCollectionChildListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonChildClick(MyCouponCollectionListBean.ListChildData item, View v) {
                // The outer listener is read when the click happens, not when the row is bound, so
                // setOnItemButtonClick may be called before or after the data arrives; with none
                // set the click is dropped.
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonChildClick(item,v);
                }
            }
        });

    }


    OnItemButtonClick mOnItemButtonClick;
    public interface OnItemButtonClick{
        void onButtonChildClick(MyCouponCollectionListBean.ListChildData item, View v);
    }
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
