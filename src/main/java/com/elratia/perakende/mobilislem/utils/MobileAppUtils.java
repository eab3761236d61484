/*
 * Static helpers shared across the app for calendar intents, locale-aware parsing and formatting,
 * distances, image loading, input validation and UI checks. Turkish locale rules drive date names
 * and amount formatting, and the three date formats are static instances shared by every caller.
 * Account and contract helpers read from an AppDataStore that the caller supplies. Distance
 * helpers feed into each other: setCenterDistance parses text coordinates with parseDoubleSafe and
 * stores the result of distanceKm on the model. loadOrientedBitmap opens the image Uri three
 * times: once to read its bounds, once to decode it, and once to read its EXIF data.
 */
package com.elratia.perakende.mobilislem.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import app.prefs.AppConstants;
import app.prefs.AppDataStore;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MobileAppUtils {
    public static final Locale TURKISH_LOCALE = new Locale("tr");

    private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", TURKISH_LOCALE);
    private static SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM", TURKISH_LOCALE);
    private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", TURKISH_LOCALE);

    /**
     * Builds an ACTION_INSERT intent for the calendar events URI, with begin and end sent as epoch
     * milliseconds and the event marked busy; nothing is inserted until an activity handles the
     * intent.
     */
    public static Intent createCalendarEventIntent(Calendar begin, Calendar end, String title, String description, String location) {
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(Intent.EXTRA_EMAIL, "");
    }

    /**
     * Starts the calendar insert screen straight away, so the context must be able to start
     * activities.
     */
    public static void addCalendarEvent(Context context, Calendar begin, Calendar end, String title, String description, String location) {
        Intent intent = createCalendarEventIntent(begin, end, title, description, location);
        context.startActivity(intent);
    }

    /**
     * Returns "T" only when the first account whose installation number matches (ignoring case)
     * has the fixed account type string; returns "M" when there is no account data, no match, or a
     * different type.
     */
    public static String getCustomerType(AppDataStore dataStore) {
        String installationNumber = dataStore.getInstallationNumber();

        ResponseModel<AccountResultModel> data = dataStore.getAccountResult();
        if (data != null) {
            for (TRAccountAndContract account : dataStore.getAccountResult().getResult().getAccountAndContractList()) {
                if (account.getInstallanNumber().equalsIgnoreCase(installationNumber)) {
                    return account.getAccountType().equalsIgnoreCase("Kamuve\u00d6zelHiz.Sekt.ileDi\u011f") ? "T" : "M";
                }
            }
        }
        return "M";
    }

    /**
     * Uses the shared pattern year-month-day, a literal T, then hours:minutes:seconds; parse
     * throws ParseException when the text doesn't begin with that shape.
     */
    public static Date parseIsoDate(String text) throws ParseException {
        return isoDateFormat.parse(text);
    }

    /**
     * Parses the ISO text and formats only the month as a full Turkish month name.
     */
    public static String getMonthName(String isoDate) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(isoDateFormat.parse(isoDate));

        return monthNameFormat.format(calendar.getTime());
    }

    /**
     * distanceBetween writes metres into the first array slot, and dividing by 1000 gives
     * kilometres, e.g. 2500 m becomes 2.5.
     */
    public static float distanceKm(Location my, Location dest) {
        float[] distance = new float[1];
        Location.distanceBetween(my.getLatitude(), my.getLongitude(), dest.getLatitude(), dest.getLongitude(), distance);

        return distance[0] / 1000f;
    }

    /**
     * Updates the model's distance only when both latitude and longitude text are non-empty;
     * otherwise the previous distance stays.
     */
    public static void setCenterDistance(TRCustomerCareCenter model, Location device) {
        Location center = new Location("");
        if (!TextUtils.isEmpty(model.getLat()) && !TextUtils.isEmpty(model.getLng())) {
            center.setLatitude(parseDoubleSafe(model.getLat()));
            center.setLongitude(parseDoubleSafe(model.getLng()));

            model.setDistance(distanceKm(device, center));
        }
    }

    /**
     * Tries plain Java parsing first, then the device locale, then Turkish, then English, and the
     * first one that succeeds wins, so the device locale takes priority over Turkish.
     * NumberFormat.parse reads a leading number, so it fails only when the text doesn't start with
     * one. Empty or null input becomes "0", and text that no parser accepts also returns 0, so
     * callers can't tell that case apart from a real zero.
     */
    public static double parseDoubleSafe(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            return Double.parseDouble(text);
        } catch (Exception e1) {
            try {
                NumberFormat format = NumberFormat.getInstance();
                format.setMinimumFractionDigits(20);
                return format.parse(text).doubleValue();
            } catch (Exception e2) {
                try {
                    NumberFormat format = NumberFormat.getInstance(MobileAppUtils.TURKISH_LOCALE);
                    format.setMinimumFractionDigits(20);
                    return format.parse(text).doubleValue();
                } catch (Exception e3) {
                    try {
                        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
                        format.setMinimumFractionDigits(20);
                        return format.parse(text).doubleValue();
                    } catch (Exception e4) {
                        return 0;
                    }
                }
            }
        }
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Unlike isNullOrEmpty, this also treats the literal text "null", in any letter case, as
     * empty.
     */
    public static boolean isEmptyOrNullText(String value) {
        if (TextUtils.isEmpty(value))
            return true;
        else if (value.equalsIgnoreCase("null"))
            return true;
        else
            return false;
    }

    /**
     * Returns the Settings.Secure ANDROID_ID; the annotation only silences the lint warning about
     * hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The cast drops the fraction, e.g. 3 dp at density 1.33 gives 3.99, which becomes 3 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Decodes a downscaled bitmap and rotates it to match its EXIF orientation. Images with
     * neither side over 1024 are decoded at full size. For a 4000x3000 image, the smaller side
     * gives round(3000/1024)=3, and 12,000,000/9 is about 1.33 million, which fits the 2 MiB pixel
     * budget, so the sample size is 3.
     */
    public static Bitmap loadOrientedBitmap(Context context, Uri selectedImage) throws IOException {
        int MAX_PIXELS = 1024;
        int totalPixels = 2 * 1024 * 1024;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        int origHeight = options.outHeight;
        int origWidth = options.outWidth;
        options.inSampleSize = 1;
        if (origHeight > MAX_PIXELS || origWidth > MAX_PIXELS) {
            // start from the smaller side's ratio, then grow until the pixel budget fits
            int sampleSize = origHeight < origWidth ?
                    Math.round((float) origHeight / (float) MAX_PIXELS)
                    : Math.round((float) origWidth / (float) MAX_PIXELS);

            // The loop also lifts a start of 0 to 1: for a 3000x400 image, round(400/1024) is 0,
            // the float division by zero gives Infinity, the size grows to 1, and 1.2 million
            // pixels then fits.
            while ((float) (origWidth * origHeight) / (sampleSize * sampleSize) > totalPixels) {
                sampleSize++;
            }
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        input = context.getContentResolver().openInputStream(selectedImage);
        Bitmap actualImage = BitmapFactory.decodeStream(input, null, options);

        InputStream exifInput = context.getContentResolver().openInputStream(selectedImage);
        // Newer SDKs read EXIF from a fresh stream; older ones read from the Uri's path, which
        // works only when that path points to a real file.
        ExifInterface ei = (Build.VERSION.SDK_INT > 23)
                ? new ExifInterface(exifInput)
                : new ExifInterface(selectedImage.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three pure rotations are handled; mirrored or transverse orientations return
        // the decoded bitmap unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                actualImage = rotateBitmap(actualImage, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                actualImage = rotateBitmap(actualImage, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                actualImage = rotateBitmap(actualImage, 270);
                break;
        }
        return actualImage;
    }

    /**
     * Recycles the source bitmap, so callers must use only the returned rotated bitmap afterwards.
     */
    private static Bitmap rotateBitmap(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * Always posts to the main looper's queue, even when already on the main thread, so the
     * runnable runs later rather than right away.
     */
    public static void runOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static boolean hasContracts(AppDataStore dataStore) {
        return dataStore.getContractNumber() != null && !dataStore.getContractNumber().isEmpty();
    }

    public static String formatAmount(double amount) {
        NumberFormat formatter = NumberFormat.getNumberInstance(TURKISH_LOCALE);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        return formatter.format(amount);
    }

    /**
     * Shows a message dialog when there is no contract number and returns the same result as
     * hasContracts; the dialog doesn't block, so the caller must stop its own flow when false is
     * returned.
     */
    public static boolean checkContractOrWarn(AppDataStore dataStore, Context context) {
        boolean hasContracts = hasContracts(dataStore);
        if (!hasContracts) {
            DialogUtils.showMessage(context, context.getString(R.string.no_contract_warning), context.getString(R.string.action_ok));
        }
        return hasContracts;
    }

    /**
     * Returns true if either location permission is missing or the GPS provider is off; an enabled
     * network provider alone doesn't count.
     */
    public static boolean isLocationUnavailable(FragmentActivity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Expects at least 11 characters whose first 11 are digits; shorter or non-numeric input
     * throws instead of returning false. Worked example: for 12345678950, the odd positions sum to
     * 25 and the even positions to 20, so the tenth digit must be 5 and the eleventh must be
     * (25+20+5)%10=0.
     */
    public static boolean isValidIdentityNumber(String identifyNo) {
        int sum_of_odds = 0;
        int sum_of_evens = 0;
        int identify_no_tenth, total_sum_of_ten_digits;
        for (int i = 0; i < 9; i++) {
            // get integer values of digits
            int val = Integer.valueOf(identifyNo.substring(i, i + 1));
            if (i % 2 == 0) {
                // add odd-placed integers
                sum_of_odds += val;
            } else {
                // add even-placed integers
                sum_of_evens += val;
            }
        }
        // get tenth digit to compare with second algorithm
        identify_no_tenth = Integer.valueOf(identifyNo.substring(9, 10));
        // first algorithm, sum of first ten digits of identify number
        total_sum_of_ten_digits = sum_of_odds + sum_of_evens + identify_no_tenth;
        // Compares the whole rest of the string from the eleventh character on, so any character
        // after the eleventh makes the check fail.
        if (!identifyNo.substring(10).contentEquals(String.valueOf(total_sum_of_ten_digits % 10))) {
            return false;
        }
        //  second algorithm
        if (!identifyNo.substring(9, 10).contentEquals(String.valueOf(((sum_of_odds * 7 - sum_of_evens) % 10 + 10) % 10))) {
            return false;
        }
        return true;
    }

    /**
     * Splits on ";", and Java drops trailing empty parts, so a trailing semicolon passes, but
     * spaces around an address make it fail the pattern.
     */
    public static boolean isValidEmailList(String emails) {
        if (TextUtils.isEmpty(emails)) return false;
        String[] emailArray = emails.split(";");
        for (String email : emailArray) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return false;
        }
        return true;
    }

    /**
     * The listener stays registered and runs on every layout pass, so the callback can fire many
     * times in a row.
     */
    public static void addKeyboardListener(Context context, View activityRootView, AppConstants.ActionCallback callback) {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Treats the gap between the root view's height and this view's height as
                        // the space the keyboard covers; 300 dp is converted to pixels on each
                        // pass.
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        float value = (float) 300.0;
                        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
                        if (heightDiff > px) {
                            // if more than 300dp, its probably a keyboard...
                            callback.onAccept();
                        } else
                            callback.onReject();
                    }
                });
    }
}
