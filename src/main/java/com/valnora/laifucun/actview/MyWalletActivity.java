/*
 * Shows the user's wallet: the current balance, yesterday's amount, the total, and a list of
 * ProfitListBean rows. onCreate sends a wallet request through MyWalletVM. loadMyWalletComplete
 * then fills the three text views, keeps the response in myWalletBean and swaps the list into the
 * adapter. The withdraw button depends on that stored response, and the details link opens
 * ProfitListActivity.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MyWalletAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyWalletBean;
import com.valnora.laifucun.bean.ProfitListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMyWalletView;
import com.valnora.laifucun.viewmodel.MyWalletVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener, IMyWalletView {
    MyWalletVM mVM;
    LinearLayout ll_money;
    TextView tv_money_all;
    TextView tv_money_yesterday;
    TextView tv_money_total;
    RecyclerView recyclerView;
    MyWalletAdapter adapter;

    TextView tv_more;
    TextView tv_tixian;

    /**
     * Starts empty so the adapter has a list before the first response arrives;
     * loadMyWalletComplete replaces this reference with the response's list.
     */
    List<ProfitListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitle("我的钱包");

        try {
            // If sending the request throws HttpException, a toast reports it and myWalletBean
            // stays null, so withdrawal remains blocked.
            mVM.getMyWallet(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "获取钱包信息失败");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        ll_money = (LinearLayout) findViewById(R.id.ll_money);
        ll_money.setOnClickListener(this);

        tv_money_all = (TextView) findViewById(R.id.tv_money_all);
        tv_money_yesterday = (TextView) findViewById(R.id.tv_money_yesterday);
        tv_money_total = (TextView) findViewById(R.id.tv_money_total);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);

        tv_tixian = (TextView) findViewById(R.id.tv_tixian);
        tv_tixian.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVM = new MyWalletVM(mContext, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyWalletAdapter(R.layout.item_my_wallet, mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Null until the first loadMyWalletComplete; onClick reads it to decide whether withdrawal may
     * start.
     */
    MyWalletBean myWalletBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:    //详情
                startActivity(new Intent(mContext, ProfitListActivity.class));

                break;
            case R.id.tv_tixian:
                //提现
                if (myWalletBean == null) {
                    // Covers a tap before the wallet response arrives or after the request failed.
                    ToastUtils.show(mContext, "获取钱包信息失败");
                    return;
                }
                // The balance comes as text and is parsed only for this check. For example, "0.00"
                // parses to 0.0, which equals 0, so the no-funds toast appears instead of the
                // withdrawal screen.
                double money = Double.valueOf(myWalletBean.getInfo().getMoney());
                if (0 == money) {
                    ToastUtils.show(mContext, "您暂无可提现金额");
                    return;
                }

                startActivity(new Intent(mContext, WithdrawalActivity.class));
                // Finishing the wallet means Back from the withdrawal screen does not return here.
                finish();
                break;
        }
    }

    @Override
    public void loadMyWalletComplete(MyWalletBean data, String messgae) {
        myWalletBean = data;

        // Amounts are shown exactly as the strings in the response, with no formatting.
        tv_money_all.setText(data.getInfo().getMoney());
        tv_money_yesterday.setText(data.getInfo().getYesterday());
        tv_money_total.setText(data.getInfo().getZong_money());

        mList = data.getList();
        adapter.setNewData(mList);
    }
}
