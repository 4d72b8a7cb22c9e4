/*
 * Shows one user's followed users, followers or visitors, plus a second tab of followed villages,
 * each as a paged list under a single swipe-to-refresh. The intent supplies the list type and the
 * target user id. initData builds both view models and both adapters, and onCreate sets the title
 * and requests page one. Both lists share one page counter: tab switches, pull-to-refresh and a
 * follow result reset it to 1, load-more increments it, and each completion callback checks page
 * == 1 to decide between replacing and appending. Type "4" routes every request to the village
 * endpoint instead of the user-list endpoint.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.UserHomeFansListAdapter;
import com.valnora.laifucun.adapter.VillageGuanListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IUserHomeFansView;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.viewmodel.UserHomeFansListVM;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 用户主页列表
 * 关注 粉丝 访客
 */
public class UserHomeFansListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IUserHomeFansView, IUserHomePageView1 {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView, recyclerView_cun;
    UserHomeFansListAdapter adapter;
    VillageGuanListAdapter adapter_guan;
    TextView tv_nodata;
    /**
     * Passed unchanged to getList; only the value "4" switches refresh and reload to
     * getGuanCunList.
     */
    String type = "1";       //1关注人 2粉丝 3访客 4关注村
    /**
     * 1-based index of the page being requested; shared by the user list and the village list, so
     * it always belongs to whichever tab is showing.
     */
    int page = 1;
    String _user_id;      //某人的ID
    LinearLayout ll_guan;
    TextView tv_guan_user, tv_guan_cun;
    View view_guan_user, view_guan_cun;
    UserHomeFansListVM mVm;
    UserHomePageVM1 mVm_user;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView_cun = findViewById(R.id.recyclerView_cun);
        tv_nodata = findViewById(R.id.tv_nodata);
        ll_guan = findViewById(R.id.ll_guan);
        tv_guan_user = findViewById(R.id.tv_guan_user);
        tv_guan_user.setOnClickListener(this);
        tv_guan_cun = findViewById(R.id.tv_guan_cun);
        tv_guan_cun.setOnClickListener(this);
        view_guan_user = findViewById(R.id.view_guan_user);
        view_guan_cun = findViewById(R.id.view_guan_cun);
    }

    @Override
    protected void initData() {
        super.initData();
        // Either extra may be absent; an empty _user_id is replaced with the logged-in user_id
        // just below, before any equals call uses it.
        type = getIntent().getStringExtra("type");
        _user_id = getIntent().getStringExtra("_user_id");
        mVm = new UserHomeFansListVM(mContext, this);
        mVm_user = new UserHomePageVM1(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserHomeFansListAdapter(R.layout.item_user_home_fans_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        if (TextUtils.isEmpty(_user_id)) {    //userid为空是自己的主页
            _user_id = user_id;
        }
        if (_user_id.equals(user_id)) {    //本人主页 按钮显示
            adapter.setBenData(true);
        } else {
            adapter.setBenData(false);
        }
        adapter.setOnItemButtonClick(new UserHomeFansListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(UserHomeFansBean.ListData data, View view) {
                try {
                    // Follows as the logged-in user_id, not as the page owner _user_id, so it also
                    // works when viewing someone else's list.
                    mVm_user.getUserFollow(user_id, data.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDesClick(UserHomeFansBean.ListData data, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented before the request, so the completion callback sees page > 1 and
                    // appends; after the first load, page becomes 2 and the second batch is added
                    // below the first.
                    page++;
                    mVm.getList(_user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView_cun.setLayoutManager(layoutManager1);
        // Villages get their own adapter and RecyclerView, shown only when the village tab is
        // selected.
        adapter_guan = new VillageGuanListAdapter(R.layout.item_user_home_guan_cun_list);
        adapter_guan.setLoadMoreView(new CustomLoadMoreView());
        if (_user_id.equals(user_id)) {    //本人主页 按钮显示
            adapter_guan.setBenData(true);
        } else {
            adapter_guan.setBenData(false);
        }
        adapter_guan.setOnItemButtonClick(new VillageGuanListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(VillageGuanListBean.ListBean data, View view) {
                try {
                    mVm_user.getUserFollowCun(user_id, data.getCun_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDesClick(VillageGuanListBean.ListBean data, View view) {
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", data.getCun_id());
                startActivity(intent);
            }
        });
        adapter_guan.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    // Uses the same counter as the user list; the village tab click resets it to 1
                    // before the first village request, so this continues from there.
                    mVm.getGuanCunList(_user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView_cun);
        recyclerView_cun.setAdapter(adapter_guan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_dynamic_list);
        // Relies on initView and initData having already set ll_guan, mVm and type, because
        // onCreate assigns none of them. Only type "1" shows the user/village tab bar; an
        // unmatched type sets no title.
        switch (type) {
            case "1":
                setTitle("关注");
                ll_guan.setVisibility(View.VISIBLE);
                break;
            case "2":
                setTitle("粉丝");
                ll_guan.setVisibility(View.GONE);

                break;
            case "3":
                setTitle("访客");
                ll_guan.setVisibility(View.GONE);

                break;
        }
        try {
            // Initial request, with page still at its starting value of 1.
            mVm.getList(_user_id, type, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab swaps the text color and underline, shows its own RecyclerView and hides the
        // other, then restarts at page 1 so the callback replaces the list instead of appending.
        switch (v.getId()) {
            case R.id.tv_guan_user: //关注会员
                type = "1";
                tv_guan_user.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_guan_user.setVisibility(View.VISIBLE);
                tv_guan_cun.setTextColor(getResources().getColor(R.color.color_gray_999));
                view_guan_cun.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView_cun.setVisibility(View.GONE);
                try {
                    page = 1;
                    mVm.getList(_user_id, type, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_guan_cun:  //关注村
                type = "4";
                tv_guan_user.setTextColor(getResources().getColor(R.color.color_gray_999));
                view_guan_user.setVisibility(View.INVISIBLE);
                tv_guan_cun.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_guan_cun.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recyclerView_cun.setVisibility(View.VISIBLE);
                try {
                    page = 1;
                    mVm.getGuanCunList(_user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            // Only the village tab sets type to "4", so a refresh reloads whichever list is
            // currently showing.
            if ("4".equals(type)) {
                mVm.getGuanCunList(_user_id, String.valueOf(page));
            } else {
                mVm.getList(_user_id, type, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadUserHomeFansListComplete(UserHomeFansBean data, String messgae) {
        // Stops the refresh spinner whether the response has rows or not.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page: page 1 replaces the adapter data and hides the empty text, and later
        // pages are appended row by row; loadMoreComplete then lets the next load-more fire.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                for (int j = 0; j < data.getList().size(); j++) {
                    adapter.addData(data.getList().get(j));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty or null list: on page 1 the empty text takes the place of the list, and on
            // any page loadMoreEnd stops paging. For example, a third request with no rows leaves
            // the first two pages in place.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Interface callback left empty; this screen does not use the data.
     */
    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {

    }

    @Override
    public void loadSuccessFollow(String messgae) {
        try {
            page = 1;
            if ("4".equals(type)) {
                mVm.getGuanCunList(_user_id, String.valueOf(page));
            } else {
                mVm.getList(_user_id, type, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUserHomeFansGuanCunListComplete(VillageGuanListBean data, String messgae) {
        // Same handling as loadUserHomeFansListComplete, applied to the village adapter and
        // recyclerView_cun; the empty-state text is shared by both tabs.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_guan.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView_cun.setVisibility(View.VISIBLE);
                adapter_guan.setNewData(data.getList());
            } else {
                for (int j = 0; j < data.getList().size(); j++) {
                    adapter_guan.addData(data.getList().get(j));
                }
            }
            adapter_guan.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter_guan.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView_cun.setVisibility(View.GONE);
            }
            adapter_guan.loadMoreEnd();
        }
    }

    @Override
    public void loadListData1(HomeNewTongchengListBean data, String message) {

    }

    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {

    }

    @Override
    public void loadSuccessKaitong(String message) {

    }
}
