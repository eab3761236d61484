/*
 * Static steps shared by the sign-up tests, all driving views through UserSteps.tap. openContract
 * and turnPages are used together: a tap on a contract box opens a dialog holding the PDF view,
 * and each page turn is a down-up touch pair dispatched to that view. approveContracts repeats the
 * two for both boxes with 19 turns each before approving. pickDate drives the latest dialog as a
 * date picker.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** The digital-channel steps the sign-up tests share: the two contracts, the birth-date picker. */
public final class ContractSteps {
    /**
     * Private, so the class holds only static steps and is never instantiated.
     */
    private ContractSteps() {
    }

    /** Taps a contract box, whose PDF opens; returns the PDF dialog once the document is shown. */
    public static Dialog openContract(View screen, int checkBox) throws InterruptedException {
        tap(screen, checkBox);
        // The dialog returned is the one holding the PDF view id, and the caller reads its accept
        // button from it.
        return waitForDialog(R.id.pdfView);
    }

    /** Swipes the PDF on by this many pages. */
    public static void turnPages(Dialog contract, int pages) {
        View pdf = contract.findViewById(R.id.pdfView);
        for (int i = 0; i < pages; i++) {
            // One page is an ACTION_DOWN and an ACTION_UP at the same point (10, 10), with no
            // movement between them and both timed at 0.
            pdf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pdf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    /** On the approval screen: reads both contracts to their last page, accepts them and approves. */
    public static void approveContracts(MainActivity activity) throws InterruptedException {
        View screen = waitForScreen(activity, DCContractApprovalFragment.class).getView();
        for (int checkBox : new int[]{R.id.checkboxKvkk, R.id.checkboxOnline}) {
            Dialog contract = openContract(screen, checkBox);
            // 19 turns is the count ContractApprovalTest shows enabling the accept button; fewer
            // leave it disabled, and the tap below then has no effect.
            turnPages(contract, 19);
            tap(contract.findViewById(R.id.onaylaBtn));
        }
        tap(screen, R.id.buttonApprove);
    }

    /** Taps the date field and picks the date (month from 0) in the picker. */
    public static void pickDate(View screen, int field, int year, int month, int day) {
        tap(screen, field);
        // Assumes the field's tap shows a DatePickerDialog as the latest dialog; any other dialog
        // type makes the cast throw ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 1 selects the second month.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }
}
