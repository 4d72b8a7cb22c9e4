/*
 * Shows a group-buying product page and turns the user's purchase choice into an order screen.
 * onCreate asks the view model for product info and the open-group list, and results come back
 * through the load...Complete callbacks: info fills the banner, web description and prices, and
 * the group list feeds a two-row ticker. Two timers post to a main-thread handler: every 10 s the
 * group list is fetched again, which restarts the ticker, and every 5 s the ticker moves on by two
 * entries through animationPos. The buy buttons, spec dialog and member dialogs share status,
 * mData and midTime, so a spec price from loadGGComplete ends up in the order. onDestroy stops
 * both timers and removes the finish broadcast.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IGroupBuyingGoodsDetailsView;
import com.valnora.laifucun.viewmodel.GroupBuyingGoodsDetailsVM;
import com.valnora.laifucun.widget.DialogGroupBuyingGoodsDetailsGG;
import com.valnora.laifucun.widget.DialogGroupBuyingGoodsDetailsTuanFace;
import com.valnora.laifucun.widget.DialogGroupBuyingGoodsDetailsTuanList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view-model callback target through IGroupBuyingGoodsDetailsView and as the click
 * listener for every view registered in initView, handling them with one switch on view id.
 */
public class GroupBuyingGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, IGroupBuyingGoodsDetailsView {
    TextView tv_left_back;

    TextView tv_goods_name;
    TextView tv_goods_price;
    TextView tv_goods_nomal_price;
    TextView tv_fudou_num;
    TextView tv_ping_num;
    TextView tv_ping_bai;
    private TextView tv_one_price;
    private TextView tv_pin_price;
    TextView tv_kefu, shopdetail_express, shopdetail_numsold, shopdetail_num;

    private TextView tv_name1, tv_time1, tv_name2, tv_time2;
    private CircleImageView civ_header1, civ_header2;

    WebView webView;
    RelativeLayout rl_banner;
    /**
     * Read from the launching intent in initData and sent with every view-model request, to the
     * evaluation screen and in the chat address.
     */
    String goods_id;
    /**
     * Fixed value sent as the shop_type extra on every order intent built here.
     */
    String shop_type = "5";

    GroupBuyingGoodsDetailsVM mVm;

    /**
     * Product data from the last loadInfoComplete. It is null until then, which is why both buy
     * buttons do nothing before it arrives. loadGGComplete overwrites its market price with the
     * chosen spec's price.
     */
    GroupBuyingGoodsDetailsData mData;

    LinearLayout ll_evaluate_body;

    private LinearLayout ll_one_buy, ll_pin_buy, ll_pin_body, ll_pin_body_title;
    private TextView tv_pin_num;

    /**
     * Purchase mode of the latest choice: 0 for buying alone, 1 for the group button, 2 for
     * gotoPintuan. loadGGComplete picks the price field by it, and it goes to the order screen as
     * the status extra. Dialog callbacks read it when they fire, not when they are created.
     */
    private String status = "1";

    /**
     * Holds only the most recent spec dialog, because each multi-spec purchase builds a new one.
     * loadGGComplete updates only this one.
     */
    DialogGroupBuyingGoodsDetailsGG shopDetailsGGDialog;

    /**
     * Container of the two ticker rows. The fade animation's start listener makes it visible.
     */
    private LinearLayout layout_msg;

    private LinearLayout item1, item2;

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate under the same action string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.finish.goods_details");
        // Cancelling a Timer ends its thread and discards its scheduled tasks. Without this,
        // refresh and ticker messages would keep reaching the handler after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // timerAnimation is final and created with the activity, so unlike taskAnimation it needs
        // no null check.
        timerAnimation.cancel();
        if (taskAnimation != null) {
            taskAnimation.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_goods_details);
        MyUtils.setHalfTransparent((Activity) mContext);
        setTitle("商品详情");
        setHeadVisibility(View.GONE);
        // mVm and goods_id are assigned only in initData, so these calls rely on it having run by
        // this point. Both requests share one try block, so if the first throws, the group list is
        // not requested until the first timer refresh.
        try {
            mVm.getInfoData(user_id, goods_id);
            //获取banner，商品信息
            mVm.getTuanListData(user_id, goods_id);
            //获取用户下拉数据
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // Finishes this screen whenever this local action is broadcast. The same action string is
        // removed in onDestroy.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.finish.goods_details", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        });
        // Fade used for each ticker change. setDuration replaces whatever duration the resource
        // defines, giving 3 seconds.
        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in1);
        loadAnimation.setDuration(3000);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            //设置动画监听器
            public void onAnimationStart(Animation animation) {
                layout_msg.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                layout_msg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
        // Runs on the timer's own thread, so it only posts what=1 and leaves the request and view
        // updates to the handler.
        task = new TimerTask() {
            @Override
            public void run() {
                //新建一个任务
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        // Same pattern as task, but posts what=2 so the handler advances the ticker.
        taskAnimation = new TimerTask() {
            @Override
            public void run() {
                //新建一个任务
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };

        // First list refresh after 10 s, then every 10 s.
        timer.schedule(task, 10 * 1000, 10 * 1000);

        // Ticker ticks every 5 s, so every second tick falls together with a list refresh. Each
        // refresh with a non-empty list resets animationPos to 0.
        timerAnimation.schedule(taskAnimation, 5 * 1000, 5 * 1000);
    }


    @Override
    protected void initView() {
        super.initView();
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);

        tv_left_back = (TextView) findViewById(R.id.tv_left_back);
        tv_left_back.setOnClickListener(this);

        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        tv_goods_nomal_price = (TextView) findViewById(R.id.tv_goods_nomal_price);

        tv_fudou_num = (TextView) findViewById(R.id.tv_fudou_num);
        tv_ping_num = (TextView) findViewById(R.id.tv_ping_num);
        tv_ping_bai = (TextView) findViewById(R.id.tv_ping_bai);

        ll_evaluate_body = (LinearLayout) findViewById(R.id.ll_evaluate_body);
        ll_evaluate_body.setOnClickListener(this);


        webView = (WebView) findViewById(R.id.webView);

        tv_one_price = (TextView) findViewById(R.id.tv_one_price);
        tv_pin_price = (TextView) findViewById(R.id.tv_pin_price);
        ll_one_buy = (LinearLayout) findViewById(R.id.ll_one_buy);

        ll_pin_buy = (LinearLayout) findViewById(R.id.ll_pin_buy);
        ll_pin_body = (LinearLayout) findViewById(R.id.ll_pin_body);
        //查看更多
        ll_pin_body_title = (LinearLayout) findViewById(R.id.ll_pin_body_title);

        tv_pin_num = (TextView) findViewById(R.id.tv_pin_num);

        layout_msg = (LinearLayout) findViewById(R.id.layout_msg);

        item1 = (LinearLayout) findViewById(R.id.item1);
        item2 = (LinearLayout) findViewById(R.id.item2);


        civ_header1 = (CircleImageView) findViewById(R.id.civ_header1);
        civ_header2 = (CircleImageView) findViewById(R.id.civ_header2);

        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);

        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);


        ll_one_buy.setOnClickListener(this);
        ll_pin_buy.setOnClickListener(this);
        ll_pin_body_title.setOnClickListener(this);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);

        tv_kefu = (TextView) findViewById(R.id.tv_kefu);
        tv_kefu.setOnClickListener(this);

        shopdetail_express = (TextView) findViewById(R.id.shopdetail_express);
        shopdetail_numsold = (TextView) findViewById(R.id.shopdetail_numsold);
        shopdetail_num = (TextView) findViewById(R.id.shopdetail_num);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra gives null when the extra is absent, and that null is then passed to
        // every request.
        goods_id = getIntent().getStringExtra("goods_id");
        // The view model gets this activity as its callback, so its results arrive in the
        // load...Complete methods below.
        mVm = new GroupBuyingGoodsDetailsVM(mContext, this);
    }

    /**
     * Built on the first group-list dialog reply and then reused, with only its data replaced.
     */
    private DialogGroupBuyingGoodsDetailsTuanList dialogShopGroupBuyingPintuanList;

    /**
     * Buys into the group whose tuan_id came from the member dialog. status is set to 2 before
     * anything else, so spec replies use group prices. Unlike the group button in onClick, this
     * path adds tuan_id to every order intent it builds. It uses the same single-spec and
     * multi-spec split as onClick.
     */
    private void gotoPintuan(final String tuan_id) {

        status = "2";
        //拼团

        //判断单规格还是多规格
        if (mData.getInfo().getFilter_spec() != null) {
            //多规格
            shopDetailsGGDialog = new DialogGroupBuyingGoodsDetailsGG(mContext);
            // The dialog opens at the group price. Picking a spec calls getGGData, and the reply
            // lands in loadGGComplete.
            shopDetailsGGDialog.show();
            shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getTuan_price());
            shopDetailsGGDialog.setData(mData);
            shopDetailsGGDialog.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsGG.OnItemButtonClick() {
                @Override
                public void onButtonClickChangeGG(String spec_key) {
                    try {
                        // The reply updates this dialog's image and price and rewrites mData's
                        // market price, which onButtonClickAddBuy then reads.
                        mVm.getGGData(user_id, goods_id, spec_key, status);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onButtonClickAddBuy(String spec_key_id, String spec_key, int num) {
                    //单购物车
                    CarListBean.InfoBean dd = new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                    CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                    // The order price below is taken from market_price, which loadGGComplete has
                    // set to the selected spec's price. The quantity is fixed at 1.
                    gg.setGoods_id(mData.getInfo().getId());
                    gg.setName(mData.getInfo().getName());
                    gg.setNumber("1");
                    // The first photo becomes the order image, so the photo list must have at
                    // least one entry here.
                    gg.setImage(mData.getInfo().getPhoto().get(0));
                    gg.setPrice(mData.getInfo().getMarket_price());
                    gg.setKey(spec_key_id);
                    gg.setKey_name(spec_key);
                    list_goods.add(gg);

                    dd.setGoods(list_goods);
                    ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                    list_shop.add(dd);

                    Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    intent.putExtra("shop_type", shop_type);
                    // goods is a list of one shop entry that holds one goods entry.
                    intent.putExtra("goods", list_shop);
                    intent.putExtra("status", status);
                    intent.putExtra("tuan_id", tuan_id);
                    startActivity(intent);
                }
            });
        } else {
            //单规格
            CarListBean.InfoBean dd = new CarListBean.InfoBean();
            ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
            CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
            gg.setGoods_id(mData.getInfo().getId());
            gg.setName(mData.getInfo().getName());
            gg.setNumber("1");
            gg.setImage(mData.getInfo().getPhoto().get(0));
            gg.setPrice(mData.getInfo().getTuan_price());
            list_goods.add(gg);

            dd.setGoods(list_goods);
            ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
            list_shop.add(dd);

            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
            intent.putExtra("shop_type", shop_type);
            intent.putExtra("goods", list_shop);
            intent.putExtra("status", status);
            intent.putExtra("tuan_id", tuan_id);
            startActivity(intent);
        }
    }


    /**
     * Each Timer owns a background thread. Both are cancelled in onDestroy.
     */
    private final Timer timer = new Timer();
    private final Timer timerAnimation = new Timer();

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may change
     * views. what 1 fetches the group list again; what 2 shows the next pair of entries.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    mVm.getTuanListData(user_id, goods_id);
                    //刷新拼团列表
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            // The tick is skipped when no list has loaded, the list is empty, or every entry has
            // been shown; animationPos then stays put until a list load resets it. Example with
            // five entries: the load shows 0 and 1 (pos 2), one tick shows 2 and 3 (pos 4), the
            // next shows 4 with item2 hidden (pos 6), and later ticks do nothing.
            if (msg.what == 2 && list_newUser != null && list_newUser.size() > 0 && animationPos < list_newUser.size()) {
                GroupBuyingGoodsDetailsListBean.ListData u = list_newUser.get(animationPos);
                // An entry with no nickname hides its row but still uses up its index.
                if (!TextUtils.isEmpty(u.getNickname())) {
                    item1.setVisibility(View.VISIBLE);

                    tv_name1.setText(u.getNickname());
                    tv_time1.setText(u.getEnd_time());
                    Glide.with(mContext)
                            .load(u.getFace())
                            .into(civ_header1);




                    // Both times must be numeric strings, since Long.valueOf throws otherwise.
                    Long l_now = Long.valueOf(u.getNow_time());
                    Long l_end = Long.valueOf(u.getEnd_time());

                    // The difference is treated as seconds. Example: 3725 gives hh = 3725/60/60 =
                    // 1, mm = 62 % 60 = 2 and ss = 5, shown as 1 hour 2 minutes 5 seconds. Zero or
                    // less clears the text.
                    Long time = l_end - l_now;

                    if (time > 0) {
                        int hh = (int) Math.floor(time / 60 / 60);
                        long mm = time / 60 % 60;
                        long ss = time % 60;

                        tv_time1.setText("还剩" + hh + "小时" + mm + "分钟" + ss + "秒");
                    } else {
                        tv_time1.setText("");
                    }

                } else {
                    item1.setVisibility(View.INVISIBLE);
                }

                // Moves to the second row's index. It is bounds-checked below because a list with
                // an odd number of entries has no partner for its last one.
                animationPos++;

                u = animationPos < list_newUser.size() ? list_newUser.get(animationPos) : null;
                if (u != null && !TextUtils.isEmpty(u.getNickname())) {
                    item2.setVisibility(View.VISIBLE);

                    tv_name2.setText(u.getNickname());
                    tv_time2.setText(u.getEnd_time());
                    Glide.with(mContext)
                            .load(u.getFace())
                            .into(civ_header2);


                    Long l_now = Long.valueOf(u.getNow_time());
                    Long l_end = Long.valueOf(u.getEnd_time());



                    Long time = l_end - l_now;

                    if (time > 0) {
                        int hh = (int) Math.floor(time / 60 / 60);
                        long mm = time / 60 % 60;
                        long ss = time % 60;

                        tv_time2.setText("还剩" + hh + "小时" + mm + "分钟" + ss + "秒");

                    } else {
                        tv_time2.setText("");
                    }
                } else {
                    item2.setVisibility(View.INVISIBLE);
                }
                // Now points at the first entry of the next pair. It stays even, so the pair on
                // screen is always animationPos-2 and animationPos-1.
                animationPos++;
                // Restarting the fade on every change fades the new pair in.
                layout_msg.startAnimation(loadAnimation);

            }
            super.handleMessage(msg);
        }
    };

    private Animation loadAnimation;
    private TimerTask task;
    private TimerTask taskAnimation;

    /**
     * Latest non-empty group list from loadInfoTuanListComplete. The ticker and the item1 and
     * item2 clicks index into it.
     */
    private List<GroupBuyingGoodsDetailsListBean.ListData> list_newUser;

    /**
     * Index of the next entry to show. It is reset to 0 by each non-empty list load and grows by 2
     * per load or tick.
     */
    private int animationPos = 0;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_left_back:
                finish();
                break;
            case R.id.ll_evaluate_body:
                intent = new Intent(mContext, GoodsEvaluateListActivity.class);
                intent.putExtra("goods_id", goods_id);
                // Sends a true flag under from_gourp_buying along with the goods id.
                intent.putExtra("from_gourp_buying", true);
                startActivity(intent);
                break;

            case R.id.ll_one_buy:
                //单独购买

                if (mData == null) {
                    // Ignored until loadInfoComplete has stored mData.
                    break;
                }
                // Status 0 makes loadGGComplete use the spec's plain price rather than its group
                // price.
                status = "0";
                //判断单规格还是多规格
                if (mData.getInfo().getFilter_spec() != null) {
                    //多规格
                    shopDetailsGGDialog = new DialogGroupBuyingGoodsDetailsGG(mContext);
                    shopDetailsGGDialog.show();
                    // The spec dialog opens at the single-buy price.
                    shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getOne_price());
                    shopDetailsGGDialog.setData(mData);
                    shopDetailsGGDialog.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsGG.OnItemButtonClick() {
                        @Override
                        public void onButtonClickChangeGG(String spec_key) {
                            try {
                                mVm.getGGData(user_id, goods_id, spec_key, status);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onButtonClickAddBuy(String spec_key_id, String spec_key, int num) {
                            //单购物车
                            CarListBean.InfoBean dd = new CarListBean.InfoBean();
                            ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                            CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                            gg.setGoods_id(mData.getInfo().getId());
                            gg.setName(mData.getInfo().getName());
                            gg.setNumber("1");
                            gg.setImage(mData.getInfo().getPhoto().get(0));
                            gg.setPrice(mData.getInfo().getMarket_price());
                            gg.setKey(spec_key_id);
                            gg.setKey_name(spec_key);
                            list_goods.add(gg);

                            dd.setGoods(list_goods);
                            ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                            list_shop.add(dd);

                            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                            intent.putExtra("shop_type", shop_type);
                            intent.putExtra("goods", list_shop);
                            intent.putExtra("status", status);
                            startActivity(intent);
                        }
                    });
                } else {
                    //单规格
                    CarListBean.InfoBean dd = new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                    CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                    gg.setGoods_id(mData.getInfo().getId());
                    gg.setName(mData.getInfo().getName());
                    gg.setNumber("1");
                    gg.setImage(mData.getInfo().getPhoto().get(0));
                    // A single-spec product orders at once at the single-buy price. No tuan_id is
                    // sent.
                    gg.setPrice(mData.getInfo().getOne_price());
                    list_goods.add(gg);

                    dd.setGoods(list_goods);
                    ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                    list_shop.add(dd);

                    intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    intent.putExtra("shop_type", shop_type);
                    intent.putExtra("goods", list_shop);
                    intent.putExtra("status", status);
                    startActivity(intent);

                }


                break;


            case R.id.ll_pin_buy:

                //拼团
                if (mData == null) {
                    // Ignored until mData has loaded, as with buying alone.
                    break;
                }
                // Status 1 selects group prices. This path sends no tuan_id, unlike gotoPintuan.
                status = "1";

                //判断单规格还是多规格
                if (mData.getInfo().getFilter_spec() != null) {
                    //多规格
                    shopDetailsGGDialog = new DialogGroupBuyingGoodsDetailsGG(mContext);
                    shopDetailsGGDialog.show();
                    shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getTuan_price());
                    shopDetailsGGDialog.setData(mData);
                    shopDetailsGGDialog.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsGG.OnItemButtonClick() {
                        @Override
                        public void onButtonClickChangeGG(String spec_key) {
                            try {
                                mVm.getGGData(user_id, goods_id, spec_key, status);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onButtonClickAddBuy(String spec_key_id, String spec_key, int num) {
                            //单购物车
                            CarListBean.InfoBean dd = new CarListBean.InfoBean();
                            ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                            CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                            gg.setGoods_id(mData.getInfo().getId());
                            gg.setName(mData.getInfo().getName());
                            gg.setNumber("1");
                            gg.setImage(mData.getInfo().getPhoto().get(0));
                            gg.setPrice(mData.getInfo().getMarket_price());
                            gg.setKey(spec_key_id);
                            gg.setKey_name(spec_key);
                            list_goods.add(gg);

                            dd.setGoods(list_goods);
                            ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                            list_shop.add(dd);

                            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                            intent.putExtra("shop_type", shop_type);
                            intent.putExtra("goods", list_shop);
                            intent.putExtra("status", status);
                            startActivity(intent);
                        }
                    });
                } else {
                    //单规格
                    CarListBean.InfoBean dd = new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                    CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                    gg.setGoods_id(mData.getInfo().getId());
                    gg.setName(mData.getInfo().getName());
                    gg.setNumber("1");
                    gg.setImage(mData.getInfo().getPhoto().get(0));
                    gg.setPrice(mData.getInfo().getTuan_price());
                    list_goods.add(gg);

                    dd.setGoods(list_goods);
                    ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                    list_shop.add(dd);

                    intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    intent.putExtra("shop_type", shop_type);
                    intent.putExtra("goods", list_shop);
                    intent.putExtra("status", status);
                    startActivity(intent);

                }

                break;

            case R.id.ll_pin_body_title:

                try {
                    // Fetches the full group list. loadInfoTuanListDialogComplete then shows it in
                    // a dialog.
                    mVm.getTuanListDialogData(user_id, goods_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }


                break;

            case R.id.item1:
                // animationPos is 2 after a list load shows the first pair and 4 after the next
                // tick shows the second pair. So above 3, item1 maps to index animationPos - 2,
                // otherwise to index 0.
                if (animationPos > 3) {
                    //获取成员数据
                    midTime = 0;
                    try {
                        mVm.getTuanFaceListData(user_id, list_newUser.get(animationPos - 2).getTuan_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                } else {

                    // midTime is cleared so the member dialog gets no countdown left over from an
                    // earlier list-dialog pick. Only the list dialog's confirm sets a non-zero
                    // value.
                    midTime = 0;
                    try {
                        mVm.getTuanFaceListData(user_id, list_newUser.get(0).getTuan_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.item2:

                // Same mapping as item1, one index later: animationPos - 1 when animationPos is
                // above 3, otherwise 1.
                if (animationPos > 3) {
                    //获取成员数据
                    midTime = 0;
                    try {
                        mVm.getTuanFaceListData(user_id, list_newUser.get(animationPos - 1).getTuan_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                } else {

                    midTime = 0;
                    try {
                        mVm.getTuanFaceListData(user_id, list_newUser.get(1).getTuan_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.tv_kefu:
                //客服

                if (TextUtils.isEmpty(mData.getMc_code())) {
                    // Without a chat code, the dialer opens with the shop's number filled in.
                    // ACTION_DIAL does not place the call by itself.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mData.getInfo().getShop_mobile());
                    intentPhone.setData(data);
                    startActivity(intentPhone);
                } else {
                    // With a chat code, an in-app web page opens, titled with the shop name. Its
                    // address combines the chat code, user id and goods id.
                    intent = new Intent();
                    intent.setClass(mContext, MyWeb3Activity.class);
                    intent.putExtra("title", mData.getInfo().getShop_name());
                    intent.putExtra("content", "http://service-host.example/chat/m/" + mData.getMc_code() + "/uid/" + user_id
                            + "/gid/" + goods_id + "/goods_type/2");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Last group list received. It is kept even when empty, while list_newUser only changes on
     * non-empty lists.
     */
    GroupBuyingGoodsDetailsListBean groupBuyingGoodsDetailsListBean;

    @Override
    public void loadInfoComplete(GroupBuyingGoodsDetailsData data, String messgae) {
        // mData is stored first because every purchase path and spec reply reads it.
        mData = data;
        initSlider(data.getInfo().getPhoto());

        // With a null base URL, the description HTML is loaded from a string after it passes
        // through MyUtils.getNewContent. The settings below are changed on the same WebView after
        // this call.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getInfo().getContent()), "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);

        tv_goods_name.setText(data.getInfo().getName());

        tv_goods_price.setText("市场价：" + data.getInfo().getMarket_price() + "元");
        tv_ping_num.setText(data.getInfo().getTotalnum());
        // Fixed at 100 regardless of the data.
        tv_ping_bai.setText("100");

        tv_one_price.setText("￥" + data.getInfo().getOne_price() + "元");
        tv_pin_price.setText("￥" + data.getInfo().getTuan_price() + "元");

        // A value of 1 shows free shipping. Any other value, including null, shows not free,
        // because equals is called on the literal.
        if ("1".equals(data.getInfo().getIs_yunfei())) {
            shopdetail_express.setText("快递:包邮");
        } else {
            shopdetail_express.setText("快递:不包邮");
        }
        // Sales come from sale_num and the stock label from xiangou_num.
        shopdetail_num.setText("销量:" + data.getInfo().getSale_num());
        shopdetail_numsold.setText("库存:" + data.getInfo().getXiangou_num());

    }

    @Override
    public void loadGGComplete(GoodsDetailsGGData data, String messgae) {
        if (shopDetailsGGDialog != null) {
            if (shopDetailsGGDialog.isShowing()) {
                if (status.equals("0")) {
                    shopDetailsGGDialog.upChangeGG(data.getSrc(), data.getPrice());
                    mData.getInfo().setMarket_price(data.getPrice());
                }
                if (status.equals("1")) {
                    shopDetailsGGDialog.upChangeGG(data.getSrc(), data.getP_price());
                    mData.getInfo().setMarket_price(data.getP_price());
                }

                if (status.equals("2")) {
                    shopDetailsGGDialog.upChangeGG(data.getSrc(), data.getP_price());
                    mData.getInfo().setMarket_price(data.getP_price());
                }

            }
        }


    }

    @Override
    public void loadInfoTuanListComplete(GroupBuyingGoodsDetailsListBean data, String messgae) {

        groupBuyingGoodsDetailsListBean = data;
        // The count comes from the response, not from the list length.
        tv_pin_num.setText(groupBuyingGoodsDetailsListBean.getCount() + "人在拼团，可直接参与");
        if (groupBuyingGoodsDetailsListBean.getList() == null || groupBuyingGoodsDetailsListBean.getList().size() == 0) {
            ll_pin_body.setVisibility(View.GONE);
        } else {
            ll_pin_body.setVisibility(View.VISIBLE);

            list_newUser = groupBuyingGoodsDetailsListBean.getList();
            // Each fresh list restarts the ticker from its first entry.
            animationPos = 0;

            if (list_newUser == null || list_newUser.size() <= 0 || animationPos >= list_newUser.size())
                return;
            // Fills the rows and computes the countdown exactly as the handler's what 2 branch
            // does. Keep the two in step when changing either.
            GroupBuyingGoodsDetailsListBean.ListData u = list_newUser.get(animationPos);
            if (!TextUtils.isEmpty(u.getNickname())) {
                item1.setVisibility(View.VISIBLE);

                tv_name1.setText(u.getNickname());
                tv_time1.setText(u.getEnd_time());
                Glide.with(mContext)
                        .load(u.getFace())
                        .into(civ_header1);



                Long l_now = Long.valueOf(u.getNow_time());
                Long l_end = Long.valueOf(u.getEnd_time());

                Long time = l_end - l_now;

                if (time > 0) {
                    int hh = (int) Math.floor(time / 60 / 60);
                    long mm = time / 60 % 60;
                    long ss = time % 60;

                    tv_time1.setText("还剩" + hh + "小时" + mm + "分钟" + ss + "秒");

                } else {
                    tv_time1.setText("");
                }
            } else {
                item1.setVisibility(View.INVISIBLE);
            }

            // Moves to the second entry. The check below hides item2 when the list has only one
            // entry.
            animationPos++;

            u = animationPos < list_newUser.size() ? list_newUser.get(animationPos) : null;
            if (u != null && !TextUtils.isEmpty(u.getNickname())) {
                item2.setVisibility(View.VISIBLE);

                tv_name2.setText(u.getNickname());
                tv_time2.setText(u.getEnd_time());
                Glide.with(mContext)
                        .load(u.getFace())
                        .into(civ_header2);



                Long l_now = Long.valueOf(u.getNow_time());
                Long l_end = Long.valueOf(u.getEnd_time());

                Long time = l_end - l_now;

                if (time > 0) {
                    int hh = (int) Math.floor(time / 60 / 60);
                    long mm = time / 60 % 60;
                    long ss = time % 60;

                    tv_time2.setText("还剩" + hh + "小时" + mm + "分钟" + ss + "秒");
                } else {
                    tv_time2.setText("");
                }
            } else {
                item2.setVisibility(View.INVISIBLE);
            }
            // Leaves animationPos at 2, so the next tick shows entries 2 and 3.
            animationPos++;
            // Starts the fade that reveals the first pair.
            layout_msg.startAnimation(loadAnimation);


        }

    }

    @Override
    public void loadInfoTuanListDialogComplete(GroupBuyingGoodsDetailsListBean data, String messgae) {

        // A null list means there is nothing to show, so the reply's message is toasted instead.
        if (data.getList() == null) {
            ToastUtils.show(mContext, messgae);
        } else {
            List<GroupBuyingGoodsDetailsListBean.ListData> ll = new ArrayList<>();
            for (int i = 0; i < data.getList().size(); i++) {
                // Entries without a nickname are left out of the dialog. Its positions therefore
                // do not match list_newUser.
                if (!TextUtils.isEmpty(data.getList().get(i).getNickname())) {
                    ll.add(data.getList().get(i));
                }
            }

            // The dialog and its listener are built once. Later replies only swap the data and
            // show it again.
            if (dialogShopGroupBuyingPintuanList == null) {
                dialogShopGroupBuyingPintuanList = new DialogGroupBuyingGoodsDetailsTuanList(mContext);
                dialogShopGroupBuyingPintuanList.show();
                dialogShopGroupBuyingPintuanList.setData(ll);
                dialogShopGroupBuyingPintuanList.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsTuanList.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(GroupBuyingGoodsDetailsListBean.ListData data, long mTime, View view) {
                        dialogShopGroupBuyingPintuanList.dismiss();
                        // Keeps the countdown from the picked row for the member dialog that the
                        // reply will open.
                        midTime = mTime;
                        try {
                            mVm.getTuanFaceListData(user_id, data.getTuan_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                dialogShopGroupBuyingPintuanList.setData(ll);
                dialogShopGroupBuyingPintuanList.show();
            }
        }


    }

    /**
     * Countdown passed to the member dialog. It is set by a pick in the list dialog and reset to 0
     * when a ticker row is tapped.
     */
    private long midTime;

    @Override
    public void loadInfoTuanFaceListComplete(final GroupBuyingGoodsDetailsFaceListBean data, String messgae) {

        final DialogGroupBuyingGoodsDetailsTuanFace sDialog = new DialogGroupBuyingGoodsDetailsTuanFace(mContext);
        sDialog.show();
        sDialog.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsTuanFace.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view) {
                sDialog.dismiss();

                GroupBuyingGoodsDetailsActivity.this.gotoPintuan(data.getTuan_id());
            }

            @Override
            public void onButtonClickOrder(View view, String order_id) {

            }

            @Override
            public void onButtonClickShare(View view) {

            }

            @Override
            public void onButtonClickClose(View view) {
                sDialog.dismiss();
            }
        });
        // Data is set after show(), with type 0 and midTime as the countdown value.
        sDialog.setType("0");
        sDialog.setDataType0(data, midTime);
    }

    /**
     * Builds a square banner whose height equals the screen width in pixels, while its width
     * matches the parent.
     */
    private void initSlider(List<String> mBanner) {

        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
        SliderLayout mSliderLayout = new SliderLayout(mContext);

        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // Wraps the same URLs as Image beans so a tap can pass the whole set to the preview
        // screen.
        final List<Image> mSelectedImages = new ArrayList<>();
        // A null photo list gives a slider with no slides.
        if (mBanner != null) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image = new Image();
                image.setPath(mBanner.get(i));
                mSelectedImages.add(image);
            }
            for (int i = 0; i < mBanner.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(mBanner.get(i));
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
                // The captured index tells the preview which image to open first.
                final int finalI = i;
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                        // mSelectedImages was created as an ArrayList, so this cast succeeds.
                        previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                        previewIntent.putExtra("page", finalI);
                        startActivity(previewIntent);
                    }
                });
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // A 3 s interval is set, but auto-cycling is then stopped, so the banner does not advance
        // by itself.
        mSliderLayout.setDuration(3000);
        mSliderLayout.stopAutoCycle();


        // Places the new slider inside the banner container from the layout.
        rl_banner.addView(mSliderLayout);

    }
}
