/*
 * Runs the sign-in flow against the stub server that AppDriver starts. The test builds
 * NetworkModule's YardbookApi by hand in the same chain Dagger would follow. The access token
 * lives in Hawk under "access_token", which setUp clears and the test later fills. The steps must
 * run in this order: a call with no token gets 401, an unknown code gets 400, then the test signs
 * in, exchanges the code for a token, stores the token, and loads the user.
 */
package com.app.yardbook.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.app.yardbook.framework.shared.network.Token;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.models.User;
import com.app.yardbook.network.Api;
import com.app.yardbook.testutil.AppDriver;
import com.app.yardbook.testutil.TestServer;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Sign-in as LogInActivity runs it: the OAuth pages give a code, the Dagger network module's
 * YardbookApi exchanges it for a token and loads the user with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleSignInTest {

    /**
     * Built fresh before each test, so no client state carries between tests.
     */
    private YardbookApi api;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        // The first request below must go out with no token to get its 401, so any token a
        // previous run stored is removed first.
        Hawk.delete("access_token");
        NetworkModule module = new NetworkModule();
        // The provider order matters: Gson feeds the converter factory, the factory and the OkHttp
        // client feed Retrofit, and Retrofit creates the API.
        api = module.provideBribedorApi(module.provideRetrofit(module.provideOkHttpClient(),
                module.provideGsonConverterFactory(module.provideGson())));
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Builds the token-exchange form. Only the code changes between calls; the client id, secret,
     * redirect URI and grant type all come from Api.
     */
    private static Map<String, String> tokenRequest(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("client_id", Api.CLIENT_ID);
        map.put("client_secret", Api.CLIENT_SECRET);
        map.put("redirect_uri", Api.REDIRECT_URI);
        map.put("grant_type", Api.GRANT_TYPE);
        return map;
    }

    @Test
    public void onlyAnIssuedCodeGivesATokenAndOnlyThatTokenLoadsTheUser() throws Exception {
        try {
            api.getUser().blockingGet();
            fail("the user was served without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        try {
            // A code the stub server never issued must be refused with 400 before the real
            // exchange is tried.
            api.getAccessToken(tokenRequest("not-issued")).blockingGet();
            fail("a token was issued for a code the server never gave");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }

        String redirect = TestServer.signIn(TestServer.EMAIL, TestServer.PASSWORD);
        // The message argument is the redirect itself, so a failure shows what the server sent
        // back.
        assertTrue(redirect, redirect.startsWith(Api.REDIRECT_URI + "?code="));
        // Adding 6 skips the six characters of "?code=", so a redirect ending in "?code=abc"
        // yields "abc"; everything after it, up to the end, is taken as the code.
        Token token = api.getAccessToken(tokenRequest(redirect.substring(redirect.indexOf("?code=") + 6))).blockingGet();
        // The test stores the token under the key that setUp cleared; the earlier 401 and the
        // success below show that getUser sends whatever token is stored there.
        Hawk.put("access_token", token.getToken());
        User user = api.getUser().blockingGet();

        // The loaded user must be the stub server's account, with the ADMIN role, a permission
        // from the expense group and a company time.
        assertEquals(TestServer.EMAIL, user.getEmail());
        assertEquals(User.RoleType.ADMIN, user.getRoleType());
        assertTrue(user.getPermissions().contains("mobile_expense_read_write"));
        assertNotNull(user.getCompanyCurrentTime());
    }
}
