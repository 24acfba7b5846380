/*
 * Empty request body with no fields; its instances carry no data.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class InfoReq {
}
