package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Token that starts real-person verification, and the ticket id to query its result.
 */
public class AliTokenBean extends Basebean {

    private String token;
    /**
     * Passed to the result query only after the check passes.
     */
    private String ticketId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
