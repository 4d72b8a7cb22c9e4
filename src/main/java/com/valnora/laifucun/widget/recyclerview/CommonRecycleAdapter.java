/*
 * Generic row adapter. onCreateViewHolder inflates mLayoutId into a CommonViewHolder without
 * attaching it, and onBindViewHolder passes the row's item and position to the subclass's convert
 * and then sets the click listener. mData holds the caller's list itself, and after changing it
 * the caller must notify the adapter.
 */
package com.valnora.laifucun.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list, every row inflated from one layout. Subclasses bind a row
 * in convert; a tap on a row goes to the item click listener with its position.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private final LayoutInflater mInflater;
    private final int mLayoutId;
    protected List<T> mData;
    private OnItemClickListener mItemClickListener;

    public CommonRecycleAdapter(Context context, List<T> data, int layoutId) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
        // Each bind sets a new listener in place of the one from the row's previous item. The
        // listener reads the field only when tapped, so setItemClickListener can come later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // getAdapterPosition rather than the bound position, so a row that moved since
                    // its bind reports where it is now. It can be NO_POSITION (-1) while the row
                    // is being removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
