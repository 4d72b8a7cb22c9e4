/*
 * Lists posts for moderation in a two-column staggered grid, filtered by a type code and a village
 * id. ImageTextGuanliListVM answers through loadTonchengListData, and the page field decides
 * whether the list is replaced or appended. A type of "1" hides the two tabs. Otherwise the tabs
 * switch the type to "2" or "3" and reload from page 1. A broadcast receiver registered in
 * onCreate on "updata.megaphone" also reloads page 1, and it is removed in onDestroy. Opening a
 * post passes is_guanli and the current type along, so the detail screen knows it came from
 * moderation.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHomeNewTongchengListView;
import com.valnora.laifucun.viewmodel.ImageTextGuanliListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ImageTextGuanliListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IHomeNewTongchengListView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_nodata;

    HomeNewTongchengListAdapter adapter;

    ImageTextGuanliListVM mVm;

    int page = 1;
    /**
     * The "1" default is always overwritten in initData by the Intent extra, which is null if the
     * extra is missing.
     */
    String mType = "1";
    LinearLayout ll_body_top;
    TextView tv_body1;
    TextView tv_body2;
    View view_line1;
    View view_line2;
    String s_id;//村id
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        ll_body_top = findViewById(R.id.ll_body_top);
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        view_line1 = findViewById(R.id.view_line1);
        view_line2 = findViewById(R.id.view_line2);
    }

    @Override
    protected void initData() {
        super.initData();
        // A null type fails the "1" check in onCreate, so the tabs are shown and null is sent as
        // the type.
        mType = getIntent().getStringExtra("type");
        s_id = getIntent().getStringExtra("s_id");
        // When the caller passes no s_id or an empty one, the global MyGlobal.cun_id is used
        // instead.
        if(TextUtils.isEmpty(s_id)){
            s_id = MyGlobal.cun_id;
        }
        mVm = new ImageTextGuanliListVM(mContext,this);

        // Staggered grid, so cells of different heights pack into two columns instead of aligned
        // rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomeNewTongchengListBean.InfoData bean = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                Intent intent;
                if("1".equals(bean.getIs_video())){//1为视频
                    intent = new Intent(mContext, VideoDetailsActivity.class);
                }else{
                    intent = new Intent(mContext, ImageTextDetailsActivity.class);
                }
                intent.putExtra("article_id",bean.getArticle_id());
                // Every opened post is marked as coming from moderation and carries the current
                // type, whichever kind of detail screen it opens.
                intent.putExtra("is_guanli",true);
                intent.putExtra("mType",mType);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incremented inside the try before the request; a thrown HttpException leaves
                    // page advanced without a load.
                    page++;
                    mVm.getList(user_id,String.valueOf(page),mType,s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_guanli_list);
        setTitle("内容审核");
        try {
            mVm.getList(user_id,String.valueOf(page),mType,s_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any "updata.megaphone" broadcast reloads page 1 with the current type and village; the
        // registration is removed in onDestroy under the same action name.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.megaphone", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getList(user_id,String.valueOf(page),mType,s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        // The tabs only show for types other than "1"; their initial highlight is not set in code
        // here.
        if("1".equals(mType)){
            ll_body_top.setVisibility(View.GONE);
        }else{
            ll_body_top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the receiver no longer runs for a destroyed activity.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.megaphone");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_body1:
                // Changing the type before the request, with page reset to 1, makes
                // loadTonchengListData replace the list with the new type's results.
                mType = "2";
                try {
                    page = 1;
                    mVm.getList(user_id,String.valueOf(page),mType,s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                // The chosen tab gets the dark text and its underline, and the other tab is greyed
                // with its line hidden; the second case mirrors this.
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_999));
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);
                break;
            case R.id.tv_body2:
                mType = "3";
                try {
                    page = 1;
                    mVm.getList(user_id,String.valueOf(page),mType,s_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_999));
                view_line2.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id,String.valueOf(page),mType,s_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadTonchengListData(HomeNewTongchengListBean bean, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // An empty first page clears the grid and shows the no-data text; an empty later page
        // keeps what is loaded and ends load-more.
        if(bean.getList()!=null && bean.getList().size()>0){
            if(page == 1){
                adapter.setNewData(bean.getList());
                recyclerView.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            }else{
                for(int i=0;i<bean.getList().size();i++){
                    adapter.addData(bean.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(bean.getList());
                recyclerView.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
            adapter.loadMoreEnd();
        }

    }

}
