package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Income over a date range; no screen reads more than msg yet.
 */
public class EarningBean extends Basebean {
}
