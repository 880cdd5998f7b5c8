/*
 * Covers every hotel call through the StandInTest helpers. Most calls wrap an entity with req and
 * read the parsed data with call or list. queryBanner and queryCityList instead take a bare map
 * and go through send with an explicit MockResponse. Their assertions show the map keys landing at
 * the top level of the body, beside the platform field, while a map given to req lands under data.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.CancelOrderReq;
import com.solvazo.travel.entity.CheckingCityList;
import com.solvazo.travel.entity.CityInfo;
import com.solvazo.travel.entity.CityList;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.HotelDetailReq;
import com.solvazo.travel.entity.HotelDetailResp;
import com.solvazo.travel.entity.HotelInputOrderResp;
import com.solvazo.travel.entity.HotelSaveOrderResp;
import com.solvazo.travel.entity.QueryHotelEntity;
import com.solvazo.travel.entity.QueryHotelReqInfo;
import com.solvazo.travel.entity.SaveOrderReq;
import com.solvazo.travel.entity.SearchCityEntity;
import com.solvazo.travel.entity.TravelBannerEntity;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Banner, cities, hotels and hotel orders on the hotel host. */
public class HotelApiTest extends StandInTest {
    /**
     * Builds a one-entry HashMap for the calls and payloads that take a map.
     */
    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    @Test
    public void queriesBannerAndCityListWithTheCallersMap() throws Exception {
        // send returns the whole TravelResp rather than its data, so getData is called here.
        TravelBannerEntity banner = send("hotel/queryBanner", new MockResponse().setBody(OK),
                api().queryBanner(map("position", "home"))).getData();
        // position sits at the top level, not under data, beside the platform field that is
        // expected to be Android.
        assertEquals("home", sent().get("position").getAsString());
        assertEquals("Android", sent().get("platform").getAsString());
        CityList cities = send("hotel/queryCityList", new MockResponse().setBody(OK),
                api().queryCityList(map("type", "hot"))).getData();
        assertEquals("hot", sent().get("type").getAsString());
    }

    @Test
    public void queriesCheckInCitiesAndSearchesCity() throws Exception {
        CityList cities = call("hotel/queryCheckingCityList", api().queryCheckingCityList(req(new CheckingCityList())));
        SearchCityEntity found = call("hotel/searchCity", api().searchCity(req(new CityInfo())));
    }

    @Test
    public void queriesHotelsAndPrices() throws Exception {
        // list returns the answer's data as a List, and get(0) throws IndexOutOfBoundsException
        // when that list is empty.
        QueryHotelEntity first = list("hotel/queryHotel", api().queryHotel(req(new QueryHotelReqInfo()))).get(0);
        HotelDetailResp price = call("hotel/queryPrice", api().queryPrice(req(new HotelDetailReq())));
        HotelInputOrderResp confirmed = call("hotel/confirmPrice", api().confirmPrice(req(map("hotelId", "H9"))));
        // Unlike queryBanner, this map went through req, so hotelId is read from the nested data
        // object.
        assertEquals("H9", sent().getAsJsonObject("data").get("hotelId").getAsString());
    }

    @Test
    public void savesAndCancelsHotelOrders() throws Exception {
        HotelSaveOrderResp saved = call("hotel/saveOrder", api().saveOrder(req(new SaveOrderReq())));
        EmptyRespEntity cancelled = call("hotel/cancelOrder", api().cancelOrder(req(new CancelOrderReq())));
    }
}
