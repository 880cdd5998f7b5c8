/*
 * Calls each order and payment endpoint once through the StandInTest helpers, each with a new
 * empty payload. The path strings start with order/ or pay/, according to the service. No
 * assertion here reads the returned objects, and no call uses another call's answer.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.AliPay;
import com.solvazo.travel.entity.AliPayReq;
import com.solvazo.travel.entity.Order;
import com.solvazo.travel.entity.OrderDetail;
import com.solvazo.travel.entity.OrderListResp;
import com.solvazo.travel.entity.Payment;
import com.solvazo.travel.entity.PaymentResp;
import com.solvazo.travel.entity.SuperOrderRespEntity;
import com.solvazo.travel.entity.WechatPay;
import com.solvazo.travel.entity.WechatPayReq;

import org.junit.Test;

/** Orders on the order host, payment on the pay host. */
public class OrderApiTest extends StandInTest {
    @Test
    public void listsAndReadsOrders() throws Exception {
        // list returns the answer's data as a List, and get(0) throws IndexOutOfBoundsException
        // unless it holds at least one element.
        OrderListResp order = list("order/getOrderList", api().getOrderList(req(new Order()))).get(0);
        SuperOrderRespEntity superOrder = list("order/getSuperOrderList", api().getSuperOrderList(req(new Order()))).get(0);
        // All three detail calls take an OrderDetail and parse into SuperOrderRespEntity.
        SuperOrderRespEntity detail = call("order/getOrder", api().getOrder(req(new OrderDetail())));
        SuperOrderRespEntity superDetail = call("order/getSuperOrder", api().getSuperOrder(req(new OrderDetail())));
        SuperOrderRespEntity hotel = call("order/getHotelOrder", api().getHotelOrder(req(new OrderDetail())));
    }

    @Test
    public void paysQuicklyByAliPayAndByWechatPay() throws Exception {
        // Each payment call sends its own fieldless request type and parses into a different
        // answer type.
        PaymentResp quick = call("pay/quickPay", api().quickPay(req(new Payment())));
        AliPay ali = call("pay/aliPay", api().aliPay(req(new AliPayReq())));
        WechatPay wechat = call("pay/wechatPay", api().wechatPay(req(new WechatPayReq())));
    }
}
