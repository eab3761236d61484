/*
 * Holds the remembered login state (login type, user number, phone number and remember flag) in a
 * private preferences file. Getters fall back to 0, empty strings and false, and each setter
 * commits immediately.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginPreferences {

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public LoginPreferences(Context context) {
		preferences = context.getSharedPreferences("LoginPreference",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void reset() {

		// Writes the same values the getters default to in one chained commit, so the stored login
		// reads as a fresh one afterward.
		editor.putInt("LoginType", 0).putString("UserNumber", "")
				.putBoolean("RememberStatus", false).putString("PhoneNumber", "").commit();

	}

	public int getLoginType() {
		return preferences.getInt("LoginType", 0);
	}

	public String getPhoneNumber() {
		return preferences.getString("PhoneNumber", "");
	}

	public boolean getRememberStatus() {
		return preferences.getBoolean("RememberStatus", false);
	}

	public String getUserNumber() {
		return preferences.getString("UserNumber", "");
	}

	public void setLoginType(int login_type) {
		editor.putInt("LoginType", login_type).commit();
	}

	public void setPhoneNumber(String phone) {
		editor.putString("PhoneNumber", phone).commit();
	}

	public void setRememberStatus(boolean remember_status) {
		editor.putBoolean("RememberStatus", remember_status).commit();
	}

	public void setUserNumber(String user_number) {
		editor.putString("UserNumber", user_number).commit();
	}



}
