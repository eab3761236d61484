/*
 * Stateless helpers: one sets up a dialog's layout and window size, and the others join text or
 * fill a message map.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.view.View;

import java.util.Map;

/**
 * The app's own shared helpers for dialogs and strings, called from many screens.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Gives the dialog its layout and window size, and returns the view with the given id.
     */
    public static View layoutDialog(Dialog dialog, int layoutRes, int width, int height, int viewId) {
        // The content is set first so that the view looked up at the end exists in it.
        dialog.setContentView(layoutRes);
        dialog.getWindow().setLayout(width, height);
        return dialog.findViewById(viewId);
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /**
     * Puts four code/message pairs into the map.
     */
    public static void putMessages(int code1, Map map, String message1, int code2, String message2, int code3,
                         String message3, int code4, String message4) {
        // The map is raw, so the int codes are boxed to Integer keys; a code repeated among the
        // four keeps the message put last.
        map.put(code1, message1);
        map.put(code2, message2);
        map.put(code3, message3);
        map.put(code4, message4);
    }
}
