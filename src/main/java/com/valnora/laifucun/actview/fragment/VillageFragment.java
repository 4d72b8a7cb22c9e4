/*
 * Builds the village home screen: a photo banner, the village name, a three-part address, resident
 * avatars and three tabbed lists that load page by page. initView must run first, because it looks
 * up the views and wires their click handlers; initData then creates the two view models, sets up
 * the list adapters, registers two broadcast receivers and requests the village details. When the
 * details arrive, loadMyVillageDetailsComplete stores the village id in s_id and starts the first
 * list request. Every list request goes through refreshList, which reads the shared type and page
 * fields. Each result comes back through loadListData or loadVillageOtherListComplete, and both
 * clear the isWork flag that blocks tab switching while a request is pending.
 */
package com.valnora.laifucun.actview.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.CommunityGroupApplicantEntityListActivity;
import com.valnora.laifucun.actview.ConvenientTelListActivity;
import com.valnora.laifucun.actview.CunIntroductionActivity;
import com.valnora.laifucun.actview.MegaphoneDetailsActivity;
import com.valnora.laifucun.actview.MegaphoneReleaseActivity;
import com.valnora.laifucun.actview.MyWeb1Activity;
import com.valnora.laifucun.actview.MyWebActivity;
import com.valnora.laifucun.actview.RememberFeelingsListActivity;
import com.valnora.laifucun.actview.VillageHeadApplyQueryActivity;
import com.valnora.laifucun.actview.VillageLocalResidentsActivity;
import com.valnora.laifucun.actview.VillageNoticeListActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.adapter.VillageCharacterListAdapter;
import com.valnora.laifucun.adapter.VillageListAdapter;
import com.valnora.laifucun.adapter.VillageOtherListAdapter;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMegaphoneView;
import com.valnora.laifucun.view.IVillageView;
import com.valnora.laifucun.viewmodel.MegaphoneVM;
import com.valnora.laifucun.viewmodel.VillageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogOne;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Acts as the view callback for both VillageVM and MegaphoneVM, so results from either view model
 * land in the overridden load methods below. It is also the click and pull-to-refresh listener.
 */
public class VillageFragment extends LazyLoadFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,IVillageView, IMegaphoneView {


    /**
     * Left empty because the view models are built directly in initData rather than injected here.
     */
    @Override
    protected void injectPresenter() {

    }
    /**
     * Tab identifiers compared against type. TYPE1 and TYPE2 request list categories "1" and "2"
     * from MegaphoneVM, and TYPE3 requests the other-village list from VillageVM.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;

    LinearLayout ll_user;
    TextView tv_nodata;
    TextView tv_user_num;
    LinearLayout ll_user_body;
    TextView tv_body1;
    View view_line1;
    LinearLayout ll_body1;
    TextView tv_body2;
    View view_line2;
    LinearLayout ll_body2;
    TextView tv_body3;
    View view_line3;
    LinearLayout ll_body3;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    ImageView iv_release_character;
    LinearLayout ll_convenlent_notice,ll_convenlent_tel,ll_cun_introduction;
    TextView tv_cun_name;
    RelativeLayout rl_banner;
    LinearLayout ll_zhan_shen;
    TextView tv_zhan_shen;
    TextView tv_adds_1;
    TextView tv_adds_2;
    TextView tv_adds_3;
    TextView tv_img_num;

    /**
     * One page counter shared by whichever tab is active. It is reset to 1 on a tab switch, a
     * refresh, a broadcast or a details load, and raised by 1 on each load-more.
     */
    int page = 1;
    /**
     * Supplies the village details and the other-village list. MegaphoneVM below supplies the
     * first two tabs.
     */
    VillageVM mVm;
    /**
     * Stays null until the first details response arrives. The click handlers that read it return
     * early while it is null.
     */
    MyVillageDetailsBean myVillageDetailsBean;
    /**
     * Active tab, starting at 1 to match the first tab shown by default. refreshList, the result
     * handlers and the release button all branch on it.
     */
    int type=1;
    /**
     * Village id taken from the details response. It is passed to every list request and to each
     * opened screen, so it is null for any request made before the details load.
     */
    String s_id;
    MegaphoneVM mVm_megaphone;
    /**
     * Set true by refreshList and cleared by the list result callbacks. While it is true, taps on
     * the three tab headers are ignored.
     */
    boolean isWork = false;

    VillageListAdapter adapter;
    VillageCharacterListAdapter adapter2;
    VillageOtherListAdapter adapter3;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_village;
    }

    @Override
    protected void initView(View mView) {
        // Nested scrolling is turned off on all three lists, so each list scrolls along with its
        // parent layout instead of on its own.
        recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView2 = mView.findViewById(R.id.recyclerView2);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView3 = mView.findViewById(R.id.recyclerView3);
        recyclerView3.setNestedScrollingEnabled(false);
        // Shared empty-state label for all three tabs. Each result handler shows it when page 1
        // comes back empty.
        tv_nodata = mView.findViewById(R.id.tv_nodata);

        rl_banner = mView.findViewById(R.id.rl_banner);
        tv_cun_name = mView.findViewById(R.id.tv_cun_name);
        tv_img_num = mView.findViewById(R.id.tv_img_num);
        ll_user = mView.findViewById(R.id.ll_user);
        ll_user.setOnClickListener(this);
        ll_user_body = mView.findViewById(R.id.ll_user_body);
        tv_user_num = mView.findViewById(R.id.tv_user_num);
        // These five entries are kept only as locals, since onClick tells them apart by view id
        // alone.
        TextView tv_village_thing = mView.findViewById(R.id.tv_village_thing);
        tv_village_thing.setOnClickListener(this);
        TextView tv_village_feelings = mView.findViewById(R.id.tv_village_feelings);
        tv_village_feelings.setOnClickListener(this);
        TextView tv_rili = mView.findViewById(R.id.tv_rili);
        tv_rili.setOnClickListener(this);
        TextView tv_local_residents= mView.findViewById(R.id.tv_local_residents);
        tv_local_residents.setOnClickListener(this);
        TextView tv_weather= mView.findViewById(R.id.tv_weather);
        tv_weather.setOnClickListener(this);
        ll_body1 = mView.findViewById(R.id.ll_body1);
        ll_body1.setOnClickListener(this);
        ll_body2 = mView.findViewById(R.id.ll_body2);
        ll_body2.setOnClickListener(this);
        ll_body3 = mView.findViewById(R.id.ll_body3);
        ll_body3.setOnClickListener(this);
        tv_body1 = mView.findViewById(R.id.tv_body1);
        tv_body2 = mView.findViewById(R.id.tv_body2);
        tv_body3 = mView.findViewById(R.id.tv_body3);
        view_line1= mView.findViewById(R.id.view_line1);
        view_line2= mView.findViewById(R.id.view_line2);
        view_line3= mView.findViewById(R.id.view_line3);
        iv_release_character = mView.findViewById(R.id.iv_release_character);
        iv_release_character.setOnClickListener(this);
        ll_convenlent_notice= mView.findViewById(R.id.ll_convenlent_notice);
        ll_convenlent_notice.setOnClickListener(this);

        ll_convenlent_tel= mView.findViewById(R.id.ll_convenlent_tel);
        ll_convenlent_tel.setOnClickListener(this);
        ll_cun_introduction= mView.findViewById(R.id.ll_cun_introduction);
        ll_cun_introduction.setOnClickListener(this);
        ll_zhan_shen= mView.findViewById(R.id.ll_zhan_shen);
        ll_zhan_shen.setOnClickListener(this);
        tv_zhan_shen = mView.findViewById(R.id.tv_zhan_shen);

        tv_adds_1 = mView.findViewById(R.id.tv_adds_1);
        tv_adds_2 = mView.findViewById(R.id.tv_adds_2);
        tv_adds_3 = mView.findViewById(R.id.tv_adds_3);
    }

    @Override
    protected void initData() throws NullPointerException {

        // context is assigned here before anything else uses it. The view models, layout managers,
        // broadcast registrations and initSlider all depend on it.
        context = getActivity();
        mVm = new VillageVM(context,this);
        mVm_megaphone = new MegaphoneVM(context,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VillageListAdapter(R.layout.item_village_list);
        // Each adapter gets the same custom footer view and its own load-more listener bound to
        // its own RecyclerView.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in the first two lists are MegaphoneListBean.InfoData. The article id is
                // passed to the details screen under the key "article_id".
                MegaphoneListBean.InfoData info = (MegaphoneListBean.InfoData) adapter.getData().get(position);
                Intent intent=new Intent(context, MegaphoneDetailsActivity.class);
                intent.putExtra("article_id",info.getArticle_id());
                startActivity(intent);
            }
        });
        // Load-more raises the shared page and repeats the request for the current tab. For
        // example, page 1 fills the list, reaching the end asks for page 2, and loadListData then
        // appends those rows instead of replacing them.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                refreshList();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(layoutManager2);
        adapter2 = new VillageCharacterListAdapter(R.layout.item_village_character_list);
        adapter2.setLoadMoreView(new CustomLoadMoreView());
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MegaphoneListBean.InfoData info = (MegaphoneListBean.InfoData) adapter.getData().get(position);
                Intent intent=new Intent(context, MegaphoneDetailsActivity.class);
                intent.putExtra("article_id",info.getArticle_id());
                startActivity(intent);
            }
        });
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                refreshList();
            }
        }, recyclerView2);
        recyclerView2.setAdapter(adapter2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        recyclerView3.setLayoutManager(layoutManager3);
        adapter3 = new VillageOtherListAdapter(R.layout.item_village_other_list);
        adapter3.setLoadMoreView(new CustomLoadMoreView());
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in the third list are VillageOtherListBean.ListBean. The numeric cun_id is
                // sent as a String extra, because the details screen reads it as a String.
                VillageOtherListBean.ListBean info = (VillageOtherListBean.ListBean) adapter.getData().get(position);
                Intent intent=new Intent(context, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id",String.valueOf(info.getCun_id()));
                startActivity(intent);
            }
        });
        adapter3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                refreshList();
            }
        }, recyclerView3);
        recyclerView3.setAdapter(adapter3);

        // A VILLAGE broadcast reloads the current tab from page 1 without fetching the village
        // details again. onDestroy removes this registration by the same action string.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.VILLAGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
                refreshList();
            }
        });

        // A CUN_INTRODUCTION broadcast fetches the details again. Through
        // loadMyVillageDetailsComplete, that rebuilds the banner, labels and avatars and then
        // reloads the list from page 1.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.CUN_INTRODUCTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getMyVillageDetailsData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

        // The first details request. Until it completes, s_id is null and the guarded click
        // handlers do nothing.
        try {
            mVm.getMyVillageDetailsData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request for the active tab at the current page. The results come back
     * asynchronously through loadListData for tabs 1 and 2, or through
     * loadVillageOtherListComplete for tab 3.
     */
    private void refreshList() {
        // Set before the request is sent, so a tab tap that arrives while it is pending is dropped
        // by the !isWork guards in onClick.
        isWork = true;
        switch (type) {
            case TYPE1:
                try {
                    // Tabs 1 and 2 make the same call and differ only in the second argument, "1"
                    // or "2". That value matches the cate_id the release button sends for the same
                    // tab.
                    mVm_megaphone.getList(user_id,"1","1",s_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE2:
                try {
                    mVm_megaphone.getList(user_id,"2","1",s_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE3:
                try {
                    mVm.getVillageOtherListData(user_id,s_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Both actions registered in initData are removed here. Otherwise the receivers would keep
        // calling refreshList and the view models after the fragment is gone.
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.VILLAGE");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.CUN_INTRODUCTION");
        super.onDestroy();
    }


    @Override
    public void fetchData() {

    }

    /**
     * Builds a new banner from the photo URLs and swaps it into rl_banner in place of any earlier
     * banner. A null list still produces an empty slider, which is still added.
     */
    private void initSlider(List<String> mBanner) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The banner height keeps a 375:200 ratio to the screen width, using integer division. A
        // width of 1080 px gives 1080*200/375 = 576 px, and a width of 720 px gives 384 px.
        int width = metric.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 200 / 375);
        SliderLayout mSliderLayout = new SliderLayout(context);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();

        if (mBanner != null) {
            for (String banner : mBanner) {
                DefaultSliderView textSliderView = new DefaultSliderView(context);
                textSliderView.image(banner);
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
            }

        }

        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // The 3000 ms interval is set, but auto-cycling is stopped on the next line, so pages
        // change only when the user swipes.
        mSliderLayout.setDuration(3000);
        mSliderLayout.stopAutoCycle();
        mSliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based counter over the total photo count. With three photos,
                // selecting position 2 shows "3/3". The counter starts at "1/N" from
                // loadMyVillageDetailsComplete.
                tv_img_num.setText((position+1)+"/"+myVillageDetailsBean.getService().getPhoto_url().size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Walks backwards so that removing a child does not shift the indices still to be visited.
        // Every earlier SliderLayout is removed before the new one is added, so repeated detail
        // loads never stack banners.
        for (int i = rl_banner.getChildCount() - 1; i >= 0; i--) {
            if (rl_banner.getChildAt(i) instanceof SliderLayout) {
                rl_banner.removeViewAt(i);
            }
        }
        rl_banner.addView(mSliderLayout);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_village_thing:
                intent =new Intent(context, CommunityGroupApplicantEntityListActivity.class);
                // mType 2 and the title select which variant of the shared applicant-list screen
                // opens.
                intent.putExtra("mType",2);
                intent.putExtra("title","站长优选");
                startActivity(intent);
                break;
            case R.id.tv_village_feelings:
                // 情系乡村
                intent = new Intent(context, RememberFeelingsListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_rili:
                // Both web entries pass the page to open in the "content" extra, but they use
                // different web activities.
                intent=new Intent();
                intent.setClass(context,MyWeb1Activity.class);
                intent.putExtra("title","老黄历");
                intent.putExtra("content","http://m.life.httpcn.com/huangli_date/");
                startActivity(intent);
                break;
            case R.id.tv_weather:
                intent=new Intent();
                intent.setClass(context, MyWebActivity.class);
                intent.putExtra("title","天气预报");
                intent.putExtra("content","http://wx.weather.com.cn/mweather/101010100.shtml#1");
                startActivity(intent);
                break;
            // The residents entry and the user strip open the same screen. It needs the village
            // name from the details, so it does nothing before they load.
            case R.id.tv_local_residents:
            case R.id.ll_user:
                //乡村本地居民
                if (myVillageDetailsBean == null) break;
                intent = new Intent(context, VillageLocalResidentsActivity.class);
                intent.putExtra("s_id",s_id);
                intent.putExtra("c_name",myVillageDetailsBean.getService().getService_name());
                startActivity(intent);
                break;
            case R.id.ll_body1://村内大事
                // The three tab cases follow one pattern: set type, highlight their own label and
                // underline, gray out the other two, show only their own list, hide the empty
                // label, then reload from page 1. Tab 3 also hides the release button, which has
                // no action for TYPE3.
                if (!isWork){
                    type = 1;
                    tv_body1.setTextColor(context.getResources().getColor(R.color.color_app));
                    view_line1.setVisibility(View.VISIBLE);
                    tv_body2.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line2.setVisibility(View.GONE);
                    tv_body3.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line3.setVisibility(View.GONE);

                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                    iv_release_character.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);

                    page = 1;
                    refreshList();
                    // The adapter is emptied after the request is issued, so the new tab's rows
                    // arrive through loadListData with page 1.
                    adapter.setNewData(null);
                }
                break;
            case R.id.ll_body2://知名人物
                if (!isWork){
                    type = 2;
                    tv_body1.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line1.setVisibility(View.GONE);
                    tv_body2.setTextColor(context.getResources().getColor(R.color.color_app));
                    view_line2.setVisibility(View.VISIBLE);
                    tv_body3.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line3.setVisibility(View.GONE);

                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                    iv_release_character.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);

                    page = 1;
                    refreshList();

                    adapter2.setNewData(null);
                }

                break;
            case R.id.ll_body3://其他乡村
                if (!isWork){
                    type = 3;
                    tv_body1.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line1.setVisibility(View.GONE);
                    tv_body2.setTextColor(context.getResources().getColor(R.color.color_gray_666));
                    view_line2.setVisibility(View.GONE);
                    tv_body3.setTextColor(context.getResources().getColor(R.color.color_app));
                    view_line3.setVisibility(View.VISIBLE);

                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    iv_release_character.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.GONE);

                    page = 1;
                    refreshList();

                    adapter3.setNewData(null);
                }

                break;
            case R.id.ll_cun_introduction:
                // 村庄介绍
                if (myVillageDetailsBean == null) break;
                intent = new Intent(context, CunIntroductionActivity.class);
                intent.putExtra("s_id",s_id);
                intent.putExtra("content",myVillageDetailsBean.getService().getCun_intro());
                intent.putExtra("is_station",myVillageDetailsBean.getService().getIs_station());
                startActivity(intent);
                break;
            case R.id.ll_zhan_shen:
                // 站长申请查询
                intent = new Intent(context, VillageHeadApplyQueryActivity.class);
                intent.putExtra("s_id",s_id);
                startActivity(intent);
                break;
            case R.id.ll_convenlent_tel:
                if (myVillageDetailsBean == null) break;
                intent = new Intent(context, ConvenientTelListActivity.class);
                intent.putExtra("s_id",s_id);
                intent.putExtra("is_station",myVillageDetailsBean.getService().getIs_station());
                startActivity(intent);
                break;
            case R.id.ll_convenlent_notice:
                if (myVillageDetailsBean == null) break;
                intent = new Intent(context, VillageNoticeListActivity.class);
                intent.putExtra("s_id",s_id);
                intent.putExtra("is_station",myVillageDetailsBean.getService().getIs_station());
                intent.putExtra("c_name",myVillageDetailsBean.getService().getService_name());
                startActivity(intent);

                break;
            case R.id.iv_release_character:

                // The release screen gets cate_id "1" or "2" to match the active tab's category.
                // TYPE3 has no case, and the button is hidden on that tab anyway.
                switch (type) {
                    case TYPE1:
                        intent = new Intent(context, MegaphoneReleaseActivity.class);
                        intent.putExtra("s_id",s_id);
                        intent.putExtra("cate_id", "1");
                        startActivity(intent);
                        break;
                    case TYPE2:
                        intent = new Intent(context, MegaphoneReleaseActivity.class);
                        intent.putExtra("s_id",s_id);
                        intent.putExtra("cate_id", "2");
                        startActivity(intent);
                        break;
                }
                break;

        }
    }


    /**
     * Pull-to-refresh reloads only the active tab from page 1. The village details are not fetched
     * again.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshList();
    }

    @Override
    public void loadGotoCunAddrsComplete(String msg) {
        // Shows the message in a one-button dialog whose button only dismisses it.
        MyDialogOne myDialog = new MyDialogOne(context,"",msg);
        myDialog.show();
        myDialog.setBtnText("确定");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * Left empty because the first two tabs are filled by loadListData from MegaphoneVM.
     */
    @Override
    public void loadVillageListComplete(VillageListBean bean) {

    }

    @Override
    public void loadVillageCharacterListComplete(VillageListBean bean) {

    }

    @Override
    public void loadVillageOtherListComplete(VillageOtherListBean bean) {
        // isWork is cleared before the type check, so a result that arrives after the user has
        // left tab 3 still unblocks the tabs, while its rows are discarded.
        isWork = false;
        if (type == TYPE3)
        if (bean.getList() != null && bean.getList().size()>0) {
            // Page 1 replaces the rows and shows the list. Later pages append each row in turn.
            // Either way loadMoreComplete lets the footer ask for the next page.
            if (page == 1) {
                adapter3.setNewData(bean.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < bean.getList().size(); i++) {
                    adapter3.addData(bean.getList().get(i));
                }
            }
            adapter3.loadMoreComplete();
        } else {
            // An empty or null list on page 1 clears the adapter and shows the empty label. On a
            // later page the existing rows stay. In both cases loadMoreEnd stops further load-more
            // requests.
            if (page == 1) {
                adapter3.setNewData(bean.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
            }
            adapter3.loadMoreEnd();
        }
    }

    @Override
    public void loadMyVillageDetailsComplete(MyVillageDetailsBean bean) {
        // Stored first, so the click guards and the banner counter can read it.
        myVillageDetailsBean = bean;
        initSlider(bean.getService().getPhoto_url());
        tv_user_num.setText(bean.getCount());
        // s_id must be set before refreshList at the end, because every list request sends it.
        s_id = bean.getService().getCun_id();
        tv_cun_name.setText(bean.getService().getService_name());
        // Sets the counter to "1/N", with N being 0 when the photo list is null. For example, 4
        // photos give "1/4".
        tv_img_num.setText("1/"+(bean.getService().getPhoto_url() == null ? 0 : bean.getService().getPhoto_url().size()));
        // The avatar strip is cleared before it is refilled, so a reload after a CUN_INTRODUCTION
        // broadcast replaces the avatars rather than adding to them.
        ll_user_body.removeAllViews();
        if (bean.getUser_photo() != null)
        for (int i=0;i<bean.getUser_photo().size();i++){
            View v_img = View.inflate(context, R.layout.item_villaget_user_image,null);
            CircleImageView iv_image = v_img.findViewById(R.id.iv_image);
            Glide.with(context).load(bean.getUser_photo().get(i).getFace()).into(iv_image);
            ll_user_body.addView(v_img);
        }

        // The station-head application entry appears only when zhan is exactly "0". Any other
        // value, including null, hides it.
        if ("0".equals(bean.getService().getZhan())) {
            ll_zhan_shen.setVisibility(View.VISIBLE);
        } else {
            ll_zhan_shen.setVisibility(View.GONE);
        }

        // The three address labels are filled only when exactly three parts come back. Any other
        // count leaves them with their previous text.
        if (bean.getDizhi() != null && bean.getDizhi().size() == 3) {
            tv_adds_1.setText(bean.getDizhi().get(0));
            tv_adds_2.setText(bean.getDizhi().get(1));
            tv_adds_3.setText(bean.getDizhi().get(2));
        }

        // Each details load restarts the active tab at page 1. This is how the first list request
        // is made after startup.
        page = 1;
        refreshList();

    }

    @Override
    public void loadVillageTuanListData(CommunityGroupApplicantEntityListBean bean, String msg) {

    }

    @Override
    public void loadSuccessFollow(String msg) {

    }

    /**
     * Progress and failure callbacks do nothing in this fragment. The screen changes only in the
     * list, details and dialog callbacks.
     */
    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String msg) {

    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void loadFailureDialog(String string) {

    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean bean, String msg) {

    }

    /**
     * Handles tabs 1 and 2 with the same page rules as loadVillageOtherListComplete. A TYPE3 value
     * matches no case, so the rows are dropped, but isWork is still cleared first.
     */
    @Override
    public void loadListData(MegaphoneListBean bean, String msg) {
        isWork = false;
        switch (type) {
            case TYPE1:
                // A non-empty page 1 replaces the rows, and later pages append them. An empty or
                // null page 1 shows the empty label. loadMoreEnd then stops paging for this
                // adapter until setNewData resets it.
                if (bean.getList() != null && bean.getList().size()>0) {
                    if (page == 1) {
                        adapter.setNewData(bean.getList());
                        tv_nodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            adapter.addData(bean.getList().get(i));
                        }
                    }
                    adapter.loadMoreComplete();
                } else {
                    if (page == 1) {
                        adapter.setNewData(bean.getList());
                        tv_nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    adapter.loadMoreEnd();
                }
                break;
            case TYPE2:
                // The same logic as the TYPE1 branch, applied to adapter2 and recyclerView2.
                if (bean.getList() != null && bean.getList().size()>0) {
                    if (page == 1) {
                        adapter2.setNewData(bean.getList());
                        tv_nodata.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            adapter2.addData(bean.getList().get(i));
                        }
                    }
                    adapter2.loadMoreComplete();
                } else {
                    if (page == 1) {
                        adapter2.setNewData(bean.getList());
                        tv_nodata.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                    }
                    adapter2.loadMoreEnd();
                }
                break;
        }

    }

    /**
     * Delete and like results are not used on this screen.
     */
    @Override
    public void loadDelData(String msg) {

    }

    @Override
    public void loadZanData(String msg) {

    }


}
