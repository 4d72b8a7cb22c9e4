/*
 * Shows the user's browsing history of goods as a paged list with pull-to-refresh, load-more, and
 * an edit mode for deleting entries. Requests go through ZuGoodsListVM, which answers through the
 * ICollectGoodsListView callbacks loadListData and loadDelData. The shared page counter decides
 * whether a list result replaces or extends the list. Both single and multi-entry deletion end in
 * loadDelData, which reloads from page 1. Selection lives in each item's select flag: the
 * select-all box writes it, and the delete icon reads it to build the request.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.CollectGoodsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ICollectGoodsListView;
import com.valnora.laifucun.viewmodel.ZuGoodsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;

public class ZuGoodsListActivity extends  BaseActivity implements  View.OnClickListener ,  SwipeRefreshLayout.OnRefreshListener, ICollectGoodsListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    CollectGoodsListAdapter adapter;
    ZuGoodsListVM mVm;
    /**
     * One-based page number sent with each list request. It is reset to 1 on first load, on
     * refresh and after a delete, and raised by one before each load-more request, so loadListData
     * can tell a first page from an appended one.
     */
    int page = 1;
    CheckBox  cb_all ;
    ImageView iv_cancel ;
    LinearLayout  ll_bottom;
    TextView tv_nodata ;
    /**
     * Edit-mode flag; false means the header shows the edit label and the bottom bar with
     * select-all and delete is hidden.
     */
    boolean isEditShow=false ;


    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ll_bottom = findViewById(R.id.ll_bottom);
        cb_all = findViewById(R.id.cb_all);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this) ;
        tv_nodata = findViewById(R.id.tv_nodata);

        // Sets every loaded item's select flag to the box's new state, so unchecking clears all
        // selections. It then hands the same list back to the adapter to redraw the check marks.
        cb_all.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i=0;i<adapter.getData().size();i++){
                    adapter.getData().get(i).setSelect(isChecked);
                }
                adapter.setNewData(adapter.getData());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ZuGoodsListVM(mContext,this);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new CollectGoodsListAdapter(R.layout.item_collect_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so loadListData sees page > 1 and
                    // appends instead of replacing.
                    page++;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);

        adapter.setOnItemButtonClick(new CollectGoodsListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(CollectGoodsListBean.ListData data, View view) {
                // Only type "1" items can open a detail page. Among those, zhuan "1" shows a
                // dialog saying the item is no longer valid instead of navigating. Comparing from
                // the literal side sends a null type to the toast and a null zhuan to the detail
                // path rather than throwing.
                if ("1".equals(data.getType())){
                    if ("1".equals(data.getZhuan())){
                        MyDialogOne myDialog = new MyDialogOne(mContext, "提示", "当前商品已失效");
                        myDialog.show();
                        myDialog.setBtnText("取消");
                        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
                            @Override
                            public void clickNo() {
                                myDialog.dismiss();
                            }
                        });
                    }else{
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        // goods_id is always sent as a string, and every item opened from here
                        // gets shop_type "0" and shopType "1".
                        intent.putExtra("goods_id",String.valueOf(data.getGoods_id()));
                        intent.putExtra("shop_type","0");
                        intent.putExtra("shopType","1");
                        startActivity(intent);
                    }
                }else {
                    ToastUtils.show(mContext,"该商品不是普通商城产品");
                }
            }

            @Override
            public void onButtonDelClick(CollectGoodsListBean.ListData data, View view) {
                // A single-entry delete asks for confirmation first. Only the confirm button sends
                // this item's id to getGuanData, whose success comes back through loadDelData.
                MyDialogTwo myDialogTwo = new MyDialogTwo(mContext, "", "确认取消该商品的足迹吗？");
                myDialogTwo.show();
                myDialogTwo.setBtnText("取消","确定");
                myDialogTwo.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialogTwo.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialogTwo.dismiss();
                        try {
                            mVm.getGuanData(user_id,data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonCheckClick(CollectGoodsListBean.ListData data, View view) {
                // Writes the item passed by the adapter back into the slot holding the same id, so
                // the list keeps the select state the row changed.
                for (int i=0;i<adapter.getData().size();++i){
                    if (data.getId().equals(adapter.getData().get(i).getId())){
                       adapter.getData().set(i,data);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_goods_list);
        setTitle("浏览足迹");
        // The header's right text starts as the edit label. Its clicks and the delete icon's
        // clicks both reach onClick, which switches on view id.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("编辑");
        mHeadRightText.setOnClickListener(this);
        try {
            // mVm is created in initData, so it must already exist when this first page-1 request
            // runs.
            page = 1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_right:
                // The label, the bottom bar and the adapter's edit flag change together, and
                // notifyDataSetChanged rebinds every row so check boxes appear or vanish. The flag
                // is flipped only after the branch, so the first tap enters edit mode.
                if (isEditShow){
                    mHeadRightText.setText("编辑");
                    ll_bottom.setVisibility(View.GONE);
                    adapter.SetEditShow(false);
                    adapter.notifyDataSetChanged();
                }else{
                    mHeadRightText.setText("保存");
                    ll_bottom.setVisibility(View.VISIBLE);
                    adapter.SetEditShow(true);
                    adapter.notifyDataSetChanged();
                }
                isEditShow=!isEditShow;
                break;
            case R.id.iv_cancel:
                // Joins the ids of all selected items with commas in list order; for example,
                // selected ids 5 and 9 give "5,9". With nothing selected the string stays empty,
                // and a toast asks the user to pick goods instead of sending a request.
                String id = "";
                for (int i=0;i<adapter.getData().size();++i){
                    if (adapter.getData().get(i).isSelect()){
                        if (TextUtils.isEmpty(id)){
                            id = adapter.getData().get(i).getId();
                        }else{
                            id = id + "," + adapter.getData().get(i).getId();
                        }
                    }
                }
                if (TextUtils.isEmpty(id)){
                    ToastUtils.show(mContext,"请选择商品");
                }else{
                    try {
                        mVm.getGuanData(user_id,id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadListData(CollectGoodsListBean data, String message) {
        // A non-empty page 1 replaces the adapter data and shows the list, while a later page is
        // appended one item at a time. An empty result on page 1 clears the adapter and swaps the
        // list for the no-data text. Any empty result calls loadMoreEnd, so load-more stops asking
        // for pages.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList()!=null && data.getList().size()>0){
            if (page==1){
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            }else{
                for (int i=0;i<data.getList().size();++i){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if (page==1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String message) {
        // After a successful delete, broadcasts the MINE update action so screens listening for it
        // can react. The list then restarts at page 1 so removed entries disappear.
        ToastUtils.show(mContext,message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        try {
            // Refresh starts again from page 1; loadListData stops the spinner when the result
            // arrives.
            page = 1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }
}
