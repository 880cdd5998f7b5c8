/*
 * Builds one shared gateway to the travel backend: a single OkHttp configuration feeds eight
 * Retrofit instances, one per backend host, each turned into a service interface that returns
 * RxJava Observables. Every public method takes a request object, stamps it with the same session
 * and device fields, serialises it to a JSON body and hands it to one service method. Most
 * requests go through setCommonParams on a TravelReq wrapper. A few go through convertToJson on a
 * plain string map, and two forward a body the caller has already built. All services share one
 * cookie store, one set of interceptors and one Gson instance, and the object itself is created
 * once at class load.
 */
package com.solvazo.travel.api;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvazo.travel.TravelApplication;
import com.solvazo.travel.entity.AddAddressEntity;
import com.solvazo.travel.entity.AddInvoiceTitleReqEntity;
import com.solvazo.travel.entity.AddProblemReq;
import com.solvazo.travel.entity.AddressEntity;
import com.solvazo.travel.entity.AirTicketINT;
import com.solvazo.travel.entity.AirTicketINTInquiry;
import com.solvazo.travel.entity.AirTicketINTOrder;
import com.solvazo.travel.entity.AirTicketINTOrderResp;
import com.solvazo.travel.entity.AirTicketInquiry;
import com.solvazo.travel.entity.AirTicketInternal;
import com.solvazo.travel.entity.AirTicketOrder;
import com.solvazo.travel.entity.AirTicketOrderResp;
import com.solvazo.travel.entity.AirTicketRefund;
import com.solvazo.travel.entity.AirTicketRefundResp;
import com.solvazo.travel.entity.AliPay;
import com.solvazo.travel.entity.AliPayReq;
import com.solvazo.travel.entity.CancelOrderReq;
import com.solvazo.travel.entity.CancelTicketOrder;
import com.solvazo.travel.entity.CancelTicketOrderReq;
import com.solvazo.travel.entity.CertificatesResp;
import com.solvazo.travel.entity.CheckingCityList;
import com.solvazo.travel.entity.CityInfo;
import com.solvazo.travel.entity.CityList;
import com.solvazo.travel.entity.DelKeystoreResp;
import com.solvazo.travel.entity.DeleteAddressReqEntity;
import com.solvazo.travel.entity.DuoMiYou;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.Endorse;
import com.solvazo.travel.entity.EndorseDetail;
import com.solvazo.travel.entity.EndorseDetailReq;
import com.solvazo.travel.entity.EndorseResp;
import com.solvazo.travel.entity.FlightDetail;
import com.solvazo.travel.entity.FlightDetailIntInquiry;
import com.solvazo.travel.entity.FlightDetailPriceResp;
import com.solvazo.travel.entity.FlightDetailResp;
import com.solvazo.travel.entity.FlightINTDetail;
import com.solvazo.travel.entity.FlightINTDetailResp;
import com.solvazo.travel.entity.FlightList;
import com.solvazo.travel.entity.FlightListINT;
import com.solvazo.travel.entity.FlightStopOver;
import com.solvazo.travel.entity.FlightStopOverResp;
import com.solvazo.travel.entity.GetAddressReqEntity;
import com.solvazo.travel.entity.GetAddressRespEntity;
import com.solvazo.travel.entity.HomPageDataEntity;
import com.solvazo.travel.entity.HomePageDataReq;
import com.solvazo.travel.entity.HomePageReq;
import com.solvazo.travel.entity.HotelDetailReq;
import com.solvazo.travel.entity.HotelDetailResp;
import com.solvazo.travel.entity.HotelInputOrderResp;
import com.solvazo.travel.entity.HotelSaveOrderResp;
import com.solvazo.travel.entity.Imguider;
import com.solvazo.travel.entity.InvoiceTitleRespEntity;
import com.solvazo.travel.entity.KeystoreReq;
import com.solvazo.travel.entity.KeystoreResp;
import com.solvazo.travel.entity.Login;
import com.solvazo.travel.entity.LyTicket;
import com.solvazo.travel.entity.NearbyWebUrlEntity;
import com.solvazo.travel.entity.Order;
import com.solvazo.travel.entity.OrderDetail;
import com.solvazo.travel.entity.OrderListResp;
import com.solvazo.travel.entity.Payment;
import com.solvazo.travel.entity.PaymentResp;
import com.solvazo.travel.entity.PsgInfo;
import com.solvazo.travel.entity.PsgInfoReq;
import com.solvazo.travel.entity.QueryHotelEntity;
import com.solvazo.travel.entity.QueryHotelReqInfo;
import com.solvazo.travel.entity.QueryKeystoreReq;
import com.solvazo.travel.entity.Register;
import com.solvazo.travel.entity.ResetPwd;
import com.solvazo.travel.entity.SaveOrderReq;
import com.solvazo.travel.entity.SearchCityEntity;
import com.solvazo.travel.entity.ShareCodeResp;
import com.solvazo.travel.entity.ShareReq;
import com.solvazo.travel.entity.ShareResp;
import com.solvazo.travel.entity.SmsCode;
import com.solvazo.travel.entity.SmsCodeEntity;
import com.solvazo.travel.entity.SmsCodeLogin;
import com.solvazo.travel.entity.StartUp;
import com.solvazo.travel.entity.StartUpReq;
import com.solvazo.travel.entity.SuperOrderRespEntity;
import com.solvazo.travel.entity.ThirdPartyCheckEntity;
import com.solvazo.travel.entity.ThirdPartyLoginEntity;
import com.solvazo.travel.entity.TicketEntity;
import com.solvazo.travel.entity.TravelBannerEntity;
import com.solvazo.travel.entity.TravelReq;
import com.solvazo.travel.entity.UpdateInvoiceTitleRespEntity;
import com.solvazo.travel.entity.UpdateUserData;
import com.solvazo.travel.entity.UserInfo;
import com.solvazo.travel.entity.WechatPay;
import com.solvazo.travel.entity.WechatPayReq;
import com.solvazo.travel.entity.Yeecloud;
import com.solvazo.travel.entity.YiHai;
import com.solvazo.travel.entity.Yitu;
import com.solvazo.travel.utils.AppUtil;
import com.solvazo.travel.utils.LogUtil;
import com.solvazo.travel.utils.UserInfoManger;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Callers obtain the instance through getInstance and call one public method per backend
 * operation. The returned Observable must be subscribed for the HTTP call to run, because the
 * Retrofit RxJava2 adapter defers the call until subscription.
 */
public class TravelApi {
    /**
     * One service proxy per backend host. Each is assigned once in the constructor and never
     * reassigned, so the per-call methods can read them without locking.
     */
    private TravelApiService mTravelApiService;
    private TravelAirTicketApiService mTravelAirTicketApiService;
    private TravelHotelApiService mTravelHotelApiService;
    private TravelUserApiService mTravelUserApiService;
    private TravelOrderApiService mTravelOrderApiService;
    private TravelPayApiService mTravelPayApiService;
    private TravelCommonApiService mTravelCommonApiService;
    private TravelPiazzaApiService mTravelPiazzaApiService;

    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Initialised while the class loads. getInstance sees the field still null at that moment and
     * constructs the instance, so later calls to getInstance return the same object without
     * entering the synchronized block.
     */
    private volatile static TravelApi sTravelApi = TravelApi.getInstance();

    static {
        // Runs after the static field above, because static initialisers run in textual order, so
        // the instance already exists when this line logs.
        LogUtil.d("tester", "----");
    }

    /**
     * Private so that getInstance is the only way to create the object. The constructor configures
     * one OkHttpClient.Builder and then calls build() once per Retrofit instance. Each resulting
     * client copies the same interceptors and the same cookie jar object, so cookies and headers
     * behave identically across all eight hosts.
     */
    private TravelApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptor that copies every outgoing request and appends fixed JSON
        // headers before passing it down the chain. It uses addHeader rather than header, so any
        // existing value for the same name is kept alongside the new one.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("Accept", "application/json");
                builder.addHeader("cookie", "");

                return chain.proceed(builder.build());
            }
        };
        // Sends OkHttp's log lines to Android's error-level log under the same tag as the static
        // block.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                Log.e("tester", message);
            }
        });
        // BASIC prints only the request line and the response status, duration and body size.
        // Headers and bodies, including the token field, are not printed at this level.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Each timeout is 60000 ms, which is 60 seconds, for connecting, reading and writing. The
        // header interceptor is added before the logging interceptor, so the logged request
        // already carries the added headers.
        builder.retryOnConnectionFailure(true)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor);

        // In-memory cookie jar, so cookies are lost when the process ends. Both methods are
        // synchronized on the jar, which keeps the read-modify-write in saveFromResponse from
        // racing with loads on other threads.
        builder.cookieJar(new CookieJar() {// 处理cookies相关
            // Keyed by host name only, so cookies from one host are never sent to another, even
            // for subdomains of the same domain.
            private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                List<Cookie> stored = new ArrayList<>();
                // Calls loadForRequest from inside this synchronized method. This does not
                // deadlock, because Java monitors are reentrant on the same thread.
                for (Cookie cookie : loadForRequest(url)) {
                    boolean replaced = false;
                    for (Cookie newCookie : cookies) {
                        // The |= accumulates across all incoming cookies, so a single match is
                        // enough to drop the stored cookie.
                        replaced |= newCookie.name().equals(cookie.name()) && newCookie.domain().equals(cookie.domain()) && newCookie.path().equals(cookie.path());
                    }
                    if (!replaced) {
                        stored.add(cookie);
                    }
                }
                // New cookies go last, so a replaced cookie moves to the end of the list.
                stored.addAll(cookies);
                cookieStore.put(url.host(), stored);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                // Returns the stored list itself, not a copy. For an unknown host it returns a
                // fresh empty list, so callers never receive null.
                List<Cookie> cookies = cookieStore.get(url.host());
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });

        // Restricts TLS connections to the single spec built here from MODERN_TLS. Only the three
        // listed ECDHE/DHE AES-128-GCM cipher suites are offered, so a server that supports none
        // of them fails the handshake.
        builder.connectionSpecs(Collections.singletonList(new ConnectionSpec
                .Builder(ConnectionSpec.MODERN_TLS) //设置 CipherSuite
                .tlsVersions(TlsVersion.TLS_1_1).tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256).build()));

        // Each Retrofit instance pairs one base URL with a client built from the shared builder,
        // the project's JsonConverterFactory for response parsing, and the RxJava2 adapter that
        // makes the service methods return Observables.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The remaining instances differ only in base URL. The wrapper methods below choose a host
        // by choosing which service field they call.
        Retrofit airTicketRetrofit = new Retrofit.Builder().baseUrl("https://plane.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit hotelRetrofit = new Retrofit.Builder().baseUrl("https://hotel.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit userRetrofit = new Retrofit.Builder().baseUrl("https://user.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit orderRetrofit = new Retrofit.Builder().baseUrl("https://order.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit payRetrofit = new Retrofit.Builder().baseUrl("https://pay.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit commonRetrofit = new Retrofit.Builder().baseUrl("https://app.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit piazzaRetrofit = new Retrofit.Builder().baseUrl("https://piazza.skytrip.example")
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit creates a dynamic proxy per interface. A method called through a given field
        // always targets that Retrofit's base URL.
        mTravelApiService = retrofit.create(TravelApiService.class);
        mTravelAirTicketApiService = airTicketRetrofit.create(TravelAirTicketApiService.class);
        mTravelHotelApiService = hotelRetrofit.create(TravelHotelApiService.class);
        mTravelUserApiService = userRetrofit.create(TravelUserApiService.class);
        mTravelPayApiService = payRetrofit.create(TravelPayApiService.class);
        mTravelOrderApiService = orderRetrofit.create(TravelOrderApiService.class);
        mTravelCommonApiService = commonRetrofit.create(TravelCommonApiService.class);
        mTravelPiazzaApiService = piazzaRetrofit.create(TravelPiazzaApiService.class);
    }

    /**
     * Double-checked locking on a volatile field: the first check avoids locking once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static TravelApi getInstance() {
        if (sTravelApi == null) {
            synchronized (TravelApi.class) {
                if (sTravelApi == null) {
                    sTravelApi = new TravelApi();
                }
            }
        }
        return sTravelApi;
    }

    /**
     * Map-based path for endpoints that take loose key/value pairs. It writes the seven common
     * fields straight into the caller's map, so the map is changed in place, and any caller entry
     * with the same key, such as "token", is overwritten. Example: {"cityCode": "X"} is sent as an
     * object with eight keys.
     */
    private RequestBody convertToJson(HashMap<String, String> hashMap) {
        // The user id is turned into a string with + "", so a numeric id 42 is sent as the string
        // "42".
        hashMap.put("appVersion", AppUtil.getVersionCode(TravelApplication.getTravelApplication()));
        hashMap.put("userID", UserInfoManger.getInstance().getUserId() + "");
        hashMap.put("token", UserInfoManger.getInstance().getAppToken());
        hashMap.put("platform", "Android");
        hashMap.put("deviceID", AppUtil.getUniquePsuedoID());
        // Unlike setCommonParams, this path never reads the stored coordinates from
        // UserInfoManger.
        hashMap.put("longitude", "");
        hashMap.put("latitude", "");
        // The body's media type is set here explicitly. Gson serialises the HashMap in its
        // iteration order, so key order in the JSON is not fixed.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), mGson.toJson(hashMap));
    }

    /**
     * Builds a body that holds only the seven common fields, with no request-specific data, using
     * the same keys and sources as the map version above.
     */
    private RequestBody convertToJson() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appVersion", AppUtil.getVersionCode(TravelApplication.getTravelApplication()));
        hashMap.put("userID", UserInfoManger.getInstance().getUserId() + "");
        hashMap.put("token", UserInfoManger.getInstance().getAppToken());
        hashMap.put("platform", "Android");
        hashMap.put("deviceID", AppUtil.getUniquePsuedoID());

        hashMap.put("longitude", "");
        hashMap.put("latitude", "");

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), mGson.toJson(hashMap));
    }

    /**
     * Main serialisation path. It overwrites the common fields on the caller's TravelReq, so the
     * passed object is mutated and any values the caller set for these fields are replaced. It
     * then serialises the whole wrapper, payload included, to JSON. The values are read at call
     * time, not when the Observable is subscribed, so a token refreshed between those two moments
     * is not picked up.
     */
    private String setCommonParams(TravelReq travelReq) {

        travelReq.setSign("");
        travelReq.setAppVersion(AppUtil.getVersionCode(TravelApplication.getTravelApplication()));
        // Passed through without string conversion, so the id keeps whatever type TravelReq
        // declares for it in the JSON.
        travelReq.setUserID(UserInfoManger.getInstance().getUserId());
        travelReq.setToken(UserInfoManger.getInstance().getAppToken());
        travelReq.setPlatform("Android");
        travelReq.setDeviceID(AppUtil.getUniquePsuedoID());
        // The coordinates come from UserInfoManger's last stored values, so they reflect whatever
        // position was saved there before this call.
        travelReq.setLongitude(UserInfoManger.getInstance().getLontitude());
        travelReq.setLatitude(UserInfoManger.getInstance().getLatitude());

        // Returns a string rather than a RequestBody; each wrapper below wraps it in a UTF-8 JSON
        // body itself.
        return mGson.toJson(travelReq);
    }

    /**
     * Every wrapper from here on has the same shape: stamp and serialise the request, wrap it in a
     * UTF-8 JSON body, and return the service's Observable unsubscribed. Only the service field
     * decides the host; this one targets the user host.
     */
    public Observable<TravelResp<UserInfo>> login(TravelReq<Login> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.login(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Domestic and international flight searches use different request and response types, but
     * both go to the air-ticket host.
     */
    public Observable<TravelResp<FlightList>> searchAirTicketList(TravelReq<AirTicketInternal> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.searchAirTicketList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightListINT>> searchAirTicketINTList(TravelReq<AirTicketINT> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.searchAirTicketINTList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Uses the map path, so the caller's map receives the common fields and blank coordinates, and
     * the call goes to the hotel host.
     */
    public Observable<TravelResp<TravelBannerEntity>> queryBanner(HashMap<String, String> hashMap) {
        return mTravelHotelApiService.queryBanner(convertToJson(hashMap));
    }

    public Observable<TravelResp<CityList>> queryCityList(HashMap<String, String> hashMap) {
        return mTravelHotelApiService.queryCityList(convertToJson(hashMap));
    }

    /**
     * Same response type as queryCityList, but built from a TravelReq, so it carries the stored
     * coordinates instead of blank ones.
     */
    public Observable<TravelResp<CityList>> queryCheckingCityList(TravelReq<CheckingCityList> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.queryCheckingCityList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<UserInfo>> register(TravelReq<Register> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.register(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<UserInfo>> thirdPartyCheck(TravelReq<ThirdPartyCheckEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.thirdPartyCheck(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<UserInfo>> thirdPartyLogin(TravelReq<ThirdPartyLoginEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.thirdPartyLogin(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<SmsCodeEntity>> getSmsCode(TravelReq<SmsCode> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.getSmsCode(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<UserInfo>> resetPassword(TravelReq<ResetPwd> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.resetPassword(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightDetailResp>> queryFlightDetail(TravelReq<FlightDetail> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryFlightDetail(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightINTDetailResp>> queryFlightIntDetail(TravelReq<FlightINTDetail> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryFlightIntDetail(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightDetailPriceResp>> queryFarePolicy(TravelReq<AirTicketInquiry> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryFarePolicy(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightDetailIntInquiry>> queryIntFarePolicy(TravelReq<AirTicketINTInquiry> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryIntFarePolicy(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<AirTicketOrderResp>> createAirTicketOrder(TravelReq<AirTicketOrder> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.createAirTicketOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<AirTicketINTOrderResp>> createAirTicketIntOrder(TravelReq<AirTicketINTOrder> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.createAirTicketIntOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Saving, listing, updating and deleting passengers all go to the user host. psgSave,
     * updatePsgInfo and delPsgInfo all take and return PsgInfo.
     */
    public Observable<TravelResp<PsgInfo>> psgSave(TravelReq<PsgInfo> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.psgSave(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<List<PsgInfo>>> getPassengerList(TravelReq<PsgInfoReq> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.getPsgInfoList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EndorseResp>> endorse(TravelReq<Endorse> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.endorse(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Payment calls (quickPay, aliPay, wechatPay) are the only ones that use the pay host.
     */
    public Observable<TravelResp<PaymentResp>> quickPay(TravelReq<Payment> req) {
        String json = setCommonParams(req);
        return mTravelPayApiService.quickPay(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Both order lists take the same Order request and differ only in the service endpoint and the
     * element type of the returned list.
     */
    public Observable<TravelResp<List<OrderListResp>>> getOrderList(TravelReq<Order> req) {
        String json = setCommonParams(req);
        return mTravelOrderApiService.getOrderList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<List<SuperOrderRespEntity>>> getSuperOrderList(TravelReq<Order> req) {
        String json = setCommonParams(req);
        return mTravelOrderApiService.getSuperOrderList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }


    public Observable<TravelResp<UserInfo>> loginBySmscode(TravelReq<SmsCodeLogin> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.loginBySmscode(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * getOrder, getSuperOrder and getHotelOrder take the same OrderDetail request and return the
     * same SuperOrderRespEntity type; only the endpoint on the order host differs.
     */
    public Observable<TravelResp<SuperOrderRespEntity>> getOrder(TravelReq<OrderDetail> req) {
        String json = setCommonParams(req);
        return mTravelOrderApiService.getOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<SuperOrderRespEntity>> getSuperOrder(TravelReq<OrderDetail> req) {
        String json = setCommonParams(req);
        return mTravelOrderApiService.getSuperOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<SuperOrderRespEntity>> getHotelOrder(TravelReq<OrderDetail> req) {
        String json = setCommonParams(req);
        return mTravelOrderApiService.getHotelOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Sent through the hotel service. The air-ticket cancellation in cancelTicketOrder below is a
     * separate method with its own request and response types.
     */
    public Observable<TravelResp<EmptyRespEntity>> cancelOrder(TravelReq<CancelOrderReq> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.cancelOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Refund, stop-over and rebooking-detail queries all use the air-ticket host.
     */
    public Observable<TravelResp<AirTicketRefundResp>> refundTicket(TravelReq<AirTicketRefund> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.refundTicket(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<FlightStopOverResp>> queryStopOver(TravelReq<FlightStopOver> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryStopOver(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EndorseDetail>> queryEndorseDetail(TravelReq<EndorseDetailReq> req) {
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.queryEndorseDetail(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<PsgInfo>> updatePsgInfo(TravelReq<PsgInfo> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.updatePsgInfo(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<PsgInfo>> delPsgInfo(TravelReq<PsgInfo> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.delPsgInfo(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * City search, hotel search, pricing, price confirmation and order saving all go to the hotel
     * host.
     */
    public Observable<TravelResp<SearchCityEntity>> searchCity(TravelReq<CityInfo> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.searchCity(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<List<QueryHotelEntity>>> queryHotel(TravelReq<QueryHotelReqInfo> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.queryHotel(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<HotelDetailResp>> queryPrice(TravelReq<HotelDetailReq> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.queryPrice(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * The payload is a plain string map nested inside TravelReq. Unlike convertToJson, the common
     * fields are set on the wrapper, not mixed into the map.
     */
    public Observable<TravelResp<HotelInputOrderResp>> confirmPrice(TravelReq<HashMap<String,String>> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.confirmPrice(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<HotelSaveOrderResp>> saveOrder(TravelReq<SaveOrderReq> req) {
        String json = setCommonParams(req);
        return mTravelHotelApiService.saveOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Multipart upload: the JSON part and both image parts are forwarded unchanged. No common
     * fields are added here, so the caller must build the JSON part with any session fields the
     * endpoint needs.
     */
    public Observable<TravelResp<CertificatesResp>> certificates(RequestBody json, MultipartBody.Part image, MultipartBody.Part image1) {
        return mTravelUserApiService.certificates(json, image, image1);
    }

    /**
     * Also forwards a body built by the caller, unlike getUserData below, which stamps the common
     * fields itself.
     */
    public Observable<TravelResp<UserInfo>> updateUserData(RequestBody json) {
        return mTravelUserApiService.updateUserData(json);
    }

    public Observable<TravelResp<UserInfo>> getUserData(TravelReq<UserInfo> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.getUserData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Address add, list, delete and update go to the user host. The returned types differ: add
     * returns UpdateUserData, while delete and update return EmptyRespEntity.
     */
    public Observable<TravelResp<UpdateUserData>> addAddress(TravelReq<AddAddressEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.addAddress(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<List<GetAddressRespEntity>>> getAddress(TravelReq<GetAddressReqEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.getAddress(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EmptyRespEntity>> deleteAddress(TravelReq<DeleteAddressReqEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.deleteAddress(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EmptyRespEntity>> updateAddress(TravelReq<AddressEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.updateAddress(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Invoice-title queries reuse the address request type GetAddressReqEntity, and
     * deleteInvoiceTitle reuses DeleteAddressReqEntity.
     */
    public Observable<TravelResp<List<InvoiceTitleRespEntity>>> queryInvoiceTitle(TravelReq<GetAddressReqEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.queryInvoiceTitle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EmptyRespEntity>> addInvoiceTitle(TravelReq<AddInvoiceTitleReqEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.addInvoiceTitle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EmptyRespEntity>> deleteInvoiceTitle(TravelReq<DeleteAddressReqEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.deleteInvoiceTitle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<EmptyRespEntity>> updateInvoiceTitle(TravelReq<UpdateInvoiceTitleRespEntity> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.updateInvoiceTitle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * These TravelReq<String> queries carry a string payload and go to the common app host. Each
     * returns its own entity type.
     */
    public Observable<TravelResp<LyTicket>> queryLyTicket(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryLyTicket(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<DuoMiYou>> queryDuomiyou(TravelReq<String> req) {

        String json = setCommonParams(req);
        return mTravelCommonApiService.queryDuomiyou(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<Yitu>> queryYitu(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryYitu(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<Yeecloud>> queryYeecloud(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryYeecloud(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<YiHai>> queryYiHai(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryYiHai(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<Imguider>> queryImguider(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryImguider(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<AliPay>> aliPay(TravelReq<AliPayReq> req) {
        String json = setCommonParams(req);
        return mTravelPayApiService.aliPay(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<WechatPay>> wechatPay(TravelReq<WechatPayReq> req) {
        String json = setCommonParams(req);
        return mTravelPayApiService.wechatPay(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    public Observable<TravelResp<TicketEntity>> queryTicket(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelCommonApiService.queryTicket(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * The only call that uses the piazza host.
     */
    public Observable<TravelResp<NearbyWebUrlEntity>> queryWebUrl(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelPiazzaApiService.queryWebUrl(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Sent to the user host, like share at the end of the class. The payload is a bare string,
     * while share takes a ShareReq.
     */
    public Observable<TravelResp<ShareCodeResp>> getShareCode(TravelReq<String> req) {
        String json = setCommonParams(req);
        return mTravelUserApiService.getShareCode(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
    }

    /**
     * Feedback submission on the common host, returning no data beyond the TravelResp wrapper.
     */
    public Observable<TravelResp<EmptyRespEntity>> addProblem(TravelReq<AddProblemReq> req){
        String json = setCommonParams(req);
        return mTravelCommonApiService.addProblem(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    /**
     * Calls the air-ticket service's cancelOrder, which has the same name as the hotel service
     * method used by cancelOrder above but targets a different host and types.
     */
    public Observable<TravelResp<CancelTicketOrder>> cancelTicketOrder(TravelReq<CancelTicketOrderReq> req){
        String json = setCommonParams(req);
        return mTravelAirTicketApiService.cancelOrder(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    /**
     * Returns UserInfo from the user host, while getHomePageData below fetches page content from
     * the common host with a different request type.
     */
    public Observable<TravelResp<UserInfo>> getHomePge(TravelReq<HomePageReq> req){
        String json = setCommonParams(req);
        return mTravelUserApiService.getHomePage(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    public Observable<TravelResp<HomPageDataEntity>> getHomePageData(TravelReq<HomePageDataReq> req){
        String json = setCommonParams(req);
        return mTravelCommonApiService.getHomePageData(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    /**
     * Keystore delete and query both go to the user host, with separate request and response
     * types.
     */
    public Observable<TravelResp<DelKeystoreResp>> delKeystore(TravelReq<KeystoreReq> req){
        String json = setCommonParams(req);
        return mTravelUserApiService.delKeystore(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    public Observable<TravelResp<KeystoreResp>> queryKeyStore(TravelReq<QueryKeystoreReq> req){
        String json = setCommonParams(req);
        return mTravelUserApiService.queryKeyStore(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    /**
     * Startup request on the user host. Like every other wrapper, it stamps the current session
     * fields, so calling it before any login sends whatever UserInfoManger holds at that moment.
     */
    public Observable<TravelResp<StartUp>> startUp(TravelReq<StartUpReq> req){
        String json = setCommonParams(req);
        return mTravelUserApiService.startUp(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }

    /**
     * Last user-host call. It follows the same stamp, serialise and forward pattern, and the
     * request is only sent once the returned Observable is subscribed.
     */
    public Observable<TravelResp<ShareResp>> share(TravelReq<ShareReq> req){
        String json = setCommonParams(req);
        return mTravelUserApiService.share(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json));
    }
}
