package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for submitting a mall order; no screen builds it in the sources.
 */
public class SubOrderReq {
}
