package com.app.yardbook.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.app.yardbook.framework.shared.network.Token;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.models.User;
import com.app.yardbook.network.Api;
import com.app.yardbook.testutil.TestServer;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Sign-in as LogInActivity runs it: the OAuth pages give a code, the Dagger network module's
 * YardbookApi exchanges it for a token and loads the user with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleSignInTest {

    private YardbookApi api;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AndroidThreeTen.init(RuntimeEnvironment.getApplication());
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        Hawk.delete("access_token");
        NetworkModule module = new NetworkModule();
        api = module.provideBribedorApi(module.provideRetrofit(module.provideOkHttpClient(),
                module.provideGsonConverterFactory(module.provideGson())));
    }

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
    public void theCodeIsExchangedForATokenThatLoadsTheUser() throws Exception {
        String redirect = TestServer.signIn(TestServer.EMAIL, TestServer.PASSWORD);
        assertTrue(redirect, redirect.startsWith(Api.REDIRECT_URI + "?code="));

        Token token = api.getAccessToken(tokenRequest(redirect.substring(redirect.indexOf("?code=") + 6))).blockingGet();
        Hawk.put("access_token", token.getToken());
        User user = api.getUser().blockingGet();

        assertEquals(TestServer.EMAIL, user.getEmail());
        assertEquals(User.RoleType.ADMIN, user.getRoleType());
        assertTrue(user.getPermissions().contains("mobile_expense_read_write"));
        assertNotNull(user.getCompanyCurrentTime());
    }

    @Test
    public void aWrongPasswordShowsTheInvalidLoginPageAndCallsWithoutATokenAreRefused() throws Exception {
        String page = TestServer.signIn(TestServer.EMAIL, "wrong password");
        assertTrue(page, page.contains("Log in to Bribedor") && page.contains("Invalid email or password."));

        try {
            api.getUser().blockingGet();
            fail("the user was served without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        try {
            api.getAccessToken(tokenRequest("not-issued")).blockingGet();
            fail("a token was issued for an unknown code");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }
}
