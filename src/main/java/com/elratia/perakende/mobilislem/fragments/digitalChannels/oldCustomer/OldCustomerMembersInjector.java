/*
 * Sets the service fields of the two old-customer fragments through static helpers, one per
 * fragment and service. The generic injectMembers does nothing, so a field is set only when the
 * matching static helper is called for that fragment.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;

import dagger.MembersInjector;

public final class OldCustomerMembersInjector implements MembersInjector {
    public static void injectDigitalChannelsService(DCOldCustomerDataFragment instance, DigitalChannelsService digitalChannelsService) {
        instance.digitalChannelsService = digitalChannelsService;
    }

    public static void injectDischargeService(DCOldCustomerSumaryFragment instance, DischargeService dischargeService) {
        instance.dischargeService = dischargeService;
    }

    // Injection is done through the static helpers above.
    @Override
    public void injectMembers(Object instance) {}
}
