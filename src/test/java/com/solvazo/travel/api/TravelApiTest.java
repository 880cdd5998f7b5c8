/*
 * Checks what every TravelApi call shares: the fields stamped beside the payload, the user ID and
 * token carried after a login, the errors for a failed or unreadable answer, and cookies kept per
 * host. Each call uses one queued answer and leaves one recorded request.
 */
package com.solvazo.travel.api;

import com.google.gson.JsonObject;
import com.solvazo.travel.entity.Login;
import com.solvazo.travel.entity.Order;
import com.solvazo.travel.entity.OrderDetail;
import com.solvazo.travel.entity.SmsCode;
import com.solvazo.travel.entity.UserInfo;
import com.solvazo.travel.utils.AppUtil;
import com.solvazo.travel.utils.UserInfoManger;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The common fields, login, the cookie jar and the error paths that every call rests on. */
public class TravelApiTest extends StandInTest {
    @Test
    public void stampsTheCommonFieldsBesideThePayload() throws Exception {
        // Before any sign-in, userID is 0 and token, sign and longitude are present as empty
        // strings, not missing, so getAsString works on each.
        call("piazza/queryWebUrl", api().queryWebUrl(req("nearby")));
        JsonObject json = sent();
        assertEquals("nearby", json.get("data").getAsString());
        assertEquals("12", json.get("appVersion").getAsString());
        assertEquals(AppUtil.getUniquePsuedoID(), json.get("deviceID").getAsString());
        assertEquals("", json.get("sign").getAsString());
        assertEquals(0, json.get("userID").getAsInt());
        assertEquals("", json.get("token").getAsString());
        assertEquals("", json.get("longitude").getAsString());

        // Location is read per request, so the next request carries the new longitude and
        // latitude.
        UserInfoManger.getInstance().setLocation("121.47", "31.23");
        call("piazza/queryWebUrl", api().queryWebUrl(req("nearby")));
        assertEquals("121.47", sent().get("longitude").getAsString());
        assertEquals("31.23", sent().get("latitude").getAsString());
    }

    @Test
    public void loginAnswersTheUserWhoseIdAndTokenLaterCallsCarry() throws Exception {
        TravelResp<UserInfo> resp = send("user/login",
                new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"userId\":7,\"appToken\":\"tok-7\"}}"),
                api().login(req(new Login())));
        assertEquals(0, resp.getCode());
        assertEquals("ok", resp.getMessage());
        assertEquals(7, resp.getData().getUserId());

        // Storing the login answer is what makes later requests carry its userId 7 and appToken
        // tok-7 as userID and token.
        UserInfoManger.getInstance().setUserInfo(resp.getData());
        list("order/getOrderList", api().getOrderList(req(new Order())));
        assertEquals(7, sent().get("userID").getAsInt());
        assertEquals("tok-7", sent().get("token").getAsString());
    }

    @Test
    public void anHttpErrorOrAnAnswerThatIsNotJsonEndsTheCallWithAnError() {
        api().getSmsCode(req(new SmsCode())).test().assertError(HttpException.class).assertNoValues();

        sStandIn.enqueue(new MockResponse().setBody("<html>busy</html>"));
        // A 200 whose body is HTML can't be read as the JSON envelope and ends as an IOException.
        api().getSmsCode(req(new SmsCode())).test().assertError(IOException.class).assertNoValues();
    }

    @Test
    public void aCookieGoesBackToTheHostThatSetItOnly() throws Exception {
        // Cookies set by user-host answers go back to that host in the order they were set: sid
        // and then lang give sid=abc; lang=en.
        send("user/login", new MockResponse().addHeader("Set-Cookie", "sid=abc").setBody(OK), api().login(req(new Login())));
        call("user/getShareCode", api().getShareCode(req("me")));
        assertEquals("sid=abc", mRequest.getHeader("Cookie"));
        send("user/getShareCode", new MockResponse().addHeader("Set-Cookie", "lang=en").setBody(OK), api().getShareCode(req("me")));
        call("user/getShareCode", api().getShareCode(req("me")));
        assertEquals("sid=abc; lang=en", mRequest.getHeader("Cookie"));
        call("order/getOrder", api().getOrder(req(new OrderDetail())));
        // The order host gets no sid; String.valueOf turns a missing Cookie header into "null", so
        // the check still holds.
        assertFalse(String.valueOf(mRequest.getHeader("Cookie")).contains("sid"));
    }
}
