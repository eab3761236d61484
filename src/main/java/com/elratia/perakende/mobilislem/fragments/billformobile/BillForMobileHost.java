package com.elratia.perakende.mobilislem.fragments.billformobile;

/**
 * Empty interface; it declares no methods.
 */
public interface BillForMobileHost {
}
