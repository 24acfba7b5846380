/*
 * Failure result that does not extend Basebean. It carries an int status (-1 in the sample), a
 * message, settlement and union merchant numbers, and a list of TerminalBean entries.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class ErrResultBean {

    /**
     * msg : 当前支端商户号已有商户申请中不能再次申请！
     * settleMerNo : 777290058110105
     * status : -1
     * terminalCardList : [{"remark":"当前机具已被其他商户申请中","snNo":"88010689"}]
     * unionMerNo : 898310148160645
     */

    private String settleMerNo;
    private String msg;
    private int status;
    /**
     * Null when the response has no terminal list. In the sample, each entry carries a snNo and a
     * remark.
     */
    private List<TerminalBean> terminalCardList;
    private String unionMerNo;

    public String getSettleMerNo() {
        return settleMerNo;
    }

    public void setSettleMerNo(String settleMerNo) {
        this.settleMerNo = settleMerNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TerminalBean> getTerminalCardList() {
        return terminalCardList;
    }

    public void setTerminalCardList(List<TerminalBean> terminalCardList) {
        this.terminalCardList = terminalCardList;
    }

    public String getUnionMerNo() {
        return unionMerNo;
    }

    public void setUnionMerNo(String unionMerNo) {
        this.unionMerNo = unionMerNo;
    }

}
