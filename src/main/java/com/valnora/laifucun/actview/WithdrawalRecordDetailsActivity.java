/*
 * Fills a read-only detail view for one withdrawal record handed over by the list screen under the
 * "data" extra. initData copies the record's fields into the labels once. The payout type is fixed
 * to bank card, and the status code picks the status text and its color. onClick handles no view
 * ids.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;

/**
 * 提现详情
 */
public class WithdrawalRecordDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_cash_id,tv_time,tv_money,tv_balance,tv_gold,tv_commission,tv_fund,tv_type,
            tv_status,tv_des1,tv_des2,tv_des3,tv_des4;
    WithdrawalRecordListBean.ListData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdrawal_record_details);
        setTitle("提现记录详情");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_cash_id = findViewById(R.id.tv_cash_id);
        tv_time = findViewById(R.id.tv_time);
        tv_money = findViewById(R.id.tv_money);
        tv_balance = findViewById(R.id.tv_balance);
        tv_gold = findViewById(R.id.tv_gold);
        tv_commission = findViewById(R.id.tv_commission);
        tv_des1 = findViewById(R.id.tv_des1);
        tv_des2 = findViewById(R.id.tv_des2);
        tv_des3 = findViewById(R.id.tv_des3);
        tv_des4 = findViewById(R.id.tv_des4);
        tv_type = findViewById(R.id.tv_type);
        tv_status = findViewById(R.id.tv_status);
        tv_fund = findViewById(R.id.tv_fund);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must be a Serializable WithdrawalRecordListBean.ListData, which
        // WithdrawalRecordListActivity puts under this key. Without it data is null and the
        // following lines throw.
        data = (WithdrawalRecordListBean.ListData) getIntent().getSerializableExtra("data");

        tv_cash_id.setText("ID:"+data.getCash_id());
        tv_time.setText("申请日期:"+data.getAddtime());
        tv_money.setText(data.getFenhong()+"元");
        tv_balance.setText(data.getBalance()+"元");
        // Both the amount line and this received-amount line show getFenhong. The fee comes from
        // getFund, and tv_fund stays hidden.
        tv_gold.setText("到账金额:"+data.getFenhong()+"元");
        tv_commission.setText("手续费:"+data.getFund()+"元");
        tv_fund.setVisibility(View.GONE);
        // The type label is always bank card on the red circle background, whatever the record
        // holds.
        tv_type.setText("银行卡");
        tv_type.setBackgroundResource(R.drawable.bg_circle_shape_red);
        tv_des1.setText("提现银行："+data.getBank_name());
        tv_des2.setText("银行账户："+data.getBank_num());
        tv_des3.setText("提现户名："+data.getBank_realname());
        tv_des3.setVisibility(View.VISIBLE);
        tv_des4.setVisibility(View.GONE);
        // Status "3" is paying out, "1" credited and "2" rejected. Any other value leaves
        // tv_status with its layout text and color.
        if ("3".equals(data.getStatus())) {
            tv_status.setText("打款中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
        } else if ("1".equals(data.getStatus())) {
            tv_status.setText("已到账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_pp_bg1));
        }else if ("2".equals(data.getStatus())) {
            tv_status.setText("已拒绝");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_999));
            tv_des4.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
