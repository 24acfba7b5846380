/*
 * Lists the remote calls the app makes, each as one method that takes a request object (nothing
 * for five calls, two plain strings for login1) and returns a Flowable emitting an HttpResult
 * wrapped around the response type. Many calls share request or response types, and those types
 * show how data moves between calls: merApply returns the SidBean that apply accepts, and ss
 * returns the SSBean items that addTerm and termDetail take. addAddress, defAddress and modify
 * return item types nested in the adddressList and cartData results. Callers must unwrap
 * HttpResult to reach the payload.
 */
package com.dorrinix.hkrt.sharebenifit.http;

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

import retrofit2.http.Body;

/**
 * Callers depend only on these signatures. Any concrete class implementing the interface must
 * supply every method below, so adding a method here forces a change in each implementation.
 */
public interface HttpHelper {
    /**
     * Both login forms yield the same LoginBean payload. login sends a LoginReq, while login1
     * takes mobile and pwd as bare strings and is the only method here with String parameters, so
     * one result handler serves both.
     */
    Flowable<HttpResult<LoginBean>> login(LoginReq loginReq);
    Flowable<HttpResult<LoginBean>> login1(String mobile,String pwd);
    /**
     * sendPhoneCode and sendPhoneCodeLogin share SendCodeReq and SendCodeBean, so a request built
     * for one fits the other. bindCard returns the same SendCodeBean, so reply handling written
     * for the send calls also reads its result.
     */
    Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq sendCodeReq);
    Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq sendCodeReq);
    Flowable<HttpResult<MesBean>> mes(MesReq mesReq);
    /**
     * idCard, bankCard, base and licese all accept a Base64Req but each returns its own type
     * (IdCardBean, BankRecogBean, UrlBean, LiceseBean). The same request object can go to any of
     * them, and only the reading of the reply differs.
     */
    Flowable<HttpResult<IdCardBean>> idCard(Base64Req base64Req);
    Flowable<HttpResult<BankRecogBean>> bankCard(Base64Req base64Req);
    /**
     * bank returns a bare list of strings rather than a bean, as shareImgs does. The list type
     * allows an empty payload, so no first entry is guaranteed.
     */
    Flowable<HttpResult<List<String>>> bank(BankReq bankReq);
    Flowable<HttpResult<UrlBean>> base(Base64Req base64Req);
    Flowable<HttpResult<SendCodeBean>> bindCard(NewBindCardReq newBindCardReq);
    Flowable<HttpResult<FourBean>> getInfo(InfoReq infoReq);
    /**
     * checkPayPwd, resetPayPsd and editPsd return NoDataBean while resetPwd returns Basebean, so
     * code that treats the password calls alike must handle two payload types.
     */
    Flowable<HttpResult<NoDataBean>> checkPayPwd(CheckPayPwdReq checkPayPwdReq);
    Flowable<HttpResult<NoDataBean>> resetPayPsd(ResetpayPwdReq resetpayPwdReq);
    Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq resetPwdReq);
    Flowable<HttpResult<NoDataBean>> editPsd(EditPsdReq editPsdReq);
    Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq goodsListReq);
    Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq idReq);
    /**
     * dict and MyDict take the same ZiReq but differ in result: dict gives one DictBean while
     * MyDict gives a List of Dict.
     */
    Flowable<HttpResult<DictBean>> dict(ZiReq ziReq);
    Flowable<HttpResult<AddressListBean>> adddressList(InfoReq infoReq);
    Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq idReq);
    Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq pageSizeReq);
    Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds goodsIds);
    Flowable<HttpResult<List<NoticesBean>>> notices(NoticesReq noticesReq);
    Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq idReq);
    Flowable<HttpResult<AddressBean>> addressDetail(AddressReq idReq);
    /**
     * addAddress and defAddress both return AddressListBean.ListBean, the item type nested in
     * adddressList's result, so their reply fits directly into a list built from adddressList.
     */
    Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq addAddressReq);
    Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq infoReq);
    Flowable<HttpResult<AreaBean>> area(AreaReq areaReq);
    /**
     * modify returns CartDataBean.ListBean, the item type nested in cartData's result, so its
     * reply can stand in for one row of a cart list already loaded.
     */
    Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq modifyCartNumReq);
    Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq subOrderReq);
    Flowable<HttpResult<EmptyBean>> suggest(SuggestReq suggestReq);
    /**
     * vali, like provinceB, status, shiren and jiyan, takes no argument, so its request carries
     * nothing from the caller.
     */
    Flowable<HttpResult<ValiBean>> vali();
    Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq valiSmsReq);
    Flowable<HttpResult<InsBean>> ins(InfoReq infoReq);
    Flowable<HttpResult<CheckInsBean>> checkIns(MobileReq mobileReq);
    Flowable<HttpResult<NoDataBean>> checkIdReq(CheckIdReq checkIdReq);
    Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq orderNoReq);
    Flowable<HttpResult<HomeBean>> home(InfoReq infoReq);
    /**
     * order2Pay returns the same SubOrderBean as subOrder and subInOrder but starts from an
     * OrderNoReq, so handling written for subOrder's reply also reads this one.
     */
    Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq orderNoReq);
    Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq orderNoReq);
    Flowable<HttpResult<NoDataBean>> orderShou(OrderNoReq orderNoReq);
    Flowable<HttpResult<TixianBean>> myTixian(InfoReq infoReq);
    Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq goTixianReq);
    Flowable<HttpResult<MyIntegralBean>> myIntegral(InfoReq infoReq);
    Flowable<HttpResult<TixianDetailBean>> tiXianDetail(IdReq idReq);
    Flowable<HttpResult<EmptyBean>> addTerm(SSBean ssBean);
    /**
     * queryNum's payload is a single String rather than a bean, so any structure inside it has to
     * be parsed by the caller.
     */
    Flowable<HttpResult<String>> queryNum(QueryNumReq queryNumReq);
    /**
     * apply takes the SidBean that merApply returns, so one call's result passes straight into the
     * other without conversion.
     */
    Flowable<HttpResult<EmptyBean>> apply(SidBean sidBean);
    Flowable<HttpResult<TerminlBean>> terminal(TerminalReq terminalReq);
    Flowable<HttpResult<JieSuanBean>> settle(ShopNoReq shopNoReq);
    Flowable<HttpResult<RateBean>> rate(ShopNoReq shopNoReq);
    Flowable<HttpResult<UpGradeBean>> upGrade(UpGradeReq upGradeReq);
    Flowable<HttpResult<TerminalManagerBean>> terminalGuan(InfoReq infoReq);
    /**
     * provinceB, bankArea and bankCity all yield lists of ProvincesBankBean. provinceB takes no
     * input while the other two take a BankCityReq, so one item type serves all three lists.
     */
    Flowable<HttpResult<List<ProvincesBankBean>>> provinceB();
    Flowable<HttpResult<List<ProvincesBankBean>>> bankArea(BankCityReq bankCityReq);
    Flowable<HttpResult<List<ProvincesBankBean>>> bankCity(BankCityReq bankCityReq);
    Flowable<HttpResult<MerInfoBean>> merInfo(ShopNoReq shopNoReq);
    Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq infoReq);
    Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq aliTicketReq);
    Flowable<HttpResult<RsaBean>> getRsa(InfoReq infoReq);
    Flowable<HttpResult<InsInfoBean>> insInfo(IdReq idReq);
    Flowable<HttpResult<NoDataBean>> buildIns(BuildInsReq buildInsReq);
    Flowable<HttpResult<NoDataBean>> addBank(AddBankReq addBankReq);
    Flowable<HttpResult<List<CardListBean>>> cardList(CardListReq cardListReq);
    Flowable<HttpResult<IntegralBillBean>> integralBill(IntegralBillReq integralBillReq);
    Flowable<HttpResult<NoDataBean>> deleteBank(DeleteBankReq deleteBankReq);
    Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq bankInfoReq);
    Flowable<HttpResult<List<CityBanksBean>>> cityBanks(CityBanksReq cityBanksReq);
    Flowable<HttpResult<List<Dict>>> MyDict(ZiReq ziReq);
    /**
     * merApply returns a SidBean for apply. applyDetail returns a MerApplyReq, the very type
     * merApply sends, so a loaded record can be changed and sent back. delApply takes the same
     * ApplyIdReq as applyDetail.
     */
    Flowable<HttpResult<SidBean>> merApply(MerApplyReq merApplyReq);
    Flowable<HttpResult<MerApplyReq>> applyDetail(ApplyIdReq applyIdReq);
    Flowable<HttpResult<List<MerListBean>>> merList(MerListReq merListReq);
    Flowable<HttpResult<EmptyBean>> delApply(ApplyIdReq applyIdReq);
    Flowable<HttpResult<TerminalSubBean>> terminalSub(TerminalSubReq terminalSubReq);
    Flowable<HttpResult<MerTerminalDetailBean>> termDetail(SSBean ssBean);
    /**
     * ss pages through SSBean items with a ShopNoPageReq. Each item has the type that addTerm and
     * termDetail take, so an entry from this list can be passed straight to either.
     */
    Flowable<HttpResult<List<SSBean>>> ss(ShopNoPageReq shopNoPageReq);
    Flowable<HttpResult<NoDataBean>> terminalCallBack(TerminalCallBackBatchReq terminalCallbackBatchReq);
    Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq myOrderListReq);
    Flowable<HttpResult<DirMerListBean>> dirMerlist(DirMerListReq dirMerListReq);
    /**
     * share and tranQuery both send a TransReq and return TransBean. dirsShare and tranDirQuery
     * pair the same way with TranDirQueryReq and TranDirQueryBean, so either method of a pair
     * accepts a request built for the other.
     */
    Flowable<HttpResult<TransBean>> share(TransReq transReq);
    Flowable<HttpResult<TranDirQueryBean>> dirsShare(TranDirQueryReq tranDirQueryReq);
    Flowable<HttpResult<List<String>>> shareImgs(InfoReq infoReq);
    /**
     * shareDetail and dirDetail take the same DirDetailReq and return the same DirDetailBean.
     */
    Flowable<HttpResult<DirDetailBean>> shareDetail(DirDetailReq dirDetailReq);
    Flowable<HttpResult<DirDetailBean>> dirDetail(DirDetailReq dirDetailReq);
    Flowable<HttpResult<List<QueInsBean>>> queIns(QueInsReq queInsReq);
    Flowable<HttpResult<EarningBean>> income(EarningReq earningReq);
    Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(IdReq idReq);
    Flowable<HttpResult<List<MyAdListBean>>> adList(InfoReq infoReq);
    Flowable<HttpResult<InsTeamBean>> insTeamList(AgentListReq agentListReq);
    /**
     * in_goods, ingoodsdetail, subInOrder and inOrderDetail match goodsList, goodsDetail, subOrder
     * and orderDetail one for one in request and result types. Code that handles one set's replies
     * can therefore handle the other's.
     */
    Flowable<HttpResult<GoodsListBean>> in_goods(GoodsListReq goodsListReq);
    Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(IdReq idReq);
    Flowable<HttpResult<SubOrderBean>> subInOrder(SubOrderReq subOrderReq);
    Flowable<HttpResult<OrderDetailBean>> inOrderDetail(OrderNoReq orderNoReq);
    Flowable<HttpResult<ErrResultBean>> getErrMessage(ErrMessage errMessage);
    Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(TranDirQueryReq tranDirQueryReq);
    Flowable<HttpResult<TransBean>>tranQuery(TransReq transReq);
    Flowable<HttpResult<EmptyBean>>upRate(RateReq rateReq);
    Flowable<HttpResult<EmptyBean>>upSettle(UpSettleReq usSettleReq);
    Flowable<HttpResult<TixianRecordBean>>tixianRecord(TixianRecordReq tixianRecordReq);
    Flowable<HttpResult<EarningDetailBean>>incomeDetail(EarningDetailReq earningDetailReq);
    Flowable<HttpResult<DateListBean>>dateList(DateListReq dateListReq);
    Flowable<HttpResult<List<StatusBean>>> status();
    Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq editInfoReq);
    /**
     * agreement, xuZhi, level, rule and ying take an InfoReq and jiyan takes nothing, yet all six
     * return XuZhiBean, so one reply handler can serve each of them.
     */
    Flowable<HttpResult<XuZhiBean>> agreement(InfoReq infoReq);
    Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq infoReq);
    Flowable<HttpResult<XuZhiBean>> level(InfoReq infoReq);
    Flowable<HttpResult<ShirenBean>> shiren();
    Flowable<HttpResult<List<MyAreaBean>>>haiArea(MyAreaReq myAreaReq);
    Flowable<HttpResult<NoDataBean>>getSubmitCard(SubmitCard submitCard);
    Flowable<HttpResult<List<QueryBean>>>query(QueryReq queryReq);
    Flowable<HttpResult<QueryInfoBean>>queryInfo(QueryInfoReq queryInfoReq);
    Flowable<HttpResult<XuZhiBean>> rule(InfoReq infoReq);
    Flowable<HttpResult<XuZhiBean>> jiyan();
    Flowable<HttpResult<XuZhiBean>> ying(InfoReq infoReq);
    Flowable<HttpResult<List<MccBean>>> getMcc(KeyReq keyReq);
    /**
     * huaboIn and huabo return NoDataBean while huaboRecord returns a list of HuoBoRecordBean. All
     * three name their parameter hqIn even though their request types differ.
     */
    Flowable<HttpResult<NoDataBean>> huaboIn(HuaInReq hqIn);
    Flowable<HttpResult<NoDataBean>> huabo(HuaBoReq hqIn);
    Flowable<HttpResult<List<HuoBoRecordBean>>> huaboRecord(HuaboRecordReq hqIn);
    Flowable<HttpResult<LiceseBean>> licese(Base64Req base64Req);
    Flowable<HttpResult<List<TerminalQueryDetailBean>>>terminalDetail(TerminalDetailReq terminalDetailReq);
    /**
     * queryTermianlActivity takes the same TerminalDetailReq as terminalDetail, so one request
     * object can serve both calls. changeTermianlActivity returns NoDataBean.
     */
    Flowable<HttpResult<List<TerminalCanUseActivityBean>>> queryTermianlActivity(@Body TerminalDetailReq terminalDetailReq);
    Flowable<HttpResult<NoDataBean>> changeTermianlActivity(@Body TerminalChangeActivityReq terminalChangeActivityReq);

}
