/*
 * Base callbacks that only log the delivered data or the failure; overriding them changes what a
 * request's outcome does.
 */
package com.zenvetra.app.restapi;

import android.util.Log;

public class RESTRequestListener<K> {
    private final String TAG = this.getClass().getSimpleName();

    public void onCompleted(K data){
        Log.i(TAG, "onCompleted data: "+data);
    }

    public void onFailed(){
        Log.i(TAG, "onFailed");
    }
}
