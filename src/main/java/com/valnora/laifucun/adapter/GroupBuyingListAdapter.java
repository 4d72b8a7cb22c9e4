package com.valnora.laifucun.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GroupBuyingListBean;

import java.util.List;

/**
 * Group-buy product cards: image, name, description, units sold, struck-through market price and
 * group price.
 */
public class GroupBuyingListAdapter extends BaseQuickAdapter<GroupBuyingListBean.InfoBean, BaseViewHolder> {


    public GroupBuyingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GroupBuyingListAdapter(int layoutResId, List<GroupBuyingListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupBuyingListBean.InfoBean item) {
        helper.getAdapterPosition();

        Glide.with(mContext).load(item.getList_pic()).into((ImageView)helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_des,item.getDescribe());
        helper.setText(R.id.tv_shouchu,"已团"+item.getSales_num()+"件");

        TextView tv_price_mall = helper.getView(R.id.tv_price_mall);
        tv_price_mall.setText("￥"+item.getMarket_price());
        // The strike-through flag is added to the paint's existing flags, so flags such as
        // anti-aliasing are kept. It runs on every bind, so each recycled row is struck
        // the same way.
        tv_price_mall.getPaint().setFlags(tv_price_mall.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_price,item.getTuan_price());
    }


}
