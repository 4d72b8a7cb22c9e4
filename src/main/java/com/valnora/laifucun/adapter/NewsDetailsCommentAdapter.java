/*
 * Renders each comment under a news article with the commenter's avatar, name, text and a
 * formatted post time.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.NewsDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsDetailsCommentAdapter extends BaseQuickAdapter<NewsDetailsBean.CommentListBean, BaseViewHolder> {

    public NewsDetailsCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewsDetailsCommentAdapter(int layoutResId, List<NewsDetailsBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsBean.CommentListBean item) {
        int position = helper.getAdapterPosition();

        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        // A new formatter is built for each bind; it applies the device's default time zone and
        // locale to the yyyy-MM-dd HH:mm pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // create_time holds seconds, and appending "000" turns it into milliseconds for Date, so
        // "90" becomes 90000 ms. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        String ss = formatter.format(new Date(Long.valueOf(item.getCreate_time()+"000")));
        helper.setText(R.id.tv_time, ss);

    }

}
