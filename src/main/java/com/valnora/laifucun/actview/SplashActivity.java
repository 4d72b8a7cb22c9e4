/*
 * Drives the launch screen: it asks the view model for guide text, shows the agreement dialog
 * until the user accepts it once (remembered under the "baohu_flag" preference), then asks for
 * splash info. Depending on the returned ad type, it either hands the screen to a Kuaishou splash
 * ad or shows the returned picture with a three-second skip countdown. The navigation helpers open
 * MainActivity when MyGlobal.user_id is non-empty and LoginActivity otherwise, and they finish
 * this activity. The shared isGo flag, the timer and the delayed runnable must all be stopped on
 * any early exit, so that the countdown does not navigate a second time.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adv.SplashAd;
import com.valnora.laifucun.adv.TestPosId;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.ISplashView;
import com.valnora.laifucun.viewmodel.SplashVM;
import com.valnora.laifucun.widget.DialogGuide;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements View.OnClickListener, ISplashView {
    private TextView tv_goto;
    private ImageView iv_bg;
    private Handler handler = new Handler();
    private Handler handler1;
    private Runnable runnable;
    /**
     * Stays true until the user taps the picture or the skip text. Once it is false, both the
     * countdown tick and the delayed auto-navigation do nothing.
     */
    private boolean isGo = true;
    SplashVM mVm;
    Timer timer = new Timer();
    /**
     * Decremented once per timer tick, so the label reads 2, 1 and 0 during the first three
     * seconds.
     */
    private int recLen = 3;//跳过倒计时秒数

    /**
     * Kept for goToAdv, which reads its jump code when the picture is tapped.
     */
    SplashBean splashBean;
    FrameLayout mSplashAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyUtils.setHalfTransparent((Activity) mContext);
        setHeadVisibility(View.GONE);
        // Loaded before any request, because every navigation choice below tests MyGlobal.user_id
        // for emptiness. The empty default means the user is not logged in.
        MyGlobal.user_id = (String) SharedPrefUtility.getParam(this, "user_id", "");
        try {
            // Starts the chain: the guide result arrives in loadHomePageGuideComplete, which then
            // requests the splash info that is delivered to loadInfoData. mVm must already be set
            // by initData at this point, or this call throws.
            mVm.getHomePageGuideData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_goto = (TextView) findViewById(R.id.tv_goto);
        tv_goto.setOnClickListener(this);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_bg.setOnClickListener(this);

        mSplashAdContainer = findViewById(R.id.splash_ad_container);
    }

    @Override
    protected void initData() {
        // onCreate calls into mVm, so this must have run before that call.
        mVm = new SplashVM(mContext, this);

        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bg://点击广告图
                // Disabling the view stops a second tap from launching the target pages twice.
                iv_bg.setEnabled(false);

                // Clearing isGo, cancelling the timer and removing the runnable together stop both
                // the countdown label and the three-second auto-navigation, which would otherwise
                // open another screen.
                isGo = false;
                timer.cancel();
                // 取消延迟操作
                if (null != runnable) {
                    handler.removeCallbacks(runnable);
                }
                // Only a logged-in user follows the picture's link; everyone else is sent to log
                // in.
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToAdv();
                } else {
                    goToLogin();
                }

                break;
            case R.id.tv_goto://点击到主页面
                tv_goto.setEnabled(false);
                isGo = false;
                timer.cancel();
                // 取消延迟操作
                if (null != runnable) {
                    handler.removeCallbacks(runnable);
                }
                // Same early exit as the picture tap, but this one goes straight to MainActivity
                // without following the picture's link.
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Runs on the Timer's background thread, so the label update is posted to the UI thread.
     * Example: recLen starts at 3, so ticks at 1 s, 2 s and 3 s show 2, 1 and 0. The tick that
     * takes it to -1 hides the label and stops the timer.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isGo) {
                        recLen--;
                        tv_goto.setText("跳过 " + recLen);
                        if (recLen < 0) {
                            timer.cancel();
                            tv_goto.setVisibility(View.GONE);
                        }
                    }

                }
            });

        }
    };

    /**
     * Starts the picture countdown: the label ticks every second after a one-second delay, and the
     * runnable navigates after 3000 ms unless a tap has cleared isGo first. It must run at most
     * once, because a TimerTask cannot be scheduled twice and a cancelled Timer accepts no new
     * tasks.
     */
    private void TOTO() {
        tv_goto.setVisibility(View.VISIBLE);
        timer.schedule(task, 1000, 1000);
        handler1 = new Handler();
        // The runnable is stored in the field so that the taps, the navigation helpers and
        // onDestroy can remove it.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (isGo) {
                    if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                        goToMain();
                    } else {
                        goToLogin();
                    }
                }
            }
        }, 3000);
    }

    /**
     * Reads splashBean, which loadInfoData sets. Without it, only MainActivity is opened.
     */
    private void goToAdv() {
        // Copies the cached profile fields into MyGlobal before MainActivity starts.
        MyGlobal.nickname = (String) SharedPrefUtility.getParam(this, "nickname", "");
        MyGlobal.face = (String) SharedPrefUtility.getParam(this, "face", "");
        MyGlobal.sex = (String) SharedPrefUtility.getParam(this, "sex", "");
        MyGlobal.account = (String) SharedPrefUtility.getParam(this, "account", "");

        // MainActivity is started first, so the page picked below opens on top of it and Back
        // returns to the main screen.
        startActivity(new Intent(mContext, MainActivity.class));

        // 取消延迟操作
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }

        // The jump code tiao_url selects the extra page. A null bean, code "0" or any code not
        // listed opens nothing more. Codes 1 and 9 both reuse goods_id, as a goods id and as a
        // user id respectively; code 10 passes tiao_wai to a web page.
        if (splashBean == null || "0".equals(splashBean.getInfo().getTiao_url())) {
            //不跳转
        } else if ("1".equals(splashBean.getInfo().getTiao_url())) {
            //商品详情
            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
            intent.putExtra("goods_id", String.valueOf(splashBean.getInfo().getGoods_id()));
            intent.putExtra("shop_type", "0");
            intent.putExtra("shopType", "1");
            startActivity(intent);
        } else if ("2".equals(splashBean.getInfo().getTiao_url())) {
            //爆品推荐
            Intent intent = new Intent(mContext, ActivityShopListActivity.class);
            intent.putExtra("type", "8");
            intent.putExtra("title", "爆品推荐");
            startActivity(intent);
        } else if ("3".equals(splashBean.getInfo().getTiao_url())) {
            Intent intent = new Intent(mContext, ActivityShopListActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if ("4".equals(splashBean.getInfo().getTiao_url())) {
            //拼购
            startActivity(new Intent(mContext, GroupBuyingListActivity.class));
        } else if ("5".equals(splashBean.getInfo().getTiao_url())) {
            //助力
            startActivity(new Intent(mContext, HelpDisabledListActivity.class));
        } else if ("6".equals(splashBean.getInfo().getTiao_url())) {
            Intent intent = new Intent(mContext, ActivityShopListActivity.class);
            intent.putExtra("type", "9");
            startActivity(intent);
        } else if ("7".equals(splashBean.getInfo().getTiao_url())) {
            //新人专区
            startActivity(new Intent(mContext, NewUserShopActivity.class));
        } else if ("8".equals(splashBean.getInfo().getTiao_url())) {
            //领券中心
            startActivity(new Intent(mContext, CouponCollectionListActivity.class));
        } else if ("9".equals(splashBean.getInfo().getTiao_url())) {
            //指定用户ID的个人中心
            Intent intent = new Intent(mContext, UserHomePageActivity.class);
            intent.putExtra("_user_id", String.valueOf(splashBean.getInfo().getGoods_id()));
            startActivity(intent);
        } else if ("10".equals(splashBean.getInfo().getTiao_url())) {
            //其他地址
            Intent intent = new Intent(mContext, MyWebActivity.class);
            intent.putExtra("content", splashBean.getInfo().getTiao_wai());
            startActivity(intent);
        }

        // Finishing after the starts keeps the splash out of the back stack.
        finish();
    }


    private void goToMain() {
        MyGlobal.nickname = (String) SharedPrefUtility.getParam(this, "nickname", "");
        MyGlobal.face = (String) SharedPrefUtility.getParam(this, "face", "");
        MyGlobal.sex = (String) SharedPrefUtility.getParam(this, "sex", "");
        MyGlobal.account = (String) SharedPrefUtility.getParam(this, "account", "");
        // Unlike goToAdv, this also restores the mobile number.
        MyGlobal.mobile = (String) SharedPrefUtility.getParam(this, "mobile", "");


        startActivity(new Intent(mContext, MainActivity.class));
        finish();

        // 取消延迟操作
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }
    }

    private void goToLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
        // 取消延迟操作
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void loadInfoData(SplashBean data, String message) {
        // Ignores a late response once the activity is finishing or destroyed, so no view or image
        // load is touched afterwards.
        if (!isDestroy((Activity) mContext)) {
            splashBean = data;
            // Ad type "1" hands the screen to the Kuaishou splash ad; any other value shows the
            // returned photo and starts the countdown.
            if ("1".equals(data.getAd_type())) {
                requestSplashScreenAd();
            } else {
                Glide.with(mContext).load(data.getInfo().getPhoto()).into(iv_bg);
                TOTO();
            }
        }

    }


    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {
        // The agreement texts are stored globally before the code decides whether to show the
        // dialog.
        MyGlobal.guide_title = data.getInfo().getTitle();
        MyGlobal.guide_content = data.getInfo().getContent();

        // An empty flag means the agreement has never been accepted, so the dialog is shown. After
        // acceptance the flag is saved, and later launches go straight to the info request.
        String baohu_flag = (String) SharedPrefUtility.getParam(mContext, "baohu_flag", "");
        if (TextUtils.isEmpty(baohu_flag)) {
            DialogGuide dialogGuide = new DialogGuide(mContext);
            dialogGuide.show();
            dialogGuide.setOnItemButtonClick(new DialogGuide.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(View view) {
                    dialogGuide.dismiss();
                    MyGlobal.baohu_flag = "lfc";
                    SharedPrefUtility.setParam(mContext, "baohu_flag", MyGlobal.baohu_flag);

                    try {
                        mVm.getInfo(user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onButtonClickNo(View view) {
                    dialogGuide.dismiss();
                    // Declining closes the splash without opening any other screen.
                    finish();
                }

                @Override
                public void onButtonClickXY(View view) {
                    Intent intent = new Intent(mContext, MyWeb2Activity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("content", data.getInfo().getContent());
                    startActivity(intent);
                }

                @Override
                public void onButtonClickYS(View view) {
                    Intent intent = new Intent(mContext, MyWeb2Activity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("content", data.getInfo().getTitle());
                    startActivity(intent);
                }
            });
        } else {
            try {
                mVm.getInfo(user_id);
            } catch (HttpException e) {
                e.printStackTrace();
                // If the info request cannot even be sent, the splash is skipped and navigation
                // happens at once.
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
            }
        }
    }


    public void requestSplashScreenAd() {
        // The scene uses the splash position id from TestPosId and turns the mini window off.
        KsScene scene = new KsScene.Builder(TestPosId.POSID_SPLASHSCREEN.posId).needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed ad load skips the splash entirely.
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                addView(splashScreenAd);
                // Kept in SplashAd's static field. The interaction listener clears it on a click
                // or a show error.
                SplashAd.ksSplashScreenAd = splashScreenAd;
            }
        });
    }

    private void addView(KsSplashScreenAd splashScreenAd) {
        // The listener ends the splash on a show error, a normal end or a skip. A click only
        // clears the static reference.
        View view = splashScreenAd.getView(SplashActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                SplashAd.ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowError(int code, String extra) {
                SplashAd.ksSplashScreenAd = null;
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onAdShowEnd() {
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onAdShowStart() {

            }

            @Override
            public void onSkippedAd() {
                if (!TextUtils.isEmpty(MyGlobal.user_id)) {
                    goToMain();
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // A view is attached only while the activity is not finishing. The container is emptied
        // first, so exactly one ad view fills it.
        if (!isFinishing()) {
            ViewGroup rootView = findViewById(R.id.splash_ad_container);
            rootView.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(view);
        }


    }

    /**
     * Treats a null activity, a finishing one, or (from API 17, where isDestroyed exists) a
     * destroyed one as gone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both the countdown and the delayed navigation, so nothing updates the label or
        // opens a screen after destruction.
        timer.cancel();
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

}
