/*
 * Shows a paged two-column goods grid whose header holds a banner slider, sort tabs, a price
 * filter dialog and shortcut links to other list screens. initView finds the views and initData
 * builds the view model and adapter; onCreate then attaches the header and asks for ads and page 1
 * of goods. Results return through the IOptShopView callbacks: loadAdListData builds the slider
 * and loadSuccessGoodsListComplete fills or extends the grid. The fields page, order, da, xiao and
 * shopType are the query every goods request sends, so sort, filter, refresh and load-more all
 * reload through the same view model call.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePageGoodsNewListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IOptShopView;
import com.valnora.laifucun.viewmodel.OptShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogOpt;

import java.util.List;

public class OptShopActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IOptShopView {

    RecyclerView recyclerView;
    HomePageGoodsNewListAdapter adapter;
    OptShopVM mVm;
    /**
     * Page sent with the goods query: set back to 1 to replace the grid, raised by load-more to
     * append to it.
     */
    int page = 1;
    /**
     * Sort code sent with each goods request: 1 and 2 come from the first two tabs, and 3 and 4
     * alternate on the third tab.
     */
    int order = 1;
    /**
     * Price bounds from the filter dialog: null until the dialog is confirmed, and empty strings
     * after a reset.
     */
    String da;
    String xiao;

    ImageView iv_go_top;
    TextView tv_body1, tv_body2, tv_body3, tv_body4, tv_qg, tv_pt, tv_bp, tv_yj, tv_search;
    ImageView iv_body3;
    LinearLayout ll_body3;
    Button btn_body_left;

    RelativeLayout rl_banner;

    /**
     * Created the first time the filter tab is tapped and then kept, so later openings reuse the
     * same dialog and listener.
     */
    DialogOpt dialogOpt;

    SwipeRefreshLayout swipeRefreshLayout;
    String shopType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt_shop);
        setTitle("优选商城");
        setHeadVisibility(View.GONE);

        // Relies on initView and initData having run already, because adapter and mVm are assigned
        // only in initData and would still be null here otherwise.
        View viewBase = View.inflate(mContext, R.layout.layout_opt_shop, null);
        adapter.addHeaderView(viewBase);
        rl_banner = viewBase.findViewById(R.id.rl_banner);
        tv_search = viewBase.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        tv_body1 = viewBase.findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        tv_body2 = viewBase.findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        tv_body3 = viewBase.findViewById(R.id.tv_body3);
        iv_body3 = viewBase.findViewById(R.id.iv_body3);
        ll_body3 = viewBase.findViewById(R.id.ll_body3);
        ll_body3.setOnClickListener(this);

        tv_body4 = viewBase.findViewById(R.id.tv_body4);
        tv_body4.setOnClickListener(this);

        btn_body_left = viewBase.findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        //limit-list
        tv_qg = viewBase.findViewById(R.id.tv_qg);
        tv_qg.setOnClickListener(this);
        tv_pt = viewBase.findViewById(R.id.tv_pt);
        tv_pt.setOnClickListener(this);
        tv_bp = viewBase.findViewById(R.id.tv_bp);
        tv_bp.setOnClickListener(this);
        tv_yj = viewBase.findViewById(R.id.tv_yj);
        tv_yj.setOnClickListener(this);

        // Looked up in the activity layout rather than in the inflated header.
        iv_go_top = findViewById(R.id.iv_go_top);
        iv_go_top.setOnClickListener(this);


        // Results arrive in loadAdListData and loadSuccessGoodsListComplete; only an HttpException
        // thrown while starting a request is caught here, and it is only logged.
        try {
            //optshop-adlist
            mVm.getAdListData(user_id);
            //优选商品获取
            mVm.getHomePageGoodsListData(user_id, String.valueOf(page), String.valueOf(order), da, xiao, shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new OptShopVM(mContext, this);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new HomePageGoodsNewListAdapter(R.layout.item_homepage_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Opens the details screen for the tapped goods_id, always passing the same fixed
        // shop_type and shopType extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData mData = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", String.valueOf(mData.getGoods_id()));
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType", "1");
                startActivity(intent);

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request so the response is appended; if
                    // starting it throws, the page is put back (for example 3 back to 2) and
                    // loadMoreFail lets the same page be asked for again.
                    page++;
                    mVm.getHomePageGoodsListData(user_id, String.valueOf(page), String.valueOf(order), da, xiao, shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);


    }

    /**
     * Used by the sort tabs and the filter dialog: resetting page to 1 makes the response replace
     * the grid instead of appending to it.
     */
    private void upListData() {
        try {
            page = 1;
            mVm.getHomePageGoodsListData(user_id, String.valueOf(page), String.valueOf(order), da, xiao, shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, OptShopSearchHistoryActivity.class));
                break;
            case R.id.tv_body1:
                tv_body1.setTextColor(getResources().getColor(R.color.color_green));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                order = 1;
                upListData();
                break;
            case R.id.tv_body2:
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_green));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                order = 2;
                upListData();
                break;
            case R.id.ll_body3:

                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_green));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));

                // Repeated taps on this tab alternate the order: from 1, 2 or 4 a tap gives 3 with
                // the down arrow, and from 3 it gives 4 with the up arrow.
                if (order != 3) {
                    iv_body3.setImageResource(R.drawable.arrow_down_black1);
                    order = 3;
                } else {
                    iv_body3.setImageResource(R.drawable.arrow_up_black1);
                    order = 4;
                }
                upListData();
                break;
            case R.id.tv_body4:
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_green));

                // The listener is registered only when the dialog is first built; later taps only
                // reshow it if it is hidden.
                if (dialogOpt == null) {
                    dialogOpt = new DialogOpt(mContext);
                    dialogOpt.show();
                    dialogOpt.setOnItemButtonClick(new DialogOpt.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(View view, String priceDi, String priceGao) {
                            dialogOpt.dismiss();
                            // The dialog's second value goes to da and its first to xiao, and page
                            // 1 is then reloaded with these bounds.
                            da = priceGao;
                            xiao = priceDi;
                            upListData();
                        }

                        @Override
                        public void onButtonClickReset(View view) {
                            dialogOpt.dismiss();
                            // Reset clears both bounds to empty strings, not null, before
                            // reloading page 1.
                            da = "";
                            xiao = "";
                            upListData();
                        }

                        @Override
                        public void onButtonClickNo(View view) {
                            dialogOpt.dismiss();

                        }
                    });
                } else {
                    if (!dialogOpt.isShowing()) {
                        dialogOpt.show();
                    }
                }


                break;
            case R.id.tv_qg:
                startActivity(new Intent(mContext, BuyLimitListActivity.class));
                break;
            case R.id.tv_pt:
                startActivity(new Intent(mContext, GroupBuyingListActivity.class));
                break;
            case R.id.tv_bp:
                Intent intent = new Intent(mContext, ActivityShopListActivity.class);
                intent.putExtra("type", "8");
                intent.putExtra("title", "爆品推荐");
                startActivity(intent);
                break;
            case R.id.tv_yj:
                startActivity(new Intent(mContext, CouponCollectionListActivity.class));
                break;
            case R.id.iv_go_top:
                // Jumps to adapter position 0, which is the header.
                recyclerView.scrollToPosition(0);
                break;

        }
    }

    /**
     * Left empty: this screen shows nothing from this callback.
     */
    @Override
    public void loadListData(OptListBean data, String message) {

    }

    @Override
    public void loadAdListData(List<OptAdListBean> data, String message) {
        initSlider(data);

    }

    @Override
    public void loadSuccessGoodsListComplete(HomePageGoodsNewListBean data, String messgae) {
        // Stops the pull-to-refresh spinner for every response, including reloads started by the
        // tabs or the filter.
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            // Page 1 replaces the rows; any later page appends them one by one and then allows
            // another load-more.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();

        } else {
            // An empty or null page ends paging; on page 1 the rows are also replaced, so an empty
            // first result clears the old grid.
            if (page == 1) {
                adapter.setNewData(data != null ? data.getList() : null);
            }

            adapter.loadMoreEnd();
        }
    }

    private void initSlider(List<OptAdListBean> mBanner) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;


        // Height keeps a 375:150 ratio to the screen width using integer math, for example a width
        // of 1080 gives 1080 * 150 / 375 = 432 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 150 / 375);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();

        // With a null list the slider is still added, just with no slides.
        if (mBanner != null) {
            for (OptAdListBean banner : mBanner) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView
                        .image(banner.getPhoto());
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
            }
        }

        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
        // Auto-cycling is turned off, so slides change only when the user swipes.
        mSliderLayout.stopAutoCycle();
        // A new SliderLayout is added to rl_banner on each ad response.
        rl_banner.addView(mSliderLayout);

    }

    @Override
    public void onRefresh() {
        try {
            // Same reload as upListData, started by the pull gesture; the spinner is cleared in
            // loadSuccessGoodsListComplete.
            page = 1;
            mVm.getHomePageGoodsListData(user_id, String.valueOf(page), String.valueOf(order), da, xiao, String.valueOf(shopType));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
