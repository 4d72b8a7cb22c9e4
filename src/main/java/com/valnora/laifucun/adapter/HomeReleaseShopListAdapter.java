/*
 * Binds each PreferredStoreBean.ListData product to a row with photo, title, mall price and a
 * toggle button. The button's label and background reflect is_select on the item. A tap flips both
 * the view and the item's flag, so a rebind after scrolling shows the same state.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.PreferredStoreBean;

import java.util.List;

public class HomeReleaseShopListAdapter extends BaseQuickAdapter<PreferredStoreBean.ListData, BaseViewHolder> {


    public HomeReleaseShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeReleaseShopListAdapter(int layoutResId, @Nullable List<PreferredStoreBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredStoreBean.ListData item) {
        final int adapterPosition = helper.getAdapterPosition();
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_title, item.getTitle());

        // mall_price is shown as given, with no currency prefix.
        helper.setText(R.id.tv_price_mall, item.getMall_price());

        TextView tv_add = helper.getView(R.id.tv_add);
        // A selected item shows the grey "取消关联" button, and an unselected item shows the yellow
        // "关联产品" button.
        if (item.isIs_select()) {
            tv_add.setText("取消关联");
            tv_add.setBackgroundResource(R.drawable.bg_circle_shape_grey);
        } else {
            tv_add.setText("关联产品");
            tv_add.setBackgroundResource(R.drawable.bg_circle_shape_yellow3);
        }
        // The listener is replaced on each bind and captures this item and tv_add, so a tap on a
        // recycled row acts only on the item currently bound to it.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is switched to the opposite of the current flag before the flag is
                // flipped. The order matters because both steps read isIs_select.
                if (item.isIs_select()) {
                    tv_add.setText("关联产品");
                    tv_add.setBackgroundResource(R.drawable.bg_circle_shape_yellow3);
                } else {
                    tv_add.setText("取消关联");
                    tv_add.setBackgroundResource(R.drawable.bg_circle_shape_grey);
                }
                // Storing the new state on the item itself is what makes later binds of this row
                // show the toggled label.
                item.setIs_select(!item.isIs_select());
            }
        });
    }
}
