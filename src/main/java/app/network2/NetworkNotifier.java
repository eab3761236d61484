/*
 * Exposes the single notifier instance and the callback interface that fires once network use is
 * allowed.
 */
package app.network2;

public abstract class NetworkNotifier {
    private static final SafeAppNetworkNotifier instance = new SafeAppNetworkNotifier();

    public interface NetworkReadyListener {
        void onNetWorkReady();
    }

    public static SafeAppNetworkNotifier getInstance() {
        return instance;
    }
}
