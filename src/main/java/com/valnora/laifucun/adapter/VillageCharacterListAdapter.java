/*
 * Binds megaphone-post entries into a compact row: avatar, nickname, details text, comment count,
 * and one cover image taken from the first photo. A count label such as "3图" sits next to the
 * cover. The image block is hidden when the photo list is null or empty.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneListBean;

import java.util.List;

public class VillageCharacterListAdapter extends BaseQuickAdapter<MegaphoneListBean.InfoData, BaseViewHolder> {
    public VillageCharacterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageCharacterListAdapter(int layoutResId, List<MegaphoneListBean.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MegaphoneListBean.InfoData data) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(data.getFace()).into(iv_header);
        helper.setText(R.id.tv_name,data.getNickname());
        helper.setText(R.id.tv_content,data.getDetails());
        RelativeLayout rl_img_body = helper.getView(R.id.rl_img_body);
        // Null and empty lists both hide the image block. With three photos the label reads "3图"
        // and only the photo at index 0 is loaded into iv_bg1.
        if (data.getPhoto()!=null&&data.getPhoto().size()!=0){
            rl_img_body.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_img_num,data.getPhoto().size()+"图");
            if (data.getPhoto().size() > 0) {
                Glide.with(mContext).load(data.getPhoto().get(0)).into((ImageView) helper.getView(R.id.iv_bg1));
            }
        }else {
            rl_img_body.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_msg,data.getPing_count());
    }
}
