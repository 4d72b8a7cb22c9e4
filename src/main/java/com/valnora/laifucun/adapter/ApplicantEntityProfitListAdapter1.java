/*
 * Binds one order-earnings row per item. It shows the nickname and three amounts, and hides each
 * amount's block when that amount is exactly "0". It maps the status code to a label, colours the
 * title1 badge by its text, loads the goods photo, and fills the title, unit price, quantity and
 * total. Every branch sets both states so reused row views show only the current item's values.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;

import java.util.List;

public class ApplicantEntityProfitListAdapter1 extends BaseQuickAdapter<ApplicantEntityProfitListBean1.ListData, BaseViewHolder> {
    public ApplicantEntityProfitListAdapter1(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityProfitListAdapter1(int layoutResId, @Nullable List<ApplicantEntityProfitListBean1.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityProfitListBean1.ListData item) {

        final int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_zz, item.getService_money());
        helper.setText(R.id.tv_zr, item.getCenter_price());
        helper.setText(R.id.tv_zg, item.getFx_price());

        // The three blocks are hidden independently. The check is an exact string match with "0",
        // so "0.00" or "" still leave the block visible. For example service_money "0" with
        // center_price "1.5" hides ll_zz and shows ll_zr.
        LinearLayout ll_zz = helper.getView(R.id.ll_zz);
        LinearLayout ll_zr = helper.getView(R.id.ll_zr);
        LinearLayout ll_zg = helper.getView(R.id.ll_zg);

        if ("0".equals(item.getService_money())) {
            ll_zz.setVisibility(View.GONE);
        } else {
            ll_zz.setVisibility(View.VISIBLE);
        }
        if ("0".equals(item.getCenter_price()))
        {
            ll_zr.setVisibility(View.GONE);
        } else
        {
            ll_zr.setVisibility(View.VISIBLE);
        }
        if ("0".equals(item.getFx_price()))
        {
            ll_zg.setVisibility(View.GONE);
        } else
        {
            ll_zg.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_time, item.getPay_time());

        // A switch on a String throws NullPointerException when status is null. Codes with no
        // case, such as 3 or 7, leave tv_status unchanged.
        switch (item.getStatus()) {
            case "1":
                helper.setText(R.id.tv_status, "等待发货");
                break;


            case "2":
                helper.setText(R.id.tv_status, "已发货");
                break;

            case "4":
                helper.setText(R.id.tv_status, "申请退款");
                break;
            case "5":
                helper.setText(R.id.tv_status, "已经退款");
                break;
            case "6":
                helper.setText(R.id.tv_status, "拣货中");
                break;
            case "8":
                helper.setText(R.id.tv_status, "已完成");
                break;
            case "9":
                helper.setText(R.id.tv_status, "删除");
                break;

        }

        TextView tv_title1 = helper.getView(R.id.tv_title1);
        tv_title1.setText(item.getTitle1());

        // Only the exact text "自购订单" gets the color_green1 background, and every other title1,
        // including null, gets color_app.
        if ("自购订单".equals(item.getTitle1())) {
            tv_title1.setBackgroundResource(R.color.color_green1);
        }else {
            tv_title1.setBackgroundResource(R.color.color_app);
        }

        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));


        helper.setText(R.id.tv_title, item.getTitle());
        // The unit price and the need_pay total both get the money string prefix, while the
        // quantity gets "X". For example num "2" shows "X2". need_pay is displayed as given and is
        // not computed from price and num here.
        helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.money) + item.getPrice());
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_total_price, mContext.getResources().getString(R.string.money) + item.getNeed_pay());

    }
}
