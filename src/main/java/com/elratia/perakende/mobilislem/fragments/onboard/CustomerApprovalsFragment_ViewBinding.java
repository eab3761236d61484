/*
 * Binds the view fields of CustomerApprovalsFragment to views in its inflated layout and later
 * clears them. The constructor, marked for the UI thread, first lets the base binding set the base
 * fragment's fields from the same source view. It then looks up each view by resource id and
 * assigns it straight to the fragment's field. unbind undoes exactly that set: it can succeed only
 * once per binding, nulls each field the constructor set, and hands off to the base class last.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

/**
 * Keeps a reference to the fragment from construction until unbind, which lets unbind reach the
 * same fields again.
 */
public class CustomerApprovalsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private CustomerApprovalsFragment target;

  /**
   * source is the root searched for every id below; the first id missing from it makes the
   * constructor throw at that lookup.
   */
  @UiThread
  public CustomerApprovalsFragment_ViewBinding(CustomerApprovalsFragment target, View source) {
    // The base binding runs first on the same source, so fields inherited from the base fragment
    // are set before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. If the view is missing or
    // of another type, it throws an exception whose message uses the quoted field description. The
    // given class must be assignable to the field, and the field must not be private, since it is
    // assigned directly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollTop, "field 'scrollView'", ScrollView.class);
    target.customerTopInfoTv = Utils.findRequiredViewAsType(source, R.id.customer_approvals_infoTv, "field 'customerTopInfoTv'", TextView.class);
    target.stepOneInfoIcon = Utils.findRequiredViewAsType(source, R.id.infoIcon, "field 'stepOneInfoIcon'", ImageView.class);
    // Lookup is by id only, so a field may sit on an id with a different name, as here. Renaming
    // the id in the layout requires changing it here too.
    target.stepOneInfoIconTriangle = Utils.findRequiredViewAsType(source, R.id.thePartWhere2DaysOfMyLifeRuined, "field 'stepOneInfoIconTriangle'", ImageView.class);
    target.stepOne_InfoLayout = Utils.findRequiredViewAsType(source, R.id.CustomerApproval_InfoLayout, "field 'stepOne_InfoLayout'", LinearLayout.class);
    target.stepOneInfoCloseButton = Utils.findRequiredViewAsType(source, R.id.btnCustomerApprovalInfoClose, "field 'stepOneInfoCloseButton'", Button.class);
    target.customerApprovalLayout = Utils.findRequiredViewAsType(source, R.id.customerApprovallayout, "field 'customerApprovalLayout'", LinearLayout.class);
    // Only references are stored; no click or check listeners are attached in this binding.
    target.stepOneRadioGroup = Utils.findRequiredViewAsType(source, R.id.stepOneRadioGroup, "field 'stepOneRadioGroup'", RadioGroup.class);
    target.stepOneYesRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepOneYes, "field 'stepOneYesRadioBtn'", RadioButton.class);
    target.stepOneNoRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepOneNo, "field 'stepOneNoRadioBtn'", RadioButton.class);
    target.stepTwoRadioGroup = Utils.findRequiredViewAsType(source, R.id.stepTwoRadioGroup, "field 'stepTwoRadioGroup'", RadioGroup.class);
    target.stepTwoYesRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepTwoYes, "field 'stepTwoYesRadioBtn'", RadioButton.class);
    target.stepTwoNoRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepTwoNo, "field 'stepTwoNoRadioBtn'", RadioButton.class);
    target.checkBoxStepTwoSms = Utils.findRequiredViewAsType(source, R.id.checkBoxStepTwoSms, "field 'checkBoxStepTwoSms'", CheckBox.class);
    target.checkBoxStepTwoEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxStepTwoEmail, "field 'checkBoxStepTwoEmail'", CheckBox.class);
    target.stepThreeRadioGroup = Utils.findRequiredViewAsType(source, R.id.stepThreeRadioGroup, "field 'stepThreeRadioGroup'", RadioGroup.class);
    target.stepThreeYesRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepThreeYes, "field 'stepThreeYesRadioBtn'", RadioButton.class);
    target.stepThreeNoRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepThreeNo, "field 'stepThreeNoRadioBtn'", RadioButton.class);
    // Step three's group holds three buttons rather than two, each bound to its own field.
    target.stepThreeOnlySelectedRadioBtn = Utils.findRequiredViewAsType(source, R.id.stepThreeOnlySelected, "field 'stepThreeOnlySelectedRadioBtn'", RadioButton.class);
    target.checkBoxStepThreeSms = Utils.findRequiredViewAsType(source, R.id.checkBoxStepThreeSms, "field 'checkBoxStepThreeSms'", CheckBox.class);
    target.checkBoxStepThreeEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxStepThreeEmail, "field 'checkBoxStepThreeEmail'", CheckBox.class);
    target.checkBoxStepThreePhone = Utils.findRequiredViewAsType(source, R.id.checkBoxStepThreePhone, "field 'checkBoxStepThreePhone'", CheckBox.class);
    target.contractDescription = Utils.findRequiredViewAsType(source, R.id.contractDescription, "field 'contractDescription'", TextView.class);
    target.pdf_content = Utils.findRequiredViewAsType(source, R.id.pdf_content, "field 'pdf_content'", TextView.class);
    target.checkBoxContractPdf = Utils.findRequiredViewAsType(source, R.id.checkBoxContractPdf, "field 'checkBoxContractPdf'", CheckBox.class);
    target.pdf_content2 = Utils.findRequiredViewAsType(source, R.id.pdf_content2, "field 'pdf_content2'", TextView.class);
    target.checkBoxContractPdf2 = Utils.findRequiredViewAsType(source, R.id.checkBoxContractPdf2, "field 'checkBoxContractPdf2'", CheckBox.class);
    target.contractlayout = Utils.findRequiredViewAsType(source, R.id.contractlayout, "field 'contractlayout'", LinearLayout.class);
    target.contractEmail = Utils.findRequiredViewAsType(source, R.id.contractEmail, "field 'contractEmail'", EditText.class);
    target.contractEmailLayout = Utils.findRequiredViewAsType(source, R.id.contractEmailLayout, "field 'contractEmailLayout'", LinearLayout.class);
    target.cotractEmailDescription = Utils.findRequiredViewAsType(source, R.id.cotractEmailDescription, "field 'cotractEmailDescription'", TextView.class);
    target.returnToPreviousStage = Utils.findRequiredViewAsType(source, R.id.returnToPreviousStage, "field 'returnToPreviousStage'", Button.class);
    target.emailWarning = Utils.findRequiredViewAsType(source, R.id.txtEmailWarning, "field 'emailWarning'", TextView.class);
    target.returnToSmsStage = Utils.findRequiredViewAsType(source, R.id.returnToSmsStage, "field 'returnToSmsStage'", Button.class);
  }

  @Override
  public final void unbind() {
    CustomerApprovalsFragment target = this.target;
    // A second call throws IllegalStateException instead of doing nothing, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call repeated after this point sees null and
    // throws.
    this.target = null;

    // Nulls the same fields the constructor set, so the fragment holds no view references after
    // unbind. A field added to the constructor needs its matching line here, or it keeps its view.
    target.scrollView = null;
    target.customerTopInfoTv = null;
    target.stepOneInfoIcon = null;
    target.stepOneInfoIconTriangle = null;
    target.stepOne_InfoLayout = null;
    target.stepOneInfoCloseButton = null;
    target.customerApprovalLayout = null;
    target.stepOneRadioGroup = null;
    target.stepOneYesRadioBtn = null;
    target.stepOneNoRadioBtn = null;
    target.stepTwoRadioGroup = null;
    target.stepTwoYesRadioBtn = null;
    target.stepTwoNoRadioBtn = null;
    target.checkBoxStepTwoSms = null;
    target.checkBoxStepTwoEmail = null;
    target.stepThreeRadioGroup = null;
    target.stepThreeYesRadioBtn = null;
    target.stepThreeNoRadioBtn = null;
    target.stepThreeOnlySelectedRadioBtn = null;
    target.checkBoxStepThreeSms = null;
    target.checkBoxStepThreeEmail = null;
    target.checkBoxStepThreePhone = null;
    target.contractDescription = null;
    target.pdf_content = null;
    target.checkBoxContractPdf = null;
    target.pdf_content2 = null;
    target.checkBoxContractPdf2 = null;
    target.contractlayout = null;
    target.contractEmail = null;
    target.contractEmailLayout = null;
    target.cotractEmailDescription = null;
    target.returnToPreviousStage = null;
    target.emailWarning = null;
    target.returnToSmsStage = null;

    // The base class clears its own fields last, mirroring the constructor, where it bound them
    // first.
    super.unbind();
  }
}
