/*
 * Serves a chosen body from a local server and checks what MainActivity then shows and which query
 * it sent.
 */
package com.zenvetra.app;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenvetra.app.util.Constant;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer mServer;
    private String mBody;
    private String mQuery;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/webApi", exchange -> {
            mQuery = exchange.getRequestURI().getQuery();
            // mBody is read when the request arrives, so each test sets it before starting the
            // activity.
            byte[] body = mBody.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        // The activity appends its package name, so the query becomes packagurl= followed by that
        // name.
        Constant.URL = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/webApi?packagurl=";
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void listsTheServedParametersInOrder() throws InterruptedException {
        // banner has no pvaluekey, so its line shows false.
        mBody = "[{\"name\":\"theme\",\"param_val\":2,\"pvaluekey\":true},{\"name\":\"banner\",\"param_val\":0}]";

        assertEquals("theme: 2, true\nbanner: 0, false\n", Launch.screenText());
        assertEquals("packagurl=best.wresling.tips", mQuery);
    }

    @Test
    public void anObjectBodyShowsTheFailureLine() throws InterruptedException {
        // A JSON object where an array is expected ends in onFailed.
        mBody = "{\"name\":\"theme\"}";

        assertEquals("Could not load the parameters.", Launch.screenText());
    }
}
