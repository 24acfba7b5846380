/*
 * Exposes one string, its initial, that each implementing class must supply.
 */
package com.dorrinix.hkrt.sharebenifit.listen;

/**
 * 索引选择的接口，实现则由该类支持索引选择
 */
public interface Abbreviated {

    String getInitial();

}
