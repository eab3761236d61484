/*
 * Inflates collect_data_kvkk_fragment and routes the user onward through MainActivity.navigateTo:
 * to MainMenuFragment, or to InstallationSelectionFragment when installationFlow is set, each
 * given IS_FROM_KVKK_INFO. When the fragment's arguments carry IS_FROM_UPDATE_MY_PREFS, the
 * account-info and preferences screens are opened afterwards, according to the openAccount and
 * openPreferences flags. Those two flags survive recreation through the saved-instance bundle. The
 * btnCollectDataKvkk button repeats the same routing on click, and AccountService is injected in
 * onViewCreated.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import javax.inject.Inject;

public final class CollectDataKvkkFragment extends BaseFragment {
  @Inject
  AccountService accountService;
  private boolean openAccount;
  private boolean openPreferences;
  /**
   * Chooses between the installation-selection route and the main-menu route; the constructor sets
   * it to false, and onCreateView and the button handler read it.
   */
  private boolean installationFlow;

  /**
   * The framework uses this no-argument form when it recreates the fragment, which is why onCreate
   * restores both flags instead of relying on this default of false.
   */
  public CollectDataKvkkFragment() {
    this(false, false);
  }

  public CollectDataKvkkFragment(boolean openAccount, boolean openPreferences) {
    this.openAccount = openAccount;
    this.openPreferences = openPreferences;
    this.installationFlow = false;
  }

  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the saved flags take over; a missing key keeps the constructor's value.
    if (savedInstanceState != null) {
      this.openAccount = savedInstanceState.getBoolean("openAccount", this.openAccount);
      this.openPreferences = savedInstanceState.getBoolean("openPreferences", this.openPreferences);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones read in onCreate.
    outState.putBoolean("openAccount", this.openAccount);
    outState.putBoolean("openPreferences", this.openPreferences);
  }

  @Nullable
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.collect_data_kvkk_fragment, container, false);
    ButterKnife.bind(this, view);
    // Navigation starts inside onCreateView, so inflating this screen already moves the user on;
    // the view is still bound and returned.
    if (!this.installationFlow) {
      Fragment mainMenuFragment = new MainMenuFragment();
      Bundle arguments = new Bundle();
      arguments.putBoolean("IS_FROM_KVKK_INFO", true);
      mainMenuFragment.setArguments(arguments);
      this.getMainActivity().navigateTo(mainMenuFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
      // The extra screens open only when arguments exist and IS_FROM_UPDATE_MY_PREFS is true; with
      // both flags set, AccountInfoFragment is navigated to before
      // ExplanationOfPreferencesFragment, and both come after the main menu.
      if (this.getArguments() != null && this.getArguments().getBoolean("IS_FROM_UPDATE_MY_PREFS")) {
        if (this.openAccount) {
          this.getMainActivity().navigateTo(new AccountInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }

        if (this.openPreferences) {
          this.getMainActivity().navigateTo(new ExplanationOfPreferencesFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
      }
    } else {
      Fragment installationFragment = new InstallationSelectionFragment();
      Bundle arguments = new Bundle();
      arguments.putBoolean("IS_FROM_KVKK_INFO", true);
      installationFragment.setArguments(arguments);
      this.getMainActivity().navigateTo(installationFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    return view;
  }

  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((AppComponent3) this.getActivity()).getAppComponent().injectCollectDataKvkkFragment(this);
    Button button = (Button) view.findViewById(R.id.btnCollectDataKvkk);
    button.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        // Same routing as onCreateView, with the flags read at click time so that values restored
        // in onCreate are used.
        if (CollectDataKvkkFragment.this.installationFlow) {
          Fragment installationFragment = new InstallationSelectionFragment();
          Bundle arguments = new Bundle();
          arguments.putBoolean("IS_FROM_KVKK_INFO", true);
          installationFragment.setArguments(arguments);
          CollectDataKvkkFragment.this.getMainActivity().navigateTo(installationFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else {
          Fragment mainMenuFragment = new MainMenuFragment();
          Bundle arguments = new Bundle();
          arguments.putBoolean("IS_FROM_KVKK_INFO", true);
          mainMenuFragment.setArguments(arguments);
          CollectDataKvkkFragment.this.getMainActivity().navigateTo(mainMenuFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
          if (CollectDataKvkkFragment.this.getArguments() != null && CollectDataKvkkFragment.this.getArguments().getBoolean("IS_FROM_UPDATE_MY_PREFS")) {
            if (CollectDataKvkkFragment.this.openAccount) {
              CollectDataKvkkFragment.this.getMainActivity().navigateTo(new AccountInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }

            if (CollectDataKvkkFragment.this.openPreferences) {
              CollectDataKvkkFragment.this.getMainActivity().navigateTo(new ExplanationOfPreferencesFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
          }
        }

      }
    });
  }
}
