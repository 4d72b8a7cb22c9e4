/*
 * Lets the user pick a province and city and lists that city's operation-centre areas, then opens
 * the apply screen for a chosen area. onCreate parses the region JSON in ffz_city.json and marks
 * it loaded through the Handler. It then starts from the province and city held in MyGlobal and
 * requests the list. Picking another city in the dialog requests the list again, and loadListData
 * replaces the rows each time. Only rows whose status is "3" lead on. They pass their area id, the
 * region ids and the joined address label to the apply screen, and this screen then closes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.OperationCenterQueryListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IOperationCenterQueryListView;
import com.valnora.laifucun.viewmodel.OperationCenterQueryListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogAddressQuery;

/**
 * 运营中心查询申请
 */
public class OperationCenterQueryActivity extends BaseActivity implements View.OnClickListener, IOperationCenterQueryListView {
    TextView tv_addrs;
    RecyclerView recyclerView;
    OperationCenterQueryListAdapter adapter;
    OperationCenterQueryListVM mVm;
    DialogAddressQuery dialogAddressAddNew;
    String xieyi, prive_id, city_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_center_query);
        setTitle("运营中心申请");

        // The region data is parsed before the success message is queued. This ensures the dialog
        // has data by the time isLoaded turns true.
        String JsonData = new JSONUtil().getJson(OperationCenterQueryActivity.this, "ffz_city.json");
        addressBean = parseData(JsonData);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        // The label joins the province and city names with no separator, and the ids come from the
        // same global region.
        tv_addrs.setText(MyGlobal.provice_name + MyGlobal.city_name);
        prive_id = MyGlobal.provice_id;
        city_id = MyGlobal.city_id;

        try {
            // mVm is created in initData, so initData must already have run when this line
            // executes.
            mVm.getList(user_id, city_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_addrs = findViewById(R.id.tv_addrs);
        tv_addrs.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        xieyi = getIntent().getStringExtra("xieyi");
        mVm = new OperationCenterQueryListVM(mContext, this);
        // A grid with one column, so rows stack like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new OperationCenterQueryListAdapter(R.layout.item_operation_center_query_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperationCenterQueryListBean.ListData data = (OperationCenterQueryListBean.ListData) adapter.getData().get(position);
                // Taps on rows with any status other than "3" are ignored. The apply screen gets
                // the current label with the area name appended. finish removes this screen, so
                // going back from the apply screen skips it.
                if ("3".equals(data.getShen_status())) {
                    Intent intent = new Intent(mContext, OperationCenterApplyActivity.class);
                    intent.putExtra("xieyi", xieyi);
                    intent.putExtra("prive_id", prive_id);
                    intent.putExtra("city_id", city_id);
                    intent.putExtra("area_id", data.getArea_id());
                    intent.putExtra("addrs", tv_addrs.getText().toString().trim() + data.getArea_name());
                    startActivity(intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_addrs) {
            // The address dialog opens only after a MSG_LOAD_SUCCESS message has set isLoaded.
            if (isLoaded) {
                selectAddress();
            } else {
                ToastUtils.show(mContext, "读取数据中，请稍等!");
            }
        }
    }

    private AddressBean addressBean;
    private boolean isLoaded = false;
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    /**
     * Handles messages on the thread that creates the activity. MSG_LOAD_SUCCESS sets isLoaded,
     * MSG_LOAD_DATA starts a thread at most once, and MSG_LOAD_FAILED has no case.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that none is handled after the activity is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Confirming updates the label and ids and reloads the list for the new city. Cancelling
     * leaves everything as it was.
     */
    private void selectAddress() {
        //条件选择器
        dialogAddressAddNew = new DialogAddressQuery(mContext);
        dialogAddressAddNew.show();
        dialogAddressAddNew.setData(addressBean);
        dialogAddressAddNew.setOnItemButtonClick(new DialogAddressQuery.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String prive_name, String city_name, String prive_id, String city_id, String lng, String lat) {
                dialogAddressAddNew.dismiss();
                tv_addrs.setText(prive_name + city_name);
                OperationCenterQueryActivity.this.prive_id = prive_id;
                OperationCenterQueryActivity.this.city_id = city_id;
                try {
                    mVm.getList(user_id, OperationCenterQueryActivity.this.city_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogAddressAddNew.dismiss();
            }
        });
    }

    /**
     * Parses region JSON with Gson. Malformed JSON posts MSG_LOAD_FAILED and returns null.
     */
    public AddressBean parseData(String result) {
        Gson gson = new Gson();
        AddressBean entity = null;
        try {
            entity = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public void loadListData(OperationCenterQueryListBean data, String text) {
        adapter.setNewData(data.getList());
    }
}
