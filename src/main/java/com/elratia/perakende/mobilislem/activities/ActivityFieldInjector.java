/*
 * Static setters that hand ready-made dependencies to activities by writing straight into their
 * fields: services, a geofence manager, a unit-price loader, an ObjectMapper and AppDataStore for
 * MainActivity, a PermissionManager for BaseActivity, and the session store and services for the
 * update-info popup and bill-photo screens. Each setter does one plain assignment with no checks,
 * so whatever value is passed, null included, is stored as given. The fields are written directly
 * rather than through setters, so this class must stay in the activities package. The instance
 * method injectMembers leaves the object untouched, so only the static methods have any effect.
 */
package com.elratia.perakende.mobilislem.activities;

import permissions.PermissionManager;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

public final class ActivityFieldInjector implements MembersInjector<Object> {

  public static void injectAppointmentService(
      MainActivity instance, AppointmentService appointmentService) {
    instance.appointmentService = appointmentService;
  }

  public static void injectAccountService(
      MainActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectCommonService(
      MainActivity instance, CommonService commonService) {
    instance.commonService = commonService;
  }

  public static void injectGeofenceManager(
      MainActivity instance, GeofenceManager geofenceHelper) {
    instance.geofenceHelper = geofenceHelper;
  }

  public static void injectLocationHelper(
      MainActivity instance, UnitPriceLoader unitPriceLoader) {
    instance.unitPriceLoader = unitPriceLoader;
  }

  public static void injectObjectMapper(
      MainActivity instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectAppSession(
      MainActivity instance, AppDataStore sessionPreferences) {
    instance.sessionPreferences = sessionPreferences;
  }

  /**
   * Typed on BaseActivity, so this one method sets permissionHandler for every subclass,
   * UpdateInfoPopupActivity included.
   */
  public static void injectBaseDependency(
      BaseActivity instance, PermissionManager permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectPopupAppSession(
      UpdateInfoPopupActivity instance, AppDataStore appSession) {
    instance.appSession = appSession;
  }

  public static void injectBillForMobileService(
      BillForMobileTakePhotoActivity instance, BillForMobileService billForMobileService) {
    instance.billForMobileService = billForMobileService;
  }

  /**
   * Differs from injectPopupUpdateInfoService only in the target type; each writes its own
   * activity's updateInfoService field.
   */
  public static void injectMainUpdateInfoService(
      MainActivity instance, UpdateInfoService updateInfoService) {
    instance.updateInfoService = updateInfoService;
  }

  public static void injectPopupUpdateInfoService(
      UpdateInfoPopupActivity instance, UpdateInfoService updateInfoService) {
    instance.updateInfoService = updateInfoService;
  }

  // Injection goes through the static methods above
  @Override
  public void injectMembers(Object instance) {
  }
}
