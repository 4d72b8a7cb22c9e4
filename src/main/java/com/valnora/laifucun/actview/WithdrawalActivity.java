/*
 * Runs a withdrawal as a chain of steps, each waiting for a callback from WithdrawalVM. initData
 * fetches the bank card info, and loadInfoData either shows the card or sends the user off to bind
 * one. Pressing submit checks that an amount was typed, then asks whether a pay password exists
 * (loadPayPsw) and verifies the entered password (loadCheckPayPsw). Only after a successful check
 * is the amount submitted, and loadSubmitData shows the result and closes the screen. The header's
 * right-hand text opens the withdrawal record list.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IWithdrawalView;
import com.valnora.laifucun.viewmodel.WithdrawalVM;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.PayPasswordDialog;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements View.OnClickListener,IWithdrawalView {

    WithdrawalVM mVm;
    /**
     * tv_card_des shows the bound card's description, and tv_submit starts the submit chain.
     */
    TextView tv_card_des,tv_submit;
    EditText et_money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdrawal);
        setTitle("提现");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("提现记录");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_card_des=findViewById(R.id.tv_card_des);
        tv_submit=findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_money=findViewById(R.id.et_money);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new WithdrawalVM(mContext,this);
        try {
            mVm.getInfoData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_right://提现记录
                startActivity(new Intent(mContext,WithdrawalRecordListActivity.class));
                break;
            case R.id.tv_submit:
                // The only check here is that the trimmed amount is non-empty. The amount itself
                // is sent later, in loadCheckPayPsw, once the pay password has passed.
                if (TextUtils.isEmpty(et_money.getText().toString().trim())){
                    ToastUtils.show(mContext, "请输入提现金额");
                    return;
                }
                try {
                    mVm.getPayPsw(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void loadInfoData(BingCardBean info, String msg) {
        // Is_bank "1" means a card is bound, and its description is shown. Any other value,
        // including null, takes the dialog branch with the server's message.
        if ("1".equals(info.getInfo().getIs_bank())){
            tv_card_des.setText(info.getInfo().getBank_des());
        }else {
            MyDialogOne myDialog = new MyDialogOne(mContext,"提示", msg);
            myDialog.show();
            myDialog.setBtnText("确定");
            myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {

                @Override
                public void clickNo() {
                    // The dialog's single button opens card binding and finishes this screen, so
                    // the withdrawal form is not left open without a card.
                    myDialog.dismiss();
                    startActivity(new Intent(mContext, BingCardActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    public void loadSubmitData(String msg) {//提交提现
        ToastUtils.show(mContext, msg);
        finish();
    }

    @Override
    public void loadPayPsw(boolean isHasPayPsw, String msg) {//支付密码
        // With no pay password the user can only cancel or go and set one. No submission happens
        // on that branch.
        if (isHasPayPsw) {
            PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
            dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                @Override
                public void doConfirm(String psw) {
                    // The dialog closes before the check request, and the typed password is passed
                    // on as entered. The result arrives in loadCheckPayPsw.
                    dialog.dismiss();
                    try {
                        mVm.getCheckPayPsw(user_id, psw);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void doForget() {
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            MyDialogTwo myDialog=new MyDialogTwo(mContext,"提示", "请先设置支付密码");
            myDialog.show();
            myDialog.setBtnText("取消", "确定");
            myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                @Override
                public void clickNo() {
                    myDialog.dismiss();
                }
                @Override
                public void clickYes() {
                    myDialog.dismiss();
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                }
            });
        }
    }
    @Override
    public void loadCheckPayPsw(boolean isRet, String msg) {//验证密码
        // A failed check shows the server's message and stops here, so the amount is not
        // submitted.
        if (!isRet) {
            ToastUtils.show(mContext, msg);
            return;
        }
        try {
            // The amount is read from the field again at this point, not taken from when submit
            // was pressed.
            mVm.submitData(user_id,et_money.getText().toString().trim());
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
