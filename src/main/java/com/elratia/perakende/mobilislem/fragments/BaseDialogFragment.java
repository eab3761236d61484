/*
 * Empty abstract DialogFragment base that other dialog fragments can extend.
 */
package com.elratia.perakende.mobilislem.fragments;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
}
