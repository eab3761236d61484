/*
 * Holds one process-wide mutable string, initially empty, that any code can read or replace.
 */
package com.elratia.perakende.mobilislem.utils;

public final class StringHolder {
    public static String value = "";
}
