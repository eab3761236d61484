/*
 * Handles both actions of a QuestionGroupsTitleRenderer listener for an AnketViewFragment. Each
 * one opens AnketEditFragment on that fragment's modal with the value 1, through the host
 * activity's navigateTo, tagged with the edit fragment's class name.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;

final class AnketEditNavigator implements QuestionGroupsTitleRenderer.Listener {
    final AnketViewFragment fragment;

    AnketEditNavigator(AnketViewFragment anketViewFragment) {
        this.fragment = anketViewFragment;
    }

    @Override
    public final void onFirstAction() {
        this.fragment.mActivity.navigateTo(AnketEditFragment.newInstance(AnketViewFragment.getModal(this.fragment), 1), AnketEditFragment.class.getName(), true);
    }

    @Override
    public final void onSecondAction() {
        // The body matches onFirstAction, so both actions lead to the same edit screen.
        this.fragment.mActivity.navigateTo(AnketEditFragment.newInstance(AnketViewFragment.getModal(this.fragment), 1), AnketEditFragment.class.getName(), true);
    }
}
