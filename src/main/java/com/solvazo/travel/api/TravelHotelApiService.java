/*
 * Declares the hotel calls: banner, city lists, city search, hotel query, price query and
 * confirmation, and order save and cancel. Each Observable sends one request per subscription and
 * emits one TravelResp. Only queryHotel wraps a List, so its data must be a JSON array.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.CityList;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.HotelDetailResp;
import com.solvazo.travel.entity.HotelInputOrderResp;
import com.solvazo.travel.entity.HotelSaveOrderResp;
import com.solvazo.travel.entity.QueryHotelEntity;
import com.solvazo.travel.entity.SearchCityEntity;
import com.solvazo.travel.entity.TravelBannerEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelHotelApiService {
    @POST("queryBanner")
    Observable<TravelResp<TravelBannerEntity>> queryBanner(@Body RequestBody body);

    /**
     * queryCityList and queryCheckingCityList share CityList as their answer type.
     */
    @POST("queryCityList")
    Observable<TravelResp<CityList>> queryCityList(@Body RequestBody body);

    @POST("queryCheckingCityList")
    Observable<TravelResp<CityList>> queryCheckingCityList(@Body RequestBody body);

    /**
     * Uses the same relative path as the flight service's cancelOrder but has a fieldless answer;
     * the tests expect this one at hotel/cancelOrder.
     */
    @POST("cancelOrder")
    Observable<TravelResp<EmptyRespEntity>> cancelOrder(@Body RequestBody body);

    @POST("searchCity")
    Observable<TravelResp<SearchCityEntity>> searchCity(@Body RequestBody body);

    @POST("queryHotel")
    Observable<TravelResp<List<QueryHotelEntity>>> queryHotel(@Body RequestBody body);

    @POST("queryPrice")
    Observable<TravelResp<HotelDetailResp>> queryPrice(@Body RequestBody body);

    @POST("confirmPrice")
    Observable<TravelResp<HotelInputOrderResp>> confirmPrice(@Body RequestBody body);

    @POST("saveOrder")
    Observable<TravelResp<HotelSaveOrderResp>> saveOrder(@Body RequestBody body);
}
