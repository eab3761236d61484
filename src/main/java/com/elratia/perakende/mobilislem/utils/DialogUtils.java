/*
 * Static helpers that build and show the app's dialogs and toasts. Several build a Dialog with the
 * MyDialog style from one of two custom layouts, fill in its text and buttons, give it a
 * transparent window background and turn off closing by an outside tap. The create methods return
 * the dialog unshown, so the caller decides when to call show(); the show methods display it at
 * once. Buttons that only close a dialog use small listeners that call dismiss().
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;

public final class DialogUtils {

    /**
     * Only the most recent toast is kept, so showToast can cancel it before showing the next one.
     */
    private static Toast lastToast;

    /**
     * Shows a platform AlertDialog with an empty title and one neutral button that dismisses it. A
     * null context shows nothing.
     */
    public static void showAlert(Context context, String message) {
        if (context != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("");
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DismissOnClickListener());
            alertDialog.show();
        }
    }

    /**
     * Same as showAlert(context, message), with the given title above the message.
     */
    public static void showAlert(Context context, String title, String message) {
        if (context != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DismissOnClickListener());
            alertDialog.show();
        }
    }

    /**
     * Builds, without showing, the headered layout with its title text hidden and the warning icon
     * shown. The SpannableStringBuilder keeps any styling spans in the message.
     */
    public static Dialog createWarningDialog(Context context, SpannableStringBuilder text,
                                             String btn1Text, String btn2Text,
                                             View.OnClickListener button1ClickListener,
                                             View.OnClickListener button2ClickListener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.custom_alert_dialog_with_header);
        final TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setText(text);
        final Button button1 = (Button) dialog.findViewById(R.id.dialogButton1);
        final Button button2 = (Button) dialog.findViewById(R.id.dialogButton2);
        button1.setText(btn1Text);
        // A null btn2Text hides the second button entirely, leaving a one-button dialog.
        if (btn2Text != null) {
            button2.setText(btn2Text);
            button2.setVisibility(View.VISIBLE);
        } else {
            button2.setVisibility(View.GONE);
        }
        // Neither listener is wrapped to dismiss the dialog, so a caller that wants the dialog
        // closed must dismiss it inside its own listener.
        button1.setOnClickListener(button1ClickListener);
        if (button2ClickListener != null) {
            button2.setOnClickListener(button2ClickListener);
        }

        TextView dialogTitleText = (TextView) dialog.findViewById(R.id.txtAlertTitle);
        dialogTitleText.setVisibility(View.GONE);
        ImageView dialogTitleIcon = (ImageView) dialog.findViewById(R.id.warningIcon);
        dialogTitleIcon.setVisibility(View.VISIBLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside does not close the dialog. The back key still can, because cancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Follows the same button and listener rules as createWarningDialog, but uses the plain layout
     * and a plain String message, and touches no title or icon views.
     */
    public static Dialog createAlertDialog(Context context, String text, String btn1Text, String btn2Text, View.OnClickListener button1ClickListener, View.OnClickListener button2ClickListener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.custom_alert_dialog);
        final TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setText(text);
        final Button button1 = (Button) dialog.findViewById(R.id.dialogButton1);
        final Button button2 = (Button) dialog.findViewById(R.id.dialogButton2);
        button1.setText(btn1Text);
        if (btn2Text != null) {
            button2.setText(btn2Text);
            button2.setVisibility(View.VISIBLE);
        } else {
            button2.setVisibility(View.GONE);
        }
        button1.setOnClickListener(button1ClickListener);
        if (button2ClickListener != null) {
            button2.setOnClickListener(button2ClickListener);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Builds, without showing, the headered dialog with an optional title. The given fragment
     * itself is the second button's click listener.
     */
    public static Dialog createHeaderDialog(Context context, String headerText, String text, String btn1Text, String btn2Text, View.OnClickListener button1ClickListener, DischargeInstallationsFragment fragment) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.custom_alert_dialog_with_header);
        final TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setText(text);
        final Button button1 = (Button) dialog.findViewById(R.id.dialogButton1);
        final Button button2 = (Button) dialog.findViewById(R.id.dialogButton2);
        button1.setText(btn1Text);
        if (btn2Text != null) {
            button2.setText(btn2Text);
            button2.setVisibility(View.VISIBLE);
        } else {
            button2.setVisibility(View.GONE);
        }
        button1.setOnClickListener(button1ClickListener);
        // With a null fragment, the second button gets no listener even when btn2Text makes it
        // visible.
        if (fragment != null) {
            button2.setOnClickListener(fragment);
        }

        TextView dialogTitleText = (TextView) dialog.findViewById(R.id.txtAlertTitle);
        // A null headerText hides the title view.
        if (headerText != null) {
            dialogTitleText.setText(headerText);
        } else {
            dialogTitleText.setVisibility(View.GONE);
        }
        ImageView dialogTitleIcon = (ImageView) dialog.findViewById(R.id.warningIcon);
        dialogTitleIcon.setVisibility(View.VISIBLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a centred plain-text message with one dismiss button; a shorthand for
     * showMessageDialog.
     */
    public static void showMessage(Context context, String message, String buttonText) {
        showMessageDialog(context, message, buttonText, Gravity.CENTER, false);
    }

    /**
     * Builds and shows at once a one-button dialog whose button only dismisses it. The gravity
     * value places the message text within its view.
     */
    public static void showMessageDialog(Context context, String message, String buttonText, int gravity, boolean htmlVersion) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.custom_alert_dialog);
        final TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        // With htmlVersion set, the message is parsed as HTML, and LinkMovementMethod makes any
        // links in it respond to taps.
        if (htmlVersion) {
            alertText.setText(Html.fromHtml(message));
            alertText.setClickable(true);
            alertText.setLinksClickable(true);
            alertText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            alertText.setText(message);
        }

        alertText.setGravity(gravity);
        final Button button = (Button) dialog.findViewById(R.id.dialogButton1);
        button.setText(buttonText);
        button.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows a two-button dialog. The first button dismisses it and then calls, or asks for the
     * call permission, through CallPhoneClickListener; the second button only dismisses.
     */
    public static void showCallDialog(Context context, String message, String buttonText, String buttonText2) {
        // Unlike the other custom dialogs, this one uses the default dialog theme and leaves
        // outside-tap closing unchanged.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_alert_dialog);
        final TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setText(message);
        final Button button = (Button) dialog.findViewById(R.id.dialogButton1);
        button.setText(buttonText);
        button.setOnClickListener(new CallPhoneClickListener(dialog, context));

        final Button button2 = (Button) dialog.findViewById(R.id.dialogButton2);
        button2.setVisibility(View.VISIBLE);
        button2.setText(buttonText2);
        button2.setOnClickListener(new ConfirmDialogDismissListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * @param context activity that hosts the dialog
     * @param title   string resource for the title
     * @param text    subtitle text
     * @param image   drawable resource for the image
     * @return the intro dialog, not yet shown
     */
    public static Dialog createIntroDialog(MainActivity context, @StringRes int title, String text, @DrawableRes int image) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dashboard_intro);

        Button button = dialog.findViewById(R.id.btnOk);
        MyTextView txtTitle = dialog.findViewById(R.id.tvTitle);
        MyTextView txtDescription = dialog.findViewById(R.id.tvSubtitle);
        ImageView ivImage = dialog.findViewById(R.id.ivImage);

        txtTitle.setText(context.getResources().getString(title));
        txtDescription.setText(text);
        // The drawable is set as the view's background, so it is stretched to the view's bounds.
        ivImage.setBackgroundDrawable(context.getResources().getDrawable(image));

        button.setOnClickListener(new HeaderDialogDismissListener(dialog));
        return dialog;
    }

    /**
     * Shows an AlertDialog titled with the app name and a single button that dismisses it.
     */
    public static void showOkDialog(Context context, String message) {
        // Any failure while building or showing, including a null context, is swallowed; the
        // caller then gets no dialog and no error.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.app_name));
            builder.setMessage(message);
            builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Cancelling the previous toast first makes quick repeated calls replace the message at once
     * instead of queueing behind it.
     */
    public static void showToast(Context context, String message) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        lastToast.show();
    }

}
