/*
 * Shows the shop of the user named by the fx_user_id extra: a header with nickname, avatar,
 * background image and background colour above a paged two-column grid of that shop's items. Every
 * load goes through PreferredStoreMyShopVM.getInfo with the current user_id, fx_user_id and a
 * string page number, and loadListData applies the result. Pull-to-refresh, a completed delete and
 * a broadcast on the shop-update action each reset the page to 1 and reload. The edit and
 * change-background controls are hidden when user_id differs from fx_user_id. The broadcast
 * receiver is registered in onCreate and removed in onDestroy.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.PreferredStoreListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IPreferredStroeMyShopView;
import com.valnora.laifucun.viewmodel.PreferredStoreMyShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreferredStoreMyShopActivity extends BaseActivity implements View.OnClickListener, IPreferredStroeMyShopView, SwipeRefreshLayout.OnRefreshListener{
    CircleImageView civ_header;
    TextView tv_name;
    TextView tv_share;
    TextView tv_left;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    PreferredStoreMyShopVM mVm;
    ImageView iv_change_bg;
    PreferredStoreListAdapter adapter;
    ImageView iv_bg;
    LinearLayout ll_p_bg;
    ImageView iv_edit_mp;
    String content,title,url;

    int page = 1;


    /**
     * Read from the launching Intent in initData; it names whose shop is shown and is passed to
     * every getInfo call and to the item detail screen.
     */
    String fx_user_id;
    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate under the same action string, so updates
        // sent by the settings screens no longer reach this activity once it is destroyed.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.Preferred_store_my_shop");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_myshop);
        setTitle("我的店铺");
        // The shared title bar is hidden because this layout supplies its own back control,
        // tv_left.
        setHeadVisibility(View.GONE);
        try {
            // mVm and fx_user_id are both assigned only in initData, so this first request relies
            // on initData having run before this point.
            mVm.getInfo(user_id,fx_user_id,page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // PreferredStoreMyShopSetActivity and PreferredStoreMyShopSetBgListActivity send this
        // action after a save; the receiver reloads from page 1 so that the header and the grid
        // show the change.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.Preferred_store_my_shop", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getInfo(user_id,fx_user_id,page + "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        // The edit and change-background controls stay visible only when user_id equals
        // fx_user_id; otherwise both are hidden.
        if(!user_id.equals(fx_user_id)){
            iv_change_bg.setVisibility(View.GONE);
            iv_edit_mp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ll_p_bg = (LinearLayout)findViewById(R.id.ll_p_bg);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        civ_header = (CircleImageView)findViewById(R.id.civ_header);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_left = (TextView)findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        iv_change_bg = (ImageView)findViewById(R.id.iv_change_bg);
        iv_change_bg.setOnClickListener(this);
        tv_share = (TextView)findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        iv_bg = (ImageView)findViewById(R.id.iv_bg);
        iv_edit_mp = (ImageView)findViewById(R.id.iv_edit_mp);
        iv_edit_mp.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        fx_user_id = getIntent().getStringExtra("fx_user_id");
        mVm = new PreferredStoreMyShopVM(mContext,this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new PreferredStoreListAdapter(R.layout.item_preferred_store_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new PreferredStoreListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickDes(PreferredStoreBean.ListData item, View view) {
                Intent intent = new Intent(mContext,PreferredGoodsDetailsActivity.class);
                intent.putExtra("goods_id",item.getGoods_id());
                // The shop's fx_user_id is forwarded rather than the viewer's user_id, so the
                // detail screen is opened in the context of the shop being viewed.
                intent.putExtra("fx_user_id",fx_user_id);
                startActivity(intent);
            }

            @Override
            public void onButtonClickShare(PreferredStoreBean.ListData item, View view) {
            }

            @Override
            public void onButtonClickDel(PreferredStoreBean.ListData item, View view) {
                // Removal asks for confirmation first; only clickYes calls getDel, and the
                // loadDelData callback then reloads the grid from page 1.
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "确定要移除这个产品吗?");
                myDialog.show();
                myDialog.setBtnText("取消","确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }
                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // The goods id of the tapped item, together with user_id, identifies
                            // what getDel removes.
                            mVm.getDel(user_id,item.getGoods_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so that loadListData appends the
                    // response instead of replacing the grid.
                    page ++;
                    mVm.getInfo(user_id,fx_user_id,page + "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_edit_mp:
                JSONObject obj = new JSONObject();
                obj.put("user_id",user_id);
                Intent intent = new Intent();
                intent.setClass(PreferredStoreMyShopActivity.this, MyWebActivity.class);
                // Opens an in-app web page, passing user_id in the query string after
                // MyUtils.getRequestData transforms it, and marking the call with app=app.
                intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesB/sharePage/sharebg?user_id=" + MyUtils.getRequestData(user_id).toString()+"&app=app");
                startActivity(intent);

                break;
            case R.id.iv_change_bg:
                // Opens the settings screen; its saves come back here through the update broadcast
                // registered in onCreate.
                Intent in = new Intent(mContext, PreferredStoreMyShopSetActivity.class);
                startActivity(in);
                break;
            default:break;
        }
    }
    Bitmap bp = null;

    @Override
    public void loadDelData(String messgae) {
        try {
            // After a delete the page is reset to 1, so the response replaces the grid rather than
            // being appended to it.
            page = 1;
            mVm.getInfo(user_id,fx_user_id,page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(PreferredStoreMyShopBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // The header is rewritten on every response, including responses for later pages.
        tv_name.setText(data.getInfo().getNickname()+"的店铺");
        Glide.with(mContext).load(data.getInfo().getFace()).into(civ_header);
        Glide.with(mContext).load(data.getInfo().getImg()).into(iv_bg);
        // An empty or null back_color falls back to the color_line resource; otherwise a string
        // such as #2763a2 is parsed into the background colour.
        if(TextUtils.isEmpty(data.getInfo().getBack_color())){
            ll_p_bg.setBackgroundColor(getResources().getColor(R.color.color_line));
        }else{
            ll_p_bg.setBackgroundColor(Color.parseColor(data.getInfo().getBack_color()));
        }
        // A non-empty page replaces the grid on page 1 or is appended item by item on later pages;
        // an empty or null list ends paging, and on page 1 it also replaces the old items.
        if(data.getList() != null && data.getList().size() > 0){
            if(page == 1 ){
                adapter.setNewData(data.getList());
            }else{
                for(int i= 0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1 ){
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Reset to page 1 so the response replaces the grid; loadListData stops the refresh
            // spinner when the data arrives.
            page = 1;
            mVm.getInfo(user_id,fx_user_id,page+"");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
