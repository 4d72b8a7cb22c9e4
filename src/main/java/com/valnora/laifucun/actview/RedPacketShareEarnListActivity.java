/*
 * Shows one red packet's share-to-earn page, loaded through RedPacketShareEarnListVM for the id
 * passed in the intent: a header with the owner's details, amounts, status and a progress bar,
 * above a paged list. onCreate requests page 1, refresh resets to page 1, and load-more advances
 * page before asking. loadListData fills the header and keeps the response in eData only on page
 * 1. onClick reads eData to choose between an "已抢完" dialog and a share-data request. loadShareData
 * then loads the returned avatar with Glide, turns it into a thumbnail and opens a dialog with two
 * WeChat share targets.
 */
package com.valnora.laifucun.actview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketShareEarnListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IRedPacketShareEarnListView;
import com.valnora.laifucun.viewmodel.RedPacketShareEarnListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.MyDialogOne;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketShareEarnListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IRedPacketShareEarnListView {

    View viewBase;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_share;

    CircleImageView iv_header;
    TextView tv_name;
    LinearLayout ll_money;
    TextView tv_money_earned;
    TextView tv_view_num;
    TextView tv_unearn_share;
    TextView tv_status;
    TextView tv_money_all;
    TextView tv_money_surplus;
    TextView tv_people_num;
    ProgressBar progressBar;

    RedPacketShareEarnListAdapter adapter;

    RedPacketShareEarnListVM mVm;

    /**
     * Page most recently requested; 1 makes loadListData refresh the header and replace the rows.
     */
    int page = 1;
    String id;
    /**
     * Copied from the page-1 response's is_zhuan; "1" shows the earned-money block, and any other
     * value shows the un-earned share button instead.
     */
    String type = "1";
    ShareBean shareBean;
    /**
     * Thumbnail built in loadShareData and passed to both WeChat share calls.
     */
    Bitmap bp = null;
    /**
     * Latest page-1 response; it stays null until the first load arrives, and until then the share
     * buttons do nothing.
     */
    RedPacketShareEarnListListBean eData;


    @Override
    protected void initView() {
        super.initView();

        // The header layout is inflated without a parent and its children are looked up on it
        // rather than on the activity, since initData adds it to the adapter as a header.
        viewBase = View.inflate(this, R.layout.layout_redpacket_share_earn_list_header, null);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_share = (TextView) findViewById(R.id.tv_share);
        iv_header = (CircleImageView) viewBase.findViewById(R.id.iv_header);
        tv_name = (TextView) viewBase.findViewById(R.id.tv_name);
        ll_money = (LinearLayout) viewBase.findViewById(R.id.ll_money);
        tv_money_earned = (TextView) viewBase.findViewById(R.id.tv_money_earned);
        tv_view_num = (TextView) viewBase.findViewById(R.id.tv_view_num);
        tv_unearn_share = (TextView) viewBase.findViewById(R.id.tv_unearn_share);
        tv_status = (TextView) viewBase.findViewById(R.id.tv_status);
        tv_money_all = (TextView) viewBase.findViewById(R.id.tv_money_all);
        tv_money_surplus = (TextView) viewBase.findViewById(R.id.tv_money_surplus);
        tv_people_num = (TextView) viewBase.findViewById(R.id.tv_people_num);
        progressBar = (ProgressBar) viewBase.findViewById(R.id.progressBar);

        // Both buttons lead to the same branch in onClick.
        tv_unearn_share.setOnClickListener(this);
        tv_share.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        super.initData();

        // The red packet id sent with every list and share request; read once here.
        id = getIntent().getStringExtra("id");

        mVm = new RedPacketShareEarnListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RedPacketShareEarnListAdapter(R.layout.item_redpacket_share_earn_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Row clicks have no action.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Advances page before the request so that loadListData appends the result
                    // instead of replacing the rows.
                    page++;
                    mVm.getListData(user_id,id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // The header sits above the rows and scrolls with them.
        adapter.addHeaderView(viewBase);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_share_earn_list);
        setTitle("分享赚佣金");

        // Initial load of page 1. It needs mVm and id, which initData assigns, to be set by this
        // point.
        try {
            mVm.getListData(user_id,id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
            case R.id.tv_unearn_share:
                // Ignored until the first page has arrived, because the status check needs eData.
                if (eData == null) {
                    break;
                }
                // Status "2" is the state the header labels 已抢完, so sharing is refused with a
                // one-button dialog. Any other status requests share data, which arrives in
                // loadShareData.
                if ("2".equals(eData.getInfo().getStatus())) {
                    MyDialogOne myDialog = new MyDialogOne(mContext, "", "已抢完");
                    myDialog.show();
                    myDialog.setBtnText("确定");
                    myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }
                    });
                } else {
                    try {
                        mVm.getShareData(user_id, id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Restarting at 1 makes loadListData refresh eData, type and the header as well as the
            // rows.
            page = 1;
            mVm.getListData(user_id,id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(RedPacketShareEarnListListBean data, String messgae) {
        // eData, type and every header field are set only from the first page; later pages only
        // add rows here.
        if (page == 1) {

            eData = data;
            type = data.getInfo().getIs_zhuan();

            Glide.with(mContext).load(data.getInfo().getFace()).into(iv_header);
            tv_name.setText(data.getInfo().getNickname());
            tv_people_num.setText(data.getInfo().getNum());

            //判断界面显示本人信息
            if (type.equals("1")) {
                ll_money.setVisibility(View.VISIBLE);
                tv_unearn_share.setVisibility(View.GONE);
                tv_money_earned.setText(data.getInfo().getYong_money());
                tv_view_num.setText(data.getInfo().getYong_liu());
            } else {
                ll_money.setVisibility(View.GONE);
                tv_unearn_share.setVisibility(View.VISIBLE);
            }
            // Only statuses "1" and "2" change the label; any other value leaves the previous
            // text.
            if ("1".equals(data.getInfo().getStatus())) {
                tv_status.setText("进行中");
            } else if ("2".equals(data.getInfo().getStatus())) {
                tv_status.setText("已抢完");
            }
            tv_money_all.setText(data.getInfo().getZong_money());
            tv_money_surplus.setText(data.getInfo().getSheng_money());

            // Both amounts arrive as strings and are parsed to get the share already taken: (total
            // − remaining) × 100 / total, truncated by the int cast. For a total of 50 and 20
            // remaining this gives 30 × 100 / 50 = 60.
            Double dd = Double.valueOf(data.getInfo().getSheng_money());
            Double dd1 = Double.valueOf(data.getInfo().getZong_money());
            int tt = (int) ((dd1 - dd) * 100 / dd1);
            progressBar.setProgress(tt);

        }
        // Paging ends when the list is null or empty. Otherwise this load is marked complete.
        if (data.getList() != null) {
            if (page == 1) {
                // Page 1 replaces the rows even with an empty list, so a refresh clears stale
                // rows.
                adapter.setNewData(data.getList());

            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadShareData(ShareBean data, String messgae) {
        // Kept in a field because the share callbacks below read it after the image loads.
        shareBean = data;
        //展示分享弹窗
        Glide.with(mContext).load(shareBean.getInfo().getFace()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The loaded image is turned into a bitmap. The thumbnail is kept in bp for
                // the share buttons.
                Bitmap bm = toBitmap(resource);
                bp = BitmapUtil.createBitmapThumbnail(bm, true);

                // The dialog opens only after an image, or the fallback icon, is ready, so bp is
                // set before either share button can be pressed.
                DialogShare dShsre = new DialogShare(mContext);
                dShsre.show();
                dShsre.setTitle("分享赚佣金");
                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                    // The two buttons differ only in the final argument, 1 for the friend share
                    // and 2 for the timeline share, and each closes the dialog after sharing.
                    @Override
                    public void onButtonClickWxFriend(View view) {
                        //微信
                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", shareBean.getInfo().getUrl(), shareBean.getInfo().getTitle(),
                                shareBean.getInfo().getContent(), bp, 1);
                        dShsre.dismiss();
                    }

                    @Override
                    public void onButtonClickWxCir(View view) {
                        //微信朋友圈
                        WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", shareBean.getInfo().getUrl(), shareBean.getInfo().getTitle(),
                                shareBean.getInfo().getContent(), bp, 2);
                        dShsre.dismiss();
                    }
                });
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // If the avatar fails to load, the app's own icon goes through the same thumbnail
                // and dialog path, so the share dialog still opens.
                onResourceReady(getApplicationInfo().loadIcon(getPackageManager()), null);
            }
        });
    }

    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it draws the drawable onto a
     * new ARGB_8888 bitmap at its intrinsic size, clamped to at least 1×1 because some drawables
     * report -1 and createBitmap rejects sizes below 1.
     */
    private Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(Math.max(d.getIntrinsicWidth(), 1), Math.max(d.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The bounds must match the canvas size, or the drawable would draw into empty bounds.
        d.setBounds(0, 0, c.getWidth(), c.getHeight());
        d.draw(c);
        return b;
    }
}
