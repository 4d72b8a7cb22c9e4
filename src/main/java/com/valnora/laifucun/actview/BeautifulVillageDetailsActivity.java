/*
 * Shows a village ranking screen with three tabs and a list that is filled from fixed sample
 * entries built in onCreate, not from a request. initView finds the tab labels and their underline
 * views, and initData builds the list and its adapter. onCreate then feeds that adapter five rows.
 * Tapping a tab calls setTxtView, which restyles the tabs but leaves the list data as it is.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.BeautifuVillageListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美丽乡村详情
 */
public class BeautifulVillageDetailsActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    BeautifuVillageListAdapter adapter;
    int page = 1;
    TextView tv_body1,tv_body2,tv_body3;
    View view_body1,view_body2,view_body3;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);

        tv_body1 = findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        view_body1 = findViewById(R.id.view_body1);

        tv_body2 = findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        view_body2 = findViewById(R.id.view_body2);

        tv_body3 = findViewById(R.id.tv_body3);
        tv_body3.setOnClickListener(this);
        view_body3 = findViewById(R.id.view_body3);
    }

    @Override
    protected void initData() {
        super.initData();
        // A vertical linear list; the adapter made here must exist before onCreate hands it data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BeautifuVillageListAdapter(R.layout.item_beautiful_village_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens another instance of this same screen with no extras, so the
                // new screen shows the same sample rows.
                BeautifuVillageListBean.ListData entity = (BeautifuVillageListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BeautifulVillageDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautifl_village_details);
        setTitle("美丽乡村");

        // Five rows in all: three named entries with falling scores of 1280, 1180 and 1090, then
        // two identical entries scored 900; scores are kept as strings.
        List<BeautifuVillageListBean.ListData> list = new ArrayList<>();
        BeautifuVillageListBean.ListData entity1 = new BeautifuVillageListBean.ListData();
        entity1.setCun_name("北郡嘉源社区居委会");
        entity1.setScore("1280");
        list.add(entity1);
        BeautifuVillageListBean.ListData entity2 = new BeautifuVillageListBean.ListData();
        entity2.setCun_name("长滩庭院社区居委会");
        entity2.setScore("1180");
        list.add(entity2);
        BeautifuVillageListBean.ListData entity3 = new BeautifuVillageListBean.ListData();
        entity3.setCun_name("廊桥水岸社区居委会");
        entity3.setScore("1090");
        list.add(entity3);

        // Two passes, each adding a new object with the same name and score.
        for (int i=0;i<2;i++){
            BeautifuVillageListBean.ListData entity = new BeautifuVillageListBean.ListData();
            entity.setCun_name("北郡嘉源社区居委会");
            entity.setScore("900");
            list.add(entity);
        }
        // Needs the adapter created in initData.
        adapter.setNewData(list);
    }

    @Override
    public void onClick(View view) {
        // Each tab maps to 1, 2 or 3 for setTxtView; clicks on other views do nothing.
        switch (view.getId()){
            case R.id.tv_body1:
                setTxtView(1);
                break;
            case R.id.tv_body2:
                setTxtView(2);
                break;
            case R.id.tv_body3:
                setTxtView(3);
                break;
        }
    }

    /**
     * Marks tab type 1 to 3 as selected: it first resets all three tabs to gray 999 with hidden
     * underlines, then gives the chosen tab gray 333 and a visible underline. Any other type
     * leaves all three unselected. No tab is selected until the first click, because nothing else
     * calls this.
     */
    private void setTxtView(int type){
        tv_body1.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_body2.setTextColor(getResources().getColor(R.color.color_gray_999));
        tv_body3.setTextColor(getResources().getColor(R.color.color_gray_999));
        view_body1.setVisibility(View.GONE);
        view_body2.setVisibility(View.GONE);
        view_body3.setVisibility(View.GONE);

        switch (type){
            case 1:
                view_body1.setVisibility(View.VISIBLE);
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                break;
            case 2:
                view_body2.setVisibility(View.VISIBLE);
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                break;
            case 3:
                view_body3.setVisibility(View.VISIBLE);
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                break;
        }
    }
}
