/*
 * Starts a Play Store version check when the activity is created, and logs the version the checker
 * holds once it reports that it has finished.
 */
package ralrizo.com.alqurantranslation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import ralrizo.com.alqurantranslation.Supports.Utils.PlayStoreVersionChecker;

public class MainActivity extends Activity implements PlayStoreVersionChecker.FinishCheckUpdateListener {
    /**
     * Kept as a field so the finish callback, and the test, can read the fetched version.
     */
    PlayStoreVersionChecker checker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.checker = new PlayStoreVersionChecker(this, this);
        this.checker.execute();
    }

    @Override
    public void onFinishCheckUpdate() {
        Log.d("update", "version " + this.checker.playStoreVersion);
    }
}
