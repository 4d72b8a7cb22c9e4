/*
 * Binds a contribution history row, putting the item's title in the time view and choosing a badge
 * image from the adapter-wide type string.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ContributionHistoryListBean;

import java.util.List;

public class ContributionHistoryListAdapter extends BaseQuickAdapter<ContributionHistoryListBean.ListData, BaseViewHolder> {
    /**
     * Type "1" shows the top 100 image and "2" the top 10 image, while any other value leaves the
     * recycled image unchanged; setType affects only rows bound afterwards.
     */
    String mType = "1";
    public ContributionHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ContributionHistoryListAdapter(int layoutResId, List<ContributionHistoryListBean.ListData> data) {
        super(layoutResId, data);
    }
    public void setType(String type){
        mType = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, ContributionHistoryListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();

        helper.setText(R.id.tv_time,item.getTitle());

        ImageView iv_img = helper.getView(R.id.iv_img);
        if (mType.equals("1")){
            iv_img.setImageResource(R.drawable.icon_top100);
        }else if (mType.equals("2")){
            iv_img.setImageResource(R.drawable.icon_top10);
        }
    }
}
