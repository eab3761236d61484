/*
 * Finds and removes ids left in two older SharedPreferences files. shouldHandleLegacyData packs
 * any ids found into a removal request, and clearLegacyData deletes only those two keys and leaves
 * other entries in place.
 */
package com.obsalio;

import android.content.Context;
import android.text.TextUtils;

final class LegacyManager {

	private static final String LEGACY_GCM_PREFERENCES = "com.google.android.gcm";
	private static final String LEGACY_SETTINGS_PREFERENCES = "generalSettings";
	private static final String KEY_LEGACY_REGISTRATION_ID = "regId";
	private static final String KEY_LEGACY_INSTALLATION_ID = "appIIDStr";

	static RequestRemoveLegacyData shouldHandleLegacyData(Context context) {
		String registrationIDFromGCM = context.getSharedPreferences(LEGACY_GCM_PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LEGACY_REGISTRATION_ID, null);
		String installationIDFromObsalio = context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LEGACY_INSTALLATION_ID, null);
		// A request is built if either id is non-empty, and the other may be null. Null is
		// returned when both are absent or empty, so callers must check it.
		if (!TextUtils.isEmpty(registrationIDFromGCM) || !TextUtils.isEmpty(installationIDFromObsalio)) {
			return new RequestRemoveLegacyData(registrationIDFromGCM, installationIDFromObsalio);
		}
		return null;
	}

	static void clearLegacyData(Context context) {
		// apply() writes asynchronously, so the removal may not be on disk when this returns.
		context.getSharedPreferences(LEGACY_GCM_PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_LEGACY_REGISTRATION_ID).apply();
		context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_LEGACY_INSTALLATION_ID).apply();
	}
}
