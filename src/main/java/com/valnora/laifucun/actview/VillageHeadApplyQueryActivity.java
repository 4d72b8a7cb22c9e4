/*
 * Shows the station-recruitment page for the current user and decides whether they may apply. On
 * creation it requests the query data through VillageHeadApplyQueryVM.
 * loadVillageHeadApplyComplete keeps the returned bean and fills in the banner, the service count,
 * the joined village name and the station list. The submit button then either forwards that bean
 * to VillageHeadApplyActivity or, when the village already has a station, offers to open
 * SettledInActivity to choose another village.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageHeadApplyQueryListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IVillageHeadApplyQueryView;
import com.valnora.laifucun.viewmodel.VillageHeadApplyQueryVM;
import com.valnora.laifucun.widget.MyDialogTwo;

public class VillageHeadApplyQueryActivity extends BaseActivity implements View.OnClickListener, IVillageHeadApplyQueryView {

    ImageView iv_header;
    TextView tv_cun_num;
    TextView tv_cun_name;
    RecyclerView recyclerView;
    Button btn_submit;

    /**
     * Null until the query response arrives; before then the submit button does nothing.
     */
    VillageHeadApplyQueryBean villageHeadApplyQueryBean;

    VillageHeadApplyQueryListAdapter adapter;
    VillageHeadApplyQueryVM mVm;

    String s_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_head_apply_query);
        setTitle("招募村站长");

        try {
            // The response is delivered to loadVillageHeadApplyComplete.
            mVm.getVillageHeadApplyQueryData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        iv_header = findViewById(R.id.iv_header);
        tv_cun_num = findViewById(R.id.tv_cun_num);
        tv_cun_name = findViewById(R.id.tv_cun_name);
        recyclerView = findViewById(R.id.recyclerView);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        s_id = getIntent().getStringExtra("s_id");

        mVm = new VillageHeadApplyQueryVM(mContext, this);

        // A one-column vertical grid, so the stations show as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new VillageHeadApplyQueryListAdapter(R.layout.item_village_head_apply_query_list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (villageHeadApplyQueryBean == null) {
                    break;
                }

                // Only an is_shen of "1" allows applying; any other value, including null, shows
                // the existing-station dialog.
                if ("1".equals(villageHeadApplyQueryBean.getInfo().getIs_shen())) {
                    Intent intent = new Intent(mContext, VillageHeadApplyActivity.class);
                    intent.putExtra("s_id", s_id);
                    // The whole bean travels as a Serializable extra, which the apply screen reads
                    // as "data" for its address ids and agreement text; this screen then finishes.
                    intent.putExtra("data", villageHeadApplyQueryBean);
                    startActivity(intent);
                    finish();
                } else {//有站不能申请

                    MyDialogTwo myDialog = new MyDialogTwo(mContext, "温馨提示", "您当前所在村庄已有服务站，请去 个人信息重新设置择所在村庄？");
                    myDialog.show();
                    myDialog.setBtnText("取消", "去选择");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();

                            Intent intent = new Intent(mContext, SettledInActivity.class);
                            // Opens SettledInActivity with fromChange set to true, and this screen
                            // finishes.
                            intent.putExtra("fromChange", true);
                            startActivity(intent);
                            finish();
                        }
                    });

                }

                break;
        }
    }

    @Override
    public void loadVillageHeadApplyComplete(VillageHeadApplyQueryBean data) {
        // Kept for onClick, which checks is_shen and forwards the bean.
        villageHeadApplyQueryBean = data;

        Glide.with(mContext).load(data.getInfo().getStation_banner()).into(iv_header);
        tv_cun_num.setText(data.getInfo().getService_count());
        // The village label joins every address name with no separator, the same way the apply
        // screen builds its address label.
        String ss = "";
        for (int i = 0; i < data.getInfo().getDizhi_list().size(); i++) {
            ss += data.getInfo().getDizhi_list().get(i).getName();
        }
        tv_cun_name.setText(ss);
        // Replaces the adapter's rows with the returned station list.
        adapter.setNewData(data.getInfo().getStation_list());
    }


}
