/*
 * Binds each HomePageGoodsListBean to a goods row with photo, title, a prefixed price, a
 * sold-count label and an optional gift label. The gift label is shown or hidden on each bind,
 * because the holder may be recycled.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsListBean;

import java.util.List;

public class HomePageGoodsListAdapter extends BaseQuickAdapter<HomePageGoodsListBean, BaseViewHolder> {



    public HomePageGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePageGoodsListAdapter(int layoutResId, @Nullable List<HomePageGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsListBean data) {
        final int adapterPosition = helper.getAdapterPosition();
        //图片
        Glide.with(mContext)
                .load(data.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,data.getTitle());
        // The price is the R.string.money resource text followed by mall_price. With mall_price
        // "19.9", the row shows that prefix joined directly to "19.9".
        helper.setText(R.id.tv_price,mContext.getResources().getString(R.string.money)+data.getMall_price());
        // sold_num is shown after the fixed label with no number formatting.
        helper.setText(R.id.tv_sold_num,"已售："+data.getSold_num());
        TextView tv_fudou_num=helper.getView(R.id.tv_fudou_num);
        // Only the exact string "0" hides the label. Any other value shows it, for example "50"
        // becomes "赠送 50".
        if("0".equals(data.getFan_integral())){
            tv_fudou_num.setVisibility(View.GONE);
        }else{
            tv_fudou_num.setVisibility(View.VISIBLE);
            tv_fudou_num.setText("赠送 "+data.getFan_integral());
        }
    }
}
