/*
 * Holds one message string, set in the constructor and never changed.
 */
package com.dorrinix.hkrt.sharebenifit.base;

public class SizeMessage {

    private String message;

    public SizeMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
