/*
 * Shows a user's profile page: a header with counts, buttons and three content tabs, above a
 * two-column list that pages in posts for the chosen tab. initView finds the outer views, then
 * initData builds the two view models, the adapter and the header, selects the first tab and
 * registers three broadcast actions; fetchData requests the header info, order counts and guide
 * text. Replies arrive through the IUserHomePageView1 and IMineInforMationView callbacks, which
 * fill the header, replace or append list pages, or cache beans. Fields page and type are shared
 * state: every list request and reply reads them. The three broadcast actions are removed in
 * onDestroy.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.valnora.laifucun.actview.ApplicantEntityMyCunActivity;
import com.valnora.laifucun.actview.ContactsActivity;
import com.valnora.laifucun.actview.ImageTextDetailsActivity;
import com.valnora.laifucun.actview.MineInforMationActivity;
import com.valnora.laifucun.actview.PreferredStoreCloudActivity;
import com.valnora.laifucun.actview.PreferredStoreMyShopActivity;
import com.valnora.laifucun.actview.StationRenewActivity;
import com.valnora.laifucun.actview.UserHomeDynamicListActivity;
import com.valnora.laifucun.actview.UserHomeFansListActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.actview.VillageLocalResidentsActivity;
import com.valnora.laifucun.actview.YellowCarPayActivity;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationView;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.viewmodel.MineInforMationVM;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogMine;
import com.valnora.laifucun.widget.DialogMineMore;
import com.valnora.laifucun.widget.DialogWebXieyi;
import com.valnora.laifucun.widget.MyDialogTwo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Title: 我的
 */
public class MineFragment2 extends LazyLoadFragment implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener, IUserHomePageView1, IMineInforMationView {

    TextView tv_dynamic_num;
    TextView tv_follow_num;
    TextView tv_fans_num;
    TextView tv_visitor_num;
    TextView tv_dynamic_num_my;
    TextView tv_follow_num_my;
    TextView tv_fans_num_my;
    TextView tv_visitor_num_my;
    /**
     * Tapping this sends the same follow toggle as tv_btn_1 does on another user's profile, but
     * without the own-profile check.
     */
    TextView tv_follow_status;
    TextView tv_shop;
    TextView tv_sign, tv_sign_my;
    /**
     * iv_header and iv_header_my come from the fragment layout in initView, while iv_header_my1
     * lives in the adapter header and is the image loadUserOtherComplete fills with Glide.
     */
    CircleImageView iv_header, iv_header_my, iv_header_my1;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout ll_other_user;
    LinearLayout ll_my_user, ll_dynamic_my, ll_follow_my, ll_fans_my, ll_visitor_my;
    /**
     * One adapter serves all three tabs; switching tab reloads page 1, which replaces its contents
     * rather than keeping a list per tab.
     */
    HomeNewTongchengListAdapter adapter_tongcheng;
    TextView tv_nickname_my;
    /**
     * One-based page of the current tab. setHeaderView and onRefresh reset it to 1, load-more
     * raises it before requesting, and the list callbacks read it to choose between replacing and
     * appending.
     */
    int page = 1;
    /**
     * Both view models are built in initData with this fragment as their callback view; mVm serves
     * header info, tab lists, follow and opening requests, mVM_mine serves order counts, guide
     * text and the more-menu data.
     */
    UserHomePageVM1 mVm;
    MineInforMationVM mVM_mine;
    //layout_user_homepage
    ImageView iv_more;
    LinearLayout ll_fk;
    TextView tv_fk_num;
    TextView tv_zan_num;
    TextView tv_guan_num;
    TextView tv_fensi_num;
    TextView tv_btn_1;
    TextView tv_btn_2;
    TextView tv_username;
    TextView tv_laifucun_id;
    TextView tv_qianming;
    TextView tv_addrs1;
    TextView tv_addrs2;
    TextView tv_addrs3;
    TextView tv_chuchuang_num;
    ImageView iv_sex;
    LinearLayout ll_guan;
    LinearLayout ll_fensi;
    LinearLayout ll_chuchuang;
    /**
     * The three tab rows, each with a label and an underline; setHeaderView addresses them as
     * positions 0, 1 and 2.
     */
    LinearLayout ll_top1;
    LinearLayout ll_top2;
    LinearLayout ll_top3;
    TextView tv_top1;
    TextView tv_top2;
    TextView tv_top3;
    View view_top_line1;
    View view_top_line2;
    View view_top_line3;
    ImageView iv_back;
    ImageView iv_copy_id;
    /**
     * Last user info received; null until the first loadUserOtherComplete. DialogMine and the
     * tv_btn_2 mobile check read it.
     */
    UserOtherBean1 userOtherBean;
    /**
     * Owner of the shown profile. initData copies it from user_id, and each comparison with
     * user_id chooses between own-profile and other-user behaviour; it is also sent as the owner
     * id in list, follow, window and video requests.
     */
    String _user_id;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initView(View mView) {
        // initData dereferences recyclerView and swipeRefreshLayout, so these lookups in the
        // fragment layout have to happen first. Every click listener set here routes to onClick.
        iv_header = mView.findViewById(R.id.iv_header);
        iv_header_my = mView.findViewById(R.id.iv_header_my);
        tv_dynamic_num = mView.findViewById(R.id.tv_dynamic_num);
        tv_follow_num = mView.findViewById(R.id.tv_follow_num);
        tv_fans_num = mView.findViewById(R.id.tv_fans_num);
        tv_visitor_num = mView.findViewById(R.id.tv_visitor_num);
        tv_dynamic_num_my = mView.findViewById(R.id.tv_dynamic_num_my);
        tv_follow_num_my = mView.findViewById(R.id.tv_follow_num_my);
        tv_fans_num_my = mView.findViewById(R.id.tv_fans_num_my);
        tv_visitor_num_my = mView.findViewById(R.id.tv_visitor_num_my);
        tv_follow_status = mView.findViewById(R.id.tv_follow_status);
        tv_follow_status.setOnClickListener(this);
        tv_shop = mView.findViewById(R.id.tv_shop);
        tv_shop.setOnClickListener(this);
        tv_sign = mView.findViewById(R.id.tv_sign);
        tv_sign_my = mView.findViewById(R.id.tv_sign_my);
        swipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);
        tv_nickname_my = mView.findViewById(R.id.tv_nickname_my);
        ll_other_user = mView.findViewById(R.id.ll_other_user);
        ll_my_user = mView.findViewById(R.id.ll_my_user);
        ll_dynamic_my = mView.findViewById(R.id.ll_dynamic_my);
        ll_dynamic_my.setOnClickListener(this);
        ll_follow_my = mView.findViewById(R.id.ll_follow_my);
        ll_follow_my.setOnClickListener(this);
        ll_fans_my = mView.findViewById(R.id.ll_fans_my);
        ll_fans_my.setOnClickListener(this);
        ll_visitor_my = mView.findViewById(R.id.ll_visitor_my);
        ll_visitor_my.setOnClickListener(this);
        // Declared further down next to the tab constants; found here along with the other
        // fragment-layout views.
        tv_nodata = mView.findViewById(R.id.tv_nodata);
    }

    /**
     * Tab codes for the field type. TYPE1 loads with getList; TYPE2 and TYPE3 both use getList1
     * and differ only in the last argument, "1" or "0". They also choose the "type" extra "5", "6"
     * or "7" sent to VideoListActivity.
     */
    static final int TYPE1 = 1;
    static final int TYPE2 = 2;
    static final int TYPE3 = 3;
    /**
     * Current tab; starts as TYPE1 and is changed only by setHeaderView.
     */
    int type = TYPE1;
    TextView tv_nodata;

    @Override
    protected void initData() throws NullPointerException {
        // Every intent, dialog and view model below is created with this host activity.
        context = getActivity();
        _user_id = user_id;
        // The view models must exist before setHeaderView(0) further down, because that call sends
        // the first list request through mVm.
        mVm = new UserHomePageVM1(context, this);
        mVM_mine = new MineInforMationVM(context, this);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

        adapter_tongcheng = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter_tongcheng.setLoadMoreView(new CustomLoadMoreView());
        adapter_tongcheng.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewTongchengListBean.InfoData infoData = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                Intent intent;
                // Items whose is_video is "1" open the video player, the others open the
                // image-text page; both get article_id. Example: on the second tab (TYPE2) a video
                // item starts VideoListActivity with type "6" and _user_id.
                if ("1".equals(infoData.getIs_video())) {
                    intent = new Intent(context, VideoListActivity.class);
                    if (type == TYPE1) {
                        intent.putExtra("type", "5");
                    } else if (type == TYPE2) {
                        intent.putExtra("type", "6");
                    } else if (type == TYPE3) {
                        intent.putExtra("type", "7");
                    }
                    intent.putExtra("_user_id", _user_id);
                } else {
                    intent = new Intent(context, ImageTextDetailsActivity.class);
                }
                intent.putExtra("article_id", infoData.getArticle_id());
                startActivity(intent);
            }
        });
        adapter_tongcheng.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page counter moves before the request is made, so if HttpException is thrown
                // it is printed and page keeps the raised value; the next reply is appended.
                page++;
                try {
                    // Same dispatch by type as in setHeaderView and onRefresh; the three copies
                    // must change together.
                    if (type == TYPE1) {
                        mVm.getList(user_id, String.valueOf(page), _user_id);
                    } else if (type == TYPE2) {
                        mVm.getList1(user_id, String.valueOf(page), _user_id, "1");
                    } else if (type == TYPE3) {
                        mVm.getList1(user_id, String.valueOf(page), _user_id, "0");
                    }

                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter_tongcheng);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The header is inflated without a parent and handed to the adapter, so it scrolls with
        // the list; each header view is looked up in headerView, not in mView.
        View headerView = View.inflate(context, R.layout.layout_user_homepage, null);
        iv_back = headerView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // The back arrow in the header stays hidden on this page.
        iv_back.setVisibility(View.GONE);
        iv_more = headerView.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        ll_fk = headerView.findViewById(R.id.ll_fk);
        ll_fk.setOnClickListener(this);
        tv_fk_num = headerView.findViewById(R.id.tv_fk_num);
        tv_zan_num = headerView.findViewById(R.id.tv_zan_num);
        tv_guan_num = headerView.findViewById(R.id.tv_guan_num);
        tv_fensi_num = headerView.findViewById(R.id.tv_fensi_num);

        tv_btn_1 = headerView.findViewById(R.id.tv_btn_1);
        tv_btn_1.setOnClickListener(this);
        tv_btn_2 = headerView.findViewById(R.id.tv_btn_2);
        tv_btn_2.setOnClickListener(this);

        tv_username = headerView.findViewById(R.id.tv_username);
        tv_laifucun_id = headerView.findViewById(R.id.tv_laifucun_id);
        tv_addrs1 = headerView.findViewById(R.id.tv_addrs1);
        tv_addrs2 = headerView.findViewById(R.id.tv_addrs2);
        tv_addrs3 = headerView.findViewById(R.id.tv_addrs3);
        tv_qianming = headerView.findViewById(R.id.tv_qianming);
        tv_chuchuang_num = headerView.findViewById(R.id.tv_chuchuang_num);
        ll_guan = headerView.findViewById(R.id.ll_guan);
        ll_guan.setOnClickListener(this);
        ll_fensi = headerView.findViewById(R.id.ll_fensi);
        ll_fensi.setOnClickListener(this);

        ll_chuchuang = headerView.findViewById(R.id.ll_chuchuang);
        ll_chuchuang.setOnClickListener(this);
        iv_copy_id = headerView.findViewById(R.id.iv_copy_id);
        iv_copy_id.setOnClickListener(this);
        iv_sex = headerView.findViewById(R.id.iv_sex);

        iv_header_my1 = headerView.findViewById(R.id.iv_header_my1);

        ll_top1 = headerView.findViewById(R.id.ll_top1);
        ll_top1.setOnClickListener(this);
        ll_top2 = headerView.findViewById(R.id.ll_top2);
        ll_top2.setOnClickListener(this);
        ll_top3 = headerView.findViewById(R.id.ll_top3);
        ll_top3.setOnClickListener(this);
        tv_top1 = headerView.findViewById(R.id.tv_top1);
        tv_top2 = headerView.findViewById(R.id.tv_top2);
        tv_top3 = headerView.findViewById(R.id.tv_top3);
        view_top_line1 = headerView.findViewById(R.id.view_top_line1);
        view_top_line2 = headerView.findViewById(R.id.view_top_line2);
        view_top_line3 = headerView.findViewById(R.id.view_top_line3);

        // setHeaderView(0) must come after the tv_top, view_top_line and mVm setup above, because
        // it recolours those views and sends the first list request.
        adapter_tongcheng.addHeaderView(headerView);
        //刷新导航颜色问题
        setHeaderView(0);

        // When this action is broadcast, user info is requested again so the header counts and
        // buttons refresh. The anonymous receiver is removed by action name in onDestroy.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.yellow_car_pay_new_order", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getUserInfo(user_id, _user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        // This action re-requests the order counts, which loadOrderCountComplete caches for
        // DialogMine.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.MINE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVM_mine.getOrderCountData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });


        // This action sends the same more-menu data request as the more button inside DialogMine.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.MINE_YELLOW_CAR", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVM_mine.getMoreData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void fetchData() {
        // All three requests share one try block, so if an earlier call throws HttpException the
        // later ones are skipped and the exception is only printed.
        try {
            mVm.getUserInfo(user_id, _user_id);
            mVM_mine.getOrderCountData(user_id);
            mVM_mine.getHomePageGuideData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Views from both the fragment layout and the adapter header share this listener and are
        // told apart by id.
        switch (v.getId()) {
            case R.id.iv_copy_id://复制id
                // Copies whatever text tv_laifucun_id currently shows, which loadUserOtherComplete
                // sets to the profile's user id.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_laifucun_id.getText().toString());
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.iv_more:
                // The dialog gets the cached userOtherBean and orderCountBean as they stand, each
                // null until its callback has run. Its more button asks for the more-menu data
                // again.
                DialogMine dialogMine = new DialogMine(context);
                dialogMine.show();
                dialogMine.setData(userOtherBean, orderCountBean);
                dialogMine.setOnItemButtonClick(new DialogMine.OnItemButtonClick() {
                    @Override
                    public void onButtonClickMore() {
                        try {
                            mVM_mine.getMoreData(user_id);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case R.id.ll_chuchuang:
                // Opens the goods window of the shown owner (_user_id); the 云商 paths in loadMore
                // pass user_id instead.
                intent = new Intent();
                intent.setClass(context, PreferredStoreMyShopActivity.class);
                intent.putExtra("fx_user_id", _user_id);
                startActivity(intent);
                break;
            case R.id.ll_top1:
                // Each tab row selects its tab and reloads that tab from page 1.
                setHeaderView(0);
                break;
            case R.id.ll_top2:
                setHeaderView(1);
                break;
            case R.id.ll_top3:
                setHeaderView(2);
                break;
            case R.id.tv_btn_1:
                // The button's role matches the text loadUserOtherComplete gave it: on one's own
                // profile it opens profile editing, otherwise it toggles follow. loadSuccessFollow
                // then shows the message and requests user info again, which switches the text
                // between 关注 and 取消关注.
                if (_user_id.equals(user_id)) {//编辑资料
                    startActivity(new Intent(context, MineInforMationActivity.class));
                    return;
                }
                try {
                    mVm.getUserFollow(user_id, _user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_btn_2:
                // On one's own profile this opens contacts. Otherwise it reads the cached
                // userOtherBean and shows a toast when the other user has no mobile number.
                if (_user_id.equals(user_id)) {//朋友
                    intent = new Intent();
                    intent.setClass(context, ContactsActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(userOtherBean.getInfo().getMobile())) {
                    ToastUtils.show(context, "对方暂未绑定手机号");
                    return;
                }
                break;
            // The own-profile rows open the list screens without _user_id; the header rows
            // ll_guan, ll_fensi and ll_fk open the same screen with the same type codes "1", "2"
            // and "3" plus _user_id.
            case R.id.ll_dynamic_my:
                startActivity(new Intent(context, UserHomeDynamicListActivity.class));
                break;
            case R.id.ll_follow_my:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_fans_my:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_visitor_my:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.ll_fk:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("_user_id", _user_id);
                startActivity(intent);
                break;
            case R.id.ll_guan:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("_user_id", _user_id);
                startActivity(intent);
                break;
            case R.id.ll_fensi:
                intent = new Intent(context, UserHomeFansListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("_user_id", _user_id);
                startActivity(intent);
                break;
            case R.id.tv_follow_status:
                try {
                    mVm.getUserFollow(user_id, _user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {
        // Guide title and content are kept in MyGlobal static fields for other code to read.
        MyGlobal.guide_title = data.getInfo().getTitle();
        MyGlobal.guide_content = data.getInfo().getContent();
    }

    /**
     * Navigation颜色切换问题
     *
     * @param pos
     */
    private void setHeaderView(int pos) {
        // Every tab is first reset to grey with its underline hidden; then only the chosen one is
        // darkened and underlined. Example: pos 1 sets type to TYPE2, darkens tv_top2, shows
        // view_top_line2 and calls getList1 with page "1" and "1". A pos outside 0 to 2 leaves all
        // tabs grey and type unchanged, yet still reloads the current tab.
        tv_top1.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_top2.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_top3.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_top_line1.setVisibility(View.INVISIBLE);
        view_top_line2.setVisibility(View.INVISIBLE);
        view_top_line3.setVisibility(View.INVISIBLE);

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
            // Resetting to 1 before the request makes the list callback replace the adapter data
            // instead of appending to the old tab's items.
            page = 1;
            if (type == TYPE1) {
                mVm.getList(user_id, String.valueOf(page), _user_id);
            } else if (type == TYPE2) {
                mVm.getList1(user_id, String.valueOf(page), _user_id, "1");
            } else if (type == TYPE3) {
                mVm.getList1(user_id, String.valueOf(page), _user_id, "0");
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {
        // Cached for DialogMine and for the tv_btn_2 mobile check.
        userOtherBean = data;
        tv_fk_num.setText(data.getInfo().getVisitor_num());
        tv_zan_num.setText(data.getInfo().getZan());
        tv_guan_num.setText(data.getInfo().getGuan());
        tv_fensi_num.setText(data.getInfo().getFensi());
        tv_username.setText(data.getInfo().getNickname());
        tv_laifucun_id.setText(data.getInfo().getUser_id());
        tv_chuchuang_num.setText("TA的商品橱窗(" + data.getInfo().getGoods_count() + ")");
        Glide.with(context).load(data.getInfo().getFace()).into(iv_header_my1);
        // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder 暂无.
        if (TextUtils.isEmpty(data.getInfo().getGxqm())) {
            tv_qianming.setText("暂无");
        } else {
            tv_qianming.setText(data.getInfo().getGxqm());
        }
        // The address is used only when the list holds at least three entries, and only entries 0,
        // 1 and 2 are shown. A null list, or one with two or fewer entries, leaves the three
        // address views with their previous text.
        if (data.getInfo().getDizhi() != null && data.getInfo().getDizhi().size() > 2) {
            tv_addrs1.setText((CharSequence) data.getInfo().getDizhi().get(0));
            tv_addrs2.setText((CharSequence) data.getInfo().getDizhi().get(1));
            tv_addrs3.setText((CharSequence) data.getInfo().getDizhi().get(2));
        }


        // Only "1" selects icon_user_homepage2; any other value, null included, shows
        // icon_user_homepage3.
        if ("1".equals(data.getInfo().getSex())) {
            iv_sex.setImageResource(R.drawable.icon_user_homepage2);
        } else {
            iv_sex.setImageResource(R.drawable.icon_user_homepage3);
        }

        // Own profile: edit and friends buttons plus the more icon. Another user: more icon
        // hidden, message button, and a follow button styled by is_guan.
        if (_user_id.equals(user_id)) {
            tv_btn_1.setText("编辑资料");
            tv_btn_2.setText("朋友");
            // The goods window row follows the same rule in both branches: shown only when is_car
            // is "1".
            if ("1".equals(data.getInfo().getIs_car())) {
                ll_chuchuang.setVisibility(View.VISIBLE);
            } else {
                ll_chuchuang.setVisibility(View.GONE);
            }
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
            if ("1".equals(data.getInfo().getIs_car())) {
                ll_chuchuang.setVisibility(View.VISIBLE);
            } else {
                ll_chuchuang.setVisibility(View.GONE);
            }
            tv_btn_2.setText("私信");
            // is_guan "1" shows 取消关注 on the black background; any other value shows 关注 on the red
            // one.
            if ("1".equals(data.getInfo().getIs_guan())) {//是否关注
                tv_btn_1.setText("取消关注");
                tv_btn_1.setBackgroundResource(R.drawable.bg_circle_shape_black_5_3);
            } else {
                tv_btn_1.setText("关注");
                tv_btn_1.setBackgroundResource(R.drawable.bg_circle_shape_red5);
            }
        }

    }

    @Override
    public void loadSuccessFollow(String messgae) {
        // Shows the server message, then requests user info again so the follow button and counts
        // reflect the change.
        ToastUtils.show(context, messgae);
        //刷新
        try {
            mVm.getUserInfo(user_id, _user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {
        // Non-empty reply: page 1 replaces the adapter data, later pages append item by item, and
        // load-more is marked complete. Empty or null reply: page 1 clears the list, later pages
        // keep it, and load-more is marked ended. Example: page 3 returning 10 items appends them;
        // page 3 returning none stops further load-more calls. Both paths stop the refresh
        // spinner.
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

    @Override
    public void loadListData1(HomeNewTongchengListBean data, String message) {
        // Same handling as loadListData, for the replies of the second and third tabs; the two
        // must stay alike, since both read the shared page counter.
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

    @Override
    public void loadSuccessKaitong(String message) {

    }

    @Override
    public void onRefresh() {
        try {
            // Reloads the current tab from page 1 without changing type; the spinner is stopped
            // only in the list callbacks.
            page = 1;
            if (type == TYPE1) {
                mVm.getList(user_id, String.valueOf(page), _user_id);
            } else if (type == TYPE2) {
                mVm.getList1(user_id, String.valueOf(page), _user_id, "1");
            } else if (type == TYPE3) {
                mVm.getList1(user_id, String.valueOf(page), _user_id, "0");
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The three actions registered in initData are removed by name before the base class is
        // destroyed.
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.yellow_car_pay_new_order");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.MINE");
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.MINE_YELLOW_CAR");
        super.onDestroy();
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String messgae) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {

    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {

    }

    @Override
    public void loadSubmitComplete(String messgae) {

    }

    @Override
    public void loadCunStationComplete(CunStationBean data, String messgae) {


    }


    /**
     * Latest order counts; null until the first loadOrderCountComplete, and passed to DialogMine
     * as they stand.
     */
    OrderCountBean orderCountBean;

    @Override
    public void loadOrderCountComplete(OrderCountBean data, String messgae) {
        orderCountBean = data;
    }

    @Override
    public void loadAddsSuccess(AddsBean data, String message) {

    }

    @Override
    public void loadMore(MineMoreBean dataBean, String message) {
        // Shows the more menu and routes its choice through one of three services, each checked
        // with an _ok flag, a _type flag and an opened flag from dataBean. The dialog stays open
        // on paths that return to a management screen and is dismissed on paths that lead to
        // payment, an agreement or another page.
        DialogMineMore dialogMineMore = new DialogMineMore(context);
        dialogMineMore.show();
        dialogMineMore.setData(dataBean);
        dialogMineMore.setOnItemButtonClick(new DialogMineMore.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(String type) {
                // Inside this callback, type is the dialog's string, not the tab field. It maps
                // "1" to 1 (黄车), "2" to 2 (村站) and "3" to 0 (云商). Any other value leaves -1, which
                // matches no case, so nothing happens and the menu stays open; a null string makes
                // the string switch throw NullPointerException.
                int item = -1;
                switch (type) {
                    case "1"://黄车
                        item = 1;
                        break;
                    case "2"://村站
                        item = 2;
                        break;
                    case "3"://云商
                        item = 0;
                        break;
                }
                switch (item) {
                    case 0://云商
                        // An _ok of "1" leads to a management screen; an _type of "2" first shows
                        // the intro prompt.
                        if ("1".equals(dataBean.getInfo().getYun_ok())) {
                            if ("2".equals(dataBean.getInfo().getYun_type())) {
                                MyDialogTwo myDialog = new MyDialogTwo(context, "温馨提示", dataBean.getInfo().getYun_intro());
                                myDialog.show();
                                myDialog.setBtnText("取消", "确定");
                                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                                    @Override
                                    public void clickNo() {
                                        myDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setClass(context, PreferredStoreMyShopActivity.class);
                                        intent.putExtra("fx_user_id", user_id);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void clickYes() {
                                        // Confirm closes both dialogs. If yun is "1" the pay
                                        // screen opens with type "3" and is_car "1"; otherwise the
                                        // agreement dialog is shown and accepting it sends
                                        // getKaitongData with "3".
                                        myDialog.dismiss();
                                        dialogMineMore.dismiss();
                                        if ("1".equals(dataBean.getInfo().getYun())) {
                                            Intent intent = new Intent(context, YellowCarPayActivity.class);
                                            intent.putExtra("type", "3");
                                            intent.putExtra("is_car", "1");
                                            startActivity(intent);
                                        } else {
                                            DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(context);
                                            dialogWebXieyi.show();
                                            dialogWebXieyi.setData(dataBean.getInfo().getYun_title(), dataBean.getInfo().getYun_xieyi());
                                            dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                                                @Override
                                                public void onButtonClickYes(View view) {
                                                    dialogWebXieyi.dismiss();
                                                    try {
                                                        mVm.getKaitongData(user_id, "3");
                                                    } catch (HttpException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                                return;
                            }
                            // _ok is "1" with any _type other than "2": straight to the shop
                            // window, menu left open.
                            Intent intent = new Intent();
                            intent.setClass(context, PreferredStoreMyShopActivity.class);
                            intent.putExtra("fx_user_id", user_id);
                            startActivity(intent);
                            return;
                        }
                        // _ok is not "1": the menu closes, then either the pay screen opens with
                        // type "3" (no is_car extra here) or the agreement dialog leads to
                        // getKaitongData with "3".
                        dialogMineMore.dismiss();


                        if ("1".equals(dataBean.getInfo().getYun())) {
                            Intent intent = new Intent(context, YellowCarPayActivity.class);
                            intent.putExtra("type", "3");
                            startActivity(intent);
                        } else {
                            DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(context);
                            dialogWebXieyi.show();
                            dialogWebXieyi.setData(dataBean.getInfo().getYun_title(), dataBean.getInfo().getYun_xieyi());
                            dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                                @Override
                                public void onButtonClickYes(View view) {
                                    dialogWebXieyi.dismiss();
                                    try {
                                        mVm.getKaitongData(user_id, "3");
                                    } catch (HttpException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                    case 1://黄车
                        // Same structure as the 云商 case, reading the yellow fields, using code "1"
                        // for payment and opening, and PreferredStoreCloudActivity as the
                        // management screen.
                        if ("1".equals(dataBean.getInfo().getYellow_ok())) {
                            if ("2".equals(dataBean.getInfo().getYellow_type())) {
                                MyDialogTwo myDialog = new MyDialogTwo(context, "温馨提示", dataBean.getInfo().getYellow_intro());
                                myDialog.show();
                                myDialog.setBtnText("取消", "确定");
                                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                                    @Override
                                    public void clickNo() {
                                        myDialog.dismiss();
                                        startActivity(new Intent(context, PreferredStoreCloudActivity.class));
                                    }

                                    @Override
                                    public void clickYes() {
                                        myDialog.dismiss();
                                        dialogMineMore.dismiss();
                                        if ("1".equals(dataBean.getInfo().getYellow())) {
                                            Intent intent = new Intent(context, YellowCarPayActivity.class);
                                            intent.putExtra("type", "1");
                                            intent.putExtra("is_car", "1");
                                            startActivity(intent);
                                        } else {
                                            DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(context);
                                            dialogWebXieyi.show();
                                            dialogWebXieyi.setData(dataBean.getInfo().getYellow_title(), dataBean.getInfo().getYellow_xieyi());
                                            dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                                                @Override
                                                public void onButtonClickYes(View view) {
                                                    dialogWebXieyi.dismiss();
                                                    try {
                                                        mVm.getKaitongData(user_id, "1");
                                                    } catch (HttpException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                                return;
                            }
                            startActivity(new Intent(context, PreferredStoreCloudActivity.class));
                            return;
                        }
                        dialogMineMore.dismiss();


                        if ("1".equals(dataBean.getInfo().getYellow())) {
                            Intent intent = new Intent(context, YellowCarPayActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        } else {
                            DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(context);
                            dialogWebXieyi.show();
                            dialogWebXieyi.setData(dataBean.getInfo().getYellow_title(), dataBean.getInfo().getYellow_xieyi());
                            dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                                @Override
                                public void onButtonClickYes(View view) {
                                    dialogWebXieyi.dismiss();
                                    try {
                                        mVm.getKaitongData(user_id, "1");
                                    } catch (HttpException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                    case 2://村站
                        // The station case has no payment step: the prompt's confirm opens
                        // StationRenewActivity, its cancel or a non-"2" type opens
                        // ApplicantEntityMyCunActivity, and a station_ok other than "1" closes the
                        // menu and opens the local residents page.
                        if ("1".equals(dataBean.getInfo().getStation_ok())) {
                            if ("2".equals(dataBean.getInfo().getStation_type())) {
                                MyDialogTwo myDialog = new MyDialogTwo(context, "温馨提示", dataBean.getInfo().getStation_intro());
                                myDialog.show();
                                myDialog.setBtnText("取消", "确定");
                                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                                    @Override
                                    public void clickNo() {
                                        myDialog.dismiss();
                                        startActivity(new Intent(context, ApplicantEntityMyCunActivity.class));
                                    }

                                    @Override
                                    public void clickYes() {
                                        myDialog.dismiss();
                                        dialogMineMore.dismiss();
                                        startActivity(new Intent(context, StationRenewActivity.class));
                                    }
                                });
                                return;
                            }

                            startActivity(new Intent(context, ApplicantEntityMyCunActivity.class));
                            return;
                        }
                        dialogMineMore.dismiss();
                        Intent intent = new Intent(context, VillageLocalResidentsActivity.class);
                        // Station id and name come from MyGlobal static fields, not from dataBean.
                        intent.putExtra("s_id", MyGlobal.cun_id);
                        intent.putExtra("c_name", MyGlobal.cun_name);
                        startActivity(intent);
                        break;


                }

            }
        });

    }
}
