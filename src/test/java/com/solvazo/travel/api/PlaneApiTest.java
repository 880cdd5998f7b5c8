/*
 * Calls every flight endpoint once through the StandInTest helpers, each with a new empty payload
 * and a path under plane/. The four tests group search, detail and fare lookups, ordering and
 * cancelling, and change and refund. No assertion here reads the returned objects, so each test
 * rests only on what its call helper checks.
 */
package com.solvazo.travel.api;

import com.solvazo.travel.entity.AirTicketINT;
import com.solvazo.travel.entity.AirTicketINTInquiry;
import com.solvazo.travel.entity.AirTicketINTOrder;
import com.solvazo.travel.entity.AirTicketInquiry;
import com.solvazo.travel.entity.AirTicketInternal;
import com.solvazo.travel.entity.AirTicketOrder;
import com.solvazo.travel.entity.AirTicketOrderResp;
import com.solvazo.travel.entity.AirTicketINTOrderResp;
import com.solvazo.travel.entity.AirTicketRefund;
import com.solvazo.travel.entity.AirTicketRefundResp;
import com.solvazo.travel.entity.CancelTicketOrder;
import com.solvazo.travel.entity.CancelTicketOrderReq;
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

import org.junit.Test;

/** Flights, fares, ticket orders, change and refund on the plane host. */
public class PlaneApiTest extends StandInTest {
    @Test
    public void searchesDomesticAndInternationalFlights() throws Exception {
        // Domestic search sends AirTicketInternal and answers FlightList, while international
        // search sends AirTicketINT and answers FlightListINT.
        FlightList domestic = call("plane/searchAirTicketList", api().searchAirTicketList(req(new AirTicketInternal())));
        FlightListINT international = call("plane/searchAirTicketINTList", api().searchAirTicketINTList(req(new AirTicketINT())));
    }

    @Test
    public void queriesFlightDetailsFaresAndStopOvers() throws Exception {
        FlightDetailResp detail = call("plane/queryFlightDetail", api().queryFlightDetail(req(new FlightDetail())));
        FlightINTDetailResp intDetail = call("plane/queryFlightIntDetail", api().queryFlightIntDetail(req(new FlightINTDetail())));
        // Domestic fares send AirTicketInquiry and answer FlightDetailPriceResp, while
        // international fares send AirTicketINTInquiry and answer FlightDetailIntInquiry.
        FlightDetailPriceResp fares = call("plane/queryFarePolicy", api().queryFarePolicy(req(new AirTicketInquiry())));
        FlightDetailIntInquiry intFares = call("plane/queryIntFarePolicy", api().queryIntFarePolicy(req(new AirTicketINTInquiry())));
        // queryStopOver takes a FlightStopOver and answers FlightStopOverResp.
        FlightStopOverResp stopOvers = call("plane/queryStopOver", api().queryStopOver(req(new FlightStopOver())));
    }

    @Test
    public void ordersAndCancelsTickets() throws Exception {
        AirTicketOrderResp order = call("plane/createAirTicketOrder", api().createAirTicketOrder(req(new AirTicketOrder())));
        AirTicketINTOrderResp intOrder = call("plane/createAirTicketIntOrder", api().createAirTicketIntOrder(req(new AirTicketINTOrder())));
        // api().cancelTicketOrder is expected at plane/cancelOrder and answers CancelTicketOrder,
        // so it reaches the flight service's cancelOrder rather than the hotel one tested in
        // HotelApiTest.
        CancelTicketOrder cancel = call("plane/cancelOrder", api().cancelTicketOrder(req(new CancelTicketOrderReq())));
    }

    @Test
    public void changesAndRefundsTickets() throws Exception {
        // Each of the three calls gets a fresh empty payload, so none depends on the answer before
        // it.
        EndorseResp endorse = call("plane/endorse", api().endorse(req(new Endorse())));
        EndorseDetail detail = call("plane/queryEndorseDetail", api().queryEndorseDetail(req(new EndorseDetailReq())));
        AirTicketRefundResp refund = call("plane/refundTicket", api().refundTicket(req(new AirTicketRefund())));
    }
}
