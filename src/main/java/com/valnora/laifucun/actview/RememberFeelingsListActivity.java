/*
 * Shows a paged, pull-to-refresh list of favour records for the current user, filtered by a type
 * code and a picked date. Every query goes through mVm.getList with user_id, type, sel_time and
 * page. The view model reports back through loadListComplete or loadDelComplete, which this class
 * implements as IRememberFeelingsListView. The fields page, type, sel_time and isSelect are shared
 * state: a filter change, refresh, deletion or update broadcast resets page to 1 before querying,
 * while load-more increments it. A broadcast receiver registered in onCreate is removed in
 * onDestroy under the same action string.
 */
package com.valnora.laifucun.actview;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RememberFeelingsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IRememberFeelingsListView;
import com.valnora.laifucun.viewmodel.RememberFeelingsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogRememberFeelings;
import com.valnora.laifucun.widget.MyDialogTwo;

import java.util.Calendar;

public class RememberFeelingsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener , IRememberFeelingsListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RememberFeelingsListAdapter adapter;
    RememberFeelingsListVM mVm;
    LinearLayout ll_no_data;
    LinearLayout ll_add;
    LinearLayout ll_riqi;
    TextView tv_sz_type;

    /**
     * Page number, sent as a string with each query. When it is 1, loadListComplete replaces the
     * list; higher values append to it.
     */
    int page = 1;
    String type = "0";//0收支记录，1收入记录，2支出记录
    /**
     * Stays null until a date is picked, so queries made before that pass null as the date.
     */
    String sel_time;//查询时间格式 如2020-7-4
    boolean isSelect = false;//是否选择过时间，为了处理选择时间列表无数据时不隐藏，加载更多的时候不显示无数据视图

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_add = findViewById(R.id.ll_add);
        ll_add.setOnClickListener(this);
        ll_riqi = findViewById(R.id.ll_riqi);
        ll_riqi.setOnClickListener(this);
        tv_sz_type = findViewById(R.id.tv_sz_type);
        tv_sz_type.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model gets this activity as its view, so results come back through
        // loadListComplete and loadDelComplete.
        mVm = new RememberFeelingsListVM(mContext,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RememberFeelingsListAdapter(R.layout.item_remember_feelings_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new RememberFeelingsListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(String id, View view) {
                Intent intent = new Intent(mContext,RememberFeelingsDetailsActivity.class);
                intent.putExtra("_id",id);
                startActivity(intent);
            }

            @Override
            public void onButtonDelClick(final String id, View view) {
                // Deletion needs confirmation first; the cancel button only closes the dialog.
                MyDialogTwo myDialog = new MyDialogTwo(mContext,"","确认删除该记录吗？");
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
                            // Only the request is started here; the list is reloaded later, in
                            // loadDelComplete.
                            mVm.deleteData(user_id,id);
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
                    // page is advanced before the request so that the new value is sent. If the
                    // call throws, page is stepped back and load-more is marked as failed, so the
                    // same page number is used on the next attempt.
                    page++;
                    mVm.getList(user_id,type, sel_time,page+"");
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);//给recyclerView设置加载更多
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        // Uses the same action string as the registration in onCreate; the two strings must match
        // for this removal to reach that receiver.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.REMEMBER_FEELINGS");
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_feelings_list);
        setTitle("记人情");
        try {
            // Initial load with page 1, type "0" and a null date. mVm must already be assigned by
            // initData here, or this call throws a NullPointerException.
            mVm.getList(user_id,type, sel_time,page+"");
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // Any broadcast on this action reloads the first page with the current type and date
        // filters, so changes made in other screens show up here.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.REMEMBER_FEELINGS", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getList(user_id,type, sel_time,page+"");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_add:
                Intent intent = new Intent(mContext,RememberFeelingsReleaseActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_riqi:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(mContext,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Set before the query so that an empty result for the picked date keeps
                        // the list visible instead of swapping in the no-data view.
                        isSelect = true;
                        // Calendar months start at 0, so month+1 is sent. Picking 4 July 2020
                        // gives "2020-7-4", with no zero padding.
                        sel_time = year + "-" + (month+1) + "-" +dayOfMonth;
                        try {
                            page = 1;
                            mVm.getList(user_id,type, sel_time,page+"");
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                },year,month,day).show();
                break;

            case R.id.tv_sz_type:
                final DialogRememberFeelings dialogRememberFeelings = new DialogRememberFeelings(mContext);
                dialogRememberFeelings.show();
                dialogRememberFeelings.setOnClickInterface(new DialogRememberFeelings.onClickInterface() {
                    @Override
                    public void clickDes(String str) {
                        dialogRememberFeelings.dismiss();
                        // The dialog returns the type code, and the switch sets the matching
                        // label. A code outside "0", "1" and "2" leaves the label unchanged but is
                        // still used for the query.
                        type = str;
                        switch (type){
                            case "0":
                                tv_sz_type.setText("收支记录");
                                break;
                            case "1":
                                tv_sz_type.setText("收入记录");
                                break;
                            case "2":
                                tv_sz_type.setText("支出记录");
                                break;
                        }

                        try {
                            page = 1;
                            mVm.getList(user_id,type, sel_time,page+"");
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id,type, sel_time,page+"");
        } catch (HttpException e) {
            e.printStackTrace();
            // Only the failure path stops the spinner here; after a successful call,
            // loadListComplete stops it.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadListComplete(RememberFeelingListBean data, String messgae) {
        // Any non-null list counts as data, even an empty one.
        if(data.getList()!=null){//有数据
            ll_no_data.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // On the first page the adapter data is replaced; on later pages the rows are appended
            // one at a time.
            if(page == 1){
                adapter.setNewData(data.getList());
            }else{
                for (int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page ends load-more so no further pages are requested. Otherwise the
            // current load completes and the next request is allowed.
            if(data.getList().isEmpty()){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);
        }else{//无数据 null
            // A null list on page 1 clears the adapter. The no-data view replaces the list only
            // when the query did not come from a date pick. On later pages the loaded rows stay
            // and load-more just ends, while page keeps its incremented value.
            if(page == 1){
                adapter.setNewData(data.getList());
                if(!isSelect){
                    ll_no_data.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
        // Reset after every result, so only the first result after a date pick gets the special
        // handling.
        isSelect = false;
    }

    @Override
    public void loadDelComplete(String messgae) {
        try {
            page = 1;
            // After a deletion, the first page is reloaded with the current filters. This drops
            // the removed record and restarts paging from 1.
            mVm.getList(user_id,type, sel_time,page+"");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
