/*
 * Declares the app's HTTP API as a Retrofit service interface; Retrofit generates the
 * implementation, and the interface holds no state. Nearly every method POSTs one request object
 * as a JSON-style body through the configured converter and gets back an RxJava Flowable of
 * HttpResult parameterized by the payload bean, and the call adapter issues the request when the
 * Flowable is subscribed. Paths begin with "/", so they resolve against the host root of the base
 * URL. They fall under several prefixes: /rwzs/api for account, trade, withdrawal, shop and
 * terminal calls, /rwf/hkrt for uploads, scans and merchant onboarding, and a few under /user,
 * /yclm and /api. The one download method uses an absolute URL instead.
 */
package com.dorrinix.hkrt.sharebenifit.api;

import com.dorrinix.hkrt.sharebenifit.bean.AddCartBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.BankInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.Basebean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListReq;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.CheckInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.bean.DateListBean;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.EarningBean;
import com.dorrinix.hkrt.sharebenifit.bean.EarningDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrMessage;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoTixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoodsListBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.HomeBean;
import com.dorrinix.hkrt.sharebenifit.bean.HuoBoRecordBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsTeamBean;
import com.dorrinix.hkrt.sharebenifit.bean.IntegralBillBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.bean.MccBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerTerminalDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAdListBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyIntegralBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoticesBean;
import com.dorrinix.hkrt.sharebenifit.bean.OrderDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.ProvincesBankBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueryBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueryInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.StatusBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubmitCard;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalCanUseActivityBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalManagerBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalQueryDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalSubBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminlBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.req.AddAddressReq;
import com.dorrinix.hkrt.sharebenifit.req.AddBankReq;
import com.dorrinix.hkrt.sharebenifit.req.AddressReq;
import com.dorrinix.hkrt.sharebenifit.req.AgentListReq;
import com.dorrinix.hkrt.sharebenifit.req.AliTicketReq;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.AreaReq;
import com.dorrinix.hkrt.sharebenifit.req.BankCityReq;
import com.dorrinix.hkrt.sharebenifit.req.BankInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.BankReq;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.BuildInsReq;
import com.dorrinix.hkrt.sharebenifit.req.CheckIdReq;
import com.dorrinix.hkrt.sharebenifit.req.CheckPayPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.CityBanksReq;
import com.dorrinix.hkrt.sharebenifit.req.DateListReq;
import com.dorrinix.hkrt.sharebenifit.req.DeleteBankReq;
import com.dorrinix.hkrt.sharebenifit.req.DirDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.DirMerListReq;
import com.dorrinix.hkrt.sharebenifit.req.EarningDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.EarningReq;
import com.dorrinix.hkrt.sharebenifit.req.EditInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.EditPsdReq;
import com.dorrinix.hkrt.sharebenifit.req.GoTixianReq;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIdReq;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIds;
import com.dorrinix.hkrt.sharebenifit.req.GoodsListReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaBoReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaInReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaboRecordReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.IntegralBillReq;
import com.dorrinix.hkrt.sharebenifit.req.KeyReq;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.dorrinix.hkrt.sharebenifit.req.MerListReq;
import com.dorrinix.hkrt.sharebenifit.req.MesReq;
import com.dorrinix.hkrt.sharebenifit.req.MobileReq;
import com.dorrinix.hkrt.sharebenifit.req.ModifyCartNumReq;
import com.dorrinix.hkrt.sharebenifit.req.MyAreaReq;
import com.dorrinix.hkrt.sharebenifit.req.MyOrderListReq;
import com.dorrinix.hkrt.sharebenifit.req.NewBindCardReq;
import com.dorrinix.hkrt.sharebenifit.req.NoticesReq;
import com.dorrinix.hkrt.sharebenifit.req.OrderNoReq;
import com.dorrinix.hkrt.sharebenifit.req.PageSizeReq;
import com.dorrinix.hkrt.sharebenifit.req.QueInsReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryNumReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryReq;
import com.dorrinix.hkrt.sharebenifit.req.RateReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetpayPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoPageReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoReq;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;
import com.dorrinix.hkrt.sharebenifit.req.SuggestReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalCallBackBatchReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalChangeActivityReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalSubReq;
import com.dorrinix.hkrt.sharebenifit.req.TixianRecordReq;
import com.dorrinix.hkrt.sharebenifit.req.TranDirQueryReq;
import com.dorrinix.hkrt.sharebenifit.req.TransReq;
import com.dorrinix.hkrt.sharebenifit.req.UpGradeReq;
import com.dorrinix.hkrt.sharebenifit.req.UpSettleReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface HttpApi {

    @Streaming //大文件时要加不然会OOM
    @GET("https://apk-bucket.example/app-release.apk")
    Observable<ResponseBody> downloadApkFile1();

    /**
     * Hits the same login path as login(), but Retrofit sends mobile and password as two form
     * fields instead of a serialized request object.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/rwzs/api/account/login")
    Flowable<HttpResult<LoginBean>> login1(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * The LoginReq object is serialized by the Retrofit converter as the whole request body. The
     * LoginBean payload comes back inside the HttpResult wrapper.
     */
    @POST("/rwzs/api/account/login")
    Flowable<HttpResult<LoginBean>> login(@Body LoginReq loginReq);

    /**
     * InfoReq is the shared body type for many parameterless account queries in this interface,
     * among them myTixian, ins, addressList, getRsa, getAliToken, home and shareImgs. Here the
     * reply is parsed as FourBean.
     */
    @POST("/rwzs/api/account/baseUserInfo")
    Flowable<HttpResult<FourBean>> getInfo(@Body InfoReq infoReq);

    /**
     * The queryInfo path has a benefit twin in share(). Both take TransReq and return TransBean,
     * so the same request can be sent to either path.
     */
    @POST("/rwzs/api/trans/queryInfo")
    Flowable<HttpResult<TransBean>> tranQuery(@Body TransReq transReq);

    /**
     * The same request and response types as tranQuery are posted to the queryBenefitInfo path.
     */
    @POST("/rwzs/api/trans/queryBenefitInfo")
    Flowable<HttpResult<TransBean>> share(@Body TransReq transReq);

    //交易查询-直营商户列表
    @POST("/rwzs/api/organ/merList")
    Flowable<HttpResult<DirMerListBean>> dirMerList(@Body DirMerListReq req);

    //交易查询-商户（终端）详情
    @POST("/rwzs/api/organ/merDetail")
    Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(@Body IdReq req);

    //交易查询-直营商户 交易列表
    @POST("/rwzs/api/trans/queryDayQueryList")
    Flowable<HttpResult<DirDetailBean>> dirDetail(@Body DirDetailReq req);

    /**
     * Twin of dirDetail on the queryBenefitDayQueryList path, taking the same DirDetailReq and
     * returning the same DirDetailBean.
     */
    @POST("/rwzs/api/trans/queryBenefitDayQueryList")
    Flowable<HttpResult<DirDetailBean>> shareDetail(@Body DirDetailReq req);

    //直营商户-
    @POST("/rwzs/api/trans/queryByTypeList")
    Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(@Body TranDirQueryReq req);

    /**
     * Twin of tranDirQuery on the queryBenefitByTypeList path, taking the same TranDirQueryReq and
     * returning the same TranDirQueryBean.
     */
    @POST("/rwzs/api/trans/queryBenefitByTypeList")
    Flowable<HttpResult<TranDirQueryBean>> dirShare(@Body TranDirQueryReq req);

    //收益-
    @POST("/rwzs/api/trans/incomeInfo")
    Flowable<HttpResult<EarningBean>> income(@Body EarningReq req);

    //收益详情-
    @POST("/rwzs/api/trans/incomeDetail")
    Flowable<HttpResult<EarningDetailBean>> incomeDetail(@Body EarningDetailReq req);

    //提现 -
    @POST("/rwzs/api/withdraw/info")
    Flowable<HttpResult<TixianBean>> myTixian(@Body InfoReq req);

    //开始提现 -
    @POST("/rwzs/api/withdraw/withdrawAmount")
    Flowable<HttpResult<GoTixianBean>> goTixian(@Body GoTixianReq req);

    //　提现详情-
    @POST("/rwzs/api/withdraw/withdrawDetail")
    Flowable<HttpResult<TixianDetailBean>> tixianDetail(@Body IdReq req);

    //提现记录 -
    @POST("/rwzs/api/withdraw/withdrawList")
    Flowable<HttpResult<TixianRecordBean>> tixianRecord(@Body TixianRecordReq req);

    //提现规则 -
    @POST("/rwzs/api/withdraw/withdrawNotice")
    Flowable<HttpResult<XuZhiBean>> xuZhi(@Body InfoReq req);

    //我的团队 -
    @POST("/rwzs/api/organ/organInfo")
    Flowable<HttpResult<InsBean>> ins(@Body InfoReq req);

    //我的团队详情 -
    @POST("/rwzs/api/organ/agentDetail")
    Flowable<HttpResult<InsInfoBean>> insInfo(@Body IdReq req);

    //绑定银行卡 -
    @POST("/rwzs/api/bankCard/bankCardVerifyApply")
    Flowable<HttpResult<SendCodeBean>> bindCard(@Body NewBindCardReq req);

    //解绑银行卡 -
    @POST("/rwzs/api/bankCard/unBankCard")
    Flowable<HttpResult<NoDataBean>> deleteBank(@Body DeleteBankReq req);

    //银行卡查询 -
    @POST("/rwzs/api/bankCard/queryBank")
    Flowable<HttpResult<BankInfoBean>> bankInfo(@Body BankInfoReq req);

    //绑定银行卡 -
    @POST("/rwzs/api/bankCard/bindBankCard")
    Flowable<HttpResult<NoDataBean>> addBank(@Body AddBankReq req);

    //查询银行卡 -
    @POST("/rwzs/api/bankCard/bankCardList")
    Flowable<HttpResult<List<CardListBean>>> cardList(@Body CardListReq req);

    //修改登录密码 -
    @POST("/rwzs/api/account/editPwd")
    Flowable<HttpResult<NoDataBean>> editPsd(@Body EditPsdReq req);

    //调用审批
    @POST("/rwzs/api/organ/addOrgan")
    Flowable<HttpResult<NoDataBean>> buildIns(@Body BuildInsReq req);

    //商城首页 -
    @POST("/rwzs/api/orders/goodsList")
    Flowable<HttpResult<GoodsListBean>> goodsList(@Body GoodsListReq req);

    //商城详情 -
    @POST("/rwzs/api/orders/goodsDetail")
    Flowable<HttpResult<GoosDetailBean>> goodsDetail(@Body IdReq req);

    //加入购物车
    @POST("/rwzs/api/orders/addToShoppingCart")
    Flowable<HttpResult<AddCartBean>> addCart(@Body GoodsIdReq req);

    //购物车列表
    @POST("/rwzs/api/orders/myShoppingCart")
    Flowable<HttpResult<CartDataBean>> cartData(@Body PageSizeReq req);

    //删除购物车商品
    @POST("/rwzs/api/orders/deleteShopCart")
    Flowable<HttpResult<NoDataBean>> cartDelete(@Body GoodsIds req);

    //修改购物车数量
    @POST("/rwzs/api/orders/editShopCart")
    Flowable<HttpResult<CartDataBean.ListBean>> modify(@Body ModifyCartNumReq req);

    //地址列表 -
    @POST("/rwzs/api/account/addressList")
    Flowable<HttpResult<AddressListBean>> addressList(@Body InfoReq req);

    /**
     * Returns a single AddressListBean.ListBean, the element type of the list from addressList and
     * also the result of addAddress. One address item model therefore serves the list, the default
     * address and a newly added entry.
     */
    @POST("/rwzs/api/account/myDefaultAddress")
    Flowable<HttpResult<AddressListBean.ListBean>> defAddress(@Body InfoReq req);

    //地址详情 -
    @POST("/rwzs/api/account/addressDetail")
    Flowable<HttpResult<AddressBean>> addressDetail(@Body AddressReq req);

    //删除地址 -
    @POST("/rwzs/api/account/deleteAddress")
    Flowable<HttpResult<NoDataBean>> deleteAddress(@Body IdReq req);

    //添加地址 -
    @POST("/rwzs/api/account/addAddress")
    Flowable<HttpResult<AddressListBean.ListBean>> addAddress(@Body AddAddressReq req);

    //订单列表 -
    @POST("/rwzs/api/orders/myOrdersList")
    Flowable<HttpResult<MyOrderListBean>> orderList(@Body MyOrderListReq req);

    //订单取消
    @POST("/rwzs/api/orders/cancleOrder")
    Flowable<HttpResult<NoDataBean>> orderCancel(@Body OrderNoReq req);

    //订单详情
    @POST("/rwzs/api/orders/myOrdersDetail")
    Flowable<HttpResult<OrderDetailBean>> orderDetail(@Body OrderNoReq req);

    //订单详情-支付
    @POST("/rwzs/api/orders/toPayOrder")
    Flowable<HttpResult<SubOrderBean>> order2Pay(@Body OrderNoReq req);

    //订单确认收货
    @POST("/rwzs/api/orders/confirmOrder")
    Flowable<HttpResult<NoDataBean>> orderShou(@Body OrderNoReq req);

    //生成订单
    @POST("/rwzs/api/orders/submitOrder")
    Flowable<HttpResult<SubOrderBean>> subOrder(@Body SubOrderReq req);

    //生成订单
    @POST("/rwzs/api/point/submitOrder")
    Flowable<HttpResult<SubOrderBean>> subInOrder(@Body SubOrderReq req);

    //我的积分
    @POST("/rwzs/api/point/myPoint")
    Flowable<HttpResult<MyIntegralBean>> myIntegral(@Body InfoReq req);

    //积分-账单
    @POST("/rwzs/api/point/pointBill")
    Flowable<HttpResult<IntegralBillBean>> integralBill(@Body IntegralBillReq req);

    //上传图片（base64）
    @POST("/rwf/hkrt/common/uploadImg")
    Flowable<HttpResult<UrlBean>> base(@Body Base64Req req);

    /**
     * Posts an image wrapped in Base64Req, the same request type used by base, licese and
     * bankCard, to the idcardScan path and parses the reply into IdCardBean.
     */
    @POST("/rwf/hkrt/common/idcardScan")
    Flowable<HttpResult<IdCardBean>> idCard(@Body Base64Req req);

    /**
     * Sends the same Base64Req image body to the licenseScan path; the result is parsed as
     * LiceseBean.
     */
    @POST("/rwf/hkrt/common/licenseScan")
    Flowable<HttpResult<LiceseBean>> licese(@Body Base64Req req);

    /**
     * Sends SendCodeReq to the sendSmsCodeUnLogin path. Its twin sendPhoneCodeLogin posts the same
     * body to sendSmsCodeLogin, and both replies parse into SendCodeBean, which is also bindCard's
     * result type.
     */
    @POST("/rwzs/api/common/sendSmsCodeUnLogin")
    Flowable<HttpResult<SendCodeBean>> sendPhoneCode(@Body SendCodeReq req);

    /**
     * Same request and result types as sendPhoneCode, posted to the sendSmsCodeLogin path instead.
     */
    @POST("/rwzs/api/common/sendSmsCodeLogin")
    Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(@Body SendCodeReq req);

    //获取RSA公钥
    @POST("/rwzs/api/common/getRsaPublicKey")
    Flowable<HttpResult<RsaBean>> getRsa(@Body InfoReq req);

    /**
     * Lives under the /user prefix rather than /rwzs/api and has no body parameter, so it POSTs an
     * empty body. The reply is parsed as XuZhiBean, the type also used for xuZhi, agreement,
     * level, ying and rule.
     */
    @POST("/user/common/getGeeStartCaptcha")
    Flowable<HttpResult<XuZhiBean>> jiyan();//极验验证

    /**
     * Posts an AliTicketReq to getAuthStatusCode and parses the reply as AliCodeBean.
     */
    @POST("/rwzs/api/common/getAuthStatusCode")
    Flowable<HttpResult<AliCodeBean>> aliCode(@Body AliTicketReq req);

    /**
     * Posts the shared InfoReq body to getAuthToken and parses the reply as AliTokenBean.
     */
    @POST("/rwzs/api/common/getAuthToken")
    Flowable<HttpResult<AliTokenBean>> getAliToken(@Body InfoReq req);

    //查询省
    @POST("/rwzs/api/common/orgsList")
    Flowable<HttpResult<AreaBean>> area(@Body AreaReq req);

    /**
     * The list of QueInsBean sits directly inside HttpResult, with no paging bean around it. The
     * filter comes from QueInsReq.
     */
    @POST("/rwzs/api/organ/queryOrganSelect")
    Flowable<HttpResult<List<QueInsBean>>> queIns(@Body QueInsReq req);

    /**
     * Sends only a MobileReq to the accountExist path and parses the answer as CheckInsBean.
     */
    @POST("/rwzs/api/organ/accountExist")
    Flowable<HttpResult<CheckInsBean>> checkIns(@Body MobileReq req);

    //查询省份
    @POST("/rwf/hkrt/mer/common/getBankProvince")
    Flowable<HttpResult<List<ProvincesBankBean>>> provinceB();

    //查询省份的城市
    @POST("/rwf/hkrt/mer/common/getBankCity")
    Flowable<HttpResult<List<ProvincesBankBean>>> bankCity(@Body BankCityReq req);

    /**
     * Reuses BankCityReq from bankCity. All three bank location lookups (provinceB, bankCity and
     * bankArea) return List<ProvincesBankBean>, so one element type covers province, city and area
     * entries.
     */
    @POST("/rwf/hkrt/mer/common/getBankArea")
    Flowable<HttpResult<List<ProvincesBankBean>>> bankArea(@Body BankCityReq req);

    /**
     * The payload is a plain List<String> rather than a bean list, so each entry is just a bank
     * name string selected by BankReq.
     */
    @POST("/rwf/hkrt/mer/common/getBankName")
    Flowable<HttpResult<List<String>>> bank(@Body BankReq req);

    /**
     * Posts CityBanksReq to getBankSubbranch and parses the reply as a list of CityBanksBean.
     */
    @POST("/rwf/hkrt/mer/common/getBankSubbranch")
    Flowable<HttpResult<List<CityBanksBean>>> cityBanks(@Body CityBanksReq req);

    //弹框消息
    @POST("/rwzs/api/message/myNotices")
    Flowable<HttpResult<List<NoticesBean>>> notices(@Body NoticesReq req);

    /**
     * Posts MesReq to noticeNewsDetail and parses the reply as a single MesBean.
     */
    @POST("/rwzs/api/message/noticeNewsDetail")
    Flowable<HttpResult<MesBean>> mes(@Body MesReq req);

    //用户协议
    @POST("/rwzs/api/common/userAgreement")
    Flowable<HttpResult<XuZhiBean>> agreement(@Body InfoReq req);

    //总等级
    @POST("/rwzs/api/common/levelContent")
    Flowable<HttpResult<XuZhiBean>> level(@Body InfoReq req);

    //查询模块
    @POST("/rwzs/api/common/orgsList")
    Flowable<HttpResult<List<MyAreaBean>>> haiArea(@Body MyAreaReq req);

    //广告轮播
    @POST("/rwzs/api/home/adList")
    Flowable<HttpResult<List<MyAdListBean>>> adList(@Body InfoReq req);

    //隐私协议
    @POST("/rwzs/api/common/privacyPolicy")
    Flowable<HttpResult<XuZhiBean>> ying(@Body InfoReq req);

    //积分协议
    @POST("/rwzs/api/common/pointRule")
    Flowable<HttpResult<XuZhiBean>> rule(@Body InfoReq req);

    /**
     * Posts the shared InfoReq body to homeInfo and parses the reply as HomeBean.
     */
    @POST("/rwzs/api/home/homeInfo")
    Flowable<HttpResult<HomeBean>> home(@Body InfoReq req);

    /**
     * Points-shop twin of goodsList under the /point/ path, with the same GoodsListReq and
     * GoodsListBean, so one list model serves both shops.
     */
    @POST("/rwzs/api/point/goodsList")
    Flowable<HttpResult<GoodsListBean>> in_goods(@Body GoodsListReq req);

    /**
     * Points-shop twin of goodsDetail, with the same IdReq body and GoosDetailBean result.
     */
    @POST("/rwzs/api/point/goodsDetail")
    Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(@Body IdReq req);

    /**
     * Points-shop twin of orderDetail, with the same OrderNoReq body and OrderDetailBean result.
     * Ordering there goes through subInOrder.
     */
    @POST("/rwzs/api/point/myOrdersDetail")
    Flowable<HttpResult<OrderDetailBean>> inOrderDetail(@Body OrderNoReq req);

    /**
     * Posts SuggestReq to saveSuggest. The payload is parsed as EmptyBean, the same type several
     * merchant endpoints under /rwf use, such as apply, delApply, addTerm, upRate and upSettle.
     */
    @POST("/rwzs/api/common/saveSuggest")
    Flowable<HttpResult<EmptyBean>> suggest(@Body SuggestReq req);

    //查询流水明细
    @POST("/rwzs/api/terminal/queryTerminalActDetail")
    Flowable<HttpResult<List<TerminalQueryDetailBean>>> terminalDetail(@Body TerminalDetailReq req);

    //终端信息
    @POST("/rwzs/api/terminal/queryInfo")
    Flowable<HttpResult<TerminlBean>> terminal(@Body TerminalReq req);

    //终端管理
    @POST("/rwzs/api/terminal/queryTerminalManager")
    Flowable<HttpResult<TerminalManagerBean>> terminalGuan(@Body InfoReq req);

    //终端列表
    @POST("/rwzs/api/terminal/queryList")
    Flowable<HttpResult<TerminalSubBean>> terminalSub(@Body TerminalSubReq req);

    //终端区间回拨
    @POST("/rwzs/api/terminal/terminalIntervalCallback")
    Flowable<HttpResult<NoDataBean>> terminalCallBack(@Body TerminalCallBackBatchReq req);

    //商户进件入口
    @POST("/rwf/hkrt/mer/apply/merApply")
    Flowable<HttpResult<EmptyBean>> apply(@Body SidBean req);

    //商户进件（申请）暂存接口
    @POST("/rwf/hkrt/mer/apply/merApplyStep")
    Flowable<HttpResult<SidBean>> merApply(@Body MerApplyReq body);

    //查询进件详情
    @POST("/rwf/hkrt/mer/apply/merApplyDetail")
    Flowable<HttpResult<MerApplyReq>> applyDetail(@Body ApplyIdReq req);

    //查询进件列表列表
    @POST("/rwf/hkrt/mer/apply/merList")
    Flowable<HttpResult<List<MerListBean>>> merList(@Body MerListReq req);

    //删除进件
    @POST("/rwf/hkrt/mer/apply/merApplyDel")
    Flowable<HttpResult<EmptyBean>> delApply(@Body ApplyIdReq req);

    //查询进件列表状态列表
    @POST("/rwf/hkrt/mer/apply/merListStats")
    Flowable<HttpResult<List<StatusBean>>> status();

    //银行卡号识别
    @POST("/rwf/hkrt/common/bankCardScan")
    Flowable<HttpResult<BankRecogBean>> bankCard(@Body Base64Req req);

    //查询MCC
    @POST("/rwf/hkrt/mer/common/getMcc")
    Flowable<HttpResult<List<MccBean>>> getMcc(@Body KeyReq req);

    //绑定终端
    @POST("/rwf/hkrt/mer/bindTerm")
    Flowable<HttpResult<EmptyBean>> addTerm(@Body SSBean req);

    //终端列表
    @POST("/rwf/hkrt/mer/termList")
    Flowable<HttpResult<List<SSBean>>> ss(@Body ShopNoPageReq req);

    //终端详情
    @POST("/rwf/hkrt/mer/termDetail")
    Flowable<HttpResult<MerTerminalDetailBean>> termDetail(@Body SSBean req);

    //查询已修改商户费率
    @POST("/rwf/hkrt/mer/settleRate")
    Flowable<HttpResult<RateBean>> rate(@Body ShopNoReq req);

    //修改商户费率
    @POST("/rwf/hkrt/mer/upSettleRate")
    Flowable<HttpResult<EmptyBean>> upRate(@Body RateReq req);

    //查询已修改结算账号
    @POST("/rwf/hkrt/mer/getSettleAccount")
    Flowable<HttpResult<JieSuanBean>> settle(@Body ShopNoReq req);

    //修改结算账号
    @POST("/rwf/hkrt/mer/upSettleAccount")
    Flowable<HttpResult<EmptyBean>> upSettle(@Body UpSettleReq req);

    //获取初始商户信息
    @POST("/rwf/hkrt/mer/getShopInfo")
    Flowable<HttpResult<MerInfoBean>> merInfo(@Body ShopNoReq req);

    //查询流水号
    @POST("/rwzs/api/terminal/queryTransferNum")
    Flowable<HttpResult<String>> queryNum(@Body QueryNumReq req);

    //查询划拨信息
    @POST("/rwzs/api/terminal/queryTransferInfo")
    Flowable<HttpResult<QueryInfoBean>> queryInfo(@Body QueryInfoReq req);

    //终端划拨
    @POST("/rwzs/api/terminal/terminalTransfer")
    Flowable<HttpResult<NoDataBean>> huabo(@Body HuaBoReq req);

    //终端区间划拨
    @POST("/rwzs/api/terminal/terminalIntervalTransfer")
    Flowable<HttpResult<NoDataBean>> huaboIn(@Body HuaInReq req);

    //划拨记录
    @POST("/rwzs/api/terminal/terminalUpLogList")
    Flowable<HttpResult<List<HuoBoRecordBean>>> huaboRecord(@Body HuaboRecordReq req);

    /**
     * The payload is a bare list of QueryBean, with the filter taken from QueryReq.
     */
    @POST("/rwzs/api/terminal/queryTerminalList")//终端首页列表
    Flowable<HttpResult<List<QueryBean>>> query(@Body QueryReq req);

    //提交审批信息
    @POST("/yclm/mer/unionMerSubmitCard")
    Flowable<HttpResult<NoDataBean>> getSubmitCard(@Body SubmitCard myReq);

    /**
     * Reuses TerminalDetailReq, the body type of terminalDetail, and returns the list of
     * TerminalCanUseActivityBean for the terminal that request describes.
     */
    @POST("/rwzs/api/terminal/queryTerminalActivityItem")
    Flowable<HttpResult<List<TerminalCanUseActivityBean>>> queryTermianlActivity(@Body TerminalDetailReq req);

    /**
     * Posts TerminalChangeActivityReq to updateTerminalActivityItem. The payload type is
     * NoDataBean, so the caller gets no data back beyond the HttpResult wrapper.
     */
    @POST("/rwzs/api/terminal/updateTerminalActivityItem")
    Flowable<HttpResult<NoDataBean>> changeTermianlActivity(@Body TerminalChangeActivityReq req);

    // 查询日激活列表
    @POST("/rwzs/api/terminal/queryDayActiveList")
    Flowable<HttpResult<DateListBean>> dateList(@Body DateListReq req);

    //验证码
    @POST("/rwzs/api/common/getCaptcha")
    Flowable<HttpResult<ValiBean>> vali();

    //检验验证码
    @POST("/rwzs/api/common/validSmsCode")
    Flowable<HttpResult<ValiSmsBean>> valiSmsCode(@Body ValiSmsReq req);

    //重置登录密码
    @POST("/rwzs/api/account/resetPwd")
    Flowable<HttpResult<Basebean>> resetPwd(@Body ResetPwdReq req);

    // 重置支付密码
    @POST("/rwzs/api/account/resetPayPwd")
    Flowable<HttpResult<NoDataBean>> resetPayPsd(@Body ResetpayPwdReq req);

    //验证支付密码
    @POST("/rwzs/api/account/checkPayPwd")
    Flowable<HttpResult<NoDataBean>> checkPayPwd(@Body CheckPayPwdReq req);

    //实名认证
    @POST("/rwzs/api/account/checkIdentity")
    Flowable<HttpResult<NoDataBean>> checkIdReq(@Body CheckIdReq req);

    //app更新
    @POST("/rwzs/api/common/appUpgrade")
    Flowable<HttpResult<UpGradeBean>> upGrade(@Body UpGradeReq req);

    // 更新代理信息
    @POST("/rwzs/api/organ/agentUpdate")
    Flowable<HttpResult<NoDataBean>> editIns(@Body EditInfoReq req);

    /**
     * dict and myDict post the same ZiReq to the same path but declare different payload types,
     * DictBean here and List<Dict> below. The converter parses the reply into whichever type the
     * called method declares, so the reply has to match that shape.
     */
    @POST("/rwzs/api/common/api/common/queryDictInfo")
    Flowable<HttpResult<DictBean>> dict(@Body ZiReq req);

    //字典查询
    @POST("/rwzs/api/common/api/common/queryDictInfo")
    Flowable<HttpResult<List<Dict>>> myDict(@Body ZiReq req);

    //实人认证
    @POST("/user/getIdentity")
    Flowable<HttpResult<ShirenBean>> shiren();

    /**
     * Unlike the other terminal endpoints, this path has no /rwzs prefix, so it resolves to
     * /api/terminal/... at the base URL's host. The body is an ErrMessage object and the reply is
     * parsed as ErrResultBean.
     */
    @POST("/api/terminal/queryTerminalFailReason")
    Flowable<HttpResult<ErrResultBean>> getErrMessage(@Body ErrMessage sign);

    /**
     * Posts the shared InfoReq body and gets back a plain List<String> payload rather than a bean
     * list.
     */
    @POST("/rwzs/api/account/getShareImgList")
    Flowable<HttpResult<List<String>>> shareImgs(@Body InfoReq req);


    /**
     * Posts AgentListReq to the agentList path and parses the reply as a single InsTeamBean rather
     * than a bare list.
     */
    @POST("/rwzs/api/organ/agentList")
    Flowable<HttpResult<InsTeamBean>> insTeamList(@Body AgentListReq agentListSign);
}
