/*
 * Shows a banner slider, a vertical list of ad entries and a paged two-column news grid, all
 * filled through AidDisabilityListVM callbacks. onCreate requests the ad list. loadAdListData
 * builds the banner, fills the ad list and then requests the first news page, so the grid loads
 * only after the ads arrive. The grid adapter's load-more listener fetches later pages, and
 * loadListData replaces or appends depending on the shared page counter. Tapping a news item opens
 * NewsDetailsActivity, and tapping an ad entry opens HotHeadLinesListActivity.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.AidDisabilityAdListAdapter;
import com.valnora.laifucun.adapter.AidDisabilityListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IAidDisabilityListView;
import com.valnora.laifucun.viewmodel.AidDisabilityListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.List;

public class AidDisabilityListActivity extends BaseActivity implements View.OnClickListener, IAidDisabilityListView {


    /**
     * Two-column news grid whose adapter holds HomePageNewsListBean.ListBean items.
     */
    RecyclerView recyclerView;
    AidDisabilityListAdapter adapter;
    AidDisabilityListVM mVm;
    /**
     * Holds AidDisabilityListBean.ListData entries for recyclerView1.
     */
    AidDisabilityAdListAdapter adapter1;

    RecyclerView recyclerView1;
    RelativeLayout rl_banner;

    String cate_id;

    /**
     * Shared by the load-more listener and loadListData: 1 means the response replaces the grid,
     * and any higher value means it is appended.
     */
    int page = 1;//返回指定页的数据，默认值为1


    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
    }


    @Override
    protected void initData() {
        super.initData();
        mVm = new AidDisabilityListVM(mContext, this);
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new AidDisabilityListAdapter(R.layout.item_aid_disability_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast assumes every item in this adapter is a HomePageNewsListBean.ListBean.
                HomePageNewsListBean.ListBean data = (HomePageNewsListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                // article_id is sent as a String, so the receiving screen has to read it as a
                // string extra.
                intent.putExtra("article_id", String.valueOf(data.getArticle_id()));
                intent.putExtra("cate", data.getCate());
                startActivity(intent);
            }
        });

        // Bound to recyclerView, so the adapter calls this when the user scrolls to the end of the
        // grid.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request, so the response sees page > 1 and appends. A
                    // thrown HttpException steps page back and marks the load-more as failed.
                    page += 1;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    page -= 1;
                    adapter.loadMoreFail();
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);


        // Ad entries use a single-column linear layout.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(layoutManager1);
        adapter1 = new AidDisabilityAdListAdapter(R.layout.item_aid_disability_ad_list);
        adapter1.setLoadMoreView(new CustomLoadMoreView());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AidDisabilityListBean.ListData data = (AidDisabilityListBean.ListData) adapter.getData().get(position);

                // The intent carries no extras, so every entry opens HotHeadLinesListActivity the
                // same way.
                startActivity(new Intent(mContext, HotHeadLinesListActivity.class));

            }
        });
        recyclerView1.setAdapter(adapter1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aid_disability_list);
        setTitle("助残 助农 扶贫");

        // mVm must already exist here because it is created in initData. A thrown HttpException is
        // only logged, which leaves the screen empty.
        try {
            mVm.getAdList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void loadAdListData(AidDisabilityListBean data, String messgae) {
        // cate_id is taken from the first entry when data.getList() has one.
        if (data.getList() != null && !data.getList().isEmpty())
            cate_id = data.getList().get(0).getCate_id();
        // The banner and ad list are filled first, and then the news grid is requested with the
        // current page, which is 1 on the first load.
        initSlider(data.getAd_list());
        adapter1.setNewData(data.getList());
        try {
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(List<HomePageNewsListBean.ListBean> data, String messgae) {
        // Example: page 1 with 10 items replaces the grid. After a load-more, page 2 with 10 items
        // appends them one by one, giving 20. loadMoreComplete then allows the next request.
        if (data != null && data.size() > 0) {
            if (page == 1)
                adapter.setNewData(data);
            else {
                for (int i = 0; i < data.size(); i++) {
                    adapter.addData(data.get(i));
                }

            }
            adapter.loadMoreComplete();


        } else {
            // On an empty or null result, page 1 clears the grid while later pages keep their
            // items. loadMoreEnd stops any further load-more requests.
            if (page == 1)
                adapter.setNewData(data);
            adapter.loadMoreEnd();
        }

    }


    /**
     * Builds a banner slider sized from the screen width, adds one centre-cropped slide per ad
     * photo, and appends it to rl_banner.
     */
    private void initSlider(List<AidDisabilityListBean.AdListData> mBanner) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;

        // The height keeps a 375:150 ratio with integer division. Example: 1080 px wide gives 1080
        // * 150 / 375 = 432 px high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 150 / 375);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();

        // When mBanner is null, the slider is still added but has no slides.
        if (mBanner != null) {
            for (AidDisabilityListBean.AdListData banner : mBanner) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(banner.getPhoto());
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // The 3000 ms interval only matters while auto-cycling. Because cycling is stopped on the
        // next line, slides change only when the user swipes.
        mSliderLayout.setDuration(3000);
        mSliderLayout.stopAutoCycle();
        // Each call builds a fresh SliderLayout and appends it to rl_banner.
        rl_banner.addView(mSliderLayout);

    }


}
