package com.valvovex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.UserApi;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in server for each test and points the app at it. */
public abstract class ServerTest {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        // A new server on a free port for each test, so nothing carries over between tests.
        server = LocalServer.start(0);
        // commit() before ApiFactory.reset, so the rebuilt clients use this server's URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", server.url()).commit();
        ApiFactory.reset();
    }

    /** Registers the member "ann" (password "secret") on the stand-in server. */
    protected static UserApi.User registerAnn() {
        UserApi.User member = new UserApi.User();
        member.account = "ann";
        member.password = "secret";
        // Blocks until the server answers; a failed registration throws here.
        UserApi.register(member).toBlocking().first();
        return member;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its frames) until the answers of the background requests have arrived. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep plus 20 ms of looper time: about 5 s real, 10 s on the
        // looper clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(done.getAsBoolean());
    }
}
