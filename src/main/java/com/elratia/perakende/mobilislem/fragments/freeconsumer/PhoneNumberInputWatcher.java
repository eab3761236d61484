/*
 * Reformats the approve fragment's phone field while the user types, grouping digits as (ddd)
 * ddd-rest and leaving deletions alone. beforeTextChanged records the cursor's distance from the
 * end and whether the edit removes characters. afterTextChanged strips non-digits and rewrites the
 * field with brackets, a space and a dash. The formatting flag keeps the setText call inside
 * afterTextChanged from being formatted again when it re-enters this watcher.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

final class PhoneNumberInputWatcher extends PhoneNumberFormattingTextWatcher {
    private boolean deleting = false;
    private boolean formatting = false;
    private int cursorOffsetFromEnd;

    FreeConsumerApproveFragment approveFragment;

    PhoneNumberInputWatcher(FreeConsumerApproveFragment fragment) {
        approveFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after){
        //cursorOffsetFromEnd is used to determine where
        //the cursor was before any modifications were made
        //so that it can be placed in the correct location when edited text is
        //set
        cursorOffsetFromEnd = s.length()-approveFragment.etPhoneNo.getSelectionStart();

        // An edit that removes more characters than it inserts counts as a deletion.
        if(count > after)
            deleting = true;
        else
            deleting = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count){ }

    @Override
    public void afterTextChanged(Editable s){
        if(!formatting){
            String inputString = s.toString().replaceAll("[^\\d]", "");
            //if we're deleting, don't call setText
            if(inputString.length() >= 6 && !deleting){
                formatting = true;
                String newString = "(" +
                        inputString.substring(0,3) +
                        ") " +
                        inputString.substring(3,6) +
                        "-" +
                        inputString.substring(6);
                approveFragment.etPhoneNo.setText(newString);
                // The cursor is put back at the same distance from the end as before the edit, so
                // the inserted brackets, space and dash do not shift it within the digits after
                // it.
                approveFragment.etPhoneNo.setSelection(approveFragment.etPhoneNo.getText().length()-cursorOffsetFromEnd);
            }
            else if(inputString.length() >= 3 && !deleting){
                formatting = true;
                String newString = "(" + inputString.substring(0,3) + ") " + inputString.substring(3);
                approveFragment.etPhoneNo.setText(newString);
                approveFragment.etPhoneNo.setSelection(approveFragment.etPhoneNo.getText().length()-cursorOffsetFromEnd);
            }
        }
        else{
            // The nested call caused by setText lands here and resets the flag, so the user's next
            // edit is formatted again.
            formatting = false;
        }
    }
}
