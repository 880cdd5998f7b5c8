/*
 * Declares the three payment calls. Each POSTs a RequestBody and emits one TravelResp, whose data
 * Gson parses into PaymentResp, AliPay or WechatPay.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.AliPay;
import com.solvazo.travel.entity.PaymentResp;
import com.solvazo.travel.entity.WechatPay;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelPayApiService {
    @POST("quickPay")
    Observable<TravelResp<PaymentResp>> quickPay(@Body RequestBody body);

    @POST("aliPay")
    Observable<TravelResp<AliPay>> aliPay(@Body RequestBody body);

    @POST("wechatPay")
    Observable<TravelResp<WechatPay>> wechatPay(@Body RequestBody body);
}
