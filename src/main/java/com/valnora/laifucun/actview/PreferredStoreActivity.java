/*
 * Runs the shop-management home screen with two tabs: an earnings header over a paged two-column
 * goods grid, and a paged list of applications with a share action. Three view models fetch data
 * and report back through the two loadListData overloads and loadMineInforMationComplete. Those
 * callbacks fill the adapters and toggle views. The fields page, page_3 and type are shared by the
 * load-more listeners, onRefresh and the callbacks: type picks which list a pull-to-refresh
 * reloads, and a page value of 1 means replace rather than append. A local broadcast reloads the
 * application list from its first page.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityDcsListAdapter;
import com.valnora.laifucun.adapter.PreferredStoreListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IApplicantEntityDcsView;
import com.valnora.laifucun.view.IMineInforMationView;
import com.valnora.laifucun.view.IPreferredStroeView;
import com.valnora.laifucun.viewmodel.ApplicantEntityDcsVM;
import com.valnora.laifucun.viewmodel.MineInforMationVM;
import com.valnora.laifucun.viewmodel.PreferredStoreVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 悦掌柜的店铺管理的首页
 */
public class PreferredStoreActivity extends BaseActivity implements View.OnClickListener, IPreferredStroeView, SwipeRefreshLayout.OnRefreshListener,IApplicantEntityDcsView,IMineInforMationView  {

    /**
     * ll_1 to ll_4 open the four shop sub-screens. ll_body_1 and ll_body_3 switch tabs through
     * onClick.
     */
    LinearLayout ll_1, ll_2, ll_3, ll_4;
    LinearLayout ll_body_1, ll_body_2, ll_body_3;
    LinearLayout ll_bottom;;
    TextView tv_money, tv_money_tixian;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    PreferredStoreListAdapter adapter;
    PreferredStoreVM mVm;
    /**
     * One-based page of the goods grid. Load-more raises it before the request and lowers it again
     * if the request throws, so a retry asks for the same page.
     */
    int page = 1;

    TextView tv_add, tv_body_title;
    CircleImageView civ_header;
    ImageView iv_body_1, iv_body_2, iv_body_3;
    TextView tv_body_1, tv_body_2, tv_body_3;
    SwipeRefreshLayout swipeRefreshLayout3;
    RecyclerView recyclerView3;
    TextView tv_nodata3;
    /**
     * One-based page of the application list, handled by the same advance-and-roll-back rule as
     * page.
     */
    int page_3 = 1;
    /**
     * Tab currently shown: 1 for the goods grid, 3 for the application list. onRefresh reads it
     * because both swipe layouts share one listener.
     */
    int type = 1;
    ApplicantEntityDcsListAdapter adapter_3;
    ApplicantEntityDcsVM mVm_3;
    MineInforMationVM mVM;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate. The action string must match the one used
        // there exactly, or the receiver stays registered.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.applicantentity_dcs");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store);
        setTitle("悦掌柜");
        try {
            // All three first-page requests use mVm, mVm_3 and mVM, which are created in initData.
            // That method must therefore have run before these calls, or they dereference null
            // fields.
            mVm.getInfo(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        try {
            mVm_3.getList(user_id, String.valueOf(page_3));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        try {
            mVM.getMineInforMationData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        /**
         * 广播
         */
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.applicantentity_dcs", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page_3 = 1;
                    mVm_3.getList(user_id, String.valueOf(page_3));

                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_body_title = (TextView) findViewById(R.id.tv_body_title);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_money_tixian = (TextView) findViewById(R.id.tv_money_tixian);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_1.setOnClickListener(this);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_2.setOnClickListener(this);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        ll_3.setOnClickListener(this);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        ll_4.setOnClickListener(this);

        iv_body_1 = (ImageView) findViewById(R.id.iv_body_1);
        iv_body_2 = (ImageView) findViewById(R.id.iv_body_2);
        iv_body_3 = (ImageView) findViewById(R.id.iv_body_3);
        tv_body_1 = (TextView) findViewById(R.id.tv_body_1);
        tv_body_2 = (TextView) findViewById(R.id.tv_body_2);
        tv_body_3 = (TextView) findViewById(R.id.tv_body_3);
        ll_body_1 = (LinearLayout) findViewById(R.id.ll_body_1);
        ll_body_1.setOnClickListener(this);
        ll_body_2 = (LinearLayout) findViewById(R.id.ll_body_2);
        ll_body_2.setOnClickListener(this);
        ll_body_3 = (LinearLayout) findViewById(R.id.ll_body_3);
        ll_body_3.setOnClickListener(this);

        swipeRefreshLayout3 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout3);
        recyclerView3 = (RecyclerView) findViewById(R.id.recyclerView3);
        // tv_nodata3 is the empty-state text for the application tab. It is shown instead of
        // recyclerView3 when page one comes back empty.
        tv_nodata3 = (TextView) findViewById(R.id.tv_nodata);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
    }

    /**
     * Builds both lists and all three view models. The grid uses two columns with a 1dp gap
     * converted to pixels for the current screen density.
     */
    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreVM(mContext, this);
        recyclerView.setLayoutManager(new GridLayoutManager(PreferredStoreActivity.this, 2, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new PreferredStoreListAdapter(R.layout.item_preferred_store_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new PreferredStoreListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickShare(PreferredStoreBean.ListData data, View view) {

            }

            @Override
            public void onButtonClickDes(PreferredStoreBean.ListData data, View view) {
                Intent intent = new Intent(mContext, PreferredGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                intent.putExtra("fx_user_id", user_id);
                startActivity(intent);
            }

            @Override
            public void onButtonClickDel(PreferredStoreBean.ListData data, View view) {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked example: with page at 3, this requests page 4. If that throws, page drops
                // back to 3 and the adapter shows its failed state, so the next load-more tries
                // page 4 again.
                try {
                    page++;
                    mVm.getInfo(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        mVm_3 = new ApplicantEntityDcsVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView3.setLayoutManager(layoutManager);
        adapter_3 = new ApplicantEntityDcsListAdapter(R.layout.item_applicantentitiy_dcs_list);
        adapter_3.setLoadMoreView(new CustomLoadMoreView());
        adapter_3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chooses the screen by status. "1" opens the applying screen with the whole item,
                // "3" opens the failure screen with the item's info text, and any other status
                // does nothing on tap.
                ApplicantEntityDcsListBean.ListData data = (ApplicantEntityDcsListBean.ListData) adapter.getData().get(position);
                if ("1".equals(data.getStatus())) { //申请
                    Intent intent = new Intent(mContext, ApplicantEntityDcsApplyingActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else if ("3".equals(data.getStatus())) { //不通过的时候，可以修改信息再申请
                    Intent intent = new Intent(mContext, ApplicantEntityDcsFailsActivity.class);
                    intent.putExtra("content", data.getInfo());
                    startActivity(intent);
                }
            }
        });
        adapter_3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page_3++;
                    mVm_3.getList(user_id, String.valueOf(page_3));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page_3--;
                    adapter_3.loadMoreFail();
                }
            }
        }, recyclerView3);
        recyclerView3.setAdapter(adapter_3);
        swipeRefreshLayout3.setOnRefreshListener(this);

        // Created last here, but it is first used only in onCreate, so the order inside initData
        // does not matter for it.
        mVM = new MineInforMationVM(mContext, this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_1:
                intent = new Intent();
                intent.setClass(mContext, PreferredStoreMyShopActivity.class);
                intent.putExtra("fx_user_id", user_id);
                startActivity(intent);
                break;
            case R.id.ll_2:
                startActivity(new Intent(mContext, PreferredStoreProfitDetialsActivity.class));
                break;
            case R.id.ll_3:
                startActivity(new Intent(mContext, PreferredStoreOrderListActivity.class));
                break;
            case R.id.ll_4:
                startActivity(new Intent(mContext, PreferredStoreCloudActivity.class));
                break;

            // Each tab case sets the pressed icon and highlight colour on the chosen tab and grey
            // on the others. It then swaps which swipe layout is visible and records the tab in
            // type.
            case R.id.ll_body_1:
                iv_body_1.setImageResource(R.drawable.icon_yue_tab_1_pressed);
                iv_body_2.setImageResource(R.drawable.icon_yue_tab_2);
                iv_body_3.setImageResource(R.drawable.icon_yue_tab_3);

                tv_body_1.setTextColor(getResources().getColor(R.color.color_pp_bg1));
                tv_body_2.setTextColor(getResources().getColor(R.color.color_gray_999));
                tv_body_3.setTextColor(getResources().getColor(R.color.color_gray_999));

                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout3.setVisibility(View.GONE);

                type = 1;
                setTitle("悦掌柜");
                mHeadRightText.setVisibility(View.GONE);
                break;
            case R.id.ll_body_3:
                iv_body_1.setImageResource(R.drawable.icon_yue_tab_1);
                iv_body_2.setImageResource(R.drawable.icon_yue_tab_2);
                iv_body_3.setImageResource(R.drawable.icon_yue_tab_3_pressed);


                tv_body_1.setTextColor(getResources().getColor(R.color.color_gray_999));
                tv_body_2.setTextColor(getResources().getColor(R.color.color_gray_999));
                tv_body_3.setTextColor(getResources().getColor(R.color.color_pp_bg1));

                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayout3.setVisibility(View.VISIBLE);

                type = 3;
                setTitle("助残云店");
                // The header text becomes a share button only on tab 3. Tab 1 hides it again, so
                // the text_right case is reachable only while tab 3 is shown.
                mHeadRightText.setVisibility(View.VISIBLE);
                mHeadRightText.setText("分享");
                mHeadRightText.setOnClickListener(this);
                break;
            case R.id.text_right:  //分享

                // The link carries this user's id as pid, so the shared page is tied to the
                // sharer.
                String url = URLConstant.URL_BASE + "yue/index.html?#/pages/pagesB/applyCan/applyCan?pid=" + user_id + "&isZhan=4";
                final String strImg = URLConstant.URL_IMAGE + "/2020-08-24_5f432f7aa0f67.png";
                // The dialog opens only after Glide delivers the image. If the load never
                // completes, no share dialog appears.
                Glide.with(mContext)
                        .load(strImg)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The cast assumes Glide returns a BitmapDrawable for this image.
                                // Any other drawable type would throw a ClassCastException here.
                                BitmapDrawable bd = (BitmapDrawable) resource;  //关键点在这里 用drawable强转一下
                                Bitmap bm = bd.getBitmap();
                                // The thumbnail is stored in the field bp so that both button
                                // callbacks below can reuse it without decoding again.
                                bp = BitmapUtil.createBitmapThumbnail(bm, true);
                                DialogShare dShsre = new DialogShare(mContext);
                                dShsre.show();
                                dShsre.setTitle("分享");
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        // This call and the one for the other button differ only
                                        // in their final argument, 1 here and 2 there. Each closes
                                        // the dialog after starting the share.
                                        WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", url, "申请加入助残平台悦掌柜", "实现全面小康，残疾人一个也不能少。一键操作，轻松创业，助残平台！", bp, 1);
                                        dShsre.dismiss();
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", url, "申请加入助残平台悦掌柜", "实现全面小康，残疾人一个也不能少。一键操作，轻松创业，助残平台！", bp, 2);
                                        dShsre.dismiss();
                                    }
                                });

                            }
                        });


                break;
            case R.id.tv_add:
                startActivity(new Intent(mContext, ApplicantEntityDcsApplyActivity.class));
                break;
        }
    }

    @Override
    public void loadListData(PreferredStoreBean data, String message) {
        // Stops the pull-to-refresh spinner on every response, whether it came from a refresh, the
        // first load or a load-more.
        swipeRefreshLayout.setRefreshing(false);

        // The earnings totals come from data.getInfo() and are rewritten on every page, so a
        // load-more response also refreshes them.
        tv_money.setText(data.getInfo().getLj_price());
        tv_money_tixian.setText(data.getInfo().getKtx_price());
        // Name and avatar come from saved preferences rather than the response, with empty strings
        // when nothing has been saved yet.
        String nickname = (String) SharedPrefUtility.getParam(PreferredStoreActivity.this, "nickname", "");
        String face = (String) SharedPrefUtility.getParam(PreferredStoreActivity.this, "face", "");
        tv_body_title.setText(nickname);
        Glide.with(mContext).load(face).into(civ_header);
        // Worked example: page 1 with 10 items replaces the grid, page 2 with 10 items appends
        // them one by one, and page 3 with none calls loadMoreEnd. After that, page stays at 3 and
        // no further load-more fires until a refresh.
        if (data.getList() != null && data.getList().size() > 0) {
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
                // On the first page an empty or null list is still passed to setNewData, so a
                // refresh that returns nothing clears the old items.
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Serves both swipe layouts. Only the list named by type is reset to page 1 and requested, so
     * pulling on the hidden tab cannot happen while the visible tab is being refreshed.
     */
    @Override
    public void onRefresh() {
        try {
            if (type == 1) {
                page = 1;
                mVm.getInfo(user_id, String.valueOf(page));
            }
            if (type == 3) {
                page_3 = 1;
                mVm_3.getList(user_id, String.valueOf(page_3));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(ApplicantEntityDcsListBean data, String message) {

        swipeRefreshLayout3.setRefreshing(false);

        // Follows the same replace-or-append rule as the goods grid. It also switches between the
        // list and the empty-state text, but only on the first page, so a later empty page leaves
        // the loaded items visible.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_3 == 1) {
                adapter_3.setNewData(data.getList());
                tv_nodata3.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);

            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_3.addData(data.getList().get(i));
                }
            }
            adapter_3.loadMoreComplete();
        } else {
            if (page_3 == 1) {
                adapter_3.setNewData(data.getList());

                tv_nodata3.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
            }
            adapter_3.loadMoreEnd();
        }
    }

    /**
     * Thumbnail for sharing, written in the Glide callback and read by the share dialog buttons.
     */
    Bitmap bp;
    /**
     * Left empty, so results delivered to this callback change nothing on this screen.
     */
    @Override
    public void loadAddsSuccess(AddsBean data, String message) {

    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {

        // Hides the bottom bar only when is_can is "2" and is_station is anything but "1", null
        // included. For example, is_can "2" with is_station null hides it, is_can "2" with
        // is_station "1" shows it, and is_can "1" always shows it.
        if("2".equals(data.getInfo().getIs_can()) && !"1".equals(data.getInfo().getIs_station())){
            ll_bottom.setVisibility(View.GONE);
        }else{
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This callback and the ones below have empty bodies. Their data is ignored here, and only the
     * three callbacks above update the screen.
     */
    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {

    }

    @Override
    public void loadSubmitComplete(String messgae) {

    }

    @Override
    public void loadCunStationComplete(CunStationBean data, String messgae) {

    }

    @Override
    public void loadOrderCountComplete(OrderCountBean data, String messgae) {

    }

    @Override
    public void loadMore(MineMoreBean data, String message) {

    }

    /**
     * Also empty, so guide data reaching this screen has no visible effect.
     */
    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {

    }
}
