package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * emptyBaseBean
 */

public class EmptyBean extends Basebean {
}
