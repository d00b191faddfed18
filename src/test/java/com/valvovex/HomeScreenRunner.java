package com.valvovex;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.valvovex.network.ApiFactory;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (see README): Robolectric plays the device. It starts the stand-in
 * server and points the app's settings at it, gives the device a location (-Dlocation=lat,lon),
 * creates LauncherApplication and the home activity as Android does, writes a picture of the home
 * screen to target/home-screen.png and prints the texts that it shows. It is not a test: the
 * default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class HomeScreenRunner {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; server.url() reports the address.
        LocalServer server = LocalServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URLs are in place before ApiFactory.reset and the
        // launcher reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("api_base_url", server.url())
                .putString("weather_base_url", server.url() + "v1/public/")
                .commit();
        // Rebuilds the API clients from the URLs just written.
        ApiFactory.reset();
        // The default is 52.52,13.40. A value without a comma fails at place[1].
        String[] place = System.getProperty("location", "52.52,13.40").split(",");
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(Double.parseDouble(place[0]));
        location.setLongitude(Double.parseDouble(place[1]));
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        // visible() attaches and lays out the window, so the decor view has a size for the bitmap.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // The weather arrives from a background thread: let the main looper run for a while.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View root = launcher.getWindow().getDecorView();
        // The window is 411×731 dp at xhdpi (density 2), so about 822×1462 px.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory; the target directory must already exist.
        File file = new File("target", "home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + file.getAbsolutePath() + "; it shows:");
        printTexts(root);
        server.stop();
    }

    private static void printTexts(View view) {
        // Skips invisible and gone views with all their children, so only texts on screen are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
