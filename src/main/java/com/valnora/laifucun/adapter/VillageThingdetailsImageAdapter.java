/*
 * Shows a list of image strings, one per row, loading each with Glide into the row's iv_image
 * through the project's CommonRecycleAdapter.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.widget.recyclerview.CommonRecycleAdapter;
import com.valnora.laifucun.widget.recyclerview.CommonViewHolder;

import java.util.List;

public class VillageThingdetailsImageAdapter extends CommonRecycleAdapter<String>{

    /**
     * Keeps the constructor's context for Glide calls in convert.
     */
    private Context mContext;
    public VillageThingdetailsImageAdapter(Context context, List<String> imageFolders, int layoutId) {
        super(context, imageFolders, layoutId);
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, String imageFolder, int potion) {

        ImageView iv_image = holder.getView(R.id.iv_image);
        Glide.with(mContext).load(imageFolder).into(iv_image);
    }
}
