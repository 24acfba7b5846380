/*
 * Callback interface that hands two strings to a listener through a single method.
 */
package com.dorrinix.hkrt.sharebenifit.listen;

public interface ComListener {


    public void clickCom(String one, String two);

}
