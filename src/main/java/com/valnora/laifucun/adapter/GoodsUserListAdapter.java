/*
 * Binds rows listing users for a goods item: nickname, num, pay time and the face image loaded
 * into iv_header with Glide. It keeps no state and sets no listeners.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GoodsUserListBean;

import java.util.List;

public class GoodsUserListAdapter extends BaseQuickAdapter<GoodsUserListBean.ListData, BaseViewHolder> {


    public GoodsUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodsUserListAdapter(int layoutResId, List<GoodsUserListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsUserListBean.ListData item) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_num,item.getNum());
        // The pay time follows the label "下单时间：", and a null value prints as "null".
        helper.setText(R.id.tv_time,"下单时间："+item.getPay_time());

        Glide.with(mContext).load(item.getFace()).into((ImageView)helper.getView(R.id.iv_header));

    }


}
