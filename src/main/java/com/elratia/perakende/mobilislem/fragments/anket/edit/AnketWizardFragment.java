/*
 * Drives a paged survey over the modal's installations with a ViewPager whose inner adapter is
 * also its page-change listener. The adapter creates one AnketWizardItemFragment per group, tracks
 * the selected position, and updates the progress, buttons and disclaimer as pages scroll. onNext
 * finds the current page fragment by its pager tag, validates it, then checks the model's error
 * flags before advancing or sending. onPrev steps back one page.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.rest.services.IOTService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Step-by-step survey with one page per installation group. Next validates the current page, then
 * advances or, on the last page, sends the modal.
 */
public class AnketWizardFragment extends BaseFragment
{
	public static final int DEFAULT_WIZARD_TYPE = 0;

	@Inject
	IOTService iotService;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.btn_previous)
	Button mButtonPrevious;
	@BindView(R.id.btn_next)
	Button mButtonNext;
	@BindView(R.id.disclamer_container)
	LinearLayout mDisclamer;
	@BindView(R.id.disclamer_textbox)
	MyTextView mDisclamerTextBox;
	@BindView(R.id.progress_text)
	AppCompatTextView mProgressText;
	@BindView(R.id.progress_bar)
	ProgressBar mProgressBar;
	private AnketModal modal;
	private WizardPagerAdapter pagerAdapter;

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((AppComponent3) getActivity()).getAppComponent().inject(this);
		this.getArguments().getInt("TYPE", DEFAULT_WIZARD_TYPE);
		this.modal = this.getArguments().getParcelable("MODAL");
		// The child fragment manager is used because the page fragments are nested in this
		// fragment, and getFragmentAt searches that same manager.
		this.pagerAdapter = new WizardPagerAdapter(this.getChildFragmentManager());
		this.mDisclamerTextBox.setMovementMethod(LinkMovementMethod.getInstance());

		// Set adapter values
		mViewPager.setAdapter(this.pagerAdapter);
		// The adapter listens to its own pager so currentPosition and the progress views follow
		// every page change.
		mViewPager.addOnPageChangeListener(this.pagerAdapter);
		// The fake drag is never ended, which leaves the pager in fake-drag mode; there ViewPager
		// consumes touch events without moving, so only the buttons change pages.
		mViewPager.beginFakeDrag();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.fragment_anket_wizard, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.btn_next)
	public void onNext()
	{
		// The lookup relies on the page fragment having been added under the pager's tag for this
		// position; FragmentPagerAdapter adds pages that way once they are instantiated.
		this.pagerAdapter.getFragmentAt(WizardPagerAdapter.getCurrentPosition(this.pagerAdapter))
						 .validateAll();
		// Stay on the current page while any of its questions has an error.
		for (final AnketQuestionsItem anketQuestionsItem : this.modal.getInstallations()
																	 .get(WizardPagerAdapter.getCurrentPosition(this.pagerAdapter))
																	 .getQuestions())
			if (anketQuestionsItem.isHasError()) return;

		// True on the last page, e.g. count 4 and position 3; the modal is then sent instead of
		// moving forward.
		if (pagerAdapter.getCount() == WizardPagerAdapter.getCurrentPosition(pagerAdapter) + 1)
		{
			this.iotService.sendSurvey(modal, new AnketWizardResultCallback(this, getContext()));
		}
		else
		{
			mViewPager.setCurrentItem(WizardPagerAdapter.getCurrentPosition(this.pagerAdapter) + 1, true);
		}
	}

	@OnClick(R.id.btn_previous)
	public void onPrev()
	{
		// Keeps the position from going below 0 on the first page.
		if (WizardPagerAdapter.getCurrentPosition(this.pagerAdapter) > 0)
			mViewPager.setCurrentItem(WizardPagerAdapter.getCurrentPosition(this.pagerAdapter) - 1, true);
	}

	private final class WizardPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener
	{
		private final FragmentManager fragmentManager;
		private final Map<Integer, Fragment> fragments = new HashMap<>();
		/**
		 * Set from the container in startUpdate, so the rebuilt tag uses the same view id that
		 * FragmentPagerAdapter used when adding pages.
		 */
		private int currentViewId;
		/**
		 * Changed only in onPageSelected; it starts at 0, the pager's first page.
		 */
		private int currentPosition = 0;

		WizardPagerAdapter(@Nullable final FragmentManager fm)
		{
			super(fm);
			this.fragmentManager = fm;
		}

		/**
		 * Make a FragmentPager tag
		 *
		 * @param viewId view id
		 * @param index  index
		 * @return tag
		 */
		private static String makeFragmentTag(final int viewId, final long index)
		{
			// Matches the tag format FragmentPagerAdapter gives the fragments it adds, so
			// getFragmentAt finds the live page; changing it breaks that lookup.
			return "android:switcher:" + viewId + ":" + index;
		}

		AnketWizardItemFragment getFragmentAt(final int index)
		{
			return (AnketWizardItemFragment) this.fragmentManager.findFragmentByTag(makeFragmentTag(this.currentViewId, index));
		}

		@Override
		public int getCount()
		{
			// The page count follows the installations list at the time of each call.
			return AnketWizardFragment.this.modal.getInstallations()
												 .size();
		}

		@NonNull
		@Override
		public Fragment getItem(final int position)
		{
			// Each page receives its group as a Parcelable in the "GROUP" argument instead of
			// reading the modal directly.
			final AnketQuestionGroup group = AnketWizardFragment.this.modal.getInstallations()
																		   .get(position);
			final Bundle bundle = new Bundle();
			bundle.putParcelable("GROUP", group);
			final Fragment myFragment = new AnketWizardItemFragment();
			myFragment.setArguments(bundle);

			return myFragment;
		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
		{

			// count is the 1-based page number; e.g. position 1 of 4 pages gives count 2, progress
			// (int)(2/4f*100f) = 50 and the text "2/4".
			int count = position + 1;

			// The float cast keeps the fraction; with integer division every page but the last
			// would give 0.
			AnketWizardFragment.this.mProgressBar.setProgress((int) (count / (float) this.getCount() * 100f));
			AnketWizardFragment.this.mProgressText.setText(count + "/" + this.getCount());

			if (count == this.getCount())
			{
				AnketWizardFragment.this.mButtonNext.setText(R.string.action_finish);
				AnketWizardFragment.this.mDisclamer.setVisibility(View.VISIBLE);
				AnketWizardFragment.this.mProgressText.setTextColor(ContextCompat.getColor(AnketWizardFragment.this.getContext(), R.color.color_white));
			}
			else
			{
				// Previous is made INVISIBLE, not GONE, on the first page, so it keeps its space
				// in the layout.
				if (count == 1) AnketWizardFragment.this.mButtonPrevious.setVisibility(View.INVISIBLE);
				else AnketWizardFragment.this.mButtonPrevious.setVisibility(View.VISIBLE);

				AnketWizardFragment.this.mButtonNext.setText(R.string.action_next);
				AnketWizardFragment.this.mDisclamer.setVisibility(View.GONE);
				AnketWizardFragment.this.mProgressText.setTextColor(ContextCompat.getColor(AnketWizardFragment.this.getContext(), R.color.cool_grey_two));
			}
		}

		@Override
		public void onPageSelected(final int position)
		{
			// onNext and onPrev read the page through this field rather than asking the pager.
			this.currentPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(final int state)
		{
		}

		@Override
		public void startUpdate(@NonNull final ViewGroup container)
		{
			// The container id is recorded before super runs, so getFragmentAt can rebuild the tag
			// of any page.
			this.currentViewId = container.getId();
			super.startUpdate(container);
		}

		static int getCurrentPosition(final WizardPagerAdapter wizardPagerAdapter)
		{
			return wizardPagerAdapter.currentPosition;
		}
	}
}
