/*
 * Lists operation-centre areas by name with an application status label whose text and colour
 * depend on shen_status.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;

import java.util.List;

public class OperationCenterQueryListAdapter extends BaseQuickAdapter<OperationCenterQueryListBean.ListData, BaseViewHolder> {

    public OperationCenterQueryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OperationCenterQueryListAdapter(int layoutResId, List<OperationCenterQueryListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationCenterQueryListBean.ListData item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_name,item.getArea_name());
        TextView tv_status =  helper.getView(R.id.tv_status);

        // Status "1" is 已申请 (applied) in gray, "2" is 申请中 (in progress) in yellow and "3" is 可申请
        // (available) in green. Any other value, null included, leaves tv_status untouched, so a
        // recycled row keeps the previous area's label and colour.
        if("1".equals(item.getShen_status())){
            tv_status.setText("已申请");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
        }else if("2".equals(item.getShen_status())){
            tv_status.setText("申请中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
        }else if("3".equals(item.getShen_status())){
            tv_status.setText("可申请");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_green));
        }

    }


}
