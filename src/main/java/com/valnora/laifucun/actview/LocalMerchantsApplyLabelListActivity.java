/*
 * Lets the user tick any number of shop labels from a server list laid out three per row, then
 * hands the ticked titles back to the screen that opened it. The label request goes out in
 * onCreate, and its reply reaches loadLabelComplete, which fills the adapter. Each tap flips the
 * tapped item's own select flag in place, so the adapter's data holds the whole selection. The
 * confirm button reads that selection back from the data when it builds the reply.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.LocalMerchantsApplyLabelListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ILocalMerchantsApplyLabelView;
import com.valnora.laifucun.viewmodel.LocalMerchantsApplyLabelVM;

import java.util.List;

/**
 * Shop label picker for the merchant application. Taps toggle labels; confirm returns the chosen
 * titles joined by commas under "back_str", with result code LocalMerchantsApply3Activity.APPLY_LABEL.
 */
public class LocalMerchantsApplyLabelListActivity extends BaseActivity implements View.OnClickListener, ILocalMerchantsApplyLabelView {
    LocalMerchantsApplyLabelVM mVm;
    RecyclerView recyclerView;
    TextView tv_sure;
    LocalMerchantsApplyLabelListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLabelVM(mContext, this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        adapter = new LocalMerchantsApplyLabelListAdapter(R.layout.item_local_merchants_label_list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Several labels may be chosen, so a tap only flips the tapped one.
                LocalMerchantsApplyLabelListBean.ListData data = (LocalMerchantsApplyLabelListBean.ListData) adapter.getData().get(position);
                data.setSelect(!data.isSelect());
                // Redraws only the tapped cell so its selected look follows the flipped flag.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_label_list);
        setTitle("商家标签");
        try {
            // mVm is created in initData, so this call depends on initData having run during
            // setContentView; an HttpException thrown while sending is only printed and the grid
            // stays empty.
            mVm.getLabelList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                String back_str = "";
                List<LocalMerchantsApplyLabelListBean.ListData> datas = adapter.getData();
                // Titles are joined in list order, not tap order: ticking the third and then the
                // first of "A", "B", "C" gives "A,C".
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelect()) {
                        if (TextUtils.isEmpty(back_str)) {
                            back_str = datas.get(i).getTitle();
                        } else {
                            back_str = back_str + "," + datas.get(i).getTitle();
                        }
                    }
                }
                // With nothing ticked, back_str stays empty, so the screen stays open and shows a
                // hint instead of returning.
                if (TextUtils.isEmpty(back_str)) {
                    ToastUtils.show(mContext, "请选择标签");
                    return;
                }
                Intent i = new Intent();
                i.putExtra("back_str", back_str);
                // The opener tells this reply apart by the result code APPLY_LABEL rather than
                // RESULT_OK, and reads the titles from "back_str".
                setResult(LocalMerchantsApply3Activity.APPLY_LABEL, i);
                finish();
                break;
        }
    }

    @Override
    public void loadLabelComplete(LocalMerchantsApplyLabelListBean data, String tag) {
        // Replaces whatever was shown, so any ticks made before this reply arrives are dropped
        // along with the old items.
        adapter.setNewData(data.getList());
    }
}
