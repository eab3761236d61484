/*
 * Lets the user enter a contract number, pick a tariff type from a fixed list, and request a
 * deposit calculation through AppointmentService. Typing runs ContractNumberTextWatcher, which
 * enables the tariff picker only when the trimmed text has ten characters starting with 4. Picking
 * a tariff stores its code in kondigr and enables the button for any entry except the first,
 * placeholder entry. Clicking the button while it shows the calculate label builds a request from
 * contractNumber, kondigr and today's date; with any other label it resets the form. The three
 * static methods let other classes in the package set the stored fields and re-run validation.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentCalculateDepositRequestModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * One onClick serves the close image, the arrow image and the button, and tells them apart by
 * reference.
 */
public class AppointmentCalculateDepositFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.etContractNumber)
    EditText etContractNumber;
    @BindView(R.id.actRecipeType)
    AutoCompleteTextView actRecipeType;

    @BindView(R.id.clResult)
    ConstraintLayout clResult;
    @BindView(R.id.tvResult)
    MyTextView tvResult;

    @BindView(R.id.tvFixtureValidation)
    MyTextView tvFixtureValidation;
    @BindView(R.id.btnOkey)
    Button btnOkey;
    @BindView(R.id.btnClose)
    ImageView closeButton;
    @BindView(R.id.imgRecipeTypeArrow)
    ImageView imgRecipeTypeArrow;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    /**
     * contractNumber holds the trimmed text from the latest validation run, and kondigr holds the
     * code of the last picked tariff. Both stay null until the user types or picks, and both feed
     * the request built in onClick.
     */
    private String contractNumber, kondigr;

    /**
     * Index 0 is the placeholder. The order of these entries must match the positions handled by
     * the switch in onItemClick.
     */
    String[] recipeTypes = {"Se\u00e7iniz", "Mesken", "Kamuve\u00d6zelHiz.Sekt.ileDi\u011f", "Sanayi"};

    @Inject
    AppointmentService appointmentService;

    AppointmentCalculateDepositRequestModel requestModel;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.appointment_calculate_deposit_layout, container, false);

        // Pans the window instead of resizing it, so the focused field stays in view when the soft
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Fills the @BindView fields. They are null until this runs, and every later method uses
        // them.
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if(bundle != null)
        {
            String date = bundle.getString("Date");
        }

        return view;
    }

    @Override
    public void onResume()
    {
        // Hides the action bar while this screen is shown. onStop shows it again, so the two calls
        // must stay paired.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).getAppComponent().inject(this);

        closeButton.setOnClickListener(this);
        btnOkey.setOnClickListener(this);
        imgRecipeTypeArrow.setOnClickListener(this);
        // The arrow starts disabled, and a disabled view does not deliver clicks, until the
        // watcher accepts a contract number.
        imgRecipeTypeArrow.setEnabled(false);

        // Without a key listener the field cannot be typed into, so its text changes only by
        // picking from the list or by setText.
        actRecipeType.setKeyListener(null);
        ArrayAdapter<String> recipeTypesAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, recipeTypes);
        actRecipeType.setAdapter(recipeTypesAdapter);

        actRecipeType.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returns false so the default touch handling, such as taking focus, still runs
                // after the list opens.
                actRecipeType.showDropDown();
                return false;
            }
        });

        etContractNumber.addTextChangedListener(new ContractNumberTextWatcher());

        actRecipeType.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
            {
                // Maps the selected tariff position to its kondigr code
                switch (position)
                {
                    // Each position maps to a fixed code. For example, picking index 2 stores
                    // 0700, and the placeholder at index 0 stores 0000.
                    case 0:
                        kondigr = "0000";
                        break;
                    case 1:
                        kondigr = "0200";
                        break;
                    case 2:
                        kondigr = "0700";
                        break;
                    case 3:
                        kondigr = "0800";
                        break;
                }

                // The placeholder disables the button and gives it the disabled style; any real
                // tariff enables it.
                if(position == 0)
                {
                    btnOkey.setBackgroundResource(R.drawable.appointment_point_disable_button);
                    btnOkey.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    btnOkey.setEnabled(false);
                }
                else
                {
                    btnOkey.setEnabled(true);
                    btnOkey.setBackgroundResource(R.drawable.appointment_update_button);
                    btnOkey.setTextColor(getActivity().getResources().getColor(R.color.appointment_text_color));

                }
            }
        });
    }

    /**
     * Supplies no-op versions of two of the three TextWatcher callbacks, so subclasses implement
     * only afterTextChanged.
     */
    abstract class EmptyTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Do nothing
        }
    }

    private class ContractNumberTextWatcher extends EmptyTextWatcher
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            // Reads the field rather than s, so the result depends only on the current text;
            // validateContractNumber relies on this.
            contractNumber = etContractNumber.getText().toString();
            contractNumber = contractNumber.trim();

            boolean isValid = true;

            // A valid contract number has 10 digits and starts with 4
            if(contractNumber.length() == 10)
            {
                // Example: 4123456789 passes and enables the picker, and 5123456789 fails here.
                // Text with spaces around 4123456789 also passes, because it was trimmed first.
                int first = Integer.valueOf(contractNumber.substring(0, 1));
                if(first == 4)
                {
                    actRecipeType.setEnabled(true);
                    imgRecipeTypeArrow.setEnabled(true);
                }
                else
                {
                    isValid = false;
                    actRecipeType.setEnabled(false);
                    imgRecipeTypeArrow.setEnabled(false);
                }
            }else
            {
                isValid = false;
                actRecipeType.setEnabled(false);
                imgRecipeTypeArrow.setEnabled(false);
            }


            // An invalid number undoes later steps: it clears the picked tariff text, disables the
            // button, hides any shown result, and restores the calculate label so the next click
            // calculates again.
            if(!isValid)
            {
                actRecipeType.setText("");

                btnOkey.setBackgroundResource(R.drawable.appointment_update_button);
                btnOkey.setTextColor(getActivity().getResources().getColor(R.color.appointment_text_color));
                btnOkey.setEnabled(false);


                if(clResult.getVisibility() == View.VISIBLE)
                {
                    clResult.setVisibility(View.GONE);
                }

                btnOkey.setText(getActivity().getResources().getString(R.string.appointment_calculate_button));
            }

            if(isValid)
            {
                etContractNumber.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_coolgrey_stroke_rounded));
                tvFixtureValidation.setVisibility(View.GONE);
            }
            else {
                // Both failures mark the field red. An empty field gets the empty-field message;
                // anything else, such as nine digits, gets the contract-number message.
                if(contractNumber.length() == 0)
                {
                    etContractNumber.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_redorange_stroke_rounded));
                    tvFixtureValidation.setText(getString(R.string.appointment_empty_field_error));
                    tvFixtureValidation.setVisibility(View.VISIBLE);
                }
                else
                {
                    etContractNumber.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_redorange_stroke_rounded));
                    tvFixtureValidation.setText(getString(R.string.appointment_contract_number_field_error));
                    tvFixtureValidation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if(v == btnOkey)
        {
            // The button's label decides the action: with the calculate label it sends a request,
            // and with any other label it resets the form.
            if(btnOkey.getText().equals(getActivity().getResources().getString(R.string.appointment_calculate_button)))
            {
                requestModel = new AppointmentCalculateDepositRequestModel();
                requestModel.setContractNumber(contractNumber);
                requestModel.setKondigr(kondigr);

                // The document date is today as zero-padded year-month-day in the device time
                // zone, with no time part.
                final SimpleDateFormat sdfIsoDate = new SimpleDateFormat("yyyy-MM-dd");
                String strDateNew = sdfIsoDate.format(new Date());

                requestModel.setDocumentCreateDate(strDateNew);

                // The result goes to DepositCalculateCallback, which receives this fragment.
                appointmentService.calculatePrice(requestModel, new DepositCalculateCallback(this));
            }
            else
            {
                // Clearing the text fires ContractNumberTextWatcher immediately, which marks the
                // empty field red and shows an error. The last two steps of this branch run after
                // it and restore the neutral look.
                etContractNumber.setText("");
                actRecipeType.setText("");

                btnOkey.setText(getActivity().getResources().getString(R.string.appointment_calculate_button));
                btnOkey.setBackgroundResource(R.drawable.appointment_point_disable_button);
                btnOkey.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                btnOkey.setEnabled(false);

                etContractNumber.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_coolgrey_stroke_rounded));
                tvFixtureValidation.setVisibility(View.GONE);
            }
        }
        else if(v == closeButton )
        {
            // Close leaves the screen through the activity's normal back handling.
            getActivity().onBackPressed();
        }
        else if(v == imgRecipeTypeArrow)
        {
            actRecipeType.showDropDown();
        }
    }

    // Accessors for the listener classes in this package
    static void setContractNumber2(AppointmentCalculateDepositFragment fragment, String contractNumber)
    {
        // Stores the value directly, with no validation and no change to any view.
        fragment.contractNumber = contractNumber;
    }

    static void validateContractNumber(AppointmentCalculateDepositFragment fragment)
    {
        // Runs validation on the field's current text with a new watcher instance, updating the
        // same views that typing would.
        fragment.new ContractNumberTextWatcher().afterTextChanged(fragment.etContractNumber.getText());
    }

    static void setKondigr(AppointmentCalculateDepositFragment fragment, String kondigr)
    {
        fragment.kondigr = kondigr;
    }
}
