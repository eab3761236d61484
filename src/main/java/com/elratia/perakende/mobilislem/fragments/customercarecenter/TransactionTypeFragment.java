/*
 * Lists the appointment types a customer care center offers and passes the chosen one on to date
 * and time selection. onCreateView reads the arguments and onViewCreated binds the views.
 * onActivityCreated runs after both and starts the request whose handler fills the list. The
 * adapter reports a tapped type back through onAppointmentTypesLoaded, which builds the arguments
 * for DateTimeSelectionFragment from that type and the stored center data.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.migration.ApiRequests;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.AppointmentTypesAdapter;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentTypesModel;
import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;

import network.ServiceRequestTask;
import network.ResponseCallback;

import org.json.JSONObject;

public class TransactionTypeFragment extends BaseFragment implements AppointmentTypesCallback
{

    private RecyclerView typesRecycler;
    /**
     * Set in onActivityCreated; the response handler uses it for parsing and for error messages.
     */
    private FragmentActivity activity;
    private String place;
    private String address;
    private TRCustomerCareCenter detail;
    private TextView placeName;

    @Override
    public void onAppointmentTypesLoaded(AppointmentTypesResponseModel model)
    {
        Fragment timeFragment = new DateTimeSelectionFragment();
        Bundle bundle = new Bundle();
        // The type key is stored under both ReasonId and Type.
        bundle.putInt("ReasonId", model.getKey());
        bundle.putString("Reason", model.getValue());
        bundle.putInt("BranchId", detail.getId());
        bundle.putInt("Type", model.getKey());
        // True only when the type key is 1.
        bundle.putBoolean("IsAbonelik", model.getKey() == 1);
        bundle.putString("Place", place);
        // Uses the same "Adress" spelling as the key read in onCreateView. A String is
        // Serializable, so putSerializable accepts it.
        bundle.putSerializable("Adress", address);
        bundle.putSerializable("Detail", detail);
        timeFragment.setArguments(bundle);
        mActivity.navigateTo(timeFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }


    private ResponseCallback responseHandler = new ResponseCallback()
    {
        @Override
        public void onResponse(Message msg) {
            try {

                // An empty body is ignored and the user gets no message.
                if (msg.obj.toString().length() > 0) {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    // optInt gives 0 when statusCode is missing, so such a response takes the
                    // error branch.
                    int statusCode = response.optInt("statusCode");
                    if (statusCode == 200) {
                        AppointmentTypesModel model = new AppointmentTypesModel(activity);
                        // The model parses the raw body a second time to build the list.
                        ArrayList<AppointmentTypesResponseModel> types = model.getAppointmentTypes(msg.obj.toString());
                        // Passing this fragment as the callback is what sends a tapped type to
                        // onAppointmentTypesLoaded.
                        typesRecycler.setAdapter(new AppointmentTypesAdapter(types, TransactionTypeFragment.this.getContext(), mActivity.regularTypeface, TransactionTypeFragment.this));
                    } else {
                        DialogUtils.showMessage(activity, response.optString("ResultMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        activity = this.getActivity();
        // onActivityCreated runs after onViewCreated, so typesRecycler is already set by the time
        // the handler fills it.
        new ServiceRequestTask(activity, responseHandler).execute(ApiRequests.buildApiUrl(activity, "appointments/v2/types"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_transaction_type_selection, container, false);

        // Arguments must be present and Detail must hold a TRCustomerCareCenter. A null detail
        // fails in onViewCreated and again in onAppointmentTypesLoaded.
        place = getArguments().getString("Place");
        address = getArguments().getString("Adress");
        detail = (TRCustomerCareCenter) getArguments().getSerializable("Detail");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        typesRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_types);
        typesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        placeName = (TextView) view.findViewById(R.id.txtPlaceName);
        placeName.setTypeface(mActivity.semiboldTypeface);

        TextView pageSentence = (TextView) view.findViewById(R.id.txtPageSentence);
        pageSentence.setTypeface(mActivity.regularTypeface);

        TextView pageNumber = (TextView) view.findViewById(R.id.txtPageNumber);
        pageNumber.setTypeface(mActivity.semiboldTypeface);

        // Puts the center's name into a formatted string resource.
        placeName.setText(getString(R.string.ccc_customer_care_center, detail.getName()));
    }
}
