/*
 * Shows the result of a station application, chosen by the "type" extra. Type "0" shows the
 * under-review text and icon. Type "1" shows the rejection text with the reason from "des" and
 * reveals the submit button, which reopens the application form for the "s_id" extra. The "type"
 * extra must be present, because it is compared with `type.equals`.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

public class VillageLocalResidentsResultActivity extends BaseActivity implements View.OnClickListener {
    String s_id, type, des;
    ImageView iv_header;
    TextView tv_title_body, tv_des;
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_local_residents_result);
        setTitle("村服务站申请");
    }

    @Override
    protected void initView() {
        super.initView();
        iv_header = findViewById(R.id.iv_header);
        tv_title_body = findViewById(R.id.tv_title_body);
        tv_des = findViewById(R.id.tv_des);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        s_id = getIntent().getStringExtra("s_id");
        type = getIntent().getStringExtra("type");
        des = getIntent().getStringExtra("des");
        if (type.equals("0")) {
            tv_title_body.setText("审核中");
            tv_des.setText("提交成功，请等待管理员审核！");
            iv_header.setImageResource(R.drawable.icon_applying);
        }
        // Only this branch makes the resubmit button visible; it is the one caller-side path that
        // also passes "s_id".
        if (type.equals("1")) {
            tv_title_body.setText("审核失败");
            tv_des.setText("拒绝原因：" + des);
            iv_header.setImageResource(R.drawable.icon_apply_jj);
            btn_submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Passes the `s_id` read from the intent, so the form opens for the same village.
                Intent intent = new Intent(mContext, VillageHeadApplyQueryActivity.class);
                intent.putExtra("s_id", s_id);
                startActivity(intent);
                break;
        }
    }
}
