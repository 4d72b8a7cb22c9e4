/*
 * Lets the user rate and review an order. On submit, the whole-star rating and the trimmed text go
 * to GoodsEvaluateVM: getDetails2 is used when the intent marked the order as group buying, and
 * getDetails otherwise. When the view-model reports back through loadComplete, the screen shows
 * its message, broadcasts an order-list update and closes. initData must have set order_id, the
 * flag and mVm before the button is tapped.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.GoodsEvaluateVM;

public class GoodsEvaluateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "order_id" extra and passed on unchanged, so it is null if the caller omitted
     * it.
     */
    String order_id;

    private EditText et_content;
    private RatingBar ratingBar;
    private Button submit_button;
    /**
     * Taken from the "from_group_buying" extra with a default of false; it only selects which
     * view-model request is sent.
     */
    private boolean from_group_buying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        setTitle("发表评价");
    }

    @Override
    protected void initView() {
        super.initView();
        et_content = findViewById(R.id.et_content);
        ratingBar = findViewById(R.id.ratingBar);
        submit_button = findViewById(R.id.submit_button);
        submit_button.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        order_id = this.getIntent().getStringExtra("order_id");
        from_group_buying = this.getIntent().getBooleanExtra("from_group_buying", false);
        mVm = new GoodsEvaluateVM(mContext, this);
    }

    GoodsEvaluateVM mVm;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submit_button) {
            String content = et_content.getText().toString().trim();
            // The cast drops any fraction, so 3.5 stars is sent as "3".
            int rat = (int) ratingBar.getRating();
            try {
                if(from_group_buying){
                    mVm.getDetails2(user_id, order_id, String.valueOf(rat), "", content);
                }else{
                    mVm.getDetails(user_id, order_id, String.valueOf(rat), "", content);
                }
            } catch (HttpException e) {
                e.printStackTrace();
                ToastUtils.show(mContext, "评价提交失败，请重试");
            }
        }
    }

    @Override
    public void loadComplete(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.order_list");
        // finish() runs before the base class handles the message.
        finish();
        super.loadComplete(message);
    }
}
