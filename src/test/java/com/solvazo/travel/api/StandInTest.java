package com.solvazo.travel.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvazo.travel.entity.TravelReq;
import com.solvazo.travel.stubs.BackEndStandIn;
import com.solvazo.travel.utils.UserInfoManger;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Runs the calls of TravelApi against the back-end stand-in, as one host of it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static final String OK = "{\"code\":0,\"data\":{}}";
    protected static BackEndStandIn sStandIn;

    protected RecordedRequest mRequest;
    protected String mBody;

    @Before
    public void signOut() throws Exception {
        sStandIn = BackEndStandIn.start();
        sStandIn.clear();
        // Signed out with an empty location, requests carry userID 0 and an empty token and
        // longitude until a test sets them.
        UserInfoManger.getInstance().setUserInfo(null);
        UserInfoManger.getInstance().setLocation("", "");
    }

    protected static <T> TravelReq<T> req(T payload) {
        return new TravelReq<>(payload);
    }

    protected TravelApi api() {
        return TravelApi.getInstance();
    }

    /** Queues the answer, makes the call and checks where it went: "user/login" is user.skytrip.example/login. */
    protected <T> TravelResp<T> send(String where, MockResponse answer, Observable<TravelResp<T>> call) throws Exception {
        sStandIn.enqueue(answer);
        TravelResp<T> resp = call.blockingFirst();
        mRequest = sStandIn.takeRequest();
        // Host minus the shared domain, plus the path: user.skytrip.example with /login gives
        // user/login. If no request arrives within 10 s, takeRequest gives null and this line
        // fails.
        assertEquals(where, mRequest.getHeader("Host").replace(".skytrip.example", "") + mRequest.getPath());
        mBody = mRequest.getBody().readUtf8();
        return resp;
    }

    protected JsonObject sent() {
        return JsonParser.parseString(mBody).getAsJsonObject();
    }

    /** A call with a payload in its envelope: answers an object of the declared type. */
    protected <T> T call(String where, Observable<TravelResp<T>> call) throws Exception {
        T data = send(where, new MockResponse().setBody(OK), call).getData();
        assertNotNull(data);
        assertEquals("Android", sent().get("platform").getAsString());
        assertNotNull(sent().get("data"));
        return data;
    }

    /** A call that answers a list: two items of the declared type. */
    protected <T> List<T> list(String where, Observable<TravelResp<List<T>>> call) throws Exception {
        List<T> data = send(where, new MockResponse().setBody("{\"code\":0,\"data\":[{},{}]}"), call).getData();
        assertEquals(2, data.size());
        assertNotNull(sent().get("data"));
        return data;
    }
}
