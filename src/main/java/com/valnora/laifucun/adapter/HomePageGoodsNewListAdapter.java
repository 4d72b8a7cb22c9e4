/*
 * Binds each HomePageGoodsNewListBean.ListData to a goods row with title, a prefixed price, the
 * sold count and a photo. It shows a sold-out card overlay when the stock number is zero or below.
 * The overlay's visibility is set in both branches, so recycled rows do not keep the state of an
 * earlier item.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.ArrayList;
import java.util.List;

public class HomePageGoodsNewListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {



    private ArrayList viewList = new ArrayList();
    private ArrayList bitmapList = new ArrayList();

    public HomePageGoodsNewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePageGoodsNewListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData data) {
        final int adapterPosition = helper.getAdapterPosition();
        //标题
        helper.setText(R.id.tv_title,data.getTitle());
        // The price text is the R.string.money string with mall_price appended directly after it.
        helper.setText(R.id.tv_price,mContext.getResources().getString(R.string.money)+data.getMall_price());
        helper.setText(R.id.tv_sold_num,"已售："+data.getSold_num());
        TextView view=helper.getView(R.id.tv_fudou_num);
        CardView cv_shouqing=helper.getView(R.id.cv_shouqing);
        // getNum must be a decimal integer string; null or a non-numeric value makes
        // Integer.valueOf throw NumberFormatException, and the bind fails.
        int n=Integer.valueOf(data.getNum());
        // Zero or a negative stock shows the cv_shouqing card: "0" or "-1" shows it, and "5" hides
        // it.
        if(n<=0){
            cv_shouqing.setVisibility(View.VISIBLE);
        }else{
            cv_shouqing.setVisibility(View.GONE);
        }
        //图片
        Glide.with(mContext)
                .load(data.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
