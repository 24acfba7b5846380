/*
 * Passes each network operation declared by HttpHelper on to the injected HttpApi with the same
 * arguments, one call per method, and returns the Flowable of HttpResult that HttpApi gives back.
 * No method here adds threading, retries, caching, error mapping or argument checks. Subscribing,
 * choosing schedulers and handling failed or unsuccessful results are therefore left to whoever
 * calls HttpHelper. The only state is the single HttpApi reference, set at construction and read
 * by every method. The methods never call one another, so any required order between requests has
 * to be kept by callers or by the server.
 */
package com.dorrinix.hkrt.sharebenifit.http;

import com.dorrinix.hkrt.sharebenifit.api.HttpApi;
import com.dorrinix.hkrt.sharebenifit.api.HttpResult;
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

import java.util.List;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper{

    /**
     * The single dependency is assigned only in the constructor and is never reassigned in this
     * class, but it is not final, so only that convention keeps it fixed. Every method
     * dereferences it without a null check. A null here would therefore surface as a
     * NullPointerException on the first request, not at construction.
     */
    private HttpApi httpApi;

    /**
     * The javax.inject annotation lets the dependency injector build this helper and supply its
     * HttpApi. Because the constructor is package-private, code outside this package has to obtain
     * the helper through injection rather than by calling new.
     */
    @Inject
    RetrofitHelper(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * Sends credentials as one request object. login1 below reaches the same LoginBean result
     * type, so a caller can handle the response of either login path with the same code.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login(LoginReq loginReq) {
        return httpApi.login(loginReq);
    }

    /**
     * Account and password travel as separate strings straight to HttpApi, with no trimming,
     * hashing or empty check in this class. An empty or null value reaches HttpApi unchanged.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login1(String account, String password) {
        return httpApi.login1(account, password);
    }

    /**
     * Takes no arguments, so what this request carries is decided entirely by HttpApi's
     * declaration of vali.
     */
    @Override
    public Flowable<HttpResult<ValiBean>> vali() {
        return httpApi.vali();
    }

    /**
     * InfoReq is the argument type for many endpoints in this class, among them getInfo,
     * getAliToken, getRsa, home and shareImgs. Which fields each endpoint actually reads is
     * decided by HttpApi and the server, not here.
     */
    @Override
    public Flowable<HttpResult<FourBean>> getInfo(InfoReq req) {
        return httpApi.getInfo(req);
    }

    /**
     * For list-typed results such as this one, the list inside HttpResult is whatever HttpApi
     * produces; this class neither copies it nor replaces a null or empty list.
     */
    @Override
    public Flowable<HttpResult<List<NoticesBean>>> notices(NoticesReq req) {
        return httpApi.notices(req);
    }

    @Override
    public Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq req) {
        return httpApi.getAliToken(req);
    }

    @Override
    public Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq req) {
        return httpApi.aliCode(req);
    }

    /**
     * sendPhoneCode and sendPhoneCodeLogin take the same SendCodeReq and return the same
     * SendCodeBean; they differ only in which HttpApi method they call. Calling the wrong one
     * still compiles, but it sends the code request through the other endpoint.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq req) {
        return httpApi.sendPhoneCode(req);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq req) {
        return httpApi.sendPhoneCodeLogin(req);
    }

    /**
     * This class keeps no record of an earlier sendPhoneCode call, so nothing here checks that a
     * code was requested before it is validated.
     */
    @Override
    public Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq req) {
        return httpApi.valiSmsCode(req);
    }

    /**
     * Returns Basebean, whereas most other write operations here, such as addBank and editPsd,
     * return NoDataBean. Response handling for this call therefore cannot be shared by type with
     * those calls.
     */
    @Override
    public Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq req) {
        return httpApi.resetPwd(req);
    }

    @Override
    public Flowable<HttpResult<List<CardListBean>>> cardList(CardListReq req) {
        return httpApi.cardList(req);
    }

    @Override
    public Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq req) {
        return httpApi.bankInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> addBank(AddBankReq req) {
        return httpApi.addBank(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editPsd(EditPsdReq req) {
        return httpApi.editPsd(req);
    }

    /**
     * The RsaBean result is returned as received. No encryption happens in this class, so any use
     * of it before editPsd, resetPayPsd or checkPayPwd is done by callers.
     */
    @Override
    public Flowable<HttpResult<RsaBean>> getRsa(InfoReq req) {
        return httpApi.getRsa(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> resetPayPsd(ResetpayPwdReq req) {
        return httpApi.resetPayPsd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteBank(DeleteBankReq req) {
        return httpApi.deleteBank(req);
    }

    /**
     * tixianRecord, myTixian, goTixian and tiXianDetail each have their own request and result
     * types, so one response cannot be passed as another's request without conversion by the
     * caller.
     */
    @Override
    public Flowable<HttpResult<TixianRecordBean>> tixianRecord(TixianRecordReq req) {
        return httpApi.tixianRecord(req);
    }

    @Override
    public Flowable<HttpResult<TixianBean>> myTixian(InfoReq req) {
        return httpApi.myTixian(req);
    }

    @Override
    public Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq req) {
        return httpApi.goTixian(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq req) {
        return httpApi.xuZhi(req);
    }

    /**
     * The HttpHelper method is spelled tiXianDetail but the HttpApi method it calls is
     * tixianDetail. Searches for the endpoint have to use both spellings.
     */
    @Override
    public Flowable<HttpResult<TixianDetailBean>> tiXianDetail(IdReq req) {
        return httpApi.tixianDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkPayPwd(CheckPayPwdReq req) {
        return httpApi.checkPayPwd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkIdReq(CheckIdReq req) {
        return httpApi.checkIdReq(req);
    }

    @Override
    public Flowable<HttpResult<CheckInsBean>>  checkIns(MobileReq req) {
        return httpApi.checkIns(req);
    }

    /**
     * queIns returns a list of QueInsBean, while checkIns returns a single CheckInsBean keyed by a
     * MobileReq.
     */
    @Override
    public Flowable<HttpResult<List<QueInsBean>>> queIns(QueInsReq req) {
        return httpApi.queIns(req);
    }

    @Override
    public Flowable<HttpResult<AreaBean>> area(AreaReq req) {
        return httpApi.area(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> buildIns(BuildInsReq req) {
        return httpApi.buildIns(req);
    }

    @Override
    public Flowable<HttpResult<InsBean>> ins(InfoReq req) {
        return httpApi.ins(req);
    }

    /**
     * Declared here as dirMerlist but forwarded to HttpApi's dirMerList; the names differ only in
     * letter case.
     */
    @Override
    public Flowable<HttpResult<DirMerListBean>> dirMerlist(DirMerListReq req) {
        return httpApi.dirMerList(req);
    }

    @Override
    public Flowable<HttpResult<TerminlBean>> terminal(TerminalReq req) {
        return httpApi.terminal(req);
    }


    @Override
    public Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(IdReq req) {
        return httpApi.dirMerDetail(req);
    }

    @Override
    public Flowable<HttpResult<InsTeamBean>> insTeamList(AgentListReq req) {
        return httpApi.insTeamList(req);
    }

    @Override
    public Flowable<HttpResult<InsInfoBean>> insInfo(IdReq req) {
        return httpApi.insInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq req) {
        return httpApi.editIns(req);
    }

    @Override
    public Flowable<HttpResult<HomeBean>> home(InfoReq req) {
        return httpApi.home(req);
    }

    /**
     * dict and MyDict send the same ZiReq but get different shapes back: one DictBean here, and a
     * list of Dict from MyDict.
     */
    @Override
    public Flowable<HttpResult<DictBean>> dict(ZiReq req) {
        return httpApi.dict(req);
    }

    /**
     * Forwards to HttpApi's myDict, with a lower-case first letter, unlike this method's own name.
     */
    @Override
    public Flowable<HttpResult<List<Dict>>> MyDict(ZiReq req) {
        return httpApi.myDict(req);
    }

    @Override
    public Flowable<HttpResult<TerminalSubBean>> terminalSub(TerminalSubReq req) {
        return httpApi.terminalSub(req);
    }


    @Override
    public Flowable<HttpResult<TerminalManagerBean>> terminalGuan(InfoReq req) {
        return httpApi.terminalGuan(req);
    }

    @Override
    public Flowable<HttpResult<DateListBean>> dateList(DateListReq req) {
        return httpApi.dateList(req);
    }

    /**
     * terminalDetail and queryTermianlActivity further down both take TerminalDetailReq, so the
     * same request object can be built once and sent to either.
     */
    @Override
    public Flowable<HttpResult<List<TerminalQueryDetailBean>>> terminalDetail(TerminalDetailReq req) {
        return httpApi.terminalDetail(req);
    }

    /**
     * huabo and huaboIn, near the end of the class, both return NoDataBean but take different
     * request types, HuaBoReq and HuaInReq. huaboRecord returns the list of HuoBoRecordBean.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> huabo(HuaBoReq req) {
        return httpApi.huabo(req);
    }

    @Override
    public Flowable<HttpResult<List<HuoBoRecordBean>>> huaboRecord(HuaboRecordReq req) {
        return httpApi.huaboRecord(req);
    }

    @Override
    public Flowable<HttpResult<EarningBean>> income(EarningReq req) {
        return httpApi.income(req);
    }

    @Override
    public Flowable<HttpResult<EarningDetailBean>> incomeDetail(EarningDetailReq req) {
        return httpApi.incomeDetail(req);
    }

    /**
     * tranQuery and share use identical request and result types (TransReq and TransBean).
     * Likewise tranDirQuery pairs with dirsShare and dirDetail pairs with shareDetail, so
     * result-rendering code written for one of each pair type-checks for the other.
     */
    @Override
    public Flowable<HttpResult<TransBean>> tranQuery(TransReq req) {
        return httpApi.tranQuery(req);
    }

    @Override
    public Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(TranDirQueryReq req) {
        return httpApi.tranDirQuery(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> dirDetail(DirDetailReq req) {
        return httpApi.dirDetail(req);
    }

    @Override
    public Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq req) {
        return httpApi.goodsList(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq req) {
        return httpApi.goodsDetail(req);
    }

    /**
     * addCart and the other cart calls below are independent requests. This class holds no cart
     * state, so any view built from cartData has to be refreshed by the caller after addCart,
     * modify or cartDelete.
     */
    @Override
    public Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq req) {
        return httpApi.addCart(req);
    }

    @Override
    public Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq req) {
        return httpApi.cartData(req);
    }

    /**
     * The result type is CartDataBean.ListBean, the nested type inside cartData's result. The
     * server's reply can therefore be handled with the same type that cartData returns inside
     * CartDataBean.
     */
    @Override
    public Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq req) {
        return httpApi.modify(req);
    }

    /**
     * Takes a GoodsIds object rather than a request class from the req naming pattern used
     * elsewhere. Whatever ids it holds are forwarded untouched.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds ids) {
        return httpApi.cartDelete(ids);
    }

    /**
     * Declared as adddressList, with three d's, but forwarded to HttpApi's addressList.
     */
    @Override
    public Flowable<HttpResult<AddressListBean>> adddressList(InfoReq req) {
        return httpApi.addressList(req);
    }

    /**
     * addAddress and defAddress both return AddressListBean.ListBean, the nested type of
     * adddressList's result. addressDetail, by contrast, returns a separate AddressBean.
     */
    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq req) {
        return httpApi.addAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressBean>> addressDetail(AddressReq req) {
        return httpApi.addressDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq req) {
        return httpApi.deleteAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq req) {
        return httpApi.defAddress(req);
    }

    @Override
    public Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq req) {
        return httpApi.orderList(req);
    }

    /**
     * orderDetail, orderShou, orderCancel, order2Pay and inOrderDetail all take OrderNoReq. One
     * request object can serve each of them, and only the chosen method decides which endpoint is
     * hit.
     */
    @Override
    public Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq req) {
        return httpApi.orderDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderShou(OrderNoReq req) {
        return httpApi.orderShou(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq req) {
        return httpApi.orderCancel(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq req) {
        return httpApi.subOrder(req);
    }

    @Override
    public Flowable<HttpResult<List<MyAdListBean>>> adList(InfoReq req) {
        return httpApi.adList(req);
    }

    @Override
    public Flowable<HttpResult<MesBean>> mes(MesReq req) {
        return httpApi.mes(req);
    }

    /**
     * Returns SubOrderBean, the same type subOrder returns, so the result of a fresh order and of
     * paying an existing order can be handled alike.
     */
    @Override
    public Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq req) {
        return httpApi.order2Pay(req);
    }


    /**
     * Returns SendCodeBean, the same result type the phone-code sending calls use.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> bindCard(NewBindCardReq req) {
        return httpApi.bindCard(req);
    }

    @Override
    public Flowable<HttpResult<UpGradeBean>> upGrade(UpGradeReq req) {
        return httpApi.upGrade(req);
    }

    @Override
    public Flowable<HttpResult<TransBean>> share(TransReq req) {
        return httpApi.share(req);
    }

    /**
     * Declared as dirsShare but forwarded to HttpApi's dirShare.
     */
    @Override
    public Flowable<HttpResult<TranDirQueryBean>> dirsShare(TranDirQueryReq req) {
        return httpApi.dirShare(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> shareDetail(DirDetailReq req) {
        return httpApi.shareDetail(req);
    }

    /**
     * level, ying, agreement, rule, xuZhi and jiyan all return XuZhiBean. One result-handling path
     * can serve each of them, but the result type alone does not tell which endpoint produced it.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> level(InfoReq req) {
        return httpApi.level(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> ying(InfoReq req) {
        return httpApi.ying(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> agreement(InfoReq req) {
        return httpApi.agreement(req);
    }

    @Override
    public Flowable<HttpResult<List<String>>> shareImgs(InfoReq req) {
        return httpApi.shareImgs(req);
    }

    /**
     * in_goods, ingoodsdetail, subInOrder and inOrderDetail reuse the request and result types of
     * goodsList, goodsDetail, subOrder and orderDetail. Only the HttpApi method called differs.
     */
    @Override
    public Flowable<HttpResult<GoodsListBean>> in_goods(GoodsListReq req) {
        return httpApi.in_goods(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(IdReq req) {
        return httpApi.ingoodsdetail(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> subInOrder(SubOrderReq req) {
        return httpApi.subInOrder(req);
    }

    @Override
    public Flowable<HttpResult<OrderDetailBean>> inOrderDetail(OrderNoReq req) {
        return httpApi.inOrderDetail(req);
    }

    @Override
    public Flowable<HttpResult<MyIntegralBean>> myIntegral(InfoReq req) {
        return httpApi.myIntegral(req);
    }

    @Override
    public Flowable<HttpResult<IntegralBillBean>> integralBill(IntegralBillReq req) {
        return httpApi.integralBill(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> rule(InfoReq req) {
        return httpApi.rule(req);
    }

    /**
     * The only XuZhiBean endpoint here that takes no request object.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> jiyan() {
        return httpApi.jiyan();
    }

    /**
     * base, idCard, licese and bankCard all take a Base64Req and return different result types. No
     * encoding or size check happens here, so the payload goes out exactly as the caller built it.
     */
    @Override
    public Flowable<HttpResult<UrlBean>> base(Base64Req req) {
        return httpApi.base(req);
    }

    @Override
    public Flowable<HttpResult<IdCardBean>> idCard(Base64Req req) {
        return httpApi.idCard(req);
    }

    @Override
    public Flowable<HttpResult<LiceseBean>> licese(Base64Req req) {
        return httpApi.licese(req);
    }

    @Override
    public Flowable<HttpResult<BankRecogBean>>bankCard(Base64Req req) {
        return httpApi.bankCard(req);
    }

    /**
     * The SidBean returned here is the argument type of apply further down. The compiler will
     * accept passing this result straight in, but nothing in this class performs or enforces that
     * sequence.
     */
    @Override
    public Flowable<HttpResult<SidBean>> merApply(MerApplyReq req) {
        return httpApi.merApply(req);
    }

    @Override
    public Flowable<HttpResult<ShirenBean>> shiren() {
        return httpApi.shiren();
    }

    /**
     * The result type is MerApplyReq, the same class merApply sends. A fetched application
     * therefore arrives in the shape merApply accepts. delApply takes the same ApplyIdReq as this
     * call.
     */
    @Override
    public Flowable<HttpResult<MerApplyReq>> applyDetail(ApplyIdReq req) {
        return httpApi.applyDetail(req);
    }

    @Override
    public Flowable<HttpResult<List<MccBean>>> getMcc(KeyReq req) {
        return httpApi.getMcc(req);
    }

    @Override
    public Flowable<HttpResult<List<MyAreaBean>>> haiArea(MyAreaReq req) {
        return httpApi.haiArea(req);
    }

    @Override
    public Flowable<HttpResult<List<String>>> bank(BankReq req) {
        return httpApi.bank(req);
    }

    /**
     * provinceB, bankCity and bankArea all return lists of ProvincesBankBean. bankCity and
     * bankArea also share BankCityReq, so only the method chosen separates the city lookup from
     * the area lookup.
     */
    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> provinceB() {
        return httpApi.provinceB();
    }

    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> bankCity(BankCityReq req) {
        return httpApi.bankCity(req);
    }

    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> bankArea(BankCityReq req) {
        return httpApi.bankArea(req);
    }

    @Override
    public Flowable<HttpResult<List<CityBanksBean>>> cityBanks(CityBanksReq req) {
        return httpApi.cityBanks(req);
    }

    /**
     * The request is a SidBean, the result type of merApply, rather than a class from the req
     * package. The call is forwarded without checking that the bean came from merApply.
     */
    @Override
    public Flowable<HttpResult<EmptyBean>> apply(SidBean req) {
        return httpApi.apply(req);
    }

    /**
     * Takes no arguments and returns a list of StatusBean.
     */
    @Override
    public Flowable<HttpResult<List<StatusBean>>> status() {
        return httpApi.status();
    }

    @Override
    public Flowable<HttpResult<List<MerListBean>>> merList(MerListReq req) {
        return httpApi.merList(req);
    }

    /**
     * merInfo, settle and rate all take ShopNoReq. The shop number in that request alone selects
     * the merchant whose data each endpoint returns.
     */
    @Override
    public Flowable<HttpResult<MerInfoBean>> merInfo(ShopNoReq req) {
        return httpApi.merInfo(req);
    }

    @Override
    public Flowable<HttpResult<JieSuanBean>> settle(ShopNoReq req) {
        return httpApi.settle(req);
    }

    @Override
    public Flowable<HttpResult<RateBean>> rate(ShopNoReq req) {
        return httpApi.rate(req);
    }

    /**
     * Returns a list of SSBean. addTerm and termDetail take a single SSBean as their request, so
     * an element of this list matches their argument type.
     */
    @Override
    public Flowable<HttpResult<List<SSBean>>> ss(ShopNoPageReq req) {
        return httpApi.ss(req);
    }

    /**
     * Sends an ErrMessage and returns an ErrResultBean. It has no link to failures of the other
     * calls in this class, because none of them catch errors.
     */
    @Override
    public Flowable<HttpResult<ErrResultBean>> getErrMessage(ErrMessage msg) {
        return httpApi.getErrMessage(msg);
    }

    /**
     * Takes a SubmitCard bean directly as the request body and returns NoDataBean.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> getSubmitCard(SubmitCard card) {
        return httpApi.getSubmitCard(card);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> addTerm(SSBean ssBean) {
        return httpApi.addTerm(ssBean);
    }

    @Override
    public Flowable<HttpResult<MerTerminalDetailBean>> termDetail(SSBean ssBean) {
        return httpApi.termDetail(ssBean);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> delApply(ApplyIdReq req) {
        return httpApi.delApply(req);
    }

    /**
     * upSettle and upRate return EmptyBean, not NoDataBean, so their responses cannot share
     * NoDataBean-typed handling with the other update calls.
     */
    @Override
    public Flowable<HttpResult<EmptyBean>> upSettle(UpSettleReq req) {
        return httpApi.upSettle(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> upRate(RateReq req) {
        return httpApi.upRate(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> suggest(SuggestReq req) {
        return httpApi.suggest(req);
    }

    /**
     * The payload is a bare String inside HttpResult, with no bean around it. Any parsing of that
     * string is left to the caller.
     */
    @Override
    public Flowable<HttpResult<String>> queryNum(QueryNumReq req) {
        return httpApi.queryNum(req);
    }

    @Override
    public Flowable<HttpResult<QueryInfoBean>> queryInfo(QueryInfoReq req) {
        return httpApi.queryInfo(req);
    }

    @Override
    public Flowable<HttpResult<List<QueryBean>>> query(QueryReq req) {
        return httpApi.query(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> huaboIn(HuaInReq req) {
        return httpApi.huaboIn(req);
    }

    /**
     * Sends a TerminalCallBackBatchReq in one request; the outcome comes back as one NoDataBean
     * result, not one result per terminal.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> terminalCallBack(TerminalCallBackBatchReq req) {
        return httpApi.terminalCallBack(req);
    }

    /**
     * The misspelled name is used unchanged on both HttpHelper and HttpApi, so renaming it means
     * changing both interfaces and this method together.
     */
    @Override
    public Flowable<HttpResult<List<TerminalCanUseActivityBean>>> queryTermianlActivity(TerminalDetailReq req) {
        return httpApi.queryTermianlActivity(req);
    }

    /**
     * Returns NoDataBean, so a caller sees only whether the change succeeded. To see the
     * terminal's activities afterwards, it has to call queryTermianlActivity again.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> changeTermianlActivity(TerminalChangeActivityReq req) {
        return httpApi.changeTermianlActivity(req);
    }
}
