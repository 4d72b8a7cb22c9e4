/*
 * Binds one post per row: avatar, name, time, like and comment counts, the post text with an
 * expand/collapse toggle, a three-column photo grid and a nested comment list. Taps on like,
 * delete, the row body and the avatar go to the OnItemButtonClick listener with the row's item.
 * Photo taps open PreviewImageActivity, and the more icon opens a DialogMegaphoneReport that leads
 * to MegaphoneReportActivity. The listener sits in one field that each handler reads when the tap
 * happens, so it can be set before or after rows are bound; while it is null those taps do
 * nothing.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.MegaphoneReportActivity;
import com.valnora.laifucun.actview.PreviewImageActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.widget.DialogMegaphoneReport;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MegaphoneListAdapter extends BaseQuickAdapter<MegaphoneListBean.InfoData, BaseViewHolder> {
    /**
     * Null until setOnItemButtonClick is called, and checked at every use, so a missing listener
     * silently drops like, delete, body and avatar taps.
     */
    OnItemButtonClick mOnItemButtonClick;

    public MegaphoneListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public MegaphoneListAdapter(int layoutResId, List<MegaphoneListBean.InfoData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MegaphoneListBean.InfoData item) {
        int position = helper.getAdapterPosition();

        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());

        helper.setText(R.id.tv_zan, item.getZan_count());
        helper.setText(R.id.tv_msg, item.getPing_count());

        ImageView iv_zan = helper.getView(R.id.iv_zan);
        // Only the exact string "1" counts as liked; null or any other value shows the plain icon,
        // and the drawable is set as the background rather than the image.
        if("1".equals(item.getIs_zan())){
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan_press);
        }else{
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan);
        }

        TextView tv_del = helper.getView(R.id.tv_del);
        // Delete is offered only when is_shan is "1"; the listener is attached either way, but a
        // GONE view receives no taps.
        if("1".equals(item.getIs_shan())){
            tv_del.setVisibility(View.VISIBLE);
        }else{
            tv_del.setVisibility(View.GONE);
        }
        // The adapter removes nothing itself; the host must drop the item and refresh the list.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDelClick(item, view);
                }
            }
        });


        final TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_content1 = helper.getView(R.id.tv_content1);
        final TextView tv_down = helper.getView(R.id.tv_down);
        final TextView tv_up = helper.getView(R.id.tv_up);
        // Both views get the full text; the handlers below make tv_content the collapsed view and
        // tv_content1 the expanded one by swapping their visibility.
        tv_content.setText(item.getDetails());
        tv_content1.setText(item.getDetails());

        // Measures the text as one unbroken line with tv_content1's paint; a null detail is
        // measured as empty, giving 0 and so no expand button.
        float _width = tv_content1.getPaint().measureText(item.getDetails() == null ? "" : item.getDetails());

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE) ;
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The line-width estimate uses the whole screen width in pixels minus 20, not the view's
        // own width.
        int tv_with  = width - 20;

        // Estimated line count. Example: text measured at 3300 px on a 1080 px screen gives 3300 /
        // 1060 ≈ 3.11, ceiling 4, so the expand button shows; 2500 px gives ≈ 2.36, ceiling 3, so
        // both buttons are hidden, as exactly three lines is not enough.
        float lines_float = _width / tv_with;
        if((int)Math.ceil(lines_float) > 3){
            tv_down.setVisibility(View.VISIBLE);
        }else{
            tv_down.setVisibility(View.GONE);
            tv_up.setVisibility(View.GONE);
        }
        // Expand: shows the full-text view and the collapse button, hides the collapsed view and
        // the expand button.
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_up.setVisibility(View.VISIBLE);
                tv_down.setVisibility(View.GONE);
                tv_content1.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
            }
        });
        // Collapse: exact reverse of the expand handler.
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.VISIBLE);
                tv_content1.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh layout manager and MegaphoneImgListAdapter are made on every bind, so the grid
        // never keeps images from a post bound earlier into this recycled row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
        MegaphoneImgListAdapter adapter = new MegaphoneImgListAdapter(R.layout.item_megaphone_img_list);
        recyclerView.setAdapter(adapter);
        // A null or empty photo list hides the grid entirely.
        if (item.getPhoto() != null && item.getPhoto().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(item.getPhoto());
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // On each tap the preview list is rebuilt from all of the post's photo paths, so the
        // preview can page through every photo; i is the tapped index and becomes the starting
        // "page". Taps only arrive when the grid has data, so getPhoto() is non-null here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<Image> mSelectedImages = new ArrayList<>();
                for (int m = 0; m < item.getPhoto().size(); m++) {
                    Image image = new Image();
                    image.setPath(item.getPhoto().get(m));
                    mSelectedImages.add(image);
                }

                Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                // The cast needs Image to implement Parcelable for the list to be written into the
                // intent.
                previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                previewIntent.putExtra("page", i);
                mContext.startActivity(previewIntent);
            }
        });

        // 消息
        RecyclerView recyclerView_msg = helper.getView(R.id.recyclerView_msg);
        // A one-column grid gives a plain vertical list, one MegaphoneMsgListAdapter row per
        // comment.
        recyclerView_msg.setLayoutManager(new GridLayoutManager(mContext, 1, OrientationHelper.VERTICAL, false));
        MegaphoneMsgListAdapter adapter_msg = new MegaphoneMsgListAdapter(R.layout.item_megaphone_msg);
        recyclerView_msg.setAdapter(adapter_msg);
        // Same rule as for photos: a null or empty comment list hides the view.
        if (item.getComment() != null && item.getComment().size() > 0) {
            recyclerView_msg.setVisibility(View.VISIBLE);
            adapter_msg.setNewData(item.getComment());
        } else {
            recyclerView_msg.setVisibility(View.GONE);
        }


        LinearLayout ll_zan = helper.getView(R.id.ll_zan);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    // The like state is not changed here; the host must update is_zan and the
                    // count and rebind for the icon to change.
                    mOnItemButtonClick.onButtonZanClick(item, view);
                }
            }
        });

        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item, view);
                }
            }
        });

        ImageView iv_more = helper.getView(R.id.iv_more);
        // A new dialog is built per tap; only its confirm callback is handled, which dismisses the
        // dialog first and then opens the report screen with the post's article_id and its user id
        // under "_user_id".
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DialogMegaphoneReport dialogMegaphoneReport = new DialogMegaphoneReport(mContext);
                dialogMegaphoneReport.show();
                dialogMegaphoneReport.setOnItemButtonClick(new DialogMegaphoneReport.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogMegaphoneReport.dismiss();

                        Intent intent = new Intent(mContext, MegaphoneReportActivity.class);
                        intent.putExtra("article_id", item.getArticle_id());
                        intent.putExtra("_user_id", item.getUser_id());
                        mContext.startActivity(intent);
                    }
                });
            }
        });

        // The same view Glide loaded the avatar into, fetched again as a CircleImageView to attach
        // the header tap.
        CircleImageView iv_header = helper.getView(R.id.iv_header);
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonHeaderClick(item, view);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding taps.
     */
    public void setOnItemButtonClick(OnItemButtonClick _onItemButtonClick){
        mOnItemButtonClick = _onItemButtonClick;
    }
    /**
     * Every callback gets the bound post and the tapped view.
     */
    public interface OnItemButtonClick{
        public void onButtonZanClick(MegaphoneListBean.InfoData item, View view);
        public void onButtonHeaderClick(MegaphoneListBean.InfoData item, View view);
        public void onButtonDesClick(MegaphoneListBean.InfoData item, View view);
        public void onButtonDelClick(MegaphoneListBean.InfoData item, View view);
    }
}
