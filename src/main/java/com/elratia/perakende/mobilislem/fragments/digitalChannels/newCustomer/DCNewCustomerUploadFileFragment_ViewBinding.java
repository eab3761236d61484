/*
 * Connects the upload-file fragment's view fields to a layout tree and later disconnects them. The
 * constructor first lets the base binding handle the inherited fields, then looks up thirteen
 * views by id and stores each one in the fragment; unbind reverses this, clearing the same fields
 * and then the base ones. The binding's only state is the fragment reference, so each bind pairs
 * with exactly one unbind.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCNewCustomerUploadFileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DCNewCustomerUploadFileFragment fragment;

  @UiThread
  public DCNewCustomerUploadFileFragment_ViewBinding(DCNewCustomerUploadFileFragment fragment,
      View view) {
    // The base binding runs first, so inherited fields are bound before this class's own lookups.
    super(fragment, view);
    this.fragment = fragment;

    // Each lookup is required: ButterKnife throws if the id is absent from the view tree or the
    // view is not of the given class, and the quoted field name goes into that error message.
    fragment.authDescription = Utils.findRequiredViewAsType(view, R.id.dc_authentication_description_textView, "field 'authDescription'", TextView.class);
    fragment.selfieShowInfoBtn = Utils.findRequiredViewAsType(view, R.id.file_upload_show_selfie_example_button, "field 'selfieShowInfoBtn'", ImageView.class);
    fragment.petitionShowInfoBtn = Utils.findRequiredViewAsType(view, R.id.file_upload_show_petition_example_button, "field 'petitionShowInfoBtn'", ImageView.class);
    fragment.takeSelfieButton = Utils.findRequiredViewAsType(view, R.id.button_take_selfie, "field 'takeSelfieButton'", Button.class);
    fragment.takePetitionButton = Utils.findRequiredViewAsType(view, R.id.button_take_petition, "field 'takePetitionButton'", Button.class);
    fragment.selfieImageView = Utils.findRequiredViewAsType(view, R.id.selfie_image_view, "field 'selfieImageView'", ImageView.class);
    fragment.petitionImageView = Utils.findRequiredViewAsType(view, R.id.petition_image_view, "field 'petitionImageView'", ImageView.class);
    fragment.takeSelfieAgain = Utils.findRequiredViewAsType(view, R.id.takeSelfieAgain, "field 'takeSelfieAgain'", ImageView.class);
    fragment.takePetitionAgain = Utils.findRequiredViewAsType(view, R.id.takePetitionAgain, "field 'takePetitionAgain'", ImageView.class);
    fragment.petitionDescription = Utils.findRequiredViewAsType(view, R.id.dc_petition_description_textView, "field 'petitionDescription'", TextView.class);
    fragment.selfieCardView = Utils.findRequiredViewAsType(view, R.id.selfie_card_view, "field 'selfieCardView'", CardView.class);
    fragment.petitionCardView = Utils.findRequiredViewAsType(view, R.id.petition_card_view, "field 'petitionCardView'", CardView.class);
    fragment.continueButton = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'continueButton'", Button.class);
  }

  @Override
  public final void unbind() {
    DCNewCustomerUploadFileFragment fragment = this.fragment;
    // A second unbind finds the reference already null and fails here, so each binding can be
    // released only once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this call the binding no
    // longer holds the fragment.
    this.fragment = null;

    fragment.authDescription = null;
    fragment.selfieShowInfoBtn = null;
    fragment.petitionShowInfoBtn = null;
    fragment.takeSelfieButton = null;
    fragment.takePetitionButton = null;
    fragment.selfieImageView = null;
    fragment.petitionImageView = null;
    fragment.takeSelfieAgain = null;
    fragment.takePetitionAgain = null;
    fragment.petitionDescription = null;
    fragment.selfieCardView = null;
    fragment.petitionCardView = null;
    fragment.continueButton = null;

    // Base fields are cleared last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
