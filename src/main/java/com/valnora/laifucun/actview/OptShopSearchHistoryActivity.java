/*
 * Runs the mall search screen: it shows saved search terms and a term list from the server, then
 * switches to a paged two-column goods grid once a search runs. Every search path (typing and
 * tapping search, tapping a saved or listed term, changing the sort tab, applying the price
 * filter, or scrolling for more) calls the view model, which answers through
 * loadSuccessGoodsListComplete or loadHistoryListData. The fields page, order, da and xiao are
 * shared by all these paths: each new query sets page back to 1, and load-more moves it forward.
 * Saved terms are kept in shared preferences as one comma-joined string under
 * "opt_search_history".
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePageGoodsNewListAdapter;
import com.valnora.laifucun.adapter.OptShopHistoryListAdapter;
import com.valnora.laifucun.adapter.OptShopHotListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.IOptShopSearchHistoryView;
import com.valnora.laifucun.viewmodel.OptShopHistoryVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogOpt;
import com.valnora.laifucun.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OptShopSearchHistoryActivity extends BaseActivity implements View.OnClickListener, IOptShopSearchHistoryView {

    RecyclerView recyclerView;
    OptShopHistoryListAdapter adapter;
    RecyclerView recyclerView1;
    OptShopHotListAdapter adapter1;
    RecyclerView recyclerView2;
    HomePageGoodsNewListAdapter adapter2;
    Button btn_body_left;
    ImageView iv_del;
    LinearLayout ll_history;
    LinearLayout ll_hot_ci;
    LinearLayout ll_goods;
    TextView tv_search;
    EditText et_search;
    XCFlowLayout flowlayout;
    OptShopHistoryVM mVm;
    LinearLayout ll_nodata;
    String cate_id;
    String cate_name;
    /*优选商城->搜索*/
    String shop_id;
    /**
     * One-based page number of the goods list, sent as a string with each request. It is set back
     * to 1 for every new query and raised by one for each load-more.
     */
    int page = 1;
    TextView tv_body1;
    TextView tv_body2;
    TextView tv_body3;
    ImageView iv_body3;
    LinearLayout ll_body3;
    TextView tv_body4;
    /**
     * Sort code sent to the server: 1 and 2 come from the first two tabs, and the third tab
     * switches between 3 and 4 on repeated taps. Opening the price filter does not change it.
     */
    int order = 1;
    /**
     * Created on the first tap of the filter tab and then reused, so its listener is registered
     * only once.
     */
    DialogOpt dialogOpt;
    /**
     * Upper price bound from the filter dialog, paired with xiao as the lower bound. Both stay
     * null until the dialog is confirmed or reset, and are sent as they are.
     */
    String da;
    String xiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt_shop_search_history);
        setTitle("优选商城");
        this.setHeadVisibility(View.GONE);
        // cate_id and mVm are both assigned in initData, so that method must have run before this
        // point. Without a category, the screen starts in its search-term mode. With one, it loads
        // that category's goods right away, using the current page and sort.
        if(TextUtils.isEmpty(cate_id)){
            try {
                mVm.getListData(user_id);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }else{
            try {
                mVm.getHomePageGoodsCateIdListData(user_id,String.valueOf(page),cate_id,String.valueOf(order));
                // Shows the category name in the box so that later sort changes and load-more
                // requests, which read the box, search by that name.
                et_search.setText(cate_name);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        recyclerView1 = (RecyclerView)this.findViewById(R.id.recyclerView1);
        recyclerView2 = (RecyclerView)this.findViewById(R.id.recyclerView2);

        btn_body_left = (Button)this.findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);

        iv_del = (ImageView)this.findViewById(R.id.iv_del);
        iv_del.setOnClickListener(this);

        ll_history = (LinearLayout)this.findViewById(R.id.ll_history);
        ll_hot_ci = (LinearLayout)this.findViewById(R.id.ll_hot_ci);
        ll_goods = (LinearLayout)this.findViewById(R.id.ll_goods);

        tv_search = (TextView)this.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        et_search = (EditText)this.findViewById(R.id.et_search);
        flowlayout = (XCFlowLayout)this.findViewById(R.id.flowlayout);

        ll_nodata = (LinearLayout)this.findViewById(R.id.ll_nodata);

        tv_body1 = (TextView)this.findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);

        tv_body2 = (TextView)this.findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);

        tv_body3 = (TextView)this.findViewById(R.id.tv_body3);
        iv_body3 = (ImageView)this.findViewById(R.id.iv_body3);
        ll_body3 = (LinearLayout)this.findViewById(R.id.ll_body3);
        ll_body3.setOnClickListener(this);

        tv_body4 = (TextView)this.findViewById(R.id.tv_body4);
        tv_body4.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
        shop_id = getIntent().getStringExtra("shop_id");

        // The view model holds this screen as its callback view, so results come back through the
        // two load* methods at the end of this class.
        mVm = new OptShopHistoryVM(mContext,this);

        // Grid of saved terms, three per row. setHistoryDown fills it with the same first ten
        // entries it shows as chips.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false));
        adapter = new OptShopHistoryListAdapter(R.layout.item_opt_shop_history_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped term starts a fresh search on page 1 with the plain four-argument
                // query. This query carries no sort or price values, and the term is not added to
                // the saved history.
                OptSearchHistoryListBean.ListData d = (OptSearchHistoryListBean.ListData)adapter.getData().get(position);
                page = 1;
                et_search.setText(d.getTitle());
                try {
                    mVm.getHomePageGoodsListData(user_id,String.valueOf(page),d.getTitle(),shop_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Grid of terms supplied by the server, two per row, filled in loadHistoryListData.
        recyclerView1.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        adapter1 = new OptShopHotListAdapter(R.layout.item_opt_shop_hot_list);
        adapter1.setLoadMoreView(new CustomLoadMoreView());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptSearchHistoryListBean.ListData d = (OptSearchHistoryListBean.ListData)adapter.getData().get(position);

                page = 1;
                et_search.setText(d.getTitle());
                try {
                    mVm.getHomePageGoodsListData(user_id,String.valueOf(page),d.getTitle(),shop_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView1.setAdapter(adapter1);

        recyclerView2.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        adapter2 = new HomePageGoodsNewListAdapter(R.layout.item_homepage_goods_list);
        adapter2.setLoadMoreView(new CustomLoadMoreView());
        // Opens the detail screen for the tapped product, passing its goods_id as a string along
        // with fixed shop type flags.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData d = (HomePageGoodsNewListBean.ListData)adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id",String.valueOf(d.getGoods_id()));
                intent.putExtra("shop_type","0");
                intent.putExtra("shopType","1");
                startActivity(intent);
            }
        });
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request is sent. If the call throws, it is
                    // lowered again and the adapter is told the load failed, so the next scroll
                    // asks for the same page again.
                    page++;
                    // Paging reuses the current sort, the price bounds and the trimmed search
                    // text, so every page follows the same filter as the first.
                    mVm.getHomePageGoodsListData(user_id,String.valueOf(page),String.valueOf(order),da,xiao,et_search.getText().toString().trim(),shop_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter2.loadMoreFail();
                }
            }
        },recyclerView2);
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_body_left:
                this.finish();
                break;
            case R.id.iv_del:
                // Clearing deletes the whole stored string and empties the grid, which makes
                // setHistoryDown's empty branch apply the next time it runs.
                SharedPrefUtility.removeParam(mContext,"opt_search_history");
                adapter.setNewData(null);
                ll_history.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // Each submitted search restarts paging, so the result callback replaces the grid
                // instead of adding to it.
                page = 1;
                try {
                    // Only non-empty text is saved. The request below is sent either way, even for
                    // an empty box.
                    if(!TextUtils.isEmpty(et_search.getText().toString().trim())){
                        String str_history = (String)SharedPrefUtility.getParam(mContext,"opt_search_history","");
                        if(TextUtils.isEmpty(str_history)){
                            SharedPrefUtility.setParam(mContext,"opt_search_history",et_search.getText().toString().trim());
                        }else{
                            // A term is appended only if it matches no stored entry exactly. With
                            // "shoes,bag" stored, searching "hat" stores "shoes,bag,hat", while
                            // searching "bag" leaves the string unchanged.
                            String[] strs = str_history.split(",");
                            int jj = 0;
                            for(int i = 0;i < strs.length;i++){
                                if(et_search.getText().toString().trim().equals(strs[i])){
                                    jj++;
                                }
                            }
                            if(jj==0){
                                str_history +=","+et_search.getText().toString().trim();
                                SharedPrefUtility.setParam(mContext,"opt_search_history",str_history);
                            }
                        }
                    }
                    mVm.getHomePageGoodsListData(user_id,String.valueOf(page),et_search.getText().toString().trim(),shop_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_body1:
                tv_body1.setTextColor(getResources().getColor(R.color.color_green));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                // Each tab turns itself green and the others grey, sets its sort code, then
                // reloads from page 1 through upListData.
                order = 1;
                upListData();
                break;
            case R.id.tv_body2:
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_green));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                order = 2;
                upListData();
                break;
            case R.id.ll_body3:
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_green));
                tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
                // Starting from any other sort, the first tap sets 3 with a down arrow, the next
                // sets 4 with an up arrow, and a third sets 3 again.
                if(order!=3){
                    iv_body3.setImageResource(R.drawable.arrow_down_black1);
                    order = 3;
                }else{
                    iv_body3.setImageResource(R.drawable.arrow_up_black1);
                    order = 4;
                }
                upListData();
                break;
            case R.id.tv_body4:
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body4.setTextColor(getResources().getColor(R.color.color_green));
                // The filter tab turns green as soon as it is tapped, even if the dialog is later
                // cancelled.
                if(dialogOpt==null){
                    dialogOpt = new DialogOpt(mContext);
                    dialogOpt.show();
                    dialogOpt.setOnItemButtonClick(new DialogOpt.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(View view, String priceDi, String priceGao) {
                            dialogOpt.dismiss();
                            // The dialog reports the low price first and the high price second.
                            // They are stored swapped into xiao (low) and da (high), matching the
                            // order upListData sends them in.
                            da = priceGao;
                            xiao = priceDi;
                            upListData();
                        }

                        @Override
                        public void onButtonClickReset(View view) {
                            dialogOpt.dismiss();
                            // Reset clears both bounds to empty strings, not null, and reloads at
                            // once.
                            da = "";
                            xiao = "";
                            upListData();
                        }

                        @Override
                        public void onButtonClickNo(View view) {
                            // Cancel only closes the dialog. The bounds and the list stay as they
                            // were.
                            dialogOpt.dismiss();
                        }
                    });
                }else{
                    if(!dialogOpt.isShowing()){
                        dialogOpt.show();
                    }
                }
                break;
        }
    }

    /**
     * Builds the expanded chip view of up to twenty saved terms, in stored order, followed by a
     * toggle chip that returns to setHistoryDown. It reads the stored string again each time
     * instead of keeping a copy.
     */
    private void setHistoryUp(){
        flowlayout.removeAllViews();
        List<OptSearchHistoryListBean.ListData> list = new ArrayList<>();
        String str_history = (String) SharedPrefUtility.getParam(mContext, "opt_search_history", "");
        String[] strs = str_history.split(",");
        // All chips share this one params object, giving each a 5-pixel margin on every side.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin=5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        for(int i = 0;i < strs.length;i++){
            // The loop still runs over every entry, but chips are made only for the first twenty.
            if(i < 20){
                OptSearchHistoryListBean.ListData d = new OptSearchHistoryListBean.ListData();
                d.setTitle(strs[i]);
                list.add(d);

                final TextView view = new TextView(mContext);
                view.setText(strs[i]);
                view.setTextColor(Color.BLACK);
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.opt_shop_search_history_txt));
                flowlayout.addView(view,lp);
                // The listener reads the chip's own text, so a tap searches the term shown on it
                // and starts again from page 1.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        et_search.setText(view.getText().toString());
                        try {
                            mVm.getHomePageGoodsListData(user_id,String.valueOf(page),view.getText().toString(),shop_id);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // The toggle chip has no text; only its background marks it. It is always added in this
        // view.
        final TextView view = new TextView(this);
        view.setText("");
        view.setTextColor(Color.BLACK);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_up_search));
        flowlayout.addView(view,lp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHistoryDown();
            }
        });

    }

    /**
     * Builds the collapsed view of up to ten chips, then fills the history grid with the same
     * entries. This is the view loadHistoryListData shows when results arrive.
     */
    private void setHistoryDown(){
        flowlayout.removeAllViews();
        String str_history = (String)SharedPrefUtility.getParam(mContext,"opt_search_history","");
        // With nothing stored, the whole history section is hidden and no chips are added.
        if(TextUtils.isEmpty(str_history)){
            adapter.setNewData(null);
            ll_history.setVisibility(View.GONE);
        }else{
            List<OptSearchHistoryListBean.ListData> list = new ArrayList<>();
            String[] strs = str_history.split(",");
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin=5;
            lp.topMargin = 5;
            lp.bottomMargin = 5;
            for(int i = 0;i < strs.length;i++){
                // In this collapsed view, entries after the tenth are skipped.
                if(i < 10){
                    OptSearchHistoryListBean.ListData d = new OptSearchHistoryListBean.ListData();
                    d.setTitle(strs[i]);
                    list.add(d);

                    final TextView view = new TextView(this);
                    view.setText(strs[i]);
                    view.setTextColor(Color.BLACK);
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.opt_shop_search_history_txt));
                    flowlayout.addView(view,lp);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            et_search.setText(view.getText().toString());
                            try {
                                mVm.getHomePageGoodsListData(user_id,String.valueOf(page),view.getText().toString(),shop_id);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // The expand chip appears only when more than ten terms are stored. With exactly ten,
            // there is nothing more to reveal.
            if(strs.length > 10){
                final TextView view = new TextView(this);
                view.setText("");
                view.setTextColor(Color.BLACK);
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dowan_search));
                flowlayout.addView(view,lp);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHistoryUp();
                    }
                });
            }
            adapter.setNewData(list);
        }
    }

    /**
     * Reload used after a sort or price change. It goes back to page 1 and sends the current order
     * and price bounds with the box text.
     */
    private void upListData(){
        try {
            page = 1;
            mVm.getHomePageGoodsListData(user_id,String.valueOf(page),String.valueOf(order),da,xiao,et_search.getText().toString(),shop_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadHistoryListData(OptSearchHistoryListBean data, String message) {
        adapter1.setNewData(data.getList());
        setHistoryDown();
    }

    @Override
    public void loadSuccessGoodsListComplete(HomePageGoodsNewListBean data, String messgae) {
        if(data!=null&&data.getList().size() > 0){
            if(page==1){
                ll_history.setVisibility(View.GONE);
                ll_hot_ci.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.GONE);
                ll_goods.setVisibility(View.VISIBLE);
                adapter2.setNewData(data.getList());
            }else{
                // Items are added one at a time to the end, so earlier pages stay in place.
                for(int i = 0;i < data.getList().size();i++){
                    adapter2.addData(data.getList().get(i));
                }
            }
            // Marks this load as done so the adapter may ask for the next page when the user
            // scrolls.
            adapter2.loadMoreComplete();
        }else{
            if(page==1){
                ll_history.setVisibility(View.GONE);
                ll_hot_ci.setVisibility(View.GONE);
                ll_goods.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                adapter2.setNewData(data == null ? null : data.getList());
            }
            // Signals there is nothing more to load, so the adapter stops calling the load-more
            // listener until new data is set.
            adapter2.loadMoreEnd();
        }
    }
}
