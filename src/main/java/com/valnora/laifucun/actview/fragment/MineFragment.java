/*
 * Shows the signed-in user's profile page. initView looks up the widgets and registers this
 * fragment as the click listener for the tappable ones. initData creates the view model and
 * subscribes to a refresh broadcast. fetchData asks the view model for profile, order counts and
 * guide text. The view model answers through the IMineInforMationView callbacks below, which fill
 * the widgets; the profile callback may start a further station request, whose answer can open a
 * one-time dialog. onClick routes each tappable widget to its screen, and some results are also
 * written into MyGlobal for use outside this fragment.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ApplicantEntityMyCunActivity;
import com.valnora.laifucun.actview.CollectGoodsListActivity;
import com.valnora.laifucun.actview.ContributionListActivity;
import com.valnora.laifucun.actview.FollowShopListActivity;
import com.valnora.laifucun.actview.FudouAreaActivity;
import com.valnora.laifucun.actview.MineInforMationActivity;
import com.valnora.laifucun.actview.MyCouponCollectionHistoryListctivity;
import com.valnora.laifucun.actview.MyIntegralListActivity;
import com.valnora.laifucun.actview.MyInvitationListActivity;
import com.valnora.laifucun.actview.MyWalletActivity;
import com.valnora.laifucun.actview.NewUserShopActivity;
import com.valnora.laifucun.actview.OrderListActivity;
import com.valnora.laifucun.actview.PosterActivity;
import com.valnora.laifucun.actview.PreferredStoreActivity;
import com.valnora.laifucun.actview.RedPacketRecordListActivity;
import com.valnora.laifucun.actview.SettingActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.actview.ZuGoodsListActivity;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.IMineInforMationView;
import com.valnora.laifucun.viewmodel.MineInforMationVM;
import com.valnora.laifucun.widget.DialogCunStation;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as both the click handler for its own widgets and the view that the view model calls back.
 * The fields user_id and context are not declared here, so they come from the base class.
 */
public class MineFragment extends LazyLoadFragment implements View.OnClickListener, IMineInforMationView {

    /**
     * ll_zz_center and ll_yun_shop are shown or hidden by loadMineInforMationComplete. The other
     * rows keep the visibility the layout gives them.
     */
    LinearLayout ll_my_homepage,ll_my_wallet,ll_setting,ll_integral,ll_yun_shop,ll_zz_center,ll_my_invitation,ll_paihangbang,ll_share_web,ll_coupon,
            ll_shop_order,ll_shop_order_1,ll_shop_order_2,ll_shop_order_3,ll_shop_order_4,ll_fudou,ll_red_repack;
    /**
     * iv_shiming only changes its image. iv_aixin and iv_new_user are toggled between VISIBLE and
     * GONE by the profile response.
     */
    ImageView iv_shiming,iv_aixin,iv_new_user;
    CircleImageView iv_header;
    /**
     * Each ll_top_N is a tappable tile whose count text is the matching tv_top_N, filled by
     * loadOrderCountComplete.
     */
    LinearLayout ll_top_1,ll_top_2,ll_top_3,ll_top_4;
    TextView tv_name,tv_id,tv_adds,tv_edit_mine,tv_fa_num,tv_shou_num,tv_top_1,tv_top_2,tv_top_3,tv_top_4;
    /**
     * Left empty because the view model is built in initData instead.
     */
    @Override
    protected void injectPresenter() {
        
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The load callbacks write to these fields without null checks, so this lookup has to run
     * before any response arrives. Text views that only display counts get no click listener.
     */
    @Override
    protected void initView(View mView) {
        iv_shiming = mView.findViewById(R.id.iv_shiming);
        iv_aixin = mView.findViewById(R.id.iv_aixin);
        iv_header = mView.findViewById(R.id.iv_header);
        tv_name = mView.findViewById(R.id.tv_name);
        tv_id = mView.findViewById(R.id.tv_id);
        tv_adds = mView.findViewById(R.id.tv_adds);
        tv_edit_mine = mView.findViewById(R.id.tv_edit_mine);
        tv_edit_mine.setOnClickListener(this);

        ll_my_homepage = mView.findViewById(R.id.ll_my_homepage);
        ll_my_homepage.setOnClickListener(this);
        ll_my_wallet = mView.findViewById(R.id.ll_my_wallet);
        ll_my_wallet.setOnClickListener(this);
        ll_setting = mView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(this);
        ll_integral = mView.findViewById(R.id.ll_integral);
        ll_integral.setOnClickListener(this);
        ll_yun_shop = mView.findViewById(R.id.ll_yun_shop);
        ll_yun_shop.setOnClickListener(this);
        ll_zz_center = mView.findViewById(R.id.ll_zz_center);
        ll_zz_center.setOnClickListener(this);
        ll_my_invitation = mView.findViewById(R.id.ll_my_invitation);
        ll_my_invitation.setOnClickListener(this);
        ll_paihangbang = mView.findViewById(R.id.ll_paihangbang);
        ll_paihangbang.setOnClickListener(this);
        ll_share_web = mView.findViewById(R.id.ll_share_web);
        ll_share_web.setOnClickListener(this);
        ll_coupon = mView.findViewById(R.id.ll_coupon);
        ll_coupon.setOnClickListener(this);
        tv_fa_num = mView.findViewById(R.id.tv_fa_num);
        tv_shou_num = mView.findViewById(R.id.tv_shou_num);
        ll_shop_order = mView.findViewById(R.id.ll_shop_order);
        ll_shop_order.setOnClickListener(this);
        ll_shop_order_1 = mView.findViewById(R.id.ll_shop_order_1);
        ll_shop_order_1.setOnClickListener(this);
        ll_shop_order_2 = mView.findViewById(R.id.ll_shop_order_2);
        ll_shop_order_2.setOnClickListener(this);
        ll_shop_order_3 = mView.findViewById(R.id.ll_shop_order_3);
        ll_shop_order_3.setOnClickListener(this);
        ll_shop_order_4 = mView.findViewById(R.id.ll_shop_order_4);
        ll_shop_order_4.setOnClickListener(this);
        iv_new_user = mView.findViewById(R.id.iv_new_user);
        iv_new_user.setOnClickListener(this);
        ll_fudou = mView.findViewById(R.id.ll_fudou);
        ll_fudou.setOnClickListener(this);
        ll_red_repack = mView.findViewById(R.id.ll_red_repack);
        ll_red_repack.setOnClickListener(this);

        ll_top_1 = mView.findViewById(R.id.ll_top_1);
        ll_top_1.setOnClickListener(this);
        ll_top_2 = mView.findViewById(R.id.ll_top_2);
        ll_top_2.setOnClickListener(this);
        ll_top_3 = mView.findViewById(R.id.ll_top_3);
        ll_top_3.setOnClickListener(this);
        ll_top_4 = mView.findViewById(R.id.ll_top_4);
        ll_top_4.setOnClickListener(this);
        tv_top_1 = mView.findViewById(R.id.tv_top_1);
        tv_top_2 = mView.findViewById(R.id.tv_top_2);
        tv_top_3 = mView.findViewById(R.id.tv_top_3);
        tv_top_4 = mView.findViewById(R.id.tv_top_4);
        
    }

    /**
     * Both fetchData and the broadcast receiver call into mVM, so initData must run before either
     * of them.
     */
    MineInforMationVM mVM;
    @Override
    protected void initData() throws NullPointerException {
        // Captured once here and reused for every Intent, Glide request and preference access
        // below.
        context = getActivity();
        mVM = new MineInforMationVM(context, this);
        // Any sender of this action makes the page reload profile and order counts, but not the
        // guide text. onDestroy removes the same action string, so the two literals must stay
        // equal.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.MINE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVM.getMineInforMationData(user_id);
                    mVM.getOrderCountData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends three separate requests, and each answer arrives through its own callback below. A
     * throw from the first call skips the calls after it, because all three share one try block.
     */
    @Override
    public void fetchData() {
        try {
            mVM.getMineInforMationData(user_id);
            mVM.getOrderCountData(user_id);
            mVM.getHomePageGuideData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view's id. An id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.tv_edit_mine:
                startActivity(new Intent(context,MineInforMationActivity.class));
                break;
            case R.id.ll_my_homepage:
                intent = new Intent(context,UserHomePageActivity.class);
                // Passes this user's id under "_user_id" so the home page opens for the current
                // user.
                intent.putExtra("_user_id",user_id);
                startActivity(intent);
                break;
            case R.id.ll_my_wallet:
                startActivity(new Intent(context, MyWalletActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.ll_integral:
                startActivity(new Intent(context, MyIntegralListActivity.class));
                break;
            case R.id.ll_yun_shop:
                startActivity(new Intent(context, PreferredStoreActivity.class)); //优选店铺
                break;
            case R.id.ll_zz_center:
                startActivity(new Intent(context, ApplicantEntityMyCunActivity.class));
                break;
            case R.id.ll_my_invitation:
                startActivity(new Intent(context, MyInvitationListActivity.class));
                break;
            case R.id.ll_paihangbang:
                startActivity(new Intent(context, ContributionListActivity.class));
                break;
            case R.id.ll_share_web:
                startActivity(new Intent(context, PosterActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(context, MyCouponCollectionHistoryListctivity.class));
                break;
            // The order row and its four shortcuts open the same list and differ only in the
            // "state" extra. The row sends "0", the first three shortcuts send "1" to "3", and the
            // fourth sends "8", so the value is not simply the shortcut's position.
            case R.id.ll_shop_order:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state","0");
                startActivity(intent);
                break;
            case R.id.ll_shop_order_1:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state","1");
                startActivity(intent);
                break;
            case R.id.ll_shop_order_2:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state","2");
                startActivity(intent);
                break;
            case R.id.ll_shop_order_3:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state","3");
                startActivity(intent);
                break;
            case R.id.ll_shop_order_4:
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("state","8");
                startActivity(intent);
                break;
            case R.id.iv_new_user:
                startActivity(new Intent(context,NewUserShopActivity.class));
                break;
            case R.id.ll_fudou:
                startActivity(new Intent(context,FudouAreaActivity.class));
                break;
            case R.id.ll_red_repack:
                startActivity(new Intent(context, RedPacketRecordListActivity.class));
                break;
            case R.id.ll_top_1:
                startActivity(new Intent(context, CollectGoodsListActivity.class));
                break;
            case R.id.ll_top_2:
                startActivity(new Intent(context, FollowShopListActivity.class));
                break;
            case R.id.ll_top_3:
                startActivity(new Intent(context, ZuGoodsListActivity.class));
                break;
            // Opens the same screen as ll_coupon, so the coupon row and the fourth top tile lead
            // to one place.
            case R.id.ll_top_4:
                startActivity(new Intent(context, MyCouponCollectionHistoryListctivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver before the base class tears down, using the same action string
        // registered in initData.
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.MINE");
        super.onDestroy();
    }
    /**
     * Keeps the status string from the most recent profile response.
     */
    String str_shiming;
    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {
        Glide.with(context).load(data.getInfo().getFace()).into(iv_header);
        Glide.with(context).asBitmap().load(data.getInfo().getFace()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Glide decodes the face as a Bitmap here, taking the first frame of an animated image.
                MyGlobal.mYFaceBp = BitmapUtil.createBitmapThumbnail(resource,true);
            }
        });
        tv_name.setText(data.getInfo().getNickname());
        tv_adds.setText(data.getInfo().getCun_name());
        // The id shown comes from the fragment's user_id, not from the response.
        tv_id.setText(user_id);
        str_shiming = data.getInfo().getStatus();
        // Only a status of "2" swaps the icon. Other values make no change here.
        if ("2".equals(data.getInfo().getStatus())){
            iv_shiming.setImageResource(R.drawable.icon_mine_top_3);
        }
        // For a user who is not a station keeper, a follow-up request asks for the station of the
        // user's cun_id. Its answer arrives in loadCunStationComplete.
        if ("1".equals(data.getInfo().getIs_station())){ // 1  是站长 ll_zz_center 可见
            ll_zz_center.setVisibility(View.VISIBLE);
        }else {
            ll_zz_center.setVisibility(View.GONE);
            try {
                mVM.getCunStationData(user_id,data.getInfo().getCun_id());
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
        if ("2".equals(data.getInfo().getIs_can())){    // 2 优选店铺可见
            ll_yun_shop.setVisibility(View.VISIBLE);
        }else {
            ll_yun_shop.setVisibility(View.GONE);
        }
        // Compared against the string "1". A null value also falls to the GONE branch, because the
        // constant is the receiver of equals.
        if ("1".equals(data.getInfo().getCar_people())){    // 点亮爱心
            iv_aixin.setVisibility(View.VISIBLE);
        }else {
            iv_aixin.setVisibility(View.GONE);
        }
        // The test is inverted compared with the checks above. is_new equal to "1" hides the
        // badge, and any other value, null included, shows it.
        if ("1".equals(data.getInfo().getIs_new())){    // 新人专享
            iv_new_user.setVisibility(View.GONE);
        }else {
            iv_new_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadAddsSuccess(AddsBean data, String message) {

    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
    
    }

    @Override
    public void loadSubmitComplete(String messgae) {
    
    }

    /**
     * Only a status of "1" can show the dialog, and only while the "station_flag" preference is
     * empty. The flag is written before show(), so later refreshes through the broadcast or
     * fetchData will not open the dialog again.
     */
    @Override
    public void loadCunStationComplete(CunStationBean data, String messgae) {
        if ("1".equals(data.getInfo().getStatus())){    // 是否弹出站长
            String baohu_flag = (String) SharedPrefUtility.getParam(context,"station_flag","");
            if (TextUtils.isEmpty(baohu_flag)){
                SharedPrefUtility.setParam(context,"station_flag","1");
                // setData is called after show(), so the dialog is already on screen when the
                // station data is handed to it.
                DialogCunStation dialogCunStation = new DialogCunStation(context);
                dialogCunStation.show();
                dialogCunStation.setData(data);
                dialogCunStation.setOnClickInterface(new DialogCunStation.onClickInterface() {
                    @Override
                    public void clickYes(String tel) {
                        SharedPrefUtility.setParam(context,"station_flag","1");
                        dialogCunStation.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri uri = Uri.parse("tel:" + data.getInfo().getPhone());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Counts arrive as strings and are compared with "0". For example, goods_order_1 = "3" shows a
     * badge reading 3, while "0" hides it. A null count makes the badge visible with empty text.
     */
    @Override
    public void loadOrderCountComplete(OrderCountBean data, String messgae) {
        if ("0".equals(data.getCount().getGoods_order_1())){
            tv_fa_num.setVisibility(View.GONE);
        }else {
            tv_fa_num.setVisibility(View.VISIBLE);
            tv_fa_num.setText(data.getCount().getGoods_order_1());
        }
        if ("0".equals(data.getCount().getGoods_order_2())){
            tv_shou_num.setVisibility(View.GONE);
        }else {
            tv_shou_num.setVisibility(View.VISIBLE);
            tv_shou_num.setText(data.getCount().getGoods_order_2());
        }
        // The four tile counts are set as received, with no hiding on zero, unlike the two order
        // badges above.
        tv_top_1.setText(data.getCount().getGoods_collect());
        tv_top_2.setText(data.getCount().getShop_collect());
        tv_top_3.setText(data.getCount().getJio_views());
        tv_top_4.setText(data.getCount().getMy_coupon());
    }

    /**
     * Stores the guide title and content globally. Nothing on this page displays them.
     */
    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {
        MyGlobal.guide_title = data.getInfo().getTitle();
        MyGlobal.guide_content =  data.getInfo().getContent();
    }

    @Override
    public void loadMore(MineMoreBean data, String message) {

    }

    /**
     * The loading and failure callbacks are empty, so progress and errors reported by the view
     * model produce no visible change on this page.
     */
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
}
