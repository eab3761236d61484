/*
 * Fragment for the subscription information screen. It shows an onboarding text with two
 * font-styled ranges, and its button hands off to ContractClickListener with code 3. Two static
 * helpers work on an instance. showContractPdfDialog opens a full-screen PDF dialog whose confirm
 * button unlocks only on the last page and is routed through ClickActionRouter with code 4.
 * submitKvkkLog sends an analytics event and posts a log request, passing the fragment and dialog
 * to NavigateToInstallationCallback. Injected fields and the application are set in
 * onActivityCreated, so the helpers work only after that call.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;
import com.elratia.perakende.mobilislem.fragments.DialogDismissListener;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import javax.inject.Inject;

import app.adapters.ContractClickListener;

public class SubscriptionInfoFragment extends BaseFragment implements View.OnClickListener {

    private TextView txtfont;

    /**
     * The injected value is replaced by the activity in onActivityCreated.
     */
    @Inject
    Context context;

    @Inject
    AppointmentService appointmentService;

    /**
     * This is set in onActivityCreated. submitKvkkLog uses it, so it must not run before that
     * call.
     */
    private MyApplication application;

    public static final int DEFAULT_VALUE = 0;


    /**
     * Builds and shows the contract PDF dialog each time it is called. Nothing keeps a reference
     * to the dialog except its button listeners.
     */
    public static void showContractPdfDialog(SubscriptionInfoFragment fragment){
        Dialog dialog = new Dialog(fragment.getActivity());

        dialog.setContentView(R.layout.customer_approval_contract_pdf_fragment);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        PDFView pdfView = (PDFView) dialog.findViewById(R.id.pdfView);

        Button onaylaBtn = (Button) dialog.findViewById(R.id.onaylaBtn);
        onaylaBtn.setText(fragment.getString(R.string.subscription_pdf_success));
        // The confirm button starts disabled. PdfLastPageButtonListener enables it when the last
        // page is reached.
        onaylaBtn.setEnabled(false);
        Button kapatBtn = (Button) dialog.findViewById(R.id.kapatBtn);
        kapatBtn.setOnClickListener(new DialogDismissListener(dialog, 5));
        onaylaBtn.setOnClickListener(new ClickActionRouter(fragment, dialog, 4));

        // The document loads from the app's assets with vertical scrolling, double-tap zoom, width
        // fitting and no snapping or fling. Configuration is applied only when load() is called.
        PDFView.Configurator configurator = pdfView.fromAsset("kvkkyeni.pdf");
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.onPageChange(new PdfLastPageButtonListener(onaylaBtn));
        configurator.spacing(0);
        configurator.autoSpacing(false);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.pageSnap(false);
        configurator.pageFling(false);
        configurator.nightMode(false);
        configurator.load();

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        // Touches outside the dialog do not close it, so it is normally closed through its
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sends the analytics event first, then posts the log request. The open dialog is handed to
     * the callback so it can be dealt with when the response arrives.
     */
    public static void submitKvkkLog(SubscriptionInfoFragment fragment, Dialog dialog) {
        fragment.application.sendSubscriptionEvent( "Abonelik Kvkk Okudum Onaylad\u0131m");

        KvkkLogRequestModel kvkkLogRequestModel = new KvkkLogRequestModel();
        kvkkLogRequestModel.setMenuName("Abonelik Yapt\u0131rmak \u0130stiyorum");
        // The identity field is sent empty.
        kvkkLogRequestModel.setTckVkn("");
        fragment.appointmentService.insertKvkkLog(kvkkLogRequestModel, new NavigateToInstallationCallback(fragment, dialog));

    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement AppComponent3, or this cast throws
        // ClassCastException. Injected fields stay null until this call.
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        this.context = this.getActivity();
        this.application = (MyApplication)getActivity().getApplication();
        // This event is sent each time the activity is created for this fragment.
        application.sendSubscriptionEvent("Abonelik Bilgilendirme Ekran\u0131");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtfont = (TextView) view.findViewById(R.id.txtfont);
        Typeface font2 = ResourcesCompat.getFont(getContext(), R.font.hind_medium);
        Typeface typeface2 = Typeface.create(font2,Typeface.NORMAL);
        Typeface font1 = ResourcesCompat.getFont(getContext(), R.font.hind_regular);
        Typeface typeface1 = Typeface.create(font1,Typeface.BOLD);

        // The span offsets are fixed positions in this string resource: [5,26) gets the bold
        // regular font and [40,59) the medium font. A text shorter than 59 characters makes
        // setSpan throw IndexOutOfBoundsException. Editing the text or a translation shifts which
        // words are styled.
        String s = getString(R.string.onBoard_text2);
        SpannableString str = new SpannableString(s);
        // The TypefaceSpan(Typeface) constructor exists only from API 28. Older devices show the
        // text without the custom fonts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            str.setSpan(new TypefaceSpan(typeface2), 40, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new TypefaceSpan(typeface1), 5, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtfont.setText(str);
        Button btnLogin = view.findViewById(R.id.btnLogin);
        // The login button is wired to ContractClickListener with code 3 rather than to this
        // fragment's own onClick.
        btnLogin.setOnClickListener(new ContractClickListener(this, 3));
    }


    @Override
    public final void onClick(View v) {

    }
}
