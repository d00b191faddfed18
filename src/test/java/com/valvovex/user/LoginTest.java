/*
 * Checks login from the launcher's third page. With ann registered on the test server, filling the
 * form and clicking login must leave the app holding the logged-in user. It must also send a login
 * broadcast carrying a token and relabel the third tab as the personal centre, with an icon. The
 * earn_score view appearing is the signal that the login has finished.
 */
package com.valvovex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.valvovex.LauncherApplication;
import com.valvovex.ServerTest;
import com.valvovex.largelauncher.R;
import com.valvovex.server.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void loginOnTheCustomizedPageStoresTheUserBroadcastsAndShowsThePersonalCentreUnderItsTab() throws Exception {
        registerAnn();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ((ViewPager) launcher.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Running queued main-thread work completes the page switch before the form's fields are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // the login form's text, trimmed, is the account
        ((EditText) launcher.findViewById(R.id.account)).setText("ann ");
        ((EditText) launcher.findViewById(R.id.password)).setText("secret");
        launcher.findViewById(R.id.login).performClick();
        waitFor(() -> launcher.findViewById(R.id.earn_score) != null);

        LauncherApplication app = LauncherApplication.getInstance();
        assertTrue(app.isLoggedIn());
        assertEquals("ann", UserApi.loadUser(app).account);
        // Taking the first recorded broadcast means the login broadcast must be the first one the
        // application sent in this test.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.valvovex.largelauncher.ACTION_USER_LOGIN", sent.getAction());
        // The token is the current user's hash code; the default of 0 makes a missing extra fail
        // unless the hash itself is 0.
        assertEquals(app.getCurrentUser().hashCode(), sent.getIntExtra("token", 0));
        // The same id now shows "ann" without the trailing space that was typed, so the shown
        // account is the trimmed one.
        assertEquals("ann", ((TextView) launcher.findViewById(R.id.account)).getText().toString());
        TabLayout.Tab me = ((TabLayout) launcher.findViewById(R.id.tabs)).getTabAt(2);
        assertEquals(launcher.getString(R.string.personal_center), me.getText());
        assertNotNull(me.getIcon());
    }
}
