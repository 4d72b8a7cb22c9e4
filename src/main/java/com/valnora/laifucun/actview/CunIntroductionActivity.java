/*
 * Shows a village introduction passed in through intent extras, with placeholder text when it is
 * empty. When is_station is "1", a header edit button opens CunIntroductionEditActivity with the
 * same s_id and content. An update broadcast sent after editing replaces both the shown text and
 * the stored content, and the receiver is removed in onDestroy.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;

/**
 * 村庄简介
 */
public class CunIntroductionActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_content;

    String s_id,is_station;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cun_introduction);
        setTitle("本村简介");
        // The receiver stays registered for this screen's whole life, so an edit saved elsewhere
        // shows up on return; it writes tv_content, so initView must have run before a broadcast
        // arrives.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.CUN_INTRODUCTION",
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // content is updated too, so a second edit starts from the latest text.
                        content = intent.getStringExtra("String");
                        tv_content.setText(content);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.CUN_INTRODUCTION");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content=findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        super.initData();
        s_id = getIntent().getStringExtra("s_id");
        content = getIntent().getStringExtra("content");
        is_station = getIntent().getStringExtra("is_station");
        if (TextUtils.isEmpty(content)){
            tv_content.setText("暂无简介");
        }else {
            tv_content.setText(content);
        }
        // Comparing against the literal means a null extra cannot crash here, and any value other
        // than "1" keeps editing hidden.
        if ("1".equals(is_station)){
            mHeadRightText.setVisibility(View.VISIBLE);
            mHeadRightText.setText("编辑");
            mHeadRightText.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_right:
                Intent intent=new Intent(mContext,CunIntroductionEditActivity.class);
                intent.putExtra("s_id",s_id);
                intent.putExtra("content",content);
                startActivity(intent);
                break;
        }
    }
}
