/*
 * Binds each HomeReleaseConversationListBean.ListData topic to a row with its name, a use-count
 * label and a hot tag that shows only when is_hot is "1".
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;

import java.util.List;

public class HomeReleaseConversationListAdapter extends BaseQuickAdapter<HomeReleaseConversationListBean.ListData, BaseViewHolder> {


    public HomeReleaseConversationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeReleaseConversationListAdapter(int layoutResId, @Nullable List<HomeReleaseConversationListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeReleaseConversationListBean.ListData item) {
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_1, item.getName());

            // use_count is joined to the suffix "次使用", so 12 shows "12次使用".
            helper.setText(R.id.tv_2, item.getUse_count() + "次使用");
        TextView tv_hot=helper.getView(R.id.tv_hot);
        // The tag is hidden for any value but "1" and re-shown for "1", so recycled rows stay
        // correct.
        if("1".equals(item.getIs_hot())){
            tv_hot.setVisibility(View.VISIBLE);
        }else{
            tv_hot.setVisibility(View.GONE);
        }


    }
}
