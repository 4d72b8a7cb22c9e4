/*
 * Shows one comment at the top and its replies in a paged list below, with comment_id and
 * article_id taken from the launching Intent. Requests go through ImageTextDetailsMsgMoreListVM,
 * which calls back loadListData for lists, loadCommentData after a reply is posted and
 * loadDelPingData after a delete. The page field decides in loadListData whether the reply list is
 * replaced or appended. Posting or deleting resets to page 1, reloads the list, and sends the
 * "image_text_details_updata" broadcast for any receiver listening on that action. Each reply row
 * offers copy and delete to the user who wrote it, plus reply and open-profile actions.
 */
package com.valnora.laifucun.actview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ImageTextDetailsMsgMoreListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IImageTextDetailsMsgMoreListView;
import com.valnora.laifucun.viewmodel.ImageTextDetailsMsgMoreListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogImageTextDetailsHuifu;

public class ImageTextDetailsMsgMoreListActivity extends BaseActivity  implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,IImageTextDetailsMsgMoreListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageTextDetailsMsgMoreListAdapter adapter;
    ImageTextDetailsMsgMoreListVM mVm;
    /**
     * Read by loadListData: 1 means replace the list and refill the header, any higher value means
     * append.
     */
    int page = 1;
    /**
     * Id of the top comment; it selects which replies are listed and is the parent id when posting
     * a reply.
     */
    String comment_id;
    ImageView civ_header1;
    TextView tv_name1;
    TextView tv_content1;
    TextView tv_time1;
    LinearLayout ll_huifu;
    String article_id;
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        civ_header1 = findViewById(R.id.civ_header);
        tv_name1 = findViewById(R.id.tv_name);
        tv_content1 = findViewById(R.id.tv_content);
        tv_time1 = findViewById(R.id.tv_time);
        ll_huifu = findViewById(R.id.ll_huifu);
        // Tapping this bar replies to the top comment itself, handled in onClick.
        ll_huifu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");
        comment_id = getIntent().getStringExtra("comment_id");
        mVm = new ImageTextDetailsMsgMoreListVM(mContext, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ImageTextDetailsMsgMoreListAdapter(R.layout.layout_megaphone_msg3);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so the reply appends; if getList throws,
                // page stays advanced.
                page++;
                try {
                    mVm.getList(user_id,String.valueOf(page),comment_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemButtonClick(new ImageTextDetailsMsgMoreListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(MegaphoneCommentMoreListBean.InfoData data, View v) {
                // Copy and delete are only offered when the current user wrote the reply; for
                // other users the tap does nothing.
                if(user_id.equals(data.getUser_id())){
                    DialogImageTextDetailsHuifu dialogImageTextDetailsHuifu = new DialogImageTextDetailsHuifu(mContext);
                    dialogImageTextDetailsHuifu.show();
                    dialogImageTextDetailsHuifu.setOnItemButtonClick(new DialogImageTextDetailsHuifu.OnItemButtonClick(){
                        @Override
                        public void onButtonClickFuzhi(View v) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(data.getContent());
                            ToastUtils.show(mContext,"复制成功");
                            dialogImageTextDetailsHuifu.dismiss();
                        }
                        @Override
                        public void onButtonClickDel(View v) {
                            dialogImageTextDetailsHuifu.dismiss();
                            //删除
                            try {
                                // Deletes the tapped reply by its own comment_id; on success
                                // loadDelPingData reloads the list.
                                mVm.getDelPing(user_id,data.getComment_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onButtonHuifuClick(MegaphoneCommentMoreListBean.InfoData data, View v) {
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick(){
                    @Override
                    public void onButtonClickYes(String content, View v) {
                        // The dialog closes before the empty check, so empty input shows the toast
                        // and the dialog must be opened again.
                        dialogComment.dismiss();
                        if(TextUtils.isEmpty(content)){
                            ToastUtils.show(mContext,"评论内容不能为空");
                        }else{
                            try {
                                // Reply to a reply: same parent comment_id as a top-level reply,
                                // plus the user id of the reply's author as the target.
                                mVm.submitCommentByHuifuByHuifu(user_id,article_id,content,comment_id,data.getUser_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onButtonHeaderClick(MegaphoneCommentMoreListBean.InfoData data, View v) {
                Intent intent = new Intent(mContext,UserHomePageActivity.class);
                // Opens the profile of the reply's author.
                intent.putExtra("_user_id",data.getUser_id());
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_details_msg_more_list);
        try {
            // mVm is only assigned in initData, so initData must have run before this first
            // request for page 1.
            mVm.getList(user_id,String.valueOf(page),comment_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_huifu:
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick(){
                    @Override
                    public void onButtonClickYes(String content, View v) {
                        dialogComment.dismiss();
                        if(TextUtils.isEmpty(content)){
                            ToastUtils.show(mContext,"评论内容不能为空");
                        }else{
                            try {
                                // Unlike a reply to a reply, no target user is sent, so the reply
                                // goes to the top comment.
                                mVm.submitCommentByHuifu(user_id,article_id,content,comment_id);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id,String.valueOf(page),comment_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(MegaphoneCommentMoreListBean bean, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // The header comment and the "N条回复" title, where N is zong_count from the response, are
        // refreshed only with the first page.
        if(page==1){
            Glide.with(mContext).load(bean.getInfo().getFace()).into(civ_header1);
            tv_name1.setText(bean.getInfo().getNickname());
            tv_content1.setText(bean.getInfo().getContent());
            tv_time1.setText(bean.getInfo().getCreate_time());
            setTitle(bean.getInfo().getZong_count()+ "条回复");
        }

        if(bean.getList()!=null && bean.getList().size()>0){
            if(page == 1){
                adapter.setNewData(bean.getList());
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                for(int i=0;i<bean.getList().size();i++){
                    adapter.addData(bean.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(bean.getList());
                // An empty first page hides the list with no placeholder text; an empty later page
                // keeps what is loaded and ends load-more.
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadCommentData(String msg) {
        try {
            // After a reply is posted, the list is reloaded from page 1 so the new reply and the
            // updated count in the title appear.
            page = 1;
            mVm.getList(user_id,String.valueOf(page),comment_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Lets any receiver registered for this action refresh after the reply count changes;
        // loadDelPingData sends the same action after a delete.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.image_text_details_updata");
    }
    @Override
    public void loadDelPingData(String msg) {
        try {
            page = 1;
            mVm.getList(user_id,String.valueOf(page),comment_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.image_text_details_updata");
    }
}
