/*
 * Lets the shop owner type a new shop name and save it from the header's right-hand text. A
 * trimmed, non-blank name goes to the server through PreferredStoreMyShopSetVM. Its success reply
 * arrives in loadSubmitData, which shows the server's message, announces the change and closes the
 * screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IPreferredStoreMyShopSetView;
import com.valnora.laifucun.viewmodel.PreferredStoreMyShopSetVM;

/**
 * 修改店名: "保存" submits the new shop name, then the shop screen is told to reload and this
 * screen closes.
 */
public class PreferredStoreMyShopSetEditNameActivity extends BaseActivity implements View.OnClickListener, IPreferredStoreMyShopSetView {
    EditText et_name;
    PreferredStoreMyShopSetVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_my_shop_set_edit_name);
        setTitle("修改店名");
        // The base header's right-hand text serves as the save button, so it is made visible and
        // its clicks are routed to onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("保存");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        et_name = findViewById(R.id.et_name);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreMyShopSetVM(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // Because of the trim, a name made only of spaces counts as empty and is refused
                // before any request is sent.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(mContext, "请输入店名");
                    return;
                }
                try {
                    // The screen stays open until loadSubmitData runs; if sending throws, the
                    // error is only printed and nothing else happens.
                    mVm.submitNameData(user_id, name);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadSubmitData(String message) {
        ToastUtils.show(mContext, message);
        // PreferredStoreMyShopActivity reloads so the new name shows.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.Preferred_store_my_shop");
        finish();
    }

    /**
     * No upload here, so no token is asked for.
     */
    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String message) {

    }
}
