/*
 * An EditText that changes its keyboard options so the enter key offers the Done action. When the
 * requested action overlaps the Done bits, it is replaced by Done, and the no-enter-action flag is
 * always cleared.
 */
package com.elratia.perakende.mobilislem.fragments.customeranket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class MultiLineText extends EditText {
    public MultiLineText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);

        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

        // The test is a bit overlap, so any requested action that shares a bit with
        // IME_ACTION_DONE matches, not only Done itself. The XOR then clears exactly the action
        // bits before Done is set.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        // While this flag is set, the enter key inserts a newline instead of running the action.
        // Clearing it lets the Done action show on the key.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0)
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;

        // The connection is created before outAttrs is edited, but the framework reads outAttrs
        // after this method returns, so the changes still take effect.
        return ic;
    }
}
