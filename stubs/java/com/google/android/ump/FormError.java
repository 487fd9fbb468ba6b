/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry
 * serves: the error a consent request or form reports. The stand-in itself never reports one.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
