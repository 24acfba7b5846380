package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Answer to adding a goods item to the cart; no screen reads more than msg.
 */
public class AddCartBean extends Basebean {
}
