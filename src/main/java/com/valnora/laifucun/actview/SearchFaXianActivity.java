/*
 * Searches five kinds of content by the text in et_search, one kind per tab, and shows the results
 * in a single RecyclerView. The mType field holds the selected tab ("1" to "5"). searchData uses
 * it to install a fresh layout manager and adapter, then asks one of four view models for page 1
 * of the results. The view models are built with this activity as their view, and results come
 * back through the load…Complete and load…Data callbacks. Those callbacks use the shared page
 * field to decide whether to replace or append rows. Pull-to-refresh, the search button, tab
 * clicks and a successful follow all restart the flow from page 1.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.adapter.HomePageGoodsNewListAdapter;
import com.valnora.laifucun.adapter.HomeReleaseConversationListAdapter;
import com.valnora.laifucun.adapter.UserHomeFansListAdapter;
import com.valnora.laifucun.adapter.VillageGuanListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHomeNewFaxianListView;
import com.valnora.laifucun.view.IHomeReleaseConversationListView;
import com.valnora.laifucun.view.IOptShopSearchHistoryView;
import com.valnora.laifucun.view.ISearchUserCunView;
import com.valnora.laifucun.viewmodel.HomeNewFaxianListVM;
import com.valnora.laifucun.viewmodel.HomeReleaseConversationListVM;
import com.valnora.laifucun.viewmodel.OptShopHistoryVM;
import com.valnora.laifucun.viewmodel.SearchUserCunListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * @描述 搜索Activity
 */
public class SearchFaXianActivity extends BaseActivity implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener, IHomeNewFaxianListView,
        IOptShopSearchHistoryView, ISearchUserCunView, IHomeReleaseConversationListView {

    Button btn_body_left;
    EditText et_search;
    TextView tv_search;
    /**
     * Tab labels. The selected one is drawn with color_gray_333 and the rest with color_gray_999.
     */
    TextView tv_title_body1, tv_title_body2, tv_title_body3,
            tv_title_body4, tv_title_body5;
    /**
     * Indicator views under the tab labels. Only the selected tab's indicator is VISIBLE, and the
     * others are GONE.
     */
    View view_title_body1, view_title_body2, view_title_body3,
            view_title_body4, view_title_body5;
    /**
     * Provides the goods search for tab "2", and its results arrive in
     * loadSuccessGoodsListComplete.
     */
    OptShopHistoryVM mVm_goods;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    /**
     * Selected tab, always one of "1" to "5" when set by onClick. searchData is private and is
     * only reached from a click, a refresh or a follow success, so no request is sent until one of
     * those happens, even though the default is "1".
     */
    String mType = "1";
    HomeNewFaxianListVM mVm_faxian;
    /**
     * One adapter per tab. searchData replaces the field for the current tab with a new instance
     * each time, and only that instance is attached to recyclerView.
     */
    HomeNewTongchengListAdapter adapter_video;
    HomePageGoodsNewListAdapter adapter_goods;
    VillageGuanListAdapter adapter_cun;
    UserHomeFansListAdapter adapter_user;
    HomeReleaseConversationListVM mVm_huati;
    HomeReleaseConversationListAdapter adapter_huati;
    /**
     * Serves both tab "3" (getSearchCunList) and tab "4" (getSearchUserList), and also sends the
     * follow requests from those two tabs.
     */
    SearchUserCunListVM mVm_usercun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_faxian);
        setTitle("发现-搜索");

        // Hides the base activity's header. The layout supplies its own back button
        // (btn_body_left) and search bar instead.
        setHeadVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        btn_body_left = (Button) findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        tv_title_body1 = (TextView) findViewById(R.id.tv_title_body1);
        tv_title_body1.setOnClickListener(this);
        view_title_body1 = findViewById(R.id.view_title_body1);
        tv_title_body2 = (TextView) findViewById(R.id.tv_title_body2);
        tv_title_body2.setOnClickListener(this);
        view_title_body2 = findViewById(R.id.view_title_body2);
        tv_title_body3 = (TextView) findViewById(R.id.tv_title_body3);
        tv_title_body3.setOnClickListener(this);
        view_title_body3 = findViewById(R.id.view_title_body3);
        tv_title_body4 = (TextView) findViewById(R.id.tv_title_body4);
        tv_title_body4.setOnClickListener(this);
        view_title_body4 = findViewById(R.id.view_title_body4);
        tv_title_body5 = (TextView) findViewById(R.id.tv_title_body5);
        tv_title_body5.setOnClickListener(this);
        view_title_body5 = findViewById(R.id.view_title_body5);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();

        mVm_goods = new OptShopHistoryVM(mContext, this);
        mVm_faxian = new HomeNewFaxianListVM(mContext, this);
        mVm_huati = new HomeReleaseConversationListVM(mContext, this);
        mVm_usercun = new SearchUserCunListVM(mContext, this);

        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View v) {
        // The search button reruns the current tab's search. A tab click records the tab and then
        // calls setView, which also searches. Tapping the tab that is already selected still
        // rebuilds the list from page 1.
        switch (v.getId()) {
            case R.id.btn_body_left: {
                finish();
            }
            break;
            case R.id.tv_search:
                searchData();
                break;
            case R.id.tv_title_body1:
                mType = "1";
                setView();
                break;
            case R.id.tv_title_body2:
                mType = "2";
                setView();
                break;
            case R.id.tv_title_body3:
                mType = "3";
                setView();
                break;
            case R.id.tv_title_body4:
                mType = "4";
                setView();
                break;
            case R.id.tv_title_body5:
                mType = "5";
                setView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        searchData();
    }

    /**
     * Resets all five labels to grey and hides all five indicators, then highlights only the tab
     * named by mType. Doing the reset first guarantees exactly one tab looks selected after a
     * switch. If mType matched no case, no tab would be highlighted and searchData would do
     * nothing.
     */
    private void setView() {
        tv_title_body1.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_title_body2.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_title_body3.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_title_body4.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_title_body5.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_title_body1.setVisibility(View.GONE);
        view_title_body2.setVisibility(View.GONE);
        view_title_body3.setVisibility(View.GONE);
        view_title_body4.setVisibility(View.GONE);
        view_title_body5.setVisibility(View.GONE);
        switch (mType) {
            case "1":
                tv_title_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_title_body1.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_title_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_title_body2.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_title_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_title_body3.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv_title_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_title_body4.setVisibility(View.VISIBLE);
                break;
            case "5":
                tv_title_body5.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_title_body5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        searchData();
    }

    /**
     * Current page, shared by every tab. searchData sets it to 1. Each load-more increments it
     * before sending the request, and decrements it if the request throws HttpException. For
     * example, with page 1 shown, scrolling to the end requests page 2; if that throws, page
     * returns to 1 and the footer shows a failure. The result callbacks test page == 1 to choose
     * between replacing and appending rows.
     */
    int page = 1;

    /**
     * Builds a new adapter on every call, so earlier rows and load-more state are dropped. The
     * query is read from et_search and trimmed on every request. A later load-more therefore uses
     * whatever text is in the box at that moment, not the text of the first page.
     */
    private void searchData() {
        page = 1;
        switch (mType) {
            case "1": {
                // Tab "1" lays its items out in two columns.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                adapter_video = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
                adapter_video.setLoadMoreView(new CustomLoadMoreView());
                adapter_video.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeNewTongchengListBean.InfoData data = (HomeNewTongchengListBean.InfoData)
                                adapter.getData().get(position);

                        Intent intent;
                        // Items whose is_video is "1" open VideoListActivity with type "2". Every
                        // other item opens ImageTextDetailsActivity. Both screens receive the
                        // article_id extra.
                        if ("1".equals(data.getIs_video())) {
                            intent = new Intent(mContext, VideoListActivity.class);
                            intent.putExtra("type", "2");
                        } else {
                            intent = new Intent(mContext, ImageTextDetailsActivity.class);
                        }
                        intent.putExtra("article_id", data.getArticle_id());
                        startActivity(intent);
                    }
                });
                // The load-more listener is bound to recyclerView, so it fires when the list is
                // scrolled to its end.
                adapter_video.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        try {
                            page++;
                            mVm_faxian.getTuijianSearchList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                        } catch (HttpException e) {
                            e.printStackTrace();
                            page--;
                            adapter_video.loadMoreFail();
                        }
                    }
                }, recyclerView);
                recyclerView.setAdapter(adapter_video);

                // First-page request for tab "1". If it throws, only the spinner is stopped, and
                // the freshly built adapter stays empty.
                try {
                    mVm_faxian.getTuijianSearchList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            case "2": {
                // Tab "2" also uses a two-column grid, filled with goods rows.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                adapter_goods = new HomePageGoodsNewListAdapter(R.layout.item_homepage_goods_list);
                adapter_goods.setLoadMoreView(new CustomLoadMoreView());
                adapter_goods.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                        //跳转详情
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        // goods_id is sent as a String via String.valueOf, alongside the fixed
                        // extras shop_type "0" and shopType "1".
                        intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));//商品id
                        intent.putExtra("shop_type", "0");
                        intent.putExtra("shopType", "1");
                        startActivity(intent);
                    }
                });
                adapter_goods.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        try {
                            page++;
                            // Same call as the first-page request below it, with the incremented
                            // page. The fourth argument is always the empty string here.
                            mVm_goods.getHomePageGoodsListData(user_id, String.valueOf(page), et_search.getText().toString().trim(), "");
                        } catch (HttpException e) {
                            e.printStackTrace();
                            page--;
                            adapter_goods.loadMoreFail();
                        }
                    }
                }, recyclerView);
                recyclerView.setAdapter(adapter_goods);

                try {
                    mVm_goods.getHomePageGoodsListData(user_id, String.valueOf(page), et_search.getText().toString().trim(), "");
                } catch (HttpException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            case "3": {
                // Tabs "3" and "4" use a plain single-column list instead of a grid.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);

                adapter_cun = new VillageGuanListAdapter(R.layout.item_user_home_guan_cun_list);
                adapter_cun.setLoadMoreView(new CustomLoadMoreView());
                adapter_cun.setBenData(true);
                adapter_cun.setOnItemButtonClick(new VillageGuanListAdapter.OnItemButtonClick() {
                    @Override
                    public void onButtonGuanClick(VillageGuanListBean.ListBean data, View view) {
                        try {
                            // Sends a follow request for this row's cun_id. A failure is only
                            // printed. A success reported through loadSuccessFollow reruns
                            // searchData, which reloads the list from page 1.
                            mVm_usercun.getUserFollowCun(user_id, data.getCun_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonDesClick(VillageGuanListBean.ListBean data, View view) {
                        // Row detail opens VillageOtherDetailsActivity keyed by cun_id.
                        Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                        intent.putExtra("cun_id", data.getCun_id());
                        startActivity(intent);
                    }
                });
                adapter_cun.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        try {
                            page++;
                            mVm_usercun.getSearchCunList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                        } catch (HttpException e) {
                            e.printStackTrace();
                            page--;
                            adapter_cun.loadMoreFail();
                        }
                    }
                }, recyclerView);
                recyclerView.setAdapter(adapter_cun);

                try {
                    // First-page request for tab "3". Its results are delivered to
                    // loadCunListComplete.
                    mVm_usercun.getSearchCunList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            case "4": {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);

                adapter_user = new UserHomeFansListAdapter(R.layout.item_user_home_fans_list);
                adapter_user.setLoadMoreView(new CustomLoadMoreView());
                adapter_user.setOnItemButtonClick(new UserHomeFansListAdapter.OnItemButtonClick() {
                    @Override
                    public void onButtonGuanClick(UserHomeFansBean.ListData data, View view) {
                        try {
                            // Follows the user shown in this row, using the row's user_id as the
                            // target and this activity's user_id as the follower. As in tab "3",
                            // only a success refreshes the list.
                            mVm_usercun.getUserFollow(user_id, data.getUser_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonDesClick(UserHomeFansBean.ListData data, View view) {
                        Intent intent = new Intent(mContext, UserHomePageActivity.class);
                        // The profile screen reads the target under the key "_user_id", which is
                        // separate from the signed-in user_id field.
                        intent.putExtra("_user_id", data.getUser_id());
                        startActivity(intent);
                    }
                });
                adapter_user.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        try {
                            page++;
                            mVm_usercun.getSearchUserList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                        } catch (HttpException e) {
                            e.printStackTrace();
                            page--;
                            adapter_user.loadMoreFail();
                        }
                    }
                }, recyclerView);
                recyclerView.setAdapter(adapter_user);

                try {
                    // First-page request for tab "4". Its results are delivered to
                    // loadUSerListComplete.
                    mVm_usercun.getSearchUserList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            case "5": {
                // A span count of 1 makes the grid behave as a single vertical column.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
                adapter_huati = new HomeReleaseConversationListAdapter(R.layout.item_home_release_conversation_list);
                adapter_huati.setLoadMoreView(new CustomLoadMoreView());
                adapter_huati.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                adapter_huati.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        try {
                            page++;
                            mVm_huati.getList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                        } catch (HttpException e) {
                            e.printStackTrace();
                            page--;
                            adapter_huati.loadMoreFail();
                        }
                    }
                }, recyclerView);
                recyclerView.setAdapter(adapter_huati);

                try {
                    // First-page request for tab "5". Its results are delivered to loadListData.
                    mVm_huati.getList(user_id, String.valueOf(page), et_search.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadHistoryListData(OptSearchHistoryListBean data, String messgae) {

    }

    @Override
    public void loadSuccessGoodsListComplete(HomePageGoodsNewListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_goods.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_goods.addData(data.getList().get(i));
                }
            }
            adapter_goods.loadMoreComplete();
        } else {
            // Only an empty first page clears the adapter, so stale rows from an earlier search do
            // not remain. An empty later page keeps what is already shown.
            if (page == 1) {
                adapter_goods.setNewData(data != null ? data.getList() : null);
            }
            adapter_goods.loadMoreEnd();
        }
    }

    @Override
    public void loadShipinListData(HomePageGoodsNewListBean data, String messgae) {

    }

    @Override
    public void loadListFaxianData(HomeNewTongchengListBean data, String messgae) {

    }

    @Override
    public void loadZhiboListData(HomePageGoodsNewListBean data, String messgae) {

    }

    @Override
    public void loadTuijianListData(HomeNewTongchengListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_video.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_video.addData(data.getList().get(i));
                }
            }
            adapter_video.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter_video.setNewData(data != null ? data.getList() : null);
            }
            adapter_video.loadMoreEnd();
        }
    }

    @Override
    public void loadHotActicleData(FaxianHotArticleBean data, String messgae) {

    }

    @Override
    public void loadListData(HomeReleaseConversationListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_huati.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_huati.addData(data.getList().get(i));
                }
            }
            adapter_huati.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter_huati.setNewData(data != null ? data.getList() : null);
            }
            adapter_huati.loadMoreEnd();
        }
    }

    @Override
    public void loadAddData(HomeReleaseConversationBean data, String messgae) {

    }


    @Override
    public void loadUSerListComplete(UserHomeFansBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_user.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_user.addData(data.getList().get(i));
                }
            }
            adapter_user.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter_user.setNewData(data != null ? data.getList() : null);
            }
            adapter_user.loadMoreEnd();
        }
    }

    @Override
    public void loadCunListComplete(VillageGuanListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_cun.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_cun.addData(data.getList().get(i));
                }
            }
            adapter_cun.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter_cun.setNewData(data != null ? data.getList() : null);
            }
            adapter_cun.loadMoreEnd();
        }
    }

    @Override
    public void loadSuccessFollow(String messgae) {
        searchData();
    }
}
