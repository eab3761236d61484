/*
 * Lazily created singleton that copies the stored network-access flag into an
 * AccessNetworkSettings object through the datastore utility.
 */
package app.network2;

import com.huawei.agconnect.datastore.annotation.DefaultCrypto;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

public final class SharedPrefLoader {
    private static SharedPrefLoader instance;
    private SharedPrefUtil sharedPrefUtil;

    private SharedPrefLoader() {
        this.sharedPrefUtil = SharedPrefUtil.getInstance();
    }

    public static synchronized SharedPrefLoader getInstance() {
        if (instance == null) {
            instance = new SharedPrefLoader();
        }
        return instance;
    }

    public final void load(AccessNetworkSettings accessNetworkSettings) {
        // A null argument is ignored without error.
        if (accessNetworkSettings != null) {
            // The object's current value is passed as the default, so a missing preference leaves
            // the flag unchanged. The file, key and DefaultCrypto class match the field's
            // annotation.
            accessNetworkSettings.enableAccessNetwork = ((Boolean) this.sharedPrefUtil.get("AGConnectAccessNetwork", "enableAccessNetwork", Boolean.class, Boolean.valueOf(accessNetworkSettings.enableAccessNetwork), DefaultCrypto.class)).booleanValue();
        }
    }
}
