/*
 * Shows the user's name, profile picture and selected installation, plus a pie chart of product
 * percentages from a survey. Dependencies are injected in onActivityCreated, which then loads the
 * stored image, applies the current installation, starts the profile and survey requests, and
 * draws a grey placeholder chart. Real survey data reaches the chart through the static
 * showSurveyResults. The profile picture is replaced through activity results: tempImageFile tells
 * a camera capture apart from a gallery pick. While the fragment is started it is registered on
 * the event bus, so installation-change events update the label and decide whether the chart, the
 * update button and the share button are shown. Sharing renders the share layout to an image file
 * and hands it to ShareHelper.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import events.InstallationChangedEvent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import app.prefs.AppDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ChangeInstallationMenuDialog;
import com.elratia.perakende.mobilislem.model.IOTProductsItem;
import com.elratia.perakende.mobilislem.model.IOTSurveyResults;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.utils.CustomPieChartRenderer;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.ShareHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UserProfileFragment extends BaseFragment
{
    @BindView(R.id.graphicProgress)
    ProgressBar pbGrapighicProgress;
    /**
     * Null until the injection in onActivityCreated, so no code that runs earlier may touch it.
     */
    @Inject
    AppDataStore userAccountManager;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.tvChoiceInstallation)
    MyTextView tvChoiceInstallation;
    @BindView(R.id.tv_highest_consumption_date)
    TextView tvHighestConsumptionDate;
    @BindView(R.id.tv_daily_consumption)
    TextView tvDailyConsumption;
    @BindView(R.id.tv_total_consumption)
    TextView tvTotalConsumption;
    @BindView(R.id.max_consumption_day)
    TextView tvMaxConsumptionDay;
    @BindView(R.id.max_consumption_hours_in_weekdays)
    TextView tvMaxConsumptionHoursInWeekdays;
    @BindView(R.id.max_consumption_hours_in_weekend)
    TextView tvMaxConsumptionHoursInWeekend;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.share_layout)
    LinearLayout llShareLayout;
    @BindView(R.id.update)
    TextView btnUpdate;
    @BindView(R.id.ivUserProfile)
    CircleImageView ivUserProfile;
    @Inject
    IOTService iotService;
    /**
     * Seeded from the stored selected installation number, then overwritten by each
     * installation-change event. Its current value is what the profile and survey requests are
     * sent with.
     */
    private String installationNumber;
    /**
     * Filled in onActivityCreated; the chart's non-empty branch needs it, so updatePieChart must
     * not be given data before that.
     */
    private List<Integer> chartColors;

    @Inject EventBus eventBus;

    /**
     * Null means the next request-1 result is treated as a gallery pick. Non-null means it is the
     * file the camera was told to write into. clickUserProfile resets it and
     * dispatchTakePictureIntent sets it.
     */
    private File tempImageFile;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // The binder's return value is discarded, so these view bindings are never explicitly
        // unbound from here.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current picture and the stored path untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        Uri uri = null;
        switch (requestCode)
        {
            // Request code 0 creates a fresh temp file and stores its URI with the camera flag
            // set.
            case DEFAULT_CODE:
                try
                {
                    uri = Uri.fromFile(createImageFile());
                    userAccountManager.setProfileImage(uri.toString(), true);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                break;

            // Request code 1 is the one dispatchTakePictureIntent starts. When tempImageFile is
            // null the URI comes from the returned intent; otherwise the photo was written into
            // tempImageFile through the output extra.
            case 1:
                if (tempImageFile == null) {
                    uri = data.getData();
                    if (uri != null) {
                        // The false flag makes onActivityCreated later show this URI with
                        // setImageURI instead of the orientation-aware loader.
                        userAccountManager.setProfileImage(uri.toString(), false);
                    }
                } else {
                    uri = Uri.fromFile(tempImageFile);
                    userAccountManager.setProfileImage(uri.toString(), true);
                }
                break;
        }
        // uri stays null when file creation threw or the pick returned no URI; in that case the
        // image view is not changed.
        if (uri != null)
        {
            try
            {
                // Load errors are only printed, and the stored path set above is kept.
                ivUserProfile.setImageBitmap(MobileAppUtils.loadOrientedBitmap(getContext(), uri));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static so that other classes in the package can start a capture for a given fragment. When
     * no activity can handle the capture intent, or the file cannot be created, nothing is
     * launched and the call returns quietly.
     */
    static void dispatchTakePictureIntent(UserProfileFragment fragment)
    {
        try
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null)
            {
                File photoFile = null;
                try
                {
                    photoFile = fragment.createImageFile();
                }
                catch (IOException e)
                {
                    // no file to write the photo into; capture is skipped
                }
                if (photoFile != null)
                {
                    // Stored before launching, so the request-1 branch of onActivityResult reads
                    // the photo from this file instead of from the returned intent.
                    fragment.tempImageFile = photoFile;
                    // getUriForFile throws IllegalArgumentException if the authority or file path
                    // is not covered by a configured provider. The outer catch swallows that, so
                    // no capture starts.
                    intent.putExtra("output", FileProvider.getUriForFile(fragment.getActivity(),
                            "com.elratia.perakende.mobilislem.android.fileprovider", photoFile));
                    fragment.startActivityForResult(intent, 1);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Static entry point that lets other classes in the package replace the placeholder chart with
     * real survey results.
     */
    static void showSurveyResults(UserProfileFragment fragment, IOTSurveyResults results)
    {
        fragment.updatePieChart(results);
    }

    private void updatePieChart(IOTSurveyResults iotSurveyResult)
    {
        PieData data;
        PieDataSet dataSet;
        List<PieEntry> entries;
        List<String> entryLabelsSet;
        // A null result or an empty product list draws one grey slice worth 100 with an empty
        // label, so the chart is never left without data.
        if (iotSurveyResult == null || iotSurveyResult.getProducts().size() == 0)
        {
            entries = new ArrayList<>(1);
            entryLabelsSet = new ArrayList<>(1);
            entries.add(new PieEntry(100, ""));
            entryLabelsSet.add("");
            dataSet = new PieDataSet(entries, "");
            dataSet.setColor(ResourcesCompat.getColor(getContext().getResources(), R.color.pale_grey_two, null));
            data = new PieData(dataSet);
            Legend legend = mPieChart.getLegend();
            legend.setTextSize(12f);
            legend.setTypeface(getMainActivity().semiboldTypeface);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            mPieChart.setData(data);
        }
        else
        {
            List<IOTProductsItem> products = iotSurveyResult.getProducts();
            // Sorts the results' own list in place, highest percentage first, so it is reordered
            // for any other holder of the list.
            Collections.sort(products, new ProductPercentageComparator());
            entries = new ArrayList<>(products.size());
            entryLabelsSet = new ArrayList<>(products.size());
            for (IOTProductsItem product : products)
            {
                // The legend shows the entry label: a product "A" at 35 becomes "A %35". Slice
                // sizes use the raw values, so shares that do not add up to 100 still fill the
                // circle in proportion.
                entries.add(new PieEntry(product.getPercentage(), product.getProductName() + " %" + product.getPercentage()));
                entryLabelsSet.add(product.getProductName());
            }
            dataSet = new PieDataSet(entries, "");
            // Colours are assigned by entry index modulo the list size, so with seven colours the
            // eighth product reuses the first colour.
            dataSet.setColors(chartColors);
            data = new PieData(dataSet);
            Legend legend = mPieChart.getLegend();
            legend.setTextSize(12f);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            // Unlike the placeholder, whose legend is pinned to the top, the product legend is
            // vertically centred.
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setTypeface(getMainActivity().semiboldTypeface);
            mPieChart.setData(data);
        }

        // Shared styling for both branches: hole and transparent circle at 0 draw a full pie, and
        // entry labels are off so the text appears only in the legend.
        mPieChart.setDrawCenterText(false);
        mPieChart.setHoleRadius(0);
        mPieChart.setTransparentCircleRadius(0);
        mPieChart.setUsePercentValues(false);
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setExtraTopOffset(20f);
        // A new custom renderer is installed on every call, replacing whatever renderer the chart
        // had.
        mPieChart.setRenderer(new CustomPieChartRenderer(mPieChart, mPieChart.getAnimator(), mPieChart.getViewPortHandler()));
        mPieChart.setDrawSlicesUnderHole(true);
        mPieChart.invalidate();    // refresh view
    }

    /**
     * Called by the event bus between onStart and onStop, and directly from onActivityCreated with
     * the stored installation.
     */
    @Subscribe
    public void onInstallationChanged(InstallationChangedEvent _event)
    {
        // The number is updated before the name check, so it stays current even when the method
        // returns early.
        installationNumber = _event.getInstallation().getInstallationNumber();
        if (userAccountManager.getSelectedInstallation().getName() == null) return;

        tvChoiceInstallation.setText(_event.getInstallation().getName());

        // Customer type "T" (compared case-insensitively) hides the chart, the update button and
        // the activity-level share button; any other type shows all three. The share button
        // belongs to the activity, so its visibility outlives this fragment.
        if (MobileAppUtils.getCustomerType(userAccountManager).equalsIgnoreCase("T"))
        {
            mPieChart.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);
            getMainActivity().btnShare.setVisibility(View.GONE);
        }
        else
        {
            mPieChart.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
            getMainActivity().btnShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so registration is guarded
        // here.
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        // Guarded symmetrically so a stop without a matching registration does not fail.
        if (eventBus.isRegistered(this))
        {
            eventBus.unregister(this);
        }
    }

    /**
     * The prefix holds a second-resolution timestamp, and createTempFile appends a unique part, so
     * two calls in the same second still get different files. If getExternalFilesDir returns null,
     * createTempFile falls back to the default temporary directory.
     */
    private File createImageFile() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // Injection must run before anything below reads the injected fields; onStart comes later
        // in the lifecycle, so eventBus is set by the time it registers.
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // Turns the seven colour resource ids into colour ints for the chart.
        chartColors = ColorTemplate.createColors(getResources(), new int[]{
                R.color.aqua_marine, R.color.orange_yellow, R.color.dark_peach, R.color.pea,
                R.color.sunflower_yellow_two, R.color.dark_sky_blue, R.color.golden});

        // Without an account response the name view keeps its layout text.
        if (userAccountManager.getAccountResponse() != null)
        {
            tvUserName.setText(((AccountResultModel) userAccountManager.getAccountResponse().getResult()).getCustomer().getFullName());
        }
        installationNumber = userAccountManager.getSelectedInstallationNumber();

        String imagePath = userAccountManager.getProfileImagePath();
        // The camera flag selects the orientation-aware bitmap loader; gallery URIs go straight to
        // setImageURI.
        boolean isCamera = userAccountManager.isProfileImageFromCamera();
        if (!TextUtils.isEmpty(imagePath))
        {
            try
            {
                if (isCamera)
                {
                    ivUserProfile.setImageBitmap(MobileAppUtils.loadOrientedBitmap(getContext(), Uri.parse(imagePath)));
                }
                else
                {
                    ivUserProfile.setImageURI(Uri.parse(imagePath));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            // With no selected installation number, the first stored installation is applied
            // instead. Any exception, such as from an empty installation list, is swallowed, and
            // the requests below still run with the previously seeded number.
            if (userAccountManager.getSelectedInstallation().getInstallationNumber() == null)
            {
                onInstallationChanged(new InstallationChangedEvent((InstallationsWithDeviceInfoItem) userAccountManager.getInstallations().get(0)));
            }
            else
            {
                onInstallationChanged(new InstallationChangedEvent(userAccountManager.getSelectedInstallation()));
            }
        }
        catch (Exception e)
        {
        }
        // Both requests use whatever installationNumber holds after the event handling above;
        // their results come back through callbacks that hold this fragment.
        iotService.getIotProfile(installationNumber, new ConsumptionResultCallback(this));

        // The progress bar is hidden right away, not when a request completes.
        pbGrapighicProgress.setVisibility(View.GONE);

        iotService.getSurveyResults(installationNumber, new SurveyResultCallback(this));
        // The grey placeholder is drawn synchronously now; real data replaces it only when
        // showSurveyResults is called.
        updatePieChart(null);
    }

    @OnClick(R.id.btnChangeInstallation)
    public void clickChangeInstallation()
    {
            // The dialog receives the same event bus and data store this fragment uses.
            ChangeInstallationMenuDialog dialog = new ChangeInstallationMenuDialog(getContext(), eventBus, userAccountManager);
            dialog.show();
    }

    @OnClick(R.id.btn_profile_settings)
    public void clickNotificationSettings(View view) {
        mActivity.navigateTo(new SettingsFragment(), SettingsFragment.class.getName(), true);
    }

    @OnClick(R.id.update)
    public void onClickUpdate() {
        mActivity.navigateTo(AnketViewFragment.newInstance(null, false), AnketViewFragment.class.getName(), true);
    }

    /**
     * Public so the activity can open it. Each button shares first and then dismisses the dialog,
     * and a tap outside also closes it.
     */
    public final void showShareDialog()
    {
        Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(R.layout.custom_alert_dialog_share);

        ImageView btnShareFacebook = (ImageView) dialog.findViewById(R.id.btnShareOnFacebook);
        ImageView btnShareTwitter = (ImageView) dialog.findViewById(R.id.btnShareOnTwitter);

        btnShareFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToFacebook();
                dialog.dismiss();
            }
        });
        btnShareTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToTwitter();
                dialog.dismiss(); } });
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void shareToFacebook() {
        ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(getContext());
        builder.setImageUri(createShareImageUri());
        builder.setMessage(getString(R.string.share_message));
        builder.setUrl(getString(R.string.share_url));
        // 1: Facebook
        builder.setPlatform(1);
        builder.build().share();
    }

    private void shareToTwitter() {
        ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(getContext());
        builder.setImageUri(createShareImageUri());
        builder.setMessage(getString(R.string.share_message));
        builder.setUrl(getString(R.string.share_url));
        // 2: Twitter
        builder.setPlatform(2);
        builder.build().share();
    }

    private Uri createShareImageUri()
    {
        // The drawing cache has to be enabled for getDrawingCache to return the layout's current
        // rendering; it is copied into a bitmap before the cache is switched off again.
        llShareLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(llShareLayout.getDrawingCache());
        llShareLayout.setDrawingCacheEnabled(false);

        try
        {
            File file = createImageFile();
            FileOutputStream stream = new FileOutputStream(file);
            // For PNG the quality argument is ignored because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            return Uri.fromFile(file);
        }
        catch (FileNotFoundException e)
        {
            Log.e("GREC", e.getMessage(), e);
        }
        catch (IOException e)
        {
            Log.e("GREC", e.getMessage(), e);
        }
        // Returns null when writing fails, and the share builder then receives a null image URI.
        return null;
    }

    @OnClick(R.id.ivUserProfile)
    public void clickUserProfile(View view)
    {
        // Cleared before every choice, so a later request-1 result counts as a gallery pick unless
        // dispatchTakePictureIntent sets a file first.
        tempImageFile = null;
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_alert_dialog_choose_cam_or_gallery);
        dialog.setCanceledOnTouchOutside(false);

        TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setText("Lütfen ne yapmak istediğinizi seçin");
        Button btnFromCam = (Button) dialog.findViewById(R.id.btnFromCam);
        // Both dialog buttons get listeners built with this fragment and the dialog, so they can
        // act on the fragment and close the dialog.
        btnFromCam.setOnClickListener(new DismissAndRefreshClickListener(this, dialog));
        Button btnFromGallery = (Button) dialog.findViewById(R.id.btnFromGallery);

        btnFromGallery.setOnClickListener(new PickImageClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();

    }

}
