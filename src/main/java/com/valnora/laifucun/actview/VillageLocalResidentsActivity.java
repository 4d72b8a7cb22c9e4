/*
 * Shows a village's residents screen: a header with the member count and the station-head status,
 * an apply button, and a paged resident list. On creation it sends three requests through separate
 * view models: the village summary, the user's own profile, and page 1 of the list. Each request's
 * callback stores its bean or fills the views. The shared `page` counter goes up on load-more and
 * back to 1 on pull-to-refresh and after a follow succeeds, and the list callback uses it to
 * choose between replacing and appending. The apply button reads both stored beans, and a
 * broadcast re-fetches the profile until `onDestroy` unregisters it.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageLocalResidentsAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationView;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.view.IVillageLocalResidentsMoreView;
import com.valnora.laifucun.view.IVillageLocalResidentsView;
import com.valnora.laifucun.viewmodel.MineInforMationVM;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.viewmodel.VillageLocalResidentsMoreVM;
import com.valnora.laifucun.viewmodel.VillageLocalResidentsVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogWebXieyi;
import com.valnora.laifucun.widget.MyDialogTwo;

/**
 * Implements four view interfaces so the four view models can deliver results here; callbacks this
 * screen does not use are left empty.
 */
public class VillageLocalResidentsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IVillageLocalResidentsView, IVillageLocalResidentsMoreView, IMineInforMationView, IUserHomePageView1 {
    VillageLocalResidentsVM mVm;
    VillageLocalResidentsMoreVM mVm_more;
    UserHomePageVM1 mVm_user;
    String s_id;
    String c_name;
    TextView tv_cun_num, tv_cun_more, tv_cun_zz, tv_sq_zz;
    ImageView iv_zz, iv_header;
    VillageLocalResidentsAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until `loadLoaclResidentsComplete` runs; the apply button reads its `my_status`,
     * reason and service settings.
     */
    VillageLocalResidentsBean villageLocalResidentsBean;
    MineInforMationVM mVM;
    /**
     * Stays null until the profile callback runs; while null, tapping the apply button does
     * nothing.
     */
    MineInforMationBean mineInforMationBean;
    /**
     * The 1-based index of the last list page requested; `loadLoaclResidentsListComplete` replaces
     * the list when it is 1 and appends otherwise.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_local_residents);
        setTitle("本地居民");
        // The `s_id` extra must be present, because `loadLoaclResidentsComplete` calls
        // `s_id.equals(...)` on it.
        s_id = getIntent().getStringExtra("s_id");
        c_name = getIntent().getStringExtra("c_name");
        try {
            // These calls need `mVm`, `mVM` and `mVm_more` to have been created by `initData`. If
            // a call throws `HttpException`, it is only logged, and that part of the screen stays
            // unfilled.
            mVm.getVillageLocalResidentsData(user_id, s_id);
            mVM.getMineInforMationData(user_id);
            mVm_more.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Each broadcast on this action re-fetches the profile, so the apply button checks the
        // latest certification status.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.MINE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent1) {
                try {
                    mVM.getMineInforMationData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters by the same action string used in `onCreate`.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.MINE");
        super.onDestroy();
    }


    @Override
    protected void initView() {
        super.initView();
        tv_cun_num = findViewById(R.id.tv_cun_num);
        tv_cun_more = findViewById(R.id.tv_cun_more);
        tv_cun_more.setOnClickListener(this);
        tv_cun_zz = findViewById(R.id.tv_cun_zz);
        tv_sq_zz = findViewById(R.id.tv_sq_zz);
        tv_sq_zz.setOnClickListener(this);

        iv_zz = findViewById(R.id.iv_zz);
        iv_header = findViewById(R.id.iv_header);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 makes this a single-column list; the more screen uses the same adapter
        // in six columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
        adapter = new VillageLocalResidentsAdapter(R.layout.item_village_local_residents);
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Raises `page` before the request, so the response is appended. A failed
                    // request is only logged, and `page` stays raised.
                    page++;
                    mVm_more.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemButtonClick(new VillageLocalResidentsAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(VillageLocalResidentsBean.ListData dd, View view) {
                try {
                    // After a successful follow, `loadSuccessFollow` reloads page 1 and replaces
                    // the shown list.
                    mVm_user.getUserFollow(user_id, dd.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDesClick(VillageLocalResidentsBean.ListData dd, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", dd.getUser_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Each view model gets this activity as its callback target; they must exist before the
        // requests in `onCreate`.
        mVm = new VillageLocalResidentsVM(mContext, this);
        mVM = new MineInforMationVM(mContext, this);
        mVm_more = new VillageLocalResidentsMoreVM(mContext, this);
        mVm_user = new UserHomePageVM1(mContext, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cun_more:
                // The more screen gets the same village id and name, for its own paged request and
                // its title.
                Intent intent_cun = new Intent(mContext, VillageLocalResidentsMoreActivity.class);
                intent_cun.putExtra("s_id", s_id);
                intent_cun.putExtra("c_name", c_name);
                startActivity(intent_cun);
                break;
            // Does nothing until the profile bean has been delivered, and relies on the residents
            // bean having been delivered by its load callback. Only profile status "2" continues;
            // any other status offers the real-name certification screen.
            case R.id.tv_sq_zz:
                if (mineInforMationBean == null) {
                    break;
                }
                if ("2".equals(mineInforMationBean.getInfo().getStatus())) {
                    // Decides by `my_status`: "0" opens the application form; "1" opens the result
                    // screen as type "0"; "3" opens it as type "1" with the rejection reason; "4"
                    // and "5" go on to payment. Any other value, for example "2", does nothing.
                    if ("0".equals(villageLocalResidentsBean.getMy_status())) {
                        Intent intent = new Intent(mContext, VillageHeadApplyQueryActivity.class);
                        intent.putExtra("s_id", s_id);
                        startActivity(intent);
                    } else if ("1".equals(villageLocalResidentsBean.getMy_status())) {
                        Intent intent = new Intent(mContext, VillageLocalResidentsResultActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("des", "");
                        startActivity(intent);
                    } else if ("3".equals(villageLocalResidentsBean.getMy_status())) {
                        Intent intent = new Intent(mContext, VillageLocalResidentsResultActivity.class);
                        intent.putExtra("s_id", s_id);
                        intent.putExtra("type", "1");
                        intent.putExtra("des", villageLocalResidentsBean.getReason());
                        startActivity(intent);
                    } else if ("4".equals(villageLocalResidentsBean.getMy_status()) || "5".equals(villageLocalResidentsBean.getMy_status())) {
                        // If `station_price` is "1", it opens the pay screen with type "2" and
                        // adds `is_car` "1" only for status "5". Otherwise it shows the agreement
                        // dialog.
                        if ("1".equals(villageLocalResidentsBean.getService_set().getStation_price())) {
                            Intent intent = new Intent(mContext, YellowCarPayActivity.class);
                            intent.putExtra("type", "2");
                            if ("5".equals(villageLocalResidentsBean.getMy_status())) {
                                intent.putExtra("is_car", "1");
                            }
                            startActivity(intent);
                        } else {
                            DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(mContext);
                            dialogWebXieyi.show();
                            dialogWebXieyi.setData(villageLocalResidentsBean.getService_set().getStation_title(), villageLocalResidentsBean.getService_set().getStation_xieyi());
                            dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                                @Override
                                public void onButtonClickYes(View view) {
                                    dialogWebXieyi.dismiss();
                                    try {
                                        // A success ends in `loadSuccessKaitong`, which shows the
                                        // message and closes this screen.
                                        mVm_user.getKaitongData(user_id, "2");
                                    } catch (HttpException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }

                } else {
                    MyDialogTwo myDialog = new MyDialogTwo(mContext,
                            "提示", "未进行实名认证");
                    myDialog.show();
                    myDialog.setBtnText("取消", "去实名");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();
                            Intent intent = new Intent(mContext, MineInforMationCertificationActivity.class);
                            // Passes the current profile status to the certification screen.
                            intent.putExtra("status", mineInforMationBean.getInfo().getStatus());
                            startActivity(intent);
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void loadLoaclResidentsComplete(VillageLocalResidentsBean data, String messgae) {
        villageLocalResidentsBean = data;
        // For example, with `c_name` "A" and a count of 12, the header reads "A成员(共12人)".
        tv_cun_num.setText(c_name + "成员" + "(共" + data.getCount() + "人)");
        Glide.with(mContext).load(data.getStation().getFace()).into(iv_header);
        // With no head set, the apply button shows only for the user's own village (`s_id` equal
        // to `MyGlobal.cun_id`). There its label follows `my_status` when the service station is
        // open (`cun_status` "1"), and reads as an application otherwise. Other villages hide the
        // button. A `station_status` other than "0" or "1" leaves the views unchanged.
        if ("0".equals(data.getStation_status())) {//未设置村站长
            if (s_id.equals(MyGlobal.cun_id)) {//本村村民
                if ("1".equals(data.getCun_status())) {//本村已经开通服务站
                    // A `my_status` with no branch here, such as "2", leaves the button and label
                    // as they were.
                    if ("0".equals(data.getMy_status())) {
                        iv_zz.setVisibility(View.GONE);
                        tv_sq_zz.setVisibility(View.VISIBLE);
                        tv_sq_zz.setText("申请村站长");
                        tv_cun_zz.setText("本村暂无村站长");
                    } else if ("1".equals(data.getMy_status())) {
                        iv_zz.setVisibility(View.GONE);
                        tv_sq_zz.setVisibility(View.VISIBLE);
                        tv_sq_zz.setText("审核中");
                        tv_cun_zz.setText("审核中");
                    } else if ("3".equals(data.getMy_status())) {
                        iv_zz.setVisibility(View.GONE);
                        tv_sq_zz.setVisibility(View.VISIBLE);
                        tv_sq_zz.setText("审核失败");
                        tv_cun_zz.setText("审核失败");
                    } else if ("4".equals(data.getMy_status())) {
                        iv_zz.setVisibility(View.GONE);
                        tv_sq_zz.setVisibility(View.VISIBLE);
                        tv_sq_zz.setText("待缴费");
                        tv_cun_zz.setText("待缴费");
                    } else if ("5".equals(data.getMy_status())) {
                        iv_zz.setVisibility(View.GONE);
                        tv_sq_zz.setVisibility(View.VISIBLE);
                        tv_sq_zz.setText("待续费");
                        tv_cun_zz.setText("待续费");
                    }
                } else {
                    iv_zz.setVisibility(View.GONE);
                    tv_sq_zz.setVisibility(View.VISIBLE);
                    tv_sq_zz.setText("申请村站长");
                    tv_cun_zz.setText("本村暂无村站长");
                }
            } else {
                iv_zz.setVisibility(View.GONE);
                tv_sq_zz.setVisibility(View.GONE);
                tv_cun_zz.setText("本村暂无村站长");
            }
        } else if ("1".equals(data.getStation_status())) {//已设置村站长
            // Even with a head set, a user of this village whose status is "5" sees the renewal
            // prompt instead of the head's icon and nickname.
            if (s_id.equals(MyGlobal.cun_id) && "5".equals(data.getMy_status())) {
                iv_zz.setVisibility(View.GONE);
                tv_sq_zz.setVisibility(View.VISIBLE);
                tv_sq_zz.setText("待续费");
                tv_cun_zz.setText("待续费");
            } else {
                iv_zz.setVisibility(View.VISIBLE);
                tv_sq_zz.setVisibility(View.GONE);
                tv_cun_zz.setText(data.getStation().getNickname());
            }
        }
    }

    @Override
    public void loadLoaclResidentsListComplete(VillageLocalResidentsBean data, String messgae) {
        // A null or empty list marks the end of paging.
        if (data.getList() != null) {
            // `page` decides replace or append. Refresh and follow set it to 1 before asking, so
            // their responses replace the list. For example, after two load-mores `page` is 3 and
            // that response is appended.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page ends load-more, and a non-empty one lets the adapter ask again. The
            // refresh spinner is stopped in both branches.
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The empty callbacks here and below have nothing to show on this screen.
     */
    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {

    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {
        mineInforMationBean = data;
        MyGlobal.realname = data.getInfo().getReal_name();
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
    public void loadAddsSuccess(AddsBean data, String message) {

    }

    @Override
    public void loadMore(MineMoreBean data, String message) {

    }

    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {

    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 before the request makes the list callback replace the data rather
            // than append.
            page = 1;
            mVm_more.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {

    }

    @Override
    public void loadSuccessFollow(String messgae) {
        try {
            // Reloads from page 1 so the list is rebuilt after the follow.
            page = 1;
            mVm_more.getVillageLocalResidentsData(user_id, s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {

    }

    @Override
    public void loadListData1(HomeNewTongchengListBean data, String message) {

    }

    @Override
    public void loadSuccessKaitong(String message) {
        // Shows the server's message, then closes the screen after the service is opened.
        ToastUtils.show(mContext, message);
        finish();
    }
}
