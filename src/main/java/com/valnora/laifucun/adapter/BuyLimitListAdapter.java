/*
 * Binds a limited-time sale row from a goods record: the photo through Glide, title, sold count,
 * sale price, struck-through original price, bonus points and sold percentage. The percentage
 * string feeds both a "%" label and the progress bar, and the rush type code chooses the status
 * label's text and background.
 */
package com.valnora.laifucun.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class BuyLimitListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {
    public BuyLimitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BuyLimitListAdapter(int layoutResId, List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();

        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_shouchu,"已抢" + item.getSold_num() + "件");
        helper.setText(R.id.tv_price,item.getMall_price());

        TextView tv_price_mail = helper.getView(R.id.tv_price_mail);
        tv_price_mail.setText("￥" + item.getPrice());
        // Strike-through is added to the existing paint flags of this view.
        tv_price_mail.getPaint().setFlags(tv_price_mail.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



        helper.setText(R.id.tv_integral,"赠送" + item.getFan_integral());
        helper.setText(R.id.tv_baifenbi,item.getBfb() + "%");

        LinearLayout ll_integral = helper.getView(R.id.ll_integral);

        // 是否显示积分
        if ("0".equals(item.getFan_integral())){
            // A bonus value of exactly "0" hides the whole points block; any other string,
            // including an empty one, keeps it shown.
            ll_integral.setVisibility(View.GONE);
        }else {
            ll_integral.setVisibility(View.VISIBLE);
        }
        /**
         * 1未开始 2马上抢 >  3已结束
         */
        TextView tv_status = helper.getView(R.id.tv_status);
        // Codes 1 and 3 share the grey background and code 2 uses red; a code outside 1 to 3
        // matches no branch, so the label keeps the text and background from the view's previous
        // binding.
        if ("1".equals(item.getRush_type())){
            tv_status.setText("未开始");
            tv_status.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
        }else if ("2".equals(item.getRush_type())){
            tv_status.setText("马上抢 > ");
            tv_status.setBackgroundResource(R.drawable.bg_circle_shape_red);
        }else if ("3".equals(item.getRush_type())){
            tv_status.setText("已结束");
            tv_status.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
        }

        ProgressBar progressBar = helper.getView(R.id.progressBar);

        // The percentage is parsed as a base-ten int, so "45" sets progress 45; text that is not
        // an integer makes Integer.valueOf throw NumberFormatException.
        int tt = Integer.valueOf(item.getBfb());
        progressBar.setProgress(tt);
    }
}
