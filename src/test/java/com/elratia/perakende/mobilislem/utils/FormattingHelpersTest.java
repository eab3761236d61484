package com.elratia.perakende.mobilislem.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Number formatting the forms and bill screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormattingHelpersTest {

    @Test
    public void amountFieldGroupsThousandsWithDots() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new DecimalTextWatcher(field));
        field.setText("1234567");
        assertEquals("1.234.567", field.getText().toString());
        field.setText("12");
        assertEquals("12", field.getText().toString());
    }
}
