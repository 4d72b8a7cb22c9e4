/*
 * Shows a seven-day check-in strip and lets the user sign in for today only after a rewarded video
 * ad reports a verified reward. onCreate asks SignVM for the sign info, and the reply comes back
 * through loadInfoData, which fills the day labels, colours signed days and records today's isSign
 * and str_integral. Tapping the sign button while isSign is "0" loads an ad through the Ks ad SDK.
 * onRewardVerify then requests the sign-in, and loadSignedData broadcasts a points refresh,
 * reloads the info and shows either a points dialog or a gift-box dialog. onCreate dereferences
 * tv_body_title and mVm, so both must be assigned before those lines run.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adv.TestPosId;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.ISignView;
import com.valnora.laifucun.viewmodel.SignVM;
import com.valnora.laifucun.widget.DialogSign;
import com.valnora.laifucun.widget.DialogSignGift;
import com.valnora.laifucun.widget.DialogWebDetails;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 签到详情
 */

public class SignActivity extends BaseActivity implements View.OnClickListener, ISignView {

    Button btn_body_left;
    TextView tv_body_title;

    TextView tv_sign_num; //连续签到
    TextView tv_guize; //规则
    TextView tv_baoxiang; //我的宝箱
    ImageView iv_zp;//幸运大转盘
    LinearLayout ll_1;
    TextView tv_top_1;
    TextView tv_bottom_1;
    LinearLayout ll_2;
    TextView tv_top_2;
    TextView tv_bottom_2;
    LinearLayout ll_3;
    TextView tv_top_3;
    TextView tv_bottom_3;
    LinearLayout ll_4;
    TextView tv_top_4;
    TextView tv_bottom_4;
    LinearLayout ll_5;
    TextView tv_top_5;
    TextView tv_bottom_5;
    LinearLayout ll_6;
    TextView tv_top_6;
    TextView tv_bottom_6;
    LinearLayout ll_7; //第七天
    ImageView iv_baoxiang; //第七天奖励
    TextView tv_sign_fudou; //签到获得福豆
    TextView tv_sign; //签到按钮

    SignVM mVm;
    /**
     * Last info returned to loadInfoData; it stays null until the first reply arrives, which is
     * why the rules click checks it before reading day_7_rule.
     */
    SignBean signBean;
    /**
     * Set only from the list entry whose day is "今日". Until that arrives it stays null, and
     * "0".equals(null) is false, so taps on tv_sign are ignored.
     */
    String isSign; //是否签到，0-否，1-是
    /**
     * Today's points text, shown in tv_sign_fudou and later passed to DialogSign after a
     * plain-points sign-in.
     */
    String str_integral;

    @Override
    protected void initView() {
        super.initView();

        // Five views get this activity as click listener: the back button, the box link, the rules
        // link, the wheel image and the sign button. The day cells only display data.
        btn_body_left = (Button) findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        tv_body_title = (TextView) findViewById(R.id.tv_body_title);
        tv_sign_num = (TextView) findViewById(R.id.tv_sign_num);
        tv_baoxiang = (TextView) findViewById(R.id.tv_baoxiang);
        tv_baoxiang.setOnClickListener(this);
        tv_guize = (TextView) findViewById(R.id.tv_guize);
        tv_guize.setOnClickListener(this);
        iv_zp = (ImageView) findViewById(R.id.iv_zp);
        iv_zp.setOnClickListener(this);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        tv_top_1 = (TextView) findViewById(R.id.tv_top_1);
        tv_bottom_1 = (TextView) findViewById(R.id.tv_bottom_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        tv_top_2 = (TextView) findViewById(R.id.tv_top_2);
        tv_bottom_2 = (TextView) findViewById(R.id.tv_bottom_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        tv_top_3 = (TextView) findViewById(R.id.tv_top_3);
        tv_bottom_3 = (TextView) findViewById(R.id.tv_bottom_3);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        tv_top_4 = (TextView) findViewById(R.id.tv_top_4);
        tv_bottom_4 = (TextView) findViewById(R.id.tv_bottom_4);
        ll_5 = (LinearLayout) findViewById(R.id.ll_5);
        tv_top_5 = (TextView) findViewById(R.id.tv_top_5);
        tv_bottom_5 = (TextView) findViewById(R.id.tv_bottom_5);
        ll_6 = (LinearLayout) findViewById(R.id.ll_6);
        tv_top_6 = (TextView) findViewById(R.id.tv_top_6);
        tv_bottom_6 = (TextView) findViewById(R.id.tv_bottom_6);
        ll_7 = (LinearLayout) findViewById(R.id.ll_7);
        iv_baoxiang = (ImageView) findViewById(R.id.iv_baoxiang);
        tv_sign_fudou = (TextView) findViewById(R.id.tv_sign_fudou);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        super.initData();
        // The view-model receives this activity as its ISignView, so its results arrive in
        // loadInfoData and loadSignedData.
        mVm = new SignVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        setTitle("天天领福利");
        setHeadVisibility(View.GONE); //隐藏头部
        tv_body_title.setText("天天领福利");

        // An HttpException is only printed. Nothing else in this class sets signBean or isSign, so
        // after a throw the rules and sign taps do nothing.
        try {
            mVm.getInfoData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_body_left: //返回按钮
                finish();
                break;
            case R.id.iv_zp: //幸运大转盘
                Intent intent = new Intent();
                intent.setClass(mContext, MyWebActivity.class);
                // The draw page is opened in the in-app web view with the user id as pid. For
                // example, with user_id "42" the content is URL_BASE +
                // "laifu/index.html?pid=42&from=singlemessage#/pages/pagesA/intergralDraw/index",
                // with the page route after the hash.
                intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?pid=" + user_id + "&from=singlemessage" + "#/pages/pagesA/intergralDraw/index");
                startActivity(intent);
                break;
            case R.id.tv_baoxiang: //我的宝箱
                startActivity(new Intent(mContext, SignGiftListActivity.class));
                break;
            case R.id.tv_guize: //规则说明
                // 签到信息尚未加载时没有规则内容
                if (signBean == null) {
                    break;
                }

                final DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                // The rule text comes from the most recently loaded signBean.
                dialogDesYesNo.setData("签到规则说明", signBean.getDay_7_rule());
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {

                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });


                break;
            case R.id.tv_sign: //签到
                // Only a not-yet-signed today starts an ad. When isSign is "1" or null the tap
                // falls through, so a signed user cannot trigger another ad or sign-in.
                if ("0".equals(isSign)) {
                    requestRewardAd();

                }
                break;
        }
    }

    /**
     * 激励视频广告
     */
    public void requestRewardAd() {
        // Gives 1 only when the requested orientation is exactly portrait; any other value,
        // including unspecified, gives 2.
        int orientation =
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;

        KsScene scene = new KsScene.Builder(TestPosId.POSID_REWARD.posId)
                .setBackUrl("ksad://returnback")
                .screenOrientation(orientation)
                .build();
        // Captured so the load callback can log how many milliseconds the ad took to arrive.
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // No retry is scheduled. isSign is unchanged, so the user can tap the sign button
                // again.
                ToastUtil.showToast(mContext, "请求数据失败，请稍后重试");
                Log.e(TAG, "Callback --> onError: " + code + ", " + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
                // Loading and showing are separate steps; the loaded list is handed on to be
                // played.
                showRewardVideoAd(adList);
            }
        });
    }

    private void showRewardVideoAd(List<KsRewardVideoAd> adList) {
        // 当前Activity正在关闭时不再展示广告
        if (isFinishing()) {
            return;
        }
        // A null or empty ad list ends quietly without a toast, so the user sees no reaction to
        // the tap.
        if (null == adList || adList.isEmpty()) {
            return;
        }
        // Only the first ad in the list is used; any others are ignored.
        KsRewardVideoAd mRewardVideoAd = adList.get(0);

        // The listener is attached before showRewardVideoAd so callbacks from playback, including
        // reward verification, reach this activity.
        setRewardListener(mRewardVideoAd);

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        mRewardVideoAd.showRewardVideoAd(this, videoPlayConfig);
    }

    private void setRewardListener(KsRewardVideoAd mRewardVideoAd) {
        // Of these callbacks only onVideoPlayError and onRewardVerify act; the rest are left
        // empty.
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                ToastUtil.showToast(mContext, "广告播放出错，请稍后重试");
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onRewardVerify() {
                try {
                    // This is the only place the sign-in request is sent. The day is signed only
                    // after the SDK verifies the reward, and closing the ad earlier leaves it
                    // unsigned.
                    mVm.getSignEdData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }
        });
    }

    @Override

    public void loadInfoData(SignBean data, String message) {
        signBean = data;
        tv_sign_num.setText(data.getCount_sign());
        // The strip is updated only when exactly seven entries arrive. Any other size leaves the
        // labels, colours and isSign as they were. Index 6 sets no labels, because day seven is
        // drawn with ll_7 and the box image.
        if (data.getList() != null && data.getList().size() == 7) {
            tv_top_1.setText(data.getList().get(0).getDay());
            tv_top_2.setText(data.getList().get(1).getDay());
            tv_top_3.setText(data.getList().get(2).getDay());
            tv_top_4.setText(data.getList().get(3).getDay());
            tv_top_5.setText(data.getList().get(4).getDay());
            tv_top_6.setText(data.getList().get(5).getDay());
            tv_bottom_1.setText(data.getList().get(0).getWeek());
            tv_bottom_2.setText(data.getList().get(1).getWeek());
            tv_bottom_3.setText(data.getList().get(2).getWeek());
            tv_bottom_4.setText(data.getList().get(3).getWeek());
            tv_bottom_5.setText(data.getList().get(4).getWeek());
            tv_bottom_6.setText(data.getList().get(5).getWeek());
            // All seven entries are checked. If none is labelled "今日", isSign and str_integral
            // keep their previous values; if several are, the last one wins.
            for (int i = 0; i < data.getList().size(); i++) {
                if ("今日".equals(data.getList().get(i).getDay())) {
                    isSign = data.getList().get(i).getIs_sign(); //是否签到，0-否，1-是
                    str_integral = data.getList().get(i).getIntegral(); //福豆
                    tv_sign_fudou.setText(str_integral);
                    if ("1".equals(isSign)) {
                        tv_sign.setText("已签到");
                    } else {
                        tv_sign.setText("签到赚福豆");
                    }

                }
                // The end cells use rounded left and right drawables while the middle five use a
                // plain white colour. Day seven changes only its background, since it has no day
                // or week labels.
                if ("1".equals(data.getList().get(i).getIs_sign())) { //已签到
                    switch (i) {
                        case 0:
                            ll_1.setBackgroundResource(R.drawable.bg_circle_shape_white_left);
                            tv_top_1.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_1.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 1:
                            ll_2.setBackgroundResource(R.color.color_white);
                            tv_top_2.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_2.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 2:
                            ll_3.setBackgroundResource(R.color.color_white);
                            tv_top_3.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_3.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 3:
                            ll_4.setBackgroundResource(R.color.color_white);
                            tv_top_4.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_4.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 4:
                            ll_5.setBackgroundResource(R.color.color_white);
                            tv_top_5.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_5.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 5:
                            ll_6.setBackgroundResource(R.color.color_white);
                            tv_top_6.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            tv_bottom_6.setTextColor(mContext.getResources().getColor(R.color.color_yellow3));
                            break;
                        case 6:
                            ll_7.setBackgroundResource(R.drawable.bg_circle_shape_white_right);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void loadSignedData(final SignedBean data, String message) {
        // Tells other screens listening for this action to reload the user's points count.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.Fudou_area"); //刷新福豆数量
        try {
            // The info is reloaded after signing so the strip, the button text and isSign reflect
            // the new sign-in.
            mVm.getInfoData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // A goods_id of "0" means only points were given. For example, a goods_id of "15" takes
        // the else branch, and its yes button opens GoodsDetailsActivity with goods_id "15".
        if ("0".equals(data.getGoods_id())) { //直接获得福豆
            final DialogSign dialogSign = new DialogSign(mContext);
            dialogSign.show();
            dialogSign.setIntegralTxt(str_integral);
            dialogSign.setOnClickInterface(new DialogSign.onClickInterface() {
                @Override
                public void clickYes() {
                    dialogSign.dismiss();
                }
            });
        } else { //签到赠送宝箱
            // The day-seven box image switches to the opened icon as soon as a box is awarded,
            // before the user chooses to claim it.
            iv_baoxiang.setImageResource(R.drawable.icon_baoxiang_kai);
            final DialogSignGift dialogSign = new DialogSignGift(mContext);
            dialogSign.show();
            dialogSign.setOnClickInterface(new DialogSignGift.onClickInterface() {
                @Override
                public void clickYes() {
                    dialogSign.dismiss();
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    // These are the same extras the box list screen sends when opening an
                    // unclaimed box.
                    intent.putExtra("shop_type", "0");
                    intent.putExtra("shopType", "1");
                    startActivity(intent); //去领取
                }

                @Override
                public void clickNo() {
                    dialogSign.dismiss();
                }
            });
        }
    }
}
