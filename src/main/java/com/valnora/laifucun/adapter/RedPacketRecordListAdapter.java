/*
 * Renders red-packet record rows. Each row's type label comes from its own item, while the
 * description line follows one mode shared by all rows and set through setType.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketRecordListBean;

import java.util.List;

public class RedPacketRecordListAdapter extends BaseQuickAdapter<RedPacketRecordListBean.ListData, BaseViewHolder> {
    /**
     * Adapter-wide mode read on every convert call. Only "1" and "2" write the description line.
     */
    String mType;

    public void setType(String type) {
        this.mType = type;
    }

    public RedPacketRecordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketRecordListAdapter(int layoutResId, @Nullable List<RedPacketRecordListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecordListBean.ListData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_time, item.getAddtime());
        // An item type of "1" labels the row "每日领取"; any other value, including null, gets "消费领取".
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_type, "每日领取");
        } else {
            helper.setText(R.id.tv_type, "消费领取");
        }

        TextView tv_des = helper.getView(R.id.tv_des);
        // Mode "1" shows the fixed "领取红包" text, and mode "2" shows the item amount with a plus
        // sign, e.g. "+0.5". Any other mode leaves tv_des as the recycled view last set it.
        switch (mType) {
            case "1":
                helper.setText(R.id.tv_des, "领取红包");
                tv_des.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
                break;
            case "2":
                helper.setText(R.id.tv_des, "+" + item.getMoney());
                tv_des.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
                break;
        }

    }
}
