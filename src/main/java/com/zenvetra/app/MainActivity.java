/*
 * Shows a single TextView as the whole screen, then hands a new SimpleMenu and itself to
 * Config.configureMenu. Its configLoaded sends one GET through a fresh Volley queue, whatever flag
 * it is given. The listener then fills that same TextView with either the parameter lines or a
 * failure line.
 */
package com.zenvetra.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.zenvetra.app.drawer.SimpleMenu;
import com.zenvetra.app.model.MyParam;
import com.zenvetra.app.model.MyResponse;
import com.zenvetra.app.restapi.RESTRequest;
import com.zenvetra.app.restapi.RESTRequestListener;
import com.zenvetra.app.restapi.RESTResponseListener;
import com.zenvetra.app.util.Constant;

/**
 * Loads this app's parameters from Constant.URL and lists them, one line each.
 */
public class MainActivity extends Activity implements ConfigParser.CallBack {

    /**
     * The only view on screen; both listener callbacks write their result here.
     */
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextView = new TextView(this);
        setContentView(mTextView);
        Config.configureMenu(new SimpleMenu(), this);
    }

    @Override
    public void configLoaded(boolean flag) {
        RESTRequestListener<MyResponse> listener = new RESTRequestListener<MyResponse>() {
            @Override
            public void onCompleted(MyResponse data) {
                StringBuilder lines = new StringBuilder();
                for (MyParam param : data.getmResult()) {
                    // Each parameter becomes "name: value, flag", so name theme, value 2 and flag
                    // true give the line "theme: 2, true".
                    lines.append(param.getName()).append(": ").append(param.getParam_val())
                            .append(", ").append(param.isPvaluekey()).append('\n');
                }
                mTextView.setText(lines);
            }

            @Override
            public void onFailed() {
                mTextView.setText("Could not load the parameters.");
            }
        };
        // The package name is appended to Constant.URL as it stands, so a URL ending in
        // "?packagurl=" asks for this app's own entry; headers and params are null.
        Volley.newRequestQueue(this).add(new RESTRequest(this, Request.Method.GET, Constant.URL + getPackageName(),
                null, null, new RESTResponseListener(listener)));
    }
}
