/*
 * Member injection for SurveyFormFragment done by hand: callers use the static methods, which
 * write the survey service to surveyService and the AppDataStore to sessionManager directly, which
 * works because those fields are package-visible here.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.rest.services.SurveyService;

import dagger.MembersInjector;

public final class SurveyFormMembersInjector implements MembersInjector<SurveyFormFragment> {
    public static void injectService(SurveyFormFragment instance, SurveyService service) {
        instance.surveyService = service;
    }

    public static void injectViewModel(SurveyFormFragment instance, AppDataStore sessionManager) {
        instance.sessionManager = sessionManager;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(SurveyFormFragment instance) {
    }
}
