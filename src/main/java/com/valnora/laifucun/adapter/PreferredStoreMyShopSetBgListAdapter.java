/*
 * Paints each colour string from the list as the background of a swatch cell.
 */
package com.valnora.laifucun.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;

import java.util.List;

/**
 * Swatches of the shop background colours; each item is a colour like "#2763a2" painted on
 * iv_bg.
 */
public class PreferredStoreMyShopSetBgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PreferredStoreMyShopSetBgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PreferredStoreMyShopSetBgListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // item must be a colour such as "#2763a2", which gives the opaque colour 0xFF2763A2.
        helper.getView(R.id.iv_bg).setBackgroundColor(Color.parseColor(item));
    }
}
