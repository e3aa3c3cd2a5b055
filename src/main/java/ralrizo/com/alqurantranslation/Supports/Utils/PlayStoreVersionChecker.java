/*
 * Scrapes the app's own Play Store listing in the background and decides a session flag from the
 * version text it finds. execute() starts a GetVersionCode task that fetches the page and returns
 * a version string, falling back to "3.0" on any failure. onPostExecute stores that string in
 * playStoreVersion and compares it part by part with the fixed baseline "3.0". It then calls
 * session.tampilIklan with true when the online version is not older than the baseline and false
 * otherwise. Last, it notifies the listener.
 */
package ralrizo.com.alqurantranslation.Supports.Utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import ralrizo.com.alqurantranslation.Supports.Data.Session;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PlayStoreVersionChecker {
    public Activity activity;
    FinishCheckUpdateListener listener;
    /**
     * Holds "0.0.0" from construction until the background task finishes; callers should read it
     * only after onFinishCheckUpdate.
     */
    public String playStoreVersion;
    Session session;

    public interface FinishCheckUpdateListener {
        void onFinishCheckUpdate();
    }

    public PlayStoreVersionChecker(Activity activity, FinishCheckUpdateListener listener) {
        this.playStoreVersion = "0.0.0";
        this.activity = activity;
        this.listener = listener;
        this.session = new Session(activity);
    }

    public void execute() {
        // Returns at once, and each call starts a new task; the result arrives later through
        // onPostExecute.
        new GetVersionCode(this.session, this.activity.getPackageName()).execute();
    }

    private class GetVersionCode extends AsyncTask<Void, String, String> {
        String packageName;
        Session session;

        public GetVersionCode(Session sessi, String packageNam) {
            this.packageName = packageNam;
            this.session = sessi;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The "playstore.url" system property can replace the base address, and the fetch
                // gives up after 30 seconds.
                Document document = Jsoup.connect(System.getProperty("playstore.url", "https://play.google.com") + "/store/apps/details?id=" + this.packageName + "&hl=it").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                // Takes the eighth match of the selector; if there are fewer matches, the
                // exception falls into the catch below.
                return document.select(".hAyfc .htlgb").get(7).ownText();
            } catch (Exception e) {
                // This fallback equals the baseline, so a failed fetch or scrape still ends with
                // tampilIklan(true).
                return "3.0";
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "playstore version " + onlineVersion);
            PlayStoreVersionChecker.this.playStoreVersion = onlineVersion;
            // Compared part by part, so "2.9.9" is older than "3.0".
            String[] vA = "3.0".split("\\.");
            String[] oV = onlineVersion.split("\\.");
            int vAc = 0;
            int oVc = 0;
            try {
                // Stops at the first part that differs, or once every baseline part has been read.
                // For example, "3.1" reads 3 against 3, then 0 against 1, so it counts as newer.
                for (int i = 0; oVc == vAc && i < vA.length; i++) {
                    vAc = Integer.parseInt(vA[i]);
                    oVc = i < oV.length ? Integer.parseInt(oV[i]) : 0;
                }
            } catch (NumberFormatException e) {
                // scraped text is not a version number; treat it like the fallback version
                oVc = vAc;
            }
            Log.v("playstore", "vA: " + vAc + ", oV: " + oVc);
            // An equal version counts as not older, so "3.0" or "3" gives true.
            if (oVc >= vAc) {
                Log.v("playstore", "sini");
                this.session.tampilIklan(true);
            } else {
                this.session.tampilIklan(false);
            }
            // Runs whichever branch was taken, and only after the session flag has been set.
            PlayStoreVersionChecker.this.listener.onFinishCheckUpdate();
        }
    }
}
