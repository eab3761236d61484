/*
 * Dagger members injector that gives a DCSMSConfirmationFragment its DischargeService:
 * injectMembers obtains one from the provider on each call, and the static injectService sets the
 * field directly for callers already holding a service.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import com.elratia.perakende.mobilislem.rest.services.DischargeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DischargeServiceInjector implements MembersInjector<DCSMSConfirmationFragment> {
  private final Provider<DischargeService> dischargeServiceProvider;

  public DischargeServiceInjector(Provider<DischargeService> dischargeServiceProvider) {
    this.dischargeServiceProvider = dischargeServiceProvider;
  }

  @Override
  public void injectMembers(DCSMSConfirmationFragment instance) {
    injectService(instance, dischargeServiceProvider.get());
  }

  public static void injectService(DCSMSConfirmationFragment instance, DischargeService dischargeService) {
    instance.dischargeService = dischargeService;
  }
}
