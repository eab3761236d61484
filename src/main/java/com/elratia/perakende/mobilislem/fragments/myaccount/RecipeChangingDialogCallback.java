/*
 * Builds and shows a confirmation dialog when an entry is picked in a contract list. The message
 * joins a fixed text with a trailing clickable link handled by EpdkTariffLinkSpan. The continue
 * button carries the chosen installation's contract, installation and account numbers as tags and
 * hands the click to ClickActionRouter with code 3. The close button uses DialogDismissListener
 * with code 1, which only dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import app.adapters.ContractAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;

final class RecipeChangingDialogCallback implements ContractAdapter.ContractCallback {
    final TariffInstallationsFragment fragment;

    RecipeChangingDialogCallback(TariffInstallationsFragment tariffInstallationsFragment) {
        this.fragment = tariffInstallationsFragment;
    }

    @Override
    public final void onPositionSelected(Integer position) {
        int initialPosition = TariffInstallationsFragment.INITIAL_POSITION;
        Dialog dialog = new Dialog(fragment.getActivity());
        Button continueButton = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.alert_dialog_recipe_changing, -1, -1,
                R.id.dialogButton1);
        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton2);
        TextView messageView = (TextView) dialog.findViewById(R.id.txtAlertText);
        String linkText = android.support.v4.media.d_2.builderOf("\n\n")
                .append(fragment.getString(R.string.recipe_changing_epdk_clickable_text)).toString();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(linkText);
        // The last 19 characters are shown as a bold, black, clickable link
        spannable.setSpan(new EpdkTariffLinkSpan(fragment), linkText.length() - 19, linkText.length(), 33);
        spannable.setSpan(new ForegroundColorSpan(-16777216), linkText.length() - 19, linkText.length(), 33);
        spannable.setSpan(new StyleSpan(1), linkText.length() - 19, linkText.length(), 33);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fragment.getString(R.string.recipe_changing_message));
        builder.append(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the EpdkTariffLinkSpan.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
        continueButton.setText(fragment.getString(R.string.continue_recipe_changing));
        closeButton.setText(fragment.getString(R.string.action_close));
        // position indexes fragment.installations directly, so it must be a valid index into that
        // list or get throws.
        continueButton.setTag(R.string.tag_key_1, fragment.installations.get(position.intValue()).getContractNumber());
        continueButton.setTag(R.string.tag_key_2, fragment.installations.get(position.intValue()).getInstallanNumber());
        continueButton.setTag(R.string.tag_key_3, fragment.installations.get(position.intValue()).getAccountNumber());
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 1));
        continueButton.setOnClickListener(new ClickActionRouter(fragment, dialog, 3));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it, which leaves the two buttons as the
        // on-screen way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
