/*
 * Base type whose getType tells header entries apart from outage entries.
 */
package com.elratia.perakende.mobilislem.nmodel;

public abstract class OutageListItem {
    public static final int TYPE_HEADER = 5;
    public static final int TYPE_OUTAGE = 6;

    public abstract int getType();

}
