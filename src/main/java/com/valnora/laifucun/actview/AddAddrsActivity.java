/*
 * Form for adding a delivery address, or for editing one passed in as the "data" extra, with a
 * province/city/district picker fed from JSON text. onCreate parses the region data with Gson and
 * posts MSG_LOAD_SUCCESS to mHandler; handling that message sets isLoaded, and the picker opens
 * only after that. Saving checks the fields in a fixed order, then passes them with the region ids
 * to AddAddrsVM.submitData. When the view model reports completion, loadComplete broadcasts the
 * refresh action that AddrsListActivity listens for and closes the screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.AddAddrsVM;
import com.valnora.laifucun.widget.DialogAddressAdd;

public class AddAddrsActivity extends BaseActivity implements View.OnClickListener {
    EditText et_name, et_phone, et_add;
    LinearLayout ll_city_picker;
    TextView tv_address;
    Button btn_submit;
    AddAddrsVM mVm;
    AddrsListBean addrsListBean;
    /**
     * prive_id, city_id and area_id come from the edited bean or from the picker; addr_id is set
     * only in edit mode, so a new address is submitted with a null addr_id.
     */
    String area_str, prive_id, city_id, area_id, addr_id;
    private AddressBean addressBean;
    DialogAddressAdd dialogAddressAddNew;
    private String xm, tel, info;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private boolean isLoaded = false;
    private Thread thread;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread constructing the
     * activity, the main thread; a sent message is handled later, not inside sendEmptyMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();

                    }
                    break;

                // Only this case sets isLoaded, which onClick requires before opening the picker.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    @Override
    public void loadComplete(String message) {
        // This action string matches the receiver AddrsListActivity registers, so that list
        // reloads as this screen closes.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.addrs_list");
        finish();
        super.loadComplete(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages so that none is handled after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_addrs);
        setTitle("收货地址");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("保存");
        mHeadRightText.setOnClickListener(this);

        // Parsed synchronously here; parseData returns null on a JSON syntax error.
        String JsonData = new JSONUtil().getJson(this, "ffz_city.json");
//解析JSON数据
        addressBean = parseData(JsonData);//用Gson 转成实体

        //标记省市区数据已加载
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        // Edit mode: prefill the fields and keep the stored ids, so a save without reopening the
        // picker resends the original region.
        if (addrsListBean != null) {
            et_name.setText(addrsListBean.getXm());
            et_phone.setText(addrsListBean.getTel());
            et_add.setText(addrsListBean.getInfo());
            tv_address.setText(addrsListBean.getArea_str());
            prive_id = addrsListBean.getProvince_id();
            city_id = addrsListBean.getCity_id();
            area_id = addrsListBean.getArea_id();
            addr_id = addrsListBean.getId();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_add = findViewById(R.id.et_add);
        ll_city_picker = findViewById(R.id.ll_city_picker);
        ll_city_picker.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_address);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new AddAddrsVM(mContext, this);
        addrsListBean = (AddrsListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
            case R.id.btn_submit:
                // Values are read fresh on each save; area_str is the text shown in tv_address, so
                // it is either the picked region or the edited bean's stored string.
                xm = et_name.getText().toString();
                tel = et_phone.getText().toString();
                area_str = tv_address.getText().toString();
                info = et_add.getText().toString();
                if (TextUtils.isEmpty(xm)) {
                    ToastUtils.show(this, "收货人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.show(this, "手机号不能为空");
                    return;
                }
                // Only the length is checked, so any 11 characters pass, and a 10-digit number,
                // for example, is rejected.
                if (tel.length() != 11) {
                    ToastUtils.show(this, "请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(area_str)) {
                    ToastUtils.show(this, "地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(info)) {
                    ToastUtils.show(this, "街道地址不能为空");
                    return;
                }

                // Reached only when all five checks pass; an HttpException is just printed, and
                // nothing here closes the screen.
                try {
                    mVm.submitData(user_id, xm, tel, area_str, info, addr_id, prive_id, city_id, area_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_city_picker:
                // isLoaded stays false until mHandler handles MSG_LOAD_SUCCESS, so a tap before
                // then only shows a wait toast.
                if (isLoaded) {
                    selectAddress();
                } else {
                    ToastUtils.show(mContext, "读取数据中，请稍等!");
                }
                break;
        }
    }

    /**
     * Builds a new dialog on every call and gives it the parsed region tree after showing it.
     */
    private void selectAddress() {
        dialogAddressAddNew = new DialogAddressAdd(mContext);
        dialogAddressAddNew.show();
        dialogAddressAddNew.setData(addressBean);
        dialogAddressAddNew.setOnItemButtonClick(new DialogAddressAdd.OnItemButtonClick() {

            @Override
            public void onButtonClickYes(View view, String sheng, String shi, String qu, String sheng_id, String shi_id, String qu_id, String lng, String lat) {
                dialogAddressAddNew.dismiss();
                tv_address.setText(sheng + shi + qu);
                prive_id = sheng_id;
                city_id = shi_id;
                area_id = qu_id;
            }

            @Override
            public void onButtonClickNo(View view) {
                // Cancelling leaves the previous text and ids untouched.
                dialogAddressAddNew.dismiss();
            }
        });
    }

    /**
     * 解析省市区的Json数据并用Gson 转成实体
     */
    public AddressBean parseData(String result) {//Gson 解析
        // Stays null if Gson throws; MSG_LOAD_FAILED is then posted, and the handler takes no
        // action for it.
        AddressBean addressBean = null;
        Gson gson = new Gson();
        try {
            addressBean = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }

        return addressBean;
    }


}
