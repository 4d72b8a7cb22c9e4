/*
 * Shows the detail screen for one village, chosen by the "cun_id" intent extra: a photo banner,
 * name, counts, address, a follow button and three tabbed lists. Startup asks VillageVM for the
 * village details, and loadMyVillageDetailsComplete fills the header and then loads the first page
 * of the current tab through refreshList. refreshList picks a request by type and page, and a
 * per-list callback fills that tab's adapter. The fields page, type, isWork and isLoadEnd are
 * shared by the scroll listener, the tab clicks, pull-to-refresh and the broadcast receivers. Both
 * receivers are removed in onDestroy.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.CommunityGroupApplicantEntityListAdapter;
import com.valnora.laifucun.adapter.VillageListAdapter;
import com.valnora.laifucun.adapter.VillageOtherListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IMegaphoneView;
import com.valnora.laifucun.view.IVillageView;
import com.valnora.laifucun.viewmodel.MegaphoneVM;
import com.valnora.laifucun.viewmodel.VillageVM;

import java.util.List;

/**
 * 描述：邻居的村子
 */
public class VillageOtherDetailsActivity extends BaseActivity implements View.OnClickListener, IVillageView, IMegaphoneView, SwipeRefreshLayout.OnRefreshListener {
    Button btn_body_left;
    RelativeLayout rl_banner;
    TextView tv_cun_name, tv_img_num, tv_user_num, tv_body1, tv_body2, tv_body3,tv_guanzhu;
    LinearLayout ll_convenlent_notice, ll_convenlent_tel, ll_cun_introduction,ll_user1,ll_top_body;
    TextView tv_gxz_num,tv_adds_1,tv_adds_2,tv_adds_3;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView, recyclerView2,recyclerView3;
    TextView tv_nodata;
    NestedScrollView nestedScrollView;
    LinearLayout ll_body1, ll_body2, ll_body3;
    View view_line1, view_line2, view_line3;
    ImageView iv_guanli;
    /**
     * One-based page number that refreshList sends with the current tab's request; the scroll
     * listener advances it, and a tab switch, pull-to-refresh, the refresh broadcast and each
     * details load set it back to 1.
     */
    int page = 1;
    private static final int TYPE1 = 1;//村务
    private static final int TYPE2 = 2;//团长团购
    private static final int TYPE3 = 3;//邻居的村子
    /**
     * Selects which of the three lists refreshList requests and which tab is shown; starting at
     * TYPE1 means the first list loaded after the details is the village-affairs list.
     */
    int type = TYPE1;

    VillageListAdapter adapter;
    CommunityGroupApplicantEntityListAdapter adapter2;//团长团购
    VillageOtherListAdapter adapter3;//村子
    MegaphoneVM mVm_megaphone;
    VillageVM mVm_bencun;
    /**
     * Village id read from the "cun_id" extra in initData, then replaced by the service's cun_id
     * each time details load; every request and most launched screens receive it.
     */
    String s_id;
    /**
     * Set true by refreshList and cleared by each of the three list callbacks; while true,
     * bottom-of-scroll paging and tab switches are ignored.
     */
    boolean isWork = false;//是否在请求数据
    /**
     * A single flag for all three tabs; only refreshList with page 1 clears it, and a callback
     * sets it when a page comes back empty, which stops further scroll paging.
     */
    boolean isLoadEnd = false;//当前列表是否已加载完毕
    MyVillageDetailsBean myVillageDetailsBean;//村四周详情
    /**
     * Keeps the slider currently inside rl_banner, so the next initSlider call can remove it
     * before adding its replacement.
     */
    private SliderLayout bannerSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The details request at the end of this method uses mVm_bencun and s_id, both assigned in
        // initData, so initData must already have run at that point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_other_details);

        setHeadVisibility(View.GONE);
        MyUtils.setStatusBarFullTransparent((Activity) mContext);//全透状态栏
        //注册刷新广播
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.VILLAGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
                refreshList();
            }
        });
        //注册广播：村四周介绍刷新
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.CUN_INTRODUCTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm_bencun.getMyVillageDetailsData1(user_id, s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }
        });

        // Initial details request; if it throws, the exception is only printed,
        // myVillageDetailsBean stays null, and the click cases guarded by that null check do
        // nothing.
        try {
            mVm_bencun.getMyVillageDetailsData1(user_id,s_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Removes the receivers registered in onCreate by their exact action strings before the
        // base class tears the activity down.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.VILLAGE");
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.CUN_INTRODUCTION");
        super.onDestroy();
    }


    /**
     * Binds views and click listeners only; data and adapters are set up in initData. tv_weather
     * and tv_paihang get listeners, but their onClick cases take no action.
     */
    @Override
    protected void initView() {
        super.initView();

        btn_body_left = findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);

        ll_user1 = findViewById(R.id.ll_user1);
        ll_user1.setOnClickListener(this);

        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tv_guanzhu.setOnClickListener(this);

        ll_top_body = findViewById(R.id.ll_top_body);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, which lets
        // its bottom check in initData drive paging for every list.
        recyclerView.setNestedScrollingEnabled(false);//去除滑动粘性

        recyclerView2 = findViewById(R.id.recyclerView2);
        recyclerView2.setNestedScrollingEnabled(false);//去除滑动粘性

        recyclerView3 = findViewById(R.id.recyclerView3);//某个村子
        recyclerView3.setNestedScrollingEnabled(false);//去除滑动粘性

        // One empty-state view shared by all three lists; tab switches hide it and a first page
        // that comes back empty shows it.
        tv_nodata = findViewById(R.id.tv_nodata);

        rl_banner = findViewById(R.id.rl_banner);
        tv_cun_name = findViewById(R.id.tv_cun_name);
        tv_img_num = findViewById(R.id.tv_img_num);
        tv_user_num = findViewById(R.id.tv_user_num);
        //村务
        TextView tv_village_thing = findViewById(R.id.tv_village_thing);
        tv_village_thing.setOnClickListener(this);
        //忆怀乡情
        TextView tv_village_feelings = findViewById(R.id.tv_village_feelings);
        tv_village_feelings.setOnClickListener(this);
        //老黄历
        TextView tv_rili = findViewById(R.id.tv_rili);
        tv_rili.setOnClickListener(this);
        //本村居民
        TextView tv_local_residents = findViewById(R.id.tv_local_residents);
        tv_local_residents.setOnClickListener(this);
        //天气
        TextView tv_weather = findViewById(R.id.tv_weather);
        tv_weather.setOnClickListener(this);
        //农产品价格
        TextView tv_paihang = findViewById(R.id.tv_paihang);
        tv_paihang.setOnClickListener(this);
        //村通知
        TextView tv_cun_tz = findViewById(R.id.tv_cun_tz);
        tv_cun_tz.setOnClickListener(this);
        //便民电话
        TextView tv_cun_tel = findViewById(R.id.tv_cun_tel);
        tv_cun_tel.setOnClickListener(this);

        ll_body1 = findViewById(R.id.ll_body1);
        ll_body1.setOnClickListener(this);
        ll_body2 = findViewById(R.id.ll_body2);
        ll_body2.setOnClickListener(this);
        ll_body3 = findViewById(R.id.ll_body3);
        ll_body3.setOnClickListener(this);

        tv_body1 = findViewById(R.id.tv_body1);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body3 = findViewById(R.id.tv_body3);

        view_line1 = findViewById(R.id.view_line1);
        view_line2 = findViewById(R.id.view_line2);
        view_line3 = findViewById(R.id.view_line3);

        ll_convenlent_notice = findViewById(R.id.ll_convenlent_notice);
        ll_convenlent_notice.setOnClickListener(this);

        ll_convenlent_tel = findViewById(R.id.ll_convenlent_tel);
        ll_convenlent_tel.setOnClickListener(this);

        ll_cun_introduction = findViewById(R.id.ll_cun_introduction);
        ll_cun_introduction.setOnClickListener(this);

        tv_gxz_num = findViewById(R.id.tv_gxz_num);

        tv_adds_1 = findViewById(R.id.tv_adds_1);
        tv_adds_2 = findViewById(R.id.tv_adds_2);
        tv_adds_3 = findViewById(R.id.tv_adds_3);

        iv_guanli = findViewById(R.id.iv_guanli);
        iv_guanli.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before the view models are created; loadMyVillageDetailsComplete may later replace
        // it with the server's id.
        s_id = getIntent().getStringExtra("cun_id");

        // Both view models get this activity as their view, so their results come back through the
        // IVillageView and IMegaphoneView callbacks below.
        mVm_bencun = new VillageVM(mContext, this);
        mVm_megaphone = new MegaphoneVM(mContext, this);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // 设置adapter
        adapter = new VillageListAdapter(R.layout.item_village_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of this adapter are MegaphoneListBean.InfoData rows; an is_video of "1"
                // opens the video list and anything else opens the article detail.
                MegaphoneListBean.InfoData rowsBean = (MegaphoneListBean.InfoData) adapter.getData().get(position);
                if ("1".equals(rowsBean.getIs_video())) {//视频消息
                    Intent intent = new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("type", "4");//本村视频
                    // The area sent with the video screen is the global MyGlobal.area_id, not a
                    // value taken from this village's details.
                    intent.putExtra("area_id", MyGlobal.area_id);
                    intent.putExtra("article_id", rowsBean.getArticle_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MegaphoneDetailsActivity.class);
                    intent.putExtra("article_id", rowsBean.getArticle_id());
                    startActivity(intent);
                }
            }
        });
        //到底监听
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when no load is pending, more pages remain, and the scroll offset
                // equals the exact bottom offset. For example,
                // with content 2400 px tall and a viewport 1600 px tall, it fires at scrollY 800.
                // It then advances page and requests the next page of the current tab.
                if (!isWork && !isLoadEnd && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    refreshList();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        //团长团购
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        // 设置布局管理器
        recyclerView2.setLayoutManager(layoutManager2);
        // 设置adapter
        adapter2 = new CommunityGroupApplicantEntityListAdapter(R.layout.item_community_group_applicantentity_list);
        // Only the description click is acted on: it opens the goods detail with the goods id
        // turned into a string and fixed shop_type "0" and shopType "1"; the add and delete clicks
        // do nothing.
        adapter2.setOnItemButtonClick(new CommunityGroupApplicantEntityListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(CommunityGroupApplicantEntityListBean.ListData item, View view) {
                //跳转商品详情
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", String.valueOf(item.getGoods_id()));//商品id
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType", "1");
                startActivity(intent);
            }

            @Override
            public void onButtonAddClick(CommunityGroupApplicantEntityListBean.ListData item, View view) {

            }

            @Override
            public void onButtonDelClick(CommunityGroupApplicantEntityListBean.ListData item, View view) {

            }
        });
        adapter2.setTyep(2);
        recyclerView2.setAdapter(adapter2);

        //某个村子
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        // 设置布局管理器
        recyclerView3.setLayoutManager(layoutManager3);
        // 设置adapter
        adapter3 = new VillageOtherListAdapter(R.layout.item_village_other_list);

        // Tapping a neighbouring village opens a new instance of this same activity with that
        // village's id, so each visited village stacks as its own screen.
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VillageOtherListBean.ListBean listBean = (VillageOtherListBean.ListBean) adapter.getData().get(position);
                //跳转村子详情
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", String.valueOf(listBean.getCun_id()));
                startActivity(intent);
            }
        });

        recyclerView3.setAdapter(adapter3);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            // Both the resident block and the residents entry open the same screen; they wait for
            // details because the village name comes from myVillageDetailsBean.
            case R.id.ll_user1:
            case R.id.tv_local_residents://本村居民
                if (myVillageDetailsBean == null) break;
                intent = new Intent(mContext, VillageLocalResidentsActivity.class);
                intent.putExtra("s_id", s_id);//村id
                intent.putExtra("c_name",myVillageDetailsBean.getService().getService_name());//村名字
                startActivity(intent);
                break;
            case R.id.tv_village_feelings://忆怀乡情
                intent = new Intent(mContext, RememberFeelingsListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_rili://老黄历
                // Opens the generic web screen with a title and a fixed page address passed in the
                // "content" extra.
                intent = new Intent();
                intent.setClass(mContext, MyWeb1Activity.class);
                intent.putExtra("title", "老黄历");
                intent.putExtra("content", "http://m.life.httpcn.com/huangli_date/");
                startActivity(intent);
                break;
            // Both cases consume the click without action.
            case R.id.tv_weather://天气
                break;
            case R.id.tv_paihang://农产品价格
                break;
            case R.id.tv_cun_tz://村通知
                if (myVillageDetailsBean == null) break;
                intent = new Intent(mContext, VillageNoticeListActivity.class);
                intent.putExtra("s_id", s_id);//村id
                // is_station is passed through from the loaded details, so the notice screen sees
                // the same station flag as the one stored here.
                intent.putExtra("is_station",myVillageDetailsBean.getService().getIs_station());//0，不是站长。1是站长
                intent.putExtra("c_name",myVillageDetailsBean.getService().getService_name());//村名字
                startActivity(intent);
                break;
            case R.id.tv_cun_tel://便民电话
                if (myVillageDetailsBean == null) break;
                intent = new Intent(mContext, ConvenientTelListActivity.class);
                intent.putExtra("s_id", s_id);//村id
                intent.putExtra("is_station",myVillageDetailsBean.getService().getIs_station());//0，不是站长。1是站长
                startActivity(intent);
                break;
            // Ignored while a request is pending. Otherwise it restyles the tabs, shows only this
            // tab's list, sets type, resets page to 1, issues the request and then empties the
            // adapter; the other two tab cases follow the same steps.
            case R.id.ll_body1://村务
                if (!isWork) {
                    //切换颜色根据ui
                    tv_body1.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
                    view_line1.setVisibility(View.VISIBLE);
                    tv_body2.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line2.setVisibility(View.GONE);
                    tv_body3.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line3.setVisibility(View.GONE);
                    //切换列表
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);

                    tv_nodata.setVisibility(View.GONE);

                    type = TYPE1;
                    page = 1;
                    refreshList();
                    adapter.setNewData(null);//清空

                }
                break;

            case R.id.ll_body2://团长团购
                if (!isWork) {
                    //切换颜色根据ui
                    tv_body1.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line1.setVisibility(View.GONE);
                    tv_body2.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
                    view_line2.setVisibility(View.VISIBLE);
                    tv_body3.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line3.setVisibility(View.GONE);
                    //切换列表
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);

                    tv_nodata.setVisibility(View.GONE);

                    type = TYPE2;
                    page = 1;
                    refreshList();
                    adapter2.setNewData(null);
                }
                break;

            case R.id.ll_body3://某个村子
                if (!isWork) {
                    //切换颜色根据ui
                    tv_body1.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line1.setVisibility(View.GONE);
                    tv_body2.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
                    view_line2.setVisibility(View.GONE);
                    tv_body3.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
                    view_line3.setVisibility(View.VISIBLE);
                    //切换列表
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);

                    tv_nodata.setVisibility(View.GONE);

                    type = TYPE3;
                    page = 1;
                    refreshList();
                    adapter3.setNewData(null);
                }
                break;

            case R.id.ll_cun_introduction:
                // Passes the stored introduction text and station flag, so the introduction screen
                // opens with what was last loaded here.
                if (myVillageDetailsBean == null) break;
                intent = new Intent(mContext, CunIntroductionActivity.class);
                intent.putExtra("s_id", s_id);//id
                intent.putExtra("content", myVillageDetailsBean.getService().getCun_intro());//内容
                intent.putExtra("is_station", myVillageDetailsBean.getService().getIs_station());//是否站长
                startActivity(intent);
                break;

            // Sends the follow request only; the button's text and background change later in
            // loadSuccessFollow.
            case R.id.tv_guanzhu://关注
                try {
                    mVm_bencun.getUserFollow(user_id, s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            //管理
            case R.id.iv_guanli:
                intent = new Intent(mContext, ImageTextGuanliListActivity.class);//图文管理列表
                intent.putExtra("type", "2");
                intent.putExtra("s_id", s_id);

                startActivity(intent);
                break;
        }
    }

    //===========================头部滚动图片===========================
    private void initSlider(List<String> mBanner) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = width * 420 / 750;   // 轮播图高度（像素）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();

        // A null list still produces a slider, one with no slides; the header text then reads
        // "1/0".
        if (mBanner != null) {

            for (String bannerImg : mBanner) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView
                        .image(bannerImg)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);

            }
        }

        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        //设置滚动时间
        mSliderLayout.setDuration(3000);
        // Auto cycling is stopped right after it is configured, so slides change when the user
        // swipes.
        mSliderLayout.stopAutoCycle();//暂停播放
        mSliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The library reports a zero-based index, so it is shifted for display; with 5
                // photos, index 2 shows "3/5". The total is read from the stored details, not from
                // the list passed in.
                position = position + 1;
                tv_img_num.setText(position + "/" + myVillageDetailsBean.getService().getPhoto_url().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Without this removal, every details reload, such as after the introduction broadcast,
        // would stack another slider in the banner.
        if (bannerSlider != null) {
            rl_banner.removeView(bannerSlider);
        }
        bannerSlider = mSliderLayout;
        rl_banner.addView(mSliderLayout);
    }

    @Override
    public void loadGotoCunAddrsComplete(String data) {

    }

    @Override
    public void loadVillageListComplete(VillageListBean data) {

    }

    @Override
    public void loadVillageCharacterListComplete(VillageListBean data) {

    }

    //邻居村子列表
    @Override
    public void loadVillageOtherListComplete(VillageOtherListBean data) {
        // Clears the pending flag and stops the pull-to-refresh spinner before looking at the
        // data, whatever tab is current.
        isWork = false;
        swipeRefreshLayout.setRefreshing(false);

        // Results apply only if the neighbouring-villages tab is still current. Page 1 replaces
        // the list and later pages append item by item. An empty page sets isLoadEnd, and on page
        // 1 it also shows the placeholder; for example, an empty page 3 keeps the loaded items and
        // stops further scroll requests.
        if (type == TYPE3) {
            if (data.getList() != null && data.getList().size() > 0) {
                if (page == 1) {
                    adapter3.setNewData(data.getList());
                    tv_nodata.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < data.getList().size(); i++) {
                        adapter3.addData(data.getList().get(i));
                    }
                }
                adapter3.loadMoreComplete();

            } else {
                //数据全部加载完毕
                if (page == 1) {
                    adapter3.setNewData(data.getList());
                    tv_nodata.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                }
                isLoadEnd = true;
                adapter3.loadMoreEnd();
            }
        }
    }

    @Override
    public void loadMyVillageDetailsComplete(MyVillageDetailsBean data) {
        // Stored for the click handlers, the slider's page counter and the follow toggle, which
        // read it later.
        myVillageDetailsBean = data;
        //图片
        initSlider(data.getService().getPhoto_url());
        tv_user_num.setText(data.getCount());
        // From here on, every request and launched screen uses the server's cun_id rather than the
        // extra this screen was opened with.
        s_id = data.getService().getCun_id();
        //村名称
        tv_cun_name.setText(data.getService().getService_name());
        // Shows the first photo's position; a null photo list gives "1/0".
        tv_img_num.setText("1/" + (data.getService().getPhoto_url() == null ? 0 : data.getService().getPhoto_url().size()));
        tv_gxz_num.setText(data.getRe_count());
        //本村地址
        if (data.getDizhi() != null && data.getDizhi().size() == 3) {
            tv_adds_1.setText(data.getDizhi().get(0));
            tv_adds_2.setText(data.getDizhi().get(1));
            tv_adds_3.setText(data.getDizhi().get(2));
        }

        // For the user's own village, ll_top_body is shown and the follow button is left
        // unchanged. For any other village, ll_top_body is hidden and the follow button is shown,
        // with is_guan "1" meaning already followed.
        if(s_id.equals(MyGlobal.cun_id)){//是自己的村
            ll_top_body.setVisibility(View.VISIBLE);
        }else{
            ll_top_body.setVisibility(View.GONE);
            tv_guanzhu.setVisibility(View.VISIBLE);

            if ("1".equals(data.getIs_guan())) {
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
            } else {
                tv_guanzhu.setText("+ 关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_circle_shape_red4);
            }
        }

        //刷新列表
        page = 1;
        refreshList();

        // Only station_guan "1" shows the management icon; any other value, null included, hides
        // it.
        if ("1".equals(data.getStation_guan())) {//0，不是站长。1是站长
            iv_guanli.setVisibility(View.VISIBLE);//显示
        }else{
            iv_guanli.setVisibility(View.GONE);//不显示
        }


    }

    //=======团长-团购列表==========
    @Override
    public void loadVillageTuanListData(
            CommunityGroupApplicantEntityListBean data, String msg) {
        // Fills the group-buying list with the same paging rules as the other list callbacks; it
        // has no type check, so a response always goes to adapter2, and msg is not used.
        isWork = false;
        swipeRefreshLayout.setRefreshing(false);

        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter2.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter2.addData(data.getList().get(i));
                }
            }
            adapter2.loadMoreComplete();

        } else {
            //数据全部加载完毕
            if (page == 1) {
                adapter2.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            }
            isLoadEnd = true;
            adapter2.loadMoreEnd();
        }

    }

    @Override
    public void loadSuccessFollow(String data) {
        //关注成功刷新布局
        if ("1".equals(myVillageDetailsBean.getIs_guan())) {
            myVillageDetailsBean.setIs_guan("0");
        } else {
            myVillageDetailsBean.setIs_guan("1");
        }

        if ("1".equals(myVillageDetailsBean.getIs_guan())) {//已关注
            tv_guanzhu.setText("已关注");
            tv_guanzhu.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
        } else {
            tv_guanzhu.setText("+ 关注");
            tv_guanzhu.setBackgroundResource(R.drawable.bg_circle_shape_red4);
        }
    }

    /*
     * 刷新列表
     * */
    private void refreshList() {
        // Marks a request as pending before sending it. Page 1 clears isLoadEnd, so a tab whose
        // list had ended can page again after a switch or refresh.
        isWork = true;
        if (page == 1) isLoadEnd = false;
        // The page is sent as a string. Results are handled by loadListData for TYPE1,
        // loadVillageTuanListData for TYPE2 and loadVillageOtherListComplete for TYPE3. A thrown
        // HttpException is only printed.
        switch (type) {
            case TYPE1:
                try {
                    mVm_megaphone.getList(user_id, "1", "1", s_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;

            case TYPE2:
                try {
                    mVm_bencun.getListBenCun1(user_id, String.valueOf(page),s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE3:
                try {
                    mVm_bencun.getVillageOtherListData(user_id, s_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean data, String msg) {

    }

    @Override
    public void loadListData(MegaphoneListBean data, String msg) {
        // Fills the village-affairs list with the same rules as the other list callbacks: replace
        // on page 1, append on later pages, and mark the end on an empty page.
        isWork = false;
        swipeRefreshLayout.setRefreshing(false);

        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();

        } else {
            //数据全部加载完毕
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            isLoadEnd = true;
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String data) {

    }

    @Override
    public void loadZanData(String data) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshList();
    }
}
