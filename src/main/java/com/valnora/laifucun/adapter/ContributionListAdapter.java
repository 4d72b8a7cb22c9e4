/*
 * Binds ranked contributor rows. Each row gets a rank number and a colour for that rank, an avatar
 * loaded with Glide, a nickname, and a value chosen by mType. Call setHis before the rows bind,
 * because it decides whether ranks start at 1 or at 4. Taps on a row body go to the listener set
 * through setOnItemButtonClick. That listener is read when the tap happens, so it may be set after
 * binding.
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
import com.valnora.laifucun.bean.ContributionListBean;

import java.util.List;

public class ContributionListAdapter extends BaseQuickAdapter<ContributionListBean.ListData, BaseViewHolder> {
    /**
     * Chooses which bean field fills tv_des. "3" and "4" show getGx and "1" shows getContr. Any
     * other value, null included, leaves tv_des untouched.
     */
    private String mType;
    /**
     * False by default, so ranks start at 4 unless setHis(true) is called.
     */
    private boolean isHis = false;

    public ContributionListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public ContributionListAdapter(int layoutResId, List<ContributionListBean.ListData> data ) {
        super(layoutResId, data);
    }
    public void setType(String type) {
        mType = type;
    }
    public void setHis(boolean type) {
        isHis = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, final ContributionListBean.ListData item) {
        // The rank shown is derived from this position, not from any field of the item.
        int position = helper.getAdapterPosition();
        TextView tv_id = helper.getView(R.id.tv_id);
        int pos ;
        // the history list ranks from 1, the other list continues after the top three
        if (isHis) {
            // Example: position 0 shows 1 in the first colour, and position 3 shows 4 in white.
            pos = position + 1;
            if (pos == 1) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
            } else if (pos == 2) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
            } else if (pos == 3) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            } else {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_white));
            }
        } else {
            // Example: position 0 shows 4 in the same first colour that the history list gives to
            // rank 1. Position 2 shows 6 in blue, and position 3 shows 7 in white.
            pos = position + 4;
            if (pos == 4) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
            } else if (pos == 5) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
            } else if (pos == 6) {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            } else {
                tv_id.setTextColor(mContext.getResources().getColor(R.color.color_white));
            }
        }
        helper.setText(R.id.tv_id, String.valueOf(pos));
        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name, item.getNickname());
        if ("3".equals(mType)) {
            helper.setText(R.id.tv_des,item.getGx());
        } else if ("4".equals(mType)) {
            helper.setText(R.id.tv_des,item.getGx());
        }   else if ("1".equals(mType)) {
            helper.setText(R.id.tv_des,item.getContr());
        }
        LinearLayout item_body = helper.getView(R.id.item_body);
        // A new listener is attached on each bind so it captures this row's item.
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item,v);
                }
            }

        });
    }
    /**
     * Host callbacks. A row-body tap arrives through onButtonDesClick with the tapped bean and
     * view.
     */
    public interface OnItemButtonClick {
        void onButtonDesClick(ContributionListBean.ListData bean, View v);
        void onButtonGuanClick(ContributionListBean.ListData bean, View v);
    }
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
