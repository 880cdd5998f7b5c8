/*
 * Declares the order calls. The two list calls wrap a List, so their data must be a JSON array.
 * The getSuperOrderList elements and all three single-order calls parse into SuperOrderRespEntity,
 * while getOrderList elements use OrderListResp.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.OrderListResp;
import com.solvazo.travel.entity.SuperOrderRespEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelOrderApiService {
    @POST("getOrderList")
    Observable<TravelResp<List<OrderListResp>>> getOrderList(@Body RequestBody body);

    @POST("getSuperOrderList")
    Observable<TravelResp<List<SuperOrderRespEntity>>> getSuperOrderList(@Body RequestBody body);

    @POST("getOrder")
    Observable<TravelResp<SuperOrderRespEntity>> getOrder(@Body RequestBody body);

    @POST("getSuperOrder")
    Observable<TravelResp<SuperOrderRespEntity>> getSuperOrder(@Body RequestBody body);

    @POST("getHotelOrder")
    Observable<TravelResp<SuperOrderRespEntity>> getHotelOrder(@Body RequestBody body);
}
