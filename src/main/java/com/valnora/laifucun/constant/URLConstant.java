/*
 * Holds the HTTP endpoint addresses the app calls, as public static String fields that are built
 * once, when the class is initialized. The server root comes from the laifucun.url_base system
 * property, with a built-in default. The endpoints are URL_BASE plus a relative path, except
 * URL_IMAGE and URL_GET_WX_LOGIN, which are absolute. Java runs static initializers in textual
 * order, so URL_BASE is resolved before any field that concatenates it. Each concatenation is
 * evaluated once, so later changes to the property or to URL_BASE leave the stored strings
 * unchanged. Some fields hold the same string, such as URL_FUDOU_AREA and URL_MY_INTEGRAL_LIST, so
 * editing one does not update the other.
 */
package com.valnora.laifucun.constant;

/**
 * Only static fields are declared, so callers read them as URLConstant.URL_X without an instance.
 * Class initialization happens on first access to a field and fixes every derived value at that
 * moment. Because most fields are not final, they are not compile-time constants: other classes
 * read the current field value at run time rather than a copy inlined when they were compiled.
 * Code elsewhere could also reassign them, since nothing in the declarations prevents it.
 */
public class URLConstant {
    /**
     * Not built from URL_BASE, so setting laifucun.url_base does not move image requests. The
     * value uses plain http and ends without a "/", so any path joined onto it has to supply its
     * own leading separator.
     */
    public static String URL_IMAGE = "http://img.village-app.example";

    // The system property laifucun.url_base points the app at another server (the stand-in in
    // stubs/server); it must end in "/".
    public static String URL_BASE = System.getProperty("laifucun.url_base", "https://api.village-app.example/");

    //用户登录(密码登录)
    public static String URL_LOGIN = URL_BASE + "app/user_laifu/user_login";
    //用户登录(微信注册)
    public static String URL_LOGIN_WX = URL_BASE + "app/user/wx_login";
    //绑定微信
    public static String URL_BINGDING_WX = URL_BASE + "app/user_laifu/bang_vx";
    //获取验证码
    public static String URL_GET_CODE = URL_BASE + "app/api/sendsms5";
    /**
     * A second SMS endpoint under "app/api/", next to URL_GET_CODE. The two differ only in the
     * last path segment, and neither lives under "app/user_laifu/" like the other login-related
     * paths around them.
     */
    public static String URL_GET_CODE_BING_PHONE = URL_BASE + "app/api/sendsms8";
    /**
     * An absolute address for the public WeChat OAuth2 access-token service, not prefixed with
     * URL_BASE. Redirecting the app through laifucun.url_base therefore still sends this request
     * to the real WeChat host. The value carries no query string, so any parameters must be added
     * where it is used.
     */
    public static String URL_GET_WX_LOGIN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    //短信验证登录
    public static String URL_LOGIN_CODE = URL_BASE + "app/user_laifu/user_account_login";
    //忘记密码
    public static String URL_FORGET_PASSWORD = URL_BASE + "app/user_laifu/forget_password";
    //首页
    public static String URL_HOMEPAGE = URL_BASE + "app/laifu/index1";
    /**
     * Sits beside URL_HOMEPAGE in the same "app/laifu/" module. The two differ only in the final
     * segment, index1 versus index2, and each is a separate request.
     */
    public static String URL_HOMEPAGE2 = URL_BASE + "app/laifu/index2";
    //发布信息分类
    public static String URL_RELEASE_CLASSIFY = URL_BASE + "app/laifu/fabu_type";
    //发布信息提交
    public static String URL_RELEASE_SUBMIT = URL_BASE + "app/laifu/fabu_new";
    //我的信息
    public static String URL_MINE_INFOR_MATION = URL_BASE + "app/user_laifu/my_info";
    //修改我的信息
    public static String URL_SET_MINE_INFOR_MATION = URL_BASE + "app/user_laifu/set_info";
    //我的钱包
    public static String URL_MY_WALLET = URL_BASE + "app/user_laifu/my_money";
    //收益明细
    public static String URL_PROFIT_LIST = URL_BASE + "app/user_laifu/user_money_logs";
    //设置支付密码
    public static String URL_SET_PAY_PSD = URL_BASE + "app/user_laifu/pwd_save";
    //获取七牛token
    public static String URL_QINIU_TOKEN = URL_BASE + "app/user_laifu/get_qiniu_token";
    //查询是否设置过支付密码
    public static String URL_PAY_PSW = URL_BASE + "app/user_laifu/is_pwd";
    //验证支付密码
    public static String URL_CHECK_PAY_PSW = URL_BASE + "app/user_laifu/check_pwd";
    //获取用户当前的支持的支付方式
    public static String URL_PAY_WAY = URL_BASE + "app/user_laifu/get_pay";
    //信息付款
    public static String URL_PAY_RELEASE_INFOR_MATION = URL_BASE + "app/laifu/pay_log";
    //帖子详情
    public static String URL_POST_DETAILS = URL_BASE + "app/laifu/thread_info";
    /**
     * The next five fields share the "app/laifu/" prefix with URL_POST_DETAILS. Each is an
     * independent path, so renaming the module on the server means editing every one of them.
     */
    public static String URL_POST_DETAILS_USER_LIST = URL_BASE + "app/laifu/hongbao_ling_list";
    public static String URL_POST_DETAILS_COMMENT_LIST = URL_BASE + "app/laifu/thread_ping_list";
    /**
     * Another endpoint under "app/laifu/", fixed at class initialization like its neighbours.
     */
    public static String URL_POST_DETAILS_REDPACKET = URL_BASE + "app/laifu/hongbao_lingqu";
    /**
     * Same module as the other post-details fields. The last segment is distinct from the "zan"
     * paths used by the news, village and megaphone groups, which live under other modules.
     */
    public static String URL_POST_DETAILS_ZAN = URL_BASE + "app/laifu/thread_post_zan";
    /**
     * Differs from URL_POST_DETAILS_COMMENT_LIST in the last segment, thread_ping_tj versus
     * thread_ping_list. Both must stay under the same module if the server moves them.
     */
    public static String URL_POST_DETAILS_COMMENT = URL_BASE + "app/laifu/thread_ping_tj";
    //我的红包信息
    public static String URL_MY_REDPACKET_INFO = URL_BASE + "app/laifu/user_hongbao_info";
    //我收到的红包
    public static String URL_MY_REDPACKET_IN = URL_BASE + "app/laifu/hongbao_shou_list";
    //我发出的红包
    public static String URL_MY_REDPACKET_OUT = URL_BASE + "app/laifu/hongbao_fa_list";
    //红包地图信息
    public static String URL_RED_PACKET_MAP = URL_BASE + "app/laifu/juli";
    //分享赚
    public static String URL_RED_PACKET_SHARE_LIST_USERINFO = URL_BASE + "app/yong/yong_user";
    /**
     * The share group continues under "app/yong/", the module used by
     * URL_RED_PACKET_SHARE_LIST_USERINFO just above.
     */
    public static String URL_RED_PACKET_SHARE_LIST_LIST = URL_BASE + "app/yong/yong_list";
    /**
     * Still within "app/yong/". Unlike its neighbours, the last segment does not start with yong_.
     */
    public static String URL_RED_PACKET_SHARE_RELEASE = URL_BASE + "app/yong/comm_setting";
    /**
     * Under "app/yong/" next to URL_USER_HOMEPAGE_BUSINESS_CARD's "app/yong/mingp". This one adds
     * the _tj suffix, so the two are separate endpoints.
     */
    public static String URL_RED_PACKET_SHARE_RELEASE_INFORMATION = URL_BASE + "app/yong/mingp_tj";
    /**
     * Part of the "app/yong/" share group, built once from URL_BASE at class initialization.
     */
    public static String URL_RED_PACKET_SHARE_RELEASE_SUBMIT = URL_BASE + "app/yong/yong_tj";
    /**
     * Pairs with URL_RED_PACKET_SHARE_LIST_LIST: same module, with yong_info in place of
     * yong_list.
     */
    public static String URL_RED_PACKET_SHARE_EARN_LIST = URL_BASE + "app/yong/yong_info";
    /**
     * The path ends in user_share, like URL_SHARE_GX further down. Here the module is "app/yong/"
     * while there it is "app/users/", so the two strings are different endpoints.
     */
    public static String URL_GET_SHARE_DATA = URL_BASE + "app/yong/user_share";
    //查看个人信息（直接被调起）
    public static String URL_USER_HOMEPAGE_INFO = URL_BASE + "app/laifu/look_user_info";
    /**
     * Uses the "app/user_next/" module while URL_USER_HOMEPAGE_INFO above uses "app/laifu/". The
     * two cannot be swapped just because their names are alike; the trailing remark ties this one
     * to the video area.
     */
    public static String URL_USER_HOMEPAGE_INFO1 = URL_BASE + "app/user_next/my_home";//用于视频区
    //主页名片信息
    public static String URL_USER_HOMEPAGE_BUSINESS_CARD = URL_BASE + "app/yong/mingp";
    //用户关注
    public static String URL_USER_FOLLOW = URL_BASE + "app/yong/guan";
    //获取资讯主页类型接口
    public static String URL_HOMEPAGE_NEWS_TYPE = URL_BASE + "app/my_news/get_type";
    //用户指南
    public static String URL_HOMEPAGE_GUIDE = URL_BASE + "app/rongyun_user/agreement";
    //app应用更新接口
    public static String URL_HOMEPAGE_UPDATA_APK = URL_BASE + "app/my_config/update_version";
    //广告信息接口
    public static String URL_HOMEPAGE_ADV = URL_BASE + "app/user_laifu/get_shou";
    //获取资讯列表接口
    public static String URL_HOMEPAGE_NEWS_LIST = URL_BASE + "app/my_news/get_news_list";
    //扶残助残列表
    public static String URL_AID_DISABILITY_LIST = URL_BASE + "app/article/zhu_list";
    //秒杀商品列表
    public static String URL_HOMEPAGE_GOODSS_LIST = URL_BASE + "app/uniapp/indexGoodsListMiao";
    /**
     * Compared with URL_HOMEPAGE_GOODSS_LIST, this path has the module written "Uniapp" rather
     * than "uniapp", and the segment in snake_case rather than camelCase. URI paths are
     * case-sensitive, so whether both reach one handler depends on the server.
     */
    public static String URL_HOMEPAGE_GOODSS_LIST1 = URL_BASE + "app/Uniapp/index_goods_list_miao";
    //商城首页商品列表（新）
    public static String URL_HOMEPAGE_GOODSS_LIST_NEW = URL_BASE + "app/shop_new/goods_list";
    //福豆商品列表
    public static String URL_FUDOU_GOODSS_LIST = URL_BASE + "app/user_laifu/send_dou_list";
    //商品详情
    public static String URL_GOODSS_DETAILS = URL_BASE + "app/shop_new/goods_info";
    //商品详情加入购物车
    public static String URL_GOODSS_DETAILS_ADD_CAR = URL_BASE + "app/Uniapp/cart";
    //商品详情GG
    public static String URL_GOODSS_DETAILS_GG = URL_BASE + "app/my_goods/get_spec_price";
    /**
     * Under "app/uniapp/" in lower case, while URL_GOODSS_DETAILS_ADD_CAR just above uses
     * "app/Uniapp/". The case of each path is kept exactly as written.
     */
    public static String URL_GOODSS_DETAILS_SHOUCANG = URL_BASE + "app/uniapp/favorites";
    /**
     * Goods reviews are fetched from "app/uniapp/". The next field reads the group-buying reviews
     * from "app/pintuan/" instead.
     */
    public static String URL_GOODSS_EVALUATE_LIST = URL_BASE + "app/uniapp/dianping_list";
    /**
     * Belongs to the "app/pintuan/" module, as URL_GROUP_BUYING_GOODS_EVALUATE and the
     * group-buying fields further down do. A change there would need matching edits here.
     */
    public static String URL_GROUP_BUYING_GOODSS_EVALUATE_LIST = URL_BASE + "app/pintuan/eval_list";
    /**
     * Uses a fourth module, "app/goods/", within the same run of goods-detail fields. These paths
     * share no common prefix beyond URL_BASE plus "app/".
     */
    public static String URL_GOODSS_USER_LIST = URL_BASE + "app/goods/act_order_list";
    //头条详情
    public static String URL_NEWS_DETAILS = URL_BASE + "app/my_news/detail";
    //头条评论列表
    public static String URL_NEWS_DETAILS_COMMENT_LIST = URL_BASE + "app/my_news/comment_list";
    /**
     * Same "app/my_news/" module as URL_NEWS_DETAILS and URL_NEWS_DETAILS_COMMENT_LIST above.
     */
    public static String URL_NEWS_DETAILS_ZAN = URL_BASE + "app/my_news/zan";
    /**
     * Completes the news-detail group under "app/my_news/". It ends in "comment", while the list
     * above ends in "comment_list".
     */
    public static String URL_NEWS_DETAILS_SUBMIT_COMMENT = URL_BASE + "app/my_news/comment";
    //我的村
    public static String URL_MY_VILLAGE_DETAILS = URL_BASE + "app/user_laifu/my_cun";
    //介绍编辑
    public static String URL_CUN_INTRODUCTION_EDIT = URL_BASE + "app/user_laifu/cun_intro";
    //村内事列表
    public static String URL_VILLAGE_THING_LIST = URL_BASE + "app/user_laifu/village_list";
    //别人的村
    public static String URL_VILLAGE_OTHER_DETAILS = URL_BASE + "app/user_laifu/lin_detail";
    //村内事详情
    public static String URL_VILLAGE_THING_DETAILS = URL_BASE + "app/user_laifu/say_detail";
    //村内事详情评论列表
    public static String URL_VILLAGE_THING_DETAILS_COMMENT = URL_BASE + "app/user_laifu/village_comment";
    //村内事详情点赞
    public static String URL_VILLAGE_THING_DETAILS_ZAN = URL_BASE + "app/user_laifu/village_zan";
    //村内事详情提交评价
    public static String URL_VILLAGE_THING_DETAILS_SUBMIT_COMMENT = URL_BASE + "app/user_laifu/cun_comment";
    //邻居的村列表
    public static String URL_VILLAGE_OTHER_LIST = URL_BASE + "app/user_laifu/lin_cun";
    //我发布的列表（村内事）
    public static String URL_VILLAGE_THING_RELEASE = URL_BASE + "app/user_laifu/my_article";
    //我的特产或服务发布列表
    public static String URL_VILLAGE_CHARACTER_RELEASE = URL_BASE + "app/user_laifu/my_special";
    //定居列表
    public static String URL_SETTLEDIN_CUN_LIST = URL_BASE + "app/user_laifu/cun_all";
    /**
     * Pairs with URL_SETTLEDIN_CUN_LIST directly above. Both sit under "app/user_laifu/"; this one
     * ends in region_all, the other in cun_all.
     */
    public static String URL_SETTLEDIN_ZHEN_LIST = URL_BASE + "app/user_laifu/region_all";
    //便民电话类型列表
    public static String URL_CONVENIENT_TEL_TYPE_LIST = URL_BASE + "app/user_laifu/con_phone";
    //便民电话发布
    public static String URL_CONVENIENT_TEL_RELEAESE = URL_BASE + "app/user_laifu/con_fabu";
    //便民电话列表
    public static String URL_CONVENIENT_TEL_LIST = URL_BASE + "app/user_laifu/conver_list";
    //便民电话删除
    public static String URL_CONVENIENT_TEL_DEL = URL_BASE + "app/user_laifu/conver_delete";
    //本村常住人
    public static String URL_VILLAGE_LOCAL_RESIDENTS = URL_BASE + "app/user_laifu/village_people";
    //本村常住人更多
    public static String URL_VILLAGE_LOCAL_RESIDENTS_MORE = URL_BASE + "app/user_laifu/village_all";
    //村长申请获取验证信息
    public static String URL_VILLAGE_HEAD_APPLY_CODE = URL_BASE + "app/user_laifu/verify";
    //查询当前用户是否在审核期
    public static String URL_VILLAGE_HEAD_APPLY_QUERY = URL_BASE + "app/user_laifu/station_apply_p";
    //村长申请提交
    public static String URL_VILLAGE_HEAD_APPLY_SUBMIT = URL_BASE + "app/user_laifu/station_apply";
    //村内公告列表
    public static String URL_VILLAGE_NOTICE_LIST = URL_BASE + "app/user_laifu/cun_list_notice";
    /**
     * Differs from URL_VILLAGE_NOTICE_LIST only in the last segment, cun_notice versus
     * cun_list_notice.
     */
    public static String URL_VILLAGE_NOTICE_SUBMIT = URL_BASE + "app/user_laifu/cun_notice";
    //情系家乡（我保存的）
    public static String URL_REMEMBER_FEELINGS_LIST = URL_BASE + "app/user_laifu/favor_list";
    //情系家乡删除
    public static String URL_REMEMBER_FEELINGS_DEL = URL_BASE + "app/user_laifu/favor_delete";
    //情系家乡发布前获取分类
    public static String URL_REMEMBER_FEELINGS_RELLEASE_TYPE = URL_BASE + "app/user_laifu/get_cate";
    //情系家乡发布
    public static String URL_REMEMBER_FEELINGS_RELLEASE_SUBMIT = URL_BASE + "app/user_laifu/favor_fabu";
    //情系家乡收藏物品编辑发布
    public static String URL_REMEMBER_FEELINGS_RELLEASE_SUBMIT_CHANGE = URL_BASE + "app/user_laifu/favor_update";
    //情系家乡详情
    public static String URL_REMEMBER_FEELINGS_DETAILS = URL_BASE + "app/user_laifu/favor_detail";
    //本村商家列表
    public static String URL_LOCAL_MERCHANTS_LIST = URL_BASE + "app/shop/bd_shop_list";
    //本村商家申请品牌、分类、标签列表
    public static String URL_LOCAL_MERCHANTS_APPLY_CATEGROY_LIST = URL_BASE + "app/shop/shop_type";
    /**
     * Second of the two list fields announced by the comment above the previous line. It shares
     * the "app/shop/" module with URL_LOCAL_MERCHANTS_APPLY_CATEGROY_LIST.
     */
    public static String URL_LOCAL_MERCHANTS_APPLY_LABEL_LIST = URL_BASE + "app/shop/shop_bq";
    //提交申请
    public static String URL_LOCAL_MERCHANTS_APPLY_SUBMIT = URL_BASE + "app/shop/shop_tj";
    /**
     * The last segment pay_log also appears in URL_PAY_RELEASE_INFOR_MATION. There it follows
     * "app/laifu/" and here "app/shop/", so the full paths and the endpoints differ.
     */
    public static String URL_LOCAL_MERCHANTS_PAY_SUBMIT = URL_BASE + "app/shop/pay_log";
    //用户认证
    public static String URL_MINE_INFOR_MATION_CERTIFICATION = URL_BASE + "app/user_laifu/app_user_auth";
    //我的积分明细
    public static String URL_MY_INTEGRAL_LIST = URL_BASE + "app/user_laifu/my_integral";
    //签到日历
    public static String URL_TT_SIGN = URL_BASE + "app/sign/get_list";
    //签到接口
    public static String URL_SIGNED = URL_BASE + "app/sign/signed";
    //用户积分详情列表
    public static String URL_MY_INTEGRAL_DETAILS_LIST = URL_BASE + "app/users/user_integral_logs";
    //运营中心申请
    public static String URL_OPERATION_CENTER_APPLY = URL_BASE + "app/user_laifu/center_apply";
    //运营中心申请状态查询
    public static String URL_OPERATION_CENTER_QUERY = URL_BASE + "app/user_laifu/area_status";
    //spce获取福豆专区
    public static String URL_FUDOU_AREA = URL_BASE + "app/user_laifu/my_integral";
    //spce福豆专区商品列表
    public static String URL_FUDOU_AREA_SHOP_LIST = URL_BASE + "app/Integral_shop/goods_list";
    //spce福豆专区商品详情
    public static String URL_FUDOU_GOODS_DETAILS = URL_BASE + "app/Integral_shop/goods_content";
    //福豆商城支付
    public static String URL_PAY_ORDER_FUDOU = URL_BASE + "app/uniapp/integral_pay_log";
    //spce福豆专区订单列表
    public static String URL_FUDOU_ORDER_LIST = URL_BASE + "app/Integral_shop/order_list";
    //spce福豆专区确认收货
    public static String URL_FUDOU_ORDER_SURE = URL_BASE + "app/integral_shop/order_end";
    //spce福豆专区订单详情
    public static String URL_FUDOU_ORDER_DETAILS = URL_BASE + "app/integral_shop/order_des";
    //签到福利列表
    public static String URL_SIGN_GIFT_LIST = URL_BASE + "app/sign/package_list";
    //优选店铺
    public static String URL_PREFERRED_STORE_LIST = URL_BASE + "app/small_shop/my_shop";
    //优选店铺优选商品库
    public static String URL_PREFERRED_STORE_CLOUD_LIST = URL_BASE + "app/small_shop/fengoods_list";
    //优选商品详情
    public static String URL_PREFERRED_GOODSS_DETAILS = URL_BASE + "app/small_shop/fx_goods_info";
    //优选店铺添加优选商品
    public static String URL_ADD_GOODS_SHARE = URL_BASE + "app/small_shop/add_goods";
    //我的优选店铺
    public static String URL_PREFERRED_STORE_MY_SHOP_LIST = URL_BASE + "app/small_shop/shop_goods_list";
    //删除我的优选商品
    public static String URL_PREFERRED_STORE_MY_SHOP_DEL_GOODS = URL_BASE + "app/small_shop/shop_goods_delete";
    //优选店铺页面修改
    public static String URL_PREFERRED_STORE_MY_SHOP_SET = URL_BASE + "app/small_shop/small_shop_img";
    //优选店铺分润详情
    public static String URL_PREFERRED_STORE_PROFIT_DETAILS = URL_BASE + "app/small_shop/my_fenhong";
    //优选店铺订单列表
    public static String URL_PREFERRED_STORE_ORDER_LIST = URL_BASE + "app/small_shop/order_list_type";
    //批发商品列表
    public static String URL_WHOLESALE_SHOP_LIST = URL_BASE + "app/Wholesale/goods_list";
    //运营中心分润收益列表
    public static String URL_APPLICANT_ENTITY_PROFIT_LIST = URL_BASE + "app/uniapp/service_fenhong_log";
    /**
     * Sibling of URL_APPLICANT_ENTITY_PROFIT_LIST in "app/uniapp/", with its own final segment.
     * The trailing 1 in the name is the only link between them in this class.
     */
    public static String URL_APPLICANT_ENTITY_PROFIT_LIST1 = URL_BASE + "app/uniapp/yugu_shouyi";
    //我的推广
    public static String URL_MY_PROMOTE = URL_BASE + "app/user_laifu/promoting";
    //我的邀请
    public static String URL_MY_INVITATION = URL_BASE + "app/user_laifu/subordinate";
    //运营中心食堂申请列表
    public static String URL_APPLICANT_ENTITY_DCS = URL_BASE + "app/small_shop/can_list";
    //运营中心申请食堂
    public static String URL_APPLICANT_ENTITY_DCS_APPLY = URL_BASE + "app/small_shop/zhucan_shen";
    //运营中心消息
    public static String URL_APPLICANT_ENTITY_MSG = URL_BASE + "app/member/message";
    //运营中心消息全部已读
    public static String URL_APPLICANT_ENTITY_MSG_READ = URL_BASE + "app/member/message_read";
    //运营中心邀请列表
    public static String URL_APPLICANT_ENTITY_INVITATION = URL_BASE + "app/user_laifu/center_list";
    //运营中心邀请收益列表
    public static String URL_APPLICANT_ENTITY_INVITATION_PROFIT = URL_BASE + "app/user_laifu/center_get_list";
    //运营中心我的村列表信息
    public static String URL_APPLICANT_ENTITY_MY_CUN_INFO = URL_BASE + "app/user_laifu/service_center";
    //设置运营村地址
    public static String URL_APPLICANT_ENTITY_MY_CUN_INFO_SET = URL_BASE + "app/user_laifu/set_station_zhi";
    //提交运营中心服务
    public static String URL_APPLICANT_ENTITY_MY_CUN_INFO_SET_SUBIMT = URL_BASE + "app/user_laifu/ti_service_set";
    //我管理的站点
    public static String URL_APPLICANT_ENTITY_MY_CUN_MSG = URL_BASE + "app/msg/msg";
    //地址列表
    public static String URL_ADDRS_LIST = URL_BASE + "app/Uniapp/userAddress";
    //获取下单页默认地址
    public static String URL_ADDRESS_DEFAULT = URL_BASE + "app/my_goods/get_defaule_addr";
    //福豆区下单页
    public static String URL_FUDOU_GOODS_NEW_ORDER_ADD = URL_BASE + "app/integral_shop/addorder";
    /**
     * The shipping-fee path lives under "app/car/". The group-buying counterpart at
     * URL_GROUP_BUYING_GOODS_NEW_ORDER_YUN uses "app/pintuan/yunfei", so changes to one leave the
     * other unchanged.
     */
    public static String URL_GOODS_NEW_ORDER_YUN = URL_BASE + "app/car/yunfei";
    //地址添加
    public static String URL_ADD_ADDRS = URL_BASE + "app/uniapp/save_addr";
    //默认地址设置
    public static String URL_DEFUALT_ADDRS = URL_BASE + "app/my_goods/add_defaule_addr";
    //地址删除
    public static String URL_DEL_ADDRS = URL_BASE + "app/uniapp/del_address";
    //下单页商品获取
    public static String URL_GOODS_NEW_ORDER = URL_BASE + "app/Uniapp/getCartOrder";
    //下单
    public static String URL_GOODS_NEW_ORDER_ADD = URL_BASE + "app/Uniapp/userAddOrder";
    //批发下单
    public static String URL_GOODS_NEW_ORDER_ADD_WHOLESALE = URL_BASE + "app/my_goods/add_order_new";
    //订单列表
    public static String URL_ORDER_LIST = URL_BASE + "app/Uniapp/orderList";
    //批发订单列表
    public static String URL_WHOLESALE_ORDER_LIST = URL_BASE + "app/Wholesale/order_list";
    //确认收货
    public static String URL_ORDER_SURE = URL_BASE + "app/my_order/ok_order";
    //取消订单
    public static String URL_ORDER_CANCEL = URL_BASE + "app/my_order/cancel_order";
    //申请退款
    public static String URL_ORDER_APPLYBACK = URL_BASE + "app/my_order/apply_back_money";
    //订单详情
    public static String URL_ORDER_DETAILS = URL_BASE + "app/my_order/get_order_info";
    //订单物流详情
    public static String URL_ORDER_DETAILS_WULIU = URL_BASE + "app/change_point/logistic";
    //订单物流详情4
    public static String URL_ORDER_DETAILS_WULIU4 = URL_BASE + "app/change_point/logistic4";
    //跑腿小指物流详情
    public static String URL_ORDER_DETAILS_WULIU2 = URL_BASE + "app/change_point/logistic2";
    //首页优选获取
    public static String URL_OPT_SHOP_LIST = URL_BASE + "app/my_index/yue";
    //首页商品 一级分类
    public static String URL_OPT_SHOP_CLASSIFY_LIST = URL_BASE + "app/uniapp/cate_type1";
    //首页商品 二级分类
    public static String URL_OPT_SHOP_CLASSIFY2_LIST = URL_BASE + "app/uniapp/cate_type2";
    //搜索历史记录
    public static String URL_OPT_SHOP_HISTORY_LIST = URL_BASE + "app/uniapp/keyword_list";
    //首页商城广告获取
    public static String URL_OPT_SHOP_AD_LIST = URL_BASE + "app/Uniapp/indexBanner";
    //扶残助残广告
    public static String URL_AID_DISABILITY_AD_LIST = URL_BASE + "app/article/zhu_index";
    //扶残助残服务商品列表
    public static String URL_HELP_DISABLED_LIST = URL_BASE + "app/user_laifu/service_goods";
    //绑定手机号
    public static String URL_BING_PHONE = URL_BASE + "app/user/bind_mobile";
    //设置密码码
    public static String URL_SET_PASSWORD = URL_BASE + "app/user/set_pwd";
    //领取新人奖励
    public static String URL_GET_NEWUSER = URL_BASE + "app/coupon/get_coupon";
    //网络动态详情
    public static String URL_DONG_LIST = URL_BASE + "app/user_laifu/get_user_dong";
    //获取购物车列表
    public static String URL_CAR_LIST = URL_BASE + "app/Uniapp/getCartList";
    //删除购物车
    public static String URL_CAR_DEL = URL_BASE + "app/Uniapp/cartDelete";
    //增减购物车
    public static String URL_CAR_ADD_NUM = URL_BASE + "app/Uniapp/cartUpdate";
    //领券中心列表
    public static String URL_COUPON_COLLECTION_LIST = URL_BASE + "app/coupon/list";
    //领优惠券
    public static String URL_COUPON_COLLECTION_SUBMIT = URL_BASE + "app/coupon/get_coupon";
    //我的优惠券
    public static String URL_MY_COUPON_COLLECTION_LIST = URL_BASE + "app/coupon/coupon_list";
    //历史优惠券
    public static String URL_MY_COUPON_COLLECTION_HISTORY_LIST = URL_BASE + "app/coupon/old_coupon_list";
    //申请运营中心获取当前运营中心违章情况
    public static String URL_MY_CUN_STATION = URL_BASE + "app/user_laifu/cun_station_info";
    //根据主订单号获取子订单数
    public static String URL_ORDER_COUNT = URL_BASE + "app/uniapp/order_count";
    //首页活动商品列表
    public static String URL_ACTIVITY_SHOP_LIST = URL_BASE + "app/user_laifu/shou_activity";
    //时报分类
    public static String URL_MEGAPHONE_LIST_TYPE = URL_BASE + "app/user_next/laba_cate";
    //时报数据获取
    public static String URL_MEGAPHONE_LIST = URL_BASE + "app/user_next/laba_list";
    //我的时报删除
    public static String URL_MEGAPHONE_DEL = URL_BASE + "app/user_next/laba_delete";
    //时报点赞
    public static String URL_MEGAPHONE_ZAN = URL_BASE + "app/user_next/laba_zan";
    //时报回复 点赞
    public static String URL_MEGAPHONE_ZAN_PING = URL_BASE + "app/user_next/comment_zan";
    //时报评论获取
    public static String URL_MEGAPHONE_COMMENT = URL_BASE + "app/user_next/get_ping";
    //时报编辑发布
    public static String URL_MEGAPHONE_RELEASE = URL_BASE + "app/user_next/laba_fabu";
    //时报详情评论获取
    public static String URL_MEGAPHONE_COMMENT_LIST = URL_BASE + "app/user_next/laba_ping";
    //时报详情多评论获取
    public static String URL_MEGAPHONE_COMMENT_MORE_LIST = URL_BASE + "app/user_next/duo_ping_list";
    //时报详情评论回复获取
    public static String URL_MEGAPHONE_COMMENT_BYhUIFU_LIST = URL_BASE + "app/user_next/duo_list";
    //时报详情
    public static String URL_MEGAPHONE_DETAILS = URL_BASE + "app/user_next/laba_detail";
    //时报详情-举报选择
    public static String URL_MEGAPHONE_REPORT = URL_BASE + "app/quanzi/jubao_tj";
    //时报详情-举报选择类型
    public static String URL_MEGAPHONE_REPORT_TYPE = URL_BASE + "app/quanzi/jubao_type";
    //用户主页粉丝
    public static String URL_USER_HOME_FANS_LIST = URL_BASE + "app/laifu/guan_fensi";
    //用户主页关村
    public static String URL_USER_HOME_FANS_GUAN_CUN_LIST = URL_BASE + "app/laifu/cun_guan_list";
    //视频详情主页
    public static String URL_VIDEO_GOODSS_DETAILS = URL_BASE + "app/Uniapp/goodsDetails";
    //视频区商品关注
    public static String URL_SHOP_GUAN = URL_BASE + "app/my_shop/add_favorites";
    //视频区商品列表
    public static String URL_VIDEO_GOODSS_LIST = URL_BASE + "app/Uniapp/video_goods_list";
    //视频区主页商品接口
    public static String URL_SHOP = URL_BASE + "app/my_shop/shop_info";
    //视频区主页商品展示列表
    public static String URL_SHOP_LIST = URL_BASE + "app/my_shop/shop_good_list";
    //获取启动页数据
    public static String URL_SPLASH = URL_BASE + "app/member/qidong";
    //社区团长运营中心我的村村口服务福利
    public static String URL_COMMUNITY_GROUP_APPLICANTENTITY_LIST = URL_BASE + "app/service_station/service_goods_list";
    //社区团长运营中心我的村村口服务福利添加
    public static String URL_COMMUNITY_GROUP_APPLICANTENTITY_LIST_ADD = URL_BASE + "app/service_station/service_goods_add";
    //社区团长群信息列表
    public static String URL_COMMUNITY_GROUP_LIST = URL_BASE + "app/user_next/service_goods_list";
    //社区团长运营中心我的村村口服务福利删除
    public static String URL_COMMUNITY_GROUP_LIST_DEL = URL_BASE + "app/service_station/service_goods_del";
    //我管理的店铺列表
    public static String URL_FOLLOW_SHOP_LIST = URL_BASE + "app/my_shop/my_shop_list";
    //收藏的商品列表
    public static String URL_COLLECT_GOODS_LIST = URL_BASE + "app/user_laifu/collect_list";
    //取消收藏的商品
    public static String URL_UNCOLLECT_GOODS = URL_BASE + "app/uniapp/quxiao_guan";
    //足迹商品列表
    public static String URL_ZU_GOODS_LIST = URL_BASE + "app/goods/zuji_list";
    //删除足迹商品
    public static String URL_UNZU_GOODS = URL_BASE + "app/goods/zuji_delete";
    //商品评论
    public static String URL_GOODS_EVALUATE = URL_BASE + "app/my_goods/dianping";
    //拼团商品评论
    public static String URL_GROUP_BUYING_GOODS_EVALUATE = URL_BASE + "app/pintuan/dianping";
    //有外红包信息
    public static String URL_MAP_REDPAKCET_INFO = URL_BASE + "app/xiaofei/index";
    //有外红包领取
    public static String URL_MAP_REDPAKCET_LING = URL_BASE + "app/xiaofei/lingqu";
    //有外红包飘
    public static String URL_MAP_REDPAKCET_PIAO = URL_BASE + "app/xiaofei/piao";
    //有外红包记录
    public static String URL_REDPAKCET_RECORD_LIST = URL_BASE + "app/Xiaofei/hongbao_list";
    //同城列表
    public static String URL_HOME_NEW_TONGCHENG_LIST = URL_BASE + "app/user_next/faxian";
    //视频货架商品
    public static String URL_HOME_NEW_FAXIAN_SHIPIN_LIST = URL_BASE + "app/user_next/shipin_goods";
    //视频区直播
    public static String URL_HOME_NEW_FAXIAN_ZHIBO_LIST = URL_BASE + "app/user_next/zhibo";
    //同城话题列表
    public static String URL_HOME_RELEASE_CONVERSATION_LIST = URL_BASE + "app/user_next/huati_list";
    //话题发布
    public static String URL_HOME_RELEASE_CONVERSATION_ADD = URL_BASE + "app/user_next/add_huati";
    //视频区详情
    public static String URL_MEGAPHONE_DETAILS1 = URL_BASE + "app/user_next/faxian_detail";
    //话题收藏列表获取
    public static String URL_ZAN_LIST = URL_BASE + "app/user_next/zan_list";
    //评论
    public static String URL_PING_LIST = URL_BASE + "app/user_next/ping_list";
    //关注列表
    public static String URL_GUAN_LIST = URL_BASE + "app/user_next/follow_list";
    //动态详情话题调转
    public static String URL_DONGTAI_DETAILS_HUATI_ADDRS_LIST = URL_BASE + "app/user_next/tiao_list";
    //视频区获取点赞收藏
    public static String URL_USER_HOME_PAGE_LIST = URL_BASE + "app/user_next/zan_cang";
    //分享功德
    public static String URL_SHARE_GX = URL_BASE + "app/users/user_share";
    //视频区删除评论
    public static String URL_IMAGE_TEXT_DETAILS_PING_DEL = URL_BASE + "app/user_next/ping_delete";
    //视频区视频审核管理
    public static String URL_IMAGE_TEXT_GUANLI_LIST = URL_BASE + "app/user_next/tiao_list";
    //视频区视频申请投广
    public static String URL_IMAGE_TEXT_DETAILS_GUANLI_TG = URL_BASE + "app/user_next/content_apply";
    //视频区视频不感兴趣
    public static String URL_IMAGE_TEXT_DETAILS_NO_LIKE = URL_BASE + "app/user_next/bukan";
    //视频区视频播放结束
    public static String URL_IMAGE_TEXT_DETAILS_END_BO = URL_BASE + "app/user_next/end_play";
    //视频区视频举报
    public static String URL_IMAGE_TEXT_DETAILS_GUANLI_JB = URL_BASE + "app/user_next/yz_article_report_sub";
    //视频区视频倒计时
    public static String URL_IMAGE_TEXT_DETAILS_DAOJISHI = URL_BASE + "app/user_next/liu_article_time";
    //视频区视频商品获取
    public static String URL_IMAGE_TEXT_DETAILS_SHOP = URL_BASE + "app/user_next/get_car_yellow";
    //视频区视频投广类型
    public static String URL_IMAGE_TEXT_DETAILS_TG_TYPE = URL_BASE + "app/user_next/content_tag";
    //贡献榜获取
    public static String URL_CONTRIBUTION_LIST = URL_BASE + "app/paihang/contr_list";
    //贡献榜往期获取
    public static String URL_CONTRIBUTION_WANGQI_LIST = URL_BASE + "app/paihang/history_detail";
    //我的贡献榜
    public static String URL_CONTRIBUTION_MY_LIST = URL_BASE + "app/users/contr_list";
    //贡献榜说明弹出
    public static String URL_SHOUYE_TANKUANG = URL_BASE + "app/ad/shou_tan";
    //贡献榜历史榜单记录
    public static String URL_CONTRIBUTION_HISTORY_LIST = URL_BASE + "app/paihang/history";
    //黄色小跑车购买支付列表
    public static String URL_YELLOW_CAR_PAY_LIST = URL_BASE + "app/user_next/pay_type_list";
    //黄色小跑车购买下单
    public static String URL_YELLOW_CAR_PAY_NEW_ORDER_ADD = URL_BASE + "app/user_next/car_order";
    //限时抢购列表
    public static String URL_BUY_LIMIT_LIST = URL_BASE + "app/goods/goods_rush_list";
    //限时抢购时间段
    public static String URL_BUY_LIMIT_TIME_LIST = URL_BASE + "app/goods/goods_rush_time_list";
    //限时抢购商品详情
    public static String URL_BUY_LIMIT_GOODSS_DETAILS = URL_BASE + "app/goods/goods_info";
    //拼团列表
    public static String URL_GROUP_BUYING_LIST = URL_BASE + "app/pintuan/index";
    //拼团商品详情
    public static String URL_GROUP_BUYING_GOODSS_DETAILS = URL_BASE + "app/pintuan/detail";
    /**
     * Ends in get_spec_price, like URL_GOODSS_DETAILS_GG. That field is under "app/my_goods/" and
     * this one under "app/pintuan/", so they are distinct requests.
     */
    public static String URL_GROUP_BUYING_GOODSS_DETAILS_GG = URL_BASE + "app/pintuan/get_spec_price";
    /**
     * Part of the group-buying detail set, all prefixed with URL_BASE + "app/pintuan/".
     */
    public static String URL_GROUP_BUYING_GOODSS_DETAILS_TUAN_LIST = URL_BASE + "app/pintuan/group_list";
    /**
     * Another "app/pintuan/" path, resolved once when the class initializes.
     */
    public static String URL_GROUP_BUYING_GOODSS_DETAILS_TUAN_FACE_LIST = URL_BASE + "app/pintuan/get_group_photo";
    /**
     * Group-buying version of URL_GOODS_NEW_ORDER_YUN. The last segment is the same, yunfei, but
     * the module is "app/pintuan/".
     */
    public static String URL_GROUP_BUYING_GOODS_NEW_ORDER_YUN = URL_BASE + "app/pintuan/yunfei";
    //拼团下单
    public static String URL_GOODS_NEW_ORDER_ADD_GROUPBUYING = URL_BASE + "app/pintuan/order";
    //拼团订单列表
    public static String URL_GROUP_BUYING_ORDER_LIST = URL_BASE + "app/pintuan/order_list";
    //拼团确认收货
    public static String URL_GROUP_BUYING_ORDER_SURE = URL_BASE + "app/pintuan/confirm_order";
    //拼团订单详情
    public static String URL_GROUP_BUYING_ORDER_DETAILS = URL_BASE + "app/pintuan/order_detail";
    /**
     * Starts a run of "app/user_laifu/" fields whose names begin with URL_BINGCARD or URL_SUBMIT.
     * None of them carries an existing comment, so only the path records what each one reaches.
     */
    public static String URL_BINGCARD = URL_BASE + "app/user_laifu/binding";
    /**
     * Same "app/user_laifu/" module as URL_BINGCARD.
     */
    public static String URL_BINGCARD_ADDRS = URL_BASE + "app/user_laifu/hee_city_list";
    /**
     * Stays under "app/user_laifu/", with get_dizhi as the last segment.
     */
    public static String URL_ADDS_FIVE = URL_BASE + "app/user_laifu/get_dizhi";
    /**
     * Shares the binding stem with URL_BINGCARD. Here the last segment is binding_page rather than
     * binding, so the two stay separate endpoints.
     */
    public static String URL_SUBMIT_BINGCARD = URL_BASE + "app/user_laifu/binding_page";
    /**
     * Another "app/user_laifu/" path, built once from URL_BASE.
     */
    public static String URL_SUBMIT_WITHDRAWAL = URL_BASE + "app/user_laifu/tixian";
    /**
     * Sits next to URL_SUBMIT_WITHDRAWAL under the same module, with the list path user_cash_list.
     */
    public static String URL_SUBMIT_WITHDRAWAL_RECORD_LIST = URL_BASE + "app/user_laifu/user_cash_list";
    /**
     * Repeats the path of URL_HOMEPAGE_GOODSS_LIST except for the module's case, "Uniapp" here
     * versus "uniapp" there. Each field holds its own string, so editing one leaves the other
     * unchanged.
     */
    public static String URL_NEWUSER_SHOP_LIST = URL_BASE + "app/Uniapp/indexGoodsListMiao";
    /**
     * Uses the "app/service_station/" module, the same one as the station renewal fields at the
     * end of the class.
     */
    public static String URL_SERVICE_RANKING_TYPE_LIST = URL_BASE + "app/service_station/sheng_list";
    //服务排行榜TOP3获取
    public static String URL_SERVICE_RANKING_LIST = URL_BASE + "app/paihang/pahang_service";
    //美丽村获取
    public static String URL_BEAUTIFUL_VILLAGE_LIST = URL_BASE + "app/ranking_list/get_ranking_list";
    //发现-关注
    public static String URL_HOME_NEW_GUANZHU_LIST = URL_BASE + "app/user_next/faxian_follow_list";
    //发现-推荐
    public static String URL_HOME_NEW_TUIJIAN_LIST = URL_BASE + "app/user_next/faxian_new";
    //视频区精选
    public static String URL_VIDEO_LIST_JINGXUAN = URL_BASE + "app/user_next/very_selected";
    //视频ID视频获取
    public static String URL_VIDEO_LIST_BY_ID = URL_BASE + "app/user_next/faxian_by_article_id";
    //用户主页
    public static String URL_USER_HOME_DONGTAI_LIST = URL_BASE + "app/user_next/user_home_page";
    //用户主页视频ID视频获取
    public static String URL_VIDEO_LIST_BY_USER_HOME_DONGTAI = URL_BASE + "app/user_next/home_page_by_article_id";
    //用户主页点赞收藏
    public static String URL_VIDEO_LIST_BY_USER_HOME_CANG_ZAN = URL_BASE + "app/user_next/zan_cang_by_article_id";
    //发现热点文章
    public static String URL_FAXIAN_HOT_ARTICLE = URL_BASE + "app/article/article_one";
    //开通VIP
    public static String URL_KAITONG_VIP = URL_BASE + "app/user_laifu/mian_add";
    //更多默认玩意
    public static String URL_MINE_MORE = URL_BASE + "app/user_laifu/user_more";
    //设置隐私权
    public static String URL_SETTING_PRIVACY = URL_BASE + "app/user_next/user_yinsi";
    //同城举报消息列表
    public static String URL_MEGAPHONE_JUBAO_MSG_LIST = URL_BASE + "app/user_next/report_jb_list";
    //贡献榜活动排行榜
    public static String URL_ACTIVITY_RANKING_LIST = URL_BASE + "app/paihang/huodong";
    //排行榜获取
    public static String URL_CONTENT_RANKING_LIST = URL_BASE + "app/paihang/video_list";
    //排行榜历史
    public static String URL_CONTENT_RANKING_HISTORY_LIST = URL_BASE + "app/paihang/content_history";
    //排行榜某一期数据
    public static String URL_CONTENT_RANKING_HIS_LIST = URL_BASE + "app/paihang/content_history_detail";
    //视频区排行榜
    public static String URL_VIDEO_LIST_BY_CONTENT_RANKING = URL_BASE + "app/paihang/paihang_video_list";
    //站点续费
    public static String URL_STATION_RENEW = URL_BASE + "app/service_station/station_renew";
    /**
     * Pairs with URL_STATION_RENEW above under "app/service_station/". Like every field up to here
     * it is not final, so other code may reassign it. The red-packet fields declared next are
     * final, so their values stay as built at class initialization, still following whatever
     * laifucun.url_base held at that moment.
     */
    public static String URL_STATION_RENEW_PAY = URL_BASE + "app/service_station/station_buy";

    //红包集卡列表
    public static final String URL_RED_PACKET_LIST = URL_BASE + "app/hongbao/jb_list";
    //红包库视频列表
    public static final String URL_RED_PACKET_VIDEO_LIST = URL_BASE + "app/hongbao/jb_hongbao_list";
    //红包库视频领取红包
    public static final String URL_RED_PACKET_VIDEO_LING = URL_BASE + "app/hongbao/jb_hongbao_ling";
    //红包库视频领取详情问答
    public static final String URL_RED_PACKET_VIDEO_DETAILS = URL_BASE + "app/hongbao/jb_hongbao_log";
    //提交福豆兑换红包
    public static final String URL_JF_DH_HB = URL_BASE + "app/change_point/int_money";
    //红包库用户钱包
    public static final String URL_RED_PACKET_VIDEO_QIANBAO_LIST = URL_BASE + "app/hongbao/tx_list";
    //获取绑定支付宝
    public static final String URL_GET_BINGDING_ALI = URL_BASE + "app/member/binding";
    //处理提现申请
    public static final String URL_RED_PACKET_VIDEO_QIANBAO_SUBMIT = URL_BASE + "app/hongbao/tx_cash";
    //我的村新的接口合集
    public static String URL_MY_VILLAGE_NEW = URL_BASE + "app/fu_cun/index";
    //动态列表
    public static String URL_MY_VILLAGE_NEW_LIST = URL_BASE + "app/fu_cun/dynamic_list";
    //示范村筛选
    public static String URL_SHIFANCUN_LIST = URL_BASE + "app/yong/mf_cun_list";
    //搜索人
    public static String URL_SEARCH_USER_LIST = URL_BASE + "app/laifu/user_list";
    //搜索村
    public static String URL_SEARCH_CUN_LIST = URL_BASE + "app/laifu/cun_list";
}
