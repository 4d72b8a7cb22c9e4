/*
 * Renders withdrawal-amount tiles whose look depends on each item's remaining count and selected
 * flag. Taps are forwarded to a listener registered through setOnItemButtonClick. A tile with a
 * count of zero is greyed and ignores taps. The adapter only reports taps and never changes the
 * selected flag itself.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketVideoQianBaoResponse;

import java.util.List;

public class RedPacketVideoQianBaoListAdapter extends BaseQuickAdapter<RedPacketVideoQianBaoResponse.InfoData, BaseViewHolder> {
    public RedPacketVideoQianBaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketVideoQianBaoListAdapter(int layoutResId, @Nullable List<RedPacketVideoQianBaoResponse.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketVideoQianBaoResponse.InfoData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_money, item.getMoney());
        // The remaining-count line embeds getLevel_count as text, e.g. 2 gives "今日剩余2次".
        helper.setText(R.id.tv_num, "今日剩余" + String.valueOf(item.getLevel_count()) + "次");

        // getLevel_count is parsed as an integer here and again in the click handler, so the
        // tile's look and its tap rule follow the same count.
        int num = Integer.valueOf(item.getLevel_count());
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_money_danwei = helper.getView(R.id.tv_money_danwei);
        TextView tv_num = helper.getView(R.id.tv_num);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);

        // Both text colours are reset to grey first on every bind. Only the selected branch turns
        // them green, so without this a recycled view would keep green from an earlier row.
        tv_money.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        tv_money_danwei.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));

        // A count of 0 hides the count line and greys the tile whatever its selection. A positive
        // count shows the line, and a negative count hides it but still uses the selected or white
        // background. For example, count 3 with the item selected gives the selected background
        // and green text.
        if (num == 0) {
            tv_num.setVisibility(View.INVISIBLE);
            ll_bg.setBackgroundResource(R.drawable.bg_circle_shape_grey_10);
        } else {
            if (num > 0) {
                tv_num.setVisibility(View.VISIBLE);
            } else {
                tv_num.setVisibility(View.INVISIBLE);
            }

            if (item.isSelect()) {
                ll_bg.setBackgroundResource(R.drawable.icon_hongbao_video_tixian_select);
                tv_money.setTextColor(mContext.getResources().getColor(R.color.color_green));
                tv_money_danwei.setTextColor(mContext.getResources().getColor(R.color.color_green));
            } else {
                ll_bg.setBackgroundResource(R.drawable.bg_circle_shape_white_10);
            }
        }

        RelativeLayout rl_body = helper.getView(R.id.rl_body);
        rl_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-zero count reaches the listener. When no listener is set, the tap
                // does nothing.
                int tt = Integer.valueOf(item.getLevel_count());
                if (tt != 0) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickDes(item, view);
                    }
                }
            }
        });
    }

    /**
     * Listener supplied by the caller; it stays null until setOnItemButtonClick is called.
     */
    OnItemButtonClick mOnItemButtonClick;

    //声明自定义的接口
    public interface OnItemButtonClick{
        void onButtonClickDes(RedPacketVideoQianBaoResponse.InfoData item, View view);
    }

    //定义方法并传给外面的使用者
    public void setOnItemButtonClick(OnItemButtonClick buttonClick){
        this.mOnItemButtonClick = buttonClick;
    }
}
