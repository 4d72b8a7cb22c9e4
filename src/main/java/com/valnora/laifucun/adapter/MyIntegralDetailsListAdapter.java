/*
 * Shows each points-history entry as a row with its description, a 获得时间 (time obtained) line and a
 * signed, coloured 福豆 amount.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;

import java.util.List;

public class MyIntegralDetailsListAdapter extends BaseQuickAdapter<MyIntegralDetailsListBean.ListData, BaseViewHolder> {

    public MyIntegralDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyIntegralDetailsListAdapter(int layoutResId, List<MyIntegralDetailsListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralDetailsListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_title,item.getIntro());
        helper.setText(R.id.tv_time,"获得时间："+item.getCreate_time());
        TextView tv_des = helper.getView(R.id.tv_des);
        // The sign is read from the text: a value containing "-" such as "-20" shows as "-20福豆" in
        // color_pp_bg1, while "20" gets a "+" prefix and shows "+20福豆" in color_green. Both
        // branches set the colour so a recycled row never keeps the old one.
        if(item.getIntegral().contains("-")){
            tv_des.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
            helper.setText(R.id.tv_des,item.getIntegral()+"福豆");
        }else{
            tv_des.setTextColor(mContext.getResources().getColor(R.color.color_green));
            helper.setText(R.id.tv_des,"+"+item.getIntegral()+"福豆");
        }



    }


}
