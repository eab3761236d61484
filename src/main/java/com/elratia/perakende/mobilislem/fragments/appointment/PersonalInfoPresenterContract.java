/*
 * Marker type with no methods; AppointmentPersonalInfoPresenter implements it.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

public interface PersonalInfoPresenterContract {
}
