/*
 * Binds a favorited goods row with its photo, title and currency-prefixed price, and forwards
 * taps, long presses and checkbox changes to an OnItemButtonClick listener. A selection checkbox,
 * restored from each item's select flag, is visible only while edit mode is on; SetEditShow sets
 * that mode.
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
import com.valnora.laifucun.bean.CollectGoodsListBean;

import java.util.List;

public class CollectGoodsListAdapter extends BaseQuickAdapter<CollectGoodsListBean.ListData, BaseViewHolder> {
    OnItemButtonClick mOnItemButtonClick;
    /**
     * Read at each bind, so toggling edit mode shows or hides checkboxes only on rows bound after
     * SetEditShow.
     */
    boolean isEditShow = false;
    public CollectGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CollectGoodsListAdapter(int layoutResId, List<CollectGoodsListBean.ListData> data) {
        super(layoutResId, data);
    }

    public void SetEditShow(boolean isShow){
        isEditShow = isShow;
    }
    @Override
    protected void convert(BaseViewHolder helper, CollectGoodsListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_title,item.getTitle());
        // The price text is the money string resource followed by the mall price.
        helper.setText(R.id.tv_price,mContext.getResources().getString(R.string.money) + item.getMall_price());

        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item,v);
                }
            }
        });

        item_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDelClick(item,v);
                }
                // Returning true consumes the long press.
                return true;
            }
        });



        CheckBox cb_all = helper.getView(R.id.cb_all);
        // The old listener is removed first, so restoring the saved flag on a recycled checkbox
        // does not report a change for another item.
        cb_all.setOnCheckedChangeListener(null);
        cb_all.setChecked(item.isSelect());
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item's select flag is updated only when a listener is registered; with none,
                // a user toggle changes the box but not the item.
                if (mOnItemButtonClick != null){
                    item.setSelect(isChecked);
                    mOnItemButtonClick.onButtonCheckClick(item,buttonView);
                }
            }
        });
        // The checkbox is bound and wired even while hidden, so its state is ready once edit mode
        // turns on.
        if (isEditShow){
            cb_all.setVisibility(View.VISIBLE);
        }else {
            cb_all.setVisibility(View.GONE);
        }
    }


    public interface OnItemButtonClick {
        public void onButtonDelClick(CollectGoodsListBean.ListData item, View view);
        public void onButtonDesClick(CollectGoodsListBean.ListData item, View view);
        public void onButtonCheckClick(CollectGoodsListBean.ListData item, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
