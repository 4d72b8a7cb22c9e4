/*
 * Collects an operation-centre application: the area, name, phone, WeChat id and a short
 * introduction, plus agreement to a terms text. The province, city and area ids, the address label
 * and the terms text arrive in the intent, and the area dialog can replace the ids and the label.
 * Submit trims every field and stops with a toast at the first empty one or at an unticked
 * agreement box. Otherwise it hands everything with user_id to the view model. On success,
 * loadComplete shows the server text, broadcasts an update action and closes the screen. A
 * main-thread Handler owns the loaded flag that gates the area dialog.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.OperationCenterApplyVM;
import com.valnora.laifucun.widget.DialogAddressAdd;
import com.valnora.laifucun.widget.DialogWebDetails;

/**
 * 运营中心申请
 */
public class OperationCenterApplyActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_addrs, tv_notice, tv_submit;
    EditText et_name, et_phone, et_wx_code, et_intro;
    CheckBox checkBox;
    /**
     * Terms text, region ids and address label from the intent. prive_id, city_id and area_id are
     * overwritten when an area is confirmed in the dialog.
     */
    String xieyi, area_id, city_id, prive_id, paddlist;
    DialogAddressAdd dialogAddressAddNew;
    String name, phone, wx_num, intro;

    OperationCenterApplyVM mVm;

    @Override
    public void loadComplete(String text) {
        // Runs after a successful submit. The broadcast lets registered receivers refresh their
        // application state, and finish returns to the previous screen.
        super.loadComplete(text);
        ToastUtils.show(mContext, text);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.applicant_entity_my_cun");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_center_apply);
        setTitle("运营中心申请");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_addrs = findViewById(R.id.tv_addrs);
        tv_notice = findViewById(R.id.tv_notice);
        tv_notice.setOnClickListener(this);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_wx_code = findViewById(R.id.et_wx_code);
        et_intro = findViewById(R.id.et_intro);

        checkBox = findViewById(R.id.checkBox);
    }

    @Override
    protected void initData() {
        super.initData();
        xieyi = getIntent().getStringExtra("xieyi");
        prive_id = getIntent().getStringExtra("prive_id");
        city_id = getIntent().getStringExtra("city_id");
        area_id = getIntent().getStringExtra("area_id");
        paddlist = getIntent().getStringExtra("addrs");
        // The address label is shown exactly as the previous screen built it.
        tv_addrs.setText(paddlist);
        mVm = new OperationCenterApplyVM(mContext, this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_addrs) {
            // The area dialog opens only after a MSG_LOAD_SUCCESS message has set isLoaded; until
            // then a wait toast is shown instead.
            if (isLoaded) {
                selectAddress();
            } else {
                ToastUtils.show(mContext, "读取数据中，请稍等!");
            }
        } else if (id == R.id.tv_notice) {
            // Shows the terms text from the intent in a dialog that its confirm button closes.
            DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
            dialogDesYesNo.show();
            dialogDesYesNo.setData("运营中心申请协议", xieyi);
            dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(View view) {
                    dialogDesYesNo.dismiss();
                }
            });
        } else if (id == R.id.tv_submit) {
            // The address is read back from the label, so an area picked in the dialog is
            // submitted rather than the intent value. The checks run in screen order, so only the
            // first problem found is reported.
            paddlist = tv_addrs.getText().toString().trim();
            name = et_name.getText().toString().trim();
            phone = et_phone.getText().toString().trim();
            wx_num = et_wx_code.getText().toString().trim();
            intro = et_intro.getText().toString().trim();
            if (TextUtils.isEmpty(paddlist)) {
                ToastUtils.show(this, "请选择运营中心县区");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(this, "请输入您的姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, "请输入您的电话");
                return;
            }
            if (TextUtils.isEmpty(wx_num)) {
                ToastUtils.show(this, "请输入您的微信号");
                return;
            }
            if (TextUtils.isEmpty(intro)) {
                ToastUtils.show(this, "请输入您的个人简介");
                return;
            }
            if (!checkBox.isChecked()) {
                ToastUtils.show(this, "请阅读并同意运营中心申请协议");
                return;
            }
            try {
                // Sends the ids together with the address label and the form fields; the reply
                // arrives in loadComplete.
                mVm.submitData(user_id, prive_id, city_id, area_id, paddlist, name, phone, wx_num, intro);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    private AddressBean addressBean;
    private boolean isLoaded = false;
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity and
     * handles messages there. MSG_LOAD_SUCCESS sets isLoaded. MSG_LOAD_DATA starts a thread at
     * most once because thread is checked for null. MSG_LOAD_FAILED has no case, so it changes
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that none is handled after the activity is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Confirming an area puts the three names, joined with no separator, on the label and stores
     * the three ids used by submit. Cancelling keeps the current label and ids.
     */
    private void selectAddress() {
        //条件选择器
        dialogAddressAddNew = new DialogAddressAdd(mContext);
        dialogAddressAddNew.show();
        dialogAddressAddNew.setData(addressBean);
        dialogAddressAddNew.setOnItemButtonClick(new DialogAddressAdd.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String prive_name, String city_name, String area_name, String prive_id, String city_id, String area_id, String lng, String lat) {
                dialogAddressAddNew.dismiss();
                tv_addrs.setText(prive_name + city_name + area_name);
                OperationCenterApplyActivity.this.prive_id = prive_id;
                OperationCenterApplyActivity.this.city_id = city_id;
                OperationCenterApplyActivity.this.area_id = area_id;
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogAddressAddNew.dismiss();
            }
        });
    }

    /**
     * Parses region JSON with Gson. Malformed JSON posts MSG_LOAD_FAILED and returns null, and
     * Gson also yields null for empty input.
     */
    public AddressBean parseData(String result) {
        Gson gson = new Gson();
        AddressBean entity = null;
        try {
            entity = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return entity;
    }
}
