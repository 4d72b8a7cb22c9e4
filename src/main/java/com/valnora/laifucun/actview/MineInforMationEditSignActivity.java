/*
 * Edits the personal signature. The current signature arrives as the "sign" extra and prefills the
 * field, and the header save button submits the trimmed text through MineInforMationEditSignVM.
 * The shared IMineInforMationEditNameView callback shows the reply, broadcasts a profile update
 * and closes the screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationEditNameView;
import com.valnora.laifucun.viewmodel.MineInforMationEditSignVM;

/**
 * 修改签名
 */
public class MineInforMationEditSignActivity extends BaseActivity implements View.OnClickListener, IMineInforMationEditNameView {

    EditText et_sign;
    MineInforMationEditSignVM mVM;
    String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_informaton_editsign);
        setTitle("修改个性签名");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("保存");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        et_sign = findViewById(R.id.et_sign);
    }

    @Override
    protected void initData() {
        super.initData();
        sign = getIntent().getStringExtra("sign");
        // Because the field is prefilled, saving without edits resubmits the existing signature,
        // trimmed.
        et_sign.setText(sign);
        mVM = new MineInforMationEditSignVM(mContext,this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.text_right:

                // There is no emptiness check here, so an empty signature is submitted as it is.
                sign = et_sign.getText().toString().trim();
                // Exceptions are only printed, which leaves the screen open.
                try {
                    mVM.getSubmitData(user_id, sign);
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    /**
     * Nothing is stored locally here; the view model's message is shown as given.
     */
    @Override
    public void loadSubmitComplete(String messgae) {

        ToastUtils.show(mContext, messgae);

        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");

        finish();
    }
}
