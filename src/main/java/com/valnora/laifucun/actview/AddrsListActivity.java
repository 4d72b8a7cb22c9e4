/*
 * Lists the user's delivery addresses and lets them add, edit, delete or set a default address,
 * or, when opened with the "select" extra, pick one to return to the caller. Each list request
 * goes through AddrsListVM.getList, and its answer arrives in loadListData, which replaces the
 * whole list because no paging is used. Set-default and delete call the view model and reload the
 * list when it answers. Adds and edits happen in AddAddrsActivity, which sends the broadcast this
 * screen registers in onCreate and removes in onDestroy, so coming back here shows the new data.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.AddrsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IAddrsListView;
import com.valnora.laifucun.viewmodel.AddrsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

import java.util.List;

public class AddrsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IAddrsListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    AddrsListVM mVm;
    AddrsListAdapter adapter;
    Button btn_add;
    /**
     * True when the caller asked to pick an address; otherwise tapping an item body does nothing.
     */
    boolean select;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        btn_add=findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        select=getIntent().getBooleanExtra("select",false);
        mVm = new AddrsListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddrsListAdapter(R.layout.item_addrs_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemButtonClick(new AddrsListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(AddrsListBean data, View view) {
                // Returns the chosen address with result code 500; "adds" is the region string
                // followed directly by the street part.
                if(select){
                    Intent intent = new Intent();
                    intent.putExtra("adds", data.getArea_str() + data.getInfo());
                    intent.putExtra("phone", data.getTel());
                    intent.putExtra("name", data.getXm());
                    intent.putExtra("id", data.getId());
                    setResult(500, intent);
                    finish();
                }

            }

            @Override
            public void onButtonMoRenClick(AddrsListBean data, View view) {
                try {
                    // The answer comes back through loadDefalutData, which reloads the list to
                    // show the new default.
                    mVm.getDefault(user_id,data.getId());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonEditClick(AddrsListBean data, View view) {
                Intent intent=new Intent(mContext,AddAddrsActivity.class);
                // AddAddrsActivity reads this through getSerializableExtra("data") and switches to
                // edit mode.
                intent.putExtra("data",data);
                startActivity(intent);
            }

            @Override
            public void onButtonDelClick(AddrsListBean data, View view) {
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定要删除该条记录吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                // Deletion starts only on confirm; loadDelData then shows the returned message and
                // reloads.
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            mVm.getDel(user_id,data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate, so a later broadcast no longer triggers a
        // reload from this screen.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.addrs_list");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrs_list);
        setTitle("收货地址");
        try {
            mVm.getList(user_id);
        } catch (HttpException ex) {
            ex.printStackTrace();
        }
        // AddAddrsActivity.loadComplete sends this action after a save, so the list reloads before
        // the user returns.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.addrs_list", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getList(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(mContext,AddAddrsActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the full list; unlike a paged screen, there is no page counter to reset.
        try {
            mVm.getList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(List<AddrsListBean> data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(data);
        if (data != null && data.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDefalutData(String message) {
        try {
            mVm.getList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDelData(String message) {
        ToastUtils.show(mContext,message);
        try {
            mVm.getList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
