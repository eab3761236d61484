/*
 * Checks the date grouping of the outage-report list adapter, with no backend involved. Three
 * reports are parsed from JSON by Jackson: two on one day and one on the day before. The header
 * ids decide which rows share a sticky header, and the header view built for the third row must
 * show its day in Turkish.
 */
package com.elratia.perakende.mobilislem.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * My outage reports are grouped under one date header per day of the sticky list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OutageMyReportsListAdapterTest {

    @Test
    public void reportsOfOneDayShareTheirDateHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app theme is set first so that the header layout inflated from this context can
        // resolve its theme attributes.
        context.setTheme(R.style.AppTheme);
        List<InquiryDetailViewModel> reports = new ObjectMapper().readValue("["
                + "{\"requestNumber\":\"3000000003\",\"requestDate\":\"2024-11-05T11:10:00\"},"
                + "{\"requestNumber\":\"3000000002\",\"requestDate\":\"2024-11-05T09:30:00\"},"
                + "{\"requestNumber\":\"3000000001\",\"requestDate\":\"2024-11-04T12:00:00\"}]",
                new TypeReference<List<InquiryDetailViewModel>>() { });
        StickyListHeadersAdapter adapter = new OutageMyReportsListAdapter(context, reports);

        // Rows 0 and 1 fall on the same day at 11:10 and 09:30 and must share an id; row 2 is a
        // day earlier and must not.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        // With a null convertView and a bare FrameLayout as parent, the adapter has to inflate a
        // fresh header for row 2.
        TextView header = adapter.getHeaderView(2, null, new FrameLayout(context)).findViewById(R.id.txtHeader);
        assertEquals("04 Kasım 2024", header.getText().toString());
    }
}
