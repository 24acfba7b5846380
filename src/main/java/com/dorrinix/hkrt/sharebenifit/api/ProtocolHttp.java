package com.dorrinix.hkrt.sharebenifit.api;

/**
 * Endpoint paths and constants for the Retrofit API. Most paths begin with "/", so they are
 * resolved from the host root instead of being appended to a base path.
 */
public interface ProtocolHttp {


    /**
     * Base URL. Every absolute path below is resolved against this host.
     */
    String HOST = "https://api.service.example";


    //  线上H5
    String ZHUCE = "/resource/module/pc/reg.html";


    //  申请的token
    String Api_Token = "";             // 填写自己的token

    /**
     * This has no leading slash, unlike the other paths, so METHOD_LOGIN_CODE resolves relative to
     * the base URL path.
     */
    String HTTP_COMMON = "common/";


    String METHOD_LOGIN_CODE = HTTP_COMMON + "code";    // 获取验证码
    String login = "/rwzs/api/account/login";  //登录
    String base = "/rwf/hkrt/common/uploadImg";  //上传图片
    String info = "/rwzs/api/account/baseUserInfo";
    String sendCode = "/rwzs/api/common/sendSmsCodeUnLogin"; //发送验证码
    String sendCodeLogin = "/rwzs/api/common/sendSmsCodeLogin"; //登录状态发送验证码
    String checkIns = "/rwzs/api/organ/accountExist";//查询机构 是否存在
    String area = "/rwzs/api/common/orgsList"; //所有机构
    /**
     * This is the same path as area; both names hit one endpoint.
     */
    String haiArea = "/rwzs/api/common/orgsList";
    String buildIns = "/rwzs/api/organ/addOrgan"; //创建机构
    String queIns = "/rwzs/api/organ/queryOrganSelect";//查询机构
    String terminal = "/rwzs/api/terminal/queryInfo";//查询终端
    String query = "/rwzs/api/terminal/queryTerminalList";
    String queryInfo = "/rwzs/api/terminal/queryTransferInfo";
    String queryNum = "/rwzs/api/terminal/queryTransferNum";
    String dateList = "/rwzs/api/terminal/queryDayActiveList";

    String terminalSub = "/rwzs/api/terminal/queryList";//申请终端
    String insTeamList = "/rwzs/api/organ/agentList";//团队管理
    String terminalGuan = "/rwzs/api/terminal/queryTerminalManager";//终端管理 列表
    String terminalGuanDetail = "/rwzs/api/terminal/queryTerminalActDetail";//终端管理 详情



    String checkPayPwd = "/rwzs/api/account/checkPayPwd";//验证支付密码
    String resetPwd = "/rwzs/api/account/resetPwd";//重置登录密码

    //收益明细
    String dirMerDetail = "/rwzs/api/organ/merDetail";  //分润 商户明细



    String cartDelete = "/rwzs/api/orders/deleteShopCart"; //购物车 删除
    String modify = "/rwzs/api/orders/editShopCart"; //购物车 修改数量
    String addCart = "/rwzs/api/orders/addToShoppingCart"; //购物车  添加
    String subOrder = "/rwzs/api/orders/submitOrder";//购物车 提交订单
    String adList = "/rwzs/api/home/adList";    //  广告栏
    String huabo = "/rwzs/api/terminal/terminalTransfer";   // 划拨

    String huaboRecord = "/rwzs/api/terminal/terminalUpLogList";    //划拨纪录 列表
    String interval = "/rwzs/api/terminal/terminalIntervalTransfer";
    String terminallCallBack = "/rwzs/api/terminal/terminalIntervalCallback";


    String share = "/rwzs/api/trans/queryBenefitInfo";   // 我的收益界面
    String shareImg = "/rwzs/api/account/getShareImgList"; //邀请二维码列表
    String dirShare = "/rwzs/api/trans/queryBenefitByTypeList";  //分润      && 业绩分润

    String dirShareDetail = "/rwzs/api/trans/queryBenefitDayQueryList"; //分润下钻列表  && 业绩分润下钻
    String dirMerList = "/rwzs/api/organ/merList";    // 分润  商户列表
    String dirDtail = "/rwzs/api/trans/queryDayQueryList";   //  经营详情

    /**
     * The segment "api/common" appears twice in this path, and the server route must match it
     * exactly.
     */
    String dict = "/rwzs/api/common/api/common/queryDictInfo"; //获取字典
    String ying = "/rwzs/api/common/privacyPolicy"; //隐私协议
    String upGrade = "/rwzs/api/common/appUpgrade"; //版本升级


    String home = "/rwzs/api/home/homeInfo";  //首页


    //  统计接口
    String tranQuery = "/rwzs/api/trans/queryInfo";//查询
    String tranDirQuery = "/rwzs/api/trans/queryByTypeList";  //直属团队交易统计  && 业绩统计  下一级

    String queryTermianlActivity = "/rwzs/api/terminal/queryTerminalActivityItem";  //查询 终端流水组件
    String changeTermianlActivity = "/rwzs/api/terminal/updateTerminalActivityItem";  //修改 终端流水组件组件

    /**
     * This path lacks the "/rwzs" prefix used by the other terminal endpoints.
     */
    String queryTerminalFailReason = "/api/terminal/queryTerminalFailReason";  //终端失败原因

    //  遗留接口

    String rate = "/rwf/hkrt/mer/settleRate";  //结算费率查询


    String merApply = "/rwf/hkrt/mer/apply/merApplyStep"; //申请进件
    String status = "/rwf/hkrt/mer/apply/merListStats"; //进件状态
    String applyDetail = "/rwf/hkrt/mer/apply/merApplyDetail"; //进件详情
    String delApply = "/rwf/hkrt/mer/apply/merApplyDel"; //删除进件


    /**
     * This sits under "/user", not under the "/rwzs" or "/rwf" trees.
     */
    String shiren = "/user/getIdentity"; //实名认证


    String Apply = "/rwf/hkrt/mer/apply/merApply";  // 进件


    String SettleAccount = "/rwf/hkrt/mer/getSettleAccount";
    String upSettle = "/rwf/hkrt/mer/upSettleAccount";


    String upRate = "/rwf/hkrt/mer/upSettleRate";  //修改结算 费率
    String merInfo = "/rwf/hkrt/mer/getShopInfo";  //商户信息
    String termList = "/rwf/hkrt/mer/termList";  //终端列表
    String termDetail = "/rwf/hkrt/mer/termDetail";  //终端详情
    String addTerm = "/rwf/hkrt/mer/bindTerm";  //选择绑定的终端


    String banks = "/rwf/hkrt/mer/common/getBankName";   //获取银行名字


    String bankPro = "/rwf/hkrt/mer/common/getBankProvince";   //获取银行所在省

    String bankArea = "/rwf/hkrt/mer/common/getBankArea";  // 获取银行支行地址 ----地区
    String cityBanks = "/rwf/hkrt/mer/common/getBankSubbranch"; // 获取支行

    String bankCity = "/rwf/hkrt/mer/common/getBankCity";  // 商户进件 银行卡请求所在市

    String getMcc = "/rwf/hkrt/mer/common/getMcc";  //商户进件 业务类型 行业小类


    String inOrderDetail = "/rwzs/api/point/myOrdersDetail";  //员工申请叫货订单详情
    String orderCancel = "/rwzs/api/orders/cancleOrder";  //取消订单
    String integral_rule = "/rwzs/api/common/pointRule";  //积分规则
    String integral_bill = "/rwzs/api/point/pointBill";  //积分账单
    String myIntegral = "/rwzs/api/point/myPoint";  //我得积分
    String in_goods_detail = "/rwzs/api/point/goodsDetail";  //积分商品详情
    String in_goods = "/rwzs/api/point/goodsList";  //积分商品
    String subInOrder = "/rwzs/api/point/submitOrder";  //叫货提交订单
    /**
     * Page size sent with list requests. A page with fewer than 10 items can mark the last page.
     */
    int pageSize = 10;  //  每页显示多少数量
    String level = "/rwzs/api/common/levelContent";  //升级权益


    String valiSmsCode = "/rwzs/api/common/validSmsCode";  //更换手机号验证验证码
    String checkId = "/rwzs/api/account/checkIdentity";  //检查身份证是否被用过

    String bankInfo = "/rwzs/api/bankCard/queryBank";  //银行卡查询
    /**
     * This is also under "/user", outside the "/rwzs" tree that vali uses.
     */
    String jiyan = "/user/common/getGeeStartCaptcha";  // 极验
    String vali = "/rwzs/api/common/getCaptcha";
    String getRSA = "/rwzs/api/common/getRsaPublicKey";  //获取公钥
    String bindCard = "/rwzs/api/bankCard/bankCardVerifyApply";  //绑定银行卡
    String bankList = "/rwzs/api/bankCard/bankCardList";  // 银行卡列表
    String addBank = "/rwzs/api/bankCard/bindBankCard";  //添加银行卡
    String deleteBank = "/rwzs/api/bankCard/unBankCard";  //删除银行卡


    String merList = "/rwf/hkrt/mer/apply/merList";   //首页 商户进件列表


    String license = "/rwf/hkrt/common/licenseScan";   //营业执照
    String icCard = "/rwf/hkrt/common/idcardScan";   //身份证识别

    String bankCard = "/rwf/hkrt/common/bankCardScan";   //银行卡识别


//  地址

    String goodsList = "/rwzs/api/orders/goodsList";  //商品列表
    String goodsDetail = "/rwzs/api/orders/goodsDetail";  //商品详情
    String agreement = "/rwzs/api/common/userAgreement";  //协议
    String defAddress = "/rwzs/api/account/myDefaultAddress";  //默认拉地址
    String addressList = "/rwzs/api/account/addressList";  //地址 列表
    String deleteAddress = "/rwzs/api/account/deleteAddress";  //删除地址
    String addressDetail = "/rwzs/api/account/addressDetail";  //地址详情

    String suggest = "/rwzs/api/common/saveSuggest";  //意见反馈
    String aliToken = "/rwzs/api/common/getAuthToken";  //阿里云身份认证  获取token
    String aliCode = "/rwzs/api/common/getAuthStatusCode";  //阿里云 状态识别码
    String myTixian = "/rwzs/api/withdraw/info";  //可提现  冻结
    String goTixian = "/rwzs/api/withdraw/withdrawAmount";  //提交 提现
    String tixianRecord = "/rwzs/api/withdraw/withdrawList";  //提现记录
    String tixianDetail = "/rwzs/api/withdraw/withdrawDetail";  //提现详情
    String xuzhi = "/rwzs/api/withdraw/withdrawNotice";  //  提现须知

    String addAddress = "/rwzs/api/account/addAddress";  //添加 地址
    String orderList = "/rwzs/api/orders/myOrdersList";  //叫货 订单列表
    String orderDetail = "/rwzs/api/orders/myOrdersDetail";  //订单详情
    String orderShou = "/rwzs/api/orders/confirmOrder";  //确定收货
    String order2Pay = "/rwzs/api/orders/toPayOrder";  //订单 去支付
    String CartData = "/rwzs/api/orders/myShoppingCart";  //购物车 列表

//  修改密码

    String payPwd = "/rwzs/api/account/resetPayPwd";  //  支付密码
    String editPsd = "/rwzs/api/account/editPwd";  //  修改密码接口

//   消息通知
    String notices = "/rwzs/api/message/myNotices";  //  通知 列表

    String mes = "/rwzs/api/message/noticeNewsDetail";  //  通知 详情



    // 机构相关


    String income = "/rwzs/api/trans/incomeInfo";   //  获取当前机构 收益统计
    String incomeDetail = "/rwzs/api/trans/incomeDetail";   //   当前机构 收益详细

    String ins = "/rwzs/api/organ/organInfo";   //   机构详情

    String insDetail = "/rwzs/api/organ/agentDetail";   //  机构服务费信息

    String insDetailEdit = "/rwzs/api/organ/agentUpdate";   //  服务费分润统配变更


    /**
     * This path uses the separate "/yclm" prefix.
     */
    String unionMerSubmitCard = "/yclm/mer/unionMerSubmitCard";       //  无卡进件

}
