/*
 * Records one income or expense entry, or edits an existing one when the intent carries an "_id"
 * extra and the record as "data". After the view model returns the category lists through
 * loadTypeComplete, the first grid shows channels (qu) and the second shows income (shouru) or
 * expense (zhichu) categories, switched by the title tabs through the shared type field. Each tap
 * keeps one selected entry per list and stores its cate_id in qu_id, type_id_in or type_id_out.
 * The sure button sends these ids with the amount, note and parsed date to the view model, and
 * loadSubmitComplete then confirms, broadcasts refresh actions and closes.
 */
package com.valnora.laifucun.actview;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RememberFeelingsReleaseAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IRememberFeelingsReleaseView;
import com.valnora.laifucun.viewmodel.RememberFeelingsReleaseVM;
import com.valnora.laifucun.widget.MyDialogOne;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RememberFeelingsReleaseActivity extends BaseActivity implements View.OnClickListener, IRememberFeelingsReleaseView {

    RecyclerView recyclerView;
    TextView tv_time;
    EditText et_money;
    EditText et_beizhu;
    Button btn_sure;

    RecyclerView recyclerView2;
    RememberFeelingsReleaseAdapter adapter;
    RememberFeelingsReleaseAdapter adapter2;
    RememberFeelingsReleaseVM mVm;
    /**
     * Category lists from the view model; null until loadTypeComplete runs, which the tab handlers
     * check before using it.
     */
    RememberFeelingReleaseTypeBean tBean;
    TextView tv_title_shouru;
    TextView tv_title_zhichu;
    /**
     * "1" means income and "2" means expense; it picks which list the second grid shows and which
     * stored id is submitted.
     */
    String type = "1";

    /**
     * cate_id of the selected income category, kept apart from type_id_out so switching tabs keeps
     * both choices.
     */
    String type_id_in;
    String type_id_out;
    /**
     * cate_id of the selected channel in the first grid; stays null if nothing is selected.
     */
    String qu_id;
    /**
     * Id of the record being edited; empty or null means a new entry is being created.
     */
    String _id;
    LinearLayout ll_top_body;
    /**
     * The record being edited, read from the "data" extra only when _id is set.
     */
    RememberFeelingDetailsBean.InfoBean rBean;

    TextView tv_money_title;
    TextView tv_time_title;
    TextView tv_qudao_title;
    TextView tv_yongtu_title;
    TextView tv_beizhu_title;

    @Override
    protected void initView() {
        super.initView();
        ll_top_body=findViewById(R.id.ll_top_body);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView2 = findViewById(R.id.recyclerView2);
        tv_title_shouru = findViewById(R.id.tv_title_shouru);
        tv_title_zhichu = findViewById(R.id.tv_title_zhichu);
        tv_money_title= findViewById(R.id.tv_money_title);
        tv_time_title= findViewById(R.id.tv_time_title);
        tv_time = findViewById(R.id.tv_time);
        tv_qudao_title= findViewById(R.id.tv_qudao_title);
        tv_yongtu_title= findViewById(R.id.tv_yongtu_title);
        tv_beizhu_title= findViewById(R.id.tv_beizhu_title);
        et_money = findViewById(R.id.et_money);
        et_beizhu = findViewById(R.id.et_beizhu);
        btn_sure = findViewById(R.id.btn_sure);


        tv_title_shouru.setOnClickListener(this);
        tv_title_zhichu.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new RememberFeelingsReleaseVM(mContext, this);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));

        adapter = new RememberFeelingsReleaseAdapter(R.layout.item_remember_feelings_release);
        recyclerView.setAdapter(adapter);
        // Single selection: the tapped entry is matched by cate_id, every other entry is cleared,
        // and the same list is handed back so the grid redraws.
        adapter.setOnItemButtonClick(new RememberFeelingsReleaseAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(RememberFeelingReleaseTypeBean.ListBean data, View view) {
                for (int i = 0; i < tBean.getQu().size(); i++) {
                    if (data.getCate_id().equals(tBean.getQu().get(i).getCate_id())) {
                        tBean.getQu().get(i).setSelect(true);
                        qu_id = tBean.getQu().get(i).getCate_id();
                    } else {
                        tBean.getQu().get(i).setSelect(false);
                    }
                }
                adapter.setNewData(tBean.getQu());
            }
        });
        adapter2 = new RememberFeelingsReleaseAdapter(R.layout.item_remember_feelings_release);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemButtonClick(new RememberFeelingsReleaseAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(RememberFeelingReleaseTypeBean.ListBean data, View view) {
                // The second grid shows the shouru or zhichu list depending on type, so type
                // decides which list is updated and which stored id receives the tap.
                switch (type) {
                    case "1":
                        for (int i = 0; i < tBean.getShouru().size(); i++) {
                            if (data.getCate_id().equals(tBean.getShouru().get(i).getCate_id())) {
                                tBean.getShouru().get(i).setSelect(true);
                                type_id_in = tBean.getShouru().get(i).getCate_id();
                            } else {
                                tBean.getShouru().get(i).setSelect(false);
                            }
                        }
                        adapter2.setNewData(tBean.getShouru());
                        break;
                    case "2":
                        for (int i = 0; i < tBean.getZhichu().size(); i++) {
                            if (data.getCate_id().equals(tBean.getZhichu().get(i).getCate_id())) {
                                tBean.getZhichu().get(i).setSelect(true);
                                type_id_out = tBean.getZhichu().get(i).getCate_id();
                            } else {
                                tBean.getZhichu().get(i).setSelect(false);
                            }
                        }
                        adapter2.setNewData(tBean.getZhichu());
                        break;
                }
            }
        });
        // The initial text uses the same pattern that the submit step passes to
        // MyUtils.getStringToDate, so it can be sent unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(simpleDateFormat.format(date));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_feelings_release);
        setTitle("记一笔");
        _id=getIntent().getStringExtra("_id");
        // This block uses ll_top_body, btn_sure and the title views from initView, so those must
        // already be assigned here.
        if (!TextUtils.isEmpty(_id)){
            rBean=(RememberFeelingDetailsBean.InfoBean)getIntent().getSerializableExtra("data");
            // In edit mode the top body is hidden and type comes only from the stored record.
            ll_top_body.setVisibility(View.GONE);
            btn_sure.setText("修改记录");
            setTitle("修改记录");
            // A record type other than "1" or "2" leaves the titles unchanged and type at its
            // default "1".
            switch (rBean.getType()){
                case "1":
                    tv_money_title.setText("收入金额");
                    tv_time_title.setText("收入日期");
                    tv_qudao_title.setText("收入渠道");
                    tv_yongtu_title.setText("收入来源");
                    tv_beizhu_title.setText("收入备注");
                    type = "1";
                    break;
                case "2":
                    tv_money_title.setText("支出金额");
                    tv_time_title.setText("支出日期");
                    tv_qudao_title.setText("支出渠道");
                    tv_yongtu_title.setText("支出用途");
                    tv_beizhu_title.setText("支出备注");
                    type = "2";
                    break;
            }
            tv_time.setText(rBean.getType_time());
            et_money.setText(rBean.getMoney());
            et_beizhu.setText(rBean.getIntro());
        }

        try {
            // Uses mVm from initData; the result arrives in loadTypeComplete. On HttpException the
            // stack trace is only printed, so the grids stay empty.
            mVm.getTypeData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentDate = calendar.get(Calendar.DATE);

                // The picker opens on today, not on the date shown in tv_time. monthOfYear is
                // zero-based, so 2 is written as 3月, and day and month are not zero-padded (day 5
                // gives 5日 rather than 05日).
                DatePickerDialog dd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int monthVla = monthOfYear + 1;
                        tv_time.setText(year + "年" + monthVla + "月" + dayOfMonth + "日");
                    }
                }, currentYear, currentMonth, currentDate);
                dd.show();
                break;
            case R.id.tv_title_shouru:
                tv_title_shouru.setBackgroundResource(R.color.color_white);
                tv_title_shouru.setTextColor(getResources().getColor(R.color.color_app));
                tv_title_zhichu.setBackgroundResource(R.drawable.bg_circle_shape_red_white_line);
                tv_title_zhichu.setTextColor(getResources().getColor(R.color.color_white));

                tv_money_title.setText("收入金额");
                tv_time_title.setText("收入日期");
                tv_qudao_title.setText("收入渠道");
                tv_yongtu_title.setText("收入来源");
                tv_beizhu_title.setText("收入备注");
                // The lists may not have arrived yet, so only the labels and type change until
                // then.
                if (tBean != null) {
                    // Shows the income list with whatever selection it already holds; type_id_in
                    // is not changed by switching.
                    adapter2.setNewData(tBean.getShouru());
                }
                type = "1";
                break;
            case R.id.tv_title_zhichu:
                tv_title_shouru.setBackgroundResource(R.drawable.bg_circle_shape_red_white_line);
                tv_title_shouru.setTextColor(getResources().getColor(R.color.color_white));
                tv_title_zhichu.setBackgroundResource(R.color.color_white);
                tv_title_zhichu.setTextColor(getResources().getColor(R.color.color_app));

                tv_money_title.setText("支出金额");
                tv_time_title.setText("支出日期");
                tv_qudao_title.setText("支出渠道");
                tv_yongtu_title.setText("支出用途");
                tv_beizhu_title.setText("支出备注");
                if (tBean != null) {
                    adapter2.setNewData(tBean.getZhichu());
                }
                type = "2";
                break;
            case R.id.btn_sure:
                // Only an empty amount is rejected here; the text is passed on trimmed but
                // otherwise unchecked.
                if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入金额");
                    return;
                }

                try {
                    // Stays "" if type is neither "1" nor "2"; otherwise it is the stored id for
                    // the current tab, which may still be null.
                    String id = "";
                    switch (type) {
                        case "1":
                            id = type_id_in;
                            break;
                        case "2":
                            id = type_id_out;
                            break;
                    }
                    // With an _id the record is updated through submitChangeData; otherwise
                    // submitData creates a new one. Both get the date converted from tv_time and
                    // turned into a string by concatenating "".
                    if (!TextUtils.isEmpty(_id)){
                        mVm.submitChangeData(_id, user_id, type, qu_id, et_money.getText().toString().trim(), et_beizhu.getText().toString().trim(), id, MyUtils.getStringToDate(tv_time.getText().toString(), "yyyy年MM月dd日") + "");
                    }else {
                        mVm.submitData(user_id, type, qu_id, et_money.getText().toString().trim(), et_beizhu.getText().toString().trim(), id, MyUtils.getStringToDate(tv_time.getText().toString(), "yyyy年MM月dd日") + "");
                    }
                } catch (HttpException e) {
                    // Submission errors are only printed, so the screen stays open with no
                    // message.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void loadTypeComplete(RememberFeelingReleaseTypeBean data, String messgae) {
        tBean=data;
        // In edit mode the stored record holds category names: qu_id and type_id are compared with
        // cate_name, and the matching entry's cate_id becomes the id to submit. If nothing
        // matches, no entry is selected and the id stays unset.
        if (!TextUtils.isEmpty(_id)){
            for (int i = 0; i < tBean.getQu().size(); i++) {
                if (rBean.getQu_id().equals(tBean.getQu().get(i).getCate_name())) {
                    tBean.getQu().get(i).setSelect(true);
                    qu_id = tBean.getQu().get(i).getCate_id();
                }
            }
            adapter.setNewData(data.getQu());

            // Only the list for the record's type is marked and shown, since the type tabs are
            // hidden in edit mode.
            switch (type){
                case "1":
                    for (int i = 0; i < tBean.getShouru().size(); i++) {
                        if (rBean.getType_id().equals(tBean.getShouru().get(i).getCate_name())) {
                            tBean.getShouru().get(i).setSelect(true);
                            type_id_in = tBean.getShouru().get(i).getCate_id();
                        }
                    }
                    adapter2.setNewData(data.getShouru());
                    break;
                case "2":
                    for (int i = 0; i <tBean.getZhichu().size(); i++) {
                        if (rBean.getType_id().equals(tBean.getZhichu().get(i).getCate_name())) {
                            tBean.getZhichu().get(i).setSelect(true);
                            type_id_out = tBean.getZhichu().get(i).getCate_id();
                        }
                    }
                    adapter2.setNewData(data.getZhichu());
                    break;
            }
        }else {
            // For a new entry the first channel, first income and first expense categories are
            // preselected, so a tab switch already has an id. get(0) requires each list to be
            // non-empty, or it throws IndexOutOfBoundsException.
            tBean.getQu().get(0).setSelect(true);
            qu_id = tBean.getQu().get(0).getCate_id();
            adapter.setNewData(data.getQu());

            tBean.getShouru().get(0).setSelect(true);
            type_id_in = tBean.getShouru().get(0).getCate_id();

            tBean.getZhichu().get(0).setSelect(true);
            type_id_out = tBean.getZhichu().get(0).getCate_id();

            // Follows the tab chosen before the data arrived, because the tab handlers only change
            // type while tBean is null.
            adapter2.setNewData("2".equals(type) ? data.getZhichu() : data.getShouru());
        }

    }

    @Override
    public void loadSubmitComplete(String messgae) {
        // The dialog shows the server message with an empty title and a single button labelled 确定.
        MyDialogOne myDialog = new MyDialogOne(mContext, "", messgae);
        myDialog.show();
        myDialog.setBtnText("确定");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                // Pressing the button dismisses the dialog, sends the details and list refresh
                // actions so those screens can reload, and then finishes this activity.
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REMEMBER_FEELINGS_DETAILS");
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REMEMBER_FEELINGS");
                finish();
            }
        });
    }
}
