/*
 * Formats a confirmation-code field as digits separated by single spaces as the user types. It
 * enables the continue button only for a full six-digit code while SmsSubscriptionFragment allows
 * sending. The formatted text is stored as the pending code before it is written back. Because of
 * that, the second afterTextChanged call caused by setText sees an equal string and returns.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.elratia.perakende.mobilislem.R;

final class ConfirmationCodeTextWatcher implements TextWatcher
{

	ConfirmationCodeTextWatcher(SmsSubscriptionFragment fragment)
	{
		this.fragment = fragment;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	public void onTextChanged(CharSequence s, int start, int before, int count) { }

	public final void afterTextChanged(Editable editable)
	{
		String str = editable.toString();
		StringBuilder builder = new StringBuilder();
		// Text of one character or less is left unformatted, and the button state is left as it
		// is.
		if (str.length() < 2)
			return;
		// This is the re-entry guard. setText below fires this watcher again, and the stored
		// string then matches, which stops the recursion.
		if (SmsSubscriptionFragment.getPendingSmsCode(fragment).equals(str))
			return;
		// Separate the digits of the code with single spaces
		char[] chars = str.replace(" ", "").toCharArray();
		for (int i = 0; i < chars.length; i++) {
			builder.append(chars[i]);
			if (i != chars.length - 1)
				builder.append(" ");
		}
		str = builder.toString();
		// Six digits become "1 2 3 4 5 6": six digits plus five spaces gives exactly 11
		// characters.
		if (str.length() == 11 && SmsSubscriptionFragment.isSmsSendAllowed(fragment)) {
			fragment.buttonContinue.setEnabled(true);
			fragment.buttonContinue.setBackground(fragment.getResources().getDrawable(R.drawable.appointment_success_button_background));
		} else {
			fragment.buttonContinue.setEnabled(false);
			fragment.buttonContinue.setBackground(fragment.getResources().getDrawable(R.drawable.appointment_point_disable_button));
		}
		// The code must be stored before setText. Otherwise the nested callback would not match
		// and would format again.
		SmsSubscriptionFragment.setPendingSmsCode(fragment, str);
		fragment.confirmationCode.setText(str);
		// This keeps the cursor at the end after the text is replaced.
		fragment.confirmationCode.setSelection(str.length());
	}

	private final SmsSubscriptionFragment fragment;
}
