/*
 * Lets the user view and edit the bank card bound to their account. On start it requests the
 * stored card details, and loadInfoData fills the form from them. The account address is chosen
 * through DialogBingCardCity in two steps: provinces first, then the cities of the picked
 * province. Both steps use the same getCityListData request and the same loadCityListData
 * callback, and the isSheng flag tells the two replies apart. Submitting checks that every field
 * and a city are filled, then sends them with the province and city names. The screen closes once
 * loadSubmitData reports back.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IBingCardView;
import com.valnora.laifucun.viewmodel.BingCardVM;
import com.valnora.laifucun.widget.DialogBingCardCity;

public class BingCardActivity extends BaseActivity implements View.OnClickListener, IBingCardView {

    private EditText et_apply_card_bank_realname;
    private EditText et_apply_card_bank_name;
    private EditText et_apply_card_bank_num;
    private EditText et_apply_card_bank_branch;

    private TextView tv_addrs;
    private TextView tv_submit;
    BingCardVM mVm;
    DialogBingCardCity dialogBingCardCity;
    /**
     * Province and city names sent on submit; they are set either from the stored card in
     * loadInfoData or from the dialog's confirm button, and an empty city_name blocks submission.
     */
    String sheng_name, city_name;
    BingCardBean bingCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_card);
        setTitle("绑定银行卡");
        try {
            // mVm is created in initData, which must have run before this call.
            mVm.getInfoData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        et_apply_card_bank_realname = findViewById(R.id.et_apply_card_bank_realname);
        et_apply_card_bank_name = findViewById(R.id.et_apply_card_bank_name);
        et_apply_card_bank_num = findViewById(R.id.et_apply_card_bank_num);
        et_apply_card_bank_branch = findViewById(R.id.et_apply_card_bank_branch);

        tv_addrs = findViewById(R.id.tv_addrs);
        tv_addrs.setOnClickListener(this);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new BingCardVM(mContext, this);
        dialogBingCardCity = new DialogBingCardCity(mContext);
        dialogBingCardCity.setOnItemButtonClick(new DialogBingCardCity.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View v, String sheng_name, String city_name, String sheng_id, String shi_id) {
                dialogBingCardCity.dismiss();
                BingCardActivity.this.sheng_name = sheng_name;
                BingCardActivity.this.city_name = city_name;
                tv_addrs.setText(BingCardActivity.this.sheng_name + BingCardActivity.this.city_name);
            }

            @Override
            public void onButtonClickNo(View v) {
                dialogBingCardCity.dismiss();
            }

            @Override
            public void onButtonClickCity(String sheng_id) {
                isSheng = false;
                try {
                    mVm.getCityListData(user_id, sheng_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_addrs) {
            // Setting isSheng first marks the reply as the province list; this request passes an
            // empty id, while the city step passes the chosen province id.
            isSheng = true;
            try {
                mVm.getCityListData(user_id, "");
            } catch (HttpException e) {
                e.printStackTrace();
            }

        } else if (i == R.id.tv_submit) {
            // Fields are checked in form order and only the first empty one is reported; values
            // are trimmed, so whitespace-only input counts as empty.
            if (TextUtils.isEmpty(et_apply_card_bank_realname.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入开户名");
                return;
            }

            if (TextUtils.isEmpty(et_apply_card_bank_name.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入开户银行");
                return;
            }

            if (TextUtils.isEmpty(et_apply_card_bank_num.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入银行账号");
                return;
            }


            if (TextUtils.isEmpty(et_apply_card_bank_branch.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入开户支行");
                return;
            }

            // city_name may already hold the stored value from loadInfoData, so an existing card
            // can be resubmitted without opening the dialog.
            if (TextUtils.isEmpty(city_name)) {
                ToastUtils.show(mContext, "请选择开户地址");
                return;
            }

            try {
                mVm.submitData(user_id,
                        et_apply_card_bank_realname.getText().toString().trim(),
                        et_apply_card_bank_name.getText().toString().trim(),
                        et_apply_card_bank_num.getText().toString().trim(),
                        et_apply_card_bank_branch.getText().toString().trim(),
                        sheng_name,city_name);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefills the form and the province and city fields from the stored card; data.getInfo() is
     * used without a check, so the reply must carry it.
     */
    @Override
    public void loadInfoData(BingCardBean data, String msg) {
        bingCardBean = data;
        sheng_name = data.getInfo().getSheng_name();
        city_name = data.getInfo().getCity_name();
        et_apply_card_bank_realname.setText(data.getInfo().getBank_realname());
        et_apply_card_bank_num.setText(data.getInfo().getBank_num());
        et_apply_card_bank_branch.setText(data.getInfo().getBank_branch());
        et_apply_card_bank_name.setText(data.getInfo().getBank_name());
        tv_addrs.setText(data.getInfo().getSheng_name() + data.getInfo().getCity_name());
    }

    boolean isSheng = true;

    /**
     * Province replies open the dialog and fill its first list. City replies go into the second
     * list only while the dialog is still showing, so a reply arriving after dismissal is dropped.
     */
    @Override
    public void loadCityListData(BingCardCityBean data, String msg) {
        if (isSheng) {
            dialogBingCardCity.show();
            dialogBingCardCity.setData1(data);
        } else {
            if (dialogBingCardCity.isShowing()) {
                dialogBingCardCity.setData2(data);
            }
        }
    }

    /**
     * Shows the server's message and closes the screen.
     */
    @Override
    public void loadSubmitData(String msg) {
        ToastUtils.show(mContext, msg);
        finish();
    }
}
