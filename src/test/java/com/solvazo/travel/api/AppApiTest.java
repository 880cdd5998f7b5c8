/*
 * Calls each common-service query and the piazza query through the StandInTest helpers. Here api()
 * supplies the calls, req puts a payload under the body's data key, and call returns the parsed
 * data. The city queries go through product, which also checks the recorded body, and no assertion
 * reads the returned objects.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.AddProblemReq;
import com.solvazo.travel.entity.DuoMiYou;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.Imguider;
import com.solvazo.travel.entity.LyTicket;
import com.solvazo.travel.entity.NearbyWebUrlEntity;
import com.solvazo.travel.entity.TicketEntity;
import com.solvazo.travel.entity.YiHai;
import com.solvazo.travel.entity.Yeecloud;
import com.solvazo.travel.entity.Yitu;

import io.reactivex.Observable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Partner products and feedback on the app host, the nearby page on the piazza host. */
public class AppApiTest extends StandInTest {
    /**
     * Reads sent() right after call, so the check covers the call just made. Every call passed in
     * must be built with req("Shanghai"), or the equality fails.
     */
    private <T> T product(String where, Observable<TravelResp<T>> call) throws Exception {
        T data = call(where, call);
        assertEquals("Shanghai", sent().get("data").getAsString());
        return data;
    }

    @Test
    public void queriesPartnerProducts() throws Exception {
        LyTicket ly = product("app/queryLyTicket", api().queryLyTicket(req("Shanghai")));
        DuoMiYou duomiyou = product("app/queryDuomiyou", api().queryDuomiyou(req("Shanghai")));
        Yitu yitu = product("app/queryYitu", api().queryYitu(req("Shanghai")));
        Yeecloud yeecloud = product("app/queryYeecloud", api().queryYeecloud(req("Shanghai")));
        YiHai yiHai = product("app/queryYiHai", api().queryYiHai(req("Shanghai")));
        Imguider imguider = product("app/queryImguider", api().queryImguider(req("Shanghai")));
        TicketEntity ticket = product("app/queryTicket", api().queryTicket(req("Shanghai")));
    }

    @Test
    public void sendsFeedback() throws Exception {
        // Uses call directly, not product, because the payload is an AddProblemReq, so the data
        // key would not hold the Shanghai string.
        EmptyRespEntity answer = call("app/addProblem", api().addProblem(req(new AddProblemReq())));
    }

    @Test
    public void loadsNearbyPage() throws Exception {
        // Shares the product helper with the app calls, but its path argument starts with piazza/
        // rather than app/.
        NearbyWebUrlEntity page = product("piazza/queryWebUrl", api().queryWebUrl(req("Shanghai")));
    }
}
