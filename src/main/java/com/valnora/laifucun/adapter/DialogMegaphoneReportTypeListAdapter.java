/*
 * Binds report categories, each row holding its own RecyclerView of sub types. Every bind builds a
 * fresh child adapter, connects its tap callback to this adapter's listener, and fills it with the
 * category's sub list. A tap on any sub type therefore reaches the single listener set on the
 * outer adapter.
 */
package com.valnora.laifucun.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;

import java.util.List;

public class DialogMegaphoneReportTypeListAdapter extends BaseQuickAdapter<MegaphoneReportTypeListBean.ListData, BaseViewHolder> {
    public DialogMegaphoneReportTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public DialogMegaphoneReportTypeListAdapter(int layoutResId, List<MegaphoneReportTypeListBean.ListData> data ) {
        super(layoutResId, data);
    }
    /**
     * Overwritten on every bind, so it refers only to the child adapter of the row bound most
     * recently.
     */
    DialogMegaphoneReportTypeList2Adapter adapter;
    @Override
    protected void convert(final BaseViewHolder helper, MegaphoneReportTypeListBean.ListData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_title, item.getCate_name());

        // each category shows its sub types in a nested list
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and child adapter are made on each bind, replacing any that a
        // recycled row carried.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new DialogMegaphoneReportTypeList2Adapter(R.layout.dialog_megaphone_report_type_list2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemButtonClick(new DialogMegaphoneReportTypeList2Adapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(MegaphoneReportTypeListBean.List2Data bean) {
                // The outer listener is read when a sub type is tapped, so it may be set after the
                // rows have bound.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(bean);
                }
            }
        });
        // The data is loaded after the callback is connected, so each sub-type row binds with
        // forwarding already in place.
        adapter.setNewData(item.getList());
    }
    public interface OnItemButtonClick {
        void onButtonDesClick(MegaphoneReportTypeListBean.List2Data bean);
    }
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
