/*
 * Stores two strings, the consumption values and a join date, in their own private preferences
 * file, and each setter commits at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsumptionPreferences {

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public ConsumptionPreferences(Context context) {
		preferences = context.getSharedPreferences("ConsuptionPreference",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public String getConsumptionValues() {
		return preferences.getString("ConsumptionValues", "");
	}

	public String getJoinDate() {
		// Null when never set, unlike getConsumptionValues, which falls back to an empty string.
		return preferences.getString("JoinDate", null);
	}

	public void setConsumptionValues(String values) {
		editor.putString("ConsumptionValues", values).commit();
	}
	public void setJoinDate(String values) {
		editor.putString("JoinDate", values).commit();
	}
}
