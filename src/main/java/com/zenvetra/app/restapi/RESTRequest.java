/*
 * Sends one Volley request and turns a JSON array reply into a MyResponse of MyParam entries
 * tagged with the HTTP status code. Volley calls parseNetworkResponse off the main thread, then
 * calls deliverResponse or deliverError. Both pass the result straight to the stored
 * RESTResponseListener, so that listener gets either onResponse or onErrorResponse. Headers and
 * form parameters are kept as Object maps and are converted to strings only when Volley asks for
 * them.
 */
package com.zenvetra.app.restapi;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvetra.app.model.BaseResponse;
import com.zenvetra.app.model.MyParam;
import com.zenvetra.app.model.MyResponse;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RESTRequest extends Request<BaseResponse> {

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private int mMethod;
    private String mURL;
    private Map<String, Object> mHeaders;
    private Map<String, Object> mParams;
    private RESTResponseListener mResponseListener;

    /**
     * The listener is given to the superclass as its error listener and is also kept here for
     * deliverResponse.
     */
    public RESTRequest(Context ctx, int method, String url,Map<String, Object> header, Map<String, Object> params, RESTResponseListener listener) {
        super(method, url, listener);
        this.mContext = ctx;
        this.mMethod = method;
        this.mURL = url;
        this.mHeaders = header;
        this.mParams = params;
        this.mResponseListener = listener;

    }

    @Override
    protected Response<BaseResponse> parseNetworkResponse(NetworkResponse response) {
        Log.d(TAG, "parseNetworkResponse: "+response);
        if(response == null){
            return Response.error(new VolleyError());
        }
        MyResponse result = null;
        Gson jsonConverter = new GsonBuilder().disableHtmlEscaping().create();

        try {
            // Decodes the body bytes with the charset from the Content-Type header.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            Log.d(TAG, "parseNetworkResponse DATA: "+jsonString);

            // The body must be a top-level JSON array: an object or malformed text throws
            // JSONException and leaves result null, while an empty array gives a success with an
            // empty list.
            JSONArray jsonArray = new JSONArray(jsonString);
            result = new MyResponse();

            List<MyParam> myParamList = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++){
                // Each element is turned back into text and mapped by Gson onto MyParam fields by
                // name, so unmatched keys are ignored and missing keys keep their default values.
                MyParam myParam = jsonConverter.fromJson(jsonArray.get(i).toString(), MyParam.class);
                myParamList.add(myParam);
            }

            result.setmResult(myParamList);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A caught parse failure reaches this point with result null and becomes an error, which
        // Volley routes to deliverError.
        if(result == null){
            return Response.error(new VolleyError());
        }
        // Only a successful parse carries the status code, for example 200.
        result.setmCode(response.statusCode);
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(BaseResponse response) {
        Log.d(TAG, "deliverResponse: "+response);
        mResponseListener.onResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        Log.d(TAG, "parseNetworkError: "+volleyError);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public void deliverError(VolleyError error) {
        Log.d(TAG, "deliverError: "+error);
        mResponseListener.onErrorResponse(error);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without a header map, this falls back to Volley's default headers.
        return mHeaders == null ? super.getHeaders() : asStrings(mHeaders);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams == null ? super.getParams() : asStrings(mParams);
    }

    /**
     * Copies each value with String.valueOf in the map's iteration order, so a null value becomes
     * the text "null" and the integer 5 becomes "5".
     */
    private static Map<String, String> asStrings(Map<String, Object> map) {
        Map<String, String> strings = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return strings;
    }

    public int getmMethod() {
        return mMethod;
    }

    public void setmMethod(int mMethod) {
        this.mMethod = mMethod;
    }

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    public Map<String, Object> getmHeaders() {
        return mHeaders;
    }

    public void setmHeaders(Map<String, Object> mHeaders) {
        this.mHeaders = mHeaders;
    }

    public Map<String, Object> getmParams() {
        return mParams;
    }

    public void setmParams(Map<String, Object> mParams) {
        this.mParams = mParams;
    }

    public RESTResponseListener getmResponseListener() {
        return mResponseListener;
    }

    public void setmResponseListener(RESTResponseListener mResponseListener) {
        this.mResponseListener = mResponseListener;
    }
}
