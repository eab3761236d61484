/*
 * Shows one FAQ topic as an expandable list. The title and a serialized list of question/answer
 * entries come from the fragment arguments in onCreateView. onViewCreated turns each entry into a
 * group with a single answer child and hands the groups to FaqAdapter. GroupClickListener gets the
 * list view back through getListView to animate expand and collapse, so listView must be set in
 * onViewCreated before any group is clicked.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.vo.FaqDetailVo;

import java.util.ArrayList;

import app.adapters.FaqAdapter;

public class FaqDetailFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;

    /**
     * Filled from the "Detail" argument in onCreateView and left null when there are no arguments,
     * which the loop in onViewCreated allows.
     */
    private ArrayList<FaqDetailVo> details;
    private AnimatedExpandableListView listView;

    /**
     * One list group: the question shown as the header and its answer children; onViewCreated
     * always adds exactly one FaqItem to each group.
     */
    public static final class FaqGroup {
        public String question;
        public ArrayList<FaqItem> answers = new ArrayList<>();
    }

    public static final class FaqItem {
        public String answer;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_faq_detail, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if(bundle != null){
            // The Android lifecycle runs onCreateView before onViewCreated, so details is set here
            // before the groups are built from it.
            details = (ArrayList<FaqDetailVo>) bundle.getSerializable("Detail");
            String questionTitle = bundle.getString("Title");

            tvQuestionTitle.setText(questionTitle);
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (AnimatedExpandableListView) view.findViewById(R.id.listView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // Both indicator bounds are measured back from the right edge. With width 1080 and density
        // 3, 35*3+20.5=125.5 truncates to 125, giving 955; 5*3+20.5=35.5 truncates to 35, giving
        // 1045, which is a 90-pixel band.
        int myWidth = width - (int)(35 * getResources().getDisplayMetrics().density + 20.5f);
        int myWidth2 = width - (int)(5 * getResources().getDisplayMetrics().density + 20.5f);

        listView.setIndicatorBounds(myWidth, myWidth2);



         ArrayList<FaqGroup> list = new ArrayList<>();

        // Without the "Detail" argument, or with an empty list, the list view has
        // no groups.
        for (int i = 0; details != null && i < details.size(); i++){
            FaqGroup group = new FaqGroup() ;
            group.question = details.get(i).getQuestion();

            FaqItem faqItem = new FaqItem();
            faqItem.answer = details.get(i).getAnswer();
            group.answers.add(faqItem);

            list.add(group);
        }


        FaqAdapter adapter = new FaqAdapter(getActivity(), list);

        listView.setAdapter(adapter);
        // The listener takes over group clicks so that expand and collapse run with animation
        // instead of the default behaviour.
        listView.setOnGroupClickListener(new GroupClickListener(this));
    }

    /**
     * Static accessor so that GroupClickListener, in the same package, can reach the private list
     * view.
     */
    static AnimatedExpandableListView getListView(FaqDetailFragment fragment) {
        return fragment.listView;
    }

    @Override
    public void onClick(View view) {

    }
}
