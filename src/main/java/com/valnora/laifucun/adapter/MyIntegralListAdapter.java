/*
 * Shows each points task as a row with its title, content, points per completion, points limit and
 * a status icon chosen from its is_end flag.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyIntegralListBean;

import java.util.List;

public class MyIntegralListAdapter extends BaseQuickAdapter<MyIntegralListBean.ListData, BaseViewHolder> {

    public MyIntegralListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyIntegralListAdapter(int layoutResId, List<MyIntegralListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_des,item.getContent());
        // For example, integral "5" and int_limit "50" render as "积分+5" and "可得50积分".
        helper.setText(R.id.tv_integral,"积分+"+item.getIntegral());
        helper.setText(R.id.tv_get_integral,"可得"+ item.getInt_limit() +"积分");

        ImageView iv_do = helper.getView(R.id.iv_do);
        // Only the exact string "1" selects icon_my_integral_2; every other value, null included,
        // shows icon_my_integral_1. Both branches set the image so a recycled row never keeps the
        // old icon.
        if("1".equals(item.getIs_end())){
            iv_do.setImageResource(R.drawable.icon_my_integral_2);
        }else{
            iv_do.setImageResource(R.drawable.icon_my_integral_1);
        }


    }


}
