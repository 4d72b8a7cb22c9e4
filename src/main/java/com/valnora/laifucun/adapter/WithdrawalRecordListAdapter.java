/*
 * Binds one withdrawal record per row: the time, the amount, the remaining balance and a line
 * giving the amount and the deduction, then a status label whose text and color depend on the
 * status code. The tv_jj view is hidden on each bind and shown only for a rejected record, so
 * recycled rows do not carry it over.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;

import java.util.List;

public class WithdrawalRecordListAdapter extends BaseQuickAdapter<WithdrawalRecordListBean.ListData, BaseViewHolder> {

    public WithdrawalRecordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WithdrawalRecordListAdapter(int layoutResId, List<WithdrawalRecordListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordListBean.ListData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_money, item.getFenhong());
        helper.setText(R.id.tv_balance, "余额："+item.getBalance());
        // For example fenhong "100" and fund "5" give "金额：100元,扣除:5元"; both values are inserted as
        // received, with no arithmetic.
        helper.setText(R.id.tv_des, "金额："+item.getFenhong()+"元,扣除:"+item.getFund()+"元");
        TextView tv_jj = helper.getView(R.id.tv_jj);
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_jj.setVisibility(View.GONE);
        // "3" is payout in progress, "1" credited, "2" rejected; any other code shows no label.
        if ("3".equals(item.getStatus())){
            tv_status.setText("打款中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
        }else if ("1".equals(item.getStatus())){
            tv_status.setText("已到账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
        }else if ("2".equals(item.getStatus())){
            tv_status.setText("已拒绝");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
            tv_jj.setVisibility(View.VISIBLE);
        }else {
            // Only the text is cleared here, so the text color set by an earlier binding of a
            // recycled row stays.
            tv_status.setText("");
        }
    }
    
}
