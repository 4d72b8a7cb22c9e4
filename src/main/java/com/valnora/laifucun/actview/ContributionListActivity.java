/*
 * Shows a contribution leaderboard: a paged RecyclerView list, a header with the signed-in user's
 * ranks and a podium of the top three, and tabs that switch the ranking period. When the launching
 * intent carries a non-empty his_id extra, the screen runs in history mode: it hides the share,
 * history and bottom controls and loads pages through gethisList instead of getList. Every load
 * goes through ContributionListVM, which gets this activity as its IContributionListView.
 * loadListData then reads the shared page counter to decide whether to replace or append rows and
 * whether to redraw the header. Refresh, tab changes and a successful follow reset page to 1,
 * while load-more increments page before it sends the request.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ContributionListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IContributionListView;
import com.valnora.laifucun.viewmodel.ContributionListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.DialogWebDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click handler, swipe-refresh listener and view callback target, so every reload
 * path goes through the same three fields: page, type and his_id.
 */
public class ContributionListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IContributionListView {
    /**
     * Page number sent with the next request. loadListData reads it back: 1 means replace the list
     * and possibly redraw the header, anything higher means append.
     */
    int page = 1;
    /**
     * Ranking period code sent to getList and given to the adapter. The tabs set it to 4, 3 or 1;
     * it starts at 3, the same value the week tab sets.
     */
    String type = "3";
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ContributionListAdapter adapter;
    /**
     * Read from the intent in initData. Any non-empty value switches the screen to history mode,
     * and every load then passes this id to gethisList instead of passing type to getList.
     */
    String his_id;
    String body_title;
    LinearLayout ll_benzhou;
    Button btn_body_left;
    /**
     * Thumbnail of the user's avatar built just before the share dialog opens. The WeChat share
     * callbacks read it later, and it is null when the avatar failed to load.
     */
    Bitmap bp;
    CircleImageView civ_header;
    TextView tv_name;
    TextView tv_qg_ph;
    TextView tv_b_ph;
    TextView tv_z_ph;
    TextView tv_my_yue;
    ImageView iv_icon;
    ImageView iv_share;
    ImageView iv_his;
    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    //前3名的
    LinearLayout ll_p_1;
    LinearLayout ll_p_2;
    LinearLayout ll_p_3;
    CircleImageView civ_1;
    CircleImageView civ_2;
    CircleImageView civ_3;
    TextView tv_name_1;
    TextView tv_name_2;
    TextView tv_name_3;
    TextView tv_yue_1;
    TextView tv_yue_2;
    TextView tv_yue_3;
    TextView tv_yue_1_txt;
    TextView tv_yue_2_txt;
    TextView tv_yue_3_txt;
    TextView tv_top_txt_1;
    TextView tv_top_txt_2;
    TextView tv_top_txt_3;
    LinearLayout ll_top2;
    LinearLayout ll_top3;
    LinearLayout ll_bottom;
    TextView tv_bottom;
    TextView tv_his_time;
    LinearLayout ll_lv3;
    TextView btn_body_right;

    /**
     * Explanation text shown by the right header button. It is filled only by a page-1 load in
     * current mode, so before that the dialog receives null.
     */
    String xieyi;
    /**
     * Podium entries behind the three top avatars. The avatar clicks read indexes 0 to 2 from it.
     * It starts empty and is replaced only by a page-1 load in current mode.
     */
    List<ContributionListBean.ListData> qsList = new ArrayList<>();

    /**
     * Created at the end of initData. The list listeners registered earlier only touch it when
     * they fire, which happens after setup.
     */
    ContributionListVM mVm;

    /**
     * Binds every view reference and attaches this activity as the click listener for the header
     * buttons, the three tabs, the three podium avatars, the history and share icons and the
     * bottom bar.
     */
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        btn_body_left = findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        btn_body_right = findViewById(R.id.btn_body_right);
        btn_body_right.setOnClickListener(this);
        iv_icon = findViewById(R.id.iv_icon);
        ll_1 = findViewById(R.id.ll_1);
        ll_1.setOnClickListener(this);
        ll_2 = findViewById(R.id.ll_2);
        ll_2.setOnClickListener(this);
        ll_3 = findViewById(R.id.ll_3);
        ll_3.setOnClickListener(this);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_3 = findViewById(R.id.iv_3);
        ll_p_1 = findViewById(R.id.ll_p_1);
        ll_p_2 = findViewById(R.id.ll_p_2);
        ll_p_3 = findViewById(R.id.ll_p_3);
        civ_1 = findViewById(R.id.civ_1);
        civ_1.setOnClickListener(this);
        civ_2 = findViewById(R.id.civ_2);
        civ_2.setOnClickListener(this);
        civ_3 = findViewById(R.id.civ_3);
        civ_3.setOnClickListener(this);
        tv_name_1 = findViewById(R.id.tv_name_1);
        tv_name_2 = findViewById(R.id.tv_name_2);
        tv_name_3 = findViewById(R.id.tv_name_3);
        tv_yue_1 = findViewById(R.id.tv_yue_1);
        tv_yue_2 = findViewById(R.id.tv_yue_2);
        tv_yue_3 = findViewById(R.id.tv_yue_3);
        tv_yue_1_txt = findViewById(R.id.tv_yue_1_txt);
        tv_yue_2_txt = findViewById(R.id.tv_yue_2_txt);
        tv_yue_3_txt = findViewById(R.id.tv_yue_3_txt);
        tv_bottom = findViewById(R.id.tv_bottom);
        civ_header = findViewById(R.id.civ_header);
        tv_name = findViewById(R.id.tv_name);
        tv_qg_ph = findViewById(R.id.tv_qg_ph);
        tv_z_ph = findViewById(R.id.tv_z_ph);
        tv_b_ph = findViewById(R.id.tv_b_ph);
        tv_my_yue = findViewById(R.id.tv_my_yue);
        ll_benzhou = findViewById(R.id.ll_benzhou);
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_bottom.setOnClickListener(this);
        iv_his = findViewById(R.id.iv_his);
        iv_his.setOnClickListener(this);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_top_txt_1 = findViewById(R.id.tv_top_txt_1);
        tv_top_txt_2 = findViewById(R.id.tv_top_txt_2);
        tv_top_txt_3 = findViewById(R.id.tv_top_txt_3);
        ll_top2 = findViewById(R.id.ll_top2);
        ll_top3 = findViewById(R.id.ll_top3);
        tv_his_time = findViewById(R.id.tv_his_time);
        ll_lv3 = findViewById(R.id.ll_lv3);
    }

    /**
     * Reads the launch extras, builds the adapter with its load-more footer and callbacks, and
     * creates the view-model. onCreate reads his_id and adapter, so this setup must already have
     * run when onCreate continues after super.onCreate.
     */
    @Override
    protected void initData() {
        super.initData();
        // Absent extras give null here, and TextUtils.isEmpty treats null as empty, so a plain
        // launch runs in current mode.
        his_id = getIntent().getStringExtra("his_id");
        body_title = getIntent().getStringExtra("body_title");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContributionListAdapter(R.layout.item_contribution_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new ContributionListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(ContributionListBean.ListData item, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", item.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonGuanClick(ContributionListBean.ListData item, View view) {
                try {
                    mVm.getUserFollow(user_id, item.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    if (TextUtils.isEmpty(his_id)) {
                        mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
                    } else {
                        mVm.gethisList(user_id, String.valueOf(page), his_id);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Keeps the adapter's period in step with the initial type before the first rows arrive.
        adapter.setType(type);
        swipeRefreshLayout.setOnRefreshListener(this);
        mVm = new ContributionListVM(mContext, this);
    }

    /**
     * Sets the layout, then configures the screen for history or current mode and sends the first
     * page-1 request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution_list);
        setTitle("贡献排行榜");
        setHeadVisibility(View.GONE);
        // History mode swaps the header block: ll_top2 and ll_lv3 hide, ll_top3 shows the
        // body_title text from the intent, and the adapter is told to draw rows in history style.
        if (!TextUtils.isEmpty(his_id)) {
            iv_his.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            ll_top2.setVisibility(View.GONE);
            btn_body_right.setVisibility(View.GONE);
            ll_top3.setVisibility(View.VISIBLE);
            ll_lv3.setVisibility(View.GONE);
            tv_his_time.setText(body_title);
            adapter.setHis(true);
            tv_bottom.setVisibility(View.VISIBLE);
        } else {
            iv_his.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            ll_top2.setVisibility(View.VISIBLE);
            ll_top3.setVisibility(View.GONE);
            btn_body_right.setVisibility(View.VISIBLE);
            ll_lv3.setVisibility(View.VISIBLE);
            adapter.setHis(false);
        }
        try {
            // The same branch appears in every load path. With a his_id, the type is never sent,
            // so switching tabs in history mode reloads the same history list.
            if (TextUtils.isEmpty(his_id)) {
                mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
            } else {
                mVm.gethisList(user_id, String.valueOf(page), his_id);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.btn_body_right:
                // Shows the explanation text in a web-details dialog whose only button closes it.
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("贡献排行榜说明", xieyi);
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.civ_1:
                // The three avatar cases differ only in the qsList index: 0, 1 or 2. Each opens
                // that podium user's home page.
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", qsList.get(0).getUser_id());
                startActivity(intent);
                break;
            case R.id.civ_2:
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", qsList.get(1).getUser_id());
                startActivity(intent);
                break;
            case R.id.civ_3:
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", qsList.get(2).getUser_id());
                startActivity(intent);
                break;
            case R.id.iv_his:
                // Opens the history list screen with type extra 1.
                intent = new Intent(mContext, ContributionHistoryListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.iv_share:
                final String url = URLConstant.URL_BASE + "#/pages/pagesC/contribution/contribution";
                // The share dialog opens only after the user's avatar load ends, because its
                // thumbnail goes into the shared card. If the avatar fails to load, the card goes
                // without a picture.
                Glide.with(mContext)
                        .asBitmap()
                        .load(MyGlobal.face)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide decodes the avatar as a Bitmap, taking the first frame of
                                // an animated image.
                                Bitmap bm = resource;
                                // The thumbnail is stored in the field rather than a local so the
                                // two dialog callbacks below can pass it to the share call.
                                bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                                DialogShare dShsre = new DialogShare(mContext);
                                dShsre.show();
                                dShsre.setTitle("分享");
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        // Both share buttons send the same link, title, text and
                                        // thumbnail. Only the final argument differs: 1 for the
                                        // friend button here and 2 for the moments button.
                                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, MyGlobal.nickname + "在来福村，为家乡代言", "查看我为家乡代言TOP100榜单", bp, 1);
                                        dShsre.dismiss();
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, MyGlobal.nickname + "在来福村，为家乡代言", "查看我为家乡代言TOP100榜单", bp, 2);
                                        dShsre.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A failed load reuses the success path with a null bitmap, so the
                                // share dialog still opens, with bp set to null.
                                onResourceReady(null, null);
                            }
                        });
                break;
            case R.id.ll_1://本日
                // Each tab shows its own marker, sets the type code (4 here, 3 for ll_2, 1 for
                // ll_3), swaps the header icon, highlights its label in yellow and reloads from
                // page 1.
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.INVISIBLE);
                iv_3.setVisibility(View.INVISIBLE);
                ll_benzhou.setVisibility(View.VISIBLE);
                tv_my_yue.setText("本日");
                type = "4";
                iv_icon.setImageResource(R.drawable.icon_contribution_bg6);
                adapter.setType(type);
                tv_top_txt_1.setTextColor(getResources().getColor(R.color.color_yellow1));
                tv_top_txt_2.setTextColor(getResources().getColor(R.color.color_white));
                tv_top_txt_3.setTextColor(getResources().getColor(R.color.color_white));
                try {
                    page = 1;
                    if (TextUtils.isEmpty(his_id)) {
                        mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
                    } else {
                        mVm.gethisList(user_id, String.valueOf(page), his_id);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_2://本周
                iv_1.setVisibility(View.INVISIBLE);
                iv_2.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.INVISIBLE);
                ll_benzhou.setVisibility(View.VISIBLE);
                tv_my_yue.setText("本周");
                type = "3";
                iv_icon.setImageResource(R.drawable.icon_contribution_bg7);
                adapter.setType(type);
                tv_top_txt_1.setTextColor(getResources().getColor(R.color.color_white));
                tv_top_txt_2.setTextColor(getResources().getColor(R.color.color_yellow1));
                tv_top_txt_3.setTextColor(getResources().getColor(R.color.color_white));
                try {
                    page = 1;
                    if (TextUtils.isEmpty(his_id)) {
                        mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
                    } else {
                        mVm.gethisList(user_id, String.valueOf(page), his_id);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_3://总共
                iv_1.setVisibility(View.INVISIBLE);
                iv_2.setVisibility(View.INVISIBLE);
                iv_3.setVisibility(View.VISIBLE);
                // The total tab hides ll_benzhou with INVISIBLE, so the space stays reserved. It
                // also leaves tv_my_yue showing whichever period text was set last.
                ll_benzhou.setVisibility(View.INVISIBLE);
                type = "1";
                adapter.setType(type);
                iv_icon.setImageResource(R.drawable.icon_contribution_bg8);
                tv_top_txt_1.setTextColor(getResources().getColor(R.color.color_white));
                tv_top_txt_2.setTextColor(getResources().getColor(R.color.color_white));
                tv_top_txt_3.setTextColor(getResources().getColor(R.color.color_yellow1));
                try {
                    page = 1;
                    if (TextUtils.isEmpty(his_id)) {
                        mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
                    } else {
                        mVm.gethisList(user_id, String.valueOf(page), his_id);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_bottom:
                startActivity(new Intent(mContext, ContributionMyListActivity.class));
                break;
        }
    }

    /**
     * Handles each returned page. It stops the refresh spinner, redraws the header and podium only
     * for page 1 in current mode, and then replaces or appends the list rows.
     */
    @Override
    public void loadListData(ContributionListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (page == 1 && TextUtils.isEmpty(his_id)) {
            Glide.with(mContext).load(MyGlobal.face).into(civ_header);
            tv_name.setText(MyGlobal.nickname);
            // The three rank fields come from data.getInfo() and are placed in the header text
            // views without conversion.
            tv_qg_ph.setText(data.getInfo().getZong_pm());
            tv_z_ph.setText(data.getInfo().getZong());
            tv_b_ph.setText(data.getInfo().getPm());
            xieyi = data.getInfo().getIntro();
            qsList = data.getQs_list();
            // An empty podium removes all three slots with GONE. Otherwise every slot first
            // becomes INVISIBLE, which keeps its space, and only the slots that have an entry
            // become visible. For example, two entries show slots 1 and 2 and leave slot 3 as an
            // empty gap.
            if (qsList.size() == 0) {
                ll_p_1.setVisibility(View.GONE);
                ll_p_2.setVisibility(View.GONE);
                ll_p_3.setVisibility(View.GONE);
            } else {
                ll_p_1.setVisibility(View.INVISIBLE);
                ll_p_2.setVisibility(View.INVISIBLE);
                ll_p_3.setVisibility(View.INVISIBLE);
                //第1名
                if (qsList.size() > 0) {
                    ll_p_1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getQs_list().get(0).getFace()).into(civ_1);
                    tv_name_1.setText(data.getQs_list().get(0).getNickname());
                    // The score source depends on the current type: codes 3 and 4 show getGx, code
                    // 1 shows getContr, and a short suffix label is set to match. The same choice
                    // repeats for the second and third slots.
                    if ("3".equals(type)) {
                        tv_yue_1.setText(data.getQs_list().get(0).getGx());
                        tv_yue_1_txt.setText("周 ");
                    } else if ("4".equals(type)) {
                        tv_yue_1.setText(data.getQs_list().get(0).getGx());
                        tv_yue_1_txt.setText("天 ");
                    } else if ("1".equals(type)) {
                        tv_yue_1.setText(data.getQs_list().get(0).getContr());
                        tv_yue_1_txt.setText("总 ");
                    }
                }
                //第2名
                if (qsList.size() > 1) {
                    ll_p_2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getQs_list().get(1).getFace()).into(civ_2);
                    tv_name_2.setText(data.getQs_list().get(1).getNickname());
                    if ("3".equals(type)) {
                        tv_yue_2.setText(data.getQs_list().get(1).getGx());
                        tv_yue_2_txt.setText("周 ");
                    } else if ("4".equals(type)) {
                        tv_yue_2.setText(data.getQs_list().get(1).getGx());
                        tv_yue_2_txt.setText("天 ");
                    } else if ("1".equals(type)) {
                        tv_yue_2.setText(data.getQs_list().get(1).getContr());
                        tv_yue_2_txt.setText("总 ");
                    }
                }
                //第3名
                if (qsList.size() > 2) {
                    ll_p_3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getQs_list().get(2).getFace()).into(civ_3);
                    tv_name_3.setText(data.getQs_list().get(2).getNickname());
                    if ("3".equals(type)) {
                        tv_yue_3.setText(data.getQs_list().get(2).getGx());
                        tv_yue_3_txt.setText("周 ");
                    } else if ("4".equals(type)) {
                        tv_yue_3.setText(data.getQs_list().get(2).getGx());
                        tv_yue_3_txt.setText("天 ");
                    } else if ("1".equals(type)) {
                        tv_yue_3.setText(data.getQs_list().get(2).getContr());
                        tv_yue_3_txt.setText("总 ");
                    }
                }
            }
        }
        // With rows, page 1 replaces the adapter data and later pages append row by row. Either
        // way loadMoreComplete re-arms the footer for the next page.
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
            // An empty page 1 still replaces the data, so an old list does not stay on screen.
            // loadMoreEnd then stops further load-more requests until the data is replaced again.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * After a follow succeeds, the message is ignored and the list reloads from page 1 in the
     * current mode and period, replacing the rows on screen.
     */
    @Override
    public void loadSuccessFollow(String messgae) {
        try {
            page = 1;
            if (TextUtils.isEmpty(his_id)) {
                mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
            } else {
                mVm.gethisList(user_id, String.valueOf(page), his_id);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            if (TextUtils.isEmpty(his_id)) {
                mVm.getList(user_id, String.valueOf(page), String.valueOf(type));
            } else {
                mVm.gethisList(user_id, String.valueOf(page), his_id);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
