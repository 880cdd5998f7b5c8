/*
 * Declares one call, queryWebUrl, whose answer data Gson parses into NearbyWebUrlEntity inside a
 * TravelResp.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.NearbyWebUrlEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TravelPiazzaApiService {
    @POST("queryWebUrl")
    Observable<TravelResp<NearbyWebUrlEntity>> queryWebUrl(@Body RequestBody body);
}
