/*
 * Confirms a completed payment. It formats the "money" extra to two decimals and shows it with or
 * without a currency prefix depending on the "type" code. The left button broadcasts that the
 * goods-details screen should close, plus a "MINE" update for type 6, then exits. The right button
 * opens the order-details screen that matches the type. Both buttons and the display read the same
 * type string set in initData.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;

import java.text.DecimalFormat;

public class GoodsResultActivity extends BaseActivity implements  View.OnClickListener {

    TextView tv_money,tv_left,tv_right;

    /**
     * type is a string code; "0" to "6" are handled, and any other value leaves the amount unset
     * and the right button inert.
     */
    String order_id,type;

    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_result);
        setTitle("支付成功");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_money=findViewById(R.id.tv_money);
        tv_left=findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right=findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        money=this.getIntent().getStringExtra("money");
        type=this.getIntent().getStringExtra("type");
        order_id=this.getIntent().getStringExtra("order_id");
        // money must be a numeric string; for example "12.5" becomes "12.50" and "3" becomes
        // "3.00".
        Double dd = Double.valueOf(money);
        DecimalFormat df = new DecimalFormat("0.00");
        money=df.format(dd);

        // Every type except "2" gets the R.string.money prefix; "2" shows the bare number.
        if(type.equals("0")||type.equals("1")||type.equals("3")||type.equals("4")||type.equals("5")||type.equals("6")){
            tv_money.setText(mContext.getResources().getString(R.string.money)+money);
        }else if(type.equals("2")){
            tv_money.setText(money);
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            // Sent before finish() so the goods-details screen can close along with this one.
            BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.finish.goods_details");
            if(type.equals("6")){
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
            }
            finish();

        } else if (id == R.id.tv_right) {
            // Types 0, 1, 3 and 4 open OrderDetailsActivity, 2 opens FudouOrderDetailsActivity, 5
            // opens GroupBuyingOrderDetailsActivity, and 6 opens OrderDetailsActivity after also
            // sending the MINE update.
            if(type.equals("0")||type.equals("1")||type.equals("3")||type.equals("4")){
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.finish.goods_details");
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            }else if(type.equals("2")){
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.finish.goods_details");
                Intent intent = new Intent(mContext, FudouOrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            }else if(type.equals("5")){
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.finish.goods_details");
                Intent intent = new Intent(mContext, GroupBuyingOrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            }else if(type.equals("6")){
                // Type 6 sends the MINE update from both buttons.
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.finish.goods_details");

                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            }
        }
    }

}
