/*
 * Builds a right-anchored panel dialog that shows a user's profile summary and order counters, and
 * sends each tapped entry to another screen. onCreate inflates R.layout.dialog_mine, sizes the
 * window and binds every view field, registering the dialog itself as click listener for the
 * tappable rows. setData then copies values from a UserOtherBean1 and an OrderCountBean into those
 * views and keeps both beans. onClick maps the tapped view id to an Intent, adding extras for some
 * targets, or hands the tv_gengduo tap to the registered OnItemButtonClick. Touches that reach the
 * dialog itself dismiss it.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ApplicantEntityMsgListActivity;
import com.valnora.laifucun.actview.CollectGoodsListActivity;
import com.valnora.laifucun.actview.ContactsActivity;
import com.valnora.laifucun.actview.ContributionListActivity;
import com.valnora.laifucun.actview.FollowShopListActivity;
import com.valnora.laifucun.actview.FudouAreaActivity;
import com.valnora.laifucun.actview.MineInforMationActivity;
import com.valnora.laifucun.actview.MyWalletActivity;
import com.valnora.laifucun.actview.MyWebActivity;
import com.valnora.laifucun.actview.OrderListActivity;
import com.valnora.laifucun.actview.PosterActivity;
import com.valnora.laifucun.actview.SettingActivity;
import com.valnora.laifucun.actview.UserHomeFansListActivity;
import com.valnora.laifucun.actview.ZuGoodsListActivity;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.utils.MyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogMine extends Dialog implements View.OnClickListener {

    /**
     * Context kept for the Glide load in setData, the window-service lookup in onCreate and every
     * startActivity call in onClick.
     */
    private Context context;
    /**
     * Optional receiver for the tv_gengduo tap; while it is null that tap does nothing.
     */
    OnItemButtonClick mOnItemButtonClick;
    LinearLayout ll_edit_mine;
    CircleImageView iv_header_my;
    TextView tv_name;
    LinearLayout ll_fensi;
    LinearLayout ll_guanzhu;
    LinearLayout ll_gongxian;
    TextView tv_fensi_num;
    TextView tv_guanzhu_num;
    TextView tv_gongxian_num;
    LinearLayout ll_top_1;
    LinearLayout ll_top_2;
    LinearLayout ll_top_3;
    LinearLayout ll_top_4;
    LinearLayout ll_top_5;
    LinearLayout ll_top_6;
    TextView tv_top_1;
    TextView tv_top_2;
    TextView tv_top_3;
    LinearLayout ll_shop_order;
    LinearLayout ll_shop_order_1;
    LinearLayout ll_shop_order_2;
    LinearLayout ll_shop_order_3;
    LinearLayout ll_shop_order_4;
    TextView tv_fa_num;
    TextView tv_shou_num;
    TextView tv_xiaoxi_num;

    TextView tv_haibao;
    TextView tv_fudou;
    TextView tv_choujiang;
    TextView tv_gengduo;
    TextView tv_shezhi;

    /**
     * Last beans passed to setData; onClick reads userOtherBean again to build the tv_choujiang
     * address, so setData must have run before that entry is tapped.
     */
    UserOtherBean1 userOtherBean;
    OrderCountBean orderCountBean;

    /**
     * Call only after the dialog has been created, for example after show(), because every
     * TextView and image field is assigned in onCreate and is null before then. Both beans and
     * their getInfo() and getCount() results must be non-null; count strings are set as they are,
     * and a null one leaves its TextView blank.
     */
    public void setData(UserOtherBean1 userOtherBean1, OrderCountBean orderCountBean1) {
        userOtherBean = userOtherBean1;
        orderCountBean = orderCountBean1;
        tv_gongxian_num.setText(userOtherBean.getInfo().getContr());
        tv_guanzhu_num.setText(userOtherBean.getInfo().getGuan());
        tv_fensi_num.setText(userOtherBean.getInfo().getFensi());
        tv_name.setText(userOtherBean.getInfo().getNickname());
        // Glide fetches the image for the face value asynchronously and sets it on the circular
        // header view when it arrives.
        Glide.with(context).load(userOtherBean.getInfo().getFace()).into(iv_header_my);

        // The badge hides only for the exact string "0"; any other value, including null, makes it
        // visible with that text, so "5" shows a badge reading 5.
        if ("0".equals(userOtherBean.getInfo().getWeidu())) {
            tv_xiaoxi_num.setVisibility(View.GONE);
        } else {
            tv_xiaoxi_num.setVisibility(View.VISIBLE);
            tv_xiaoxi_num.setText(userOtherBean.getInfo().getWeidu());
        }
        // goods_order_1 is tested for null or empty first, so that case and "0" both hide
        // tv_fa_num; "3" shows it with the text 3.
        if (!TextUtils.isEmpty(orderCountBean.getCount().getGoods_order_1())) {
            if ("0".equals(orderCountBean.getCount().getGoods_order_1())) {
                tv_fa_num.setVisibility(View.GONE);
            } else {
                tv_fa_num.setVisibility(View.VISIBLE);
                tv_fa_num.setText(orderCountBean.getCount().getGoods_order_1());
            }
        } else {
            tv_fa_num.setVisibility(View.GONE);
        }


        // Unlike goods_order_1, this value is only compared with "0", so null or empty takes the
        // else branch and shows tv_shou_num with no text.
        if ("0".equals(orderCountBean.getCount().getGoods_order_2())) {
            tv_shou_num.setVisibility(View.GONE);
        } else {
            tv_shou_num.setVisibility(View.VISIBLE);
            tv_shou_num.setText(orderCountBean.getCount().getGoods_order_2());
        }

        // The three top counters are written every time, with no hiding for "0".
        tv_top_1.setText(orderCountBean.getCount().getGoods_collect());
        tv_top_2.setText(orderCountBean.getCount().getShop_collect());
        tv_top_3.setText(orderCountBean.getCount().getJio_views());

    }

    /**
     * Uses R.style.dialogFullscreen; onCreate later resizes and repositions the window.
     */
    public DialogMine(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * Lets the caller replace the default style; onCreate still sets gravity, flags and size
     * afterwards.
     */
    public DialogMine(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogMine(Context context, String title, String rightText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMine(Context context, String dialog_contant, String title, String rightText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mine);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces every flag already on the window attributes with
        // FLAG_DIM_BEHIND alone, and dimAmount 0.5 darkens what lies behind to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Right gravity pins the narrowed window to the right edge, so the uncovered strip is on
        // the left.
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Display size in pixels, read through the WindowManager.
        int midLineX = outMetrics.widthPixels;//屏幕宽
        int midLineY = outMetrics.heightPixels;//屏幕高

        // Width is four fifths of the screen, multiplied before the integer division so little is
        // truncated: a 1080 px screen gives 1080 * 4 / 5 = 864 px, leaving a 216 px dimmed strip;
        // height fills the screen.
        window.setLayout(midLineX * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each tappable row registers this dialog as its listener, so every tap ends in the single
        // onClick switch below; views without a listener only display data.
        ll_edit_mine = (LinearLayout) findViewById(R.id.ll_edit_mine);
        ll_edit_mine.setOnClickListener(this);

        iv_header_my = (CircleImageView) findViewById(R.id.iv_header_my);
        tv_name = (TextView) findViewById(R.id.tv_name);

        ll_fensi = (LinearLayout) findViewById(R.id.ll_fensi);
        ll_fensi.setOnClickListener(this);
        ll_guanzhu = (LinearLayout) findViewById(R.id.ll_guanzhu);
        ll_guanzhu.setOnClickListener(this);
        ll_gongxian = (LinearLayout) findViewById(R.id.ll_gongxian);
        ll_gongxian.setOnClickListener(this);

        tv_fensi_num = (TextView) findViewById(R.id.tv_fensi_num);
        tv_guanzhu_num = (TextView) findViewById(R.id.tv_guanzhu_num);
        tv_gongxian_num = (TextView) findViewById(R.id.tv_gongxian_num);

        ll_top_1 = (LinearLayout) findViewById(R.id.ll_top_1);
        ll_top_1.setOnClickListener(this);
        ll_top_2 = (LinearLayout) findViewById(R.id.ll_top_2);
        ll_top_2.setOnClickListener(this);
        ll_top_3 = (LinearLayout) findViewById(R.id.ll_top_3);
        ll_top_3.setOnClickListener(this);
        ll_top_4 = (LinearLayout) findViewById(R.id.ll_top_4);
        ll_top_4.setOnClickListener(this);
        ll_top_5 = (LinearLayout) findViewById(R.id.ll_top_5);
        ll_top_5.setOnClickListener(this);
        ll_top_6 = (LinearLayout) findViewById(R.id.ll_top_6);
        ll_top_6.setOnClickListener(this);
        tv_xiaoxi_num = (TextView) findViewById(R.id.tv_xiaoxi_num);

        tv_top_1 = (TextView) findViewById(R.id.tv_top_1);
        tv_top_2 = (TextView) findViewById(R.id.tv_top_2);
        tv_top_3 = (TextView) findViewById(R.id.tv_top_3);

        ll_shop_order = (LinearLayout) findViewById(R.id.ll_shop_order);
        ll_shop_order.setOnClickListener(this);
        ll_shop_order_1 = (LinearLayout) findViewById(R.id.ll_shop_order_1);
        ll_shop_order_1.setOnClickListener(this);
        ll_shop_order_2 = (LinearLayout) findViewById(R.id.ll_shop_order_2);
        ll_shop_order_2.setOnClickListener(this);
        ll_shop_order_3 = (LinearLayout) findViewById(R.id.ll_shop_order_3);
        ll_shop_order_3.setOnClickListener(this);
        ll_shop_order_4 = (LinearLayout) findViewById(R.id.ll_shop_order_4);
        ll_shop_order_4.setOnClickListener(this);

        tv_fa_num = (TextView) findViewById(R.id.tv_fa_num);
        tv_shou_num = (TextView) findViewById(R.id.tv_shou_num);

        tv_fudou = (TextView) findViewById(R.id.tv_fudou);
        tv_fudou.setOnClickListener(this);
        tv_choujiang = (TextView) findViewById(R.id.tv_choujiang);
        tv_choujiang.setOnClickListener(this);
        tv_haibao = (TextView) findViewById(R.id.tv_haibao);
        tv_haibao.setOnClickListener(this);
        tv_gengduo = (TextView) findViewById(R.id.tv_gengduo);
        tv_gengduo.setOnClickListener(this);
        tv_shezhi = (TextView) findViewById(R.id.tv_shezhi);
        tv_shezhi.setOnClickListener(this);

    }


    //触摸对话框时关闭
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog receives touches that no view inside the window consumed, such as taps on the
        // dimmed strip beside the 864 px panel; any such event, even a move, dismisses it, and
        // returning true marks it handled.
        dismiss();
        return true;
    }


    @Override
    public void onClick(View v) {
        // Each branch starts an activity or calls the listener, and no branch dismisses the dialog
        // itself.
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.ll_edit_mine:
                // Intents are started on the stored context without FLAG_ACTIVITY_NEW_TASK, so
                // that context needs to be an Activity.
                context.startActivity(new Intent(context, MineInforMationActivity.class));
                break;
            case R.id.ll_fensi:
                // ll_fensi and ll_guanzhu both open UserHomeFansListActivity with MyGlobal.user_id
                // as "_user_id"; only the "type" extra, "2" here and "1" below, tells the two
                // apart.
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("_user_id", MyGlobal.user_id);
                context.startActivity(intent);
                break;
            case R.id.ll_guanzhu:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("_user_id", MyGlobal.user_id);
                context.startActivity(intent);
                break;
            case R.id.ll_gongxian:
                context.startActivity(new Intent(context, ContributionListActivity.class));
                break;
            case R.id.ll_top_1:
                context.startActivity(new Intent(context, CollectGoodsListActivity.class));
                break;
            case R.id.ll_top_2:
                context.startActivity(new Intent(context, FollowShopListActivity.class));
                break;
            case R.id.ll_top_3:
                context.startActivity(new Intent(context, ZuGoodsListActivity.class));
                break;
            case R.id.ll_top_4:
                intent = new Intent(context, ApplicantEntityMsgListActivity.class);
                intent.putExtra("cate_id", "1");
                context.startActivity(intent);
                break;
            case R.id.ll_top_5:

                intent = new Intent();
                intent.setClass(context, ContactsActivity.class);
                context.startActivity(intent);

                break;
            case R.id.ll_top_6:
                context.startActivity(new Intent(context, MyWalletActivity.class));
                break;
            case R.id.ll_shop_order:
                // The five order rows share OrderListActivity and differ only in the "state"
                // string: "0", "1", "2", "3" and, for ll_shop_order_4, "8".
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state", "0");
                context.startActivity(intent);
                break;
            case R.id.ll_shop_order_1:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state", "1");
                context.startActivity(intent);
                break;
            case R.id.ll_shop_order_2:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state", "2");
                context.startActivity(intent);
                break;
            case R.id.ll_shop_order_3:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state", "3");
                context.startActivity(intent);
                break;
            case R.id.ll_shop_order_4:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state", "8");
                context.startActivity(intent);
                break;
            case R.id.tv_fudou:
                context.startActivity(new Intent(context, FudouAreaActivity.class));
                break;
            case R.id.tv_choujiang:
                intent = new Intent();
                intent.setClass(context, MyWebActivity.class);
                // The page address joins URLConstant.URL_BASE, a fixed route and a user_id query
                // made from the stored bean's id passed through MyUtils.getRequestData; if setData
                // was never called, userOtherBean is null and this line throws.
                intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(userOtherBean.getInfo().getUser_id()).toString());
                context.startActivity(intent);
                break;
            case R.id.tv_haibao:
                context.startActivity(new Intent(context, PosterActivity.class));
                break;
            case R.id.tv_gengduo:
                // Delegated to the registered callback; with none registered the tap is ignored.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickMore();
                }
                break;
            case R.id.tv_shezhi:
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
        }
    }

    /**
     * Callback for the one entry this dialog does not handle by itself.
     */
    public interface OnItemButtonClick {
        void onButtonClickMore();
    }


    /**
     * May be called before or after show(), since the field is read only when tv_gengduo is
     * tapped.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
