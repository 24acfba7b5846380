/*
 * Adds no members to Basebean, so instances carry only what Basebean declares.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class NoDataBean extends Basebean {
}
