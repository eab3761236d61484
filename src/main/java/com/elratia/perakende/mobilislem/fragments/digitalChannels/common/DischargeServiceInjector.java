package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import com.elratia.perakende.mobilislem.rest.services.DischargeService;

import dagger.MembersInjector;

public final class DischargeServiceInjector implements MembersInjector<DCSMSConfirmationFragment> {

  @Override
  public void injectMembers(DCSMSConfirmationFragment instance) {
    injectService(instance, instance.dischargeService);
  }

  /**
   * Stores the given service in the fragment's dischargeService field as passed.
   */
  public static void injectService(DCSMSConfirmationFragment instance, DischargeService dischargeService) {
    instance.dischargeService = dischargeService;
  }
}
