/*
 * Shows one post in full: author, text, photos, like count and comments. From here the user can
 * like it, comment on it or open the full comment list. The isCunDetaisl intent flag picks between
 * two layouts in onCreate. One shows the title and tv_content. The other hides the title and shows
 * tv_content_tese with a view count. VillageThingDetailsVM fetches the details and comment page 1
 * and reports through the IVillageThingDetailsView callbacks. A like or a comment does not change
 * any view directly; its success callback sends the "com.valnora.laifucun.updata.VILLAGE"
 * broadcast, and the receiver registered in onCreate then reloads the details and comments.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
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

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageThingDetailsCommentAdapter;
import com.valnora.laifucun.adapter.VillageThingdetailsImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageThingDetailsView;
import com.valnora.laifucun.viewmodel.VillageThingDetailsVM;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.LoveLayout;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VillageThingDetailsActivity extends BaseActivity implements View.OnClickListener ,IVillageThingDetailsView{

    CircleImageView iv_header;

    TextView tv_name;

    TextView tv_time;

    ImageView iv_stationmaster;

    ImageView iv_more;

    TextView tv_title_body;

    TextView tv_content;

    RecyclerView recyclerView_img;

    RecyclerView recyclerView_pinglun;

    LinearLayout china_rands_huifu;

    CircleImageView civ_myheader;


    TextView tv_content_tese;

    TextView tv_liulan_num;

    /**
     * Rebuilt on every details response that carries photos.
     */
    VillageThingdetailsImageAdapter imageAdapter;

    /**
     * Last loaded details; stays null until the first response arrives, which the header click
     * checks.
     */
    VillageThingDetailsBean villageThingDetailsBean;


    LoveLayout loveLayout;


    /**
     * Intent extra read in initData; keys every request and is passed on to the comment list
     * screen.
     */
    String article_id;

    VillageThingDetailsVM mVM;


    TextView china_rands_pinglun;
    TextView china_rands_zan;
    ImageView iv_zan;

    LinearLayout ll_pinglun;

    LinearLayout ll_zan;

    /**
     * Comment page sent with each comment request; nothing in this class changes it, so it stays
     * 1.
     */
    int page=1;

    /**
     * 是否是村说事
     */
    boolean isCunDetaisl=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_thing_details);


        // Reads isCunDetaisl and the content views, so initData and initView must have run by now.
        // A missing extra keeps the default true and so the first layout.
        if (isCunDetaisl){

            setTitle("村民说事详情");
            tv_content_tese.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);

        }else {

            setTitle("本村特色");
            tv_liulan_num.setVisibility(View.VISIBLE);
            tv_content_tese.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            tv_title_body.setVisibility(View.GONE);
        }


        // Initial load: details and comment page 1, each answered by its own callback.
        try {
            mVM.getVillageThingDetailsData(user_id,article_id);
            mVM.getVillageThingDetailsCommentData(user_id,article_id,String.valueOf(page));
        }catch (HttpException ex){
            ex.printStackTrace();
        }


        // Reruns both requests whenever this action is sent, as loadZanComplete and
        // loadSubmitCommentComplete do after a like or a comment succeeds.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.VILLAGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                try {
                    mVM.getVillageThingDetailsData(user_id,article_id);
                    mVM.getVillageThingDetailsCommentData(user_id,article_id,String.valueOf(page));
                }catch (HttpException ex){
                    ex.printStackTrace();
                }
            }
        });



    }

    @Override
    protected void onDestroy() {

        // Paired with the addAction call in onCreate for the same action string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.VILLAGE");

        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        iv_header=findViewById(R.id.iv_header);
        iv_header.setOnClickListener(this);
        tv_name=findViewById(R.id.tv_name);
        tv_time=findViewById(R.id.tv_time);
        iv_stationmaster=findViewById(R.id.iv_stationmaster);
        iv_more=findViewById(R.id.iv_more);
        tv_title_body=findViewById(R.id.tv_title_body);
        tv_content=findViewById(R.id.tv_content);
        recyclerView_img=findViewById(R.id.recyclerView_img);
        // Both lists are set not to take part in nested scrolling.
        recyclerView_img.setNestedScrollingEnabled(false);
        recyclerView_pinglun=findViewById(R.id.recyclerView_pinglun);
        recyclerView_pinglun.setNestedScrollingEnabled(false);
        china_rands_huifu=findViewById(R.id.china_rands_huifu);
        china_rands_huifu.setOnClickListener(this);
        civ_myheader=findViewById(R.id.civ_myheader);

        ll_pinglun=findViewById(R.id.ll_pinglun);
        ll_pinglun.setOnClickListener(this);

        ll_zan=findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);

        china_rands_pinglun=findViewById(R.id.china_rands_pinglun);
        china_rands_zan=findViewById(R.id.china_rands_zan);

        iv_zan=findViewById(R.id.iv_zan);

        /** 本村特色内容*/
        tv_content_tese=findViewById(R.id.tv_content_tese);
        tv_liulan_num=findViewById(R.id.tv_liulan_num);

        loveLayout=findViewById(R.id.loveLayout);
    }

    @Override
    protected void initData() {
        super.initData();
        article_id=getIntent().getStringExtra("article_id");
        // Defaults to true when the intent has no such extra.
        isCunDetaisl=getIntent().getBooleanExtra("isCunDetaisl",true);
        mVM=new VillageThingDetailsVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.iv_header:
                   // 详情尚未加载完成时不跳转
                   if (villageThingDetailsBean==null){
                       break;
                   }
                   Intent intent=new Intent(mContext, UserHomePageActivity.class);
                   // Opens the profile of the post's author, using the user id from the loaded
                   // info.
                   intent.putExtra("_user_id",villageThingDetailsBean.getInfo().getUser_id());
                   startActivity(intent);
                   break;
               case R.id.ll_zan:
                   /** 赞 */
                   try {
                       // The heart animation below plays right after the request is made, even if
                       // getZanData throws. The count and icon only change once loadZanComplete
                       // triggers a reload.
                       mVM.getZanData(user_id,article_id);
                   }catch (HttpException ex){
                       ex.printStackTrace();
                   }

                   loveLayout.addLoveView();

                   break;
               case R.id.china_rands_huifu:

                   /** 评论 */

                   DialogComment dialogComment=new DialogComment(mContext);
                   dialogComment.show();
                   dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                       @Override
                       public void onButtonClickYes(String message, View rootView) {

                           // The dialog closes before the check, so an empty comment only shows a
                           // toast; a non-empty one is passed to getSubmitCommentData.
                           dialogComment.dismiss();

                           if (TextUtils.isEmpty(message)){
                               ToastUtils.show(mContext,"评论内容不能为空");
                           }else {
                               try {
                                   mVM.getSubmitCommentData(user_id,article_id,message);
                               }catch (HttpException ex){
                                   ex.printStackTrace();
                               }
                           }


                       }
                   });

                   break;

               case R.id.ll_pinglun:

                   // The full comment list opens on its own screen for the same article_id.
                   Intent intent_comment=new Intent(mContext, VillageThingDetailsCommentListActivity.class);

                   intent_comment.putExtra("article_id",article_id);
                   startActivity(intent_comment);

                   break;


           }
    }

    @Override
    public void loadVillageThingDetailsComplete(VillageThingDetailsBean data) {


       // Stored first so the header click can read the author's user id.
       villageThingDetailsBean=data;

        /** 第一个条目内容 */
        tv_title_body.setText(data.getInfo().getTitle());

        // Both content views get the same text; onCreate has already hidden the one the current
        // layout does not use.
        tv_content.setText(data.getInfo().getDetails());

        tv_content_tese.setText(data.getInfo().getDetails());

        // Example: a views value of "12" shows "12次浏览.".
        tv_liulan_num.setText(data.getInfo().getViews()+"次浏览.");

        Glide.with(mContext).load(data.getUser().getFace()).into(iv_header);

        tv_name.setText(data.getInfo().getNickname());

        // Badge for the author: "1" shows it, and any other value hides it but keeps its space,
        // because it is set to INVISIBLE rather than GONE.
        if ("1".equals(data.getInfo().getIs_station())){
            iv_stationmaster.setVisibility(View.VISIBLE);
        }else {
            iv_stationmaster.setVisibility(View.INVISIBLE);
        }



        tv_time.setText(data.getInfo().getCreate_time());


        /**第三个条目内容*/

        String face= (String) SharedPrefUtility.getParam(this,"face","");

        Glide.with(mContext).load(face).into(civ_myheader);

        china_rands_pinglun.setText(data.getUser().getComment());

        china_rands_zan.setText(data.getUser().getZan_count());

        // Only "1" selects the pressed like icon; any other value, including null, shows the plain
        // one.
        if ("1".equals(data.getUser().getIs_zan())){
            iv_zan.setImageResource(R.drawable.icon_zan_pressed);
        }else {

            iv_zan.setImageResource(R.drawable.icon_zan);
        }

        // The photo field holds comma-separated paths. Example: "a.jpg,b.jpg" gives two rows, and
        // a single path with no comma gives one. An empty or null field shows no photo list at
        // all.
        if (!TextUtils.isEmpty(data.getInfo().getPhoto())){
            List<String> list=new ArrayList<>();
            if (data.getInfo().getPhoto().contains(",")){
              String  strs[]=data.getInfo().getPhoto().split(",");
              for (int i=0;i<strs.length;i++){
                  list.add(strs[i]);
              }
            }else {
                list.add(data.getInfo().getPhoto());
            }



            // A fresh layout manager and adapter are built on every reload, replacing the previous
            // ones.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            recyclerView_img.setLayoutManager(linearLayoutManager);

            imageAdapter=new VillageThingdetailsImageAdapter(mContext,list,R.layout.item_village_thing_details_image);

            imageAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {

                    // Tapping any photo sends the whole list as Image objects plus the tapped
                    // index i as "page", so the preview can open at that photo.
                    List<Image> mSelectedImages=new ArrayList<>();

                    for (int x=0;x<list.size();x++){
                        Image image=new Image();
                        image.setPath(list.get(x));
                        mSelectedImages.add(image);

                    }


                    Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                    previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList) mSelectedImages);
                    previewIntent.putExtra("page", i);

                    startActivity(previewIntent);

                }
            });
            recyclerView_img.setAdapter(imageAdapter);

        }



    }

    @Override
    public void loadCommentsComplete(VillageThingDetailsCommentBean data) {

        // A null list leaves the shown comments as they are; otherwise a new adapter replaces the
        // previous one.
        if (data.getList()!=null){

            LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);

            recyclerView_pinglun.setLayoutManager(layoutManager);

            VillageThingDetailsCommentAdapter VillageThingDetailsCommentAdapter;
            VillageThingDetailsCommentAdapter=new VillageThingDetailsCommentAdapter(R.layout.item_post_details_comment,data.getList());

            recyclerView_pinglun.setAdapter(VillageThingDetailsCommentAdapter);

            // The adapter's button callback opens the profile of that comment's user_id.
            VillageThingDetailsCommentAdapter.setOnItemButtonClick(new VillageThingDetailsCommentAdapter.OnItemButtonClick() {
                @Override
                public void onButtonDesClick(VillageThingDetailsCommentBean.ListBean data, View rootView) {
                    Intent intent=new Intent(mContext, UserHomePageActivity.class);
                    intent.putExtra("_user_id",data.getUser_id());
                    startActivity(intent);
                }
            });

        }

    }

    @Override
    public void loadZanComplete(String message) {


        // Counts are not edited locally: the receiver from onCreate refetches details and
        // comments, so the like count and icon come from the new responses.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");

    }

    @Override
    public void loadSubmitCommentComplete(String message) {

        // Same reload, so the new comment and the updated comment count appear.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");
    }
}
