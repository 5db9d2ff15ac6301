/*
 * Bridges Volley's success and error callbacks to a RESTRequestListener, passing the BaseResponse
 * on to onCompleted and dropping the VolleyError before calling onFailed.
 */
package com.zenvetra.app.restapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvetra.app.model.BaseResponse;

public class RESTResponseListener implements Response.Listener<BaseResponse>, Response.ErrorListener {

    private RESTRequestListener mListener;

    public RESTResponseListener(RESTRequestListener listener) {
        this.mListener =  listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null listener, both callbacks silently do nothing.
        if(mListener != null){
            mListener.onFailed();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if(mListener != null){
            mListener.onCompleted(response);
        }
    }
}
