/*
 * Runs MainActivity under Robolectric against a local fake store and checks the tampilIklan flag
 * left behind: true for versions 10 and "new" and for an unlisted app, false for 2.9.9.
 */
package ralrizo.com.alqurantranslation;

import static org.junit.Assert.assertEquals;

import android.content.pm.PermissionInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String APP = "ralrizo.com.quran.french.translation";
    MainActivity activity;

    @Test
    public void c2dMessageIsSignaturePermission() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    }

    @Test
    public void storeVersionSetsAds() throws Exception {
        assertEquals(true, ads(Map.of(APP, "10")));
        assertEquals("10", activity.checker.playStoreVersion);
        assertEquals(false, ads(Map.of(APP, "2.9.9")));
        assertEquals(true, ads(Map.of(APP, "new")));
        // An empty map makes the stub answer 404.
        assertEquals(true, ads(Map.of()));
    }

    Object ads(Map<String, String> versions) throws Exception {
        // Sets the property before the activity exists, so it is in place when the check starts.
        System.setProperty("playstore.url", PlayStore.start(versions));
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        // commit() clears synchronously, so no flag from an earlier call survives.
        prefs.edit().clear().commit();
        // Runs AsyncTask work inline, so the check ends within setupActivity.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(MainActivity.class);
        // Returns Object because the flag is null if never written.
        return prefs.getAll().get("tampilIklan");
    }
}
