/*
 * A list row that holds only a date, fixed at construction.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.util.Date;

/**
 * The date row that heads one day's planned outages.
 */
public class OutageHeader extends OutageListItem {

    private Date date;

    public OutageHeader(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returning TYPE_HEADER lets a mixed outage list tell this date row apart from the outage
     * rows.
     */
    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
