/*
 * Shows a vertical list of goods videos for one goods id, snapping one item per screen and playing
 * the video of the item a fling lands on. initData builds the view model, the adapter and the
 * listeners, and onCreate sends the first page request. Pull-to-refresh sets page back to 1 and
 * load-more increments it. The view model answers through loadListData or loadFailure, and
 * loadListData reads the shared page field to decide whether to replace or append. Leaving by the
 * back key or the back image stops playback and empties the adapter before the screen finishes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VideoGoodsDetailsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVideoGoodsListView;
import com.valnora.laifucun.viewmodel.VideoGoodsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class VideoGoodsDetailsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IVideoGoodsListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageView iv_back;
    VideoGoodsListVM mVm;
    /**
     * Page number of the last request, starting at 1. loadListData treats 1 as a replace and
     * anything higher as an append.
     */
    int page = 1;
    String goods_id;
    VideoGoodsDetailsListAdapter adapter;
    PagerSnapHelper snapHelper;

    @Override
    protected void initView() {
        super.initView();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Clear any existing fling listener before attaching the snap helper
        recyclerView.setOnFlingListener(null);

        // PagerSnapHelper settles a fling on a single item. The override starts playback while the
        // snap target is being chosen, not after scrolling has stopped.
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                Log.e("xiaxl: ", "---findTargetSnapPosition---");
                int targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                Log.e("xiaxl: ", "targetPos: " + targetPos);
                // super may return a negative value when there is no target, and the upper bound
                // guards get(). For example, with 5 items only targets 0 to 4 start playback.
                if (targetPos >= 0 && targetPos <= adapter.getData().size() - 1) {
                    //滑动时播放
                    adapter.setPlay(layoutManager.findViewByPosition(targetPos), adapter.getData().get(targetPos).getVideo_url());
                }
                return targetPos;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {

                View view = super.findSnapView(layoutManager);

                return view;
            }
        };
        // The fling listener was cleared just above so this attach has none to clash with.
        snapHelper.attachToRecyclerView(recyclerView);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Sent with every page request. VideoGoodsListActivity puts it as a String.
        goods_id = getIntent().getStringExtra("goods_id");

        mVm = new VideoGoodsListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoGoodsDetailsListAdapter(R.layout.item_video_goods_details_list);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Follow goes through the view model and is answered in loadGuanComplete, while shop and
        // buy open other screens directly.
        adapter.setOnItemButtonClick(new VideoGoodsDetailsListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(HomePageGoodsNewListBean.ListData bean, View view) {

                try {
                    // user_id is inherited from BaseActivity, and the server message comes back as
                    // a toast in loadGuanComplete.
                    mVm.getGuanData(user_id, bean.getShop_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonShopClick(HomePageGoodsNewListBean.ListData bean, View view) {

                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("shop_id", bean.getShop_id());
                startActivity(intent);
            }

            @Override
            public void onButtonBuyClick(HomePageGoodsNewListBean.ListData bean, View view) {

                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", bean.getGoods_id());
                // Both shop type extras are sent, with different keys and different values; keep
                // each as set.
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType", "1");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request, so the response sees page > 1 and its items
                    // are appended.
                    page++;
                    mVm.getListData(user_id, String.valueOf(page), goods_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_goods_details_list);

        setTitle("");
        setHeadVisibility(View.GONE);

        try {
            // mVm is only assigned in initData, so that method must have run before this request.
            mVm.getListData(user_id, String.valueOf(page), goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Playback is stopped and the data dropped before finishing, as is also done for the back
        // image in onClick.
        adapter.setPlayStop();
        adapter.setNewData(null);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:

                adapter.setPlayStop();
                adapter.setNewData(null);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

        try {
            // Resetting to 1 makes loadListData replace the list instead of appending to it.
            page = 1;
            mVm.getListData(user_id, String.valueOf(page), goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String messgae) {
        // Clears the refresh spinner and ends the load-more footer, so neither stays spinning
        // after an error.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
        super.loadFailure(messgae);
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String messgae) {

        swipeRefreshLayout.setRefreshing(false);

        // For a non-empty list, page 1 replaces the data and a later page appends each item before
        // completing load-more. For a null or empty list, load-more ends, and on page 1 the list
        // is also cleared.
        if (null != data.getList() && data.getList().size() > 0) {

            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {

                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {

            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadGuanComplete(String messgae) {
        // Shows the server message from the follow request.
        ToastUtils.show(mContext, messgae);
    }
}
