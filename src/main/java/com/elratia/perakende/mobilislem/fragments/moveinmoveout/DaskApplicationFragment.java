package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;

/**
 * The DASK application screen. Only MainActivity's toolbar set-up names it; nothing opens it.
 */
public class DaskApplicationFragment extends BaseFragment {
}
