package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import com.elratia.perakende.mobilislem.model.AnlageDetailItem;

/**
 * The actions of an installation row in the discharge list; DischargeInstallationsFragment
 * implements it.
 */
public interface MovingProcessCallbacks {
    void selectInstallation(AnlageDetailItem installation);

    void openAppointment(AnlageDetailItem installation);

    void openPayBill(AnlageDetailItem installation);
}
