package com.solvazo.travel.api;

import com.solvazo.travel.entity.AddAddressEntity;
import com.solvazo.travel.entity.AddInvoiceTitleReqEntity;
import com.solvazo.travel.entity.AddressEntity;
import com.solvazo.travel.entity.CertificatesResp;
import com.solvazo.travel.entity.DelKeystoreResp;
import com.solvazo.travel.entity.DeleteAddressReqEntity;
import com.solvazo.travel.entity.EmptyRespEntity;
import com.solvazo.travel.entity.GetAddressReqEntity;
import com.solvazo.travel.entity.GetAddressRespEntity;
import com.solvazo.travel.entity.HomPageDataEntity;
import com.solvazo.travel.entity.HomePageDataReq;
import com.solvazo.travel.entity.HomePageReq;
import com.solvazo.travel.entity.InvoiceTitleRespEntity;
import com.solvazo.travel.entity.KeystoreReq;
import com.solvazo.travel.entity.KeystoreResp;
import com.solvazo.travel.entity.PsgInfo;
import com.solvazo.travel.entity.PsgInfoReq;
import com.solvazo.travel.entity.QueryKeystoreReq;
import com.solvazo.travel.entity.Register;
import com.solvazo.travel.entity.ResetPwd;
import com.solvazo.travel.entity.ShareCodeResp;
import com.solvazo.travel.entity.ShareReq;
import com.solvazo.travel.entity.ShareResp;
import com.solvazo.travel.entity.SmsCode;
import com.solvazo.travel.entity.SmsCodeEntity;
import com.solvazo.travel.entity.SmsCodeLogin;
import com.solvazo.travel.entity.StartUp;
import com.solvazo.travel.entity.StartUpReq;
import com.solvazo.travel.entity.ThirdPartyCheckEntity;
import com.solvazo.travel.entity.ThirdPartyLoginEntity;
import com.solvazo.travel.entity.UpdateInvoiceTitleRespEntity;
import com.solvazo.travel.entity.UpdateUserData;
import com.solvazo.travel.entity.UserInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The account, profile and home-page calls on the user host. */
public class UserApiTest extends StandInTest {
    @Test
    public void sendsSmsCodeAndLogsInWithIt() throws Exception {
        // Each call takes its own queued OK answer, so the login needs nothing from the code
        // answer; only routes, envelopes and non-null data are checked.
        SmsCodeEntity code = call("user/getSmsCode", api().getSmsCode(req(new SmsCode())));
        UserInfo user = call("user/loginBySmscode", api().loginBySmscode(req(new SmsCodeLogin())));
    }

    @Test
    public void registersAndResetsPassword() throws Exception {
        // register and resetPassword both answer a UserInfo, each parsed from an empty data
        // object.
        UserInfo registered = call("user/register", api().register(req(new Register())));
        UserInfo reset = call("user/resetPassword", api().resetPassword(req(new ResetPwd())));
    }

    @Test
    public void checksAndSignsInThroughThirdParty() throws Exception {
        // thirdPartyCheck answers a UserInfo too, like the login after it.
        UserInfo checked = call("user/thirdPartyCheck", api().thirdPartyCheck(req(new ThirdPartyCheckEntity())));
        UserInfo user = call("user/thirdPartyLogin", api().thirdPartyLogin(req(new ThirdPartyLoginEntity())));
    }

    @Test
    public void readsAndUpdatesProfile() throws Exception {
        UserInfo user = call("user/getUserData", api().getUserData(req(new UserInfo())));
        String profile = "{\"nickName\":\"Li\"}";
        // The profile goes as a ready JSON body with no envelope, so the request body must equal
        // the string exactly; call would fail here because it finds no platform field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), profile);
        assertNotNull(send("user/updateUserData", new MockResponse().setBody(OK), api().updateUserData(body)).getData());
        assertEquals(profile, mBody);
    }

    @Test
    public void uploadsIdentityDocumentsAsThreeParts() throws Exception {
        // The ID data goes as a JSON part and the images as parts image and image1, whose file
        // names must show in the body.
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{\"idNo\":\"X1\"}");
        MediaType jpeg = MediaType.parse("image/jpeg");
        MultipartBody.Part front = MultipartBody.Part.createFormData("image", "front.jpg", RequestBody.create(jpeg, "F"));
        MultipartBody.Part back = MultipartBody.Part.createFormData("image1", "back.jpg", RequestBody.create(jpeg, "B"));
        CertificatesResp resp = send("user/certificates", new MockResponse().setBody(OK),
                api().certificates(json, front, back)).getData();
        assertNotNull(resp);
        // Only the prefix is compared, because a boundary follows the type.
        assertTrue(mRequest.getHeader("Content-Type").startsWith("multipart/form-data"));
        // Every part is a short string, so the whole body reads as text and contains finds each
        // part's header and content.
        assertTrue(mBody.contains("name=\"json\""));
        assertTrue(mBody.contains("{\"idNo\":\"X1\"}"));
        assertTrue(mBody.contains("filename=\"front.jpg\""));
        assertTrue(mBody.contains("filename=\"back.jpg\""));
    }

    @Test
    public void keepsPassengers() throws Exception {
        PsgInfo saved = call("user/psgSave", api().psgSave(req(new PsgInfo())));
        // getPassengerList posts to user/getPsgInfoList; list's answer holds two empty objects, so
        // get(0) is a PsgInfo built from one of them.
        List<PsgInfo> passengers = list("user/getPsgInfoList", api().getPassengerList(req(new PsgInfoReq())));
        PsgInfo first = passengers.get(0);
        PsgInfo updated = call("user/updatePsgInfo", api().updatePsgInfo(req(new PsgInfo())));
        PsgInfo deleted = call("user/delPsgInfo", api().delPsgInfo(req(new PsgInfo())));
    }

    @Test
    public void keepsAddresses() throws Exception {
        // addAddress answers an UpdateUserData, and update and delete answer an EmptyRespEntity;
        // each needs a non-null data object to pass call.
        UpdateUserData added = call("user/addAddress", api().addAddress(req(new AddAddressEntity())));
        GetAddressRespEntity first = list("user/getAddress", api().getAddress(req(new GetAddressReqEntity()))).get(0);
        EmptyRespEntity updated = call("user/updateAddress", api().updateAddress(req(new AddressEntity())));
        EmptyRespEntity deleted = call("user/deleteAddress", api().deleteAddress(req(new DeleteAddressReqEntity())));
    }

    @Test
    public void keepsInvoiceTitles() throws Exception {
        // Titles are queried with the address request type and deleted with the address delete
        // type; the query answers a list, so it goes through list.
        InvoiceTitleRespEntity first = list("user/queryInvoiceTitle",
                api().queryInvoiceTitle(req(new GetAddressReqEntity()))).get(0);
        EmptyRespEntity added = call("user/addInvoiceTitle", api().addInvoiceTitle(req(new AddInvoiceTitleReqEntity())));
        EmptyRespEntity updated = call("user/updateInvoiceTitle",
                api().updateInvoiceTitle(req(new UpdateInvoiceTitleRespEntity())));
        EmptyRespEntity deleted = call("user/deleteInvoiceTitle", api().deleteInvoiceTitle(req(new DeleteAddressReqEntity())));
    }

    @Test
    public void queriesAndDeletesKeyStore() throws Exception {
        // Query and delete each take their own request type and answer their own response type.
        KeystoreResp keys = call("user/queryKeyStore", api().queryKeyStore(req(new QueryKeystoreReq())));
        DelKeystoreResp deleted = call("user/delKeystore", api().delKeystore(req(new KeystoreReq())));
    }

    @Test
    public void getsShareCodeAndShares() throws Exception {
        ShareCodeResp code = call("user/getShareCode", api().getShareCode(req("invite")));
        // A string payload goes out as the data field itself, not inside an object.
        assertEquals("invite", sent().get("data").getAsString());
        ShareResp shared = call("user/share", api().share(req(new ShareReq())));
    }

    @Test
    public void startsUpAndLoadsHomePage() throws Exception {
        StartUp startUp = call("user/startUp", api().startUp(req(new StartUpReq())));
        // getHomePge answers a UserInfo from user/getHomePage; getHomePageData is the only call
        // here on the app host.
        UserInfo home = call("user/getHomePage", api().getHomePge(req(new HomePageReq())));
        HomPageDataEntity data = call("app/getHomePageData", api().getHomePageData(req(new HomePageDataReq())));
    }
}
