/*
 * Shows the result of a completed real-name verification. The ID number and real name arrive as
 * intent extras, and the mobile number is read from shared preferences under "mobile". The name
 * and number are masked before they are displayed.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.SharedPrefUtility;

/**
 * 实名认证完成
 */
public class MineInforMationCertificationCompleteActivity extends BaseActivity implements View.OnClickListener{

    TextView tv_name,tv_id,tv_phone;
    String  real_name,id_number,account,account_str,real_name_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_infor_mation_certification_complete);
        setTitle("实名认证");

    }

    @Override
    protected void initView() {
        super.initView();
        tv_id = findViewById(R.id.tv_id);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
    }

    @Override
    protected void initData() {
        super.initData();

        // Both extras must be present. real_name is cut with substring, so it must be non-null and
        // at least one character long.
        id_number = getIntent().getStringExtra("id_number");
        real_name = getIntent().getStringExtra("real_name");
        account = (String) SharedPrefUtility.getParam(this,
                "mobile", "");

        tv_id.setText(id_number);

        // Keeps the first character and adds one star for each remaining character, so a
        // three-character name becomes its first character followed by "**".
        real_name_str = real_name.substring(0,1);
        for(int i=0;i<real_name.length()-1;i++){
            real_name_str += "*";
        }
        tv_name.setText(real_name_str);

        // Keeps the first 3 and last 4 characters and stars the middle, so "12345678901" becomes
        // "123" + 4 stars + "8901" = "123****8901". The number needs at least 7 characters.
        account_str = account.substring(0,3);
        for (int i=0;i<account.length()-7;i++){
            account_str += "*";
        }
        account_str += account.substring(account.length()-4,account.length());
        tv_phone.setText(account_str);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

}
