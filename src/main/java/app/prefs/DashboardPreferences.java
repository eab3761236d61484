/*
 * Keeps two integer screen choices in a private preferences file. Both read 0 until set, and each
 * setter commits its value right away.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class DashboardPreferences {

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public DashboardPreferences(Context context) {
		preferences = context.getSharedPreferences("DashboardPreference",
				Context.MODE_PRIVATE);
		// A single editor created here serves both setters.
		editor = preferences.edit();
	}

	public int getScreenOne() {
		return preferences.getInt("ScreenOne", 0);
	}

	public int getScreenSecond() {
		return preferences.getInt("ScreenSecond", 0);
	}

	public void setScreenOne(int screen) {
		editor.putInt("ScreenOne", screen).commit();
	}

	public void setScreenSecond(int screen) {
		editor.putInt("ScreenSecond", screen).commit();
	}

}
