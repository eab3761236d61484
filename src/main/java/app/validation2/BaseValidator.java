/*
 * Abstract base that stores a Context, which subclasses use to build the message strings returned
 * by validate.
 */
package app.validation2;

import android.content.Context;

public abstract class BaseValidator {
    Context context;


    public BaseValidator(Context context) {
        this.context = context;
    }

    public abstract String validate(String input);
}
