/*
 * Binds shop-list rows that show a face picture, a title and a price layout chosen from the item's
 * price string. It keeps no state and sets no listeners.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.FudouShopListBean;

import java.util.List;

public class FudouAreaShopListAdapter extends BaseQuickAdapter<FudouShopListBean.ListData, BaseViewHolder> {


    public FudouAreaShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FudouAreaShopListAdapter(int layoutResId, List<FudouShopListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FudouShopListBean.ListData item) {
        helper.getAdapterPosition();

        Glide.with(mContext).load(item.getFace_pic()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,item.getTitle());

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_fudou_num = helper.getView(R.id.tv_fudou_num);
        // Only a price of exactly "0" hides the money text and shows the integral alone in the app
        // colour. Any other value, including null or "0.00", shows the R.string.money text plus
        // the price, and "+" plus the integral in gray. For example, price "9.9" and integral
        // "100" give that string + "9.9" and "+100".
        if("0".equals(item.getPrice())){
            tv_price.setVisibility(View.GONE);
            tv_fudou_num.setText(item.getIntegral());
            tv_fudou_num.setTextColor(mContext.getResources().getColor(R.color.color_app));
        }else{
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(mContext.getResources().getString(R.string.money)+item.getPrice());
            tv_fudou_num.setText("+"+item.getIntegral());
            tv_fudou_num.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
        }
    }


}
