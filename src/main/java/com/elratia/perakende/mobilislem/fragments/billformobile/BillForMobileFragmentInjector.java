/*
 * Static setters that put services and a Context into fields of the bill-for-mobile fragments.
 * Each method writes one field and does nothing else: no null check and no other work. They must
 * run before a fragment uses that field, because the fragments and their listeners read
 * appointmentService, accountService, billForMobileService and context directly.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.content.Context;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;

public final class BillForMobileFragmentInjector {

  public static void injectApprovementsAppointment(BillForMobileApprovementsFragment instance, AppointmentService appointmentService) {
    instance.appointmentService = appointmentService;
  }

  /**
   * InsertKvkkLogClickListener sends its log request through the service set here.
   */
  public static void injectBillForMobileAppointment(BillForMobileFragment instance, AppointmentService appointmentService) {
    instance.appointmentService = appointmentService;
  }

  public static void injectTesisatAccount(BillForMobileSelectTesisat instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectBillForMobileContext(BillForMobileFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectRequestListContext(BillForMobileRequestListFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectTesisatContext(BillForMobileSelectTesisat instance, Context context) {
    instance.context = context;
  }

  public static void injectBillForMobileService(BillForMobileFragment instance, BillForMobileService billForMobileService) {
    instance.billForMobileService = billForMobileService;
  }

  public static void injectRequestListService(BillForMobileRequestListFragment instance, BillForMobileService billForMobileService) {
    instance.billForMobileService = billForMobileService;
  }

  /**
   * UpdateRequestClickListener sends its update request through the service set here.
   */
  public static void injectTesisatService(BillForMobileSelectTesisat instance,
      BillForMobileService billForMobileService) {
    instance.billForMobileService = billForMobileService;
  }
}
