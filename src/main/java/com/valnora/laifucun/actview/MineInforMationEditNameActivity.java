/*
 * Lets the user change their nickname. The header's right text becomes a save button, and a click
 * checks the field and hands the name to MineInforMationEditNameVM. The view model reports back
 * through loadSubmitComplete, which stores the name locally, broadcasts a profile update and
 * closes the screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationEditNameView;
import com.valnora.laifucun.viewmodel.MineInforMationEditNameVM;

/**
 * 修改昵称
 */
public class MineInforMationEditNameActivity extends BaseActivity implements View.OnClickListener, IMineInforMationEditNameView {

    EditText et_nickname;
    MineInforMationEditNameVM mVM;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_informaton_editname);
        setTitle("修改昵称");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("保存");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        et_nickname = findViewById(R.id.et_nickname);
    }

    @Override
    protected void initData() {
        super.initData();
        // The incoming name is only held here. It is not shown in et_nickname and is replaced by
        // the typed value on save.
        name = getIntent().getStringExtra("name");
        mVM = new MineInforMationEditNameVM(mContext,this);
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.text_right:

                // Whitespace-only input counts as empty, so no request is sent without a visible
                // name.
                if(TextUtils.isEmpty(et_nickname.getText().toString().trim())){
                    ToastUtils.show(mContext,"请输入昵称");
                    return;
                }

                name = et_nickname.getText().toString().trim();

                // A request exception is only printed, so the screen stays open and no toast
                // appears.
                try {
                    mVM.getSubmitData(user_id, name);
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    @Override
    public void loadSubmitComplete(String messgae) {

        // Uses the name captured at click time, so the stored value is the trimmed text that was
        // submitted. It goes into MyGlobal and into shared preferences under "nickname".
        MyGlobal.nickname=name;
        SharedPrefUtility.setParam(mContext,"nickname", MyGlobal.nickname);

        ToastUtils.show(mContext, messgae);

        // Sent after the local copy is saved, so any receiver that reads preferences already sees
        // the new nickname.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");

        finish();
    }
}
