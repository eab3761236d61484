/*
 * Callback that hands over loaded appointment types as an AppointmentTypesResponseModel.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;

public interface AppointmentTypesCallback {
    void onAppointmentTypesLoaded(AppointmentTypesResponseModel model);
}
