/*
 * Wraps server endpoints as static methods. Each method appends a caller-built query string q to a
 * path constant and passes the result to the matching method of a lazily created RetrofitInterface
 * proxy. Every method shares one OkHttpClient, which has 8-second connect, read and write timeouts
 * and a logging interceptor, and one Retrofit instance that the synchronized getRetrofit builds on
 * first use. Each call returns an RxJava 2 Observable, and the BaseResData type argument tells the
 * Gson converter what shape to parse the reply into. Nothing is sent until something subscribes.
 * setRetrofitNull makes the next call rebuild both the Retrofit object and its proxy.
 */
package com.valnora.laifucun.http;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ActivityRankingListBean;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.bean.BuyLimitListBean;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.ContentRankingListBean;
import com.valnora.laifucun.bean.ContributionHistoryListBean;
import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.bean.ContributionMyListBean;
import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.GoodsUserListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.bean.GroupBuyingListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HelpDisabledListBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageBean2;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;
import com.valnora.laifucun.bean.MyIntegralListBean;
import com.valnora.laifucun.bean.MyInvitationListBean;
import com.valnora.laifucun.bean.MyProfitListBean;
import com.valnora.laifucun.bean.MyPromoteBean;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.bean.MyWalletBean;
import com.valnora.laifucun.bean.NewUserShopBean;
import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.bean.OrderListBean;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.PingListBean;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.bean.PostDetailsUserListBean;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignGiftListBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.bean.WholesaleShopBean;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.bean.WxLoginBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.bean.ZanListBean;
import com.valnora.laifucun.retrofitinterface.RetrofitInterface;

import io.reactivex.Observable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.valnora.laifucun.constant.URLConstant.*;

/**
 * All state is static, so every caller in the process shares the same client, Retrofit instance
 * and interface proxy.
 */
public class HttpUtils {
    private static HttpUtils httpUtils;
    /**
     * Null until the first getRetrofit call, and null again after setRetrofitNull; getRetrofit
     * rebuilds whenever it finds this field null.
     */
    private static Retrofit retrofit;
    /**
     * Replaced only inside the rebuild branch of getRetrofit, so it is always created together
     * with the retrofit instance of that same build.
     */
    private static RetrofitInterface retrofitInterface;
    //超时
    private static final int DEFAULT_TIMEOUT = 8;
    //OkHttpClient
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new LoggingInterceptor())
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//连接超时
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//读写超时
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Only the Retrofit reference is cleared, and that is enough, because getRetrofit tests
     * retrofit and not retrofitInterface. The next call then builds a new Retrofit and a new proxy
     * from URL_BASE as it reads at that moment, still on the same static client with its timeouts
     * and interceptor.
     */
    public static void setRetrofitNull() {
        retrofit = null;
    }

    //获取retrofit的实现类对象
    private static synchronized RetrofitInterface getRetrofit() {
        // The method is synchronized, so two threads arriving together while retrofit is null
        // cannot both enter this branch and build two instances through it.
        if (retrofit == null) {

            // GsonConverterFactory parses each JSON reply into the declared return type, and
            // RxJava2CallAdapterFactory wraps each call in an Observable. The adapter from
            // create() runs the request on whichever thread subscribes, so callers need their own
            // subscribeOn scheduler to keep network work off the Android main thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl(URL_BASE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            // The proxy is created in the same branch as retrofit, so a proxy from an older build
            // is not handed out once a rebuild has run.
            retrofitInterface = retrofit.create(RetrofitInterface.class);
        }
        // Returned whether or not a rebuild happened, so repeated calls between rebuilds share one
        // proxy object.
        return retrofitInterface;
    }

    //加载数据
    public static Observable<BaseResData> getLoadData(String q) {
        // No path constant is prepended here, so q must already be the whole address that the
        // interface method expects.
        return getRetrofit().getLoadData(q);
    }

    //登录接口
    public static Observable<BaseResData<LoginBean>> getLoginData(String q) {
        // The address is URL_LOGIN followed by q unchanged; for q = "abc" the interface receives
        // URL_LOGIN + "abc". By Java string concatenation, a null q becomes the text "null"
        // instead of throwing.
        return getRetrofit().getLoginData(URL_LOGIN + q);
    }

    //微信登录接口
    public static Observable<BaseResData<LoginBean>> getLoginWxData(String q) {
        // This wrapper reuses the interface method getLoginData from password login, so both
        // replies parse into LoginBean; only the path constant URL_LOGIN_WX differs.
        return getRetrofit().getLoginData(URL_LOGIN_WX + q);
    }

    //绑定微信接口
    public static Observable<BaseResData> getBingWxData(String q) {
        // Raw BaseResData gives the converter no payload type, so callers can rely only on the
        // wrapper's own fields for the outcome.
        return getRetrofit().getBingWxData(URL_BINGDING_WX + q);
    }

    //获取验证码接口
    public static Observable<BaseResData> getLoginCodeData(String q) {
        // Uses its own constant, URL_GET_CODE, which is separate from the phone-binding code
        // request below; the reply is untyped.
        return getRetrofit().getLoginCodeData(URL_GET_CODE + q);
    }

    //获取绑定手机验证码接口
    public static Observable<BaseResData> getCodeBingPhoneData(String q) {
        // The same kind of request as the call above, but with a different constant and interface
        // method, so the two code requests never share a path.
        return getRetrofit().getCodeBingPhoneData(URL_GET_CODE_BING_PHONE + q);
    }

    //验证码登录接口
    public static Observable<BaseResData<LoginBean>> getLoginCodeLoginData(String q) {
        // Parses into the same LoginBean as the other two login wrappers, but calls its own
        // interface method, getLoginCodeLoginData.
        return getRetrofit().getLoginCodeLoginData(URL_LOGIN_CODE + q);
    }

    //获取微信登录信息接口
    public static Observable<WxLoginBean> getWxLoginData(String q) {
        // Unlike its neighbours, this reply is parsed straight into WxLoginBean with no
        // BaseResData wrapper around it, so its fields sit at the top level of the JSON.
        return getRetrofit().getWxLoginData(URL_GET_WX_LOGIN + q);
    }

    //忘记密码/设置密码接口
    public static Observable<BaseResData> getForgetPasswordData(String q) {
        // The path constant is fixed and the reply is untyped, so any choice between modes has to
        // travel inside q.
        return getRetrofit().getForgetPasswordData(URL_FORGET_PASSWORD + q);
    }

    //首页接口
    public static Observable<BaseResData<HomePageBean>> getHomePageData(String q) {
        // HomePageBean and HomePageBean2 come from different constants and different interface
        // methods, so the two home requests do not depend on each other.
        return getRetrofit().getHomePageData(URL_HOMEPAGE + q);
    }

    //首页接口
    public static Observable<BaseResData<HomePageBean2>> getHomePage2Data(String q) {
        // Parsed into HomePageBean2 from URL_HOMEPAGE2 + q; subscribing to it does not trigger the
        // request above.
        return getRetrofit().getHomePage2Data(URL_HOMEPAGE2 + q);
    }

    //获取发布分类接口
    public static Observable<BaseResData<ReleaseBean>> getReleaseClassifyData(String q) {
        // q is appended as given; no encoding or escaping happens in this class, so special
        // characters must already be encoded by the caller.
        return getRetrofit().getReleaseClassifyData(URL_RELEASE_CLASSIFY + q);
    }

    //发布提交接口
    public static Observable<BaseResData<ReleaseInforMationSubmitBean>> getReleaseSubmitData(String q) {
        // This submit returns a typed ReleaseInforMationSubmitBean, while most submit wrappers
        // here return raw BaseResData.
        return getRetrofit().getReleaseSubmitData(URL_RELEASE_SUBMIT + q);
    }

    //个人中心我的信息接口
    public static Observable<BaseResData<MineInforMationBean>> getMineInforMationData(String q) {
        // MineInforMationBean is also the payload of submitBingPhoneData, so both replies are read
        // through one bean shape.
        return getRetrofit().getMineInforMationData(URL_MINE_INFOR_MATION + q);
    }

    //提交个人中心我的信息
    public static Observable<BaseResData> submitMineInforMationData(String q) {
        // The write counterpart of the call above; it targets URL_SET_MINE_INFOR_MATION and
        // returns no typed payload.
        return getRetrofit().submitMineInforMationData(URL_SET_MINE_INFOR_MATION + q);
    }

    //我的钱包信息接口
    public static Observable<BaseResData<MyWalletBean>> getMyWalletData(String q) {
        // Each call builds a new Observable, and each subscription to a Retrofit Observable sends
        // the request again.
        return getRetrofit().getMyWalletData(URL_MY_WALLET + q);
    }

    //获取我的收益列表信息接口
    public static Observable<BaseResData<MyProfitListBean>> getProfitListData(String q) {
        // The wrapper is named getProfitListData, but it forwards to getMyProfitListData on the
        // interface with the URL_PROFIT_LIST constant.
        return getRetrofit().getMyProfitListData(URL_PROFIT_LIST + q);
    }

    //设置支付密码接口
    public static Observable<BaseResData> getSetPayPsdData(String q) {
        // Every parameter travels in q appended to URL_SET_PAY_PSD; the reply is untyped.
        return getRetrofit().getSetPayPsdData(URL_SET_PAY_PSD + q);
    }

    //获取七牛云token信息
    public static Observable<BaseResData<QiNiuBean>> getQiNiuTokenData(String q) {
        // Parsed into QiNiuBean from URL_QINIU_TOKEN + q.
        return getRetrofit().getQiNiuTokenData(URL_QINIU_TOKEN + q);
    }

    //支付密码接口
    public static Observable<BaseResData> getPayPswData(String q) {
        // Paired with getCheckPayPswData below; each uses its own constant and interface method
        // and returns untyped BaseResData.
        return getRetrofit().getPayPswData(URL_PAY_PSW + q);
    }

    //检测支付密码接口
    public static Observable<BaseResData> getCheckPayPswData(String q) {
        // An untyped reply built from URL_CHECK_PAY_PSW + q.
        return getRetrofit().getCheckPayPswData(URL_CHECK_PAY_PSW + q);
    }

    //选择支付数据接口
    public static Observable<BaseResData<PayWayBean>> getPayWayData(String q) {
        // Parsed into PayWayBean; the address is URL_PAY_WAY followed by q.
        return getRetrofit().getPayWayData(URL_PAY_WAY + q);
    }

    //获取支付数据接口
    public static Observable<BaseResData<ReleaseInforMationPayBean>> getPayData(String q) {
        // Despite the generic name getPayData, the payload is ReleaseInforMationPayBean and the
        // constant is URL_PAY_RELEASE_INFOR_MATION.
        return getRetrofit().getPayData(URL_PAY_RELEASE_INFOR_MATION + q);
    }

    //读贴详情
    public static Observable<BaseResData<PostDetailsBean>> getPostDetailsData(String q) {
        // The detail, user-list and comment-list requests each use their own constant, so they
        // share nothing except the single Retrofit proxy and can be subscribed independently.
        return getRetrofit().getPostDetailsData(URL_POST_DETAILS + q);
    }

    //读贴详情底部用户头像列表
    public static Observable<BaseResData<PostDetailsUserListBean>> getPostDetailsUserListData(String q) {
        // Parsed into PostDetailsUserListBean from URL_POST_DETAILS_USER_LIST + q.
        return getRetrofit().getPostDetailsUserListData(URL_POST_DETAILS_USER_LIST + q);
    }

    //读贴详情评论信息
    public static Observable<BaseResData<PostDetailsCommentBean>> getPostDetailsCommentListData(String q) {
        // The wrapper name says CommentList, but the payload class is PostDetailsCommentBean.
        return getRetrofit().getPostDetailsCommentListData(URL_POST_DETAILS_COMMENT_LIST + q);
    }

    //读贴点击红包
    public static Observable<BaseResData> getPostDetailsRedPacketData(String q) {
        // An action call with no typed payload, using URL_POST_DETAILS_REDPACKET.
        return getRetrofit().getPostDetailsRedPacketData(URL_POST_DETAILS_REDPACKET + q);
    }

    //读贴详情点赞功能
    public static Observable<BaseResData> getPostDetailsZanData(String q) {
        // Built from URL_POST_DETAILS_ZAN + q; the reply carries no typed payload.
        return getRetrofit().getPostDetailsZanData(URL_POST_DETAILS_ZAN + q);
    }

    //读贴详情评论功能
    public static Observable<BaseResData> getPostDetailsCommentData(String q) {
        // Not the same as getPostDetailsCommentListData: this uses URL_POST_DETAILS_COMMENT and
        // returns an untyped reply.
        return getRetrofit().getPostDetailsCommentData(URL_POST_DETAILS_COMMENT + q);
    }

    //我的红包详情
    public static Observable<BaseResData<MyRedPacketInfoBean>> getMyRedPacketInfoData(String q) {
        // Parsed into MyRedPacketInfoBean from URL_MY_REDPACKET_INFO + q.
        return getRetrofit().getMyRedPacketInfoData(URL_MY_REDPACKET_INFO + q);
    }

    //我的红包转入列表
    public static Observable<BaseResData<MyRedPackInListBean>> getMyRedPacketInListData(String q) {
        // The in and out lists use separate beans, MyRedPackInListBean and MyRedPackOutListBean,
        // and separate constants.
        return getRetrofit().getMyRedPacketInListData(URL_MY_REDPACKET_IN + q);
    }

    //我的红包转出列表
    public static Observable<BaseResData<MyRedPackOutListBean>> getMyRedPacketOutListData(String q) {
        // Parsed into MyRedPackOutListBean; its constant is URL_MY_REDPACKET_OUT.
        return getRetrofit().getMyRedPacketOutListData(URL_MY_REDPACKET_OUT + q);
    }

    //获取乡村红包地图
    public static Observable<BaseResData<RedPacketMapBean>> getRedPacketMapData(String q) {
        // Parsed into RedPacketMapBean from URL_RED_PACKET_MAP + q.
        return getRetrofit().getRedPacketMapData(URL_RED_PACKET_MAP + q);
    }

    //红包分享列表用户信息
    public static Observable<BaseResData<MyRedPacketShareListInfoBean>> getRedPacketShareListUserInfoData(String q) {
        // The user-info part of the share list, read into MyRedPacketShareListInfoBean; the list
        // itself comes from the next wrapper.
        return getRetrofit().getRedPacketShareListUserInfoData(URL_RED_PACKET_SHARE_LIST_USERINFO + q);
    }

    //获取红包分享列表信息
    public static Observable<BaseResData<MyRedPacketShareListListBean>> getRedPacketShareListListData(String q) {
        // The list part, read into MyRedPacketShareListListBean through its own constant.
        return getRetrofit().getRedPacketShareListListData(URL_RED_PACKET_SHARE_LIST_LIST + q);
    }

    //获取可发布资源列表
    public static Observable<BaseResData<RedPacketShareReleaseBean>> getRedPacketShareReleaseData(String q) {
        // Parsed into RedPacketShareReleaseBean from URL_RED_PACKET_SHARE_RELEASE + q.
        return getRetrofit().getRedPacketShareReleaseData(URL_RED_PACKET_SHARE_RELEASE + q);
    }

    //红包分享发布信息修改提交
    public static Observable<BaseResData> getRedPacketShareReleaseInforMaitonSubmitData(String q) {
        // Returns an untyped reply, while the release submit below returns
        // RedPacketShareReleaseSubmitBean.
        return getRetrofit().getRedPacketShareReleaseInforMaitonSubmitData(URL_RED_PACKET_SHARE_RELEASE_INFORMATION + q);
    }

    //红包分享发布提交
    public static Observable<BaseResData<RedPacketShareReleaseSubmitBean>> getRedPacketShareReleaseSubmitData(String q) {
        // A submit with a typed reply, parsed into RedPacketShareReleaseSubmitBean.
        return getRetrofit().getRedPacketShareReleaseSubmitData(URL_RED_PACKET_SHARE_RELEASE_SUBMIT + q);
    }

    //红包分享赚收益列表
    public static Observable<BaseResData<RedPacketShareEarnListListBean>> getRedPacketShareEarnListData(String q) {
        // Parsed into RedPacketShareEarnListListBean from URL_RED_PACKET_SHARE_EARN_LIST + q.
        return getRetrofit().getRedPacketShareEarnListData(URL_RED_PACKET_SHARE_EARN_LIST + q);
    }

    //分享数据
    public static Observable<BaseResData<ShareBean>> getShareData(String q) {
        // Parsed into ShareBean; the constant is URL_GET_SHARE_DATA.
        return getRetrofit().getShareData(URL_GET_SHARE_DATA + q);
    }

    //用户个人主页个人信息
    public static Observable<BaseResData<UserOtherBean>> getUserHomePageInfoData(String q) {
        // There are two variants: URL_USER_HOMEPAGE_INFO parses into UserOtherBean, and
        // URL_USER_HOMEPAGE_INFO1 below parses into UserOtherBean1. A caller must use the one
        // whose bean matches the reply.
        return getRetrofit().getUserHomePageInfoData(URL_USER_HOMEPAGE_INFO + q);
    }

    //用户个人主页个人信息
    public static Observable<BaseResData<UserOtherBean1>> getUserHomePageInfoData1(String q) {
        // The second variant, with its own interface method getUserHomePageInfoData1.
        return getRetrofit().getUserHomePageInfoData1(URL_USER_HOMEPAGE_INFO1 + q);
    }

    //用户个人主页名片信息
    public static Observable<BaseResData<UserBusinessCardBean>> getUserHomePageBusinessCardData(String q) {
        // Parsed into UserBusinessCardBean from URL_USER_HOMEPAGE_BUSINESS_CARD + q.
        return getRetrofit().getUserHomePageBusinessCardData(URL_USER_HOMEPAGE_BUSINESS_CARD + q);
    }

    //个人主页用户关注数据
    public static Observable<BaseResData> getUserFollowData(String q) {
        // An untyped reply; the outcome is read from BaseResData alone.
        return getRetrofit().getUserFollowData(URL_USER_FOLLOW + q);
    }

    //获取首页新闻分类数据
    public static Observable<BaseResData<HomePageNewsTypeBean>> getHomePageNewsTypeData(String q) {
        // Parsed into HomePageNewsTypeBean from URL_HOMEPAGE_NEWS_TYPE + q.
        return getRetrofit().getHomePageNewsTypeData(URL_HOMEPAGE_NEWS_TYPE + q);
    }

    //获取首页的引导页
    public static Observable<BaseResData<GuideBean>> getHomePageGuideData(String q) {
        // Parsed into GuideBean; the constant is URL_HOMEPAGE_GUIDE.
        return getRetrofit().getHomePageGuideData(URL_HOMEPAGE_GUIDE + q);
    }

    //获取首页的版本号更新
    public static Observable<BaseResData<UpdataApkBean>> getHomePageUpdataApkData(String q) {
        // Parsed into UpdataApkBean from URL_HOMEPAGE_UPDATA_APK + q.
        return getRetrofit().getHomePageUpdataApkData(URL_HOMEPAGE_UPDATA_APK + q);
    }

    //获取首页的广告数据
    public static Observable<BaseResData<HomePageAdvBean>> getHomePageAdvData(String q) {
        // Parsed into HomePageAdvBean; the constant is URL_HOMEPAGE_ADV.
        return getRetrofit().getHomePageAdvData(URL_HOMEPAGE_ADV + q);
    }

    //获取首页的滚动新闻数据
    public static Observable<BaseResData<HomePageNewsListBean>> getHomePageNewsListData(String q) {
        // Parsed into HomePageNewsListBean, whose inner ListBean type is reused by
        // getAidDisabilityListData.
        return getRetrofit().getHomePageNewsListData(URL_HOMEPAGE_NEWS_LIST + q);
    }

    //获取助残列表数据
    public static Observable<BaseResData<List<HomePageNewsListBean.ListBean>>> getAidDisabilityListData(String q) {
        // The payload is a bare List of HomePageNewsListBean.ListBean, reusing the news item type
        // rather than AidDisabilityListBean, which only the ad wrapper further down uses.
        return getRetrofit().getAidDisabilityListData(URL_AID_DISABILITY_LIST + q);
    }

    //获取资讯详情数据
    public static Observable<BaseResData<NewsDetailsBean>> getNewsDetailsData(String q) {
        // Parsed into NewsDetailsBean from URL_NEWS_DETAILS + q.
        return getRetrofit().getNewsDetailsData(URL_NEWS_DETAILS + q);
    }

    //获取资讯详情评论列表数据
    public static Observable<BaseResData<NewsDetailsCommentListBean>> getNewsDetailsCommentListData(String q) {
        // Parsed into NewsDetailsCommentListBean; the constant is URL_NEWS_DETAILS_COMMENT_LIST.
        return getRetrofit().getNewsDetailsCommentListData(URL_NEWS_DETAILS_COMMENT_LIST + q);
    }

    //资讯详情点赞功能
    public static Observable<BaseResData> getNewsDetailsZanData(String q) {
        // An untyped reply built from URL_NEWS_DETAILS_ZAN + q.
        return getRetrofit().getNewsDetailsZanData(URL_NEWS_DETAILS_ZAN + q);
    }

    //资讯详情提交评论功能
    public static Observable<BaseResData> getNewsDetailsSubmitCommentData(String q) {
        // An untyped reply; the constant URL_NEWS_DETAILS_SUBMIT_COMMENT keeps this separate from
        // the comment list above.
        return getRetrofit().getNewsDetailsSubmitCommentData(URL_NEWS_DETAILS_SUBMIT_COMMENT + q);
    }

    //获取村事列表
    public static Observable<BaseResData<VillageListBean>> getVillageThingListData(String q) {
        // The name says village thing list, but the payload is the general VillageListBean.
        return getRetrofit().getVillageThingListData(URL_VILLAGE_THING_LIST + q);
    }

    //获取他村介绍页
    public static Observable<BaseResData<VillageOtherDetailsBean>> getVillageOtherDetailsData(String q) {
        // Parsed into VillageOtherDetailsBean from URL_VILLAGE_OTHER_DETAILS + q.
        return getRetrofit().getVillageOtherDetailsData(URL_VILLAGE_OTHER_DETAILS + q);
    }

    //获取村事详情
    public static Observable<BaseResData<VillageThingDetailsBean>> getVillageThingDetailsData(String q) {
        // Parsed into VillageThingDetailsBean; the comment list comes from the next wrapper.
        return getRetrofit().getVillageThingDetailsData(URL_VILLAGE_THING_DETAILS + q);
    }

    //获取村事详情评论列表
    public static Observable<BaseResData<VillageThingDetailsCommentBean>> getVillageThingDetailsCommentData(String q) {
        // Parsed into VillageThingDetailsCommentBean from URL_VILLAGE_THING_DETAILS_COMMENT + q.
        return getRetrofit().getVillageThingDetailsCommentData(URL_VILLAGE_THING_DETAILS_COMMENT + q);
    }

    //村事详情点赞
    public static Observable<BaseResData> getVillageThingDetailsZanData(String q) {
        // An untyped reply from URL_VILLAGE_THING_DETAILS_ZAN + q.
        return getRetrofit().getVillageThingDetailsZanData(URL_VILLAGE_THING_DETAILS_ZAN + q);
    }

    //村事详情评论
    public static Observable<BaseResData> getVillageThingDetailsSubmitCommentData(String q) {
        // An untyped reply; this constant differs from the comment-list constant above by its
        // SUBMIT part.
        return getRetrofit().getVillageThingDetailsSubmitCommentData(URL_VILLAGE_THING_DETAILS_SUBMIT_COMMENT + q);
    }

    //获取周边村列表
    public static Observable<BaseResData<VillageOtherListBean>> getVillageOtherListData(String q) {
        // Parsed into VillageOtherListBean from URL_VILLAGE_OTHER_LIST + q.
        return getRetrofit().getVillageOtherListData(URL_VILLAGE_OTHER_LIST + q);
    }

    //获取我的村庄详情
    public static Observable<BaseResData<MyVillageDetailsBean>> getMyVillageDetailsData(String q) {
        // Parsed into MyVillageDetailsBean; the constant is URL_MY_VILLAGE_DETAILS.
        return getRetrofit().getMyVillageDetailsData(URL_MY_VILLAGE_DETAILS + q);
    }

    //提交乡村介绍
    public static Observable<BaseResData> submitCunIntroductionData(String q) {
        // An untyped submit to URL_CUN_INTRODUCTION_EDIT + q.
        return getRetrofit().submitCunIntroductionData(URL_CUN_INTRODUCTION_EDIT + q);
    }

    //发布村事
    public static Observable<BaseResData> submitVillageThingRelease(String q) {
        // An untyped submit to URL_VILLAGE_THING_RELEASE + q.
        return getRetrofit().submitVillageThingRelease(URL_VILLAGE_THING_RELEASE + q);
    }

    //发布村名人
    public static Observable<BaseResData> submitVillageCharacterRelease(String q) {
        // An untyped submit to URL_VILLAGE_CHARACTER_RELEASE + q.
        return getRetrofit().submitVillageCharacterRelease(URL_VILLAGE_CHARACTER_RELEASE + q);
    }

    //获取乡村列表
    public static Observable<BaseResData<SettledInListBean>> getSettledInCunListData(String q) {
        // The village list and the town list share SettledInListBean and differ only in constant
        // and interface method.
        return getRetrofit().getSettledInCunListData(URL_SETTLEDIN_CUN_LIST + q);
    }

    //获取乡镇列表
    public static Observable<BaseResData<SettledInListBean>> getSettledInZhenListData(String q) {
        // The second user of SettledInListBean, with URL_SETTLEDIN_ZHEN_LIST.
        return getRetrofit().getSettledInZhenListData(URL_SETTLEDIN_ZHEN_LIST + q);
    }

    //获取便民电话分类列表
    public static Observable<BaseResData<ConvenientTelTypeListBean>> getConvenientTelTypeListData(String q) {
        // Parsed into ConvenientTelTypeListBean from URL_CONVENIENT_TEL_TYPE_LIST + q.
        return getRetrofit().getConvenientTelTypeListData(URL_CONVENIENT_TEL_TYPE_LIST + q);
    }

    //提交便民电话
    public static Observable<BaseResData> submitConvenientTelData(String q) {
        // An untyped submit; the constant name keeps the spelling URL_CONVENIENT_TEL_RELEAESE.
        return getRetrofit().submitConvenientTelData(URL_CONVENIENT_TEL_RELEAESE + q);
    }

    //获取便民电话列表/搜索信息
    public static Observable<BaseResData<ConvenientTelListBean>> getConvenientTelListData(String q) {
        // One constant serves every request made through this wrapper, so any difference between
        // requests comes only from q.
        return getRetrofit().getConvenientTelListData(URL_CONVENIENT_TEL_LIST + q);
    }

    //删除便民电话
    public static Observable<BaseResData> getConvenientTelDelData(String q) {
        // An untyped reply from URL_CONVENIENT_TEL_DEL + q.
        return getRetrofit().getConvenientTelDelData(URL_CONVENIENT_TEL_DEL + q);
    }

    //获取本村居民信息
    public static Observable<BaseResData<VillageLocalResidentsBean>> getVillageLocalResidentsData(String q) {
        // This call and the one below share VillageLocalResidentsBean, so both replies can feed
        // the same parsing code.
        return getRetrofit().getVillageLocalResidentsData(URL_VILLAGE_LOCAL_RESIDENTS + q);
    }

    //更多居民信息
    public static Observable<BaseResData<VillageLocalResidentsBean>> getVillageLocalResidentsMoreData(String q) {
        // Same bean as above, reached through URL_VILLAGE_LOCAL_RESIDENTS_MORE.
        return getRetrofit().getVillageLocalResidentsMoreData(URL_VILLAGE_LOCAL_RESIDENTS_MORE + q);
    }

    //进入村长申请页查询
    public static Observable<BaseResData<VillageHeadApplyQueryBean>> getVillageHeadApplyQueryData(String q) {
        // Parsed into VillageHeadApplyQueryBean from URL_VILLAGE_HEAD_APPLY_QUERY + q.
        return getRetrofit().getVillageHeadApplyQueryData(URL_VILLAGE_HEAD_APPLY_QUERY + q);
    }

    //获取申请码
    public static Observable<BaseResData<VillageHeadApplyCodeBean>> getVillageHeadApplyCodeData(String q) {
        // Parsed into VillageHeadApplyCodeBean; the constant is URL_VILLAGE_HEAD_APPLY_CODE.
        return getRetrofit().getVillageHeadApplyCodeData(URL_VILLAGE_HEAD_APPLY_CODE + q);
    }

    //申请成为村长
    public static Observable<BaseResData> submitVillageHeadApplyData(String q) {
        // An untyped submit to URL_VILLAGE_HEAD_APPLY_SUBMIT + q.
        return getRetrofit().submitVillageHeadApplyData(URL_VILLAGE_HEAD_APPLY_SUBMIT + q);
    }

    //获取本村资讯/通知列表
    public static Observable<BaseResData<VillageNoticeListBean>> getVillageNoticeListData(String q) {
        // Parsed into VillageNoticeListBean from URL_VILLAGE_NOTICE_LIST + q.
        return getRetrofit().getVillageNoticeListData(URL_VILLAGE_NOTICE_LIST + q);
    }

    //提交本村资讯/通知
    public static Observable<BaseResData> submitVillageNoticeData(String q) {
        // An untyped submit to URL_VILLAGE_NOTICE_SUBMIT + q.
        return getRetrofit().submitVillageNoticeData(URL_VILLAGE_NOTICE_SUBMIT + q);
    }

    //获取感恩感悟/精品列表
    public static Observable<BaseResData<RememberFeelingListBean>> getRememberFeelingsListData(String q) {
        // Parsed into RememberFeelingListBean from URL_REMEMBER_FEELINGS_LIST + q.
        return getRetrofit().getRememberFeelingsListData(URL_REMEMBER_FEELINGS_LIST + q);
    }

    //刪除感恩感悟
    public static Observable<BaseResData> delRememberFeelingsListData(String q) {
        // An untyped reply from URL_REMEMBER_FEELINGS_DEL + q.
        return getRetrofit().delRememberFeelingsListData(URL_REMEMBER_FEELINGS_DEL + q);
    }

    //获取感恩感悟分类列表
    public static Observable<BaseResData<RememberFeelingReleaseTypeBean>> getRememberFeelingsReleaseTypeData(String q) {
        // Parsed into RememberFeelingReleaseTypeBean; the constant keeps the spelling RELLEASE.
        return getRetrofit().getRememberFeelingsReleaseTypeData(URL_REMEMBER_FEELINGS_RELLEASE_TYPE + q);
    }

    //感恩感悟发布提交
    public static Observable<BaseResData> submitRememberFeelingsReleaseData(String q) {
        // The submit and the edit submit below use different constants, so a new entry and an edit
        // go to different paths.
        return getRetrofit().submitRememberFeelingsReleaseData(URL_REMEMBER_FEELINGS_RELLEASE_SUBMIT + q);
    }

    //感恩感悟发布编辑提交
    public static Observable<BaseResData> submitChangeRememberFeelingsReleaseData(String q) {
        // An untyped reply; the path constant ends in SUBMIT_CHANGE.
        return getRetrofit().submitChangeRememberFeelingsReleaseData(URL_REMEMBER_FEELINGS_RELLEASE_SUBMIT_CHANGE + q);
    }

    //感恩感悟内容
    public static Observable<BaseResData<RememberFeelingDetailsBean>> getRememberFeelingsDetailsData(String q) {
        // Parsed into RememberFeelingDetailsBean from URL_REMEMBER_FEELINGS_DETAILS + q.
        return getRetrofit().getRememberFeelingsDetailsData(URL_REMEMBER_FEELINGS_DETAILS + q);
    }

    //获取本地商家列表
    public static Observable<BaseResData<LocalMerchantsListBean>> getLocalMerchantsListData(String q) {
        // Parsed into LocalMerchantsListBean from URL_LOCAL_MERCHANTS_LIST + q.
        return getRetrofit().getLocalMerchantsListData(URL_LOCAL_MERCHANTS_LIST + q);
    }

    //获取本地商家申请类型列表
    public static Observable<BaseResData<LocalMerchantsApplyCategoryTypeBean>> getLocalMerchantsApplyCategroyListData(String q) {
        // Parsed into LocalMerchantsApplyCategoryTypeBean; the wrapper and constant use the
        // spelling Categroy.
        return getRetrofit().getLocalMerchantsApplyCategroyListData(URL_LOCAL_MERCHANTS_APPLY_CATEGROY_LIST + q);
    }

    //获取本地商家申请标签列表
    public static Observable<BaseResData<LocalMerchantsApplyLabelListBean>> getLocalMerchantsApplyLabelListData(String q) {
        // Parsed into LocalMerchantsApplyLabelListBean from URL_LOCAL_MERCHANTS_APPLY_LABEL_LIST +
        // q.
        return getRetrofit().getLocalMerchantsApplyLabelListData(URL_LOCAL_MERCHANTS_APPLY_LABEL_LIST + q);
    }

    //本地商家申请提交
    public static Observable<BaseResData> submitLocalMerchantsApplyData(String q) {
        // An untyped submit; payment goes through a different constant in the next wrapper.
        return getRetrofit().submitLocalMerchantsApplyData(URL_LOCAL_MERCHANTS_APPLY_SUBMIT + q);
    }

    //本地商家申请立即支付
    public static Observable<BaseResData> submitLocalMerchantsPayData(String q) {
        // An untyped reply from URL_LOCAL_MERCHANTS_PAY_SUBMIT + q.
        return getRetrofit().submitLocalMerchantsPayData(URL_LOCAL_MERCHANTS_PAY_SUBMIT + q);
    }

    //实名认证
    public static Observable<BaseResData> submitMineInforMationCertificationData(String q) {
        // An untyped submit to URL_MINE_INFOR_MATION_CERTIFICATION + q.
        return getRetrofit().submitMineInforMationCertificationData(URL_MINE_INFOR_MATION_CERTIFICATION + q);
    }

    //我的积分列表
    public static Observable<BaseResData<MyIntegralListBean>> getMyIntegralListData(String q) {
        // Parsed into MyIntegralListBean from URL_MY_INTEGRAL_LIST + q.
        return getRetrofit().getMyIntegralListData(URL_MY_INTEGRAL_LIST + q);
    }

    //获取签到信息
    public static Observable<BaseResData<SignBean>> getTTSignData(String q) {
        // getTTSignData reads SignBean, while getSignData below returns SignedBean; the two use
        // different beans and constants.
        return getRetrofit().getTTSignData(URL_TT_SIGN + q);
    }

    //签到
    public static Observable<BaseResData<SignedBean>> getSignData(String q) {
        // Parsed into SignedBean from URL_SIGNED + q.
        return getRetrofit().getSignData(URL_SIGNED + q);
    }

    //我的积分详情列表
    public static Observable<BaseResData<MyIntegralDetailsListBean>> getMyIntegralDetailsListData(String q) {
        // Parsed into MyIntegralDetailsListBean from URL_MY_INTEGRAL_DETAILS_LIST + q.
        return getRetrofit().getMyIntegralDetailsListData(URL_MY_INTEGRAL_DETAILS_LIST + q);
    }

    //获取申请实体-我的村子信息
    public static Observable<BaseResData<ApplicantEntityMyCunInfoBean>> getApplicantEntityMyCunInfo(String q) {
        // Parsed into ApplicantEntityMyCunInfoBean from URL_APPLICANT_ENTITY_MY_CUN_INFO + q.
        return getRetrofit().getApplicantEntityMyCunInfo(URL_APPLICANT_ENTITY_MY_CUN_INFO + q);
    }

    //获取申请实体-我的村子信息设置
    public static Observable<BaseResData<ApplicantEntityMyCunSetInfoBean>> getApplicantEntityMyCunInfoSet(String q) {
        // The read side of the settings, parsed into ApplicantEntityMyCunSetInfoBean; the write
        // side is the next wrapper.
        return getRetrofit().getApplicantEntityMyCunInfoSet(URL_APPLICANT_ENTITY_MY_CUN_INFO_SET + q);
    }

    //申请实体-我的村子信息设置提交
    public static Observable<BaseResData> submitApplicantEntityMyCunInfoSet(String q) {
        // An untyped submit; the constant keeps the spelling SUBIMT.
        return getRetrofit().submitApplicantEntityMyCunInfoSet(URL_APPLICANT_ENTITY_MY_CUN_INFO_SET_SUBIMT + q);
    }

    //获取申请实体-消息通知
    public static Observable<BaseResData<ApplicantEntityMyCunMsgBean>> getApplicantEntityMyCunMsg(String q) {
        // Parsed into ApplicantEntityMyCunMsgBean from URL_APPLICANT_ENTITY_MY_CUN_MSG + q.
        return getRetrofit().getApplicantEntityMyCunMsg(URL_APPLICANT_ENTITY_MY_CUN_MSG + q);
    }

    //获取爆款推荐/全场推荐商品列表
    public static Observable<BaseResData<PreferredStoreBean>> getPreferredStoreList(String q) {
        // This call and the cloud list below both parse into PreferredStoreBean and differ only in
        // constant.
        return getRetrofit().getPreferredStoreList(URL_PREFERRED_STORE_LIST + q);
    }

    //获取云仓商品列表
    public static Observable<BaseResData<PreferredStoreBean>> getPreferredStoreCloudList(String q) {
        // Same bean as above, reached through URL_PREFERRED_STORE_CLOUD_LIST.
        return getRetrofit().getPreferredStoreCloudList(URL_PREFERRED_STORE_CLOUD_LIST + q);
    }

    //获取我的爆款/我的云仓商品列表
    public static Observable<BaseResData<PreferredStoreMyShopBean>> getPreferredStoreMyShopList(String q) {
        // Parsed into PreferredStoreMyShopBean, which getImageTextDetailsShopData also returns.
        return getRetrofit().getPreferredStoreMyShopList(URL_PREFERRED_STORE_MY_SHOP_LIST + q);
    }

    //删除爆款/云仓商品
    public static Observable<BaseResData> getPreferredStoreMyShopDelGoods(String q) {
        // An untyped reply from URL_PREFERRED_STORE_MY_SHOP_DEL_GOODS + q.
        return getRetrofit().getPreferredStoreMyShopDelGoods(URL_PREFERRED_STORE_MY_SHOP_DEL_GOODS + q);
    }

    //获取爆款流水明细列表
    public static Observable<BaseResData<PreferredStoreProfitDetailsBean>> getPreferredStoreProfitDetails(String q) {
        // Parsed into PreferredStoreProfitDetailsBean from URL_PREFERRED_STORE_PROFIT_DETAILS + q.
        return getRetrofit().getPreferredStoreProfitDetails(URL_PREFERRED_STORE_PROFIT_DETAILS + q);
    }

    //获取爆款订单列表
    public static Observable<BaseResData<PreferredStoreOrderListBean>> getPreferredStoreOrderList(String q) {
        // Parsed into PreferredStoreOrderListBean from URL_PREFERRED_STORE_ORDER_LIST + q.
        return getRetrofit().getPreferredStoreOrderList(URL_PREFERRED_STORE_ORDER_LIST + q);
    }

    //获取批发商品列表
    public static Observable<BaseResData<WholesaleShopBean>> getWholesaleShopList(String q) {
        // Parsed into WholesaleShopBean from URL_WHOLESALE_SHOP_LIST + q.
        return getRetrofit().getWholesaleShopList(URL_WHOLESALE_SHOP_LIST + q);
    }

    //获取申请实体收益列表
    public static Observable<BaseResData<ApplicantEntityProfitListBean>> getApplicantEntityProfitList(String q) {
        // There are two profit variants: URL_APPLICANT_ENTITY_PROFIT_LIST parses into
        // ApplicantEntityProfitListBean, and the LIST1 constant below parses into
        // ApplicantEntityProfitListBean1.
        return getRetrofit().getApplicantEntityProfitList(URL_APPLICANT_ENTITY_PROFIT_LIST + q);
    }

    //获取申请实体收益列表
    public static Observable<BaseResData<ApplicantEntityProfitListBean1>> getApplicantEntityProfitList1(String q) {
        // The second variant, with its own interface method getApplicantEntityProfitList1.
        return getRetrofit().getApplicantEntityProfitList1(URL_APPLICANT_ENTITY_PROFIT_LIST1 + q);
    }

    //获取申请实体-我的推广首页
    public static Observable<BaseResData<MyPromoteBean>> getMyPromoteInfo(String q) {
        // Parsed into MyPromoteBean from URL_MY_PROMOTE + q.
        return getRetrofit().getMyPromoteInfo(URL_MY_PROMOTE + q);
    }

    //获取申请实体-我的邀请首页
    public static Observable<BaseResData<MyInvitationListBean>> getMyInvitation(String q) {
        // Parsed into MyInvitationListBean from URL_MY_INVITATION + q.
        return getRetrofit().getMyInvitation(URL_MY_INVITATION + q);
    }

    //获取申请实体-记录列表
    public static Observable<BaseResData<ApplicantEntityDcsListBean>> getApplicantEntityDcs(String q) {
        // Parsed into ApplicantEntityDcsListBean from URL_APPLICANT_ENTITY_DCS + q.
        return getRetrofit().getApplicantEntityDcs(URL_APPLICANT_ENTITY_DCS + q);
    }

    //提交申请实体-申请
    public static Observable<BaseResData> getApplicantEntityDcsApply(String q) {
        // Despite the get prefix, this returns an untyped reply from
        // URL_APPLICANT_ENTITY_DCS_APPLY + q.
        return getRetrofit().getApplicantEntityDcsApply(URL_APPLICANT_ENTITY_DCS_APPLY + q);
    }

    //获取申请实体-我的消息列表
    public static Observable<BaseResData<ApplicantEntityMsgListBean>> getApplicantEntityMsg(String q) {
        // Parsed into ApplicantEntityMsgListBean; single messages come from the next wrapper.
        return getRetrofit().getApplicantEntityMsg(URL_APPLICANT_ENTITY_MSG + q);
    }

    //读取申请实体-我的消息
    public static Observable<BaseResData<ApplicantEntityMsgDetailsBean>> getApplicantEntityMsgRead(String q) {
        // Parsed into ApplicantEntityMsgDetailsBean from URL_APPLICANT_ENTITY_MSG_READ + q.
        return getRetrofit().getApplicantEntityMsgRead(URL_APPLICANT_ENTITY_MSG_READ + q);
    }

    //获取申请实体-邀请记录列表
    public static Observable<BaseResData<ApplicantEntityInvitationListBean>> getApplicantEntityInvitation(String q) {
        // Parsed into ApplicantEntityInvitationListBean from URL_APPLICANT_ENTITY_INVITATION + q.
        return getRetrofit().getApplicantEntityInvitation(URL_APPLICANT_ENTITY_INVITATION + q);
    }

    //获取申请实体-邀请分润记录列表
    public static Observable<BaseResData<ApplicantEntityInvitationProfitListBean>> getApplicantEntityInvitationProfit(String q) {
        // Parsed into ApplicantEntityInvitationProfitListBean from
        // URL_APPLICANT_ENTITY_INVITATION_PROFIT + q.
        return getRetrofit().getApplicantEntityInvitationProfit(URL_APPLICANT_ENTITY_INVITATION_PROFIT + q);
    }

    //首页的商品数据
    public static Observable<BaseResData<List<HomePageGoodsNewListBean.ListData>>> getHomePageGoodsListData(String q) {
        // This returns a bare List of HomePageGoodsNewListBean.ListData items, while
        // getHomePageGoodsListData1 returns the whole HomePageGoodsNewListBean from another
        // constant.
        return getRetrofit().getHomePageGoodsListData(URL_HOMEPAGE_GOODSS_LIST + q);
    }

    //首页的商品数据
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getHomePageGoodsListData1(String q) {
        // The full-bean variant of the call above, through URL_HOMEPAGE_GOODSS_LIST1.
        return getRetrofit().getHomePageGoodsListData1(URL_HOMEPAGE_GOODSS_LIST1 + q);
    }

    //获取福豆商品列表
    public static Observable<BaseResData<List<HomePageGoodsListBean>>> getFudouGoodsListData(String q) {
        // The payload is a bare List of HomePageGoodsListBean, the older goods bean, not the New
        // one used above.
        return getRetrofit().getFudouGoodsListData(URL_FUDOU_GOODSS_LIST + q);
    }

    //商品详情数据
    public static Observable<BaseResData<GoodsDetailsData>> getGoodsDetailsData(String q) {
        // Parsed into GoodsDetailsData, which getPreferredGoodsDetailsData also returns through
        // its own constant.
        return getRetrofit().getGoodsDetailsData(URL_GOODSS_DETAILS + q);
    }

    //商品详情规格数据
    public static Observable<BaseResData<GoodsDetailsGGData>> getGoodsDetailsGGData(String q) {
        // Parsed into GoodsDetailsGGData, which the group-buying spec wrapper also returns.
        return getRetrofit().getGoodsDetailsGGData(URL_GOODSS_DETAILS_GG + q);
    }

    //商品详情收藏
    public static Observable<BaseResData> getGoodsDetailsShoucangData(String q) {
        // An untyped reply from URL_GOODSS_DETAILS_SHOUCANG + q.
        return getRetrofit().getGoodsDetailsShoucangData(URL_GOODSS_DETAILS_SHOUCANG + q);
    }

    //添加购物车
    public static Observable<BaseResData> getGoodsDetailsAddCarData(String q) {
        // An untyped reply from URL_GOODSS_DETAILS_ADD_CAR + q.
        return getRetrofit().getGoodsDetailsAddCarData(URL_GOODSS_DETAILS_ADD_CAR + q);
    }

    //获取商品评价列表
    public static Observable<BaseResData<GoodsEvaluateListBean>> getGoodsEvaluateListData(String q) {
        // Parsed into GoodsEvaluateListBean from URL_GOODSS_EVALUATE_LIST + q.
        return getRetrofit().getGoodsEvaluateListData(URL_GOODSS_EVALUATE_LIST + q);
    }

    //获取拼团商品评价列表
    public static Observable<BaseResData<GoodsEvaluateListBean>> getGoodsEvaluateListData2(String q) {
        // This reuses the interface method getGoodsEvaluateListData, so the same bean is returned;
        // only the constant changes to URL_GROUP_BUYING_GOODSS_EVALUATE_LIST.
        return getRetrofit().getGoodsEvaluateListData(URL_GROUP_BUYING_GOODSS_EVALUATE_LIST + q);
    }

    //获取商品用户列表
    public static Observable<BaseResData<GoodsUserListBean>> getGoodsUserListData(String q) {
        // Parsed into GoodsUserListBean from URL_GOODSS_USER_LIST + q.
        return getRetrofit().getGoodsUserListData(URL_GOODSS_USER_LIST + q);
    }

    //获取收货地址列表
    public static Observable<BaseResData<List<AddrsListBean>>> getAddrsListData(String q) {
        // The payload is a bare List of AddrsListBean, so an empty address book arrives as an
        // empty list inside BaseResData.
        return getRetrofit().getAddrsListData(URL_ADDRS_LIST + q);
    }

    //提交添加/编辑收货地址
    public static Observable<BaseResData> submitAddrsData(String q) {
        // One constant, URL_ADD_ADDRS, serves every submit through this wrapper; the reply is
        // untyped.
        return getRetrofit().submitAddrsData(URL_ADD_ADDRS + q);
    }

    //设置默认收货地址
    public static Observable<BaseResData> submitAddrsDefualtData(String q) {
        // An untyped reply; the constant keeps the spelling DEFUALT.
        return getRetrofit().submitAddrsDefualtData(URL_DEFUALT_ADDRS + q);
    }

    //删除收货地址
    public static Observable<BaseResData> submitAddrsDelData(String q) {
        // An untyped reply from URL_DEL_ADDRS + q.
        return getRetrofit().submitAddrsDelData(URL_DEL_ADDRS + q);
    }

    //获取订单确认数据
    public static Observable<BaseResData<GoodsNewOrderData>> getGoodsNewOrderData(String q) {
        // Parsed into GoodsNewOrderData from URL_GOODS_NEW_ORDER + q.
        return getRetrofit().getGoodsNewOrderData(URL_GOODS_NEW_ORDER + q);
    }

    //获取默认地址数据
    public static Observable<BaseResData<AddressDefaultBean>> getAddressDefaultData(String q) {
        // Parsed into AddressDefaultBean from URL_ADDRESS_DEFAULT + q.
        return getRetrofit().getAddressDefaultData(URL_ADDRESS_DEFAULT + q);
    }

    //生成订单
    public static Observable<BaseResData<GoodsNewOrderAddData>> getGoodsNewOrderAddData(String q) {
        // The normal, wholesale and fudou order wrappers each parse into their own result bean:
        // GoodsNewOrderAddData here.
        return getRetrofit().getGoodsNewOrderAddData(URL_GOODS_NEW_ORDER_ADD + q);
    }

    //生成批发订单
    public static Observable<BaseResData<GoodsNewOrderAddWholesaleData>> getGoodsNewOrderAddWholesaleData(String q) {
        // Parsed into GoodsNewOrderAddWholesaleData, which the group-buying order wrapper also
        // returns.
        return getRetrofit().getGoodsNewOrderAddWholesaleData(URL_GOODS_NEW_ORDER_ADD_WHOLESALE + q);
    }

    //生成福豆订单
    public static Observable<BaseResData<FudouGoodsNewOrderAddData>> getFudouGoodsNewOrderAddData(String q) {
        // Parsed into FudouGoodsNewOrderAddData from URL_FUDOU_GOODS_NEW_ORDER_ADD + q.
        return getRetrofit().getFudouGoodsNewOrderAddData(URL_FUDOU_GOODS_NEW_ORDER_ADD + q);
    }

    //获取订单运费数据
    public static Observable<BaseResData<GoodsNewOrderYunData>> getOrderYunData(String q) {
        // Parsed into GoodsNewOrderYunData, which the group-buying freight wrapper also returns.
        return getRetrofit().getOrderYunData(URL_GOODS_NEW_ORDER_YUN + q);
    }

    //获取订单列表数据
    public static Observable<BaseResData<List<OrderListBean>>> getOrderListData(String q) {
        // The payload is a bare List of OrderListBean rather than a list bean with paging fields.
        return getRetrofit().getOrderListData(URL_ORDER_LIST + q);
    }

    //获取批发订单列表数据
    public static Observable<BaseResData<WholesaleOrderListBean>> getWholesaleOrderListData(String q) {
        // Parsed into WholesaleOrderListBean from URL_WHOLESALE_ORDER_LIST + q.
        return getRetrofit().getWholesaleOrderListData(URL_WHOLESALE_ORDER_LIST + q);
    }

    //订单确认收货数据
    public static Observable<BaseResData> getOrderSureData(String q) {
        // An untyped reply from URL_ORDER_SURE + q.
        return getRetrofit().getOrderSureData(URL_ORDER_SURE + q);
    }

    //订单取消数据
    public static Observable<BaseResData> getOrderCancelData(String q) {
        // An untyped reply from URL_ORDER_CANCEL + q.
        return getRetrofit().getOrderCancelData(URL_ORDER_CANCEL + q);
    }

    //订单申请退货数据
    public static Observable<BaseResData> getOrderApplyBackData(String q) {
        // An untyped reply from URL_ORDER_APPLYBACK + q.
        return getRetrofit().getOrderApplyBackData(URL_ORDER_APPLYBACK + q);
    }

    //获取订单详情
    public static Observable<BaseResData<OrderDetailsBean>> getOrderDetailsData(String q) {
        // Parsed into OrderDetailsBean from URL_ORDER_DETAILS + q.
        return getRetrofit().getOrderDetailsData(URL_ORDER_DETAILS + q);
    }

    //获取订单物流信息
    public static Observable<BaseResData> getOrderDetailsWuliuData(String q) {
        // This wrapper and getOrderDetailsWuliuData4 share the interface method
        // getOrderDetailsWuliuData; they differ only in constant.
        return getRetrofit().getOrderDetailsWuliuData(URL_ORDER_DETAILS_WULIU + q);
    }

    //获取订单物流信息
    public static Observable<BaseResData> getOrderDetailsWuliuData4(String q) {
        // Goes through the same interface method as the call above, but with
        // URL_ORDER_DETAILS_WULIU4.
        return getRetrofit().getOrderDetailsWuliuData(URL_ORDER_DETAILS_WULIU4 + q);
    }

    //获取订单物流信息
    public static Observable<BaseResData> getOrderDetailsWuliu2Data(String q) {
        // Uses a separate interface method, getOrderDetailsWuliu2Data, with
        // URL_ORDER_DETAILS_WULIU2; the reply is untyped like the other two.
        return getRetrofit().getOrderDetailsWuliu2Data(URL_ORDER_DETAILS_WULIU2 + q);
    }

    //获取栋组名列表
    public static Observable<BaseResData<DongListBean>> getDongListData(String q) {
        // Parsed into DongListBean from URL_DONG_LIST + q.
        return getRetrofit().getDongListData(URL_DONG_LIST + q);
    }

    //获取购物车列表
    public static Observable<BaseResData<CarListBean>> getCarListData(String q) {
        // Parsed into CarListBean from URL_CAR_LIST + q.
        return getRetrofit().getCarListData(URL_CAR_LIST + q);
    }

    //购物车删除数据
    public static Observable<BaseResData> getCarDelData(String q) {
        // An untyped reply from URL_CAR_DEL + q.
        return getRetrofit().getCarDelData(URL_CAR_DEL + q);
    }

    //购物车更改数量
    public static Observable<BaseResData> getCarAddNumData(String q) {
        // An untyped reply; the new quantity has to be carried in q.
        return getRetrofit().getCarAddNumData(URL_CAR_ADD_NUM + q);
    }

    //资源优选读取
    public static Observable<BaseResData<OptListBean>> getOptListData(String q) {
        // Parsed into OptListBean from URL_OPT_SHOP_LIST + q.
        return getRetrofit().getOptListData(URL_OPT_SHOP_LIST + q);
    }

    //一级分类数据
    public static Observable<BaseResData<OptShopClassifyListBean>> getOptClassifyListData(String q) {
        // The first-level and second-level classifications use separate beans,
        // OptShopClassifyListBean and OptShopClassify2ListBean.
        return getRetrofit().getOptClassifyListData(URL_OPT_SHOP_CLASSIFY_LIST + q);
    }

    //二级分类数据
    public static Observable<BaseResData<OptShopClassify2ListBean>> getOptClassify2ListData(String q) {
        // Parsed into OptShopClassify2ListBean from URL_OPT_SHOP_CLASSIFY2_LIST + q.
        return getRetrofit().getOptClassify2ListData(URL_OPT_SHOP_CLASSIFY2_LIST + q);
    }

    //搜索历史数据列表
    public static Observable<BaseResData<OptSearchHistoryListBean>> getOptHistoryListData(String q) {
        // Parsed into OptSearchHistoryListBean from URL_OPT_SHOP_HISTORY_LIST + q.
        return getRetrofit().getOptHistoryListData(URL_OPT_SHOP_HISTORY_LIST + q);
    }

    //优选的广告数据
    public static Observable<BaseResData<List<OptAdListBean>>> getOptAdListData(String q) {
        // The payload is a bare List of OptAdListBean.
        return getRetrofit().getOptAdListData(URL_OPT_SHOP_AD_LIST + q);
    }

    //助残的广告数据
    public static Observable<BaseResData<AidDisabilityListBean>> getAidDisabilityAdListData(String q) {
        // Parsed into AidDisabilityListBean, the only wrapper here that uses that bean.
        return getRetrofit().getAidDisabilityAdListData(URL_AID_DISABILITY_AD_LIST + q);
    }

    //帮助残疾的人列表
    public static Observable<BaseResData<HelpDisabledListBean>> getHelpDisabledListData(String q) {
        // Parsed into HelpDisabledListBean, which getActivityShopListData also returns.
        return getRetrofit().getHelpDisabledListData(URL_HELP_DISABLED_LIST + q);
    }

    //绑定手机号提交
    public static Observable<BaseResData<MineInforMationBean>> submitBingPhoneData(String q) {
        // The binding submit returns a typed MineInforMationBean, the same shape as the personal
        // info read.
        return getRetrofit().submitBingPhoneData(URL_BING_PHONE + q);
    }

    //修改密码
    public static Observable<BaseResData> submitPasswordData(String q) {
        // An untyped reply from URL_SET_PASSWORD + q.
        return getRetrofit().submitPasswordData(URL_SET_PASSWORD + q);
    }

    //提交运营中心申请
    public static Observable<BaseResData> submitOperationCenterApplyData(String q) {
        // An untyped submit to URL_OPERATION_CENTER_APPLY + q.
        return getRetrofit().submitOperationCenterApplyData(URL_OPERATION_CENTER_APPLY + q);
    }

    //运营中心申请查询
    public static Observable<BaseResData<OperationCenterQueryListBean>> getOperationCenterQueryListData(String q) {
        // Parsed into OperationCenterQueryListBean from URL_OPERATION_CENTER_QUERY + q.
        return getRetrofit().getOperationCenterQueryListData(URL_OPERATION_CENTER_QUERY + q);
    }

    //福豆专区信息
    public static Observable<BaseResData<FudouAreaInfoBean>> getFudouAreaInfoData(String q) {
        // Parsed into FudouAreaInfoBean from URL_FUDOU_AREA + q.
        return getRetrofit().getFudouAreaInfoData(URL_FUDOU_AREA + q);
    }

    //福豆商品列表查询
    public static Observable<BaseResData<FudouShopListBean>> getFudouAreaShopListData(String q) {
        // Parsed into FudouShopListBean from URL_FUDOU_AREA_SHOP_LIST + q.
        return getRetrofit().getFudouAreaShopListData(URL_FUDOU_AREA_SHOP_LIST + q);
    }

    //福豆商品详情
    public static Observable<BaseResData<FudouGoodsDetailsData>> getFudouGoodsDetailsData(String q) {
        // Parsed into FudouGoodsDetailsData, separate from the GoodsDetailsData used by the other
        // detail wrappers.
        return getRetrofit().getFudouGoodsDetailsData(URL_FUDOU_GOODS_DETAILS + q);
    }

    //福豆付款
    public static Observable<BaseResData> getPayOrderFudouData(String q) {
        // An untyped reply from URL_PAY_ORDER_FUDOU + q.
        return getRetrofit().getPayOrderFudouData(URL_PAY_ORDER_FUDOU + q);
    }

    //福豆订单列表
    public static Observable<BaseResData<FudouOrderListBean>> getFudouOrderListData(String q) {
        // Parsed into FudouOrderListBean from URL_FUDOU_ORDER_LIST + q.
        return getRetrofit().getFudouOrderListData(URL_FUDOU_ORDER_LIST + q);
    }

    //福豆确认收货
    public static Observable<BaseResData> getFudouOrderSureData(String q) {
        // An untyped reply; this uses its own constant, not the one for normal orders.
        return getRetrofit().getFudouOrderSureData(URL_FUDOU_ORDER_SURE + q);
    }

    //福豆订单详情
    public static Observable<BaseResData<FudouOrderDetailsBean>> getFudouOrderDetailsData(String q) {
        // Parsed into FudouOrderDetailsBean from URL_FUDOU_ORDER_DETAILS + q.
        return getRetrofit().getFudouOrderDetailsData(URL_FUDOU_ORDER_DETAILS + q);
    }

    //获取签到礼物列表信息
    public static Observable<BaseResData<SignGiftListBean>> getSignGiftListData(String q) {
        // Parsed into SignGiftListBean from URL_SIGN_GIFT_LIST + q.
        return getRetrofit().getSignGiftListData(URL_SIGN_GIFT_LIST + q);
    }

    //详情数据
    public static Observable<BaseResData<GoodsDetailsData>> getPreferredGoodsDetailsData(String q) {
        // Shares GoodsDetailsData with getGoodsDetailsData, but uses its own interface method and
        // URL_PREFERRED_GOODSS_DETAILS.
        return getRetrofit().getPreferredGoodsDetailsData(URL_PREFERRED_GOODSS_DETAILS + q);
    }

    //添加商品分享数据
    public static Observable<BaseResData> getAddGoodsShareData(String q) {
        // An untyped reply from URL_ADD_GOODS_SHARE + q.
        return getRetrofit().getAddGoodsShareData(URL_ADD_GOODS_SHARE + q);
    }

    //爆款/云仓商品设置提交
    public static Observable<BaseResData> submitPreferredStoreMyShopSetData(String q) {
        // An untyped submit to URL_PREFERRED_STORE_MY_SHOP_SET + q.
        return getRetrofit().submitPreferredStoreMyShopSetData(URL_PREFERRED_STORE_MY_SHOP_SET + q);

    }

    //限制购买主页列表
    public static Observable<BaseResData<BuyLimitListBean>> getBuyLimitListData(String q) {
        // Parsed into BuyLimitListBean; the time slots come from the next wrapper.
        return getRetrofit().getBuyLimitListData(URL_BUY_LIMIT_LIST + q);
    }

    //限时购时间列表
    public static Observable<BaseResData<BuyLimitTimeListBean>> getBuyLimitTimeListData(String q) {
        // Parsed into BuyLimitTimeListBean from URL_BUY_LIMIT_TIME_LIST + q.
        return getRetrofit().getBuyLimitTimeListData(URL_BUY_LIMIT_TIME_LIST + q);

    }

    //获取拼团主页数据
    public static Observable<BaseResData<GroupBuyingListBean>> getGroupBuyingListData(String q) {
        // Parsed into GroupBuyingListBean from URL_GROUP_BUYING_LIST + q.
        return getRetrofit().getGroupBuyingListData(URL_GROUP_BUYING_LIST + q);
    }

    //拼团详情主页数据
    public static Observable<BaseResData<GroupBuyingGoodsDetailsData>> getGroupBuyingGoodsDetailsData(String q) {
        // Parsed into GroupBuyingGoodsDetailsData from URL_GROUP_BUYING_GOODSS_DETAILS + q.
        return getRetrofit().getGroupBuyingGoodsDetailsData(URL_GROUP_BUYING_GOODSS_DETAILS + q);
    }

    //拼团商品规格数据
    public static Observable<BaseResData<GoodsDetailsGGData>> getGroupBuyingGoodsDetailsGGData(String q) {
        // Returns the same GoodsDetailsGGData as the normal spec wrapper, but through its own
        // interface method and constant.
        return getRetrofit().getGroupBuyingGoodsDetailsGGData(URL_GROUP_BUYING_GOODSS_DETAILS_GG + q);
    }

    //开团/参团列表
    public static Observable<BaseResData<GroupBuyingGoodsDetailsListBean>> getGroupBuyingGoodsDetailsTuanListData(String q) {
        // Parsed into GroupBuyingGoodsDetailsListBean; the avatars come from the next wrapper.
        return getRetrofit().getGroupBuyingGoodsDetailsTuanListData(URL_GROUP_BUYING_GOODSS_DETAILS_TUAN_LIST + q);
    }

    //开团/参团头像列表
    public static Observable<BaseResData<GroupBuyingGoodsDetailsFaceListBean>> getGroupBuyingGoodsDetailsTuanFaceListData(String q) {
        // Parsed into GroupBuyingGoodsDetailsFaceListBean from
        // URL_GROUP_BUYING_GOODSS_DETAILS_TUAN_FACE_LIST + q.
        return getRetrofit().getGroupBuyingGoodsDetailsTuanFaceListData(URL_GROUP_BUYING_GOODSS_DETAILS_TUAN_FACE_LIST + q);
    }

    //生成开团/参团订单
    public static Observable<BaseResData<GoodsNewOrderAddWholesaleData>> getGoodsNewOrderAddGroupBuyingData(String q) {
        // The order result reuses GoodsNewOrderAddWholesaleData from the wholesale order wrapper.
        return getRetrofit().getGoodsNewOrderAddGroupBuyingData(URL_GOODS_NEW_ORDER_ADD_GROUPBUYING + q);
    }

    //获取拼团订单运费数据
    public static Observable<BaseResData<GoodsNewOrderYunData>> getOrderGroupBuyingYunData(String q) {
        // The freight result reuses GoodsNewOrderYunData from the normal freight wrapper.
        return getRetrofit().getOrderGroupBuyingYunData(URL_GROUP_BUYING_GOODS_NEW_ORDER_YUN + q);
    }

    //获取拼团订单列表
    public static Observable<BaseResData<GroupBuyingOrderListBean>> getGroupBuyingOrderListData(String q) {
        // Parsed into GroupBuyingOrderListBean from URL_GROUP_BUYING_ORDER_LIST + q.
        return getRetrofit().getGroupBuyingOrderListData(URL_GROUP_BUYING_ORDER_LIST + q);
    }

    //拼团订单收货
    public static Observable<BaseResData> getGroupBuyingOrderSureData(String q) {
        // An untyped reply from URL_GROUP_BUYING_ORDER_SURE + q.
        return getRetrofit().getGroupBuyingOrderSureData(URL_GROUP_BUYING_ORDER_SURE + q);
    }

    //获取拼团订单详情
    public static Observable<BaseResData<GroupBuyingOrderDetailsBean>> getGroupBuyingOrderDetailsData(String q) {
        // Parsed into GroupBuyingOrderDetailsBean from URL_GROUP_BUYING_ORDER_DETAILS + q.
        return getRetrofit().getGroupBuyingOrderDetailsData(URL_GROUP_BUYING_ORDER_DETAILS + q);
    }

    //绑定提款银行卡信息显示
    public static Observable<BaseResData<BingCardBean>> getBingCardInfoData(String q) {
        // Parsed into BingCardBean from URL_BINGCARD + q.
        return getRetrofit().getBingCardInfoData(URL_BINGCARD + q);
    }

    //获取银行卡所在地列表
    public static Observable<BaseResData<BingCardCityBean>> getBingCardCityListData(String q) {
        // Parsed into BingCardCityBean; its constant is URL_BINGCARD_ADDRS.
        return getRetrofit().getBingCardCityListData(URL_BINGCARD_ADDRS + q);
    }

    //提交银行卡资料
    public static Observable<BaseResData> submitBingCardData(String q) {
        // An untyped submit to URL_SUBMIT_BINGCARD + q.
        return getRetrofit().submitBingCardData(URL_SUBMIT_BINGCARD + q);
    }

    //申请提现
    public static Observable<BaseResData> submitWithdrawalData(String q) {
        // An untyped submit to URL_SUBMIT_WITHDRAWAL + q.
        return getRetrofit().submitWithdrawalData(URL_SUBMIT_WITHDRAWAL + q);
    }

    //提现记录
    public static Observable<BaseResData<WithdrawalRecordListBean>> getWithdrawalRecordListData(String q) {
        // Parsed into WithdrawalRecordListBean; the constant extends the withdrawal one with
        // RECORD_LIST.
        return getRetrofit().getWithdrawalRecordListData(URL_SUBMIT_WITHDRAWAL_RECORD_LIST + q);
    }

    //获取新用户商品列表
    public static Observable<BaseResData<List<NewUserShopBean>>> getNewUserShopList(String q) {
        // The payload is a bare List of NewUserShopBean.
        return getRetrofit().getNewUserShopList(URL_NEWUSER_SHOP_LIST + q);
    }

    //获取新用户数据
    public static Observable<BaseResData> getNewUserData(String q) {
        // An untyped reply from URL_GET_NEWUSER + q.
        return getRetrofit().getNewUserData(URL_GET_NEWUSER + q);
    }

    //领券中心列表
    public static Observable<BaseResData<CouponCollectionListBean>> getCouponCollectionListData(String q) {
        // Parsed into CouponCollectionListBean, which the coupon history wrapper also returns.
        return getRetrofit().getCouponCollectionListData(URL_COUPON_COLLECTION_LIST + q);
    }

    //领取优惠券
    public static Observable<BaseResData> getCouponCollectionSubmitData(String q) {
        // An untyped reply from URL_COUPON_COLLECTION_SUBMIT + q.
        return getRetrofit().getCouponCollectionSubmitData(URL_COUPON_COLLECTION_SUBMIT + q);
    }

    //我的优惠券列表
    public static Observable<BaseResData<MyCouponCollectionListBean>> getMyCouponCollectionListData(String q) {
        // Parsed into MyCouponCollectionListBean, a different bean from the center and history
        // lists.
        return getRetrofit().getMyCouponCollectionListData(URL_MY_COUPON_COLLECTION_LIST + q);
    }

    //优惠券历史列表
    public static Observable<BaseResData<CouponCollectionListBean>> getCouponCollectionHistoryListData(String q) {
        // Returns the same CouponCollectionListBean as the collection center, through
        // URL_MY_COUPON_COLLECTION_HISTORY_LIST.
        return getRetrofit().getCouponCollectionHistoryListData(URL_MY_COUPON_COLLECTION_HISTORY_LIST + q);
    }

    //获取村站数据
    public static Observable<BaseResData<CunStationBean>> getCunStationData(String q) {
        // Parsed into CunStationBean from URL_MY_CUN_STATION + q.
        return getRetrofit().getCunStationData(URL_MY_CUN_STATION + q);
    }

    //获取订单数量
    public static Observable<BaseResData<OrderCountBean>> getOrderCountData(String q) {
        // Parsed into OrderCountBean from URL_ORDER_COUNT + q.
        return getRetrofit().getOrderCountData(URL_ORDER_COUNT + q);
    }

    //活动商品列表
    public static Observable<BaseResData<HelpDisabledListBean>> getActivityShopListData(String q) {
        // Returns HelpDisabledListBean, the same bean as getHelpDisabledListData.
        return getRetrofit().getActivityShopListData(URL_ACTIVITY_SHOP_LIST + q);
    }

    //喇叭分类
    public static Observable<BaseResData<MegaphoneTypeBean>> getMegaphoneListTypeData(String q) {
        // Parsed into MegaphoneTypeBean from URL_MEGAPHONE_LIST_TYPE + q.
        return getRetrofit().getMegaphoneListTypeData(URL_MEGAPHONE_LIST_TYPE + q);
    }

    //喇叭列表
    public static Observable<BaseResData<MegaphoneListBean>> getMegaphoneListData(String q) {
        // Parsed into MegaphoneListBean from URL_MEGAPHONE_LIST + q.
        return getRetrofit().getMegaphoneListData(URL_MEGAPHONE_LIST + q);
    }

    //删除喇叭
    public static Observable<BaseResData> getMegaphoneDelData(String q) {
        // An untyped reply from URL_MEGAPHONE_DEL + q.
        return getRetrofit().getMegaphoneDelData(URL_MEGAPHONE_DEL + q);
    }

    //喇叭点赞
    public static Observable<BaseResData> getMegaphoneZanData(String q) {
        // An untyped reply; this differs from the comment like below, which uses
        // URL_MEGAPHONE_ZAN_PING.
        return getRetrofit().getMegaphoneZanData(URL_MEGAPHONE_ZAN + q);
    }

    //喇叭评论
    public static Observable<BaseResData> getMegaphoneCommentData(String q) {
        // An untyped submit to URL_MEGAPHONE_COMMENT + q.
        return getRetrofit().getMegaphoneCommentData(URL_MEGAPHONE_COMMENT + q);
    }

    //喇叭评论列表
    public static Observable<BaseResData<MegaphoneCommentListBean>> getMegaphoneCommentListData(String q) {
        // Parsed into MegaphoneCommentListBean, which the reply-comment list below also returns.
        return getRetrofit().getMegaphoneCommentListData(URL_MEGAPHONE_COMMENT_LIST + q);
    }

    //喇叭回复评论列表
    public static Observable<BaseResData<MegaphoneCommentListBean>> getMegaphoneCommentByHuifuListData(String q) {
        // Same bean as the comment list, reached through URL_MEGAPHONE_COMMENT_BYhUIFU_LIST and
        // its own interface method.
        return getRetrofit().getMegaphoneCommentByHuifuListData(URL_MEGAPHONE_COMMENT_BYhUIFU_LIST + q);
    }

    //喇叭更多评论列表
    public static Observable<BaseResData<MegaphoneCommentMoreListBean>> getMegaphoneCommentMoreListData(String q) {
        // Parsed into MegaphoneCommentMoreListBean from URL_MEGAPHONE_COMMENT_MORE_LIST + q.
        return getRetrofit().getMegaphoneCommentMoreListData(URL_MEGAPHONE_COMMENT_MORE_LIST + q);
    }

    //喇叭评论点赞
    public static Observable<BaseResData> getMegaphoneZanPingData(String q) {
        // An untyped reply from URL_MEGAPHONE_ZAN_PING + q.
        return getRetrofit().getMegaphoneZanPingData(URL_MEGAPHONE_ZAN_PING + q);
    }

    //喇叭详情
    public static Observable<BaseResData<MegaphoneDetailsBean>> getMegaphoneDetailsData(String q) {
        // Parsed into MegaphoneDetailsBean, which getMegaphoneDetailsData1 also returns from
        // URL_MEGAPHONE_DETAILS1.
        return getRetrofit().getMegaphoneDetailsData(URL_MEGAPHONE_DETAILS + q);
    }

    //发布喇叭
    public static Observable<BaseResData> submitMegaphoneRelease(String q) {
        // An untyped submit to URL_MEGAPHONE_RELEASE + q.
        return getRetrofit().submitMegaphoneRelease(URL_MEGAPHONE_RELEASE + q);
    }

    //举报喇叭
    public static Observable<BaseResData> submitMegaphoneReport(String q) {
        // An untyped submit; the report types come from the next wrapper.
        return getRetrofit().submitMegaphoneReport(URL_MEGAPHONE_REPORT + q);
    }

    //举报类型列表
    public static Observable<BaseResData<MegaphoneReportTypeListBean>> getMegaphoneReportType(String q) {
        // Parsed into MegaphoneReportTypeListBean from URL_MEGAPHONE_REPORT_TYPE + q.
        return getRetrofit().getMegaphoneReportType(URL_MEGAPHONE_REPORT_TYPE + q);
    }

    //用户主页粉丝列表
    public static Observable<BaseResData<UserHomeFansBean>> getUserHomeFansList(String q) {
        // Parsed into UserHomeFansBean, which getSearchUserList also returns.
        return getRetrofit().getUserHomeFansList(URL_USER_HOME_FANS_LIST + q);
    }

    //用户主页关注的村列表
    public static Observable<BaseResData<VillageGuanListBean>> getUserHomeFansCunList(String q) {
        // Parsed into VillageGuanListBean, which the model-village and village-search wrappers
        // also return.
        return getRetrofit().getUserHomeFansCunList(URL_USER_HOME_FANS_GUAN_CUN_LIST + q);
    }

    //获取视频商品数据
    public static Observable<BaseResData<VideoGoodsDetailsData>> getVideoGoodsDetailsData(String q) {
        // Parsed into VideoGoodsDetailsData from URL_VIDEO_GOODSS_DETAILS + q.
        return getRetrofit().getVideoGoodsDetailsData(URL_VIDEO_GOODSS_DETAILS + q);
    }

    //关注店铺
    public static Observable<BaseResData> getGuanShopData(String q) {
        // An untyped reply from URL_SHOP_GUAN + q.
        return getRetrofit().getGuanShopData(URL_SHOP_GUAN + q);
    }

    //获取视频商品列表数据
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getVideoGoodsListData(String q) {
        // Parsed into HomePageGoodsNewListBean, one of several goods lists that share this bean.
        return getRetrofit().getVideoGoodsListData(URL_VIDEO_GOODSS_LIST + q);
    }

    //获取店铺数据
    public static Observable<BaseResData<ShopBean>> getShopData(String q) {
        // Parsed into ShopBean; the shop's goods come from the next wrapper.
        return getRetrofit().getShopData(URL_SHOP + q);
    }

    //获取店铺商品列表数据
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getShopGoodsListData(String q) {
        // Parsed into HomePageGoodsNewListBean from URL_SHOP_LIST + q.
        return getRetrofit().getShopGoodsListData(URL_SHOP_LIST + q);
    }

    //获取启动图
    public static Observable<BaseResData<SplashBean>> getSplashData(String q) {
        // Parsed into SplashBean from URL_SPLASH + q.
        return getRetrofit().getSplashData(URL_SPLASH + q);
    }

    //集团化-获取所有申请实体
    public static Observable<BaseResData<CommunityGroupApplicantEntityListBean>> getCommunityGroupApplicantEntityListData(String q) {
        // This call and the managed-group list below both parse into
        // CommunityGroupApplicantEntityListBean.
        return getRetrofit().getCommunityGroupApplicantEntityListData(URL_COMMUNITY_GROUP_APPLICANTENTITY_LIST + q);
    }

    //集团化-获取我管理的社区集团
    public static Observable<BaseResData<CommunityGroupApplicantEntityListBean>> getCommunityGroupListData(String q) {
        // Same bean as above, reached through URL_COMMUNITY_GROUP_LIST.
        return getRetrofit().getCommunityGroupListData(URL_COMMUNITY_GROUP_LIST + q);
    }

    //集团化-添加申请实体
    public static Observable<BaseResData> getCommunityGroupApplicantEntityListAddData(String q) {
        // An untyped reply from URL_COMMUNITY_GROUP_APPLICANTENTITY_LIST_ADD + q.
        return getRetrofit().getCommunityGroupApplicantEntityListAddData(URL_COMMUNITY_GROUP_APPLICANTENTITY_LIST_ADD + q);
    }

    //集团化-删除社区集团
    public static Observable<BaseResData> getCommunityGroupDelListData(String q) {
        // An untyped reply from URL_COMMUNITY_GROUP_LIST_DEL + q.
        return getRetrofit().getCommunityGroupDelListData(URL_COMMUNITY_GROUP_LIST_DEL + q);
    }

    //关注店铺列表页
    public static Observable<BaseResData<FollowShopListBean>> getFollowShopListData(String q) {
        // Parsed into FollowShopListBean from URL_FOLLOW_SHOP_LIST + q.
        return getRetrofit().getFollowShopListData(URL_FOLLOW_SHOP_LIST + q);
    }

    //收藏商品列表
    public static Observable<BaseResData<CollectGoodsListBean>> getCollectGoodsListData(String q) {
        // Parsed into CollectGoodsListBean, which the footprint list also returns.
        return getRetrofit().getCollectGoodsListData(URL_COLLECT_GOODS_LIST + q);
    }

    //取消收藏商品
    public static Observable<BaseResData> getUnCollectGoodsData(String q) {
        // An untyped reply from URL_UNCOLLECT_GOODS + q.
        return getRetrofit().getUnCollectGoodsData(URL_UNCOLLECT_GOODS + q);
    }

    //足迹商品列表
    public static Observable<BaseResData<CollectGoodsListBean>> getZuGoodsListData(String q) {
        // Reuses CollectGoodsListBean with its own constant, URL_ZU_GOODS_LIST.
        return getRetrofit().getZuGoodsListData(URL_ZU_GOODS_LIST + q);
    }

    //删除足迹商品
    public static Observable<BaseResData> getUnZuGoodsData(String q) {
        // An untyped reply from URL_UNZU_GOODS + q.
        return getRetrofit().getUnZuGoodsData(URL_UNZU_GOODS + q);
    }

    //首页的加载商品列表页
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getGoodsListData(String q) {
        // Parsed into HomePageGoodsNewListBean from URL_HOMEPAGE_GOODSS_LIST_NEW + q.
        return getRetrofit().getGoodsListData(URL_HOMEPAGE_GOODSS_LIST_NEW + q);
    }

    //提交商品评价
    public static Observable<BaseResData> getGoodsEvaluateData(String q) {
        // Both evaluate submits share the interface method getGoodsEvaluateData and differ only in
        // constant.
        return getRetrofit().getGoodsEvaluateData(URL_GOODS_EVALUATE + q);
    }

    //提交拼团商品评价
    public static Observable<BaseResData> getGoodsEvaluateData2(String q) {
        // Same interface method as above, but with URL_GROUP_BUYING_GOODS_EVALUATE.
        return getRetrofit().getGoodsEvaluateData(URL_GROUP_BUYING_GOODS_EVALUATE + q);
    }

    //获取地图红包数据
    public static Observable<BaseResData<MapRedPacketInfoBean>> getMapRedPacketInfoData(String q) {
        // Parsed into MapRedPacketInfoBean; the constant keeps the spelling REDPAKCET.
        return getRetrofit().getMapRedPacketInfoData(URL_MAP_REDPAKCET_INFO + q);
    }

    //地图红包领取数据
    public static Observable<BaseResData> getMapRedPacketLingData(String q) {
        // An untyped reply from URL_MAP_REDPAKCET_LING + q.
        return getRetrofit().getMapRedPacketLingData(URL_MAP_REDPAKCET_LING + q);
    }

    //地图飘飘乐数据
    public static Observable<BaseResData<MapRedPacketPiaoBean>> getMapRedPacketPiaoData(String q) {
        // Parsed into MapRedPacketPiaoBean from URL_MAP_REDPAKCET_PIAO + q.
        return getRetrofit().getMapRedPacketPiaoData(URL_MAP_REDPAKCET_PIAO + q);
    }

    //地图红包记录列表数据
    public static Observable<BaseResData<RedPacketRecordListBean>> getRedPacketRecordListData(String q) {
        // Parsed into RedPacketRecordListBean from URL_REDPAKCET_RECORD_LIST + q.
        return getRetrofit().getRedPacketRecordListData(URL_REDPAKCET_RECORD_LIST + q);
    }


    //获取首页-同城列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewTongchengListData(String q) {
        // Parsed into HomeNewTongchengListBean, which many feed wrappers below share, so one
        // adapter shape can display all of them.
        return getRetrofit().getHomeNewTongchengListData(URL_HOME_NEW_TONGCHENG_LIST + q);
    }


    //获取首页 - 同城 - 发现 - 视频 - 列表
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getHomeNewFaxianShipinListData(String q) {
        // The video list and the live list below both parse into HomePageGoodsNewListBean.
        return getRetrofit().getHomeNewFaxianShipinListData(URL_HOME_NEW_FAXIAN_SHIPIN_LIST + q);
    }

    //获取首页 - 同城 - 发现 - 直播 - 列表
    public static Observable<BaseResData<HomePageGoodsNewListBean>> getHomeNewFaxianZhiboListData(String q) {
        // Same bean as the video list, reached through URL_HOME_NEW_FAXIAN_ZHIBO_LIST.
        return getRetrofit().getHomeNewFaxianZhiboListData(URL_HOME_NEW_FAXIAN_ZHIBO_LIST + q);
    }

    //获取发布话题列表
    public static Observable<BaseResData<HomeReleaseConversationListBean>> getHomeReleaseConversationListData(String q) {
        // Parsed into HomeReleaseConversationListBean from URL_HOME_RELEASE_CONVERSATION_LIST + q.
        return getRetrofit().getHomeReleaseConversationListData(URL_HOME_RELEASE_CONVERSATION_LIST + q);
    }

    //发布话题添加
    public static Observable<BaseResData<HomeReleaseConversationBean>> getHomeReleaseConversationAddData(String q) {
        // The add call returns a typed HomeReleaseConversationBean instead of an untyped reply.
        return getRetrofit().getHomeReleaseConversationAddData(URL_HOME_RELEASE_CONVERSATION_ADD + q);
    }

    //获取首页-同城新的详情页数据
    public static Observable<BaseResData<MegaphoneDetailsBean>> getMegaphoneDetailsData1(String q) {
        // Returns the same MegaphoneDetailsBean as getMegaphoneDetailsData, but from
        // URL_MEGAPHONE_DETAILS1.
        return getRetrofit().getMegaphoneDetailsData1(URL_MEGAPHONE_DETAILS1 + q);
    }

    //点赞列表
    public static Observable<BaseResData<ZanListBean>> getZanListData(String q) {
        // Parsed into ZanListBean from URL_ZAN_LIST + q.
        return getRetrofit().getZanListData(URL_ZAN_LIST + q);
    }

    //评论列表
    public static Observable<BaseResData<PingListBean>> getPingListData(String q) {
        // Parsed into PingListBean from URL_PING_LIST + q.
        return getRetrofit().getPingListData(URL_PING_LIST + q);
    }

    //关注列表
    public static Observable<BaseResData<GuanListBean>> getGuanListData(String q) {
        // Parsed into GuanListBean from URL_GUAN_LIST + q.
        return getRetrofit().getGuanListData(URL_GUAN_LIST + q);
    }

    //首页-同城-动态详情话题列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getImageTextDetailsHuatiListData(String q) {
        // Another HomeNewTongchengListBean feed; its constant is
        // URL_DONGTAI_DETAILS_HUATI_ADDRS_LIST.
        return getRetrofit().getImageTextDetailsHuatiListData(URL_DONGTAI_DETAILS_HUATI_ADDRS_LIST + q);
    }

    //获取用户主页列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getUserHomePage1ListData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_USER_HOME_PAGE_LIST + q.
        return getRetrofit().getUserHomePage1ListData(URL_USER_HOME_PAGE_LIST + q);
    }

    //分享得福豆
    public static Observable<BaseResData> getShareGxData(String q) {
        // An untyped reply from URL_SHARE_GX + q.
        return getRetrofit().getShareGxData(URL_SHARE_GX + q);
    }

    //动态评论删除
    public static Observable<BaseResData> getImageTextDetailsPingDelData(String q) {
        // An untyped reply from URL_IMAGE_TEXT_DETAILS_PING_DEL + q.
        return getRetrofit().getImageTextDetailsPingDelData(URL_IMAGE_TEXT_DETAILS_PING_DEL + q);
    }

    //获取信息管理列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getImageTextGuanliListData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_IMAGE_TEXT_GUANLI_LIST + q.
        return getRetrofit().getImageTextGuanliListData(URL_IMAGE_TEXT_GUANLI_LIST + q);
    }

    //信息管理-图文详情-设置推广/取消
    public static Observable<BaseResData> getImageTextDetailsGuanliTgData(String q) {
        // One constant serves every request through this wrapper, so any setting versus cancelling
        // is carried only in q.
        return getRetrofit().getImageTextDetailsGuanliTgData(URL_IMAGE_TEXT_DETAILS_GUANLI_TG + q);
    }

    //信息管理-图文详情-不喜欢
    public static Observable<BaseResData> getImageTextDetailsNoLikeData(String q) {
        // An untyped reply from URL_IMAGE_TEXT_DETAILS_NO_LIKE + q.
        return getRetrofit().getImageTextDetailsNoLikeData(URL_IMAGE_TEXT_DETAILS_NO_LIKE + q);
    }

    //信息管理-图文详情-查看倒计时数据
    public static Observable<BaseResData<DaojishiBean>> getImageTextDetailsDaojishiData(String q) {
        // Parsed into DaojishiBean from URL_IMAGE_TEXT_DETAILS_DAOJISHI + q.
        return getRetrofit().getImageTextDetailsDaojishiData(URL_IMAGE_TEXT_DETAILS_DAOJISHI + q);
    }

    //信息管理-图文详情-结束播放
    public static Observable<BaseResData> getImageTextDetailsEndBoData(String q) {
        // An untyped reply from URL_IMAGE_TEXT_DETAILS_END_BO + q.
        return getRetrofit().getImageTextDetailsEndBoData(URL_IMAGE_TEXT_DETAILS_END_BO + q);
    }

    //信息管理-图文详情-举报后取消播放
    public static Observable<BaseResData> getImageTextDetailsGuanliJbData(String q) {
        // An untyped reply from URL_IMAGE_TEXT_DETAILS_GUANLI_JB + q.
        return getRetrofit().getImageTextDetailsGuanliJbData(URL_IMAGE_TEXT_DETAILS_GUANLI_JB + q);
    }

    //店铺商品列表
    public static Observable<BaseResData<PreferredStoreMyShopBean>> getImageTextDetailsShopData(String q) {
        // Reuses PreferredStoreMyShopBean from getPreferredStoreMyShopList, through
        // URL_IMAGE_TEXT_DETAILS_SHOP.
        return getRetrofit().getImageTextDetailsShopData(URL_IMAGE_TEXT_DETAILS_SHOP + q);
    }

    //信息管理-图文详情-推广类型列表
    public static Observable<BaseResData<ImageTextDetailsGuanliTgTypeListBean>> getImageTextDetailsTgTypeData(String q) {
        // Parsed into ImageTextDetailsGuanliTgTypeListBean from URL_IMAGE_TEXT_DETAILS_TG_TYPE +
        // q.
        return getRetrofit().getImageTextDetailsTgTypeData(URL_IMAGE_TEXT_DETAILS_TG_TYPE + q);
    }

    //获取贡献列表数据
    public static Observable<BaseResData<ContributionListBean>> getContributionListData(String q) {
        // This wrapper and getContributionHisListData share the interface method
        // getContributionListData and ContributionListBean.
        return getRetrofit().getContributionListData(URL_CONTRIBUTION_LIST + q);
    }

    //获取往期贡献列表数据
    public static Observable<BaseResData<ContributionListBean>> getContributionHisListData(String q) {
        // Same interface method as above; only the constant changes, to
        // URL_CONTRIBUTION_WANGQI_LIST.
        return getRetrofit().getContributionListData(URL_CONTRIBUTION_WANGQI_LIST + q);
    }

    //获取我的贡献列表数据
    public static Observable<BaseResData<ContributionMyListBean>> getContributionMyListData(String q) {
        // Parsed into ContributionMyListBean from URL_CONTRIBUTION_MY_LIST + q.
        return getRetrofit().getContributionMyListData(URL_CONTRIBUTION_MY_LIST + q);
    }

    //首页弹框
    public static Observable<BaseResData<TankuangBean>> getTankuangData(String q) {
        // Parsed into TankuangBean from URL_SHOUYE_TANKUANG + q.
        return getRetrofit().getTankuangData(URL_SHOUYE_TANKUANG + q);
    }

    //获取贡献历史列表数据
    public static Observable<BaseResData<ContributionHistoryListBean>> getContributionHistoryListData(String q) {
        // Parsed into ContributionHistoryListBean, which getContentRankingHistoryListData also
        // returns.
        return getRetrofit().getContributionHistoryListData(URL_CONTRIBUTION_HISTORY_LIST + q);
    }

    //获取首页-黄车-列表
    public static Observable<BaseResData<YellowCarPayListBean>> getYellowCarPayListData(String q) {
        // Parsed into YellowCarPayListBean from URL_YELLOW_CAR_PAY_LIST + q.
        return getRetrofit().getYellowCarPayListData(URL_YELLOW_CAR_PAY_LIST + q);
    }

    //获取付款页-生成订单-提交
    public static Observable<BaseResData<YellowCarPayOrderAddData>> getYellowCarPayNewOrderAddData(String q) {
        // The order result is YellowCarPayOrderAddData, separate from the other order beans.
        return getRetrofit().getYellowCarPayNewOrderAddData(URL_YELLOW_CAR_PAY_NEW_ORDER_ADD + q);
    }

    //服务排行分类列表
    public static Observable<BaseResData<ServiceRankingTypeListBean>> getServiceRankingTypeListData(String q) {
        // Parsed into ServiceRankingTypeListBean from URL_SERVICE_RANKING_TYPE_LIST + q.
        return getRetrofit().getServiceRankingTypeListData(URL_SERVICE_RANKING_TYPE_LIST + q);
    }

    //服务排行列表
    public static Observable<BaseResData<ServiceRankingListBean>> getServiceRankingListData(String q) {
        // Parsed into ServiceRankingListBean from URL_SERVICE_RANKING_LIST + q.
        return getRetrofit().getServiceRankingListData(URL_SERVICE_RANKING_LIST + q);
    }

    //获取广告字段列表
    public static Observable<BaseResData<AddsBean>> getAddsData(String q) {
        // Parsed into AddsBean from URL_ADDS_FIVE + q.
        return getRetrofit().getAddsData(URL_ADDS_FIVE + q);
    }

    //获取美丽乡村列表
    public static Observable<BaseResData<BeautifuVillageListBean>> getBeautifulVillageListData(String q) {
        // Parsed into BeautifuVillageListBean from URL_BEAUTIFUL_VILLAGE_LIST + q.
        return getRetrofit().getBeautifulVillageListData(URL_BEAUTIFUL_VILLAGE_LIST + q);
    }

    //获取首页-同城列表-关注
    public static Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewGuanzhuListData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_HOME_NEW_GUANZHU_LIST + q.
        return getRetrofit().getHomeNewGuanzhuListData(URL_HOME_NEW_GUANZHU_LIST + q);
    }

    //获取首页-同城列表-推荐
    public static Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewTuijianListData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_HOME_NEW_TUIJIAN_LIST + q.
        return getRetrofit().getHomeNewTuijianListData(URL_HOME_NEW_TUIJIAN_LIST + q);
    }

    //获取精选视频列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getVideoListJingXuanData(String q) {
        // Video lists also use HomeNewTongchengListBean, so the feed and video pages read the same
        // shape.
        return getRetrofit().getVideoListJingXuanData(URL_VIDEO_LIST_JINGXUAN + q);
    }

    //根据id获取视频列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getVideoListByIdData(String q) {
        // One constant serves every request through this wrapper, so the id has to be carried in
        // q.
        return getRetrofit().getVideoListByIdData(URL_VIDEO_LIST_BY_ID + q);
    }


    //我的动态和TA的动态
    public static Observable<BaseResData<HomeNewTongchengListBean>> getUserHomeDongtaiListData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_USER_HOME_DONGTAI_LIST + q.
        return getRetrofit().getUserHomeDongtaiListData(URL_USER_HOME_DONGTAI_LIST + q);
    }

    //我的动态和TA的动态视频列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getVideoListByUserHomeDongtaiData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_VIDEO_LIST_BY_USER_HOME_DONGTAI + q.
        return getRetrofit().getVideoListByUserHomeDongtaiData(URL_VIDEO_LIST_BY_USER_HOME_DONGTAI + q);
    }

    //用户主页收藏/点赞列表
    public static Observable<BaseResData<HomeNewTongchengListBean>> getListByUserHomeCangZanData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_VIDEO_LIST_BY_USER_HOME_CANG_ZAN + q.
        return getRetrofit().getListByUserHomeCangZanData(URL_VIDEO_LIST_BY_USER_HOME_CANG_ZAN + q);
    }

    //发现头条/热门文章列表
    public static Observable<BaseResData<FaxianHotArticleBean>> getFaxianHotActicleData(String q) {
        // Parsed into FaxianHotArticleBean; the wrapper name uses the spelling Acticle.
        return getRetrofit().getFaxianHotActicleData(URL_FAXIAN_HOT_ARTICLE + q);
    }

    //会员开通
    public static Observable<BaseResData> getKaitongVipData(String q) {
        // An untyped reply from URL_KAITONG_VIP + q.
        return getRetrofit().getKaitongVipData(URL_KAITONG_VIP + q);
    }

    //更多
    public static Observable<BaseResData<MineMoreBean>> getMoreData(String q) {
        // Parsed into MineMoreBean from URL_MINE_MORE + q.
        return getRetrofit().getMoreData(URL_MINE_MORE + q);
    }

    //隐私功能
    public static Observable<BaseResData<SettingPrivacyBean>> getSettingPrivacyData(String q) {
        // Parsed into SettingPrivacyBean from URL_SETTING_PRIVACY + q.
        return getRetrofit().getSettingPrivacyData(URL_SETTING_PRIVACY + q);
    }

    //获取举报信息列表
    public static Observable<BaseResData<ImageTextDetailsJubaoMsgListBean>> getMegaphoneJubaoMsgListData(String q) {
        // Parsed into ImageTextDetailsJubaoMsgListBean from URL_MEGAPHONE_JUBAO_MSG_LIST + q.
        return getRetrofit().getMegaphoneJubaoMsgListData(URL_MEGAPHONE_JUBAO_MSG_LIST + q);
    }

    //发现-活动排行列表
    public static Observable<BaseResData<ActivityRankingListBean>> getActivityRankingListData(String q) {
        // Parsed into ActivityRankingListBean from URL_ACTIVITY_RANKING_LIST + q.
        return getRetrofit().getActivityRankingListData(URL_ACTIVITY_RANKING_LIST + q);
    }

    //发现-内容排行列表
    public static Observable<BaseResData<ContentRankingListBean>> getContentRankingListData(String q) {
        // Parsed into ContentRankingListBean, which the past-ranking wrapper below also returns.
        return getRetrofit().getContentRankingListData(URL_CONTENT_RANKING_LIST + q);
    }

    //发现-活动排行内容榜历史列表
    public static Observable<BaseResData<ContributionHistoryListBean>> getContentRankingHistoryListData(String q) {
        // Reuses ContributionHistoryListBean from the contribution history list, through its own
        // interface method.
        return getRetrofit().getContentRankingHistoryListData(URL_CONTENT_RANKING_HISTORY_LIST + q);
    }

    //发现-活动排行往期内容榜列表
    public static Observable<BaseResData<ContentRankingListBean>> getContentRankingHisListData(String q) {
        // Same ContentRankingListBean as the current ranking, from URL_CONTENT_RANKING_HIS_LIST.
        return getRetrofit().getContentRankingHisListData(URL_CONTENT_RANKING_HIS_LIST + q);
    }

    //获取首页-同城列表-内容排行
    public static Observable<BaseResData<HomeNewTongchengListBean>> getListByContentRankingData(String q) {
        // Parsed into HomeNewTongchengListBean from URL_VIDEO_LIST_BY_CONTENT_RANKING + q.
        return getRetrofit().getListByContentRankingData(URL_VIDEO_LIST_BY_CONTENT_RANKING + q);
    }

    //我的乡村
    public static Observable<BaseResData<MyVillageNewBean>> getMyVillageNewData(String q) {
        // Parsed into MyVillageNewBean; the list view comes from the next wrapper.
        return getRetrofit().getMyVillageNewData(URL_MY_VILLAGE_NEW + q);
    }

    //我的乡村列表
    public static Observable<BaseResData<MyVillageNewListBean>> getMyVillageNewListData(String q) {
        // Parsed into MyVillageNewListBean from URL_MY_VILLAGE_NEW_LIST + q.
        return getRetrofit().getMyVillageNewListData(URL_MY_VILLAGE_NEW_LIST + q);
    }

    //示范村列表
    public static Observable<BaseResData<VillageGuanListBean>> getShiFanCunList(String q) {
        // Reuses VillageGuanListBean with URL_SHIFANCUN_LIST.
        return getRetrofit().getShiFanCunList(URL_SHIFANCUN_LIST + q);
    }

    //搜索个人列表
    public static Observable<BaseResData<UserHomeFansBean>> getSearchUserList(String q) {
        // Reuses UserHomeFansBean from the fans list, with URL_SEARCH_USER_LIST.
        return getRetrofit().getSearchUserList(URL_SEARCH_USER_LIST + q);
    }

    //搜索村列表
    public static Observable<BaseResData<VillageGuanListBean>> getSearchCunList(String q) {
        // Reuses VillageGuanListBean with URL_SEARCH_CUN_LIST; the search term has to be carried
        // in q.
        return getRetrofit().getSearchCunList(URL_SEARCH_CUN_LIST + q);
    }

    //打印请求和响应日志
    public static class LoggingInterceptor implements Interceptor {
        /**
         * Used as the charset for either body when its Content-Type has no charset parameter.
         */
        private final Charset UTF8 = Charset.forName("utf-8");

        /**
         * Registered through addInterceptor, so it runs as an application interceptor: once per
         * call, before OkHttp adds its own transport headers. The headers logged below are
         * therefore only those the request carried when it was built.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Loggability of the tag myMessage at DEBUG controls everything. When it is off, the
            // request passes straight through and neither body is read or buffered.
            if (!Log.isLoggable("myMessage", Log.DEBUG)) {
                return chain.proceed(request);
            }
            // A GET request has no body, so body stays null and the log line prints the text null.
            RequestBody requestBody = request.body();
            String body = null;
            if (requestBody != null) {
                // writeTo copies the body into a separate Buffer, so the request handed to proceed
                // below still carries its own body for sending.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(UTF8) returns UTF8 when the type has no charset parameter. If the
                    // parameter names an unsupported charset, the exception propagates out of
                    // intercept, because nothing here catches it.
                    charset = contentType.charset(UTF8);
                }

                body = buffer.readString(charset);
            }
            // Written with Log.e at error priority under the tag myMessage, even though the gate
            // above tests DEBUG.
            Log.e("myMessage", "发送请求==" + request.method());
            Log.e("myMessage", "发送请求url==" + request.url());
            Log.e("myMessage", "headers==" + request.headers());
            Log.e("myMessage", "发送请求body==" + body);

            // The timestamps bracket proceed, so the span covers the exchange up to the response
            // headers and any later interceptors, but not the body read that follows.
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();

            long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            ResponseBody responseBody = response.body();
            // request(Long.MAX_VALUE) keeps reading until the body ends, so the whole reply is
            // held in the source's buffer in memory.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // This is the source's own buffer, not a copy; reading from it directly would consume
            // the bytes the Gson converter still needs.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // An unsupported charset name is caught and printed here, and charset keeps
                    // its UTF8 default.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // clone() copies the buffered bytes, so reading rBody leaves the original buffer full
            // for the converter. For example, a 120-byte JSON reply is read once from the network,
            // then read from memory twice: once here and once when Gson parses it.
            String rBody = buffer.clone().readString(charset);
            Log.e("myMessage", "返回结果body==" + rBody);

            // The same Response is returned unchanged, with its body already pulled fully into
            // memory.
            return response;
        }
    }
}
