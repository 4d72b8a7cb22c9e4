/*
 * Binds a community group goods row (photo, title and mall price) whose look and actions depend on
 * a mode value set through setTyep. In mode 1 the row shows one type icon, the bottom bar and the
 * service percentage, and tapping the icon reports an add; in any other mode it shows the other
 * icon and hides the bar. A tap on the row body always reports a detail request.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;

import java.util.List;

public class CommunityGroupApplicantEntityListAdapter extends BaseQuickAdapter<CommunityGroupApplicantEntityListBean.ListData, BaseViewHolder> {
    OnItemButtonClick mOnItemButtonClick;
    /**
     * Defaults to 1. The click listeners read it when an event happens rather than at bind time,
     * so changing it without rebinding changes what taps do while the icons stay as they were
     * bound.
     */
    private int mType = 1;

    public CommunityGroupApplicantEntityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommunityGroupApplicantEntityListAdapter(int layoutResId, List<CommunityGroupApplicantEntityListBean.ListData> data) {
        super(layoutResId, data);
    }
    public void setTyep(int type){
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityGroupApplicantEntityListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_price_mall,item.getMall_price());

        ImageView iv_type = helper.getView(R.id.iv_type);
        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        TextView tv_get_price = helper.getView(R.id.tv_get_price);

        if (mType == 1){
            iv_type.setImageResource(R.drawable.icon_community_2);
            ll_bottom.setVisibility(View.VISIBLE);
            // tv_get_price is written only in mode 1; in other modes it stays hidden along with
            // the bottom bar.
            tv_get_price.setText(item.getService_bfb());
        }else {
            iv_type.setImageResource(R.drawable.icon_community_1);
            ll_bottom.setVisibility(View.GONE);
        }
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In any mode other than 1 or 2, tapping the icon does nothing.
                if (mType == 1){
                    if (mOnItemButtonClick != null){
                        mOnItemButtonClick.onButtonAddClick(item,view);
                    }
                }else if (mType == 2){
                    if (mOnItemButtonClick != null){
                        mOnItemButtonClick.onButtonDesClick(item,view);
                    }
                }

            }
        });


        // item
        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item,view);
                }
            }
        });

        // item
        item_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Delete on long press is offered only in type 2. In other types, returning false
                // leaves the event unconsumed.
                if (mType == 2){
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonDelClick(item, v);
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Callbacks: add comes from the icon in mode 1, detail from the row body or from the icon in
     * mode 2, and delete from a long press in mode 2.
     */
    public interface OnItemButtonClick {
        public void onButtonAddClick(CommunityGroupApplicantEntityListBean.ListData item, View view);
        public void onButtonDesClick(CommunityGroupApplicantEntityListBean.ListData item, View view);
        public void onButtonDelClick(CommunityGroupApplicantEntityListBean.ListData item, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
