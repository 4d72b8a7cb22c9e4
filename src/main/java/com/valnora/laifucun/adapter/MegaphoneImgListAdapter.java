/*
 * Binds each image URL to a grid cell by loading it with Glide into iv_image.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;

import java.util.List;

/**
 * Cells of a post's image grid; each item is an image URL loaded into iv_image.
 */
public class MegaphoneImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MegaphoneImgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MegaphoneImgListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide loads in the background; when a cell is reused, the new request replaces the
        // earlier one on that view.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
