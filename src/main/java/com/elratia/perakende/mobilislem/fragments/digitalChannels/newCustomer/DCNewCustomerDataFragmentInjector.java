/*
 * Dagger members injector for the new-customer data fragment. injectMembers does nothing, so the
 * service reaches the fragment only when a caller uses the static helper, which writes the
 * fragment's field directly.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;

import dagger.MembersInjector;

public final class DCNewCustomerDataFragmentInjector implements MembersInjector<DCNewCustomerDataFragment> {
    public static void injectDigitalChannelsService(DCNewCustomerDataFragment fragment, DigitalChannelsService digitalChannelsService) {
        fragment.digitalChannelsService = digitalChannelsService;
    }

    // Injection is done through the static helper above.
    @Override
    public void injectMembers(DCNewCustomerDataFragment fragment) {}
}
