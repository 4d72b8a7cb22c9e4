/*
 * Binds one goods entry per row of a BaseQuickAdapter list: Glide loads the photo into iv_header,
 * and the title, mall price, stock count and sold count are written as text, the last two with
 * their labels. No listeners or state are kept here; the adapter's data list alone decides what is
 * shown.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class WholesaleShopListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    public WholesaleShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WholesaleShopListAdapter(int layoutResId, List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {
        helper.getAdapterPosition();
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title, item.getTitle());
        // The mall price goes to setText as received, with no currency suffix added.
        helper.setText(R.id.tv_price, item.getMall_price());
        helper.setText(R.id.tv_kuncun, "库存："+item.getNum());
        helper.setText(R.id.tv_shouchu, "成交量："+item.getSold_num());
    }

}
