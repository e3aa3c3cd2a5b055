/*
 * Keeps the tampilIklan flag in the private "session" preferences.
 */
package ralrizo.com.alqurantranslation.Supports.Data;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    SharedPreferences pref;

    public Session(Context context) {
        this.pref = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void tampilIklan(boolean tampil) {
        // apply() updates memory at once and writes to disk later.
        this.pref.edit().putBoolean("tampilIklan", tampil).apply();
    }
}
