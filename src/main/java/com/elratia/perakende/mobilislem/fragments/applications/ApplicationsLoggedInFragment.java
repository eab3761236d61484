/*
 * Shows the logged-in customer's applications. Once the host activity exists, it posts the stored
 * customer number to the recourse query endpoint. The callback parses the reply, sorts the entries
 * into pending, error and completed groups, and fills the list with a header row before each
 * non-empty group. onViewCreated must run first, because it creates the session and finds the list
 * and empty-state views that onActivityCreated and the callback use; the fragment lifecycle calls
 * it first. Tapping the new-application row opens the type chooser with a logged-in flag.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapters.ApplicationAdapter;
import app.migration.ApiRequests;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.ApplicationsModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.vo.ApplicationsVo;

import java.util.ArrayList;

import network.ResponseCallback;
import network.ServiceRequestTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationsLoggedInFragment extends BaseFragment implements View.OnClickListener {
    private FragmentActivity activity;

    private AppDataStore customerSession;

    /**
     * applications is reused: first it holds the parsed reply, then it is replaced by the
     * flattened, grouped list that the adapter shows.
     */
    private ArrayList<ApplicationsVo> applications,errorApplications,pendingApplications,completedApplications;

    private ApplicationAdapter adapter;

    private ListView listView;

    /**
     * Shown instead of the list when the grouped result is empty.
     */
    private TextView noDemandText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_applications_logged_in, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here because the request in onActivityCreated reads the customer number from
        // this session.
        customerSession = new AppDataStore(getActivity());

        RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.layoutDenialApplication);
        rl2.setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.myList);

        noDemandText = (TextView) view.findViewById(R.id.txt_no_demand);
    }

    /**
     * Receives the raw reply in msg.obj. A blank reply is ignored, and a parse error or any other
     * exception is printed and swallowed, which leaves the list as it was.
     */
    ResponseCallback responseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {

            try{
                final String responseData;

                responseData = msg.obj.toString();

                if(responseData.length() > 0){

                    JSONObject response = new JSONObject(msg.obj.toString());
                    // The group lists are recreated for each reply, so a refresh never appends to
                    // the previous result.
                    errorApplications = new ArrayList<ApplicationsVo>();
                    pendingApplications = new ArrayList<ApplicationsVo>();
                    completedApplications = new ArrayList<ApplicationsVo>();

                    // statusCode is compared as a string. A missing key gives an empty string,
                    // which falls into the error-dialog branch.
                    if(response.optString("statusCode").equals("200"))
                    {
                        JSONArray applicationsJson = new JSONArray(response.optString("result"));
                        ApplicationsModel applicationModel = new ApplicationsModel();
                        applications = applicationModel.GetApplications(applicationsJson);
                        for(int a=0;a<applications.size();a++)
                        {
                            // Each entry goes to at most one group. A status outside the listed
                            // codes matches no branch and is left off the screen.
                            String statusCode = applications.get(a).getStatus();
                            if(statusCode.equals("E0003") || statusCode.equals("E0001") || statusCode.equals("E0002") || statusCode.equals("E0004")
                                    || statusCode.equals("E0010") || statusCode.equals("E0011") || statusCode.equals("E0013") || statusCode.equals("E0014")
                                    || statusCode.equals("E0015") || statusCode.equals("E0016") || statusCode.equals("E0017"))
                            {
                                errorApplications.add(applications.get(a));
                            }
                            else if(statusCode.equals("E0006"))
                            {
                                pendingApplications.add(applications.get(a));
                            }
                            else if(statusCode.equals("E0005"))
                            {
                                completedApplications.add(applications.get(a));
                            }
                        }
                        // Rebuilds the list in a fixed order: pending, then error, then completed.
                        // A placeholder item whose status is 0, 1 or 2 marks the start of each
                        // group. Example: statuses E0005, E0001, E0006 become [header 0, the E0006
                        // entry, header 1, the E0001 entry, header 2, the E0005 entry].
                        applications = new ArrayList<ApplicationsVo>();

                        if(pendingApplications.size() > 0)
                        {
                            ApplicationsVo headerModel = new ApplicationsVo();
                            headerModel.setStatus("0");
                            applications.add(headerModel);
                            applications.addAll(pendingApplications);
                        }
                        if(errorApplications.size() > 0)
                        {
                            ApplicationsVo headerModel = new ApplicationsVo();
                            headerModel.setStatus("1");
                            applications.add(headerModel);
                            applications.addAll(errorApplications);
                        }
                        if(completedApplications.size() > 0)
                        {
                            ApplicationsVo headerModel = new ApplicationsVo();
                            headerModel.setStatus("2");
                            applications.add(headerModel);
                            applications.addAll(completedApplications);
                        }

                        adapter = new ApplicationAdapter(getActivity(), applications);
                        listView.setAdapter(adapter);
                        // Headers are added only for non-empty groups, so a size of zero means no
                        // entry matched any group.
                        noDemandText.setVisibility(applications.size() == 0 ? View.VISIBLE : View.GONE);
                        listView.setVisibility(applications.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                    else
                    {
                        // activity is assigned in onActivityCreated before the request is created,
                        // so it is already set when a reply arrives.
                        DialogUtils.showMessage(activity, response.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




        // Kept in a field because the response callback needs it for its error dialog.
        activity = getActivity();

        ServiceRequestTask task = new ServiceRequestTask(activity, responseHandler);

        String url = ApiRequests.buildApiUrl(activity, "CustomerOperation/RecourseQuery");

        String customerNumber = customerSession.getCustomerNumber();

        // A JSONException on put is only logged, so the request still goes out with an empty JSON
        // object as its body.
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("CustomerNumber", customerNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        task.execute(url, "POST", jsonobject.toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layoutDenialApplication:
                // Opens the application type chooser with LOGGED_IN set to true in its arguments.
                Fragment loggedInAppFragment = new ApplicationTypeChooserFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("LOGGED_IN", true);
                loggedInAppFragment.setArguments(bundle);
                mActivity.navigateTo(loggedInAppFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }
}
