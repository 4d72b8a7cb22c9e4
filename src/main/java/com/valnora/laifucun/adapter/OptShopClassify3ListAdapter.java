/*
 * Renders third-level shop categories as cells with a name and a Glide-loaded picture, and reports
 * a tap on the cell body to the single registered OnItemButtonClick.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;

import java.util.List;

public class OptShopClassify3ListAdapter extends BaseQuickAdapter<OptShopClassify2ListBean.CateListData, BaseViewHolder> {

    public OptShopClassify3ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopClassify3ListAdapter(int layoutResId, List<OptShopClassify2ListBean.CateListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptShopClassify2ListBean.CateListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_body, item.getCate_name());
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_header));

        LinearLayout item_body = helper.getView(R.id.item_body);
        // Each bind replaces the old listener with a new one that captures this bind's item, so a
        // recycled cell always reports the category it currently shows, together with the tapped
        // view.
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at tap time, so the listener may be set after binding; with no
                // listener set, the tap does nothing.
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item,v);
                }
            }
        });
    }
    OnItemButtonClick mOnItemButtonClick;
    public interface OnItemButtonClick{
        void onButtonDesClick(OptShopClassify2ListBean.CateListData item, View v);
    }
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
