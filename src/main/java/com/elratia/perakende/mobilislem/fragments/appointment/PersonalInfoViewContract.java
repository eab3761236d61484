/*
 * Marker type with no methods; the presenter keeps its view as this type and casts it to
 * AppointmentPersonalInfoFragment before every use.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

public interface PersonalInfoViewContract {
}
