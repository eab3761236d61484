/*
 * Fills the locationManager field of an ObsalioReceiverLocationProvider from a LocationManager
 * provider, either through an injector built by create or through the static
 * injectLocationManager.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the location manager field of a ObsalioReceiverLocationProvider from the provider given
 * at construction.
 */
public final class ObsalioReceiverLocationProvider_MembersInjector implements MembersInjector<ObsalioReceiverLocationProvider> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioReceiverLocationProvider_MembersInjector(Provider<LocationManager> locationManagerProvider) {  
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioReceiverLocationProvider> create(Provider<LocationManager> locationManagerProvider) {  
      return new ObsalioReceiverLocationProvider_MembersInjector(locationManagerProvider);
  }

  @Override
  public final void injectMembers(ObsalioReceiverLocationProvider instance) {  
    // A null target is rejected at once with a clear message rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so repeated injection may assign a different
    // instance.
    instance.locationManager = locationManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectLocationManager(ObsalioReceiverLocationProvider instance, Provider<LocationManager> locationManagerProvider) {  
    instance.locationManager = locationManagerProvider.get();
  }
}
