/*
 * Backs an animated expandable FAQ list. Each group row shows a question in the medium font, and
 * each child row shows one answer to that question as sanitized HTML in the regular font. Both
 * fonts are loaded from assets once in the constructor. Answers under the question "VİDEO" open a
 * video screen when tapped, through FaqVideoClickListener, which reaches the activity via the
 * static getContext accessor. Rows are recycled through small view holders stored as view tags.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView;
import com.elratia.perakende.mobilislem.fragments.faq.FaqDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public final class FaqAdapter extends AnimatedExpandableListView.BaseExpandableAdapter {
    private Context context;
    private List<FaqDetailFragment.FaqGroup> faqs;
    private LayoutInflater inflater;
    private Typeface mediumFont;
    private Typeface regularFont;

    public FaqAdapter(FragmentActivity activity, ArrayList faqs) {
        this.inflater = LayoutInflater.from(activity);
        this.faqs = faqs;
        this.context = activity;
        this.mediumFont = Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Hind-Medium.ttf");
        this.regularFont = Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Hind-Regular.ttf");
    }

    /**
     * Lets the package-private click listener start an activity from this adapter's context
     * without a public getter.
     */
    static Context getContext(FaqAdapter adapter) {
        return adapter.context;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final View getChildView(int groupPosition, int arg1, View convertView, ViewGroup parent) {
        // Group and child positions index straight into the lists, so both must be in range.
        FaqDetailFragment.FaqItem answer = (FaqDetailFragment.FaqItem) this.faqs.get(groupPosition).answers.get(arg1);
        FaqDetailFragment.FaqGroup question = this.faqs.get(groupPosition);
        FaqAnswerViewHolder holder;
        View view;

        // The holder is created only with a new view and read back from the tag afterwards, so
        // findViewById runs once per inflated row.
        if (convertView == null) {
            holder = new FaqAnswerViewHolder();
            view = this.inflater.inflate(R.layout.item_ccc_intro_list, parent, false);
            holder.text = view.findViewById(R.id.txtItem);
            view.setTag(holder);
        } else {
            holder = (FaqAnswerViewHolder) convertView.getTag();
            view = convertView;
        }

        // Jsoup's basic whitelist keeps simple text formatting and links and strips other tags.
        // The cleaned text overwrites the answer stored in the model, so later binds clean text
        // that is already cleaned.
        Whitelist whitelist = Whitelist.basic();
        answer.answer = Jsoup.clean(answer.answer, whitelist);
        holder.text.setText(Html.fromHtml(answer.answer));
        holder.text.setTypeface(this.regularFont);
        // LinkMovementMethod makes links in the rendered HTML respond to taps.
        holder.text.setMovementMethod(LinkMovementMethod.getInstance());
        // The match is exact and case-sensitive, with the dotted capital İ. The else branch clears
        // the listener because a recycled view may still carry the video listener from an earlier
        // bind.
        if (question.question.equals("VİDEO")) {
            holder.text.setOnClickListener(new FaqVideoClickListener((FaqAdapter) this));
        } else {
            holder.text.setOnClickListener(null);
        }

        return view;
    }

    @Override
    public final int getGroupChildrenCount(int groupPosition) {
        return ((FaqDetailFragment.FaqGroup) this.faqs.get(groupPosition)).answers.size();
    }

    public final Object getChild(int groupPosition, int index) {
        return (FaqDetailFragment.FaqItem) ((FaqDetailFragment.FaqGroup) this.faqs.get(groupPosition)).answers.get(index);
    }

    public final long getChildId(int groupPosition, int index) {
        // Child ids are the index within the group, so they are unique only inside one group.
        return (long) index;
    }

    public final Object getGroup(int groupPosition) {
        return this.faqs.get(groupPosition);
    }

    public final int getGroupCount() {
        return this.faqs.size();
    }

    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FaqDetailFragment.FaqGroup group = this.faqs.get(groupPosition);
        FaqGroupViewHolder holder;
        if (convertView == null) {
            holder = new FaqGroupViewHolder();
            convertView = this.inflater.inflate(R.layout.item_faq_detail_list_group, parent, false);
            holder.header = convertView.findViewById(R.id.txtHeader);
            convertView.setTag(holder);
        } else {
            holder = (FaqGroupViewHolder) convertView.getTag();
        }

        // The header text and font are set on every bind because a recycled view may hold another
        // group's question.
        holder.header.setText(group.question);
        holder.header.setTypeface(this.mediumFont);
        return convertView;
    }

    public final boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    private static final class FaqAnswerViewHolder {
        TextView text;

        private FaqAnswerViewHolder() {
        }
    }

    private static final class FaqGroupViewHolder {
        TextView header;

        private FaqGroupViewHolder() {
        }
    }
}
