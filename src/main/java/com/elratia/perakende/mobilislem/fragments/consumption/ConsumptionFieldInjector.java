/*
 * Assigns dependencies directly into the package-visible fields of the consumption screens, one
 * static setter per field or group of fields, each overwriting whatever the target holds. The
 * injectMembers override is empty, so injection happens only when code calls these static setters
 * for each target, and a field whose setter is never called keeps its previous value.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.DashboardPreferences;

import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class ConsumptionFieldInjector implements MembersInjector {
  /**
   * Fills SmartDeviceApplicationInfo's session and smartDeviceService fields; the service passed
   * is an AccountService despite the parameter name.
   */
  public static void setSmartDeviceInfo(SmartDeviceApplicationInfo target, SessionStore session,
      AccountService smartDeviceService) {
    target.session = session;
    target.smartDeviceService = smartDeviceService;
  }

  /**
   * Sets all three dependencies of SmartDeviceApplicationFormFragment in one call.
   */
  public static void setSmartDeviceForm(SmartDeviceApplicationFormFragment target, EventBus eventBus,
      SessionStore userSession, IOTService iotService) {
    target.eventBus = eventBus;
    target.userSession = userSession;
    target.iotService = iotService;
  }

  /**
   * ConsumptionIntroFragment's dependencies are spread over seven setters here, one field each:
   * accountService, consumerService, consumptionStore, viewCounter, objectMapper, outagesService
   * and customerSession.
   */
  public static void setAccountService(ConsumptionIntroFragment target, AccountService accountService) {
    target.accountService = accountService;
  }

  public static void setOldBillsConsumerService(ConsumptionCompareOldBillsFragment target,
      ConsumerService consumerService) {
    target.consumerService = consumerService;
  }

  /**
   * ConsumptionCompareWithOther takes three setters: consumerService here, sessionStore and
   * surveyService below.
   */
  public static void setCompareWithOtherConsumerService(ConsumptionCompareWithOther target,
      ConsumerService consumerService) {
    target.consumerService = consumerService;
  }

  public static void setIntroConsumerService(ConsumptionIntroFragment target,
      ConsumerService consumerService) {
    target.consumerService = consumerService;
  }

  public static void setDataProvider(ConsumptionIntroFragment target,
      ConsumptionPreferences dataProvider) {
    target.consumptionStore = dataProvider;
  }

  /**
   * The DashboardPreferences value is stored in the field named viewCounter.
   */
  public static void setConfigProvider(ConsumptionIntroFragment target,
      DashboardPreferences configProvider) {
    target.viewCounter = configProvider;
  }

  public static void setIntroObjectMapper(ConsumptionIntroFragment target, ObjectMapper objectMapper) {
    target.objectMapper = objectMapper;
  }

  /**
   * ConsumptionLastBillFragment is filled by two setters, this one and the accountStore setter
   * below.
   */
  public static void setLastBillObjectMapper(ConsumptionLastBillFragment target, ObjectMapper objectMapper) {
    target.objectMapper = objectMapper;
  }

  public static void setOutagesService(ConsumptionIntroFragment target,
      OutagesService outagesService) {
    target.outagesService = outagesService;
  }

  public static void setCompareWithOtherConsumptionRepository(ConsumptionCompareWithOther target,
      AppDataStore sessionStore) {
    target.sessionStore = sessionStore;
  }

  /**
   * The AppDataStore goes into customerSession, not into a field named after the repository.
   */
  public static void setIntroConsumptionRepository(ConsumptionIntroFragment target,
      AppDataStore consumptionRepository) {
    target.customerSession = consumptionRepository;
  }

  public static void setLastBillConsumptionRepository(ConsumptionLastBillFragment target,
      AppDataStore accountStore) {
    target.accountStore = accountStore;
  }

  public static void setMonthlyConsumptionRepository(ConsumptionMonthlyFragment target,
      AppDataStore consumptionRepository) {
    target.consumptionRepository = consumptionRepository;
  }

  public static void setSurveyService(ConsumptionCompareWithOther target,
      SurveyService surveyService) {
    target.surveyService = surveyService;
  }

  // Injection goes through the static methods above
  @Override
  public void injectMembers(Object instance) {
  }
}
