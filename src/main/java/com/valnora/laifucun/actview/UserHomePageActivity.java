/*
 * Shows a user's profile page: a header with profile data and three tabs, above a two-column grid
 * of that user's articles, loaded one page at a time through UserHomePageVM1. initData builds the
 * grid adapter and inflates the header layout into it. onCreate requests the profile and selects
 * the first tab. The view-model reports back through the IUserHomePageView1 callbacks
 * loadUserOtherComplete, loadListData, loadListData1 and loadSuccessFollow. The current tab (type)
 * and the page counter (page) are shared: refresh, tab switch and follow success reset page to 1,
 * load-more increments it, and the list callbacks read it to decide whether to replace or append.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.adapter.UserHomePageDynamicListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogUserHomePageMore;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Also the click listener for every clickable view below, all routed through onClick, and the
 * pull-to-refresh listener for swipeRefreshLayout.
 */
public class UserHomePageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IUserHomePageView1 {
    /**
     * Id of the profile being shown, read from the "_user_id" intent extra. It is compared with
     * the inherited user_id to tell whether the page is the viewer's own. The equals calls on it
     * need the extra to be present.
     */
    String _user_id;
    RecyclerView recyclerView;
    UserHomePageDynamicListAdapter adapter;
    HomeNewTongchengListAdapter adapter_tongcheng;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initData. onCreate, onClick and the receiver all call it, so initData must have
     * run first.
     */
    UserHomePageVM1 mVm;
    /**
     * One-based page counter for the article grid. It must be set before each list request,
     * because loadListData and loadListData1 read it afterwards to choose between replacing and
     * appending.
     */
    int page = 1;
    /**
     * Selected tab, one of TYPE1 to TYPE3. It picks the list request and the "type" extra sent to
     * VideoListActivity.
     */
    int type = 1;
    /**
     * TYPE1 maps to getList; TYPE2 and TYPE3 map to getList1 with the flag "1" and "0"
     * respectively.
     */
    final static int TYPE1 = 1;
    final static int TYPE2 = 2;
    final static int TYPE3 = 3;

    ImageView iv_back, iv_more, iv_copy_id, iv_sex;
    TextView tv_follow_status, tv_shop;
    CircleImageView iv_header, iv_header_my, iv_header_my1;
    LinearLayout ll_dynamic_my, ll_follow_my, ll_fans_my, ll_visitor_my;
    LinearLayout ll_fk, ll_guan, ll_fensi, ll_chuchuang;
    LinearLayout ll_top1, ll_top2, ll_top3;
    TextView tv_dynamic_num, tv_follow_num, tv_fans_num, tv_visitor_num;
    TextView tv_dynamic_num_my, tv_follow_num_my, tv_fans_num_my, tv_visitor_num_my;
    TextView tv_nodata, tv_nickname_my, tv_btn_1, tv_btn_2;
    TextView tv_username, tv_laifucun_id, tv_addrs1, tv_addrs2, tv_addrs3, tv_qianming, tv_chuchuang_num;
    TextView tv_fk_num, tv_zan_num, tv_guan_num, tv_fensi_num, tv_sign, tv_sign_my;
    TextView tv_top1, tv_top2, tv_top3;
    View view_top_line1, view_top_line2, view_top_line3;
    /**
     * Last profile received in loadUserOtherComplete, or null before the first one arrives.
     */
    UserOtherBean1 userOtherBean;
    LinearLayout ll_my_user, ll_other_user;

    /**
     * Binds the views of the activity layout itself and registers click listeners. The header
     * views are bound separately in initData, from an inflated layout.
     */
    @Override
    protected void initView() {
        super.initView();
        iv_header = findViewById(R.id.iv_header);
        iv_header_my = findViewById(R.id.iv_header_my);
        tv_dynamic_num = findViewById(R.id.tv_dynamic_num);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        tv_fans_num = findViewById(R.id.tv_fans_num);
        tv_visitor_num = findViewById(R.id.tv_visitor_num);

        tv_dynamic_num_my = findViewById(R.id.tv_dynamic_num_my);
        tv_follow_num_my = findViewById(R.id.tv_follow_num_my);
        tv_fans_num_my = findViewById(R.id.tv_fans_num_my);
        tv_visitor_num_my = findViewById(R.id.tv_visitor_num_my);

        tv_follow_status = findViewById(R.id.tv_follow_status);
        tv_follow_status.setOnClickListener(this);
        tv_shop = findViewById(R.id.tv_shop);
        tv_shop.setOnClickListener(this);

        tv_sign = findViewById(R.id.tv_sign);
        tv_sign_my = findViewById(R.id.tv_sign_my);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        tv_nickname_my = findViewById(R.id.tv_nickname_my);

        ll_other_user = findViewById(R.id.ll_other_user);
        ll_my_user = findViewById(R.id.ll_my_user);
        ll_dynamic_my = findViewById(R.id.ll_dynamic_my);
        ll_dynamic_my.setOnClickListener(this);
        ll_follow_my = findViewById(R.id.ll_follow_my);
        ll_follow_my.setOnClickListener(this);
        ll_fans_my = findViewById(R.id.ll_fans_my);
        ll_fans_my.setOnClickListener(this);
        ll_visitor_my = findViewById(R.id.ll_visitor_my);
        ll_visitor_my.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    /**
     * Sets up the grid and its adapter, then inflates the profile header and attaches it as the
     * adapter's header view. Its views therefore live inside the list, not in the activity layout.
     */
    @Override
    protected void initData() {
        super.initData();

        // No default is applied, so a missing extra leaves the field null.
        _user_id = getIntent().getStringExtra("_user_id");

        mVm = new UserHomePageVM1(mContext, this);
        // Two columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter_tongcheng = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter_tongcheng.setLoadMoreView(new CustomLoadMoreView());
        // Video items open VideoListActivity with a per-tab type code and the profile id. Any
        // other item opens ImageTextDetailsActivity. Both receive article_id.
        adapter_tongcheng.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewTongchengListBean.InfoData data = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                Intent intent;
                // Only the exact string "1" counts as video; null or any other value falls to the
                // image-text branch.
                if ("1".equals(data.getIs_video())) {
                    intent = new Intent(mContext, VideoListActivity.class);
                    // Tab codes map to "5", "6" and "7". If type held another value, no type extra
                    // would be added.
                    if (type == TYPE1) {
                        intent.putExtra("type", "5");
                    } else if (type == TYPE2) {
                        intent.putExtra("type", "6");
                    } else if (type == TYPE3) {
                        intent.putExtra("type", "7");
                    }
                    intent.putExtra("_user_id", _user_id);
                } else {
                    intent = new Intent(mContext, ImageTextDetailsActivity.class);
                }
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }
        });
        adapter_tongcheng.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request is sent. For example, after page 1 has
                // loaded, this asks for page 2, and the list callback then sees page 2 and appends
                // instead of replacing.
                page++;

                try {
                    if (type == TYPE1) {
                        mVm.getList(user_id, String.valueOf(page), _user_id);
                    } else if (type == TYPE2) {
                        mVm.getList1(user_id, String.valueOf(page),_user_id,"1");
                    } else if (type == TYPE3) {
                        mVm.getList1(user_id, String.valueOf(page),_user_id,"0");
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter_tongcheng);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The header is inflated with no parent and queried through viewBase, because these ids
        // are not in the activity's content view.
        View viewBase = View.inflate(mContext, R.layout.layout_user_homepage, null);
        iv_back = viewBase.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_more = viewBase.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        ll_fk = viewBase.findViewById(R.id.ll_fk);
        ll_fk.setOnClickListener(this);
        tv_fk_num = viewBase.findViewById(R.id.tv_fk_num);
        tv_zan_num = viewBase.findViewById(R.id.tv_zan_num);
        tv_guan_num = viewBase.findViewById(R.id.tv_guan_num);
        tv_fensi_num = viewBase.findViewById(R.id.tv_fensi_num);
        tv_btn_1 = viewBase.findViewById(R.id.tv_btn_1);
        tv_btn_1.setOnClickListener(this);
        tv_btn_2 = viewBase.findViewById(R.id.tv_btn_2);
        tv_btn_2.setOnClickListener(this);

        tv_username = viewBase.findViewById(R.id.tv_username);
        tv_laifucun_id = viewBase.findViewById(R.id.tv_laifucun_id);
        tv_addrs1 = viewBase.findViewById(R.id.tv_addrs1);
        tv_addrs2 = viewBase.findViewById(R.id.tv_addrs2);
        tv_addrs3 = viewBase.findViewById(R.id.tv_addrs3);
        tv_qianming = viewBase.findViewById(R.id.tv_qianming);
        tv_chuchuang_num = viewBase.findViewById(R.id.tv_chuchuang_num);

        ll_guan = viewBase.findViewById(R.id.ll_guan);
        ll_guan.setOnClickListener(this);
        ll_fensi = viewBase.findViewById(R.id.ll_fensi);
        ll_fensi.setOnClickListener(this);
        ll_chuchuang = viewBase.findViewById(R.id.ll_chuchuang);
        ll_chuchuang.setOnClickListener(this);

        iv_copy_id = viewBase.findViewById(R.id.iv_copy_id);
        iv_copy_id.setOnClickListener(this);
        iv_sex = viewBase.findViewById(R.id.iv_sex);

        iv_header_my1 = viewBase.findViewById(R.id.iv_header_my1);

        ll_top1 = viewBase.findViewById(R.id.ll_top1);
        ll_top1.setOnClickListener(this);
        ll_top2 = viewBase.findViewById(R.id.ll_top2);
        ll_top2.setOnClickListener(this);
        ll_top3 = viewBase.findViewById(R.id.ll_top3);
        ll_top3.setOnClickListener(this);

        tv_top1 = viewBase.findViewById(R.id.tv_top1);
        tv_top2 = viewBase.findViewById(R.id.tv_top2);
        tv_top3 = viewBase.findViewById(R.id.tv_top3);

        view_top_line1 = viewBase.findViewById(R.id.view_top_line1);
        view_top_line2 = viewBase.findViewById(R.id.view_top_line2);
        view_top_line3 = viewBase.findViewById(R.id.view_top_line3);

        // Attached last, after all header views are bound.
        adapter_tongcheng.addHeaderView(viewBase);
    }

    /**
     * Unregisters the receiver under the same action string used in onCreate; the two strings must
     * match.
     */
    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.yellow_car_pay_new_order");
        super.onDestroy();
    }

    /**
     * Sets the layout, hides the base header bar and makes the status bar transparent. It then
     * loads the profile and the first tab and subscribes to a broadcast. mVm and the tab views
     * must already exist from initData at this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_homepage);
        setHeadVisibility(View.GONE);
        MyUtils.setStatusBarFullTransparent((Activity) mContext);

        // HttpException is only logged, so a failed request leaves the header with its layout
        // defaults.
        try {
            mVm.getUserInfo(user_id, _user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Tab 0 both highlights the first tab and issues the first list request with page 1.
        setHeaderView(0);

        // Each time this action is broadcast while the activity is alive, the profile is fetched
        // again. Header counts and the is_car-dependent storefront row are then refreshed.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.yellow_car_pay_new_order", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getUserInfo(user_id, _user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clicks on ll_fk, ll_guan, ll_fensi, iv_more and the messaging branch of tv_btn_2 do nothing
     * until userOtherBean has been loaded.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends the follow request for _user_id; loadSuccessFollow handles the success
            // callback.
            case R.id.tv_follow_status:
                try {
                    mVm.getUserFollow(user_id, _user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            // The own-stats rows open lists without a "_user_id" extra. UserHomeFansListActivity
            // takes type "1" from ll_follow_my, "2" from ll_fans_my and "3" from ll_visitor_my.
            // ll_guan, ll_fensi and ll_fk reuse those same codes and add "_user_id".
            case R.id.ll_dynamic_my:
                startActivity(new Intent(mContext, UserHomeDynamicListActivity.class));
                break;
            case R.id.ll_follow_my:
                intent = new Intent(mContext, UserHomeFansListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_fans_my:
                intent = new Intent(mContext, UserHomeFansListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_visitor_my:
                intent = new Intent(mContext, UserHomeFansListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            // Each tab click resets page to 1 and reloads, even when the tab is already selected.
            case R.id.ll_top1:
                setHeaderView(0);
                break;
            case R.id.ll_top2:
                setHeaderView(1);
                break;
            case R.id.ll_top3:
                setHeaderView(2);
                break;
            case R.id.tv_btn_1://编辑资料,或关注/取消关注
                // On the viewer's own page this opens profile editing ("编辑资料"); otherwise it sends
                // the same follow request as tv_follow_status.
                if (_user_id.equals(user_id)) {
                    startActivity(new Intent(mContext, MineInforMationActivity.class));
                } else {
                    try {
                        mVm.getUserFollow(user_id, _user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_btn_2://朋友(通讯录),或私信
                if (_user_id.equals(user_id)) {
                    intent = new Intent();
                    intent.setClass(mContext, ContactsActivity.class);
                    startActivity(intent);
                } else {
                    // Reads userOtherBean, which is null until loadUserOtherComplete has run, so
                    // nothing happens before then. The same holds for iv_more, ll_fk, ll_guan and
                    // ll_fensi. When no mobile number is on file, a toast is shown and the handler
                    // returns.
                    if (userOtherBean == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(userOtherBean.getInfo().getMobile())) {
                        ToastUtils.show(mContext, "对方暂未绑定手机号");
                        return;
                    }
                }
                break;

            // Copies whatever tv_laifucun_id currently shows, which is the loaded user id once
            // loadUserOtherComplete has run.
            case R.id.iv_copy_id:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_laifucun_id.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.iv_more:
                if (userOtherBean == null) {
                    break;
                }
                // The dialog is shown before setData, and car_end_time is passed only when it is
                // non-empty.
                final DialogUserHomePageMore dialog = new DialogUserHomePageMore(mContext);
                dialog.show();
                if (!TextUtils.isEmpty(userOtherBean.getInfo().getCar_end_time())) {
                    dialog.setData(userOtherBean.getInfo().getCar_end_time());
                }
                // The yes button reads userOtherBean at click time and opens YellowCarPayActivity
                // with that profile's is_car and type "1".
                dialog.setOnItemButtonClick(new DialogUserHomePageMore.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes() {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, YellowCarPayActivity.class);
                        intent.putExtra("is_car", userOtherBean.getInfo().getIs_car());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_fk:
                if (userOtherBean == null) {
                    break;
                }
                // Each privacy flag must equal "1" to open the list. Any other value, including
                // null, shows the privacy toast instead.
                if ("1".equals(userOtherBean.getInfo().getSet_visitor())) {
                    intent = new Intent(mContext, UserHomeFansListActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("_user_id", _user_id);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "用户设置隐私权限，不可查看");
                }
                break;
            case R.id.ll_guan:
                if (userOtherBean == null) {
                    break;
                }
                if ("1".equals(userOtherBean.getInfo().getSet_guan())) {
                    intent = new Intent(mContext, UserHomeFansListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("_user_id", _user_id);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "用户设置隐私权限，不可查看");
                }
                break;
            case R.id.ll_fensi:
                if (userOtherBean == null) {
                    break;
                }
                if ("1".equals(userOtherBean.getInfo().getSet_fensi())) {
                    intent = new Intent(mContext, UserHomeFansListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("_user_id", _user_id);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "用户设置隐私权限，不可查看");
                }
                break;
            // Needs no loaded profile; the shop activity receives the profile id as "fx_user_id".
            case R.id.ll_chuchuang:
                intent = new Intent();
                intent.setClass(mContext, PreferredStoreMyShopActivity.class);
                intent.putExtra("fx_user_id", _user_id);
                startActivity(intent);
                break;
        }
    }

    private void setHeaderView(int pos) {
        // All three tabs are first reset to gray with hidden underlines, so exactly one ends up
        // highlighted.
        tv_top1.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_top2.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_top3.setTextColor(getResources().getColor(R.color.color_gray_999));

        view_top_line1.setVisibility(View.INVISIBLE);
        view_top_line2.setVisibility(View.INVISIBLE);
        view_top_line3.setVisibility(View.INVISIBLE);
        // A pos outside 0 to 2 leaves all tabs gray and type unchanged, and still reloads page 1
        // of the previous tab.
        switch (pos) {
            case 0:
                type = TYPE1;
                tv_top1.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_top_line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                type = TYPE2;
                tv_top2.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_top_line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                type = TYPE3;
                tv_top3.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_top_line3.setVisibility(View.VISIBLE);
                break;
        }
        try {
            page = 1;
            if (type == TYPE1) {
                mVm.getList(user_id, String.valueOf(page), _user_id);
            } else if (type == TYPE2) {
                mVm.getList1(user_id, String.valueOf(page),_user_id,"1");
            } else if (type == TYPE3) {
                mVm.getList1(user_id, String.valueOf(page),_user_id,"0");
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the profile and stores it in userOtherBean, which the click handlers
     * need. It then sets the two buttons according to whether the profile is the viewer's own.
     * data and data.getInfo() are dereferenced without checks.
     */
    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {
        userOtherBean = data;

        tv_fk_num.setText(data.getInfo().getVisitor_num());
        tv_zan_num.setText(data.getInfo().getZan());
        tv_guan_num.setText(data.getInfo().getGuan());
        tv_fensi_num.setText(data.getInfo().getFensi());

        tv_username.setText(data.getInfo().getNickname());
        tv_laifucun_id.setText(data.getInfo().getUser_id());
        // The storefront row label embeds the goods count, for example "TA的商品橱窗(12)" for a count
        // of 12.
        tv_chuchuang_num.setText("TA的商品橱窗(" + data.getInfo().getGoods_count() + ")");
        Glide.with(mContext).load(data.getInfo().getFace()).into(iv_header_my1);

        // An empty or null signature shows "暂无" instead.
        if (TextUtils.isEmpty(data.getInfo().getGxqm())) {
            tv_qianming.setText("暂无");
        } else {
            tv_qianming.setText(data.getInfo().getGxqm());
        }
        // The address fields are filled only when the list has at least three entries. A list of
        // two leaves all three text views unchanged.
        if (data.getInfo().getDizhi() != null && data.getInfo().getDizhi().size() > 2) {
            tv_addrs1.setText(data.getInfo().getDizhi().get(0));
            tv_addrs2.setText(data.getInfo().getDizhi().get(1));
            tv_addrs3.setText(data.getInfo().getDizhi().get(2));
        }

        // Sex "1" picks icon_user_homepage2; anything else, including null, picks
        // icon_user_homepage3.
        if ("1".equals(data.getInfo().getSex()))
            iv_sex.setImageResource(R.drawable.icon_user_homepage2);
        else
            iv_sex.setImageResource(R.drawable.icon_user_homepage3);

        // On the viewer's own page the buttons read "编辑资料" and "朋友", matching the branches in
        // onClick. For other users the second button reads "私信".
        if (_user_id.equals(user_id)) {//如果是自己的主页
            tv_btn_1.setText("编辑资料");
            tv_btn_2.setText("朋友");
            if ("1".equals(data.getInfo().getIs_car())) {
                ll_chuchuang.setVisibility(View.VISIBLE);
            } else {
                ll_chuchuang.setVisibility(View.GONE);
            }
            iv_more.setVisibility(View.GONE);
        } else {
            iv_more.setVisibility(View.GONE);
            // The storefront row is visible only when is_car is exactly "1".
            if ("1".equals(data.getInfo().getIs_car())) {
                ll_chuchuang.setVisibility(View.VISIBLE);
            } else {
                ll_chuchuang.setVisibility(View.GONE);
            }
            tv_btn_2.setText("私信");
            // is_guan "1" means already followed: the button offers "取消关注" on a dark background.
            // Otherwise it offers "关注" on a red one.
            if ("1".equals(data.getInfo().getIs_guan())) {
                tv_btn_1.setText("取消关注");
                tv_btn_1.setBackgroundResource(R.drawable.bg_circle_shape_black_5_3);
            } else {
                tv_btn_1.setText("关注");
                tv_btn_1.setBackgroundResource(R.drawable.bg_circle_shape_red5);
            }
        }
    }

    @Override
    public void loadSuccessKaitong(String messgae) {

    }

    @Override
    public void loadSuccessFollow(String messgae) {
        // Shows the server message before the reloads are started.
        ToastUtils.show(mContext, messgae);
        try {
            // Reloads the profile so the follow button text, background and counts reflect the new
            // follow state. Page 1 of the current tab is reloaded so paging starts over.
            page = 1;
            mVm.getUserInfo(user_id, _user_id);
            onRefresh();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page 1 of the current tab. Called by the swipe gesture and by loadSuccessFollow; the
     * list callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        try {
            page = 1;
            if (type == TYPE1) {
                mVm.getList(user_id, String.valueOf(page), _user_id);
            } else if (type == TYPE2) {
                mVm.getList1(user_id, String.valueOf(page),_user_id,"1");
            } else if (type == TYPE3) {
                mVm.getList1(user_id, String.valueOf(page),_user_id,"0");
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one page of results. A non-empty page replaces the data on page 1 or is appended
     * item by item on later pages, then loadMoreComplete allows the next load-more. An empty or
     * null list ends paging with loadMoreEnd. On page 1 it also replaces the grid contents with
     * that empty result. For example, page 3 returning no items keeps the first two pages and
     * shows the end view.
     */
    @Override
    public void loadListData(HomeNewTongchengListBean data, String messgae) {
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_tongcheng.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_tongcheng.addData(data.getList().get(i));
                }
            }
            adapter_tongcheng.loadMoreComplete();
            // Both branches stop the refresh spinner, so a pull-to-refresh always ends once a
            // response arrives.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (page == 1) {
                adapter_tongcheng.setNewData(data.getList());
            }
            adapter_tongcheng.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same replace-or-append logic as loadListData, used for the results of the other tabs'
     * requests; changes to one should be mirrored in the other.
     */
    @Override
    public void loadListData1(HomeNewTongchengListBean data, String messgae) {
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_tongcheng.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_tongcheng.addData(data.getList().get(i));
                }
            }
            adapter_tongcheng.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (page == 1) {
                adapter_tongcheng.setNewData(data.getList());
            }
            adapter_tongcheng.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
