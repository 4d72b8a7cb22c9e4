/*
 * Runs a tabbed home screen. A row of header tabs numbered 2, 3, 5, 6 and 7 switches between three
 * paged article lists and two child fragments hosted in one frame, and tab 7 is shown first. Each
 * list keeps its own page number and the server's page count. Taps and pull-to-refresh call a view
 * model, and results come back through the callback methods this class implements, which either
 * replace or append adapter data. On first data the fragment also requests guide text, a version
 * check and a popup. The version check can open a static update dialog whose progress views are
 * shared with a broadcast receiver that reports the download percent.
 */
package com.valnora.laifucun.actview.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ActivityShopListActivity;
import com.valnora.laifucun.actview.CouponCollectionListActivity;
import com.valnora.laifucun.actview.GoodsDetailsActivity;
import com.valnora.laifucun.actview.GroupBuyingListActivity;
import com.valnora.laifucun.actview.HelpDisabledListActivity;
import com.valnora.laifucun.actview.ImageTextDetailsActivity;
import com.valnora.laifucun.actview.ImageTextGuanliListActivity;
import com.valnora.laifucun.actview.MyWeb1Activity;
import com.valnora.laifucun.actview.MyWeb2Activity;
import com.valnora.laifucun.actview.NewUserShopActivity;
import com.valnora.laifucun.actview.NewsDetailsActivity;
import com.valnora.laifucun.actview.RedPacketMapActivity;
import com.valnora.laifucun.actview.RedPacketVideoQunActivity;
import com.valnora.laifucun.actview.SearchCunActivity;
import com.valnora.laifucun.actview.SearchFaXianActivity;
import com.valnora.laifucun.actview.SignActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.adapter.HomePageGoodsVideoListAdapter;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.AppManager;
import com.valnora.laifucun.utils.NetworkUtil;
import com.valnora.laifucun.utils.SDCardUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.IHomeNewFaxianListView;
import com.valnora.laifucun.view.IHomeNewGuanzhuListView;
import com.valnora.laifucun.view.IHomeNewTongchengListView;
import com.valnora.laifucun.view.IHomePageView;
import com.valnora.laifucun.view.IServiceRankingListView;
import com.valnora.laifucun.view.IUserHomeFansView;
import com.valnora.laifucun.viewmodel.HomeNewFaxianListVM;
import com.valnora.laifucun.viewmodel.HomeNewGuanzhuListVM;
import com.valnora.laifucun.viewmodel.HomeNewTongchengListVM;
import com.valnora.laifucun.viewmodel.HomePageVM;
import com.valnora.laifucun.viewmodel.ServiceRankingListVM;
import com.valnora.laifucun.viewmodel.UserHomeFansListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogGuide;
import com.valnora.laifucun.widget.DialogTankuangPacket;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * Acts as the view for six view-model interfaces at once, so many callbacks here are empty. Only
 * the list, ranking, fans, guide, update and popup callbacks do work.
 */
public class HomeNewFragment extends LazyLoadFragment implements View.OnClickListener, IHomeNewTongchengListView, IHomeNewFaxianListView, IHomePageView, IServiceRankingListView, IHomeNewGuanzhuListView, IUserHomeFansView {

    ImageView iv_search, iv_cun_more, iv_faxian_hot_bg, iv_map, iv_guanli;
    LinearLayout ll_tongcheng, ll_guanzhu, ll_faxian, ll_hot_cun;
    LinearLayout ll_top2, ll_top3, ll_top5, ll_top6, ll_top7, ll_faxian_top_1, ll_faxian_top_2, ll_faxian_top_3, ll_gz_top_body;
    /**
     * Static so that the static showDialog can assign them and the static setProgressNum, fed by
     * the download broadcast, can update them. They point at the views of the most recently built
     * update dialog.
     */
    static LinearLayout ll_progress, ll_ok_wai, ll_ok_nei;
    static ProgressBar progressBar;
    static TextView tv_pro_num;
    SwipeRefreshLayout swipeRefreshLayout_faxian, swipeRefreshLayout_tongcheng, swipeRefreshLayout_guanzhu;
    View view_top_line2, view_top_line3, view_top_line5, view_top_line6, view_top_line7;
    RecyclerView recyclerView_faxian, recyclerView_tongcheng, recyclerView_guanzhu;
    /**
     * All three adapters use the same class and item layout. Only their click extras, paging
     * fields and the view model that fills them differ.
     */
    HomeNewTongchengListAdapter adapter_tongcheng, adapter_faxian, adapter_guanzhu;
    HomeNewTongchengListVM mVm_tongcheng;
    HomeNewFaxianListVM mVm_faxian;
    ServiceRankingListVM serviceRankingListVM;
    HomeNewGuanzhuListVM mVm_guanzhu;
    UserHomeFansListVM mVm;
    /**
     * Each list keeps a 1-based page number, reset to 1 on refresh or tab selection and raised
     * before a load-more request. It also keeps the count string last returned by the server,
     * which is sent back with the next request. Start values are page 1 and "0".
     */
    int page_faxian = 1;
    String count_page_faxian = "0";
    int page_tongcheng = 1;
    String count_page_tongcheng = "0";
    int page_guanzhu = 1;
    String count_page_guanzhu = "0";
    /**
     * Last position passed to setHeaderView. It starts at 7 to match the tab initData selects, and
     * jxStart only resumes the child fragment while it is 7.
     */
    int mPos = 7;
    CircleImageView civ_faxian_cun;
    TextView tv_faxian_body1, tv_faxian_cunname, tv_video_tj;
    TextView tv_nodata_faxian, tv_nodata_tongcheng, tv_nodata_guanzhu;
    /**
     * Set only when the hot article response has info, which is also the only time its header row
     * is made visible, so the row's click handler finds it filled.
     */
    FaxianHotArticleBean faxianHotArticleBean;
    RelativeLayout rl_faxian_hot_toutiao;
    TextView tv_faxian_hot_title, tv_faxian_hot_time, tv_faxian_hot_look_num;
    TextView tv_top2, tv_top3, tv_top5, tv_top6, tv_tc_ads;
    /**
     * Created once in initData and put back on every switch to tab 7, so its state survives tab
     * changes; tab 6 gets a new VillageFragment each time.
     */
    JingXuanFragment jingXuanFragment;
    FrameLayout frame_layout_homenew_jx;
    HorizontalScrollView hsv_gz;
    HomePageGoodsVideoListAdapter adapter_video_goods;
    HomePageVM homePageVM;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_homenew;
    }

    /**
     * Fills the tab 6 label with the village name, cut to its first four characters plus a dot
     * when longer: "ABCDEF" becomes "ABCD." while "ABCD" stays as is. The second label joins city
     * and area names with " | ". cun_name.length() is read unconditionally, so callers check the
     * name first.
     */
    public void setAreaName() {
        if (MyGlobal.cun_name.length() > 4) {
            String str = MyGlobal.cun_name.substring(0, 4);
            tv_top6.setText(str + ".");
        } else {
            tv_top6.setText(MyGlobal.cun_name);
        }
        tv_tc_ads.setText(MyGlobal.city_name + " | " + MyGlobal.area_name);
    }

    /**
     * Passes position 4, which has no case in setHeaderView. The call therefore only hides every
     * tab underline and sets mPos to 4, which also keeps jxStart from resuming the tab 7 fragment.
     */
    public void moveBenCun() {
        setHeaderView(4);
    }

    @Override
    protected void initView(View mView) {
        iv_cun_more = mView.findViewById(R.id.iv_cun_more);
        iv_cun_more.setOnClickListener(this);
        hsv_gz = mView.findViewById(R.id.hsv_gz);
        ll_gz_top_body = mView.findViewById(R.id.ll_gz_top_body);
        tv_tc_ads = mView.findViewById(R.id.tv_tc_ads);
        iv_search = mView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        frame_layout_homenew_jx = mView.findViewById(R.id.frame_layout_homenew_jx);
        ll_top2 = mView.findViewById(R.id.ll_top2);
        ll_top2.setOnClickListener(this);
        ll_top3 = mView.findViewById(R.id.ll_top3);
        ll_top3.setOnClickListener(this);
        ll_top5 = mView.findViewById(R.id.ll_top5);
        ll_top5.setOnClickListener(this);
        ll_top6 = mView.findViewById(R.id.ll_top6);
        ll_top6.setOnClickListener(this);
        ll_top7 = mView.findViewById(R.id.ll_top7);
        ll_top7.setOnClickListener(this);
        tv_top2 = mView.findViewById(R.id.tv_top2);
        tv_top3 = mView.findViewById(R.id.tv_top3);
        tv_top5 = mView.findViewById(R.id.tv_top5);
        tv_top6 = mView.findViewById(R.id.tv_top6);

        view_top_line2 = mView.findViewById(R.id.view_top_line2);
        view_top_line3 = mView.findViewById(R.id.view_top_line3);
        view_top_line5 = mView.findViewById(R.id.view_top_line5);
        view_top_line6 = mView.findViewById(R.id.view_top_line6);
        view_top_line7 = mView.findViewById(R.id.view_top_line7);
        iv_guanli = mView.findViewById(R.id.iv_guanli);
        iv_guanli.setOnClickListener(this);
        ll_faxian = mView.findViewById(R.id.ll_faxian);
        swipeRefreshLayout_faxian = mView.findViewById(R.id.swipeRefreshLayout_faxian);
        recyclerView_faxian = mView.findViewById(R.id.recyclerView_faxian);
        tv_nodata_faxian = mView.findViewById(R.id.tv_nodata_faxian);

        ll_tongcheng = mView.findViewById(R.id.ll_tongcheng);
        swipeRefreshLayout_tongcheng = mView.findViewById(R.id.swipeRefreshLayout_tongcheng);
        recyclerView_tongcheng = mView.findViewById(R.id.recyclerView_tongcheng);
        tv_nodata_tongcheng = mView.findViewById(R.id.tv_nodata_tongcheng);
        // Refresh restarts paging with page 1 and count "0", so loadTonchengListData sees page 1
        // and replaces rather than appends. mVm_tongcheng is created only when tab 3 is selected,
        // and this list is visible only on that tab.
        swipeRefreshLayout_tongcheng.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_tongcheng = 1;
                count_page_tongcheng = "0";
                try {
                    mVm_tongcheng.getList(user_id, String.valueOf(page_tongcheng), count_page_tongcheng, MyGlobal.area_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        ll_guanzhu = mView.findViewById(R.id.ll_guanzhu);
        swipeRefreshLayout_guanzhu = mView.findViewById(R.id.swipeRefreshLayout_guanzhu);
        recyclerView_guanzhu = mView.findViewById(R.id.recyclerView_guanzhu);
        tv_nodata_guanzhu = mView.findViewById(R.id.tv_nodata_guanzhu);
        // Same restart for the tab 5 list; unlike tab 3, no area id is sent.
        swipeRefreshLayout_guanzhu.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_guanzhu = 1;
                count_page_guanzhu = "0";
                try {
                    mVm_guanzhu.getList(user_id, String.valueOf(page_guanzhu), count_page_guanzhu);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        iv_map = mView.findViewById(R.id.iv_map);
        iv_map.setOnClickListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Order matters. context and homePageVM come first, and jingXuanFragment is created before
        // setHeaderView(7) because case 7 hands that instance to the fragment transaction.
        context = getActivity();
        homePageVM = new HomePageVM(context, this);
        // The map button shows an animated image that Glide loads from the server's image base
        // URL.
        String strImg = URLConstant.URL_IMAGE + "/tmp/IMAGE_NAME.gif";
        Glide.with(context).load(strImg).into(iv_map);
        mVm = new UserHomeFansListVM(context, this);
        try {
            // Requests the followed-user strip with fixed arguments "1" and "1";
            // loadUserHomeFansListComplete builds the strip from the result.
            mVm.getList(user_id, "1", "1");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        jingXuanFragment = new JingXuanFragment();
        setHeaderView(7);
        // Each UPDATA_APK broadcast carries the download percent as a string extra under the key
        // "String". It is parsed and pushed to the static progress views unless the host activity
        // is gone. A non-numeric extra makes Integer.valueOf throw NumberFormatException.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.UPDATA_APK", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isDestroy(getActivity())) {
                    String pro = intent.getStringExtra("String");
                    setProgressNum(Integer.valueOf(pro));
                }
            }
        });
    }

    public static boolean isDestroy(Activity mActivity) {
        // Treats a null, finishing or destroyed activity as gone. isDestroyed exists only from API
        // 17, so older devices rely on the first two checks.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void fetchData() {
        try {
            homePageVM.getHomePageGuideData(user_id);
            homePageVM.getHomePageUpdataApkData(user_id);
            homePageVM.getTankuangData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the tab 7 fragment and clears its current flag. Tabs 2, 3, 5 and 6 call this after
     * switching so that fragment stops while hidden.
     */
    public void jxStop() {
        jingXuanFragment.onPause();
        jingXuanFragment.setDangQian(false);
    }

    /**
     * Resumes the tab 7 fragment only while that tab is shown, so callers can use it on any
     * visibility change without waking a hidden fragment.
     */
    public void jxStart() {
        if (mPos == 7) {
            jingXuanFragment.onResume();
            jingXuanFragment.setDangQian(true);
        }
    }

    /**
     * Switches tabs. All five underlines are hidden first, so at most one is visible afterwards.
     * The matching case then shows its panel, hides the rest and starts loading. Tabs 2, 3 and 5
     * build a fresh view model and adapter on every selection, so returning to a tab reloads page
     * 1 instead of restoring earlier data.
     */
    private void setHeaderView(int pos) {
        mPos = pos;
        view_top_line2.setVisibility(View.INVISIBLE);
        view_top_line3.setVisibility(View.INVISIBLE);
        view_top_line5.setVisibility(View.INVISIBLE);
        view_top_line6.setVisibility(View.INVISIBLE);
        view_top_line7.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 2:
                view_top_line2.setVisibility(View.VISIBLE);
                ll_faxian.setVisibility(View.VISIBLE);
                ll_tongcheng.setVisibility(View.GONE);
                ll_guanzhu.setVisibility(View.GONE);
                frame_layout_homenew_jx.setVisibility(View.GONE);
                // The manage button appears only when content_apply is "1", checked on each of the
                // three list tabs. Tabs 6 and 7 leave its visibility as it was.
                if ("1".equals(MyGlobal.content_apply)) {
                    iv_guanli.setVisibility(View.VISIBLE);
                } else {
                    iv_guanli.setVisibility(View.GONE);
                }
                iv_map.setVisibility(View.GONE);
                mVm_faxian = new HomeNewFaxianListVM(context, this);
                setFaxianView(1);

                // setAreaName calls cun_name.length(), so an empty or null name is filtered out
                // here.
                if (!TextUtils.isEmpty(MyGlobal.cun_name)) {
                    setAreaName();
                }
                jxStop();
                break;
            case 3:
                view_top_line3.setVisibility(View.VISIBLE);
                ll_faxian.setVisibility(View.GONE);
                ll_tongcheng.setVisibility(View.VISIBLE);
                ll_guanzhu.setVisibility(View.GONE);
                frame_layout_homenew_jx.setVisibility(View.GONE);
                if ("1".equals(MyGlobal.content_apply)) {
                    iv_guanli.setVisibility(View.VISIBLE);
                } else {
                    iv_guanli.setVisibility(View.GONE);
                }
                iv_map.setVisibility(View.GONE);
                mVm_tongcheng = new HomeNewTongchengListVM(context, this);
                // Two-column vertical staggered grid, used the same way for tabs 2 and 5.
                recyclerView_tongcheng.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                adapter_tongcheng = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
                adapter_tongcheng.setLoadMoreView(new CustomLoadMoreView());
                adapter_tongcheng.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeNewTongchengListBean.InfoData model = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);

                        Intent intent;
                        // Video items open VideoListActivity with type "4" and the current area
                        // id; other items open ImageTextDetailsActivity. Both get the article id.
                        // Tab 5 sends type "3" without an area, and tab 2 sends type "2".
                        if ("1".equals(model.getIs_video())) {
                            intent = new Intent(context, VideoListActivity.class);
                            intent.putExtra("type", "4");
                            intent.putExtra("area_id", MyGlobal.area_id);
                        } else {
                            intent = new Intent(context, ImageTextDetailsActivity.class);
                        }
                        intent.putExtra("article_id", model.getArticle_id());
                        startActivity(intent);
                    }
                });
                adapter_tongcheng.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The page is raised before the request, so the callback's page check sees
                        // a value above 1 and appends.
                        page_tongcheng += 1;
                        try {
                            mVm_tongcheng.getList(user_id, String.valueOf(page_tongcheng), count_page_tongcheng, MyGlobal.area_id);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                }, recyclerView_tongcheng);
                recyclerView_tongcheng.setAdapter(adapter_tongcheng);
                // Only the page is reset here. The count string keeps whatever the last tab 3
                // response stored, whereas pull-to-refresh also resets it to "0".
                page_tongcheng = 1;
                try {
                    mVm_tongcheng.getList(user_id, String.valueOf(page_tongcheng), count_page_tongcheng, MyGlobal.area_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                jxStop();
                break;
            case 5:
                view_top_line5.setVisibility(View.VISIBLE);
                ll_faxian.setVisibility(View.GONE);
                ll_tongcheng.setVisibility(View.GONE);
                ll_guanzhu.setVisibility(View.VISIBLE);
                frame_layout_homenew_jx.setVisibility(View.GONE);
                if ("1".equals(MyGlobal.content_apply)) {
                    iv_guanli.setVisibility(View.VISIBLE);
                } else {
                    iv_guanli.setVisibility(View.GONE);
                }
                iv_map.setVisibility(View.GONE);
                mVm_guanzhu = new HomeNewGuanzhuListVM(context, this);
                recyclerView_guanzhu.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                adapter_guanzhu = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
                adapter_guanzhu.setLoadMoreView(new CustomLoadMoreView());
                adapter_guanzhu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeNewTongchengListBean.InfoData model = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);

                        Intent intent;
                        if ("1".equals(model.getIs_video())) {
                            intent = new Intent(context, VideoListActivity.class);
                            intent.putExtra("type", "3");
                        } else {
                            intent = new Intent(context, ImageTextDetailsActivity.class);
                        }
                        intent.putExtra("article_id", model.getArticle_id());
                        startActivity(intent);
                    }
                });

                adapter_guanzhu.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page_guanzhu += 1;
                        try {
                            mVm_guanzhu.getList(user_id, String.valueOf(page_guanzhu), count_page_guanzhu);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                }, recyclerView_guanzhu);
                recyclerView_guanzhu.setAdapter(adapter_guanzhu);
                // Like tab 3, a fresh selection resets the page but keeps count_page_guanzhu from
                // the last response.
                page_guanzhu = 1;
                try {
                    mVm_guanzhu.getList(user_id, String.valueOf(page_guanzhu), count_page_guanzhu);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                jxStop();
                break;
            case 6:
                view_top_line6.setVisibility(View.VISIBLE);
                ll_faxian.setVisibility(View.GONE);
                ll_tongcheng.setVisibility(View.GONE);
                ll_guanzhu.setVisibility(View.GONE);
                frame_layout_homenew_jx.setVisibility(View.VISIBLE);
                // Uses this fragment's child fragment manager. A new VillageFragment is created on every
                // selection of tab 6. commitAllowingStateLoss lets the swap happen even after the
                // activity has saved its state, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_homenew_jx, new VillageFragment()).commitAllowingStateLoss();
                jxStop();
                break;
            // Tab 7 puts back the same jingXuanFragment instance but does not resume it; onClick
            // does that for taps on the tab.
            case 7:
                view_top_line7.setVisibility(View.VISIBLE);
                ll_faxian.setVisibility(View.GONE);
                ll_tongcheng.setVisibility(View.GONE);
                ll_guanzhu.setVisibility(View.GONE);
                frame_layout_homenew_jx.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_homenew_jx, jingXuanFragment).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_cun_more:
                intent = new Intent(context, SearchCunActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_search:
                intent = new Intent(context, SearchFaXianActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_guanli:
                intent = new Intent(context, ImageTextGuanliListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_top2:
                setHeaderView(2);
                break;
            case R.id.ll_top3:
                setHeaderView(3);
                break;
            case R.id.ll_top5:
                setHeaderView(5);
                break;
            case R.id.ll_top6:
                setHeaderView(6);
                break;
            case R.id.iv_map:
                startActivity(new Intent(context, RedPacketMapActivity.class));
                break;
            case R.id.ll_top7:
                setHeaderView(7);
                jingXuanFragment.onResume();
                jingXuanFragment.setDangQian(true);
                break;
            case R.id.ll_faxian_top_1:
                startActivity(new Intent(context, SignActivity.class));
                break;
            case R.id.ll_faxian_top_2:
                startActivity(new Intent(context, RedPacketVideoQunActivity.class));
                break;
            case R.id.ll_faxian_top_3:
                startActivity(new Intent(context, RedPacketMapActivity.class));
                break;
            case R.id.rl_faxian_hot_toutiao:
                intent = new Intent(context, NewsDetailsActivity.class);
                // faxianHotArticleBean is set here because the row becomes visible only after
                // loadHotActicleData has stored it.
                intent.putExtra("article_id", faxianHotArticleBean.getInfo().getArticle_id());
                intent.putExtra("cate", faxianHotArticleBean.getInfo().getCate());
                startActivity(intent);
                break;
            case R.id.tv_video_tj:
                intent = new Intent(context, VideoListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds tab 2 when style is 1; any other style does nothing. The list gets a header inflated
     * from its own layout, holding the shortcut buttons, the hot article row and the hot village
     * strip. Those views are kept in fields so later callbacks can fill them.
     */
    private void setFaxianView(int style) {
        if (style == 1) {
            swipeRefreshLayout_faxian.setVisibility(View.VISIBLE);
            recyclerView_faxian.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter_faxian = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
            View viewBase = View.inflate(context, R.layout.layout_homenew_faxian, null);
            ll_hot_cun = viewBase.findViewById(R.id.ll_hot_cun);
            civ_faxian_cun = viewBase.findViewById(R.id.civ_faxian_cun);
            tv_faxian_cunname = viewBase.findViewById(R.id.tv_faxian_cunname);
            ll_faxian_top_1 = viewBase.findViewById(R.id.ll_faxian_top_1);
            ll_faxian_top_1.setOnClickListener(this);
            ll_faxian_top_2 = viewBase.findViewById(R.id.ll_faxian_top_2);
            ll_faxian_top_2.setOnClickListener(this);
            ll_faxian_top_3 = viewBase.findViewById(R.id.ll_faxian_top_3);
            ll_faxian_top_3.setOnClickListener(this);
            rl_faxian_hot_toutiao = viewBase.findViewById(R.id.rl_faxian_hot_toutiao);
            rl_faxian_hot_toutiao.setOnClickListener(this);
            tv_faxian_hot_title = viewBase.findViewById(R.id.tv_faxian_hot_title);
            tv_faxian_hot_time = viewBase.findViewById(R.id.tv_faxian_hot_time);
            tv_faxian_hot_look_num = viewBase.findViewById(R.id.tv_faxian_hot_look_num);
            iv_faxian_hot_bg = viewBase.findViewById(R.id.iv_faxian_hot_bg);
            tv_video_tj = viewBase.findViewById(R.id.tv_video_tj);
            tv_video_tj.setOnClickListener(this);

            tv_faxian_body1 = viewBase.findViewById(R.id.tv_faxian_body1);
            tv_faxian_body1.setOnClickListener(this);

            adapter_faxian.setLoadMoreView(new CustomLoadMoreView());
            adapter_faxian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // BaseQuickAdapter reports item positions with header views already
                    // subtracted, so this index points into the data list even though a header is
                    // added below.
                    HomeNewTongchengListBean.InfoData model = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);

                    Intent intent;
                    if ("1".equals(model.getIs_video())) {
                        intent = new Intent(context, VideoListActivity.class);
                        intent.putExtra("type", "2");
                    } else {
                        intent = new Intent(context, ImageTextDetailsActivity.class);
                    }
                    intent.putExtra("article_id", model.getArticle_id());
                    startActivity(intent);
                }
            });
            adapter_faxian.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page_faxian += 1;
                    try {
                        mVm_faxian.getTuijianList(user_id, String.valueOf(page_faxian), count_page_faxian);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            }, recyclerView_faxian);
            recyclerView_faxian.setAdapter(adapter_faxian);
            // The header sits above the data items and is not touched by setNewData or addData, so
            // list reloads keep it.
            adapter_faxian.addHeaderView(viewBase);

            // Pull-to-refresh resets only the page; count_page_faxian keeps the last server value.
            swipeRefreshLayout_faxian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page_faxian = 1;
                    try {
                        mVm_faxian.getTuijianList(user_id, String.valueOf(page_faxian), count_page_faxian);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            });
            page_faxian = 1;
            try {
                // Loads the first list page and the hot article. The hot village strip is
                // requested separately at the end of this method.
                mVm_faxian.getTuijianList(user_id, String.valueOf(page_faxian), count_page_faxian);
                mVm_faxian.getHotActicle(user_id);
            } catch (HttpException e) {
                e.printStackTrace();
            }
            // A megaphone broadcast reloads page 1 of this list. The action is added again on each
            // selection of tab 2 and removed by name in onDestroy.
            BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.megaphone", new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        page_faxian = 1;
                        mVm_faxian.getTuijianList(user_id, String.valueOf(page_faxian), count_page_faxian);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Requests the ranking list with fixed arguments "1", "1" and an empty string.
            // loadListData turns the result into the hot village strip inside the header built
            // above.
            serviceRankingListVM = new ServiceRankingListVM(context, this);
            try {
                serviceRankingListVM.getList(user_id, "1", "1", "");
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadTonchengListData(HomeNewTongchengListBean data, String message) {
        // Stored before the list is checked, so the next request sends the server's latest count
        // even when this page is empty.
        count_page_tongcheng = data.getCount_page();
        // Ends the pull-to-refresh spinner whether the request came from a refresh, a tab
        // selection or load-more.
        swipeRefreshLayout_tongcheng.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_tongcheng == 1) {
                adapter_tongcheng.setNewData(data.getList());
                recyclerView_tongcheng.setVisibility(View.VISIBLE);
                tv_nodata_tongcheng.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_tongcheng.addData(data.getList().get(i));
                }
            }
            adapter_tongcheng.loadMoreComplete();
        } else {
            if (page_tongcheng == 1) {
                // setNewData with the empty or null list clears items left from an earlier load.
                adapter_tongcheng.setNewData(data.getList());
                recyclerView_tongcheng.setVisibility(View.GONE);
                tv_nodata_tongcheng.setVisibility(View.VISIBLE);
            }
            adapter_tongcheng.loadMoreEnd();
        }
    }

    @Override
    public void loadShipinListData(HomePageGoodsNewListBean data, String message) {
        swipeRefreshLayout_faxian.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_faxian == 1) {
                adapter_video_goods.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.VISIBLE);
                tv_nodata_faxian.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_video_goods.addData(data.getList().get(i));
                }
            }
            adapter_video_goods.loadMoreComplete();
        } else {
            if (page_faxian == 1) {
                adapter_video_goods.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.GONE);
                tv_nodata_faxian.setVisibility(View.VISIBLE);
            }
            adapter_video_goods.loadMoreEnd();
        }
    }

    @Override
    public void loadListFaxianData(HomeNewTongchengListBean data, String message) {
        count_page_faxian = data.getCount_page();
        swipeRefreshLayout_faxian.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_faxian == 1) {
                adapter_faxian.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.VISIBLE);
                tv_nodata_faxian.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_faxian.addData(data.getList().get(i));
                }
            }
            adapter_faxian.loadMoreComplete();
        } else {
            if (page_faxian == 1) {
                adapter_faxian.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.GONE);
                tv_nodata_faxian.setVisibility(View.VISIBLE);
            }
            adapter_faxian.loadMoreEnd();
        }
    }

    @Override
    public void loadZhiboListData(HomePageGoodsNewListBean data, String message) {
        swipeRefreshLayout_faxian.setRefreshing(false);
        if (data.getVideo_list() != null && data.getVideo_list().size() > 0) {
            if (page_faxian == 1) {
                adapter_video_goods.setNewData(data.getVideo_list());
                recyclerView_faxian.setVisibility(View.VISIBLE);
                tv_nodata_faxian.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getVideo_list().size(); i++) {
                    adapter_video_goods.addData(data.getVideo_list().get(i));
                }
            }
            adapter_video_goods.loadMoreComplete();
        } else {
            if (page_faxian == 1) {
                adapter_video_goods.setNewData(data.getVideo_list());
                recyclerView_faxian.setVisibility(View.GONE);
                tv_nodata_faxian.setVisibility(View.VISIBLE);
            }
            adapter_video_goods.loadMoreEnd();
        }
    }

    @Override
    public void loadTuijianListData(HomeNewTongchengListBean data, String message) {
        count_page_faxian = data.getCount_page();
        swipeRefreshLayout_faxian.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_faxian == 1) {
                adapter_faxian.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.VISIBLE);
                tv_nodata_faxian.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_faxian.addData(data.getList().get(i));
                }
            }
            adapter_faxian.loadMoreComplete();
        } else {
            if (page_faxian == 1) {
                adapter_faxian.setNewData(data.getList());
                recyclerView_faxian.setVisibility(View.GONE);
                tv_nodata_faxian.setVisibility(View.VISIBLE);
            }
            adapter_faxian.loadMoreEnd();
        }
    }

    @Override
    public void loadHotActicleData(FaxianHotArticleBean data, String message) {
        if (data.getInfo() != null) {
            faxianHotArticleBean = data;
            rl_faxian_hot_toutiao.setVisibility(View.VISIBLE);
            tv_faxian_hot_title.setText(data.getInfo().getTitle());
            tv_faxian_hot_time.setText(data.getInfo().getCreate_time());
            tv_faxian_hot_look_num.setText(data.getInfo().getViews() + "浏览");
            Glide.with(context).load(data.getInfo().getPhoto()).into(iv_faxian_hot_bg);
        } else {
            rl_faxian_hot_toutiao.setVisibility(View.GONE);
        }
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

    @Override
    public void loadHomePageNewsTypeComplete(HomePageNewsTypeBean data) {

    }

    @Override
    public void loadHomePageComplete(HomePageBean data) {

    }

    @Override
    public void loadHomePageNewsListComplete(HomePageNewsListBean data, String messgae) {

    }

    @Override
    public void loadHomePageRedPacketComplete(String messgae) {

    }

    @Override
    public void loadSuccessGoodsListComplete(List<HomePageGoodsListBean> data, String messgae) {

    }

    @Override
    public void loadSuccessGoodsListNewComplete(HomePageGoodsNewListBean data, String messgae) {

    }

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
    public void loadHomePageAdvComplete(HomePageAdvBean data, String messgae) {

    }

    /**
     * Compares versions part by part as numbers, reading the leading digits of each dot-separated
     * part and treating missing parts as 0. A server version "2.1.3" against an installed "2.1.2"
     * triggers the prompt because 3 > 2. Equal or lower versions show nothing.
     */
    @Override
    public void loadHomePageUpdataApkComplete(UpdataApkBean data, String messgae) {
        // The server version is split on dots; the dot is escaped because split takes a regular
        // expression.
        String[] s = data.getInfo().getVersion().split("\\.");

        // Index 1 of getVersionInfo is the installed versionName.
        String[] s2 = getVersionInfo(context)[1].split("\\.");
        if (compareVersion(s, s2) > 0) {
            // Network type 2 first asks for confirmation and opens the update dialog only on the
            // yes button. Type 1 opens it directly. Any other value shows nothing.
            int i = NetworkUtil.checkedNetWorkType(context);
            if (i == 2) {
                MyDialogTwo myDialog = new MyDialogTwo(context, "提示", "当前非wifi网络,下载会消耗手机流量!");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        showDialog(context, data);
                    }
                });
            } else if (i == 1) {
                showDialog(context, data);
            }
        }
    }

    /**
     * Returns versionCode as a string at index 0 and versionName at index 1. If the package lookup
     * throws, the array comes back with null entries.
     */
    private static String[] getVersionInfo(Context context) {
        String[] version = new String[2];
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version[0] = String.valueOf(packageInfo.versionCode);    // 版本号
            version[1] = packageInfo.versionName;                // 版本名称
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Walks to the longer length, reading missing parts as 0, and returns at the first part that
     * differs. "1.10" against "1.9" gives 1 because 10 > 9, and "2.1" against "2.1.0" gives 0.
     */
    private static int compareVersion(String[] s1, String[] s2) {
        for (int i = 0; i < Math.max(s1.length, s2.length); i++) {
            long v1 = i < s1.length ? versionPart(s1[i]) : 0;
            long v2 = i < s2.length ? versionPart(s2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        // Keeps the leading digits of the trimmed part: "3-beta" gives 3, while "rc1" and "" give
        // 0. A digit run too long for a long makes parseLong throw NumberFormatException.
        String digits = part.trim().replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Swaps the update dialog's buttons for the progress row and shows num as a percent; 42 sets
     * the bar to 42 and the label to "42%". It works on the static views of the dialog last built
     * by showDialog, so a broadcast can call it without a fragment instance.
     */
    public static void setProgressNum(int num) {
        ll_ok_wai.setVisibility(View.GONE);
        ll_ok_nei.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
        progressBar.setProgress(num);
        tv_pro_num.setText(num + "%");
    }

    /**
     * Builds the update dialog. When is_updates is "1", the dialog cannot be cancelled, the close
     * button is hidden and the in-app download button leaves the dialog open. is_url and is_ben
     * show the external link button and the download button independently, so either, both or
     * neither may appear.
     */
    public static void showDialog(final Context context, final UpdataApkBean versionInfo) {
        final Dialog dialog = new AlertDialog.Builder(context).create();
        File f = new File(SDCardUtils.getRootDirectory() + "/updateVersion/laifucun.apk");
        if ("1".equals(versionInfo.getInfo().getIs_updates())) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown. Setting the custom view afterwards replaces that layout instead of being
        // overwritten by it.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updata_apk, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces all existing window flags with dim-behind alone, and dimAmount
        // 0.5 darkens the screen behind the dialog by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Wraps the width and uses half the screen height, such as 960 px on a 1920 px tall
        // display. The transparent background lets the custom layout draw its own shape.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, dm.heightPixels / 2);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The static fields are reassigned here, so setProgressNum targets the newest dialog.
        ll_progress = view.findViewById(R.id.ll_progress);
        progressBar = view.findViewById(R.id.progressBar);
        tv_pro_num = view.findViewById(R.id.tv_pro_num);
        TextView btnCancel = view.findViewById(R.id.tv_close);
        ll_ok_wai = view.findViewById(R.id.ll_ok_wai);
        ll_ok_nei = view.findViewById(R.id.ll_ok_nei);
        if ("1".equals(versionInfo.getInfo().getIs_url())) {
            ll_ok_wai.setVisibility(View.VISIBLE);
        } else {
            ll_ok_wai.setVisibility(View.GONE);
        }
        if ("1".equals(versionInfo.getInfo().getIs_ben())) {
            ll_ok_nei.setVisibility(View.VISIBLE);
        } else {
            ll_ok_nei.setVisibility(View.GONE);
        }
        if ("1".equals(versionInfo.getInfo().getIs_updates())) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_update_content);
        TextView tvUpdateTile = (TextView) view.findViewById(R.id.tv_update_title);
        tvContent.setText(versionInfo.getInfo().getIntro());
        tvUpdateTile.setText("最新版本：" + versionInfo.getInfo().getVersion());
        // Dismisses, then opens web_url in an outside viewer and finishes all activities through
        // AppManager. With an empty url the button only dismisses the dialog.
        ll_ok_wai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(versionInfo.getInfo().getWeb_url())) {
                    Uri uri = Uri.parse(versionInfo.getInfo().getWeb_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        });
        // Starts the library download with the server's url and version. Optional updates dismiss
        // the dialog first. Forced ones keep it open, so setProgressNum can show the percent in
        // it.
        ll_ok_nei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(versionInfo.getInfo().getIs_updates())) {
                    dialog.dismiss();
                }
                VersionUpdateConfig.getInstance()
                        .setContext(context)
                        .setDownLoadURL(versionInfo.getInfo().getUrl())
                        .setNewVersion(versionInfo.getInfo().getVersion())
                        .setNotificationIconRes(R.drawable.icon_login)
                        .setNotificationSmallIconRes(R.drawable.icon_login)
                        .setNotificationTitle("来福村版本更新")
                        .startDownLoad();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {

    }

    @Override
    public void loadNewUserComplete(String messgae) {

    }

    @Override
    public void loadDongListComplete(DongListBean listBean, String message) {

    }

    @Override
    public void loadTankuangComplete(TankuangBean data, String message) {
        if ("1".equals(data.getInfo().getStatus())) {
            DialogTankuangPacket dialogTankuangPacket = new DialogTankuangPacket(context);
            dialogTankuangPacket.show();
            dialogTankuangPacket.setImg(data.getInfo().getPhoto());
            dialogTankuangPacket.setOnClickInterface(new DialogTankuangPacket.onClickInterface() {
                @Override
                public void clickYes() {
                    dialogTankuangPacket.dismiss();
                    if ("1".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        // goods_id is converted to a string; the extras shop_type "0" and shopType
                        // "1" are fixed.
                        intent.putExtra("goods_id", String.valueOf(data.getInfo().getGoods_id()));
                        intent.putExtra("shop_type", "0");
                        intent.putExtra("shopType", "1");
                        startActivity(intent);
                    } else if ("2".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent(context, ActivityShopListActivity.class);
                        intent.putExtra("type", "8");
                        intent.putExtra("title", "爆品推荐");
                        startActivity(intent);
                    } else if ("3".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent(context, ActivityShopListActivity.class);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    } else if ("4".equals(data.getInfo().getTiao_url())) {
                        startActivity(new Intent(context, GroupBuyingListActivity.class));
                    } else if ("5".equals(data.getInfo().getTiao_url())) {
                        startActivity(new Intent(context, HelpDisabledListActivity.class));
                    } else if ("6".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent(context, ActivityShopListActivity.class);
                        intent.putExtra("type", "9");
                        startActivity(intent);
                    } else if ("7".equals(data.getInfo().getTiao_url())) {
                        startActivity(new Intent(context, NewUserShopActivity.class));
                    } else if ("8".equals(data.getInfo().getTiao_url())) {
                        startActivity(new Intent(context, CouponCollectionListActivity.class));
                    } else if ("9".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        // Case 9 sends the goods_id value as the user id, converted to a string.
                        intent.putExtra("_user_id", String.valueOf(data.getInfo().getGoods_id()));
                        startActivity(intent);
                    } else if ("10".equals(data.getInfo().getTiao_url())) {
                        Intent intent = new Intent();
                        intent.setClass(context, MyWeb1Activity.class);
                        // Case 10 hands tiao_wai to MyWeb1Activity as its content.
                        intent.putExtra("content", data.getInfo().getTiao_wai());
                        startActivity(intent);
                    } else if ("11".equals(data.getInfo().getTiao_url())) {
                        // Builds a WeChat SDK request that launches the release build of a mini
                        // program at the tiao_wai path and sends it through the created API
                        // object.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                        req.path = data.getInfo().getTiao_wai();                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
            });
        }
    }

    @Override
    public void loadTypeListData(ServiceRankingTypeListBean data, String message) {

    }

    @Override
    public void loadListData(ServiceRankingListBean data, String message) {
        ll_hot_cun.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = View.inflate(context, R.layout.layout_home_new_faxian_cun, null);

            ImageView iv_header = view.findViewById(R.id.iv_header);
            Glide.with(context).load(data.getList().get(i).getMt()).into(iv_header);

            TextView tv_hot_num = view.findViewById(R.id.tv_hot_num);
            tv_hot_num.setText(data.getList().get(i).getContr());

            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(data.getList().get(i).getCun_name());

            TextView tv_des = view.findViewById(R.id.tv_des);
            tv_des.setText(data.getList().get(i).getTitle());

            ll_hot_cun.addView(view);
            // The tag is set after addView, but before any click can happen, so the handler always
            // finds an Integer index.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    Intent intent = new Intent(context, VillageOtherDetailsActivity.class);
                    intent.putExtra("cun_id", data.getList().get(pos).getCun_id());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void loadGuanzhuListData(HomeNewTongchengListBean data, String message) {
        count_page_guanzhu = data.getCount_page();
        swipeRefreshLayout_guanzhu.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page_guanzhu == 1) {
                adapter_guanzhu.setNewData(data.getList());
                recyclerView_guanzhu.setVisibility(View.VISIBLE);
                tv_nodata_guanzhu.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_guanzhu.addData(data.getList().get(i));
                }
            }
            adapter_guanzhu.loadMoreComplete();
        } else {
            if (page_guanzhu == 1) {
                adapter_guanzhu.setNewData(data.getList());
                recyclerView_guanzhu.setVisibility(View.GONE);
                tv_nodata_guanzhu.setVisibility(View.VISIBLE);
            }
            adapter_guanzhu.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.VILLAGE");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.CUN_INTRODUCTION");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.megaphone");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.UPDATA_APK");
        super.onDestroy();
    }

    @Override
    public void loadUserHomeFansListComplete(UserHomeFansBean data, String messgae) {
        if (data.getList() != null && data.getList().size() > 0) {
            hsv_gz.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getList().size(); i++) {
                View viewBase = View.inflate(context, R.layout.item_homepage_news_gz_user, null);
                TextView tv_name = viewBase.findViewById(R.id.tv_name);
                CircleImageView civ_header = viewBase.findViewById(R.id.civ_header);
                Glide.with(context).load(data.getList().get(i).getFace()).into(civ_header);
                tv_name.setText(data.getList().get(i).getNickname());
                ll_gz_top_body.addView(viewBase);
                viewBase.setTag(i);
                viewBase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        intent.putExtra("_user_id", data.getList().get(pos).getUser_id());
                        startActivity(intent);
                    }
                });
            }
        } else {
            hsv_gz.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUserHomeFansGuanCunListComplete(VillageGuanListBean data, String messgae) {

    }
}
