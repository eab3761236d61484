package com.elratia.perakende.mobilislem.fragments.billformobile;

import com.elratia.perakende.mobilislem.model.Installation;

/**
 * The screen behind the installation list: a tapped card selects or clears its installation.
 */
public interface BillForMobileHost {
    void selectInstallation(Installation installation, boolean selected);
}
