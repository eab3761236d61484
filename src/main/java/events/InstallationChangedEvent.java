/*
 * Carries the newly chosen installation item exactly as given. Subscribers read it through
 * getInstallation, and the event never changes after it is built.
 */
package events;

import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;

/**
 * Posted when another installation is chosen on the consumption screens.
 */
public class InstallationChangedEvent {
    private final InstallationsWithDeviceInfoItem installation;

    public InstallationChangedEvent(InstallationsWithDeviceInfoItem installation) {
        this.installation = installation;
    }

    public InstallationsWithDeviceInfoItem getInstallation() {
        return installation;
    }
}
