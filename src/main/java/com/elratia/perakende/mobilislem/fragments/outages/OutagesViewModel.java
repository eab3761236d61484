/*
 * Holds two LiveData lists for outage screens and rebuilds both from a GetOutagesResponseModel.
 * buildOutageList joins outage addresses to outages by getTalepNo and files each joined summary
 * under every day of its outage span. It then sorts the days and posts days after today, each
 * preceded by an OutageHeader, to the items list, and today's summaries to the summaries list.
 * Earlier days are dropped. Both lists hold null until the first build.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.OutageHeader;
import com.elratia.perakende.mobilislem.nmodel.OutageListItem;
import com.elratia.perakende.mobilislem.nmodel.OutageSummary;
import com.elratia.perakende.mobilislem.nmodel.TROutage;
import com.elratia.perakende.mobilislem.nmodel.TROutageAdress;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class OutagesViewModel extends ViewModel {
    private MutableLiveData<List<OutageListItem>> items;
    private MutableLiveData<List<OutageSummary>> summaries;

    public OutagesViewModel()
    {
        items = new MutableLiveData<>(null);
        summaries = new MutableLiveData<>(null);
    }

    public MutableLiveData getSummariesLiveData() {
        return summaries;
    }

    public MutableLiveData getItemsLiveData() {
        return items;
    }


    private static String formatDate(Date date)
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Returns null on a ParseException after printing its stack trace, so every caller has to
     * handle a null Date.
     */
    private static Date parseDate(String date)
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateResult = null;
        try {
            dateResult = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateResult;
    }

        public void buildOutageList(GetOutagesResponseModel responseModel)
        {
            Map<String, TROutage> outageMap = new HashMap<>();
            Map<String, List<OutageSummary>> listMap = new HashMap<>();
            ArrayList<OutageSummary> toShow = new ArrayList<>();

            for(TROutage o: responseModel.getKesintiler())
            {
                // The first outage seen for a request number wins, and later duplicates are
                // ignored.
                if(outageMap.containsKey(o.getTalepNo()) == false)
                    outageMap.put(o.getTalepNo(), o);
            }

            // Addresses whose request number has no outage are dropped. One outage with several
            // addresses yields one summary per address.
            for(TROutageAdress oa: responseModel.getKesintiAdresleri())
            {
                if(outageMap.containsKey(oa.getTalepNo()))
                    toShow.add(new OutageSummary(oa, outageMap.get(oa.getTalepNo())));
            }


            for (OutageSummary item : toShow) {
                String key = item.getOutage().getStartDate();

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                // An end date that fails to parse leaves its calendar at this placeholder value.
                // A start date that fails to parse falls back to the end date.
                startDate.set(0, 0, 0, 0, 0, 0);
                endDate.set(0, 0, 0, 0, 0, 0);

                Date strtDate = parseDate(item.getOutage().getStartDate());
                Date eDate = parseDate(item.getOutage().getEndDate());

                if(strtDate != null)
                    startDate.setTime(strtDate);
                else if(eDate != null)
                    startDate.setTime(eDate);

                if(eDate != null)
                endDate.setTime(eDate);

                // Files the item under every day from start to end inclusive. A start and end
                // three days apart gives four keys. The first key is the raw start string when it
                // parses, and other keys are formatted as yyyy-MM-dd.
                for(String loopDate = strtDate != null ? item.getOutage().getStartDate() : formatDate(startDate.getTime());
                    startDate.getTime().before(endDate.getTime()) ||
                            startDate.equals(endDate);)
                {
                    // The loop runs only while start is not after end, so an outage whose start is
                    // later than its end is filed under no day at all.
                    if (listMap.get(loopDate) == null) {
                        listMap.put(loopDate, new ArrayList<>());
                    }
                    listMap.get(loopDate).add(item);
                    // The calendar is advanced by one day and then formatted to produce the next
                    // key.
                    startDate.add(Calendar.DATE, 1);
                    loopDate =formatDate(startDate.getTime());
                }
            }

            Map<Date, List<OutageSummary>> sortedMap = new HashMap<>();

            // Key events by parsed date; the TreeMap below sorts them
            for (Map.Entry<String, List<OutageSummary>> dayEvents : listMap.entrySet()) {

                sortedMap.put(parseDate(dayEvents.getKey()), dayEvents.getValue());
            }

            // The TreeMap orders the parsed days ascending, which sets the order of headers and
            // items in the result.
            Map<Date, List<OutageSummary>> sortedTreeMap = new TreeMap<>(sortedMap);

            // Example: an outage spanning yesterday to tomorrow is filed under three days.
            // Yesterday's entry is dropped, today's goes to the summaries, and tomorrow gets a
            // header followed by the item.
            List<OutageListItem> results = new ArrayList<>();
            List<OutageSummary> currentOutages = new ArrayList<>();
            // This value is now, including time of day, while each day key is midnight. Today's
            // key is therefore before now, and only the formatted string match below catches it.
            Date currentDate = Calendar.getInstance().getTime();

            // Add the date headers
            for (Map.Entry<Date, List<OutageSummary>> dayEvents : sortedTreeMap.entrySet()) {
                // Don't add duplicate today entries to the list
                if (!(formatDate(currentDate).equals(formatDate(dayEvents.getKey()))) && dayEvents.getKey().after(currentDate)) {
                    // Headers precede only future days; today's events go to the summaries list
                    // without any header.
                    results.add(new OutageHeader(dayEvents.getKey()));
                }
                // Add all events for the day
                for (OutageSummary event : dayEvents.getValue()) {
                    // Add event to today's list
                    if (formatDate(currentDate).equals(formatDate(dayEvents.getKey()))) {
                        currentOutages.add(event);
                    } else if (dayEvents.getKey().after(currentDate)) {
                        // Event is after today; add to list
                        results.add(event);
                    }
                }
            }

            // postValue allows this method to run off the main thread, and observers receive both
            // lists later on the main thread.
            items.postValue(results);
            summaries.postValue(currentOutages);

        }
}
