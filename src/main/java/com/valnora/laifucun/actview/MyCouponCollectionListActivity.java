/*
 * Lists the user's coupons with paged loading. The first page is requested on creation, and
 * scrolling to the end asks MyCouponCollectionVM for the next page. loadListData replaces or
 * appends rows depending on page. A coupon's button either opens goods details or returns to the
 * home page by broadcast, and the header's right text opens the coupon history screen.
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
import com.valnora.laifucun.adapter.MyCouponCollectionListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyCouponCollectionListView;
import com.valnora.laifucun.viewmodel.MyCouponCollectionVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 卡劵
 */

public class MyCouponCollectionListActivity extends BaseActivity implements View.OnClickListener,IMyCouponCollectionListView {



    RecyclerView recyclerView;
    MyCouponCollectionListAdapter adapter;
    TextView tv_nodata;

    MyCouponCollectionVM mVm;

    /**
     * Only ever incremented, by load-more; this screen has no refresh or tab switch that resets
     * it.
     */
    int page = 1;

    @Override
    protected void initView() {
        super.initView();

        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);

    }

    @Override
    protected void initData() {
        super.initData();

        mVm = new MyCouponCollectionVM(mContext,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyCouponCollectionListAdapter(R.layout.item_my_coupon_collection_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemButtonClick(new MyCouponCollectionListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonChildClick(MyCouponCollectionListBean.ListChildData data, View view) {


                // Coupons with is_goods "1" open goods details for the first id in use_goods,
                // which must therefore hold at least one String. Any other value broadcasts the
                // move_homepage action. Both paths close this screen.
                if("1".equals(data.getIs_goods())){

                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("shop_type", "0");
                    intent.putExtra("goods_id", (String) data.getUse_goods().get(0));
                    intent.putExtra("shopType", "1");
                    startActivity(intent);
                    MyCouponCollectionListActivity.this.finish();

                }else{

                    BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.move_homepage");
                    MyCouponCollectionListActivity.this.finish();

                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Raised before the request so the response counts as a later page and is
                    // appended.
                    page+=1;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_collection_list);
        setTitle("我的卡劵");

        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("卡劵历史");
        mHeadRightText.setOnClickListener(this);

        try {
            // Requests page 1, because page still holds its initial value here.
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        // Only the header text is registered with this listener, so any other id is ignored.
        if(view.getId()==R.id.text_right){
            startActivity(new Intent(mContext,MyCouponCollectionHistoryListctivity.class));
        }

    }

    @Override
    public void loadListData(MyCouponCollectionListBean data, String message) {
        // A page 1 with items replaces the adapter content and shows the list, while later pages
        // append item by item and loadMoreComplete re-arms paging. An empty or null list ends
        // paging, and on page 1 it also replaces the list with tv_nodata.
        if(data.getList()!=null&&data.getList().size()>0){
            if(page==1){
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            }else{
                for(int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page==1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }
}
