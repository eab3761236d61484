/*
 * Feeds a cover-flow date strip with one item per entry in the date list, each showing the
 * two-digit day of month above a short Turkish weekday label. getCoverFlowItem parses each entry's
 * date string and formats it through the two formatters built once in the constructor. The item
 * width comes from the pixel width of the day selector drawable, which is measured once at
 * construction.
 */
package app.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.vo.DateTimeVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DatePickerAdapter extends FancyCoverFlowAdapter {
    private Context context;
    private ArrayList<DateTimeVo> dates;
    private final SimpleDateFormat dayFormat;
    private final SimpleDateFormat dayNameFormat;
    private int itemWidth;

    public DatePickerAdapter(FragmentActivity activity, ArrayList dates) {
        this.context = activity;
        this.dates = dates;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource only fills the image bounds into options and
        // allocates no bitmap, so outWidth is read cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.day_selector, options);
        this.itemWidth = options.outWidth;
        // Both formatters use the device's default locale, so the weekday name comes out in that
        // locale's language; the mapping in getCoverFlowItem recognizes only Turkish and English
        // names.
        this.dayFormat = new SimpleDateFormat("dd");
        this.dayNameFormat = new SimpleDateFormat("EEEE");
    }

    public final View getCoverFlowItem(int position, View reusableView, ViewGroup parent) {
        // A new item view is inflated on every call; reusableView is not used.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_date_picker_layout, parent, false);
        TextView itemText = view.findViewById(R.id.txtItem);
        TextView dayName = view.findViewById(R.id.txtDayName);

        DateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        Date date = null;
        try {
            // The stored string must match yyyy-MM-dd'T'HH:mm:ss exactly. A string without the
            // time part fails to parse and the stack trace is printed; date stays null, and the
            // item then shows blank day and weekday text.
            date = sdfSource.parse(this.dates.get(position).getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String day = "";
        String dayNameText = "";
        if (date != null) {
            day = this.dayFormat.format(date);
            dayNameText = this.dayNameFormat.format(date);
        }

        // Full Turkish and English names map to the same Turkish label, so both Monday and
        // Pazartesi become Ptes. A name in any other language passes through unchanged, and an
        // unparsed date keeps the empty string.
        if (dayNameText.equals("Pazar") || dayNameText.equals("Sunday")) {
            dayNameText = "Pazar";
        } else if (dayNameText.equals("Pazartesi") || dayNameText.equals("Monday")) {
            dayNameText = "Ptes";
        } else if (dayNameText.equals("Salı") || dayNameText.equals("Tuesday")) {
            dayNameText = "Salı";
        } else if (dayNameText.equals("Çarşamba") || dayNameText.equals("Wednesday")) {
            dayNameText = "Çarş";
        } else if (dayNameText.equals("Perşembe") || dayNameText.equals("Thursday")) {
            dayNameText = "Perş";
        } else if (dayNameText.equals("Cuma") || dayNameText.equals("Friday")) {
            dayNameText = "Cuma";
        } else if (dayNameText.equals("Cumartesi") || dayNameText.equals("Saturday")) {
            dayNameText = "Ctes";
        }

        itemText.setText(day);
        dayName.setText(dayNameText);

        // The width is the selector drawable's width less 38 pixels, and the height wraps the
        // content.
        FancyCoverFlow.LayoutParams params = new FancyCoverFlow.LayoutParams(this.itemWidth - 38, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }

    public final int getCount() {
        return this.dates.size();
    }

    public final Object getItem(int position) {
        // Returns the raw date string rather than the DateTimeVo.
        return this.dates.get(position).getDate();
    }

    public final long getItemId(int position) {
        return (long) position;
    }
}
