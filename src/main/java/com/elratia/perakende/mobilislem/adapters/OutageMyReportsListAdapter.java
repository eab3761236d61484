/*
 * Adapts a list of outage inquiries for a list that also shows day headers through
 * ItemViewAdapter. getView builds or recycles a report row, binding it with ButterKnife once and
 * keeping the holder in the view's tag; getView2 does the same for a header row that shows the
 * request date. getItemId2 gives rows whose request falls on the same UTC day the same number.
 * Both formats are created once and reused for every row.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;

import ui.itemadapter.ItemViewAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class OutageMyReportsListAdapter extends BaseAdapter implements ItemViewAdapter {

    /**
     * Formats header dates with Turkish month names, in the device's default time zone.
     */
    private final SimpleDateFormat headerDateFormat;
    private final SimpleDateFormat timeFormat;
    List<InquiryDetailViewModel> inquiries;

    private LayoutInflater inflater;

    public OutageMyReportsListAdapter(Context context, List<InquiryDetailViewModel> inquiries) {
        this.inflater = LayoutInflater.from(context);
        this.inquiries = inquiries;

        headerDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("tr"));
        // Time of day is shown in UTC, not in the device zone: a date 90,000,000 ms after the
        // epoch prints as 01:00.
        timeFormat = new SimpleDateFormat("HH:mm");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // ****************************************************************************************
    // ***************************** Implement ItemViewAdapter ********************************
    // ****************************************************************************************
    @Override
    public long getItemId(int index) {
        // Returns 0 for every row; the per-row grouping value comes from getItemId2.
        return 0;
    }

    /**
     * Integer division of epoch milliseconds by 86,400,000 gives the UTC day count, so every time
     * from 950,400,000 to 1,036,799,999 ms yields 11.
     */
    @Override
    public long getItemId2(int index) {
        // Groups the rows by the day of their request date
        return inquiries.get(index).getRequestDate().getTime() / (1000L * 60 * 60 * 24);
    }

    @Override
    public View getView2(int position,
                         View convertView, ViewGroup parent) {

        HeaderViewHolder holder;
        // A null convertView means there is no header to recycle, so one is inflated and its
        // holder stored in the tag; any recycled view passed in must be a header view, since its
        // tag is cast to HeaderViewHolder.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView =
                    inflater.inflate(R.layout.layout_planned_outages_header, parent, false);
            // This uses plain findViewById rather than ButterKnife, so txtHeader must be a
            // MyTextView or the assignment fails at runtime.
            holder.headerText = convertView.findViewById(R.id.txtHeader);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.headerText.setText(headerDateFormat.format(inquiries.get(position).getRequestDate()));

        return convertView;
    }

    // ****************************************************************************************
    // ******************************** Override ListView Adapter *****************************
    // ****************************************************************************************

    @Override
    public int getCount() {
        return inquiries.size();
    }

    @Override
    public Object getItem(int position) {
        return inquiries.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflate a new view and setup the view holder for future use.
            convertView = inflater.inflate(R.layout.item_my_reports_list, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // View is being recycled, retrieve the viewHolder object from tag
            holder = (ViewHolder) convertView.getTag();
        }

        // Get the inquiry for the current row.
        final InquiryDetailViewModel currentItem = inquiries.get(position);

        // The top line joins il, ilce and the UTC time with " - ", the second line joins mahalle
        // and sokak with a space; a null part prints as "null".
        holder.txtTopText.setText(currentItem.getIl() + " - " + currentItem.getIlce()
                + " - " + timeFormat.format(currentItem.getRequestDate()));
        holder.txtDistrict.setText(currentItem.getMahalle() + " " + currentItem.getSokak());
        holder.txtApplicationNumber.setText(currentItem.getRequestNumber());
        holder.txtStatus.setText(currentItem.getRequestDetail());

        return convertView;
    }

    // ****************************************************************************************
    // ************************************* Inner Class **************************************
    // ****************************************************************************************

    final class HeaderViewHolder {
        MyTextView headerText;
    }

    /**
     * Its fields are filled by the matching _ViewBinding class when getView inflates a new row.
     */
    class ViewHolder {
        @BindView(R.id.txtTopText)
        TextView txtTopText;
        @BindView(R.id.txtDistrict)
        TextView txtDistrict;
        @BindView(R.id.txtApplicationNumber)
        TextView txtApplicationNumber;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
    }
}
