/*
 * Declares the partner product queries, feedback and home page data as Retrofit POST calls. Each
 * Observable sends one request per subscription and emits one TravelResp, whose data Gson parses
 * into the named type. The seven product queries take the same shape of body; the tests send a
 * bare city string as data to each and expect them under app/.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.DuoMiYou;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.HomPageDataEntity;
import com.solvazo.travel.entity.Imguider;
import com.solvazo.travel.entity.LyTicket;
import com.solvazo.travel.entity.TicketEntity;
import com.solvazo.travel.entity.Yeecloud;
import com.solvazo.travel.entity.YiHai;
import com.solvazo.travel.entity.Yitu;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelCommonApiService {
    @POST("queryLyTicket")
    Observable<TravelResp<LyTicket>> queryLyTicket(@Body RequestBody body);

    @POST("queryDuomiyou")
    Observable<TravelResp<DuoMiYou>> queryDuomiyou(@Body RequestBody body);

    @POST("queryYitu")
    Observable<TravelResp<Yitu>> queryYitu(@Body RequestBody body);

    @POST("queryYeecloud")
    Observable<TravelResp<Yeecloud>> queryYeecloud(@Body RequestBody body);

    @POST("queryYiHai")
    Observable<TravelResp<YiHai>> queryYiHai(@Body RequestBody body);

    @POST("queryImguider")
    Observable<TravelResp<Imguider>> queryImguider(@Body RequestBody body);

    @POST("queryTicket")
    Observable<TravelResp<TicketEntity>> queryTicket(@Body RequestBody body);

    /**
     * EmptyRespEntity has no fields, so only the envelope's code and message carry a result.
     */
    @POST("addProblem")
    Observable<TravelResp<EmptyRespEntity>> addProblem(@Body RequestBody body);

    @POST("getHomePageData")
    Observable<TravelResp<HomPageDataEntity>> getHomePageData(@Body RequestBody body);
}
