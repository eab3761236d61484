package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;

import java.util.List;

/**
 * Adapter parent class for spinners. The first item is a static hint that is shown in gray and
 * disabled in the drop down list. The item_spinner layout must contain a view with the id "txtItem".
 */

public abstract class SpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Inflater objects to create the view.
     */
    private final LayoutInflater inflater;

    /**
     * Constructor method.
     *
     * @param context application context.
     * @param objects generic list.
     */
    public SpinnerAdapter(final Context context, final List<T> objects) {
        super(context, R.layout.item_spinner, R.id.txtItem, objects);
        this.inflater = LayoutInflater.from(context);
    }

    /*
     * Disables the first (hint) item.
     */
    @Override
    public final boolean isEnabled(final int position) {
        // Position 0 is the hint, so it cannot be picked from the drop-down.
        return position != 0;
    }

    /*
     * Shows the first (hint) item gray and disabled, the others black.
     */
    @SuppressWarnings("JavaDoc")
    @Override
    public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // The base class fills this row from the item's toString, while the closed view uses
        // getItemText; keep both in step so the two texts match.
        View mView = super.getDropDownView(position, convertView, parent);
        // The drop-down row's root must be a LinearLayout whose first child is the TextView.
        TextView mTextView = (TextView) ((LinearLayout) mView).getChildAt(0);

        if (position == 0) {
            // Set the optional spinner first item hint or default text color
            mTextView.setTextColor(Color.GRAY);
            mTextView.setEnabled(false);
        } else {
            // A recycled row may have shown the hint, so every other row sets black explicitly.
            mTextView.setTextColor(Color.BLACK);
        }
        return mView;
    }

    /**
     * Returns the item at the given position.
     *
     * @param position of item.
     * @return generic object.
     */
    @Nullable
    @Override
    public final T getItem(final int position) {
        return super.getItem(position);
    }

    /**
     * Returns the text shown for the item at the given position.
     *
     * @param position of item.
     * @return text to be shown on the spinner view.
     */
    protected abstract String getItemText(int position);

    /**
     * Inflates a new item view, fills its text view with the item's label and returns the item view.
     *
     * @param position of the item.
     * @return the item view.
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // Inflates a new view on each call; convertView is not reused.
        View myView = inflater.inflate(R.layout.item_spinner, parent, false);

        String label = getItemText(position);

        final TextView txtItem = myView.findViewById(R.id.txtItem);
        txtItem.setText(label);
        return myView;
    }
}
