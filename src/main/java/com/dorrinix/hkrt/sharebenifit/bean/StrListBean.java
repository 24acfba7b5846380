/*
 * Declares no members, so instances carry only what Object provides.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class StrListBean {
}
