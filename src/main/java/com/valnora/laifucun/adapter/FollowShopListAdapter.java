/*
 * Binds followed-shop rows in a BaseQuickAdapter list. Each bind loads the shop logo with Glide,
 * fills in the shop name and follower count, and wires the row and its checkbox to one
 * OnItemButtonClick set by the host. A tap reports the item through onButtonDesClick and a long
 * press through onButtonDelClick. A checkbox change writes the new state into the item before
 * calling onButtonCheckClick. SetEditShow only stores the flag, so rows already on screen show or
 * hide the checkbox only when they are bound again.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.FollowShopListBean;

import java.util.List;

public class FollowShopListAdapter extends BaseQuickAdapter<FollowShopListBean.ListData, BaseViewHolder> {

    /**
     * Null until setOnItemButtonClick is called. Every handler checks it when tapped, so rows
     * bound earlier pick up a listener set later.
     */
    OnItemButtonClick mOnItemButtonClick;
    /**
     * Read only inside convert, so a change applies to each row at its next bind.
     */
    boolean isEditShow = false;

    public FollowShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FollowShopListAdapter(int layoutResId, List<FollowShopListBean.ListData> data) {
        super(layoutResId, data);
    }

    public void SetEditShow(boolean isEditShow){
        this.isEditShow = isEditShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowShopListBean.ListData item) {
        helper.getAdapterPosition();

        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title,item.getShop_name());
        // The follower count is followed by the label "人关注", so a count of 12 gives "12人关注".
        helper.setText(R.id.tv_guanzhu,item.getFavorites_count()+"人关注");

        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item, v);
                }
            }
        });

        item_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDelClick(item, v);
                }
                // Returning true consumes the long press, so on release the row's click
                // listener does not run after onButtonDelClick.
                return true;
            }
        });

        final CheckBox cb_all = helper.getView(R.id.cb_all);
        // Detach the listener of a recycled row so it does not fire for the previous item
        cb_all.setOnCheckedChangeListener(null);
        cb_all.setChecked(item.isSelect());
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnItemButtonClick != null) {
                    // The item's select flag is written only when a listener is set. With no
                    // listener the box toggles on screen while the bean keeps its old value, and
                    // the next bind shows that old value again.
                    item.setSelect(isChecked);
                    mOnItemButtonClick.onButtonCheckClick(item, buttonView);
                }
            }
        });
        // Visibility is set on every bind, so each recycled row follows the current isEditShow.
        if(isEditShow){
            cb_all.setVisibility(View.VISIBLE);
        }else{
            cb_all.setVisibility(View.GONE);
        }
    }

    /**
     * Each callback gets the bound bean and the view that fired: the row body for Des and Del, and
     * the checkbox for Check.
     */
    public interface OnItemButtonClick{
        void onButtonDesClick(FollowShopListBean.ListData item,View view);
        void onButtonCheckClick(FollowShopListBean.ListData item,View view);
        void onButtonDelClick(FollowShopListBean.ListData item,View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick){
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
