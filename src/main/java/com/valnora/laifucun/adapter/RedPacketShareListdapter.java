/*
 * Binds a share-post row: profile text, avatar, a gender icon, a status badge and an optional
 * three-column image grid built from a comma-separated string. Tapping the badge opens
 * RedPacketShareEarnListActivity with the row's id. Tapping a grid image opens
 * PreviewImageActivity over all of that post's images, starting at the tapped index. Each bind
 * creates a fresh nested HomePagePostImageAdapter and fresh listeners, so nothing carries between
 * rows except the views the holder reuses.
 */
package com.valnora.laifucun.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.PreviewImageActivity;
import com.valnora.laifucun.actview.RedPacketShareEarnListActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RedPacketShareListdapter extends BaseQuickAdapter<MyRedPacketShareListListBean.ListData, BaseViewHolder> {
    public RedPacketShareListdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketShareListdapter(int layoutResId, @Nullable List<MyRedPacketShareListListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPacketShareListListBean.ListData item) {
        // The position is captured at bind time, and the badge listener uses it later to look the
        // item up again in getData().
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_sign, item.getGxqm());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_fans, item.getNum());
        helper.setText(R.id.tv_posts, item.getViews());
        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.iv_header));

        // A sex value of "1" picks the male icon; any other value, including empty, shows the
        // female icon.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.drawable.male);
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.female);
        }

        TextView tv_share_text = helper.getView(R.id.tv_share_text);
        // Status "2" shows the earned amount on a red badge, and status "1" invites sharing on a
        // yellow badge. For any other status the badge keeps the text and background the recycled
        // view already had.
        if ("2".equals(item.getStatus())) { //收益
            tv_share_text.setBackgroundResource(R.drawable.bg_circle_shape_red2);
            tv_share_text.setText("已赚" + item.getHong_money() + "元");
            tv_share_text.setTextColor(mContext.getResources().getColor(R.color.color_app));
        } else if ("1".equals(item.getStatus())) { //分享
            tv_share_text.setBackgroundResource(R.drawable.bg_circle_shape_yellow);
            tv_share_text.setText("分享赚" + item.getHong_money() + "元");
            tv_share_text.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }

        tv_share_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RedPacketShareEarnListActivity.class);
                // The id is read through the captured position rather than through item, so it is
                // whatever sits at that index in getData() when the tap happens.
                intent.putExtra("id", getData().get(position).getId());
                mContext.startActivity(intent);
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A null or empty image string hides the grid. Otherwise the grid gets a new three-column
        // vertical layout manager on every bind.
        if (!TextUtils.isEmpty(item.getImg())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)); //网格布局

            final List<String> list = new ArrayList<>();
            // Splitting on commas turns "a.jpg,b.jpg" into two paths. A string without a comma
            // becomes a one-element list.
            if (item.getImg().contains(",")) {
                String[] strs = item.getImg().split(",");
                for (int i = 0; i < strs.length; i++) {
                    list.add(strs[i]);
                }
            } else {
                list.add(item.getImg());
            }

            // The nested adapter owns only this post's path list, and the click listener below
            // keeps the same list for the preview.
            HomePagePostImageAdapter adapter = new HomePagePostImageAdapter(mContext, list, R.layout.item_homepage_post_image);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new com.valnora.laifucun.widget.recyclerview.OnItemClickListener() {
                @Override
                public void onItemClick(int objectID) {
                    // On a tap, every path of this post is wrapped in an Image so the preview can
                    // page through all of them. objectID is passed as the starting page.
                    List<Image> mSelectedImages = new ArrayList<Image>();
                    for (int i = 0; i < list.size(); i++) {
                        Image img = new Image();
                        img.setPath(list.get(i));
                        mSelectedImages.add(img);
                    }
                    Intent intent1 = new Intent(mContext, PreviewImageActivity.class);
                    // mSelectedImages is declared as a List but built as an ArrayList, which lets
                    // it pass as the "preview_images" list extra.
                    intent1.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                    intent1.putExtra("page", objectID);
                    mContext.startActivity(intent1);
                }
            });
        } else {
            // GONE is used rather than INVISIBLE so posts without images take up no grid space.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
