/*
 * Binds a comment with its replies: avatar, name, text, time, a reply button and a like icon, then
 * one inflated row per reply beneath it. Row, avatar, reply and like taps go to the optional
 * OnItemButtonClick with the comment. Reply rows use their own callbacks and find their reply
 * through the index saved as a view tag. A "more" link shows only on the last reply, and only when
 * the comment says more exist. The adapter changes no data itself, so the host must update likes
 * or replies and refresh.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MegaphoneMsgListAdapter3 extends BaseQuickAdapter<MegaphoneCommentListBean.InfoData, BaseViewHolder> {
    /**
     * Read at tap time by every handler, so it may be set after binding; null means taps do
     * nothing.
     */
    OnItemButtonClick mOnItemButtonClick;

    public MegaphoneMsgListAdapter3(int layoutResId) {
        super(layoutResId);
    }
    public MegaphoneMsgListAdapter3(int layoutResId, List<MegaphoneCommentListBean.InfoData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MegaphoneCommentListBean.InfoData item) {
        int position = helper.getAdapterPosition();


        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.civ_header));

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item, view);
                }
            }
        });

        CircleImageView civ_header = helper.getView(R.id.civ_header);
        civ_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonHeaderClick(item, view);
                }
            }
        });

        // Reply to the comment itself, as opposed to replying to one of its replies further down.
        TextView tv_hui = helper.getView(R.id.tv_hui);
        tv_hui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonHuifuClick(item, view);
                }
            }
        });

        ImageView iv_zan = helper.getView(R.id.iv_zan);
        // Only "1" shows the pressed icon, set as the image source; null or any other value shows
        // the plain one.
        if("1".equals(item.getIs_zan())){
            iv_zan.setImageResource(R.drawable.icon_zan_msg_pressed);
        }else{
            iv_zan.setImageResource(R.drawable.icon_zan_msg);
        }
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonZanMsgClick(item, view);
                }
            }
        });

        LinearLayout ll_body = helper.getView(R.id.ll_body);
        // A null or empty reply list hides the container.
        if(item.getHui() != null && item.getHui().size() > 0){
            ll_body.setVisibility(View.VISIBLE);
            // A recycled row still holds the reply views of the comment bound before, so they are
            // cleared first; without this, replies would pile up on every rebind.
            ll_body.removeAllViews();
            for (int i = 0; i < item.getHui().size(); i++){
                // Inflated without a parent and then added, so ll_body becomes the parent of each
                // reply row.
                View viewBase = View.inflate(mContext, R.layout.layout_megaphone_msg3, null);
                ll_body.addView(viewBase);

                ImageView civ_header1 = viewBase.findViewById(R.id.civ_header);
                TextView tv_name1 = viewBase.findViewById(R.id.tv_name);
                TextView tv_name2 = viewBase.findViewById(R.id.tv_name2);
                TextView tv_content1 = viewBase.findViewById(R.id.tv_content);
                TextView tv_time1 = viewBase.findViewById(R.id.tv_time);
                Glide.with(mContext)
                        .load(item.getHui().get(i).getFace())
                        .into((ImageView) civ_header1);
                tv_name1.setText(item.getHui().get(i).getNickname());
                // tv_name2 holds the nickname of the person being replied to.
                tv_name2.setText(item.getHui().get(i).getTo_nickname());
                tv_content1.setText(item.getHui().get(i).getContent());
                tv_time1.setText(item.getHui().get(i).getCreate_time());
                TextView tv_hui1 = viewBase.findViewById(R.id.tv_hui);
                // The loop index is stored as a tag because the handler cannot capture i, which
                // the loop changes and so is not effectively final.
                tv_hui1.setTag(i);
                tv_hui1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        if(mOnItemButtonClick != null){
                            // Sends both the parent comment and the tapped reply, so the host
                            // knows the thread and the target.
                            mOnItemButtonClick.onButtonHuifuByHuifuClick(item, item.getHui().get(pos), view);
                        }
                    }
                });

                TextView tv_more1 = viewBase.findViewById(R.id.tv_more);
                // Example: with three replies and gengduo "1", only the row at index 2 shows
                // "more"; with any other gengduo value no row shows it.
                if("1".equals(item.getGengduo()) && i == (item.getHui().size()-1)){
                    tv_more1.setVisibility(View.VISIBLE);
                }else{
                    tv_more1.setVisibility(View.GONE);
                }
                tv_more1.setTag(i);
                tv_more1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        if(mOnItemButtonClick != null){
                            // Sends only the parent comment and the tapped view.
                            mOnItemButtonClick.onButtonHuifuMoreClick(item, view);
                        }
                    }
                });

                viewBase.setTag(i);
                viewBase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        if(mOnItemButtonClick != null){
                            // A tap on a reply row reports the reply itself through the same
                            // onButtonDesClick that the parent comment's row uses.
                            mOnItemButtonClick.onButtonDesClick(item.getHui().get(pos), view);
                        }
                    }
                });
            }
        }else{
            ll_body.setVisibility(View.GONE);
        }



    }

    public void setOnItemButtonClick(OnItemButtonClick _onItemButtonClick){
        mOnItemButtonClick = _onItemButtonClick;
    }
    /**
     * The item argument is the parent comment in every callback, except onButtonDesClick fired
     * from a reply row, and itemHui is the reply in onButtonHuifuByHuifuClick.
     */
    public interface OnItemButtonClick{
        public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData item, View view);
        public void onButtonDesClick(MegaphoneCommentListBean.InfoData item, View view);

        public void onButtonHuifuClick(MegaphoneCommentListBean.InfoData item, View view);
        public void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData item, View view);
        public void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData item, View view);

        public void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData item, MegaphoneCommentListBean.InfoData itemHui, View view);
    }
}
