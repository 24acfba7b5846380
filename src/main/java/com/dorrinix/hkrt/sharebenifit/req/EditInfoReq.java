package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for editing an agent's info; no screen builds it in the sources.
 */
public class EditInfoReq {
}
