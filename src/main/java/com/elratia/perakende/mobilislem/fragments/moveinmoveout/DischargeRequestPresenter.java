package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

/**
 * Declares no methods; DischargeSubmitClickListener casts the presenter to
 * DischargeApplicationFragment.
 */
public interface DischargeRequestPresenter {
}
