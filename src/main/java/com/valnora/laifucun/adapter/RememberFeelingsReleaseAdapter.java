/*
 * Binds each category item's name into one text view and styles it as selected (blue background
 * and text) or not (gray) from the item's own isSelect flag. Taps on that text view are passed,
 * with the item, to a listener set through setOnItemButtonClick. The adapter keeps no selection
 * state of its own, so a changed isSelect flag only shows once that row is bound again.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;

import java.util.List;

public class RememberFeelingsReleaseAdapter extends BaseQuickAdapter<RememberFeelingReleaseTypeBean.ListBean, BaseViewHolder> {
    public RememberFeelingsReleaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RememberFeelingsReleaseAdapter(int layoutResId, List<RememberFeelingReleaseTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RememberFeelingReleaseTypeBean.ListBean item) {
        int position = helper.getAdapterPosition();

        TextView tv_body = (TextView) helper.getView(R.id.tv_body);
        helper.setText(R.id.tv_body, item.getCate_name());

        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of the item it showed before.
        if(item.isSelect){
            tv_body.setBackgroundResource(R.drawable.bg_circle_shape_blue_blue_line);
            tv_body.setTextColor(mContext.getResources().getColor(R.color.color_blue));
        }else{
            tv_body.setBackgroundResource(R.color.color_line);
            tv_body.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }

        tv_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item,view);
                }
            }
        });
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonDesClick(RememberFeelingReleaseTypeBean.ListBean item, View view);
    }

}
