/*
 * Supplies the survey dialog's ViewPager with pages inflated from layouts chosen by position. The
 * first page is always the rating page and the last is always the comment page, so only a
 * three-page survey gets the usage page in between. Each page view also serves as the key object
 * the pager tracks, which is why isViewFromObject compares identity.
 */
package survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elratia.perakende.mobilislem.R;

/**
 * Pages of the customer satisfaction survey dialog. Type 0 (the menus' general survey) has three
 * pages: ratings, what the app is used for, and a free-text comment. Type 1 (the survey after a
 * transaction) has two: ratings and the comment.
 */
public class SurveyPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int type;

    public SurveyPagerAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Any type other than 0 gets two pages, not only type 1.
        return type == 0 ? 3 : 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int layout;
        if (position == 0) {
            layout = R.layout.customer_survey_page_rating;
        } else if (position == getCount() - 1) {
            layout = R.layout.customer_survey_page_comment;
        } else {
            layout = R.layout.customer_survey_page_usage;
        }
        // Inflated without attaching and then added by hand, because instantiateItem must add the
        // page to the container itself. destroyItem later removes that same view.
        View page = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
