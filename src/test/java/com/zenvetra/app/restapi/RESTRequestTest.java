/*
 * Tests RESTRequest offline, by feeding parseNetworkResponse a made-up NetworkResponse and
 * delivering the outcome by hand, and once over a local server for headers and POST params. Every
 * outcome lands in mGot in call order, a MyResponse on success or "failed" on error, so each test
 * reads its results by index.
 */
package com.zenvetra.app.restapi;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;
import com.zenvetra.app.model.BaseResponse;
import com.zenvetra.app.model.MyParam;
import com.zenvetra.app.model.MyResponse;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RESTRequestTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final List<Object> mGot = new ArrayList<>();
    private final RESTRequestListener<MyResponse> mRecorder = new RESTRequestListener<MyResponse>() {
        @Override
        public void onCompleted(MyResponse data) {
            mGot.add(data);
        }

        @Override
        public void onFailed() {
            mGot.add("failed");
        }
    };

    /** Parses a 203 response and delivers it as Volley's dispatcher does. */
    private void deliver(RESTRequestListener<MyResponse> listener, String contentType, byte[] body) {
        RESTRequest request = new RESTRequest(mContext, Request.Method.GET, "http://127.0.0.1/", null, null,
                new RESTResponseListener(listener));
        // A status of 203 rather than 200 shows that the code is copied into the response, not
        // assumed.
        Response<BaseResponse> response = request.parseNetworkResponse(
                new NetworkResponse(203, body, Collections.singletonMap("Content-Type", contentType), false));
        // Success and error are split here as Volley's dispatcher would, without a queue or
        // thread.
        if (response.isSuccess()) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
    }

    @Test
    public void anArrayBodyArrivesInOrderWithTheStatusCode() {
        // The null element stays null in the list, and b's missing pvaluekey reads false.
        deliver(mRecorder, "application/json",
                "[{\"name\":\"a\",\"param_val\":1,\"pvaluekey\":true},null,{\"name\":\"b\",\"param_val\":2}]".getBytes(UTF_8));
        // An empty array is a success with an empty list, not a failure.
        deliver(mRecorder, "application/json", "[]".getBytes(UTF_8));

        MyResponse full = (MyResponse) mGot.get(0);
        assertEquals(203, full.getmCode());
        List<MyParam> items = full.getmResult();
        assertEquals(3, items.size());
        assertEquals("a", items.get(0).getName());
        assertEquals(1, items.get(0).getParam_val());
        assertTrue(items.get(0).isPvaluekey());
        assertNull(items.get(1));
        assertEquals("b", items.get(2).getName());
        assertEquals(2, items.get(2).getParam_val());
        assertFalse(items.get(2).isPvaluekey());
        assertTrue(((MyResponse) mGot.get(1)).getmResult().isEmpty());
    }

    @Test
    public void theBodyIsDecodedWithTheContentTypeCharset() {
        // ë is one byte in ISO-8859-1 and two in UTF-8, so both bodies give Zoë only if each is
        // decoded by its own header charset.
        deliver(mRecorder, "application/json; charset=ISO-8859-1", "[{\"name\":\"Zoë\"}]".getBytes(ISO_8859_1));
        deliver(mRecorder, "application/json; charset=UTF-8", "[{\"name\":\"Zoë\"}]".getBytes(UTF_8));

        assertEquals("Zoë", ((MyResponse) mGot.get(0)).getmResult().get(0).getName());
        assertEquals("Zoë", ((MyResponse) mGot.get(1)).getmResult().get(0).getName());
    }

    @Test
    public void aNullListenerDropsBothOutcomes() {
        // With a null listener neither the empty-array success nor the object-body failure may
        // throw; the test asserts nothing beyond that.
        deliver(null, "application/json", "[]".getBytes(UTF_8));
        deliver(null, "application/json", "{}".getBytes(UTF_8));
    }

    @Test
    public void headersAndParamsReachTheServer() throws Exception {
        String[] got = new String[2];
        // The handler runs on the server's thread; the latch lets the test wait until it has
        // stored what arrived.
        CountDownLatch arrived = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            got[0] = exchange.getRequestHeaders().getFirst("X-Count");
            got[1] = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            arrived.countDown();
            // The 404 with length -1 sends no body; only what the server received is asserted.
            exchange.sendResponseHeaders(404, -1);
        });
        server.start();
        try {
            // An Integer header and a Boolean param are passed, so the assertions show both reach
            // the wire as text.
            Volley.newRequestQueue(mContext).add(new RESTRequest(mContext, Request.Method.POST,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    Collections.singletonMap("X-Count", 5), Collections.singletonMap("level", true),
                    new RESTResponseListener(mRecorder)));
            assertTrue(arrived.await(20, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertEquals("5", got[0]);
        assertEquals("level=true&", got[1]); // Volley ends each pair with &

        // No network call is made here: null headers come back as an empty map, while null params
        // stay null.
        RESTRequest plain = new RESTRequest(mContext, Request.Method.POST, "http://127.0.0.1/", null, null, null);
        assertEquals(Collections.emptyMap(), plain.getHeaders());
        assertNull(plain.getParams());
    }
}
