/*
 * Shows the summary screen for a finished appointment, built from the AppointmentModel passed in
 * the fragment arguments. onCreateView injects dependencies, binds the views, logs three model
 * values through gpdrService, fills the summary texts and chooses which sections are visible. It
 * also gives each tab a TextView header and switches the content panels as tabs change. onClick
 * routes four buttons: to a deposit screen, to a branch map, to the main menu, or to an external
 * calendar insert. The calendar insert is started with request code 1, and onActivityResult
 * matches that code to switch the button into its "added" state.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.elratia.perakende.mobilislem.utils.HuaweiServicesUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class AppointmentSuccessFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Bound fields are package-visible because AppointmentSuccessFragment_ViewBinding assigns them
     * directly. They stay null until ButterKnife.bind runs in onCreateView and are nulled again on
     * unbind.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvSummaryNameSurname)
    TextView tvSummaryNameSurname;
    @BindView(R.id.tvSummaryTckn)
    TextView tvSummaryTckn;
    @BindView(R.id.tvSummaryEposta)
    TextView tvSummaryEposta;
    @BindView(R.id.tvSummaryPhone)
    TextView tvSummaryPhone;
    @BindView(R.id.tvSummaryCity)
    TextView tvSummaryCity;
    @BindView(R.id.tvSummaryDistrict)
    TextView tvSummaryDistrict;
    @BindView(R.id.tvSummaryMhm)
    TextView tvSummaryMhm;
    @BindView(R.id.tvSummaryDate)
    TextView tvSummaryDate;
    @BindView(R.id.tvSummaryHour)
    TextView tvSummaryHour;
    @BindView(R.id.tvSummaryTcknVknTitle)
    TextView tvSummaryTcknVknTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvMhmTitle)
    TextView tvMhmTitle;
    @BindView(R.id.btnAddToCalendar)
    Button btnAddToCalendar;
    @BindView(R.id.tvSummaryMhmTitle)
    TextView tvSummaryMhmTitle;
    @BindView(R.id.tvSummaryAdress)
    TextView tvSummaryAdress;
    @BindView(R.id.line8)
    TextView line8TextView;

    @BindView(R.id.clTesisat)
    MyTextView clTesisat;
    @BindView(R.id.tvTesisat)
    MyTextView tvTesisat;
    @BindView(R.id.clSayac)
    MyTextView clSayac;
    @BindView(R.id.tvSayac)
    MyTextView tvSayac;
    @BindView(R.id.clTarifeInfo)
    MyTextView clTarifeInfo;
    @BindView(R.id.clAltTarifeInfo)
    MyTextView clAltTarifeInfo;
    @BindView(R.id.clTimeInfo)
    MyTextView clTimeInfo;
    @BindView(R.id.clOzelName)
    MyTextView clOzelName;
    @BindView(R.id.tvOzelName)
    MyTextView tvOzelName;
    @BindView(R.id.clOzelKN)
    MyTextView clOzelKN;
    @BindView(R.id.tvOzelKN)
    MyTextView tvOzelKN;
    @BindView(R.id.clTuzelName)
    MyTextView clTuzelName;
    @BindView(R.id.tvTuzelName)
    MyTextView tvTuzelName;
    @BindView(R.id.clTuzelKN)
    MyTextView clTuzelKN;
    @BindView(R.id.tvTuzelKN)
    MyTextView tvTuzelKN;
    @BindView(R.id.clDaskNo)
    MyTextView clDaskNo;
    @BindView(R.id.clGuveceTercih)
    MyTextView clGuveceTercih;

    @BindView(R.id.jetField)
    ConstraintLayout jetField;

    @BindView(R.id.clDocument)
    ConstraintLayout clDocument;
    @BindView(R.id.subscriber)
    ConstraintLayout subscriber;
    @BindView(R.id.discarge)
    ConstraintLayout discarge;
    @BindView(R.id.petition)
    ConstraintLayout petition;
    @BindView(R.id.clInformation)
    ConstraintLayout clInformation;

    @BindView(R.id.btnCalculatePrice)
    Button btnCalculatePrice;
    @BindView(R.id.btnMainPage)
    Button btnAnaSayfa;
    @BindView(R.id.btnViewMap)
    Button btnViewMap;

    /**
     * Set once from the arguments in onCreateView. Every click handler reads it afterwards, so
     * handlers assume onCreateView already ran with a model present.
     */
    private AppointmentModel appointmentModel;
    /**
     * Holds whichever fragment was last created for navigation. Each navigation overwrites it, and
     * nothing here reads it back.
     */
    BaseFragment pendingFragment;

    @Inject
    GpdrService gpdrService;

    @Override
    public final boolean handleBackPressed() {
        getMainActivity().clearFragmentStack();
        pendingFragment = new MainMenuFragment();
        mActivity.navigateTo(pendingFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        return false;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.appointment_success_layout, container, false);
        // Fills every @BindView field from the inflated layout. Each view access below depends on
        // this call having run.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // The arguments must carry a serialized AppointmentModel under "AppointmentModel". If the
        // bundle is missing, the field stays null, yet the lines that follow read from it
        // unconditionally.
        if (bundle != null)
        {
            appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
        }
        //gpdr
        String tcknPasaport = appointmentModel.getPassportNo();
        String iletisimId = appointmentModel.getPaymentType();
        String sozlesmeHesapI = appointmentModel.getAccountNo();
        // gpdrService is non-null here only because injection ran at the top of this method.
        gpdrService.logGpdr(tcknPasaport, iletisimId, sozlesmeHesapI);

        // Passing the current typeface keeps its family and adds only the italic style.
        line8TextView.setTypeface(line8TextView.getTypeface(), Typeface.ITALIC);

        btnViewMap.setOnClickListener(this);
        btnAnaSayfa.setOnClickListener(this);
        btnAddToCalendar.setOnClickListener(this);
        btnCalculatePrice.setOnClickListener(this);

        // getHour chooses which one of the three panels is shown: 1 or 5 shows subscriber, 4 shows
        // discarge, 2 shows petition. Any other value changes nothing, so all three keep their
        // layout visibility.
        if (appointmentModel.getHour() == 5 || appointmentModel.getHour() == 1 )
        {
            subscriber.setVisibility(View.VISIBLE);
            discarge.setVisibility(View.GONE);
            petition.setVisibility(View.GONE);
        }
        else if(appointmentModel.getHour() == 4 )
        {
            subscriber.setVisibility(View.GONE);
            discarge.setVisibility(View.VISIBLE);
            petition.setVisibility(View.GONE);
        }
        else if(appointmentModel.getHour() == 2)
        {
            subscriber.setVisibility(View.GONE);
            discarge.setVisibility(View.GONE);
            petition.setVisibility(View.VISIBLE);
        }

        // The layout may define fewer than two tabs. The check avoids calling setText on a null
        // tab.
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setText(getString(R.string.appointment_success_tab_title_second, appointmentModel.getProductCode()));
        }
        tvSummaryCity.setText(appointmentModel.getDate());
        tvSummaryDate.setText(appointmentModel.getCityName());
        tvSummaryDistrict.setText(appointmentModel.getTime());
        tvSummaryEposta.setText(appointmentModel.getNote());
        tvSummaryHour.setText(appointmentModel.getDistrictName());
        tvSummaryMhm.setText(appointmentModel.getPointCode());
        tvSummaryNameSurname.setText(appointmentModel.getPassportNo());
        tvSummaryPhone.setText(appointmentModel.getBranchCode());
        tvSummaryTckn.setText(appointmentModel.getPaymentType());
        // When getAgreed is true, getDay decides the title: 2 picks the vkn text and anything else
        // the tckn text. When it is false, the passport title is used and tvSummaryTckn is
        // overwritten with the account number instead of the payment type.
        if (appointmentModel.getAgreed()) {
            if (appointmentModel.getDay() == 2) {
                tvSummaryTcknVknTitle.setText(getString(R.string.appointment_vkn_text));
            } else {
                tvSummaryTcknVknTitle.setText(getString(R.string.appointment_tckn_text));
            }
        } else {
            tvSummaryTcknVknTitle.setText(getString(R.string.update_popup_pasaport_title));
            tvSummaryTckn.setText(appointmentModel.getAccountNo());
        }

        tvSummaryMhmTitle.setText(appointmentModel.getPointCode());
        tvSummaryAdress.setText(appointmentModel.getServiceName());

        tvDescription.setText(getString(R.string.appointment_information, appointmentModel.getBranchCode()));

        // Only the value 2 selects the eim title; every other value falls back to the mhm title.
        int branchTypeId = appointmentModel.getMonth();
        String titleFormat;

        if (branchTypeId == 2) {
            titleFormat = getActivity().getResources().getString(R.string.appointment_eim_title);
        } else {
            titleFormat = getActivity().getResources().getString(R.string.appointment_mhm_title);
        }
        tvMhmTitle.setText(titleFormat);


        // Each tab gets an inflated TextView as its custom view. Tab 0 starts bold because the
        // TabLayout selects it first. The tab-selected listener below casts getCustomView to
        // TextView, so these views must be set before any tab change.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tablayout_custom_tab, null);
            tv.setTypeface(Typeface.DEFAULT);
            if (i == 0) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            //first tab selected
            tabLayout.getTabAt(i).setCustomView(tv);
        }

        // onTabSelected fires only on a change of selection. Until the user switches tabs, the
        // visibility of jetField, clDocument and clInformation comes from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs go bold here and onTabUnselected resets them to normal, so exactly
                // one header is bold at a time.
                TextView text = (TextView) tab.getCustomView();
                text.setTypeface(Typeface.DEFAULT_BOLD);

                // Each position 0, 1 or 2 shows one content panel and hides the other two. A tab
                // beyond position 2 leaves the panels unchanged.
                int position = tab.getPosition();
                if (position == 0) {
                    jetField.setVisibility(View.VISIBLE);
                    clDocument.setVisibility(View.GONE);
                    clInformation.setVisibility(View.GONE);
                } else if (position == 1) {
                    jetField.setVisibility(View.GONE);
                    clDocument.setVisibility(View.VISIBLE);
                    clInformation.setVisibility(View.GONE);
                } else if (position == 2) {
                    jetField.setVisibility(View.GONE);
                    clDocument.setVisibility(View.GONE);
                    clInformation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = (TextView) tab.getCustomView();
                Typeface tf = Typeface.DEFAULT;
                text.setTypeface(tf);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A null getCampaignAccepted hides the whole jetField section and skips filling its rows.
        if (appointmentModel.getCampaignAccepted() != null){
            // getTcCitizen picks one row to fill. True shows clTesisat with getSecondName; false
            // shows clSayac with getTaxNo. The other row's value and label are both hidden.
            if (appointmentModel.getTcCitizen()) {
                clSayac.setVisibility(View.GONE);
                tvSayac.setVisibility(View.GONE);

                clTesisat.setText(textOrDash(appointmentModel.getSecondName()));
            } else {
                clTesisat.setVisibility(View.GONE);
                tvTesisat.setVisibility(View.GONE);

                clSayac.setText(textOrDash(appointmentModel.getTaxNo()));
            }

            // When getKvkkAccepted is false, both the Ozel and the Tuzel rows are hidden. When it
            // is true, getContactAllowed chooses between them: true fills the Ozel pair, false
            // fills the Tuzel pair.
            if (appointmentModel.getKvkkAccepted()) {
                if (appointmentModel.getContactAllowed()) {
                    clTuzelName.setVisibility(View.GONE);
                    tvTuzelName.setVisibility(View.GONE);
                    clTuzelKN.setVisibility(View.GONE);
                    tvTuzelKN.setVisibility(View.GONE);

                    clOzelName.setText(textOrDash(appointmentModel.getLastName()));
                    clOzelKN.setText(textOrDash(appointmentModel.getDescription()));
                } else {
                    clOzelName.setVisibility(View.GONE);
                    tvOzelName.setVisibility(View.GONE);
                    clOzelKN.setVisibility(View.GONE);
                    tvOzelKN.setVisibility(View.GONE);

                    clTuzelName.setText(textOrDash(appointmentModel.getMobile()));
                    clTuzelKN.setText(textOrDash(appointmentModel.getTcNo()));
                }
            } else {
                clOzelName.setVisibility(View.GONE);
                tvOzelName.setVisibility(View.GONE);
                clOzelKN.setVisibility(View.GONE);
                tvOzelKN.setVisibility(View.GONE);
                clTuzelName.setVisibility(View.GONE);
                tvTuzelName.setVisibility(View.GONE);
                clTuzelKN.setVisibility(View.GONE);
                tvTuzelKN.setVisibility(View.GONE);
            }

            // These five rows appear in every case, with textOrDash turning null or empty values
            // into "-".
            clTarifeInfo.setText(textOrDash(appointmentModel.getTitle()));
            clAltTarifeInfo.setText(textOrDash(appointmentModel.getBranchName()));
            clTimeInfo.setText(textOrDash(appointmentModel.getFirstName()));
            clDaskNo.setText(textOrDash(appointmentModel.getPhone()));
            clGuveceTercih.setText(textOrDash(appointmentModel.getEmail()));
        } else {
            jetField.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so this fixed title replaces any text set on tab 0 earlier,
        // including in onCreateView.
        tabLayout.getTabAt(0).setText("Randevu Bilgileri");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the startActivityForResult call in the calendar branch of onClick. The
        // button is disabled and restyled without reading resultCode.
        if (requestCode == 1) {
            btnAddToCalendar.setEnabled(false);
            btnAddToCalendar.setBackground(getResources().getDrawable(R.drawable.selector_gray_border_btn));
            btnAddToCalendar.setText(getResources().getString(R.string.added_to_calendar_btn));
            btnAddToCalendar.setTextColor(getResources().getColor(R.color.regent_gray));
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == btnCalculatePrice) {
            // The deposit screen receives the model's getCityName value under the key "Date".
            pendingFragment = new AppointmentCalculateDepositFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Date", appointmentModel.getCityName());
            pendingFragment.setArguments(bundle);
            mActivity.addFragment(pendingFragment);
        } else if (view == btnViewMap) {
            // Both branches put the same five values in the bundle. The services check chooses
            // only which fragment, the map or the fallback, receives them.
            if(HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())){
                BranchMapDetailFragment branchMapDetailFragment = new BranchMapDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Latitude", appointmentModel.getMobileNo());
                bundle.putString("Longitude", appointmentModel.getContractNo());
                bundle.putString("mhmName", appointmentModel.getPointCode());
                bundle.putString("address", appointmentModel.getServiceName());
                bundle.putInt("branchTypeId", appointmentModel.getMonth());
                branchMapDetailFragment.setArguments(bundle);

                mActivity.addFragment(branchMapDetailFragment);
            }else {
                BranchDetailFallbackFragment fallbackFragment = new BranchDetailFallbackFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Latitude", appointmentModel.getMobileNo());
                bundle.putString("Longitude", appointmentModel.getContractNo());
                bundle.putString("mhmName", appointmentModel.getPointCode());
                bundle.putString("address", appointmentModel.getServiceName());
                bundle.putInt("branchTypeId", appointmentModel.getMonth());
                fallbackFragment.setArguments(bundle);

                mActivity.addFragment(fallbackFragment);
            }
        } else if (view == btnAnaSayfa) {
            // Clearing the stack first means the new MainMenuFragment does not sit on top of the
            // appointment screens.
            getMainActivity().clearFragmentStack();
            pendingFragment = new MainMenuFragment();
            mActivity.navigateTo(pendingFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view == btnAddToCalendar) {
            try {
                // "dd.MM.yyyy, HH:mm"
                String[] timeArray = appointmentModel.getFullAddress().split(",");
                // getFullAddress is split at the comma. Index 0 must hold the "dd.MM.yyyy" date
                // and index 1 the "HH:mm" time, each trimmed of the space after the comma.
                String date = timeArray[0].trim();
                String time = timeArray[1].trim();
                Calendar beginTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                // Both formats use the Turkish locale. sdf1 parses only the date part; sdf2 parses
                // the combined ISO-style string built below.
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", new Locale("tr"));
                Date formattedDate1;
                Date formattedDate2;
                formattedDate1 = sdf1.parse(date);
                // The date is reformatted to yyyy-MM-dd and joined to the time with "T" so that
                // sdf2 can parse both as one instant. For a time of "14:30", the string ends in
                // "T14:30".
                String dateString = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr")).format(formattedDate1);
                String dateTime = dateString + "T" + time;
                formattedDate2 = sdf2.parse(dateTime);
                beginTime.setTimeInMillis(formattedDate2.getTime());
                // The event lasts 30 minutes (30 × 60 × 1000 = 1,800,000 ms), so a 14:30 start
                // gives a 15:00 end.
                endTime.setTimeInMillis(formattedDate2.getTime() + 30 * 60 * 1000);

                String mhmName = view.getContext().getString(R.string.mhm_title_format, appointmentModel.getPointCode());
                String description = view.getContext().getString(R.string.mhm_description_format, appointmentModel.getPointCode());

                // The point code fills both the title and description formats, and getServiceName
                // is passed as the last argument. Request code 1 ties the result back to
                // onActivityResult.
                Intent intent = MobileAppUtils.createCalendarEventIntent(beginTime, endTime, mhmName, description, appointmentModel.getServiceName());
                startActivityForResult(intent, 1);
            } catch (ParseException e) {
                // Only ParseException is caught here. On a parse failure no calendar activity
                // starts and the button stays enabled.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "-" for null or "", and the text unchanged otherwise. A string of spaces such as " "
     * is returned as is.
     */
    public final String textOrDash(String text) {
        return (text == null || text.equals("")) ? "-" : text;
    }
}
