package com.valvovex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.valvovex.LauncherApplication;
import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ProductScore;

import java.net.URL;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's API classes against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getInstance()).edit()
                .putString("api_base_url", server.url()).commit();
        ApiFactory.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static UserApi.User register(String account) {
        UserApi.User user = new UserApi.User();
        user.account = account;
        user.realName = account;
        user.password = "secret";
        assertTrue(UserApi.register(user).toBlocking().first().isSuccess);
        return user;
    }

    @Test
    public void registerThenLoginReturnsTheUser() {
        UserApi.User registered = register("ann");
        assertTrue(UserApi.login("ann", "secret").toBlocking().first().isSuccess);
        UserApi.User user = LauncherApplication.getInstance().getCurrentUser();
        assertEquals("ann", user.account);
        assertEquals(registered.id, user.id);
        assertTrue(LauncherApplication.getInstance().isLoggedIn());
    }

    @Test
    public void exchangeLowersTheScore() throws Exception {
        UserApi.User user = register("bob");
        LauncherApplication.getInstance().setUser(user);
        // ten visits of bob's shared promotion page earn him ten times the link's score
        for (int i = 0; i < 10; i++) {
            new URL(server.url() + "marketing-promote-" + user.id + "-1.html").openStream().close();
        }
        int before = UserApi.getProfile().toBlocking().first().data.user.score;
        ProductScore product = InAppProductApi.findProductScore("enable_tts").toBlocking().first();
        assertTrue(OrderApi.exchange("enable_tts", product.score, product.id).toBlocking().first().isSuccess);
        assertEquals(before - product.score, UserApi.getProfile().toBlocking().first().data.user.score);
    }

    @Test
    public void feedbackMessageIsStored() {
        assertTrue(MessageApi.postMessage("Ann", "Larger buttons, please", "ann@app.example")
                .toBlocking().first().isSuccess);
        assertEquals("Larger buttons, please", server.messages().get(0).get("content"));
    }
}
