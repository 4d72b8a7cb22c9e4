/*
 * Lists wallet earnings records, each row showing type, amount, description and time, with the
 * amount coloured by its sign.
 */
package com.valnora.laifucun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ProfitListBean;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<ProfitListBean, BaseViewHolder> {
    public MyWalletAdapter(int layoutResId, List<ProfitListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitListBean item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_name, item.getType());
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_des, item.getIntro());
        helper.setText(R.id.tv_time, item.getCreate_time());

        // The sign is read from the text: "-12.50" contains "-" and is drawn in color_green, while
        // "12.50" uses color_app. Setting the colour in both branches keeps recycled rows from
        // showing a stale one.
        if(item.getMoney().contains("-")){
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_green));
        }else{
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_app));
        }
    }

}
