/*
 * Static setters that give three application fragments their dependencies by plain field
 * assignment, one dependency per method, so an injection component can fill them after the
 * fragment is created. Nothing is stored here: each call writes straight into the given instance,
 * and a field stays null until its setter has run.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import permissions.PermissionManager;

public abstract class ApplicationsFragmentMembersInjector implements MembersInjector {

  public static void injectCustomerOperationsService(ApplicationsNonLoggedInFragment instance,
                                                     CustomerOperationsService customerOperationsService) {
    instance.customerService = customerOperationsService;
  }

  public static void injectCustomerCareCenterService(DynamicApplicationFormFragment instance,
                                                     CustomerCareCenterService customerCareCenterService) {
    instance.customerCareService = customerCareCenterService;
  }

  public static void injectAccountService(DynamicApplicationFormFragment instance,
                                           AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectObjectMapper(DynamicApplicationFormFragment instance, ObjectMapper mapper) {
    instance.objectMapper = mapper;
  }

  /**
   * The same AppDataStore type goes to userSession on the form fragment and to customerSession on
   * the type chooser, through separate setters.
   */
  public static void injectUserSession(DynamicApplicationFormFragment instance, AppDataStore userSession) {
    instance.userSession = userSession;
  }

  /**
   * The PermissionManager argument is stored in the field named preferenceStore.
   */
  public static void injectHelper(DynamicApplicationFormFragment instance, PermissionManager helper) {
    instance.preferenceStore = helper;
  }

  public static void injectCustomerSession(ApplicationTypeChooserFragment instance, AppDataStore session) {
    instance.customerSession = session;
  }
}
