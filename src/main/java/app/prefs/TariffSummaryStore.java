/*
 * Keeps one JSON string of the tariff summary in a private preferences file. Clearing stores an
 * empty string instead of removing the key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class TariffSummaryStore {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public TariffSummaryStore(Context context) {
        prefs = context.getSharedPreferences("TariffSummaryPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final void clear() {
        editor.putString("TariffSummaryJson", "").commit();
    }

    public final String getTariffSummary() {
        // Returns empty when the summary was never set or has been cleared.
        return prefs.getString("TariffSummaryJson", "");
    }

    public final void setTariffSummary(String str) {
        editor.putString("TariffSummaryJson", str).commit();
    }
}
