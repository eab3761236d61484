/*
 * Handles the two title actions of an AnketViewFragment. The first opens AnketEditFragment on the
 * fragment's modal with the value 0. The second opens AnketWizardFragment with TYPE 0 in its
 * arguments and, under MODAL, an AnketModal rebuilt from a parcel of the fragment's modal.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;

final class AnketWizardNavigator implements QuestionGroupsTitleRenderer.Listener {
    final AnketViewFragment fragment;

    AnketWizardNavigator(AnketViewFragment anketViewFragment) {
        this.fragment = anketViewFragment;
    }

    @Override
    public final void onFirstAction() {
        this.fragment.mActivity.navigateTo(AnketEditFragment.newInstance(AnketViewFragment.getModal(this.fragment), 0), AnketEditFragment.class.getName(), true);
    }

    @Override
    public final void onSecondAction() {
        MainActivity activity = this.fragment.mActivity;
        AnketModal anketModal = AnketViewFragment.getModal(this.fragment);
        int editType = AnketEditFragment.DEFAULT_EDIT_TYPE;
        int anketType = AnketWizardFragment.DEFAULT_WIZARD_TYPE;
        Fragment anketWizardFragment = new AnketWizardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        // Pass a copy of the modal by round-tripping it through a Parcel
        Parcel obtain = Parcel.obtain();
        // Writes the modal's current state with flags 0; later changes to the source modal do not
        // reach what createFromParcel reads.
        anketModal.writeToParcel(obtain, 0);
        // Rewinds the parcel to its start so createFromParcel reads the bytes just written;
        // without this, reading would begin after the written data.
        obtain.setDataPosition(0);
        bundle.putParcelable("MODAL", AnketModal.CREATOR.createFromParcel(obtain));
        anketWizardFragment.setArguments(bundle);
        // The wizard is tagged with its own class name, unlike the edit screen, which uses
        // AnketEditFragment's name.
        activity.navigateTo(anketWizardFragment, AnketWizardFragment.class.getName(), true);
    }
}
