/*
 * Shows why an application was rejected and lets the user apply again. The reason comes from the
 * "content" string extra and is shown after a fixed label.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

public class ApplicantEntityDcsFailsActivity extends BaseActivity implements View.OnClickListener {


    TextView tv_content;
    TextView tv_again;


    String content;

    @Override
    protected void initView() {
        super.initView();
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_again = (TextView) findViewById(R.id.tv_again);
        tv_again.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        content = getIntent().getStringExtra("content");
        // Java string concatenation turns a missing extra into the label followed by "null".
        tv_content.setText("失败原因：" + content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_dcs_fails);
        setTitle("助残云店申请");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_again:
                // Opens a fresh application form and finishes this screen, so going back from the
                // form does not return to the rejection message.
                startActivity(new Intent(mContext, ApplicantEntityDcsApplyActivity.class));
                finish();
                break;

        }
    }
}
