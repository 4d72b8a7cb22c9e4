/*
 * Renders each sent red-packet post as a row: time, type, text, a region label derived from quyu,
 * an image via Glide and comment and like counts.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyRedPackOutListBean;

import java.util.List;

public class MyRedPacketOutListAdapter extends BaseQuickAdapter<MyRedPackOutListBean.ListData, BaseViewHolder> {

    public MyRedPacketOutListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyRedPacketOutListAdapter(int layoutResId, List<MyRedPackOutListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPackOutListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_status,item.getType());
        helper.setText(R.id.tv_content,item.getDetails());
        // Only quyu equal to "1" yields 全国 (nationwide); anything else, including null, yields 本地
        // (local), and both branches overwrite recycled text.
        if("1".equals(item.getQuyu())){
            helper.setText(R.id.tv_adds,"全国");
        }else{
            helper.setText(R.id.tv_adds,"本地");
        }
        Glide.with(mContext).load(item.getImg()).into((ImageView)helper.getView(R.id.iv_body));
        // The comment count comes from ping_num here, unlike the received list, which reads
        // hui_count; both counts are passed as strings.
        helper.setText(R.id.tv_comment_num,item.getPing_num());
        helper.setText(R.id.tv_praise_num,item.getZan_num());
    }


}
