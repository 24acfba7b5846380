/*
 * Empty class with no fields or methods; its instances hold no data.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class SubOrder {
}
