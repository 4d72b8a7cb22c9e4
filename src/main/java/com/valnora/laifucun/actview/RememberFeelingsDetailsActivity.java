/*
 * Displays one income or expense record, identified by the "_id" extra, and lets the user edit or
 * delete it. RememberFeelingsDetailsVM fetches the record and reports back through
 * loadDetailsComplete, which stores the bean in rBean and fills in the titles and values. Deleting
 * goes through the same view model and ends in loadDelComplete. A broadcast on the
 * REMEMBER_FEELINGS_DETAILS action reloads the record. After a delete, the screen broadcasts
 * REMEMBER_FEELINGS and then closes.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IRememberFeelingsDetailsView;
import com.valnora.laifucun.viewmodel.RememberFeelingsDetailsVM;
import com.valnora.laifucun.widget.MyDialogTwo;

public class RememberFeelingsDetailsActivity extends BaseActivity implements View.OnClickListener, IRememberFeelingsDetailsView {

    TextView tv_qudao,tv_yongtu,tv_money,tv_beizhu,tv_money_title,tv_time_title,tv_time,tv_qudao_title,tv_yongtu_title,tv_beizhu_title,tv_create_time;
    LinearLayout ll_change,ll_del;

    /**
     * Record id taken from the launching Intent. It is sent with user_id on every load and delete
     * request and forwarded to the edit screen.
     */
    String _id;
    RememberFeelingsDetailsVM mVm;

    /**
     * The most recently loaded record; it is null until loadDetailsComplete has run once.
     */
    RememberFeelingDetailsBean.InfoBean rBean;
    @Override
    protected void initView() {
        super.initView();
        tv_qudao=findViewById(R.id.tv_qudao);
        tv_yongtu=findViewById(R.id.tv_yongtu);
        tv_money=findViewById(R.id.tv_money);
        tv_beizhu=findViewById(R.id.tv_beizhu);
        tv_money_title=findViewById(R.id.tv_money_title);
        tv_time_title=findViewById(R.id.tv_time_title);
        tv_time=findViewById(R.id.tv_time);
        tv_qudao_title=findViewById(R.id.tv_qudao_title);
        tv_yongtu_title=findViewById(R.id.tv_yongtu_title);
        tv_beizhu_title=findViewById(R.id.tv_beizhu_title);
        tv_create_time=findViewById(R.id.tv_create_time);
        ll_change=findViewById(R.id.ll_change);
        ll_del=findViewById(R.id.ll_del);
        ll_change.setOnClickListener(this);
        ll_del.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        super.initData();
        // onCreate's first request uses both _id and mVm, so both must be set here before that
        // call.
        _id=getIntent().getStringExtra("_id");
        mVm=new RememberFeelingsDetailsVM(mContext,this);
    }
    @Override
    public void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.REMEMBER_FEELINGS_DETAILS");
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_feelings_details);
        setTitle("记人情详情");
        try {
            mVm.getDetailsData(user_id,_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Registered after the first load. Each broadcast on this action repeats the same request
        // with the stored _id, and onDestroy passes the same string to destroy.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.REMEMBER_FEELINGS_DETAILS", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getDetailsData(user_id,_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_change:
                Intent intent=new Intent(mContext,RememberFeelingsReleaseActivity.class);
                intent.putExtra("_id",_id);
                // rBean is whatever the last successful load stored, so tapping edit before any
                // reply has arrived sends null.
                intent.putExtra("data",rBean);
                startActivity(intent);
                break;
            case R.id.ll_del:
                MyDialogTwo myDialog=new MyDialogTwo(mContext,"","确认删除该记录吗？");
                myDialog.show();
                myDialog.setBtnText("取消","确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        // The delete request is sent only from clickYes; cancelling just closes
                        // the dialog.
                        try {
                            mVm.delData(user_id,_id);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
    @Override
    public void loadDetailsComplete(RememberFeelingDetailsBean data, String messgae) {
        rBean=data.getInfo();
        // Type "1" switches the five titles to income wording and "2" to expense wording. Any
        // other value leaves the titles as they were.
        switch (data.getInfo().getType()){
            case "1":
                tv_money_title.setText("收入金额");
                tv_time_title.setText("收入日期");
                tv_qudao_title.setText("收入渠道");
                tv_yongtu_title.setText("收入来源");
                tv_beizhu_title.setText("收入备注");
                break;
            case "2":
                tv_money_title.setText("支出金额");
                tv_time_title.setText("支出日期");
                tv_qudao_title.setText("支出渠道");
                tv_yongtu_title.setText("支出用途");
                tv_beizhu_title.setText("支出备注");
                break;
        }
        // The values are filled in for every type, taken directly from the bean's fields.
        tv_time.setText(data.getInfo().getType_time());
        tv_qudao.setText(data.getInfo().getQu_id());
        tv_yongtu.setText(data.getInfo().getType_id());
        tv_money.setText(data.getInfo().getMoney());
        tv_beizhu.setText(data.getInfo().getIntro());
        tv_create_time.setText("记录时间："+data.getInfo().getCreate_time());
    }
    @Override
    public void loadDelComplete(String messgae) {
        // The view model's message is shown first, then REMEMBER_FEELINGS is broadcast so
        // listeners of that action can react, and only then does the screen close.
        ToastUtils.show(mContext,messgae);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REMEMBER_FEELINGS");
        finish();
    }
}
