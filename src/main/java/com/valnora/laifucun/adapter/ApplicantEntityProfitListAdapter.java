/*
 * Binds one earnings row per item. It picks one of two labels from fa_type and copies fen_type,
 * intro, ctime and money into four TextViews.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;

import java.util.List;

public class ApplicantEntityProfitListAdapter extends BaseQuickAdapter<ApplicantEntityProfitListBean.ListData, BaseViewHolder> {
    public ApplicantEntityProfitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityProfitListAdapter(int layoutResId, @Nullable List<ApplicantEntityProfitListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityProfitListBean.ListData item) {

        final int position = helper.getAdapterPosition();

        // This uses contains, not equals, so any fa_type holding the digit 1 gets "结算收益". For
        // example "1", "10" and "21" do, while "2" and "0" get "预估收益". A null fa_type throws
        // NullPointerException.
        if (item.getFa_type().contains("1")) {
            helper.setText(R.id.tv_6, "结算收益");
        } else {
            helper.setText(R.id.tv_6, "预估收益");
        }

        helper.setText(R.id.tv_2, item.getFen_type());
        helper.setText(R.id.tv_3, item.getIntro());
        helper.setText(R.id.tv_4, item.getCtime());
        helper.setText(R.id.tv_5, item.getMoney());


    }
}
