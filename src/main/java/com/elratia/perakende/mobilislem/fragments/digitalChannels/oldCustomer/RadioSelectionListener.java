/*
 * Records one answer for the summary fragment's three scores when a radio button is clicked. The
 * option code stored at construction picks which score field receives which value from 1 to 5 and
 * sets that score's selected flag. The four buttons passed in are then unchecked, while the
 * clicked view itself is left alone. Each button needs its own listener instance, since the code
 * and the four buttons to clear are per instance.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Option codes map as follows: 0 and 6 to 9 give firstScore 1 and 2 to 5; 1 to 5 give thirdScore 1
 * to 5; 10 to 13 give secondScore 1 to 4, and every other code gives secondScore 5.
 */
public final class RadioSelectionListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 13 behaves like 14 and stores secondScore 5.
     */
    public final int option;
    public final DCOldCustomerSumaryFragment fragment;
    /**
     * The four buttons cleared on every click. The listener never touches the clicked view, so
     * that view must not be among these four, or it would be unchecked right after the click.
     */
    public final RadioButton firstOther;
    public final RadioButton secondOther;
    public final RadioButton thirdOther;
    public final RadioButton fourthOther;

    /**
     * Buttons are stored in argument order. The order has no effect on behaviour, because all four
     * are cleared the same way.
     */
    public RadioSelectionListener(DCOldCustomerSumaryFragment fragment, RadioButton button, RadioButton button1, RadioButton button2,
            RadioButton button3, int option) {
        this.option = option;
        this.fragment = fragment;
        firstOther = button;
        secondOther = button1;
        thirdOther = button2;
        fourthOther = button3;
    }

    // Stores the chosen score and unchecks the other buttons of the same group
    @Override
    public final void onClick(View view) {
        // Every branch writes exactly one score, sets that score's flag to true and unchecks all
        // four stored buttons before returning. The flags are only ever set here, never reset.
        switch (option) {
            case 0:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    // The buttons are read as CompoundButton, the RadioButton superclass that
                    // declares setChecked.
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Lowest value of the first score. The rest of its scale sits in options 6 to
                    // 9, so options 0 and 6 store 1 and 2.
                    fragment.firstScore = 1;
                    // Marks that the first score has an answer. The flag stays true even when a
                    // later click overwrites the value.
                    fragment.firstScoreSelected = true;
                    // setChecked(false) on an already unchecked CompoundButton returns without
                    // notifying its listeners, so clearing all four on every click costs nothing
                    // extra.
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 1:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Options 1 to 5 map straight to thirdScore values 1 to 5; for example, option
                    // 3 stores 3.
                    fragment.thirdScore = 1;
                    fragment.thirdScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 2:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Second step of the third score; the scale keeps value equal to option
                    // through option 5.
                    fragment.thirdScore = 2;
                    fragment.thirdScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 3:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 3 gives thirdScore 3, the middle of its 1 to 5 range.
                    fragment.thirdScore = 3;
                    fragment.thirdScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 4:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 4 gives thirdScore 4.
                    fragment.thirdScore = 4;
                    fragment.thirdScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 5:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Top of the third score's scale. The next code, 6, switches back to
                    // firstScore.
                    fragment.thirdScore = 5;
                    fragment.thirdScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 6:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Options 6 to 9 continue the first score's scale with value equal to option
                    // minus 4, so option 6 gives 2 and option 9 gives 5.
                    fragment.firstScore = 2;
                    fragment.firstScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 7:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 7 minus 4 gives firstScore 3.
                    fragment.firstScore = 3;
                    fragment.firstScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 8:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 8 minus 4 gives firstScore 4.
                    fragment.firstScore = 4;
                    fragment.firstScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 9:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Top of the first score's scale; together with option 0 this covers values 1
                    // to 5.
                    fragment.firstScore = 5;
                    fragment.firstScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 10:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Options 10 to 13 give secondScore values of option minus 9, so option 10
                    // gives 1 and option 13 gives 4. The fifth value lives in the default branch.
                    fragment.secondScore = 1;
                    fragment.secondScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 11:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 11 minus 9 gives secondScore 2.
                    fragment.secondScore = 2;
                    fragment.secondScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 12:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Option 12 minus 9 gives secondScore 3.
                    fragment.secondScore = 3;
                    fragment.secondScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            case 13:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Last explicit secondScore case; option 13 gives 4.
                    fragment.secondScore = 4;
                    fragment.secondScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
            default:
                {
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    CompoundButton first = this.firstOther;
                    CompoundButton second = this.secondOther;
                    CompoundButton third = this.thirdOther;
                    CompoundButton fourth = this.fourthOther;
                    // Reached by option 14 and by every unlisted code, negative ones included, all
                    // of which store secondScore 5 and set its flag.
                    fragment.secondScore = 5;
                    fragment.secondScoreSelected = true;
                    first.setChecked(false);
                    second.setChecked(false);
                    third.setChecked(false);
                    fourth.setChecked(false);
                    return;
                }
        }
    }
}
