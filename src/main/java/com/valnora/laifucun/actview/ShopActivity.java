/*
 * Shows one shop's storefront: a scrolling header with logo, banner, name, type, follower count
 * and a follow toggle, a strip of discounted goods, and a two-column grid of goods loaded page by
 * page. Requests go out through ShopVM, and results come back through the IShopView callbacks
 * loadInfoData, loadListData and loadGuanComplete. The page field is shared: a pull-to-refresh
 * sets it to 1 and each load-more step raises it by one, and loadListData reads it to decide
 * whether to replace or append the grid and whether to rebuild the discount strip. shopBean stays
 * null until the first info result arrives, so share and contact taps do nothing before then.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePageGoodsNewListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IShopView;
import com.valnora.laifucun.viewmodel.ShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogShare;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own click, refresh and view-callback listener, so every result from ShopVM lands in
 * the methods below.
 */
public class ShopActivity extends BaseActivity implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener,IShopView {
    Button btn_body_left;
    RecyclerView recyclerView;
    HomePageGoodsNewListAdapter adapter;
    String shop_id;
    TextView tv_nodata,tv_shop_status,tv_guanzhu_num,tv_shop_guan;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView iv_more;
    CircleImageView iv_header;
    TextView tv_search,tv_shop_name;
    ImageView iv_adv;
    ShopVM mVm;
    LinearLayout ll_kefu,ll_goods_tehui,ll_body_tehui;
    ShopBean shopBean;
    Bitmap bp;

    // 第几页
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        setTitle("");
        setHeadVisibility(View.GONE);
        MyUtils.setHalfTransparent((Activity) mContext);


        // The top layout becomes an adapter header so it scrolls with the grid; the adapter must
        // already exist here, since it is created in initData.
        View viewBase = View.inflate(mContext, R.layout.layout_shop_top, null);
        adapter.addHeaderView(viewBase);
        btn_body_left = viewBase.findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        tv_search = viewBase.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        iv_more = viewBase.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);


        iv_adv = viewBase.findViewById(R.id.iv_adv);
        iv_header = viewBase.findViewById(R.id.iv_header);
        tv_shop_name = viewBase.findViewById(R.id.tv_shop_name);
        tv_shop_status = viewBase.findViewById(R.id.tv_shop_status);
        tv_guanzhu_num = viewBase.findViewById(R.id.tv_guanzhu_num);
        tv_shop_guan = viewBase.findViewById(R.id.tv_shop_guan);
        tv_shop_guan.setOnClickListener(this);
        ll_goods_tehui = viewBase.findViewById(R.id.ll_goods_tehui);
        ll_body_tehui = viewBase.findViewById(R.id.ll_body_tehui);

        // Fetches the shop info and page 1 of goods. An HttpException is only printed, so the
        // header and grid then stay empty.
        try {
            mVm.getInfo(user_id,shop_id);
            mVm.getList(user_id, shop_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }



    }

    @Override
    protected void initView() {
        super.initView();
        tv_nodata = findViewById(R.id.tv_nodata);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ll_kefu = findViewById(R.id.ll_kefu);
        ll_kefu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra gives null when the caller passed no "shop_id", and that null is then
        // sent with every request.
        shop_id = getIntent().getStringExtra("shop_id");
        mVm = new ShopVM(mContext, this);
        // 在 RecyclerView 中使用 GridLayoutManager，设置为 2 列
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        adapter = new HomePageGoodsNewListAdapter(R.layout.item_homepage_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData listData = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", String.valueOf(listData.getGoods_id()));
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType", "1");
                startActivity(intent);
            }
        });
        // page is raised before the request, so loadListData sees a value above 1 and appends
        // instead of replacing.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVm.getList(user_id, shop_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
    }



    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.iv_more:
                // The share link carries both the shop id and the current user id. It is built
                // before the null check, but used only once the logo has loaded.
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/pagesD/shop/shop?id=" + shop_id + "&pid=" + user_id;
                // shopBean is set only by loadInfoData, so a tap before the info arrives is
                // ignored.
                if (shopBean == null) {
                    break;
                }
                // The logo loads asynchronously, and the share dialog opens only once the bitmap
                // is ready; a logo that never loads means no dialog.
                Glide.with(mContext)
                        .asBitmap()
                        .load(shopBean.getInfo().getLogo())
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide decodes the logo as a Bitmap, taking the first frame of animated images.
                                Bitmap bm = resource;
                                // The thumbnail is kept in bp so both share buttons can read it
                                // after this callback returns.
                                bp = BitmapUtil.createBitmapThumbnail(bm, true);
                                DialogShare dShsre = new DialogShare(mContext);
                                dShsre.show();
                                dShsre.setTitle("分享");
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        // The two share buttons send the same link, title, store
                                        // name and thumbnail and differ only in the last argument,
                                        // 1 here and 2 below.
                                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, "商家店铺",shopBean.getInfo().getStore_name(), bp, 1);
                                        dShsre.dismiss();
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, "商家店铺",shopBean.getInfo().getStore_name(), bp, 2);
                                        dShsre.dismiss();
                                    }
                                });
                            }
                        });
                break;
            case R.id.ll_kefu:
                if (shopBean == null) {
                    break;
                }
                // An empty or null chat id falls back to dialing shop_mobile. Otherwise a chat
                // page opens in MyWeb3Activity, with the chat id and the user id built into its
                // path.
                if (TextUtils.isEmpty(shopBean.getInfo().getChat_mcc())) {
                    //用intent启动拨打电话
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + shopBean.getInfo().getShop_mobile());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(mContext, MyWeb3Activity.class);
                    intent.putExtra("title", shopBean.getInfo().getShop_name());
                    intent.putExtra("content", "http://chat-service.example/chat/m/" + shopBean.getInfo().getChat_mcc() + "/uid/" + user_id + "/goods_type/1");
                    startActivity(intent);
                }
                break;

            case R.id.tv_search:
                intent = new Intent(mContext, OptShopSearchHistoryActivity.class);
                intent.putExtra("shop_id", shop_id);
                startActivity(intent);
                break;

            // Only sends the follow request; the button and count change later, when
            // loadGuanComplete fetches the info again.
            case R.id.tv_shop_guan:
                try {
                    mVm.getGuanData(user_id, shop_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadInfoData(ShopBean data, String message) {
        // Keeping the bean here is what makes the share and contact taps work.
        shopBean = data;
        Glide.with(mContext).load(data.getInfo().getLogo()).into(iv_header);
        Glide.with(mContext).load(data.getInfo().getAd()).into(iv_adv);
        tv_shop_name.setText(data.getInfo().getStore_name());
        tv_shop_status.setText(data.getInfo().getType_name());
        tv_guanzhu_num.setText(data.getInfo().getGuan_count() + "人关注");
        // Only the string "1" picks the followed background; any other value, null included, shows
        // the unfollowed one.
        if ("1".equals(data.getInfo().getIs_guan())) {
            tv_shop_guan.setBackgroundResource(R.drawable.icon_shop_guaned);
        } else {
            tv_shop_guan.setBackgroundResource(R.drawable.icon_shop_guan);
        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String message) {
        // Stops the refresh spinner on every list result, whether a refresh or a load-more
        // produced it.
        swipeRefreshLayout.setRefreshing(false);
        // For example, page 1 with 10 items replaces the grid, and page 3 with 10 items appends
        // them one by one; loadMoreComplete then allows the next request. A null or empty list
        // calls loadMoreEnd, which stops further paging, and on page 1 it also clears the grid.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList()); // 替换整个数据集
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList()); // 没有数据时也要设置空数据
            }
            adapter.loadMoreEnd();
        }

        // The discount strip is rebuilt only for page 1, so load-more results never add it again;
        // removeAllViews drops the rows left by an earlier refresh.
        if (page == 1) {
            if (data.getList1().size() > 0) {
                ll_body_tehui.removeAllViews();
                ll_goods_tehui.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getList1().size(); i++) {
                    View viewBody = View.inflate(mContext, R.layout.item_shop_goods_tehui_list, null);
                    ImageView iv_header = viewBody.findViewById(R.id.iv_header);
                    TextView tv_title = viewBody.findViewById(R.id.tv_title);
                    TextView tv_price = viewBody.findViewById(R.id.tv_price);
                    TextView tv_mall_price = viewBody.findViewById(R.id.tv_mall_price);

                    Glide.with(mContext).load(data.getList1().get(i).getPhoto()).into(iv_header);
                    tv_title.setText(data.getList1().get(i).getTitle());
                    tv_price.setText(getResources().getString(R.string.money) + data.getList1().get(i).getPrice());
                    // The flag is ORed into the existing paint flags, so price is drawn struck
                    // through while mall_price stays plain.
                    tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    tv_mall_price.setText(data.getList1().get(i).getMall_price());

                    ll_body_tehui.addView(viewBody);
                    // The tag holds the row index so one listener shape serves every row. For
                    // example, tapping the third row reads tag 2 and opens list1.get(2) from this
                    // same result.
                    viewBody.setTag(i);
                    viewBody.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position= (int) v.getTag();
                            HomePageGoodsNewListBean.ListData listData = data.getList1().get(position);
                            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                            intent.putExtra("goods_id", String.valueOf(listData.getGoods_id()));
                            intent.putExtra("shop_type", "0");
                            intent.putExtra("shopType", "1");
                            startActivity(intent);
                        }
                    });

                }
            } else {
                ll_goods_tehui.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRefresh() {
        try {
            // Resetting page to 1 makes loadListData replace the grid and rebuild the strip. Shop
            // info is not fetched again on refresh.
            page = 1;
            mVm.getList(user_id, shop_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadGuanComplete(String messgae) {
        try {
            // Fetches the info again rather than changing the icon locally, so the follow state
            // and count shown are the ones loadInfoData receives. The message argument is not
            // used.
            mVm.getInfo(user_id, shop_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
