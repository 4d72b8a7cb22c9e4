/*
 * Edits a village introduction: the text from the "content" extra is prefilled, and the confirm
 * button submits the trimmed text with user_id and s_id through CunIntroductionEditVM. When
 * loadComplete reports success, the new text is broadcast on the CUN_INTRODUCTION action for
 * CunIntroductionActivity to show, then a dialog displays the server message and closes this
 * screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.CunIntroductionEditVM;
import com.valnora.laifucun.widget.MyDialogOne;

/**
 * 村庄简介编辑
 */

public class CunIntroductionEditActivity extends BaseActivity implements View.OnClickListener {
    EditText et_content;
    Button btn_sure;

    CunIntroductionEditVM mVm;

    String s_id;
    String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cun_introduction_edit);
        setTitle("本村简介");
    }

    @Override
    protected void initView() {
        super.initView();
        et_content=findViewById(R.id.et_content);
        btn_sure=findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        s_id = getIntent().getStringExtra("s_id");
        content = getIntent().getStringExtra("content");
        et_content.setText(content);
        mVm=new CunIntroductionEditVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                // content is overwritten with the trimmed input before validation, so the later
                // broadcast carries exactly what was submitted.
                content=et_content.getText().toString().trim();
                // Whitespace-only text counts as empty and is not sent.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.show(mContext,"请输入简介内容");
                    return;
                }
                try {
                    // A thrown HttpException is only logged; no dialog appears and the screen
                    // stays open.
                    mVm.submitCunData(user_id,s_id,content);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadComplete(String message) {
        //发送广播
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.CUN_INTRODUCTION",content);

        // The broadcast goes out before the dialog, so the intro screen is already updated when
        // this one finishes; the dialog button only calls finish.
        MyDialogOne myDialog = new MyDialogOne(mContext, "", message);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                finish();
            }
        });
    }
}
