/*
 * Reports whether location is available on the device, either from the GPS and network providers
 * of LocationManager or from the system location-mode setting, through one process-wide instance.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 判断位置服务的状态
 */
public final class LocationStatus {

    @SuppressLint("StaticFieldLeak")
    private static LocationStatus instance;

    private Context context;
    private LocationManager locationManager;

    private LocationStatus(Context context) {
        this.context = context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationStatus getInstance(Context context) {
        if (instance == null) {
            // Only the first call builds the instance, and it uses the application context so no
            // Activity is kept in the static field; contexts passed later are ignored.
            instance = new LocationStatus(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isGpsOrNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isLocationModeOn() {
        try {
            // Zero is the off mode; a missing setting also counts as off.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
