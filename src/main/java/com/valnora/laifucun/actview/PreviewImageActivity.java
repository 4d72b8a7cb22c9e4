/*
 * Shows images at full width in a horizontal list that a PagerSnapHelper turns into one-image
 * pages, starting at the requested index. initData reads the images from the intent and builds the
 * list. onCreate then jumps to the start page, and a scroll listener updates the title each time a
 * swipe settles.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;

import java.util.ArrayList;

/**
 * 查看大图: the "preview_images" (ArrayList&lt;Image&gt;, URLs or file paths) one per page, swiped
 * sideways, opening on "page" (int). The title shows the current page as "n/total".
 */
public class PreviewImageActivity extends BaseActivity {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    PagerSnapHelper snapHelper;
    ArrayList<Image> mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        int page = getIntent().getIntExtra("page", 0);
        // Jumps straight to the start page without animation; recyclerView is already set because
        // initView ran inside setContentView.
        recyclerView.scrollToPosition(page);
        showPage(page);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mImages = getIntent().getParcelableArrayListExtra("preview_images");
        // A missing extra gives an empty list rather than null, so the adapter and showPage can
        // always read its size.
        if (mImages == null) {
            mImages = new ArrayList<Image>();
        }
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new BaseQuickAdapter<Image, BaseViewHolder>(R.layout.item_preview_image, mImages) {
            @Override
            protected void convert(BaseViewHolder helper, Image item) {
                // getPath is passed straight to Glide, which loads either a remote URL or a local
                // file path.
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_image));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The page is read only once scrolling stops and the snap helper has centred one
                // image; for example, settling on the fourth of seven images gives position 3 and
                // the title "4/7".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view != null) {
                        showPage(layoutManager.getPosition(view));
                    }
                }
            }
        });
    }

    private void showPage(int position) {
        setTitle((position + 1) + "/" + mImages.size());
    }
}
