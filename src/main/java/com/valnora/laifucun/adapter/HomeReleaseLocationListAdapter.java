/*
 * Lists PoiItem places in a row with the place's title and a one-line address.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;

import java.util.List;

public class HomeReleaseLocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public HomeReleaseLocationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeReleaseLocationListAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_1, item.getTitle());
        // The address joins city, district (adName), business area and snippet with no separators,
        // so the four parts run together in that order.
        helper.setText(R.id.tv_2, item.getCityName() + item.getAdName() + item.getBusinessArea() + item.getSnippet());

    }
}
