/*
 * Declares the flight calls as Retrofit POST endpoints. Each takes a ready RequestBody and returns
 * an Observable that sends one request per subscription and emits one TravelResp, whose data Gson
 * parses into the declared answer type. Search, detail, fare policy and order come in domestic and
 * INT pairs, each with its own answer type. The paths carry no leading slash, so Retrofit resolves
 * them under the base URL's path, and the tests expect them under plane/.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.AirTicketINTOrderResp;
import com.solvazo.travel.entity.AirTicketOrderResp;
import com.solvazo.travel.entity.AirTicketRefundResp;
import com.solvazo.travel.entity.CancelTicketOrder;
import com.solvazo.travel.entity.EndorseDetail;
import com.solvazo.travel.entity.EndorseResp;
import com.solvazo.travel.entity.FlightDetailIntInquiry;
import com.solvazo.travel.entity.FlightDetailPriceResp;
import com.solvazo.travel.entity.FlightDetailResp;
import com.solvazo.travel.entity.FlightINTDetailResp;
import com.solvazo.travel.entity.FlightList;
import com.solvazo.travel.entity.FlightListINT;
import com.solvazo.travel.entity.FlightStopOverResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelAirTicketApiService {
    @POST("searchAirTicketList")
    Observable<TravelResp<FlightList>> searchAirTicketList(@Body RequestBody body);

    @POST("searchAirTicketINTList")
    Observable<TravelResp<FlightListINT>> searchAirTicketINTList(@Body RequestBody body);

    @POST("queryFlightDetail")
    Observable<TravelResp<FlightDetailResp>> queryFlightDetail(@Body RequestBody body);

    @POST("queryFlightIntDetail")
    Observable<TravelResp<FlightINTDetailResp>> queryFlightIntDetail(@Body RequestBody body);

    /**
     * In the fare policy lookups, the domestic call's data parses into FlightDetailPriceResp and
     * the international call's data into FlightDetailIntInquiry.
     */
    @POST("queryFarePolicy")
    Observable<TravelResp<FlightDetailPriceResp>> queryFarePolicy(@Body RequestBody body);

    @POST("queryIntFarePolicy")
    Observable<TravelResp<FlightDetailIntInquiry>> queryIntFarePolicy(@Body RequestBody body);

    @POST("createAirTicketOrder")
    Observable<TravelResp<AirTicketOrderResp>> createAirTicketOrder(@Body RequestBody body);

    @POST("createAirTicketIntOrder")
    Observable<TravelResp<AirTicketINTOrderResp>> createAirTicketIntOrder(@Body RequestBody body);

    @POST("endorse")
    Observable<TravelResp<EndorseResp>> endorse(@Body RequestBody body);

    @POST("refundTicket")
    Observable<TravelResp<AirTicketRefundResp>> refundTicket(@Body RequestBody body);

    @POST("queryStopOver")
    Observable<TravelResp<FlightStopOverResp>> queryStopOver(@Body RequestBody body);

    @POST("queryEndorseDetail")
    Observable<TravelResp<EndorseDetail>> queryEndorseDetail(@Body RequestBody body);

    /**
     * The hotel service declares the same relative path with an EmptyRespEntity answer, and each
     * resolves under its own base URL; the tests expect this one at plane/cancelOrder, answering
     * CancelTicketOrder.
     */
    @POST("cancelOrder")
    Observable<TravelResp<CancelTicketOrder>> cancelOrder(@Body RequestBody body);
}
