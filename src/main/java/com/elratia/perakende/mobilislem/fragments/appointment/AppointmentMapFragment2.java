package com.elratia.perakende.mobilislem.fragments.appointment;

/**
 * One branch on a Huawei map, opened from the Huawei point screen's map button: the name that
 * screen uses for BranchMapDetailFragment, which reads the same arguments.
 */
public class AppointmentMapFragment2 extends BranchMapDetailFragment {
}
