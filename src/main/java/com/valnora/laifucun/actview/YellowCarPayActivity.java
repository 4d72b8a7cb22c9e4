/*
 * Lets the user pick one price option for a service, place an order for it, choose a pay way and
 * pay. Control runs through the view model and comes back through the IYellowCarPayListView
 * callbacks in a fixed order. getList fills the grid through loadListData. The pay button calls
 * getInfoAddData, whose answer in loadAddOrderData keeps log_id and asks for the pay ways.
 * loadPayWayData shows DialogPayWay, and its confirm calls getInfoPayData, whose answer reaches
 * loadPayOrderData. mSelect, log_id and payType are filled along that chain and read by the later
 * steps.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.YellowCarPayListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.view.IYellowCarPayListView;
import com.valnora.laifucun.viewmodel.YellowCarPayListVM;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.MyDialogOne;

import java.util.List;

/**
 * 专享充值: pick one of the service's price options, place the order, choose a pay way and pay.
 * The "type" extra names the service ("1" yellow car, "2" station, "3" cloud shop) and goes with the
 * list and pay requests; "is_car" "1" means the service is already open, so this is a renewal.
 */
public class YellowCarPayActivity extends BaseActivity implements View.OnClickListener, IYellowCarPayListView {
    /**
     * Sends the list, order, pay-way and pay requests; each answer comes back through one of this
     * activity's load methods.
     */
    YellowCarPayListVM mVm;
    RecyclerView recyclerView;
    TextView tv_pay;
    YellowCarPayListAdapter adapter;
    String type;
    String is_car;
    /**
     * The option picked when the order was placed; its price is shown in the pay-way dialog.
     */
    YellowCarPayListBean.ListData mSelect;
    /**
     * Id of the order placed in loadAddOrderData, sent with the pay request, so paying only works
     * after the order answer has arrived.
     */
    String log_id;
    /**
     * Pay way code chosen in DialogPayWay; "1" is WeChat.
     */
    String payType;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        is_car = getIntent().getStringExtra("is_car");
        mVm = new YellowCarPayListVM(mContext, this);
        // Three options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        adapter = new YellowCarPayListAdapter(R.layout.item_yellow_car_pay_option);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped option stays selected.
                List<YellowCarPayListBean.ListData> datas = adapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // A renewal and a first opening differ only in the button text; the requests are the same.
        if ("1".equals(is_car)) {
            tv_pay.setText("立即续费");
        } else {
            tv_pay.setText("立即开通");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_car_pay_page);
        setTitle("专享充值");
        try {
            // The options for this service type arrive in loadListData.
            mVm.getList(user_id, type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Cleared so that a choice left from an earlier press is not reused; if several
                // items were marked, the loop keeps the last one.
                mSelect = null;
                List<YellowCarPayListBean.ListData> datas = adapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelect()) {
                        mSelect = datas.get(i);
                    }
                }
                // Covers both an empty list and a list where nothing is marked.
                if (mSelect == null) {
                    ToastUtils.show(mContext, "请选择充值金额");
                    return;
                }
                try {
                    // The order answer goes to loadAddOrderData, which goes on to the pay-way
                    // request.
                    mVm.getInfoAddData(user_id, mSelect.getId(), mSelect.getPrice());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadListData(YellowCarPayListBean data, String msg) {
        // The first option starts selected.
        if (data.getList() != null && data.getList().size() > 0) {
            // With options [a, b, c], a starts marked, so pressing pay at once orders a.
            data.getList().get(0).setSelect(true);
        }
        adapter.setNewData(data.getList());
    }

    @Override
    public void loadAddOrderData(YellowCarPayOrderAddData data, String msg) {
        // Kept before the pay-way request so that the dialog's confirm can send it with the pay
        // request.
        log_id = data.getInfo().getLog_id();
        try {
            mVm.getPayWayData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayWayData(PayWayBean data, String msg) {
        final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
        dialogPayWay.show();
        // Shows the price of the option that onClick chose.
        dialogPayWay.setPayMoney(mSelect.getPrice());
        // The server's pay-way data decides which ways the dialog offers.
        dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
        dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String code) {
                dialogPayWay.dismiss();
                // Kept so that loadPayOrderData can tell a WeChat payment from the others.
                payType = code;
                try {
                    mVm.getInfoPayData(user_id, payType, log_id, type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogPayWay.dismiss();
            }
        });
    }

    @Override
    public void loadPayOrderData(ReleaseInforMationPayBean data, String msg) {
        // For WeChat, the answer goes to WxPayUtils, and the broadcasts and result dialog below
        // are skipped.
        if ("1".equals(payType)) {
            WxPayUtils.pay(mContext, data);
            return;
        }
        // Paid on the server: the profile screens reload the user, and a renewal started from the
        // "more" dialog reopens it.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.yellow_car_pay_new_order");
        if ("1".equals(is_car)) {
            BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE_YELLOW_CAR");
        }
        // Shows the server's message; closing it finishes this screen.
        final MyDialogOne myDialog = new MyDialogOne(mContext, "", msg);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
    }
}
