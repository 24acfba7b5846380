package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Answer to the real-person verification status query; only its arrival is used.
 */
public class AliCodeBean extends Basebean {
}
