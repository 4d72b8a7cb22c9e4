/*
 * Binds product entries to card rows with an image, a title and a price line. The adapter-wide
 * isShowShare flag switches each card between a share layout, which shows the price with the
 * earning amount beside it, and a buy layout, which shows only the price. A tap on a card reaches
 * onButtonClickDes and a long press reaches onButtonClickDel on the host-set listener. Both
 * handlers are created on every bind and capture that row's entry.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.PreferredStoreBean;

import java.util.List;

public class PreferredStoreListAdapter extends BaseQuickAdapter<PreferredStoreBean.ListData, BaseViewHolder> {


    public PreferredStoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PreferredStoreListAdapter(int layoutResId, @Nullable List<PreferredStoreBean.ListData> data) {
        super(layoutResId, data);
    }

    //是否展示的分享，false展示的购买
    private boolean isShowShare = true;

    /**
     * Only rows bound after this call use the new mode, so rows already on screen switch only once
     * they are bound again.
     */
    public void setShareShow(boolean isShow) {
        isShowShare = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreferredStoreBean.ListData item) {

        int position = helper.getAdapterPosition();
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        Glide.with(mContext).load(item.getPhoto()).into(iv_bg);
        helper.setText(R.id.tv_title, item.getTitle());
        // For example, with a price of 9.9 and an earning of 1.2, share mode shows ￥9.9 /  and a
        // visible 赚1.2. Buy mode shows ￥9.9 and hides the earning view.
        if (isShowShare) {
            helper.setText(R.id.tv_share, "分享");
            helper.setText(R.id.tv_price, "￥" + item.getMall_price() + " / ");
            helper.setText(R.id.tv_zhuan, "赚" + item.getFen_price());
            helper.setVisible(R.id.tv_zhuan, true);
        } else {
            helper.setText(R.id.tv_share, "立即购买");
            helper.setText(R.id.tv_price, "￥" + item.getMall_price());
            helper.setText(R.id.tv_zhuan, "赚" + item.getFen_price());
            // The earning text is still set while hidden, so every bind writes all three views no
            // matter which mode was active before.
            helper.setVisible(R.id.tv_zhuan, false);
        }


        // The layout must declare item_body as a CardView, or this cast throws during binding.
        CardView item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check runs at tap time, so a listener set after binding still works,
                // and without one the tap is ignored.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDes(item, view);
                }
            }
        });
        // Returning true consumes the long press, so on release Android does not also run the
        // tap listener and onButtonClickDes does not follow onButtonClickDel.
        item_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDel(item, v);
                }
                return true;
            }
        });

    }

    /**
     * Shared by every row; set through setOnItemButtonClick and read only inside the click and
     * long-press handlers.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    /**
     * Host-side callbacks. Each receives the product entry bound to the row and the view that was
     * tapped or long-pressed.
     */
    public interface OnItemButtonClick {
        void onButtonClickDes(PreferredStoreBean.ListData item, View view);

        void onButtonClickShare(PreferredStoreBean.ListData item, View view);

        void onButtonClickDel(PreferredStoreBean.ListData item, View view);

    }

}
