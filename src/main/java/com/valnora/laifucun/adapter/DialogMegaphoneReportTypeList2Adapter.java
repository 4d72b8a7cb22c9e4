/*
 * Binds one sub-type row of a report list by showing its name. When the title is tapped, the row's
 * bean goes to the listener set through setOnItemButtonClick. The outer report category adapter
 * creates one of these for each category row.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;

import java.util.List;

public class DialogMegaphoneReportTypeList2Adapter extends BaseQuickAdapter<MegaphoneReportTypeListBean.List2Data, BaseViewHolder> {
    public DialogMegaphoneReportTypeList2Adapter(int layoutResId) {
        super(layoutResId);
    }
    public DialogMegaphoneReportTypeList2Adapter(int layoutResId, List<MegaphoneReportTypeListBean.List2Data> data ) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final MegaphoneReportTypeListBean.List2Data item) {
        helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getCate_name());

        // Only the title view takes taps, not the whole row. The listener is read at tap time, so
        // while it is null, a tap does nothing.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item);
                }
            }
        });
    }
    public interface OnItemButtonClick {
        void onButtonDesClick(MegaphoneReportTypeListBean.List2Data bean);
    }
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
