/*
 * Tests the all-apps screen against apps registered with Robolectric's package manager. The list
 * must show installed launcher apps and filter as search text changes. It must also open the
 * built-in flashlight and apply a name and icon saved in the customisation database. In edit mode,
 * a confirmed app must be added to the desktop table. Each test builds AppsActivity through
 * start(), where the edit extra chooses the mode, and reads rows back through shown() and
 * positionOf().
 */
package com.valvovex.largelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvovex.apps.FlashlightActivity;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.largelauncher.db.LauncherDBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    /**
     * Runs before each test, so both apps are in every list.
     */
    @Before
    public void installApps() {
        app("com.example.camera", "Camera");
        app("com.example.wechat", "微信");
    }

    /**
     * Registers a package and a launcher ResolveInfo with the given label. The activity's name is
     * the package plus ".Main", which positionOf and the component strings below rely on.
     */
    private static void app(String pkg, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        ResolveInfo ri = new ResolveInfo();
        ri.nonLocalizedLabel = label;
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = pi.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        // The ResolveInfo is tied to a MAIN/LAUNCHER intent, so it is returned for queries of
        // launcher activities.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    private static AppsActivity start(boolean edit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class)
                .putExtra("edit", edit);
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        // Idling the main looper lets anything the activity posts while loading finish before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The names on the app rows that the list shows. */
    private static List<String> shown(ListView list) {
        // Each row view is built from the adapter instead of read from the on-screen children, so
        // rows outside the visible area still count; rows without a tv_name view are skipped.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The row of the app whose activity's name starts with the given package or class name. */
    private static int positionOf(ListView list, String name) {
        // Returns the first matching position and passes over items that are not ResolveInfo.
        // Matching is by prefix, so "com.example.camera" matches "com.example.camera.Main"; an app
        // that is missing fails the test.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ResolveInfo && ((ResolveInfo) item).activityInfo.name.startsWith(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not in the list");
    }

    @Test
    public void typingFiltersTheAppListByPinyin() {
        AppsActivity activity = start(false);
        ListView list = activity.findViewById(R.id.allAppList);
        // containsAll rather than equals, because the list holds more rows than the two apps
        // installed here, the flashlight among them.
        assertTrue(shown(list).containsAll(Arrays.asList("Camera", "微信")));

        ((EditText) activity.findViewById(R.id.app_search_edit)).setText("wei");
        // "wei" begins the pinyin of the Chinese label and appears nowhere in "Camera". The
        // equality below then requires that only that row remain, so the flashlight must be
        // filtered out too.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("微信"), shown(list));
    }

    @Test
    public void theFlashlightIsListedAndATapOpensIt() {
        AppsActivity activity = start(false);
        ListView list = activity.findViewById(R.id.allAppList);

        int position = positionOf(list, FlashlightActivity.class.getName());
        // The child at that position is passed as the clicked view; the started intent's component
        // must be FlashlightActivity in this app.
        list.performItemClick(list.getChildAt(position), position, position);

        assertEquals(new ComponentName(activity, FlashlightActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void anAppRenamedInTheSettingsShowsUnderItsNewNameAndIcon() {
        // an app of this test alone: the database outlives a test
        app("com.example.clock", "Clock");
        AppCustomizedInfo renamed = new AppCustomizedInfo();
        // The component string is package/class, the same form ComponentName.flattenToString gives
        // for the clock's launcher activity.
        renamed.setComponentName("com.example.clock/com.example.clock.Main");
        renamed.setTitle("Alarms");
        // Both enable flags are set, so the saved title and the saved icon each replace the app's
        // own.
        renamed.setEnableTitle(true);
        // A 7-by-7 bitmap gives an icon width that is checked on the row's drawable below.
        renamed.setIcon(BitmapCodec.toBytes(Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888)));
        renamed.setEnableIcon(true);
        DatabaseManager.getInstance().saveAppCustomizedInfo(renamed);

        // The customisation is saved before the activity starts, so the list built at start can
        // read it.
        ListView list = start(false).findViewById(R.id.allAppList);

        assertTrue(shown(list).contains("Alarms"));
        assertFalse(shown(list).contains("Clock"));
        ImageView icon = list.getAdapter().getView(positionOf(list, "com.example.clock"), null, list).findViewById(R.id.iv_icon);
        // A width of 7 means the row shows the saved bitmap rather than the app's own icon.
        assertEquals(7, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void inEditModeAConfirmedAppIsAddedToTheDesktop() {
        AppsActivity activity = start(true);
        ListView list = activity.findViewById(R.id.allAppList);

        int position = positionOf(list, "com.example.camera");
        // In edit mode the tap opens a dialog; its ok button confirms, and idling the looper lets
        // any posted database write finish before the check.
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The values describe the expected desktop row: type 1 with the app's label, package and
        // activity. The test passes when getShortcutInfo finds a shortcut for them.
        ContentValues desktop = new ContentValues();
        desktop.put("type", 1);
        desktop.put("name", "Camera");
        desktop.put("link", "com.example.camera");
        desktop.put("activity", "com.example.camera.Main");
        assertNotNull(LauncherDBAdapter.getInstance().getShortcutInfo(desktop));
    }
}
