/*
 * Adds to the status-code holder the list of entries that RESTRequest parses from a JSON array.
 */
package com.zenvetra.app.model;

import java.util.List;

public class MyResponse extends BaseResponse {

    private List<MyParam> mResult;

    public List<MyParam> getmResult() {
        return mResult;
    }

    public void setmResult(List<MyParam> mResult) {
        this.mResult = mResult;
    }
}
