/*
 * Binds convenience phone entries with a title, contact name, number and details, plus a call
 * button and a delete button on each row. Both buttons pass the row's bean and the tapped view to
 * the listener set through setOnItemButtonClick. The delete button is shown only when setIsStation
 * was given "1".
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ConvenientTelListBean;

import java.util.List;

public class ConvenientTelListAdapter extends BaseQuickAdapter<ConvenientTelListBean.ListData, BaseViewHolder> {
    public void setIsStation(String isTrue){
        is_station = isTrue;
    }
    public ConvenientTelListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public ConvenientTelListAdapter(int layoutResId, List<ConvenientTelListBean.ListData> data ) {
        super(layoutResId, data);
    }
    /**
     * Null until setIsStation is called, so the delete button is hidden by default. Any value
     * other than "1" also hides it.
     */
    String is_station;
    @Override
    protected void convert(BaseViewHolder helper, final ConvenientTelListBean.ListData item) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tel, item.getMobile());
        helper.setText(R.id.tv_content, item.getDetails());

        TextView btn1 = helper.getView(R.id.tv_tel_btn);
        // Listeners are attached again on each bind so they capture the current item. The listener
        // field is read at tap time, so while it is null, taps do nothing.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonTelClick(item, view);
                }
            }
        });

        TextView tv_del_btn = helper.getView(R.id.tv_del_btn);
        tv_del_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDelClick(item, view);
                }
            }
        });
        // only stations may delete entries
        if ("1".equals(is_station)) {
            // Visibility is set on both branches because rows are recycled, and a reused row may
            // carry the other state.
            helper.setVisible(R.id.tv_del_btn, true);
        } else {
            helper.setVisible(R.id.tv_del_btn, false);
        }
    }
    public interface OnItemButtonClick {
        void onButtonTelClick(ConvenientTelListBean.ListData bean, View v);
        void onButtonDelClick(ConvenientTelListBean.ListData bean, View v);
    }
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
