/*
 * Callback through which a list row reports that an installation's checkbox changed and what its
 * new checked state is.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;

public interface InstallationSelectionListener {
    void onInstallationSelected(FreeConsumerInstallation installation, boolean checked);
}
