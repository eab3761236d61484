/*
 * Holds date formats that are built once and shared.
 */
package com.elratia.perakende.mobilislem.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the screens.
 */
public final class DateUtils {

    /** Hour and minute of a day, e.g. "07:05"; it also reads unpadded times such as "7:5". */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * used.
     */
    private DateUtils() {
    }
}
