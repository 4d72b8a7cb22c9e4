package com.valnora.laifucun.widget.recyclerview;

/**
 * Click on a row of a CommonRecycleAdapter, by its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
