/*
 * Shows the outcome of an operation-centre application from the intent's type and des extras. "0"
 * shows the pending state with des as the centre text, and "1" shows the rejected state with des
 * as the reason.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

/**
 * 运营中心申请结果
 */
public class OperationCenterResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_header;
    TextView tv_title_body, tv_center, tv_des;
    String type, des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_center_result);
        setTitle("运营中心申请");
    }

    @Override
    protected void initView() {
        super.initView();
        iv_header = findViewById(R.id.iv_header);
        tv_title_body = findViewById(R.id.tv_title_body);
        tv_center = findViewById(R.id.tv_center);
        tv_des = findViewById(R.id.tv_des);
    }

    @Override
    protected void initData() {
        super.initData();
        // type must be present, because equals is called on it. A value other than "0" or "1"
        // leaves the layout's own texts and image.
        type = getIntent().getStringExtra("type");
        des = getIntent().getStringExtra("des");
        if (type.equals("0")) {
            tv_title_body.setText("审核中");
            tv_des.setText("提交成功，请等待管理员审核！");
            iv_header.setImageResource(R.drawable.icon_applying);

            tv_center.setVisibility(View.VISIBLE);
            tv_center.setText(des);
        }
        if (type.equals("1")) {
            tv_title_body.setText("审核失败");
            tv_des.setText("拒绝原因：" + des);
            iv_header.setImageResource(R.drawable.icon_apply_jj);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
