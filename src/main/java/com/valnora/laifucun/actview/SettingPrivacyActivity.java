/*
 * Shows three privacy switches, loads their saved state through the view-model, and submits each
 * switch change as a separate request. Results come back through loadListData, which maps each
 * returned flag onto one switch, and through loadSubmitData. A flag of "1" shows the switch as off
 * and any other value shows it as on. Turning a switch on sends "2" and turning it off sends "1".
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.ISettingPrivacyView;
import com.valnora.laifucun.viewmodel.SettingPrivacyVM;

public class SettingPrivacyActivity extends BaseActivity implements View.OnClickListener, ISettingPrivacyView {

    /**
     * The switches are bound in initView and must exist before initData attaches listeners and
     * before loadListData sets their state.
     */
    Switch switch1;
    Switch switch2;
    Switch switch3;

    SettingPrivacyVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_privacy);
        setTitle("隐私设置");

        // mVm is only assigned in initData, so this request depends on initData having run before
        // this point of onCreate.
        try {
            mVm.getList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        switch1 = (Switch) findViewById(R.id.switch1);
        switch2 = (Switch) findViewById(R.id.switch2);
        switch3 = (Switch) findViewById(R.id.switch3);

    }

    @Override
    protected void initData() {
        super.initData();

        mVm = new SettingPrivacyVM(mContext,this);

        // Each listener puts its value in its own argument position of getSubmit and empty strings
        // in the other two, so one change sends only that one setting; switch1 uses the first
        // position, switch2 the second and switch3 the third.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: switching on gives ss = "2", switching off gives ss = "1", which is the
                // reverse of how loadListData reads the flag's off state.
                String ss;
                if (isChecked) {
                    ss = "2";
                } else {
                    ss = "1";
                }
                try {
                    mVm.getSubmit(user_id, ss, "", "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String ss;
                if (isChecked) {
                    ss = "2";
                } else {
                    ss = "1";
                }
                try {
                    mVm.getSubmit(user_id, "", ss, "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String ss;
                if (isChecked) {
                    ss = "2";
                } else {
                    ss = "1";
                }
                try {
                    mVm.getSubmit(user_id, "", "", ss);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void loadListData(SettingPrivacyBean data, String msg) {
        // Any value other than "1", including null, checks the switch; set_visitor drives switch1,
        // set_fensi drives switch2 and set_guan drives switch3, and getInfo must not return null
        // here.
        if ("1".equals(data.getInfo().getSet_visitor())) {
            switch1.setChecked(false);
        } else {
            switch1.setChecked(true);
        }
        if ("1".equals(data.getInfo().getSet_fensi())) {
            switch2.setChecked(false);
        } else {
            switch2.setChecked(true);
        }
        if ("1".equals(data.getInfo().getSet_guan())) {
            switch3.setChecked(false);
        } else {
            switch3.setChecked(true);
        }
    }

    @Override
    public void loadSubmitData(String msg) {

    }
}
