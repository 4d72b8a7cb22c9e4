/*
 * Binds a coupon card that shows the discount amount, type name, title and an expiry line, and
 * passes taps on the card to an optional OnItemButtonClick listener with that coupon. The listener
 * field is read when the tap happens, so setting it after binding works; while it is null, taps
 * are ignored.
 */
package com.valnora.laifucun.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;

import java.util.List;

public class MyCouponCollectionChildListAdapter extends BaseQuickAdapter<MyCouponCollectionListBean.ListChildData, BaseViewHolder> {
    OnItemButtonClick mOnItemButtonClick;

    public MyCouponCollectionChildListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public MyCouponCollectionChildListAdapter(int layoutResId, List<MyCouponCollectionListBean.ListChildData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponCollectionListBean.ListChildData item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_money, item.getReduce_price());
        helper.setText(R.id.tv_des, item.getType_name());
        helper.setText(R.id.tv_title, item.getTitle());
        // The label "有效期至：" ("valid until") is put before the raw expiry string; string
        // concatenation turns a null date into the text "null".
        helper.setText(R.id.tv_time, "有效期至："+item. getExpire_date());
        CardView item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemButtonClick != null){
                    // Only the whole card is tappable; the coupon and the tapped card view are
                    // handed on unchanged.
                    mOnItemButtonClick.onButtonChildClick(item, v);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setOnItemButtonClick(OnItemButtonClick _onItemButtonClick){
        mOnItemButtonClick = _onItemButtonClick;
    }
    public interface OnItemButtonClick{
        public void onButtonChildClick(MyCouponCollectionListBean.ListChildData item, View view);
    }
}
