/*
 * Shows the user's 福豆 balance and a list of items from one request, and links to sign-in, the
 * detail list, a web page and a rules dialog. onCreate issues the first request and registers a
 * receiver for the MY_INTEGRAL action, so any broadcast of it reloads the data; onDestroy removes
 * that action again. loadListComplete stores the response in myIntegralListBean, which the rules
 * and sign-in clicks read, so those two do nothing until the first response arrives.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MyIntegralListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyIntegralListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyIntegralListView;
import com.valnora.laifucun.viewmodel.MyIntegralListVM;
import com.valnora.laifucun.widget.DialogWebDetails;

/**
 * 我的福豆
 */
public class MyIntegralListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,IMyIntegralListView {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    MyIntegralListAdapter adapter;

    /**
     * Last response, null until loadListComplete first runs; the click handler checks it before
     * reading its info block.
     */
    MyIntegralListBean myIntegralListBean;

    MyIntegralListVM mVm;

    TextView tv_integral,tv_sign,tv_mingxi,tv_dixian;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        tv_integral = findViewById(R.id.tv_integral);
        tv_sign = findViewById(R.id.tv_sign);
        tv_mingxi = findViewById(R.id.tv_mingxi);
        tv_dixian = findViewById(R.id.tv_dixian);
        tv_sign.setOnClickListener(this);
        tv_mingxi.setOnClickListener(this);
        tv_dixian.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyIntegralListVM(mContext,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyIntegralListAdapter(R.layout.item_my_integral_list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the adapter's own data at the given position, so it
                // matches what is on screen.
                MyIntegralListBean.ListData sd = (MyIntegralListBean.ListData)adapter.getData().get(position);
                // Only a row whose id is "1" and whose is_end is "0" opens the sign-in screen;
                // every other row ignores the tap. Its is_end value is passed on as is_sign, so
                // the sign-in screen receives "0" and will allow a request.
                if("0".equals(sd.getIs_end()) && "1".equals(sd.getId())){
                    Intent intent = new Intent();
                    intent.setClass(mContext,MyIntegralSignActivity.class);
                    intent.putExtra("is_sign",sd.getIs_end());
                    intent.putExtra("integral",sd.getIntegral());
                    startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        // Removes the action registered in onCreate before the activity goes away, so later
        // broadcasts no longer call into this screen.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.MY_INTEGRAL");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_list);
        setTitle("我的福豆");
        // The header's right-hand text opens the rules dialog through onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("积分规则");
        mHeadRightText.setOnClickListener(this);

        try {
            // Relies on initData having already assigned mVm.
            mVm.getListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // MyIntegralSignActivity sends this action after a successful sign-in, so coming back here
        // shows the updated balance and list without a manual refresh.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.MY_INTEGRAL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getListData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.text_right:
                // The rules text comes from the stored response, so the tap is ignored until it
                // has loaded.
                if (myIntegralListBean == null) {
                    break;
                }
                final DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("积分规则",myIntegralListBean.getInfo().getInt_roles());
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.tv_sign:
                if (myIntegralListBean == null) {
                    break;
                }
                intent = new Intent();
                intent.setClass(mContext,MyIntegralSignActivity.class);
                // The sign-in screen gets the sign state and the per-sign amount from the info
                // block, not from any list row.
                intent.putExtra("is_sign",myIntegralListBean.getInfo().getUser_is_sign());
                intent.putExtra("integral",myIntegralListBean.getInfo().getUser_sign_int());
                startActivity(intent);
                break;

            case R.id.tv_mingxi:
                intent = new Intent();
                // The detail list needs no extras; it requests its own data.
                intent.setClass(mContext,MyIntegralDetailsListActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_dixian:
                intent = new Intent();
                intent.setClass(mContext,MyWebActivity.class);
                intent.putExtra("title","在线商城");
                intent.putExtra("content","http://shop.example/shop/");
                startActivity(intent);
                break;


        }
    }

    @Override
    public void onRefresh() {
        try {
            mVm.getListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListComplete(MyIntegralListBean data, String messgae) {
        // Each response, whether from the first load, a refresh or a broadcast, replaces the
        // stored bean and the whole list; this screen has no paging.
        swipeRefreshLayout.setRefreshing(false);
        myIntegralListBean = data;
        tv_integral.setText(myIntegralListBean.getInfo().getUser_int());
        adapter.setNewData(data.getList());
    }

}
