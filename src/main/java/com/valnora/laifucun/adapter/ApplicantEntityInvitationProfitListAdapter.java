/*
 * Binds one income or expense row per item. The time gets a label prefix, the intro is shown as
 * is, and the sign of the money string picks the display text, colour and type label together.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;

import java.util.List;

public class ApplicantEntityInvitationProfitListAdapter extends BaseQuickAdapter<ApplicantEntityInvitationProfitListBean.ListData, BaseViewHolder> {
    public ApplicantEntityInvitationProfitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityInvitationProfitListAdapter(int layoutResId, @Nullable List<ApplicantEntityInvitationProfitListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityInvitationProfitListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        helper.setText(R.id.tv_time, "时间：" + item.getCtime());
        helper.setText(R.id.tv_intro, item.getIntro());

        TextView tv_type = helper.getView(R.id.tv_type);

        TextView tv_money = helper.getView(R.id.tv_money);
        // Any "-" anywhere in the money string marks an expense. "-5.00" is shown unchanged in
        // color_green with the type "支出". "5.00" becomes "+5.00" in color_app with the type "收入".
        // All three values are set in both branches, so recycled rows never mix styles.
        if (item.getMoney().contains("-")) {
            tv_money.setText(item.getMoney());
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_green));
            tv_type.setText("类型：支出");
        } else {
            tv_money.setText("+" + item.getMoney());
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_app));
            tv_type.setText("类型：收入");
        }


    }
}
