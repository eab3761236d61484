package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;

import java.util.ArrayList;

/**
 * Adapter class for showing the all times period in day.
 */

public final class TimePickerAdapter extends RecyclerView.Adapter {

    /**
     * Holds the item view.
     */
    @SuppressWarnings("CanBeFinal")
    final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The type object to show the time.
         */
        private AppCompatTextView textView;

        /**
         * Constructor method.
         *
         * @param view item view.
         */
        ItemViewHolder(final View view) {
            super(view);
            textView = view.findViewById(R.id.tv_data);
        }
    }

    /**
     * Application context.
     */
    private Context context;

    /**
     * The list of times.
     */
    private ArrayList<String> items;

    /**
     * Constructor method.
     *
     * @param context application context.
     * @param items   contains all times.
     */
    public TimePickerAdapter(final Context context, final ArrayList<String> items) {
        super();

        this.context = context;
        // Keeps the caller's list reference, so edits to that list appear here only after the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolder) holder).textView.setText(items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        // The parent supplies layout params only; RecyclerView attaches the view itself.
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.timepicker_item_layout, viewGroup, false));
    }
}
