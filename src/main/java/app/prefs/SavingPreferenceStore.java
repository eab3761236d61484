/*
 * Saves four category strings and one integer under fixed keys in the private "SavingPreference"
 * file. Getters return an empty string or -1 when nothing was stored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SavingPreferenceStore {
    SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused for every write; each commit writes
     * synchronously.
     */
    SharedPreferences.Editor editor;

    public SavingPreferenceStore(Context context) {
        prefs = context.getSharedPreferences("SavingPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final void setConditioning(String str) {
        // The key is first committed as an empty string, and the new value is then committed in a
        // second write. The other three string setters use the same two steps.
        editor.putString("Conditioning", "").commit();
        editor.putString("Conditioning", str);
        editor.commit();
    }

    public final void setHouseholdAppliance(String str) {
        editor.putString("Household_Appliance", "").commit();
        editor.putString("Household_Appliance", str);
        editor.commit();
    }

    public final void setKitchen(String str) {
        editor.putString("Kitchen", "").commit();
        editor.putString("Kitchen", str);
        editor.commit();
    }

    public final void setLighting(String str) {
        editor.putString("Lighting", "").commit();
        editor.putString("Lighting", str);
        editor.commit();
    }

    /**
     * Blanks the four strings but leaves Motivation as it is.
     */
    public final void clearAll() {
        editor.putString("Conditioning", "").commit();
        editor.putString("Household_Appliance", "").commit();
        editor.putString("Kitchen", "").commit();
        editor.putString("Lighting", "").commit();
    }

    public final String getConditioning() {
        // Returns an empty string both when the value was never set and after clearAll, so callers
        // cannot tell the two apart.
        return prefs.getString("Conditioning", "");
    }

    public final String getHouseholdAppliance() {
        return prefs.getString("Household_Appliance", "");
    }

    public final String getKitchen() {
        return prefs.getString("Kitchen", "");
    }

    public final String getLighting() {
        return prefs.getString("Lighting", "");
    }

    public final int getMotivation() {
        // Returns -1 when no value has been stored.
        return prefs.getInt("Motivation", -1);
    }

    public final void setMotivation(int i) {
        editor.putInt("Motivation", i).commit();
    }
}
