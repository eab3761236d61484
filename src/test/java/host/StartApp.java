/*
 * Runs the app as a phone launch would, against a local backend, and reports what ends up on
 * screen. launch drives activities from the launcher intent onward, describe walks the views into
 * a text listing, and screenshot draws the window and dialogs into a PNG. start chains these in
 * that order inside try-with-resources, so the backend is closed even if a step throws. describe
 * and screenshot read the final activity's laid-out views, so they must come after launch.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The README's start command: `mvn -B -q test -Dtest=StartApp [-Dstart.out=file.png]`. Starts the
 * backend stand-in, then does what a phone does when the app's icon is tapped: the application of
 * the manifest, its launcher activity, and each activity that one starts. It prints the activity
 * and fragments that show, with their texts and buttons, and writes a screenshot (default
 * target/start.png). Robolectric is the phone (a 360 x 760 dp screen); the app does the rest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (Backend backend = Backend.start()) {
            System.out.println("Backend stand-in at " + backend.url());
            Activity activity = launch();
            System.out.print(describe(activity));
            // The start.out system property picks the output file, with target/start.png as the
            // default.
            File png = new File(System.getProperty("start.out", "target/start.png"));
            screenshot(activity, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * Taps the app's icon: starts the manifest's launcher activity, then each activity the shown
     * one starts (a new task clears the old ones), for 10 s of the phone's clock while requests
     * answer. Returns the activity that shows at the end.
     */
    public static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        List<ActivityController<? extends Activity>> task = new ArrayList<>();
        // 200 steps of 50 ms idling make 10 s on the looper's clock; each step also sleeps 10 ms
        // of real time, so background requests can answer.
        for (int step = 0; step < 200; step++) {
            if (intent != null) {
                // The activities below a new one are paused and stopped; with
                // FLAG_ACTIVITY_CLEAR_TASK they are destroyed as well and the list emptied, so the
                // last entry is always the top activity.
                for (ActivityController<? extends Activity> below : task) {
                    below.pause().stop();
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        below.destroy();
                    }
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    task.clear();
                }
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs the activity through create, start and resume, so it is showing
                // before the looper idles.
                task.add(Robolectric.buildActivity(type, intent).setup());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            // getNextStartedActivity returns null when nothing new was started, so the next step
            // only idles the looper.
            intent = shadowOf(application).getNextStartedActivity();
        }
        return task.get(task.size() - 1).get();
    }

    /** The activity, its visible fragments and showing dialogs, each with its texts and buttons. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Activity: " + activity.getClass().getName() + "\n");
        // Only a FragmentActivity has a support fragment manager, and only visible fragments are
        // listed.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    out.append("Fragment: ").append(fragment.getClass().getName()).append("\n");
                }
            }
        }
        texts(activity.getWindow().getDecorView(), out);
        // Dialog windows are not part of the activity's decor view, so the shown dialogs are
        // walked separately.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog: ").append(dialog.getClass().getName()).append("\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /** Lists the shown texts of the view tree; a button, or a tappable tile with its texts, as [..]. */
    private static void texts(View view, StringBuilder out) {
        // Hidden or zero-size views are skipped together with their subtrees, so views that are
        // not laid out add nothing.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // A Button, or a clickable view that is not a TextView, becomes one bracketed label built
        // from all its shown texts, and its children are not visited again; the Button check comes
        // first because a Button is also a TextView.
        if (view instanceof Button || (view.isClickable() && !(view instanceof TextView))) {
            StringBuilder label = new StringBuilder();
            collect(view, label);
            // An icon without text falls back to its content description, so the label is not
            // empty.
            if (label.length() == 0 && view.getContentDescription() != null) {
                label.append(view.getContentDescription());
            }
            // collect puts a space before each text, so trimming removes only the first one.
            out.append("  [").append(label.toString().trim()).append("]").append(name(view)).append("\n");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append("  ").append(text).append(name(view)).append("\n");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, StringBuilder label) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            label.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }

    private static String name(View view) {
        try {
            // Only ids above 0 are looked up as resource entry names; an id with no resource entry
            // throws NotFoundException and then gets no name.
            return view.getId() > 0 ? "  (" + view.getResources().getResourceEntryName(view.getId()) + ")" : "";
        } catch (Resources.NotFoundException generated) {
            return "";
        }
    }

    /** Draws the activity's window and the dialogs over it into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the view must already be laid out: on the 360
        // by 760 dp xhdpi screen that is 720 by 1520 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // save and restore undo each dialog's translation, so the next dialog is not
                // offset by it.
                canvas.save();
                // Each dialog window is centred on the bitmap, e.g. a 600-pixel-wide window on the
                // 720-pixel bitmap is shifted right by (720 - 600) / 2 = 60.
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // The absolute path gives even a bare file name a parent folder, which is created before
        // the file is written.
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
