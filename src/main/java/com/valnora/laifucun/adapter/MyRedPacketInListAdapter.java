/*
 * Renders each received red-packet post as a row with its time, type, text, a region label,
 * comment and like counts and an image loaded through Glide.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyRedPackInListBean;

import java.util.List;

public class MyRedPacketInListAdapter extends BaseQuickAdapter<MyRedPackInListBean.ListData, BaseViewHolder> {

    public MyRedPacketInListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyRedPacketInListAdapter(int layoutResId, List<MyRedPackInListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPackInListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_status,item.getType());
        helper.setText(R.id.tv_content,item.getDetails());
        // quyu "1" shows 全国 (nationwide); any other value, null included, shows 本地 (local). Both
        // branches write tv_adds, so a recycled row is always overwritten.
        if("1".equals(item.getQuyu())){
            helper.setText(R.id.tv_adds,"全国");
        }else{
            helper.setText(R.id.tv_adds,"本地");
        }
        // The counts are set as strings directly; this list reads the comment count from
        // hui_count, while the sent-packet list reads ping_num.
        helper.setText(R.id.tv_comment_num,item.getHui_count());
        helper.setText(R.id.tv_praise_num,item.getZan_num());

        Glide.with(mContext).load(item.getImg()).into((ImageView)helper.getView(R.id.iv_body));

    }
}
