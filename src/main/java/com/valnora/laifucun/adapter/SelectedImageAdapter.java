package com.valnora.laifucun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.widget.recyclerview.CommonRecycleAdapter;
import com.valnora.laifucun.widget.recyclerview.CommonViewHolder;

import java.util.List;

/**
 * The grid of images picked for a release. An Image without a path is the "add" cell that the
 * screens keep at the end while more may be picked. In cover mode (setSelectFm) the first image
 * is marked as the cover, and while no cover is chosen yet (setSelectFmFrist) the add cell asks
 * for one. setSelectNum caps how many cells are shown.
 */
public class SelectedImageAdapter extends CommonRecycleAdapter<Image> {
    private Context mContext;
    private boolean selectFm = false;
    private boolean selectFmFrist = false;
    private int selectNum = Integer.MAX_VALUE;

    public SelectedImageAdapter(Context context, List<Image> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    /** Replaces the list and redraws every cell. */
    public void setData(List<Image> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSelectFm(boolean selectFm) {
        this.selectFm = selectFm;
        notifyDataSetChanged();
    }

    public void setSelectFmFrist(boolean selectFmFrist) {
        this.selectFmFrist = selectFmFrist;
        notifyDataSetChanged();
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), selectNum);
    }

    @Override
    protected void convert(CommonViewHolder holder, Image item, int position) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_add = holder.getView(R.id.tv_add);
        TextView tv_fm = holder.getView(R.id.tv_fm);
        if (TextUtils.isEmpty(item.getPath())) {
            // The add cell.
            Glide.with(mContext).clear(iv_image);
            iv_image.setImageDrawable(null);
            tv_add.setVisibility(View.VISIBLE);
            tv_add.setText(selectFm && selectFmFrist ? "选择封面" : "添加图片");
            tv_fm.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(item.getPath()).into(iv_image);
            tv_add.setVisibility(View.GONE);
            tv_fm.setVisibility(selectFm && position == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
