package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body asking the status of a real-person verification ticket.
 */
public class AliTicketReq {
    /**
     * Filled only by the setter, so a body built without it carries a null ticketId.
     */
    private String ticketId;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
