// Stand-in for the User Messaging Platform (not served here).
package com.google.android.ump;

public class FormError {
    /**
     * Never set here, so code 0 and message null.
     */
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
