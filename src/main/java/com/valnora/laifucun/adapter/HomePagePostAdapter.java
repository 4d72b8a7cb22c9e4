/*
 * Binds each HomePageBean2.InfoData post: author name, signature, content, two counters, avatar
 * and a sex icon. When the post has photos, a nested three-column grid RecyclerView shows them.
 * The photo field is a comma-separated string that is split into paths. A HomePagePostImageAdapter
 * displays those paths, and a tap on any image opens PreviewImageActivity with all of the paths
 * and the tapped index.
 */
package com.valnora.laifucun.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.PreviewImageActivity;
import com.valnora.laifucun.bean.HomePageBean2;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomePagePostAdapter extends BaseQuickAdapter<HomePageBean2.InfoData, BaseViewHolder> {

    public HomePagePostAdapter(int layoutResId, @Nullable List<HomePageBean2.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean2.InfoData item) {
        final int adapterPosition = helper.getAdapterPosition();

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_sign, item.getGxqm());
        helper.setText(R.id.tv_content, item.getDetails());
        helper.setText(R.id.tv_fans, item.getQiang_mum());
        helper.setText(R.id.tv_posts, item.getViews());

        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.iv_header));


        // Only "1" selects the male icon; every other value, including null, shows the female
        // icon.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.drawable.male);
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.female);
        }

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // An empty or null photo string hides the grid entirely; otherwise it is shown and
        // rebuilt.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            recyclerView.setVisibility(View.VISIBLE);
            //表格布局
            //第一个参数 context 上下文
            //第二个参数 spanCount 一行Item的个数
            //第三个参数orientation 指向横着排列还是竖着排列
            //第四个参数reverseLayou 是否反转
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false);
            // A new layout manager and adapter are set on every bind, which replaces those left on
            // a recycled row.
            recyclerView.setLayoutManager(gridLayoutManager);
            final List<String> list = new ArrayList<>();
            // "a,b,c" gives three paths, and a string with no comma gives one. String.split drops
            // trailing empty strings, so "a,b," gives two.
            if(item.getPhoto().contains(",")){
                String[] strs=item.getPhoto().split(",");
                for (int i=0;i<strs.length;i++){
                    list.add(strs[i]);
                }
            }else{
                list.add(item.getPhoto());
            }


            // The nested adapter gets its own list for this post, so one post's images never
            // appear in another's grid.
            HomePagePostImageAdapter commonAdapter = new HomePagePostImageAdapter(mContext, list, R.layout.item_homepage_post_image);
            recyclerView.setAdapter(commonAdapter);

            // The listener captures the final list, so a tap always previews the images of the
            // post this row was bound to.
            commonAdapter.setItemClickListener(new com.valnora.laifucun.widget.recyclerview.OnItemClickListener() {
                @Override
                public void onItemClick(int potion) {
                    // The paths are copied into Image objects because the preview is started with
                    // a list of Image extras.
                    List<Image> mSelectedImages = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Image image = new Image();
                        image.setPath(list.get(i));
                        mSelectedImages.add(image);
                    }
                    Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                    previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                    // potion is the tapped grid position, so tapping the second image opens the
                    // preview at page 1.
                    previewIntent.putExtra("page", potion);
                    mContext.startActivity(previewIntent);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
