/*
 * Shows second-level shop categories, with each row a title over a three-column grid of its
 * third-level categories. Every bind creates a new OptShopClassify3ListAdapter for
 * item.getCate_list() and hooks its click callback. A tap on a grid cell travels from the inner
 * adapter through this one to the listener registered here. The forwarded call carries only the
 * tapped category; the view is dropped.
 */
package com.valnora.laifucun.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;

import java.util.List;

public class OptShopClassify2ListAdapter extends BaseQuickAdapter<OptShopClassify2ListBean.ListData, BaseViewHolder> {



    public OptShopClassify2ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopClassify2ListAdapter(int layoutResId, List<OptShopClassify2ListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptShopClassify2ListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_txt,item.getCate_name());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Three columns, vertical scrolling, not reversed. A new manager and adapter on each bind
        // stop a recycled row from showing another category's children.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);

        OptShopClassify3ListAdapter optShopClassify3ListAdapter = new OptShopClassify3ListAdapter(R.layout.item_opt_shop_classify3);
        recyclerView.setAdapter(optShopClassify3ListAdapter);

        optShopClassify3ListAdapter.setNewData(item.getCate_list());

        optShopClassify3ListAdapter.setOnItemButtonClick(new OptShopClassify3ListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(OptShopClassify2ListBean.CateListData item, View v) {
                // The outer listener is looked up at click time, so registering it after the data
                // is bound still works; without one the tap is ignored.
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item);
                }
            }
        });
    }

    OnItemButtonClick mOnItemButtonClick;
    public interface OnItemButtonClick{
        void onButtonDesClick(OptShopClassify2ListBean.CateListData item);
    }
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
