/*
 * Shows three village boards, each in its own list with its own adapter, and links each board to a
 * full list screen. initView finds the three lists and their "more" links. initData reads the
 * village id extra and gives each list a layout manager, a load-more view and a row-click handler.
 * onCreate then puts the same three sample entries into all three adapters. Row clicks open the
 * details screen, and each "more" link opens BeautifulVillageMoreListActivity with that board's
 * title and type code.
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
 * 美丽乡村列表
 */
public class BeautifulVillageListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One list per board, in the same order as tv_more1 to tv_more3 and type codes 1 to 3.
     */
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    BeautifuVillageListAdapter adapter1, adapter2, adapter3;
    int page = 1;

    /**
     * Village id from the "cun_id" extra, read in initData; it is null if the launching intent did
     * not set that extra.
     */
    String s_id;

    TextView tv_more1, tv_more2, tv_more3;

    @Override
    protected void initView() {
        super.initView();
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
        recyclerView3 = findViewById(R.id.recyclerView3);

        tv_more1 = findViewById(R.id.tv_more1);
        tv_more1.setOnClickListener(this);
        tv_more2 = findViewById(R.id.tv_more2);
        tv_more2.setOnClickListener(this);
        tv_more3 = findViewById(R.id.tv_more3);
        tv_more3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        s_id = getIntent().getStringExtra("cun_id");

        // The three set-ups below are the same except for the view and adapter each one touches.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(layoutManager1);
        adapter1 = new BeautifuVillageListAdapter(R.layout.item_beautiful_village_list);
        adapter1.setLoadMoreView(new CustomLoadMoreView());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the details screen with no extras, so every row leads to the
                // same content.
                BeautifuVillageListBean.ListData entity = (BeautifuVillageListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BeautifulVillageDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView1.setAdapter(adapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(layoutManager2);
        adapter2 = new BeautifuVillageListAdapter(R.layout.item_beautiful_village_list);
        adapter2.setLoadMoreView(new CustomLoadMoreView());
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeautifuVillageListBean.ListData entity = (BeautifuVillageListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BeautifulVillageDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView2.setAdapter(adapter2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        recyclerView3.setLayoutManager(layoutManager3);
        adapter3 = new BeautifuVillageListAdapter(R.layout.item_beautiful_village_list);
        adapter3.setLoadMoreView(new CustomLoadMoreView());
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeautifuVillageListBean.ListData entity = (BeautifuVillageListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BeautifulVillageDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView3.setAdapter(adapter3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautifl_village_list);
        setTitle("美丽乡村");

        // Three sample entries with scores of 1280, 1180 and 1090, kept as strings.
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

        // The same list object goes to all three adapters, so the boards show identical rows; the
        // adapters must already exist from initData.
        adapter1.setNewData(list);
        adapter2.setNewData(list);
        adapter3.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        // Declared once and set in each branch; a click on any other view starts nothing.
        Intent intent;
        switch (v.getId()) {
            // Each "more" link opens the same list screen with its board's title and type.
            case R.id.tv_more1:
                intent = new Intent(mContext, BeautifulVillageMoreListActivity.class);
                intent.putExtra("title", "人气榜");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_more2:
                intent = new Intent(mContext, BeautifulVillageMoreListActivity.class);
                intent.putExtra("title", "新晋榜");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_more3:
                intent = new Intent(mContext, BeautifulVillageMoreListActivity.class);
                intent.putExtra("title", "飙升榜");
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
        }
    }
}
