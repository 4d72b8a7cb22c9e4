/*
 * Shows each image path or URL string in the iv_image view of its row, loaded by Glide. It is
 * built on CommonRecycleAdapter, which supplies the holder and calls convert for each item.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.widget.recyclerview.CommonRecycleAdapter;
import com.valnora.laifucun.widget.recyclerview.CommonViewHolder;

import java.util.List;

public class HomePagePostImageAdapter extends CommonRecycleAdapter<String> {

    /**
     * A copy of the constructor's context is kept here so that convert can pass it to Glide.with.
     */
    private Context mContext;

    public HomePagePostImageAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }


    @Override
    protected void convert(CommonViewHolder holder, String item, int potion) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        Glide.with(mContext)
                .load(item)
                .into(iv_image);
    }

}
