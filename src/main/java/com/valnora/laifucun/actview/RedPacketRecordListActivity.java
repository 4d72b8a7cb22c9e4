/*
 * Shows a paged list of red-packet records in two tabs, selected by type "1" or "2", and lets the
 * user claim a record on tab "1". A tab click sets type and calls changeView, which restyles the
 * tabs, passes the type to the adapter and requests page 1 through RedPacketRecordListVM.
 * Pull-to-refresh and a successful claim also request page 1, while load-more increments page
 * before asking. The view model answers through loadListData and loadLingData, which read the
 * shared type and page fields to decide whether to replace or append rows.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketRecordListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IRedPacketRecordListView;
import com.valnora.laifucun.viewmodel.RedPacketRecordListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class RedPacketRecordListActivity extends BaseActivity implements View.OnClickListener, IRedPacketRecordListView, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView_in;
    RedPacketRecordListAdapter inAdapter;
    TextView tv_fudou;
    View view_fudou;
    TextView tv_juan;
    View view_juan;
    /**
     * Summary row shown only on tab "2"; loadListData fills its totals from the response info on
     * page 1.
     */
    LinearLayout ll_yilingqu;
    TextView tv_money;
    TextView tv_hong_num;

    /**
     * Shown in place of the list when page 1 comes back empty.
     */
    TextView tv_nodata;

    String type = "1";//1福斗 2福卷
    /**
     * Page most recently requested: 1 means the next response replaces the list, and higher values
     * mean it is appended.
     */
    int page = 1;
    RedPacketRecordListVM mVM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_record_list);
        setTitle("我的红包");
        // Loads the initial tab. changeView uses the views, adapter and mVM assigned in initView
        // and initData, so those must have run by this point or it meets null fields.
        changeView();
    }

    @Override
    protected void initView() {
        super.initView();

        tv_fudou = (TextView) findViewById(R.id.tv_fudou);
        tv_fudou.setOnClickListener(this);
        view_fudou = findViewById(R.id.view_fudou);

        tv_juan = (TextView) findViewById(R.id.tv_juan);
        tv_juan.setOnClickListener(this);
        view_juan = findViewById(R.id.view_juan);


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView_in = (RecyclerView) findViewById(R.id.recyclerView_in);
        ll_yilingqu = (LinearLayout) findViewById(R.id.ll_yilingqu);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_hong_num = (TextView) findViewById(R.id.tv_hong_num);

        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

    }

    @Override
    protected void initData() {
        super.initData();

        // Created before the list listeners, because the claim dialog and load-more both call into
        // it.
        mVM = new RedPacketRecordListVM(mContext, this);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView_in.setLayoutManager(layoutManager1);
        inAdapter = new RedPacketRecordListAdapter(R.layout.item_redpacket_record_list);
        inAdapter.setLoadMoreView(new CustomLoadMoreView());
        inAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedPacketRecordListBean.ListData data = (RedPacketRecordListBean.ListData) adapter.getData().get(position);
                // Only tab "1" rows can be claimed; clicks on tab "2" rows do nothing.
                if (type.equals("1")) {
                    MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定要领取该红包吗？");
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
                            try {
                                // Claims the row by its id, with "2" passed as given; on success
                                // the view model calls loadLingData.
                                mVM.getLing(user_id, data.getId(), "2");
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        inAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so that loadListData sees a value
                    // above 1 and appends; after page 1, for example, the next scroll to the end
                    // asks for page 2.
                    page++;
                    mVM.getList(user_id, String.valueOf(page), type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView_in);
        recyclerView_in.setAdapter(inAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);


    }


    private void changeView() {

        // Only "1" and "2" are styled; any other type leaves the tabs as they were but still
        // reloads.
        switch (type) {
            case "1":
                tv_fudou.setTextColor(getResources().getColor(R.color.red_btn_normal));
                view_fudou.setVisibility(View.VISIBLE);

                tv_juan.setTextColor(getResources().getColor(R.color.color_gray_666));
                view_juan.setVisibility(View.INVISIBLE);

                // Hidden on tab "1" because loadListData fills the summary only for type "2".
                ll_yilingqu.setVisibility(View.GONE);

                break;
            case "2":
                tv_fudou.setTextColor(getResources().getColor(R.color.color_gray_666));
                view_fudou.setVisibility(View.INVISIBLE);

                tv_juan.setTextColor(getResources().getColor(R.color.red_btn_normal));
                view_juan.setVisibility(View.VISIBLE);

                ll_yilingqu.setVisibility(View.VISIBLE);

                break;
        }

        inAdapter.setType(type);//更新显示字样

        try {
            // Resets paging so the response for the new tab replaces the old rows rather than
            // being appended to them.
            page=1;
            mVM.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fudou:
                type = "1";
                changeView();
                break;
            case R.id.tv_juan:
                type = "2";
                changeView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Refresh restarts at page 1; loadListData stops the spinner in both of its branches.
            page = 1;
            mVM.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(RedPacketRecordListBean inListBean, String message) {

        // The summary totals are read only from the first page of tab "2"; later pages leave them
        // unchanged.
        if (type.equals("2")) {
            if (page == 1) {
                tv_money.setText(inListBean.getInfo().getMoney());
                tv_hong_num.setText(inListBean.getInfo().getNum());
            }
        }


        if (inListBean.getList() != null && inListBean.getList().size() > 0) {

            if (page == 1) {
                // Page 1 replaces all rows and brings the list back if an earlier empty result had
                // hidden it.
                inAdapter.setNewData(inListBean.getList());

                tv_nodata.setVisibility(View.GONE);
                recyclerView_in.setVisibility(View.VISIBLE);
            } else {
                // Later pages are appended row by row to the existing data.
                for (int i = 0; i < inListBean.getList().size(); i++) {
                    inAdapter.addData(inListBean.getList().get(i));
                }
            }

            // Lets the adapter request the next page at the next scroll to the end.
            inAdapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A null or empty list on page 1 clears the rows and shows the no-data text; on a
            // later page the rows already shown stay.
            if (page == 1) {
                inAdapter.setNewData(null);

                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView_in.setVisibility(View.GONE);
            }
            // Marks that no more pages remain, so scrolling to the end stops asking for more.
            inAdapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void loadLingData(String message) {
        //领取成功
        try {
            // After a successful claim, reloads the current tab from page 1 so the list reflects
            // the claim as the server now reports it.
            page = 1;
            mVM.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
