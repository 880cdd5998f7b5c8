/*
 * Declares the account calls: sign-in and registration, getSmsCode, Psg records, certificate
 * upload, profile, addresses, invoice titles, sharing, keystore and startUp. All but certificates
 * post one JSON RequestBody. Each Observable sends one request per subscription and emits one
 * TravelResp, whose data Gson parses into the declared type. The sign-in style calls answer
 * UserInfo, and its userId and appToken are what UserInfoManger keeps after setUserInfo.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.CertificatesResp;
import com.solvazo.travel.entity.DelKeystoreResp;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.GetAddressRespEntity;
import com.solvazo.travel.entity.InvoiceTitleRespEntity;
import com.solvazo.travel.entity.KeystoreResp;
import com.solvazo.travel.entity.PsgInfo;
import com.solvazo.travel.entity.ShareCodeResp;
import com.solvazo.travel.entity.ShareResp;
import com.solvazo.travel.entity.SmsCodeEntity;
import com.solvazo.travel.entity.StartUp;
import com.solvazo.travel.entity.UpdateUserData;
import com.solvazo.travel.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface TravelUserApiService {
    /**
     * login, register, thirdPartyCheck, thirdPartyLogin, loginBySmscode, resetPassword,
     * updateUserData, getUserData and getHomePage all answer UserInfo. Only userId and appToken
     * are mapped, so Gson drops any other keys in data.
     */
    @POST("login")
    Observable<TravelResp<UserInfo>> login(@Body RequestBody body);

    @POST("register")
    Observable<TravelResp<UserInfo>> register(@Body RequestBody body);

    @POST("thirdPartyCheck")
    Observable<TravelResp<UserInfo>> thirdPartyCheck(@Body RequestBody body);

    @POST("thirdPartyLogin")
    Observable<TravelResp<UserInfo>> thirdPartyLogin(@Body RequestBody body);

    @POST("getSmsCode")
    Observable<TravelResp<SmsCodeEntity>> getSmsCode(@Body RequestBody body);

    @POST("resetPassword")
    Observable<TravelResp<UserInfo>> resetPassword(@Body RequestBody body);

    @POST("psgSave")
    Observable<TravelResp<PsgInfo>> psgSave(@Body RequestBody body);

    /**
     * Answers a List, so data must be a JSON array. Each element becomes a PsgInfo, the same type
     * that psgSave, updatePsgInfo and delPsgInfo answer.
     */
    @POST("getPsgInfoList")
    Observable<TravelResp<List<PsgInfo>>> getPsgInfoList(@Body RequestBody body);

    @POST("loginBySmscode")
    Observable<TravelResp<UserInfo>> loginBySmscode(@Body RequestBody body);

    @POST("updatePsgInfo")
    Observable<TravelResp<PsgInfo>> updatePsgInfo(@Body RequestBody body);

    @POST("delPsgInfo")
    Observable<TravelResp<PsgInfo>> delPsgInfo(@Body RequestBody body);

    /**
     * Sends a multipart body instead of a JSON body. The request goes in a part named json, and
     * image and image1 are raw parts that bring their own names and headers; Retrofit leaves out
     * any part whose value is null.
     */
    @Multipart
    @POST("certificates")
    Observable<TravelResp<CertificatesResp>> certificates(@Part("json") RequestBody json, @Part MultipartBody.Part image,
            @Part MultipartBody.Part image1);

    @POST("updateUserData")
    Observable<TravelResp<UserInfo>> updateUserData(@Body RequestBody body);

    @POST("getUserData")
    Observable<TravelResp<UserInfo>> getUserData(@Body RequestBody body);

    /**
     * addAddress answers UpdateUserData, while deleteAddress and updateAddress answer
     * EmptyRespEntity and getAddress answers a list of GetAddressRespEntity.
     */
    @POST("addAddress")
    Observable<TravelResp<UpdateUserData>> addAddress(@Body RequestBody body);

    @POST("getAddress")
    Observable<TravelResp<List<GetAddressRespEntity>>> getAddress(@Body RequestBody body);

    @POST("deleteAddress")
    Observable<TravelResp<EmptyRespEntity>> deleteAddress(@Body RequestBody body);

    @POST("updateAddress")
    Observable<TravelResp<EmptyRespEntity>> updateAddress(@Body RequestBody body);

    /**
     * Among the invoice title calls, only the query answers data, as a JSON array; add, delete and
     * update answer the fieldless EmptyRespEntity.
     */
    @POST("queryInvoiceTitle")
    Observable<TravelResp<List<InvoiceTitleRespEntity>>> queryInvoiceTitle(@Body RequestBody body);

    @POST("addInvoiceTitle")
    Observable<TravelResp<EmptyRespEntity>> addInvoiceTitle(@Body RequestBody body);

    @POST("deleteInvoiceTitle")
    Observable<TravelResp<EmptyRespEntity>> deleteInvoiceTitle(@Body RequestBody body);

    @POST("updateInvoiceTitle")
    Observable<TravelResp<EmptyRespEntity>> updateInvoiceTitle(@Body RequestBody body);

    @POST("getShareCode")
    Observable<TravelResp<ShareCodeResp>> getShareCode(@Body RequestBody body);

    @POST("getHomePage")
    Observable<TravelResp<UserInfo>> getHomePage(@Body RequestBody body);

    @POST("delKeystore")
    Observable<TravelResp<DelKeystoreResp>> delKeystore(@Body RequestBody body);

    @POST("queryKeyStore")
    Observable<TravelResp<KeystoreResp>> queryKeyStore(@Body RequestBody body);

    @POST("startUp")
    Observable<TravelResp<StartUp>> startUp(@Body RequestBody body);

    @POST("share")
    Observable<TravelResp<ShareResp>> share(@Body RequestBody body);
}
