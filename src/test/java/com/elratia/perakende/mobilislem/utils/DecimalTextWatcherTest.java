/*
 * Checks that DecimalTextWatcher regroups the digits with dots on every change, both when the
 * whole text is set and when a digit is appended.
 */
package com.elratia.perakende.mobilislem.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalTextWatcherTest {

    @Test
    public void groupsTheWholeNumberWithDotsAsTheUserTypes() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new DecimalTextWatcher(amount));
        amount.setText("1234567");
        assertEquals("1.234.567", amount.getText().toString());
        // Appending 8 to 1.234.567 is regrouped from the right, giving 12.345.678 rather than
        // 1.234.5678.
        amount.append("8");
        assertEquals("12.345.678", amount.getText().toString());
    }
}
