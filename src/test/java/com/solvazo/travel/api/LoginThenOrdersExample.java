/*
 * Uses the real TravelApi singleton instead of the StandInTest helpers. Two canned answers are
 * queued; login takes the first, its user goes into UserInfoManger, and getOrderList takes the
 * second. Nothing is asserted; the recorded bodies and parsed answers are printed for reading.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.Login;
import com.solvazo.travel.entity.Order;
import com.solvazo.travel.entity.OrderListResp;
import com.solvazo.travel.entity.TravelReq;
import com.solvazo.travel.entity.UserInfo;
import com.solvazo.travel.stubs.BackEndStandIn;
import com.solvazo.travel.utils.UserInfoManger;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: log in, hand the user to UserInfoManger, then list orders, against the back-end stand-in.
 * The plain test run skips it; run it with: mvn -q test -Dtest=LoginThenOrdersExample
 */
@RunWith(RobolectricTestRunner.class)
public class LoginThenOrdersExample {
    @Test
    public void logInThenListOrders() throws Exception {
        BackEndStandIn backEnd = BackEndStandIn.start();
        // Queued first, so login must be the first call; its data gives userId 7 and appToken
        // tok-7.
        backEnd.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"userId\":7,\"appToken\":\"tok-7\"}}"));
        // data is an array of two empty objects, so the last line prints 2 orders.
        backEnd.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":[{},{}]}"));

        // blockingFirst subscribes, which sends the request, then waits for the one emitted
        // envelope.
        TravelResp<UserInfo> login = TravelApi.getInstance().login(new TravelReq<>(new Login())).blockingFirst();
        // Must run before getOrderList; otherwise UserInfoManger would still give user 0 and an
        // empty token when the order request is made.
        UserInfoManger.getInstance().setUserInfo(login.getData());
        TravelResp<List<OrderListResp>> orders = TravelApi.getInstance().getOrderList(new TravelReq<>(new Order())).blockingFirst();

        System.out.println("login sent:      " + backEnd.takeRequest().getBody().readUtf8());
        System.out.println("login answered:  user " + login.getData().getUserId() + ", token " + login.getData().getAppToken());
        System.out.println("orders sent:     " + backEnd.takeRequest().getBody().readUtf8());
        System.out.println("orders answered: " + orders.getData().size() + " orders, " + orders.getMessage());
    }
}
