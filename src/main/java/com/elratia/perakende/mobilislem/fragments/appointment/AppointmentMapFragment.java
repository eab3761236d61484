package com.elratia.perakende.mobilislem.fragments.appointment;

/**
 * One branch on a Google map, opened from the branch list's map button: the name the point screens
 * and the activity use for BranchDetailFallbackFragment, which reads the same arguments.
 */
public class AppointmentMapFragment extends BranchDetailFallbackFragment {
}
