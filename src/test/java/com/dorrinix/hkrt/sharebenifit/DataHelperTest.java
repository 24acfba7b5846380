/*
 * Exercises the app's data layer as MyApplication's component provides it, with each Retrofit call
 * made blocking through RxJava's blockingFirst. The first test logs in, hands the returned token
 * to HttpModule, then fetches the profile with it. The second test shows that server error codes
 * come out of blockingFirst as a thrown ApiException rather than as a body. HttpModule.setToken is
 * a static call, so each test sets the token itself before the request that depends on it.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dorrinix.hkrt.sharebenifit.api.ApiException;
import com.dorrinix.hkrt.sharebenifit.api.HttpCode;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as MyApplication wires it: DataHelper -> Retrofit -> the server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    private DataHelper dataHelper;

    @Before
    public void setUp() {
        TestEnv.startServer();
        // The server is started first so that the DataHelper taken here has something to reach on
        // 127.0.0.1.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    private LoginReq loginReq(String password) {
        LoginReq req = new LoginReq();
        req.setMobile(TestEnv.MOBILE);
        req.setPassword(password);
        req.setPlatform("android");
        return req;
    }

    @Test
    public void requestCarriesTheTokenAndComesBackAsBean() {
        LoginBean login = dataHelper.login(loginReq(TestEnv.PASSWORD)).blockingFirst().getBody();
        assertFalse(login.getToken().isEmpty());
        // getInfo is sent with whatever token HttpModule holds at the time, so the login token
        // must be stored before the call.
        HttpModule.setToken(login.getToken());

        FourBean info = dataHelper.getInfo(new InfoReq()).blockingFirst().getBody();
        assertEquals(TestEnv.MOBILE, info.getMobile());
    }

    @Test
    public void errorCodesComeBackAsApiException() {
        assertCode(HttpCode.ACCOUNT_ERR, () -> dataHelper.login(loginReq("wrong")).blockingFirst());
        // A token the server never issued must give TOKEN_ERR, which is a different code from the
        // ACCOUNT_ERR of a bad password.
        HttpModule.setToken("not-a-token");
        assertCode(HttpCode.TOKEN_ERR, () -> dataHelper.getInfo(new InfoReq()).blockingFirst());
    }

    /**
     * Passes only if the request throws ApiException with exactly that code. A normal return
     * reaches fail, whose AssertionError is not an ApiException and so escapes the catch; any
     * other exception also escapes and errors the test.
     */
    private static void assertCode(String code, Runnable request) {
        try {
            request.run();
            fail("expected code " + code);
        } catch (ApiException e) {
            assertEquals(code, e.getCode());
        }
    }
}
