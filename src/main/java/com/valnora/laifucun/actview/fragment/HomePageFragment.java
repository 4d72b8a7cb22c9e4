/*
 * Drives the app's home screen: a pull-to-refresh, two-column goods grid whose header holds a
 * banner slider, shortcut buttons, an advert grid, a video and live goods grid, a single-column
 * activity goods list and a rotating notice line. initData builds the adapters and header,
 * registers broadcast receivers, starts two timers and sends the first HomePageVM requests. The VM
 * answers through the IHomePageView callbacks, which fill the adapters, copy region and station
 * data into MyGlobal and SharedPrefUtility, and may show guide or new-user dialogs. The page
 * counter is shared by load-more, refresh and the goods callback, which uses it to decide between
 * replacing and appending. Both timers only post messages to a Handler, so notice rotation and
 * reloads run on the handler's looper thread rather than the timer threads.
 */
package com.valnora.laifucun.actview.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ActivityShopListActivity;
import com.valnora.laifucun.actview.AidDisabilityListActivity;
import com.valnora.laifucun.actview.ApplicantEntityMsgListActivity;
import com.valnora.laifucun.actview.ApplicantEntityMyCunActivity;
import com.valnora.laifucun.actview.BeautifulVillageListActivity;
import com.valnora.laifucun.actview.BuyLimitGoodsDetailsActivity;
import com.valnora.laifucun.actview.BuyLimitListActivity;
import com.valnora.laifucun.actview.CarListActivity;
import com.valnora.laifucun.actview.CouponCollectionListActivity;
import com.valnora.laifucun.actview.FudouAreaActivity;
import com.valnora.laifucun.actview.GoodsDetailsActivity;
import com.valnora.laifucun.actview.GroupBuyingGoodsDetailsActivity;
import com.valnora.laifucun.actview.GroupBuyingListActivity;
import com.valnora.laifucun.actview.HelpDisabledListActivity;
import com.valnora.laifucun.actview.HotHeadLinesListActivity;
import com.valnora.laifucun.actview.LiveingDetailsActivity;
import com.valnora.laifucun.actview.MyWeb2Activity;
import com.valnora.laifucun.actview.MyWebActivity;
import com.valnora.laifucun.actview.NewUserShopActivity;
import com.valnora.laifucun.actview.NewsDetailsActivity;
import com.valnora.laifucun.actview.OptShopActivity;
import com.valnora.laifucun.actview.OptShopClassifyActivity;
import com.valnora.laifucun.actview.OptShopSearchHistoryActivity;
import com.valnora.laifucun.actview.PostDetailsActivity;
import com.valnora.laifucun.actview.RedPacketMapActivity;
import com.valnora.laifucun.actview.ShopActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.actview.VideoGoodsDetailsListActivity;
import com.valnora.laifucun.actview.VideoGoodsListActivity;
import com.valnora.laifucun.actview.VillageHeadApplyQueryActivity;
import com.valnora.laifucun.adapter.ActivityShopListAdapter;
import com.valnora.laifucun.adapter.HomePageAdvListAdapter;
import com.valnora.laifucun.adapter.HomePageGoodsNewListAdapter;
import com.valnora.laifucun.adapter.HomePageGoodsVideoListAdapter;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IHomePageView;
import com.valnora.laifucun.viewmodel.HomePageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogGuide;
import com.valnora.laifucun.widget.DialogNewUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener, refresh listener and HomePageVM view, so header shortcuts, the
 * pull gesture and the VM's results all arrive at this one object.
 */
public class HomePageFragment extends LazyLoadFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IHomePageView {

    RelativeLayout rl_banner;
    RecyclerView recyclerView;
    HomePageGoodsNewListAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView_adv;
    RecyclerView recyclerView_video_goods;
    RecyclerView recyclerView_inde;
    HomePageGoodsVideoListAdapter adapter_video;
    HomePageAdvListAdapter advAdapter;
    ActivityShopListAdapter inde_adapter;
    HomePageVM homePageVM;
    /**
     * Village id from the latest home-page response. It is passed to BeautifulVillageListActivity
     * when that shortcut is tapped, and it is null until the response arrives.
     */
    private String cun_id;
    private TextView tv_search;
    private TextView tv_classify_top;
    private LinearLayout ll_top_body;
    private TextView tv_msg_top;
    ImageView iv_car;
    ImageView iv_go_top;
    /**
     * 1-based page of the goods grid. Load-more increments it before requesting, refresh resets it
     * to 1, and loadSuccessGoodsListNewComplete reads it to choose between replacing and
     * appending, so each response is judged by the page that is current when it arrives.
     */
    private int page = 1;

    private String cate_id = "";
    private TextView tv_address_top;
    private RelativeLayout rl_top_body;
    /**
     * Index of the next notice to show from list_newUser. Every notice reload resets it to 0, and
     * each shown line advances it by one, so it equals the list size once every line has been
     * shown.
     */
    private int animationPos = 0;
    /**
     * Fires the what == 1 message that reloads the notice list; it is scheduled in initData and
     * cancelled in onDestroy.
     */
    private final Timer timer = new Timer();
    /**
     * Fires the what == 2 message that advances the notice line. It is a separate Timer, so its 5
     * s period runs independently of the 10 s reload.
     */
    private final Timer timerAnimation = new Timer();
    private TimerTask task;
    private TimerTask taskAnimation;
    private Animation loadAnimation;
    /**
     * Latest notice list from loadDongListComplete, read by the handler on each rotation tick; it
     * may be null before the first response.
     */
    private List<DongListBean.ListData> list_newUser;
    private ImageView iv_adv;
    /**
     * Header text view for the notice line; the fade animation's start callback makes it visible.
     */
    TextView tv_gg_des;

    @Override
    protected void injectPresenter() {
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_homepage;
    }


    /**
     * Binds the fragment's own layout views (goods grid, top bar buttons, refresh layout) and
     * sends their clicks to onClick. Header views are looked up later in initData, which uses
     * recyclerView and swipeRefreshLayout set here, so this method has to run first.
     */
    @Override
    protected void initView(View mView) {
        recyclerView = mView.findViewById(R.id.recyclerView);
        tv_address_top = mView.findViewById(R.id.tv_address_top);
        tv_search = mView.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        tv_classify_top = mView.findViewById(R.id.tv_classify_top);
        tv_classify_top.setOnClickListener(this);
        tv_msg_top = mView.findViewById(R.id.tv_msg_top);
        tv_msg_top.setOnClickListener(this);
        iv_car = mView.findViewById(R.id.iv_car);
        iv_car.setOnClickListener(this);
        iv_go_top = mView.findViewById(R.id.iv_go_top);
        iv_go_top.setOnClickListener(this);
        this.swipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rl_top_body = mView.findViewById(R.id.rl_top_body);
    }

    @Override
    public void fetchData() {

    }


    /**
     * Builds the whole screen in this order: the main grid's adapter and listeners, the broadcast
     * receivers, the list header with its three nested grids and shortcut buttons, the notice
     * animation and timers, and finally the first batch of requests. The requests are sent last so
     * that the callbacks they trigger find the adapters and tv_gg_des already created.
     */
    @Override
    protected void initData() throws NullPointerException {
        context = getActivity();
        homePageVM = new HomePageVM(context, this);
        // Two columns, vertical, not reversed: goods appear two per row below the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomePageGoodsNewListAdapter(R.layout.item_homepage_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are HomePageGoodsNewListBean.ListData. The extras are the same as in the
                // banner's app_type "2" branch (goods_id as text, shop_type "0", shopType "1"), so
                // both paths open goods details in the same way.
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType", "1");
                startActivity(intent);
            }
        });
        // Passing recyclerView ties the load-more trigger to this grid's scrolling.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request, so the first load-more asks for
                    // page 2. If the VM throws HttpException, the counter stays advanced and only
                    // the stack trace is printed.
                    page++;
                    homePageVM.getHomePageGoodsListData(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.HOMEPAGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });

        // A MINE broadcast reloads only the home-page info (region, banner slider, address), not
        // the goods, advert or notice lists.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.MINE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    homePageVM.getHomePageData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

        // Inflated without a parent and given to the goods adapter as a header. The banner,
        // shortcuts and nested grids therefore scroll with the goods list and sit at adapter
        // position 0.
        View viewBase = View.inflate(context, R.layout.layout_homepage_list_header, null);
        adapter.addHeaderView(viewBase);
        rl_banner = viewBase.findViewById(R.id.rl_banner);
        ll_top_body = viewBase.findViewById(R.id.ll_top_body);

        iv_adv = viewBase.findViewById(R.id.iv_adv);
        iv_adv.setOnClickListener(this);

        recyclerView_video_goods = viewBase.findViewById(R.id.recyclerView_video_goods);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView_video_goods.setLayoutManager(gridLayoutManager1);
        adapter_video = new HomePageGoodsVideoListAdapter(R.layout.item_homepage_live_video_goods_list);
        adapter_video.setLoadMoreView(new CustomLoadMoreView());
        adapter_video.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                // Video and live items share the goods bean. Type "2" opens the video goods list
                // at this goods_id, type "1" opens a live room with its id, name, face and share
                // image, and any other type does nothing.
                if ("2".equals(data.getType())) {
                    Intent intent = new Intent(context, VideoGoodsDetailsListActivity.class);
                    intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                    startActivity(intent);
                } else if ("1".equals(data.getType())) {
                    Intent intent = new Intent(context, LiveingDetailsActivity.class);
                    intent.putExtra("room_id", data.getRoom_id());
                    intent.putExtra("room_name", data.getRoom_name());
                    intent.putExtra("user_face", data.getUser_face());
                    intent.putExtra("share_er_img", data.getShare_er_img());
                    startActivity(intent);
                }
            }
        });
        recyclerView_video_goods.setAdapter(adapter_video);

        recyclerView_adv = viewBase.findViewById(R.id.recyclerView_adv);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView_adv.setLayoutManager(gridLayoutManager2);
        advAdapter = new HomePageAdvListAdapter(R.layout.item_homepage_adv_list);
        advAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageAdvBean.InfoData data = (HomePageAdvBean.InfoData) adapter.getData().get(position);
                // Advert tiles are routed by type. "1" opens group buying, while "3", "8" and "9"
                // open the activity shop list and pass the same type through. The two checks are
                // separate ifs, but no type matches both, so at most one screen opens.
                if ("1".equals(data.getType())) {
                    startActivity(new Intent(context, GroupBuyingListActivity.class));
                }
                if ("3".equals(data.getType())||"8".equals(data.getType())||"9".equals(data.getType())) {
                    Intent intent = new Intent(context, ActivityShopListActivity.class);
                    intent.putExtra("type", data.getType());
                    startActivity(intent);
                }
            }
        });
        recyclerView_adv.setAdapter(advAdapter);

        tv_gg_des = viewBase.findViewById(R.id.tv_gg_des);

        recyclerView_inde = viewBase.findViewById(R.id.recyclerView_inde);
        // One span makes this nested list a single column inside the header.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView_inde.setLayoutManager(gridLayoutManager3);
        inde_adapter = new ActivityShopListAdapter(R.layout.item_activity_shop_list);
        inde_adapter.setLoadMoreView(new CustomLoadMoreView());
        inde_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                // Activity goods open the limited-buy details screen with shopType "8", the same
                // screen the banner's app_type "8" opens.
                Intent intent = new Intent(context, BuyLimitGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                intent.putExtra("shopType", "8");
                startActivity(intent);
            }
        });
        recyclerView_inde.setAdapter(inde_adapter);

        // All these shortcut buttons are handled by onClick in this fragment.
        TextView tv_hot_headlines = viewBase.findViewById(R.id.tv_hot_headlines);
        tv_hot_headlines.setOnClickListener(this);
        TextView tv_redpacket = viewBase.findViewById(R.id.tv_redpacket);
        tv_redpacket.setOnClickListener(this);
        TextView tv_shop_online = viewBase.findViewById(R.id.tv_shop_online);
        tv_shop_online.setOnClickListener(this);
        TextView tv_beautiful_village = viewBase.findViewById(R.id.tv_beautiful_village);
        tv_beautiful_village.setOnClickListener(this);
        TextView tv_fudou_area = viewBase.findViewById(R.id.tv_fudou_area);
        tv_fudou_area.setOnClickListener(this);
        TextView tv_hot_lines = viewBase.findViewById(R.id.tv_hot_lines);
        tv_hot_lines.setOnClickListener(this);
        TextView tv_qg = viewBase.findViewById(R.id.tv_qg);
        tv_qg.setOnClickListener(this);
        TextView tv_pt = viewBase.findViewById(R.id.tv_pt);
        tv_pt.setOnClickListener(this);
        TextView tv_yj = viewBase.findViewById(R.id.tv_yj);
        tv_yj.setOnClickListener(this);
        TextView tv_village_collection = viewBase.findViewById(R.id.tv_village_collection);
        tv_village_collection.setOnClickListener(this);
        TextView tv_laifu_circle = viewBase.findViewById(R.id.tv_laifu_circle);
        tv_laifu_circle.setOnClickListener(this);
        TextView tv_goods_more = viewBase.findViewById(R.id.tv_goods_more);
        tv_goods_more.setOnClickListener(this);
        TextView tv_video_goods_more = viewBase.findViewById(R.id.tv_video_goods_more);
        tv_video_goods_more.setOnClickListener(this);
        TextView tv_bp = viewBase.findViewById(R.id.tv_bp);
        tv_bp.setOnClickListener(this);

        loadAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in1);
        // The fade-in duration is forced to 3000 ms whatever the animation resource declares,
        // which fits inside the 5 s gap between notice lines.
        loadAnimation.setDuration(3000);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation p1) {
                // The line becomes visible when the first notice animation starts.
                tv_gg_des.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation p1) {
                tv_gg_des.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation p1) {
            }
        });
        // TimerTask.run executes on the Timer's own background thread, so it only posts a message
        // and leaves the request and UI work to the handler.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        taskAnimation = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 10000, 10000); // 10s后启动任务，每10s执行一次
        // Rotation ticks fire at 5 s, 10 s, 15 s and so on, and reloads at 10 s, 20 s and so on.
        // Each 10 s reload period therefore holds two rotation ticks, one of which falls at the
        // same moment as the reload.
        timerAnimation.schedule(taskAnimation, 5000, 5000);

        // First requests: home info, page 1 of goods, adverts, the user's info (which may show the
        // new-user dialog) and the notice list. They share one try, so an HttpException skips
        // every request after the one that threw.
        try {
            homePageVM.getHomePageData(user_id);
            homePageVM.getHomePageGoodsListData(user_id, String.valueOf(page));
            homePageVM.getHomePageAdvData(user_id);
            homePageVM.getMineInforMationData(user_id);
            homePageVM.getDongListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    // what == 1: reload the notice list; what == 2: show the next notice line
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message.what chooses the job. Both branches run on the handler's looper, which for a
            // no-argument Handler is that of the thread that created this fragment.
            if (msg.what == 1) {
                try {
                    homePageVM.getDongListData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
            if (msg.what == 2) {
                // Example with three notices: the reload shows item 0 (pos 1), the next ticks show
                // items 1 and 2 (pos 3), and later ticks fail pos < size. The last line then stays
                // on screen until a reload resets pos to 0.
                if (list_newUser != null && list_newUser.size() > 0 && animationPos < list_newUser.size()) {
                    tv_gg_des.setText(list_newUser.get(animationPos).getShu());
                    animationPos = animationPos + 1;
                    tv_gg_des.startAnimation(loadAnimation);
                }
            }
            // Hands the message to the base Handler after both checks.
            super.handleMessage(msg);
        }
    };

    /**
     * Rebuilds the banner each time home info loads. A new SliderLayout gets one DefaultSliderView
     * per banner that has a non-empty photo, and it then replaces any older SliderLayout in
     * rl_banner. Each click is routed by the banner's app_type, and getGoods_id carries the target
     * id for several types (shop, goods, article, user).
     */
    private void initSlider(final List<HomePageBean.InfoData> mBanner) {
        //1. 广告图片显示的高宽示例
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        // Height is half the screen width by integer math: a 1080 px wide screen gives 1080 * 375
        // / 750 = 540 px. Multiplying before dividing avoids losing the fraction.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 375 / 750);
        //2. 初始化SliderLayout
        SliderLayout mSliderLayout = new SliderLayout(context);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // A null list leaves the new slider empty, but it still replaces the old one below.
        if (mBanner != null) {
            for (final HomePageBean.InfoData banner : mBanner) {
                // Banners without a photo get no slide and no click handler.
                if (!TextUtils.isEmpty(banner.getPhoto())) {
                    DefaultSliderView textSliderView = new DefaultSliderView(context);
                    textSliderView.image(banner.getPhoto());
                    textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(textSliderView);
                    //6. 监听每一个广告的点击事件
                    textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            // app_type "0" and any value not listed below are ignored, so the
                            // click does nothing.
                            if (!"0".equals(banner.getApp_type())) {
                                if ("1".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, ShopActivity.class);
                                    // For type "1" the goods_id field carries the shop id.
                                    intent.putExtra("shop_id", String.valueOf(banner.getGoods_id()));
                                    startActivity(intent);
                                } else if ("2".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                                    intent.putExtra("goods_id", String.valueOf(banner.getGoods_id()));
                                    intent.putExtra("shop_type", "0");
                                    intent.putExtra("shopType", "1");
                                    startActivity(intent);
                                } else if ("6".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, HelpDisabledListActivity.class));
                                } else if ("7".equals(banner.getApp_type())) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, MyWebActivity.class);
                                    // The web page URL is URL_BASE, then a fixed page path, then
                                    // the user id passed through MyUtils.getRequestData;
                                    // MyWebActivity receives the whole string as content.
                                    intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(user_id).toString());
                                    startActivity(intent);
                                } else if ("8".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, BuyLimitGoodsDetailsActivity.class);
                                    intent.putExtra("goods_id", String.valueOf(banner.getGoods_id()));
                                    intent.putExtra("shopType", "8");
                                    startActivity(intent);
                                } else if ("11".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, GroupBuyingGoodsDetailsActivity.class);
                                    intent.putExtra("goods_id", banner.getGoods_id());
                                    startActivity(intent);
                                } else if ("13".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, CouponCollectionListActivity.class));
                                } else if ("14".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                                    // For type "14" goods_id carries the article id, sent as text.
                                    intent.putExtra("article_id", String.valueOf(banner.getGoods_id()));
                                    intent.putExtra("cate", "新闻资讯");
                                    startActivity(intent);
                                } else if ("16".equals(banner.getApp_type())) {
                                    // Type "16" depends on MyGlobal.is_station, which
                                    // loadMineInforMationComplete sets. Any other value, including
                                    // one not yet set, takes the apply-query path.
                                    if ("1".equals(MyGlobal.is_station)) {
                                        startActivity(new Intent(context, ApplicantEntityMyCunActivity.class));
                                    } else {
                                        Intent intent = new Intent(context, VillageHeadApplyQueryActivity.class);
                                        // Reads the city_id preference that loadHomePageComplete
                                        // writes, defaulting to an empty string before any village
                                        // is known.
                                        intent.putExtra("s_id", (String) SharedPrefUtility.getParam(context, "city_id", ""));
                                        startActivity(intent);
                                    }
                                } else if ("17".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, MyWebActivity.class);
                                    // Only type "17" uses the banner's link_url directly as the
                                    // web content.
                                    intent.putExtra("content", banner.getLink_url());
                                    startActivity(intent);
                                } else if ("18".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, BuyLimitListActivity.class));
                                } else if ("19".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, GroupBuyingListActivity.class));
                                } else if ("20".equals(banner.getApp_type())) {
                                    // Types "20", "21" and "22" reuse the activity shop list with
                                    // the fixed types "3", "9" and "8", the same values the advert
                                    // tiles pass.
                                    Intent intent = new Intent(context, ActivityShopListActivity.class);
                                    intent.putExtra("type", "3");
                                    startActivity(intent);
                                } else if ("21".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, ActivityShopListActivity.class);
                                    intent.putExtra("type", "9");
                                    startActivity(intent);
                                }else if ("22".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, ActivityShopListActivity.class);
                                    intent.putExtra("type", "8");
                                    intent.putExtra("title", "爆品推荐");
                                    startActivity(intent);
                                }else if ("23".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, NewUserShopActivity.class));
                                }else if ("24".equals(banner.getApp_type())) {
                                    startActivity(new Intent(context, CouponCollectionListActivity.class));
                                }else if ("25".equals(banner.getApp_type())) {
                                    Intent intent = new Intent(context, UserHomePageActivity.class);
                                    // Type "25" sends goods_id as the _user_id extra of a user
                                    // home page.
                                    intent.putExtra("_user_id", String.valueOf(banner.getGoods_id()));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        }
        //3.1 设置指示器位置
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        //3.2 自定义描述样式
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        //3.3 自定义翻页效果
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        //3.4 设置自动轮播时间
        mSliderLayout.setDuration(3000);
        // Auto-cycling is stopped right after its 3000 ms duration is set, and nothing here starts
        // it again, so slides change only by swiping.
        mSliderLayout.stopAutoCycle();
        // Walks the children from last to first so that removing one does not shift the indexes
        // still to visit. Only SliderLayout children are removed; other banner children stay.
        for (int i = rl_banner.getChildCount() - 1; i >= 0; i--) {
            if (rl_banner.getChildAt(i) instanceof SliderLayout) {
                rl_banner.removeViewAt(i);
            }
        }
        // The new slider is appended after the remaining children of rl_banner.
        rl_banner.addView(mSliderLayout);
    }

    /**
     * Unregisters both broadcast actions and cancels both timers so their tasks stop posting ticks
     * once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.HOMEPAGE");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.MINE");
        if (timer != null) {
            timer.cancel();
        }
        if (taskAnimation != null) {
            taskAnimation.cancel();
            timerAnimation.cancel();
        }
        super.onDestroy();
    }

    /**
     * Pull-to-refresh restarts paging at 1 and reloads goods, adverts and home info; the notice
     * list and user info are not reloaded here. loadSuccessGoodsListNewComplete clears the
     * spinner.
     */
    @Override
    public void onRefresh() {
        try {
            page = 1;
            homePageVM.getHomePageGoodsListData(user_id, String.valueOf(page));
            homePageVM.getHomePageAdvData(user_id);
            homePageVM.getHomePageData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    int height = 680;

    private int topBodyPos = 0;
    private List<View> list_topbody_view = new ArrayList<>();

    /**
     * Routes taps from the top bar, the header shortcuts and the advert image. Several ids open
     * the same screen: tv_shop_online, tv_village_collection and tv_goods_more all open
     * OptShopActivity, and tv_redpacket and tv_laifu_circle both open RedPacketMapActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_car:
                startActivity(new Intent(context, CarListActivity.class));
                break;
            case R.id.iv_go_top:
                // Jumps straight to position 0, the header, without smooth scrolling.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_search:
                startActivity(new Intent(context, OptShopSearchHistoryActivity.class));
                break;
            case R.id.tv_classify_top:
                startActivity(new Intent(context, OptShopClassifyActivity.class));
                break;
            case R.id.tv_msg_top:
                intent = new Intent(context, ApplicantEntityMsgListActivity.class);
                intent.putExtra("cate_id", "1");
                startActivity(intent);
                break;
            case R.id.tv_hot_headlines:
                startActivity(new Intent(context, AidDisabilityListActivity.class));
                break;
            case R.id.tv_redpacket:
                startActivity(new Intent(context, RedPacketMapActivity.class));
                break;
            case R.id.tv_shop_online:
                startActivity(new Intent(context, OptShopActivity.class));
                break;
            case R.id.tv_beautiful_village:
                intent = new Intent(context, BeautifulVillageListActivity.class);
                // cun_id is null until loadHomePageComplete has run.
                intent.putExtra("cun_id", cun_id);
                startActivity(intent);
                break;
            case R.id.tv_fudou_area:
                startActivity(new Intent(context, FudouAreaActivity.class));
                break;
            case R.id.tv_hot_lines:
                startActivity(new Intent(context, HotHeadLinesListActivity.class));
                break;
            case R.id.tv_qg:
                startActivity(new Intent(context, BuyLimitListActivity.class));
                break;
            case R.id.tv_pt:
                startActivity(new Intent(context, GroupBuyingListActivity.class));
                break;
            case R.id.tv_yj:
                startActivity(new Intent(context, CouponCollectionListActivity.class));
                break;
            case R.id.tv_village_collection:
                startActivity(new Intent(context, OptShopActivity.class));
                break;
            case R.id.tv_laifu_circle:
                startActivity(new Intent(context, RedPacketMapActivity.class));
                break;
            case R.id.tv_goods_more:
                startActivity(new Intent(context, OptShopActivity.class));
                break;
            case R.id.tv_video_goods_more:
                startActivity(new Intent(context, VideoGoodsListActivity.class));
                break;
            case R.id.tv_bp:
                // Same list type and title as the banner's app_type "22".
                intent = new Intent(context, ActivityShopListActivity.class);
                intent.putExtra("type", "8");
                intent.putExtra("title", "爆品推荐");
                startActivity(intent);
                break;
            case R.id.iv_adv:
                startActivity(new Intent(context, HelpDisabledListActivity.class));
                break;
        }
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

    private String bg_color = "#3CA12D";


    /**
     * Receives the home-page info. It records the village id and colour, copies the full region
     * chain into MyGlobal and SharedPrefUtility only when the village id is non-empty, then
     * rebuilds the banner and shows the village name in the top bar.
     */
    @Override
    public void loadHomePageComplete(HomePageBean homePageBean) {
        cun_id = homePageBean.getInfo().getCun_id();
        MyGlobal.cun_id = cun_id;
        bg_color = homePageBean.getInfo().getColor();
        // An empty village id leaves the stored region from an earlier load as it was, although
        // MyGlobal.cun_id itself is still set above.
        if (!TextUtils.isEmpty(cun_id)) {
            MyGlobal.provice_id = homePageBean.getInfo().getProvice_id();
            MyGlobal.provice_name = homePageBean.getInfo().getProvice_name();
            MyGlobal.city_id = homePageBean.getInfo().getCity_id();
            MyGlobal.city_name = homePageBean.getInfo().getCity_name();
            MyGlobal.area_id = homePageBean.getInfo().getArea_id();
            MyGlobal.area_name = homePageBean.getInfo().getArea_name();
            MyGlobal.town_id = homePageBean.getInfo().getTown_id();
            MyGlobal.town_name = homePageBean.getInfo().getTown_name();
            MyGlobal.cun_id = homePageBean.getInfo().getCun_id();
            MyGlobal.cun_name = homePageBean.getInfo().getCun_name();

            // Persisted so that code reading SharedPrefUtility sees the same region, such as the
            // banner's type "16" branch reading city_id.
            SharedPrefUtility.setParam(context, "provice_id", MyGlobal.provice_id);
            SharedPrefUtility.setParam(context, "provice_name", MyGlobal.provice_name);
            SharedPrefUtility.setParam(context, "city_id", MyGlobal.city_id);
            SharedPrefUtility.setParam(context, "city_name", MyGlobal.city_name);
            SharedPrefUtility.setParam(context, "area_id", MyGlobal.area_id);
            SharedPrefUtility.setParam(context, "area_name", MyGlobal.area_name);
            SharedPrefUtility.setParam(context, "town_id", MyGlobal.town_id);
            SharedPrefUtility.setParam(context, "town_name", MyGlobal.town_name);
            SharedPrefUtility.setParam(context, "cun_id", MyGlobal.cun_id);
            SharedPrefUtility.setParam(context, "cun_name", MyGlobal.cun_name);
        }
        // The banner is rebuilt on every home load, including the refresh and MINE-broadcast
        // paths.
        initSlider(homePageBean.getList());
        tv_address_top.setText(homePageBean.getInfo().getCun_name());
    }

    @Override
    public void loadHomePageNewsTypeComplete(HomePageNewsTypeBean data) {

    }

    @Override
    public void loadHomePageNewsListComplete(HomePageNewsListBean data, String messge) {

    }

    /**
     * Stores the guide title and content globally and shows DialogGuide only while the baohu_flag
     * preference is empty. Accepting and declining both write the same non-empty marker to
     * MyGlobal and the preference, so once stored the dialog is not shown again.
     */
    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {
        MyGlobal.guide_title = data.getInfo().getTitle();
        MyGlobal.guide_content = data.getInfo().getContent();
        String baohu_flag = (String) SharedPrefUtility.getParam(context, "baohu_flag", "");
        if (TextUtils.isEmpty(baohu_flag)) {
            DialogGuide dialogGuide = new DialogGuide(context);
            dialogGuide.show();
            dialogGuide.setOnItemButtonClick(new DialogGuide.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(View view) {
                    dialogGuide.dismiss();
                    MyGlobal.baohu_flag = "lfc";
                    SharedPrefUtility.setParam(context, "baohu_flag", MyGlobal.baohu_flag);
                }

                @Override
                public void onButtonClickNo(View view) {
                    dialogGuide.dismiss();
                    MyGlobal.baohu_flag = "lfc";
                    SharedPrefUtility.setParam(context, "baohu_flag", MyGlobal.baohu_flag);
                }

                @Override
                public void onButtonClickXY(View view) {
                    // The two link buttons open MyWeb2Activity with a title and a content string
                    // taken from the guide info, and leave the dialog open.
                    Intent intent = new Intent(context, MyWeb2Activity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("content", data.getInfo().getContent());
                    startActivity(intent);
                }

                @Override
                public void onButtonClickYS(View view) {
                    Intent intent = new Intent(context, MyWeb2Activity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("content", data.getInfo().getTitle());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void loadHomePageUpdataApkComplete(UpdataApkBean data, String messgae) {

    }

    @Override
    public void loadHomePageAdvComplete(HomePageAdvBean data, String messgae) {
        // list fills the advert grid and replaces any earlier tiles.
        advAdapter.setNewData(data.getList());
        // list1 supplies only its first entry's photo to iv_adv, which is made visible only when
        // list1 has items; tapping it opens HelpDisabledListActivity through onClick.
        if (data.getList1() != null && data.getList1().size() != 0) {
            Glide.with(context).load(data.getList1().get(0).getPhoto()).into(iv_adv);
            iv_adv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the user's station flag for the banner's type "16" branch. When new_juan is "0" it
     * offers the new-user coupon; accepting requests it with the coupon id, and the server message
     * comes back through loadNewUserComplete.
     */
    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {
        MyGlobal.is_station = data.getInfo().getIs_station();
        if ("0".equals(data.getInfo().getNew_juan())) {
            DialogNewUser dialogNewUser = new DialogNewUser(context);
            dialogNewUser.show();
            dialogNewUser.setIntegralTxt(data.getCoupon().getReduce_price(), data.getCoupon().getExpire_date());
            dialogNewUser.setOnClickInterface(new DialogNewUser.onClickInterface() {
                @Override
                public void clickYes() {
                    // The dialog closes before the request, so a failed request only prints its
                    // stack trace.
                    dialogNewUser.dismiss();
                    try {
                        homePageVM.getNewUserData(user_id, data.getCoupon().getCoupon_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void loadNewUserComplete(String messgae) {
        // Shows the server's message from the new-user coupon request as a toast.
        ToastUtils.show(context, messgae);
    }


    @Override
    public void loadDongListComplete(DongListBean data, String messgae) {
        // Each notice reload restarts rotation at item 0 and shows it at once, and the 5 s ticks
        // then continue from index 1. An empty or null list shows nothing new, so the previous
        // line stays on screen.
        animationPos = 0;
        list_newUser = data.getList();
        if (list_newUser != null && list_newUser.size() > 0 && animationPos < list_newUser.size()) {
            tv_gg_des.setText(list_newUser.get(animationPos).getShu());
            animationPos = animationPos + 1;
            tv_gg_des.startAnimation(loadAnimation);
        }
    }

    @Override
    public void loadTankuangComplete(TankuangBean data, String messgae) {

    }

    @Override
    public void loadHomePageRedPacketComplete(String messgae) {
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("post_id", post_id);
        context.startActivity(intent);
    }

    @Override
    public void loadSuccessGoodsListComplete(List<HomePageGoodsListBean> data, String messgae) {

    }

    /**
     * Handles each goods page. It stops the refresh spinner, replaces the video and activity lists
     * on page 1, then replaces (page 1) or appends (later pages) goods and tells the adapter
     * whether more may follow.
     */
    @Override
    public void loadSuccessGoodsListNewComplete(HomePageGoodsNewListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        // Video and activity lists are taken only from page 1; later pages leave them as they are.
        if (page == 1) {
            adapter_video.setNewData(data.getVideo_list());
            inde_adapter.setNewData(data.getInde_list());
        }
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // loadMoreComplete lets the adapter request the next page when the user scrolls to the
            // end again.
            adapter.loadMoreComplete();
        } else {
            // An empty first page still replaces the grid so old items disappear, while an empty
            // later page keeps what is shown. Example: pages 1 and 2 hold goods and page 3 is
            // empty, so page stays 3 and load-more ends until a refresh resets it to 1.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            // loadMoreEnd tells the adapter there is nothing more, so it stops asking for further
            // pages.
            adapter.loadMoreEnd();
        }
    }

    private void setTopBodySelect() {
        for (int i = 0; i < list_topbody_view.size(); i++) {

            TextView tv_name = list_topbody_view.get(i).findViewById(R.id.tv_name);
            View view_line = list_topbody_view.get(i).findViewById(R.id.view_line);
            if (topBodyPos == i) {
                tv_name.setTextColor(getResources().getColor(R.color.color_app));
                view_line.setVisibility(View.VISIBLE);
            } else {
                tv_name.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_line.setVisibility(View.INVISIBLE);
            }
        }
    }

    String post_id;
}
