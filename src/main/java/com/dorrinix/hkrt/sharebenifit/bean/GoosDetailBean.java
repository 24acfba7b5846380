package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Detail of one goods item; no screen reads more than msg yet.
 */
public class GoosDetailBean extends Basebean {
}
