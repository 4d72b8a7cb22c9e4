/*
 * Shows the user's followed shops as a pull-to-refresh list and lets them unfollow shops one at a
 * time or in bulk. FollowShopListVM fetches pages and performs unfollows, and it reports back
 * through loadListData and loadDelData from IFollowShopListView. Views are bound in initView, and
 * the adapter and view model are built in initData. onCreate then requests page 1, so both must
 * already have run. The title-bar edit toggle shows the per-row checkboxes and the bottom bar, and
 * loadDelData reloads page 1 from scratch.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.FollowShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IFollowShopListView;
import com.valnora.laifucun.viewmodel.FollowShopListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class FollowShopListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IFollowShopListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    LinearLayout ll_bottom;
    CheckBox cb_all;
    TextView btn_cancel;
    /**
     * Page number sent to getList. Every request shown here resets it to 1 first, and loadListData
     * reads it to choose between replacing and appending rows.
     */
    int page = 1;
    FollowShopListAdapter adapter;
    FollowShopListVM mVm;
    //是否编辑可见
    boolean isEditShow = false;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ll_bottom = findViewById(R.id.ll_bottom);
        cb_all = findViewById(R.id.cb_all);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
        // Copies the new select-all state onto every loaded row, then hands the same list back to
        // the adapter so the rows redraw with the new checkbox states.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(isChecked);
                }
                adapter.setNewData(adapter.getData());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new FollowShopListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowShopListAdapter(R.layout.item_follow_shop_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new FollowShopListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(FollowShopListBean.ListData data, View view) {
                // Opens the shop screen for the tapped row, passing its id as the "shop_id" extra.
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("shop_id", data.getShop_id());
                startActivity(intent);
            }

            @Override
            public void onButtonDelClick(FollowShopListBean.ListData data, View view) {
                // Asks for confirmation before unfollowing a single shop. Only the confirm button
                // sends the request.
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "确认取消该商家吗？");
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
                            // Sends one shop_id through the same call the bulk path uses with a
                            // comma-joined list. The outcome arrives in loadDelData.
                            mVm.getGuanData(user_id, data.getShop_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonCheckClick(FollowShopListBean.ListData data, View view) {
                // Replaces every entry whose shop_id matches the clicked row with that row object,
                // so its current selection flag is what the bulk cancel later reads. No redraw is
                // requested here.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (data.getShop_id().equals(adapter.getData().get(i).getShop_id())) {
                        adapter.getData().set(i, data);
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
        setContentView(R.layout.activity_follow_shop_list);
        setTitle("关注商家");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("编辑");
        mHeadRightText.setOnClickListener(this);
        try {
            page = 1;
            // mVm is assigned only in initData, so initData must have run before this line or the
            // call throws NullPointerException.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right://编辑
                // Leaving edit mode restores the "编辑" label and hides the bottom bar and row
                // checkboxes. Entering it shows them and relabels the button "保存". The flag flips
                // only after the branch, so the branch tests the old state.
                if (isEditShow) {
                    mHeadRightText.setText("编辑");
                    ll_bottom.setVisibility(View.GONE);
                    adapter.SetEditShow(false);
                    adapter.notifyDataSetChanged();
                } else {
                    mHeadRightText.setText("保存");
                    ll_bottom.setVisibility(View.VISIBLE);
                    adapter.SetEditShow(true);
                    adapter.notifyDataSetChanged();
                }
                isEditShow = !isEditShow;
                break;
            case R.id.btn_cancel://确认取消选择
                // Joins the shop_id of each selected row with commas and no trailing separator.
                // For example, selected ids 3, 8 and 11 become "3,8,11".
                String ids = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isSelect()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = adapter.getData().get(i).getShop_id();
                        } else {
                            ids = ids + "," + adapter.getData().get(i).getShop_id();
                        }
                    }
                }
                // With no row selected, the user gets a toast and no request is made.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show(mContext, "请选择店铺");
                } else {
                    try {
                        mVm.getGuanData(user_id, ids);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadListData(FollowShopListBean data, String msg) {
        // Stops the refresh spinner whatever the result, so a pull-to-refresh never stays spinning
        // after a response.
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list on page 1 clears the adapter and swaps the list for the no-data
        // text. On any page it also tells the adapter there is nothing more to load.
        if (data.getList() == null || data.getList().size() <= 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        } else {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                // Later pages append each row to the existing data instead of replacing it.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadDelData(String message) {
        ToastUtils.show(mContext, message);
        // Broadcasts an update action so other listeners can refresh, then reloads page 1 so the
        // removed shops disappear.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // A pull-to-refresh always restarts from page 1, and loadListData then replaces the
            // whole list.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
