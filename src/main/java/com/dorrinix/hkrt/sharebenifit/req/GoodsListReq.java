/*
 * Bundles a channel filter with a page number and size for one page of the goods list. The
 * constructor sets all three, and setters can change them later, for example to move to the next
 * page.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged points-goods list filtered by channel.
 */
public class GoodsListReq {
    private String channelName;
    /**
     * Kept exactly as supplied; this class does not check it against zero or any starting index.
     */
    private int page;
    private int pageSize;

    /**
     * IntegralActivity passes its channel code first, through IntegralPresenter's goodsTypeId.
     */
    public GoodsListReq(String channelName, int page, int pageSize) {

        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
