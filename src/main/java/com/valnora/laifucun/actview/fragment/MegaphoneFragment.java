/*
 * Shows a grid of categories above a paged list of posts, filtered by one of four tabs, with
 * actions to open, delete, like and publish posts. fetchData reads the area id and requests the
 * categories. loadListTypeData then selects the first category and requests the first page, and
 * loadListData either replaces the list or appends to it. Category clicks, tab clicks, swipe
 * refresh, the update broadcast, delete and like all share the fields cate_id, type, s_id and
 * page, and each of them resets page to 1 before asking again. fetchData needs initData to have
 * run first, because it uses the context and mVm set there.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.MegaphoneDetailsActivity;
import com.valnora.laifucun.actview.MegaphoneReleaseActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.adapter.MegaphoneListAdapter;
import com.valnora.laifucun.adapter.MegaphoneListTypeAdapter;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.IMegaphoneView;
import com.valnora.laifucun.viewmodel.MegaphoneVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

/**
 * 大喇叭
 */
public class MegaphoneFragment extends LazyLoadFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IMegaphoneView {
    /**
     * Issues every request in this fragment and is created in initData, so nothing may call it
     * before initData.
     */
    MegaphoneVM mVm;
    RecyclerView recyclerView;
    /**
     * Adapter for the category grid, while adapter1 below feeds the post list.
     */
    MegaphoneListTypeAdapter adapter;
    RecyclerView recyclerView1;
    MegaphoneListAdapter adapter1;
    ImageView iv_fabu;
    /**
     * The four tabs map in order to type values "1", "2", "3" and "6", and each view_body view
     * underlines its tab.
     */
    TextView tv_body2,tv_body3,tv_body4,tv_body5;
    View view_body2,view_body3,view_body4,view_body5;
    TextView tv_nodata;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last category response, which holds the selection flags; it stays null until
     * loadListTypeData receives a non-empty list.
     */
    MegaphoneTypeBean megaphoneTypeBean;
    String cate_id;
    String s_id;
    String type="1";
    /**
     * One-based page number that is reset to 1 by every refresh path and raised only by load-more;
     * loadListData reads it to choose between replacing and appending.
     */
    int page=1;
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_megaphone;
    }

    @Override
    protected void injectPresenter() {
    }

    @Override
    protected void initView(View mView) {
        iv_fabu=mView.findViewById(R.id.iv_fabu);
        iv_fabu.setOnClickListener(this);
        tv_body2=mView.findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        view_body2=mView.findViewById(R.id.view_body2);
        tv_body3=mView.findViewById(R.id.tv_body3);
        tv_body3.setOnClickListener(this);
        view_body3=mView.findViewById(R.id.view_body3);
        tv_body4=mView.findViewById(R.id.tv_body4);
        tv_body4.setOnClickListener(this);
        view_body4=mView.findViewById(R.id.view_body4);
        tv_body5=mView.findViewById(R.id.tv_body5);
        tv_body5.setOnClickListener(this);
        view_body5=mView.findViewById(R.id.view_body5);

        recyclerView=mView.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView1=mView.findViewById(R.id.recyclerView1);
        tv_nodata=mView.findViewById(R.id.tv_nodata);


        swipeRefreshLayout=mView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // The inherited context field is set here, and the onDestroy and fetchData calls rely on
        // it.
        context=getActivity();
        // Styles the tabs for the default type "1" before any click.
        setTxtView();
        mVm=new MegaphoneVM(context,this);

        recyclerView.setLayoutManager(new GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false));
        adapter = new MegaphoneListTypeAdapter(R.layout.item_megaphone_list_type);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MegaphoneTypeBean.InfoData infoData= (MegaphoneTypeBean.InfoData) adapter.getData().get(position);
                // Single selection: only the entry whose cate_id matches the clicked one is
                // flagged, and cate_id changes only on that match; for example, clicking the third
                // of four entries flags index 2 and clears the other three.
                for(int i=0;i<megaphoneTypeBean.getList().size();i++){
                    if(megaphoneTypeBean.getList().get(i).getCate_id().equals(infoData.getCate_id())){
                        megaphoneTypeBean.getList().get(i).setSelect(true);
                        cate_id=infoData.getCate_id();
                    }else{
                        megaphoneTypeBean.getList().get(i).setSelect(false);
                    }
                }
                adapter.setNewData(megaphoneTypeBean.getList());

                // Resetting to page 1 makes the new category's results replace the old list
                // instead of being appended to it.
                page=1;
                try {
                    // A thrown HttpException is only printed, so the list keeps its previous
                    // content.
                    mVm.getList(user_id,cate_id,type,s_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager1=new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager1);
        adapter1 = new MegaphoneListAdapter(R.layout.item_megaphone_list);
        adapter1.setLoadMoreView(new CustomLoadMoreView());
        adapter1.setOnItemButtonClick(new MegaphoneListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(MegaphoneListBean.InfoData infoData, View view) {
                Intent intent=new Intent(context, MegaphoneDetailsActivity.class);
                intent.putExtra("article_id",infoData.getArticle_id());
                startActivity(intent);
            }
            @Override
            public void onButtonDelClick(MegaphoneListBean.InfoData infoData, View view) {
                // Deletion is requested only from clickYes; clickNo just closes the dialog.
                MyDialogTwo myDialog = new MyDialogTwo(context,"提示","确定要删除该大喇叭？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }
                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // On success, loadDelData reloads from page 1.
                            mVm.getDel(user_id,infoData.getArticle_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onButtonZanClick(MegaphoneListBean.InfoData infoData, View view) {
                try {
                    // loadZanData reloads from page 1 afterwards, which replaces any later pages
                    // already appended.
                    mVm.getZan(user_id,infoData.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onButtonHeaderClick(MegaphoneListBean.InfoData infoData, View view) {
                Intent intent=new Intent(context, UserHomePageActivity.class);
                intent.putExtra("_user_id",infoData.getUser_id());
                startActivity(intent);
            }
        });
        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page before the request, so a reply for page 2 lands in the append branch
                // of loadListData.
                page++;
                refreshList();
            }
        }, recyclerView1);
        recyclerView1.setAdapter(adapter1);

        //收到更新广播，刷新列表
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.megaphone", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
                refreshList();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Unregisters the broadcast action before the base teardown runs.
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.megaphone");
        super.onDestroy();
    }
    /**
     * Requests using the current cate_id, type, s_id and page; every caller sets page beforehand.
     */
    private void refreshList(){
        try {
            mVm.getList(user_id,cate_id,type,s_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchData() {
        // Reads the stored "cun_id" with an empty default; if that is empty, the value from
        // MyGlobal is used.
        s_id= (String) SharedPrefUtility.getParam(context,"cun_id","");
        if(TextUtils.isEmpty(s_id)){
            s_id= MyGlobal.cun_id;
        }
        try {
            // Only categories are requested here, and the first list request follows in
            // loadListTypeData.
            mVm.getListType(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its type, restyles the tabs and reloads page 1 while keeping the current
        // category.
        switch (v.getId()){
            case R.id.tv_body2:
                type="1";
                setTxtView();
                page=1;
                refreshList();
                break;
            case R.id.tv_body3:
                type="2";
                setTxtView();
                page=1;
                refreshList();
                break;
            case R.id.tv_body4:
                type="3";
                setTxtView();
                page=1;
                refreshList();
                break;
            case R.id.tv_body5:
                type="6";
                setTxtView();
                page=1;
                refreshList();
                break;

            case R.id.iv_fabu://发布
                Intent intent=new Intent(context, MegaphoneReleaseActivity.class);
                    // The publish screen receives the same area id that the list uses.
                    intent.putExtra("s_id",s_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Resets all four tabs to 15 non-bold with their indicators hidden, then enlarges the tab for
     * type to 18, makes it bold and shows its indicator; a type outside the four values leaves no
     * tab highlighted.
     */
    private void setTxtView(){
        TextPaint tp1 = tv_body2.getPaint();
        tp1.setFakeBoldText(false);
        tv_body2.setTextSize(15);
        TextPaint tp2 = tv_body3.getPaint();
        tp2.setFakeBoldText(false);
        tv_body3.setTextSize(15);
        TextPaint tp3 = tv_body4.getPaint();
        tp3.setFakeBoldText(false);
        tv_body4.setTextSize(15);
        TextPaint tp4 = tv_body5.getPaint();
        tp4.setFakeBoldText(false);
        tv_body5.setTextSize(15);

        view_body2.setVisibility(View.GONE);
        view_body3.setVisibility(View.GONE);
        view_body4.setVisibility(View.GONE);
        view_body5.setVisibility(View.GONE);
        switch (type){
            case "1":
                tp1.setFakeBoldText(true);
                view_body2.setVisibility(View.VISIBLE);
                tv_body2.setTextSize(18);
                break;
            case "2":
                tp2.setFakeBoldText(true);
                view_body3.setVisibility(View.VISIBLE);
                tv_body3.setTextSize(18);
                break;
            case "3":
                tp3.setFakeBoldText(true);
                view_body4.setVisibility(View.VISIBLE);
                tv_body4.setTextSize(18);
                break;
            case "6":
                tp4.setFakeBoldText(true);
                view_body5.setVisibility(View.VISIBLE);
                tv_body5.setTextSize(18);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        refreshList();
    }

    /**
     * These callbacks are empty, so loading and failure messages are not shown, and loadListData
     * is the only place that stops the swipe spinner.
     */
    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean data, String message) {
        // For a null or empty category list, nothing is selected and no list request is made.
        if(data.getList()!=null&&data.getList().size()>0){
            megaphoneTypeBean=data;
            // Preselects the first category, and the request then uses the current page, which is
            // 1 on first load.
            megaphoneTypeBean.getList().get(0).setSelect(true);
            cate_id=megaphoneTypeBean.getList().get(0).getCate_id();
            adapter.setNewData(megaphoneTypeBean.getList());
            try {
                mVm.getList(user_id,cate_id,type,s_id,String.valueOf(page));
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadListData(MegaphoneListBean data, String message) {
        // Stops the swipe spinner whether or not items arrived.
        swipeRefreshLayout.setRefreshing(false);
        if(data.getList()!=null&&data.getList().size()>0){
            // Page 1 replaces the adapter data and hides the empty text; later pages are appended
            // item by item.
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.VISIBLE);
                adapter1.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter1.addData(data.getList().get(i));
                }
            }
            // Signals that this load-more round finished so another one can be triggered.
            adapter1.loadMoreComplete();
        }else{
            // For an empty page 1, the list is cleared and tv_nodata is shown; for example, an
            // empty page 3 leaves the earlier items and page at 3.
            if (page == 1) {
                adapter1.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
            }
            // Ends load-more so no further pages are requested until a reset.
            adapter1.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String message) {
        // After a deletion, the list is reloaded from page 1 with the same filters.
        page=1;
        refreshList();
    }

    @Override
    public void loadZanData(String message) {
        page=1;
        refreshList();
    }
}
