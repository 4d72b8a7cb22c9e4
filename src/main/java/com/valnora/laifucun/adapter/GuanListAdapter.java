/*
 * Binds user rows that show a face image in civ_header, the nickname, the creation time and an
 * iv_guan icon picked from is_guan. Two taps go to an optional OnItemButtonClick: the icon reports
 * onButtonClickGuan and the row body reports onButtonClickHeader, each passing only the bound
 * item. The adapter never changes is_guan itself, so the icon changes only when the host updates
 * the item and the row is bound again.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GuanListBean;

import java.util.List;

public class GuanListAdapter extends BaseQuickAdapter<GuanListBean.ListData, BaseViewHolder> {

    OnItemButtonClick mOnItemButtonClick;

    public GuanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GuanListAdapter(int layoutResId, List<GuanListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuanListBean.ListData item) {
        helper.getAdapterPosition();
        Glide.with(mContext).load(item.getFace()).into((ImageView)helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());

        ImageView iv_guan = helper.getView(R.id.iv_guan);
        // Only the exact string "1" picks icon_image_text_10. Null, "0" or any other value picks
        // icon_image_text_9. One of the two is set on every bind, so a recycled row never keeps
        // the previous item's icon.
        if("1".equals(item.getIs_guan())){
            iv_guan.setImageResource(R.drawable.icon_image_text_10);
        }else{
            iv_guan.setImageResource(R.drawable.icon_image_text_9);
        }
        iv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickGuan(item);
                }
            }
        });

        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickHeader(item);
                }
            }
        });
    }

    public interface OnItemButtonClick{
        void onButtonClickGuan(GuanListBean.ListData item);
        void onButtonClickHeader(GuanListBean.ListData item);
    }

    /**
     * Replaces the listener for rows already bound as well, because their click handlers read the
     * field when tapped.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick){
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
