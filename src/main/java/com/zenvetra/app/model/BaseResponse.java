/*
 * Carries a numeric code, which RESTRequest fills with the HTTP status code.
 */
package com.zenvetra.app.model;

public class BaseResponse {

    private int mCode;

    public int getmCode() {
        return mCode;
    }

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }
}
