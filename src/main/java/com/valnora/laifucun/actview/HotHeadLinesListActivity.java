/*
 * Shows news articles grouped by category tabs. onCreate asks for the category list. Its callback
 * inflates one tab per category into ll_top_body, highlights the first tab and loads page 1 of
 * that category. Tab clicks, pull-to-refresh, load-more and a registered broadcast all call the
 * same news request using the shared page and cate_id. The list callback replaces the data on page
 * 1 and appends on later pages. Tapping an article opens NewsDetailsActivity, and the other
 * IHomePageView callbacks do nothing.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePageNewsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHomePageView;
import com.valnora.laifucun.viewmodel.HomePageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点头条列表
 */
public class HotHeadLinesListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IHomePageView {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    HomePageNewsListAdapter adapter;
    HomePageVM mVm;

    /**
     * Shared by refresh, load-more, tab clicks and the broadcast. loadHomePageNewsListComplete
     * reads it to choose between replacing and appending.
     */
    int page = 1;
    private LinearLayout ll_top_body;
    /**
     * Tab views in the order they were added. An index here matches both the tab's tag and its
     * position in the category list.
     */
    private List<View> list_topbody_view = new ArrayList<>();
    private int topBodyPos = 0;
    /**
     * Empty until categories arrive, so a refresh before then sends no category.
     */
    private String cate_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_headlines_list);
        setTitle("热点头条");
        try {
            // Only categories are requested here. The first news page follows from
            // loadHomePageNewsTypeComplete.
            mVm.getHomePageNewsTypeData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // On this broadcast the selected category is reloaded from page 1, and the selected tab
        // stays as it is.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.CONVENIENT_TEL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page=1;
                    mVm.getHomePageNewsListData(user_id, String.valueOf(page), cate_id, "", "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Paired with the addAction call in onCreate, so both action strings must stay identical.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.CONVENIENT_TEL");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new HomePageVM(mContext, this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomePageNewsListAdapter(R.layout.item_homepage_news_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the article id as a string together with its cate value.
                HomePageNewsListBean.ListBean data = (HomePageNewsListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("article_id", String.valueOf(data.getArticle_id()));
                intent.putExtra("cate", data.getCate());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Advanced before the request so the callback appends this page.
                    page++;
                    mVm.getHomePageNewsListData(user_id, String.valueOf(page),cate_id,"","");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Container that receives one inflated tab view per category.
        ll_top_body=findViewById(R.id.ll_top_body);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }

    }


    @Override
    public void onRefresh() {
        try {
            page=1;
            // Reloads page 1 of whichever category is currently in cate_id.
            mVm.getHomePageNewsListData(user_id, String.valueOf(page),cate_id,"","");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void loadHomePageComplete(HomePageBean homePageBean) {

    }

    @Override
    public void loadHomePageNewsTypeComplete(HomePageNewsTypeBean data) {
         // Each tab is tagged with its index. The click handler turns that index back into a
         // category through the captured data.
         for (int i = 0; i < data.getList().size(); i++) {
             View viewBase = View.inflate(mContext, R.layout.item_homepage_news_type, null);
             TextView tv_name = (TextView) viewBase.findViewById(R.id.tv_name);
             tv_name.setText(data.getList().get(i).getCate_name());
             ll_top_body.addView(viewBase);
             list_topbody_view.add(viewBase);
             viewBase.setTag(i);
             viewBase.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // For example, tapping the third tab reads tag 2, highlights that tab and
                     // requests page 1 of the category at index 2.
                     int pos = (int) v.getTag();
                     topBodyPos = pos;
                     setTopBodySelect();
                     cate_id= data.getList().get(pos).getCate_id();
                     try {
                         page = 1;
                         mVm.getHomePageNewsListData(user_id, String.valueOf(page), cate_id,"","");
                     } catch (HttpException e) {
                         e.printStackTrace();
                     }
                 }
             });
         }
         // When there is at least one category, the first tab is selected and its news is loaded
         // automatically. With none, no news request is made.
         if (data.getList().size()>0){
             topBodyPos=0;
             cate_id= data.getList().get(0).getCate_id();
             setTopBodySelect();
             try {
                 page = 1;
                 mVm.getHomePageNewsListData(user_id, String.valueOf(page), cate_id,"","");
             } catch (HttpException e) {
                 e.printStackTrace();
             }
         }
    }
    /**
     * The tab at topBodyPos gets color_app and a visible underline, and every other tab gets
     * color_gray_333. Their underlines are INVISIBLE, which keeps the layout space so the tabs do
     * not shift. With three tabs and topBodyPos 1, only the middle tab is highlighted.
     */
    private void setTopBodySelect() {
        for (int i = 0; i < list_topbody_view.size(); i++) {
            TextView tv_name = (TextView) list_topbody_view.get(i).findViewById(R.id.tv_name);
            View view_line = list_topbody_view.get(i).findViewById(R.id.view_line);
            if (topBodyPos == i) {
                tv_name.setTextColor(getResources().getColor(R.color.color_app));
                view_line.setVisibility(View.VISIBLE);
            } else {
                tv_name.setTextColor(getResources().getColor(R.color.color_gray_333));
                view_line.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void loadHomePageNewsListComplete(HomePageNewsListBean data, String messge) {
        // Stops the refresh spinner whichever request produced this result.
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list ends load-more here, for example page 3 returning [] appends
        // nothing.
        if (data.getList() != null) {
            // Page 1, as after a tab switch or refresh, replaces the whole list. Later pages are
            // appended item by item.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }
    /**
     * The remaining IHomePageView callbacks have no work on this screen and are left empty.
     */
    @Override
    public void loadSuccessGoodsListComplete(List<HomePageGoodsListBean> data, String messgae) {

    }

    @Override
    public void loadSuccessGoodsListNewComplete(HomePageGoodsNewListBean data, String messgae) {

    }

    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {

    }

    @Override
    public void loadHomePageUpdataApkComplete(UpdataApkBean data, String messgae) {

    }

    @Override
    public void loadHomePageAdvComplete(HomePageAdvBean data, String messgae) {

    }

    @Override
    public void loadHomePageRedPacketComplete(String messgae) {

    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {

    }
   @Override
    public void loadNewUserComplete(String messgae) {

    }

    @Override
    public void loadDongListComplete(DongListBean data, String messgae) {

    }

    @Override
    public void loadTankuangComplete(TankuangBean data, String messgae) {

    }
}
