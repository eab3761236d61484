/*
 * Screen of partnered banks: after injection in onActivityCreated it requests the payment channel
 * list, hides the container while the request runs and shows it once the channels are stored.
 * Clicks on four bank rows look up the matching channel by a fixed customer type code and open a
 * PaymentChannelFragment for it, while the retry view repeats the request with the same callback.
 * The channel list is state shared between the callback, which writes it, and the row clicks,
 * which read it.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.PaymentChannelModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.CommonService;

import java.util.List;

import javax.inject.Inject;

import app.network.FragmentCallback;
import app.network.RequestCallback;

public class PartneredBanksFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout containerLayout;
    /**
     * Filled only by the bank list callback's onResult; findChannelByCustomerType iterates it, so
     * it must be set before any bank row is clicked.
     */
    private List<PaymentChannelModel> channels;
    @Inject
    CommonService commonService;
    /**
     * Kept in a field so the retry click can reissue the request with the same callback instance.
     */
    private RequestCallback<ResponseModel<ResultModel<List<PaymentChannelModel>>>> bankListCallback;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first because commonService is used at the end of this method.
        getMainActivity().getAppComponent().injectPartneredBanksFragment(this);
        this.bankListCallback = new FragmentCallback(this, this) {
            public final void onRequestStart() {
                super.onRequestStart();
                // Hidden for the duration of the request; onResult makes it visible again and
                // turns the loading indicator off.
                PartneredBanksFragment.getContainer(PartneredBanksFragment.this).setVisibility(View.GONE);
            }

            public final void onResult(Object obj) {
                ResponseModel responseModel = (ResponseModel) obj;
                // The result is unwrapped twice, ResponseModel result and then ResultModel result
                // object, and stored as the channel list.
                setChannels(PartneredBanksFragment.this, (List) ((ResultModel) responseModel.getResult()).getResultObject());
                PartneredBanksFragment.getContainer(PartneredBanksFragment.this).setVisibility(View.VISIBLE);
                PartneredBanksFragment.this.setLoadingVisible(false);
            }
        };
        this.commonService.getBankList(this.bankListCallback);
    }

    public void onClick(View view) {
        // Each row maps to one fixed customer type code; for example layoutBaskent looks up the
        // channel whose customer type equals "0220", ignoring case.
        if (view.getId() == R.id.layoutBaskent) {
            getMainActivity().navigateTo(PaymentChannelFragment.newInstance(findChannelByCustomerType("0220")), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.layoutAyesas) {
            getMainActivity().navigateTo(PaymentChannelFragment.newInstance(findChannelByCustomerType("0670")), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.layoutToroslar) {
            getMainActivity().navigateTo(PaymentChannelFragment.newInstance(findChannelByCustomerType("0690")), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.layoutToptan) {
            getMainActivity().navigateTo(PaymentChannelFragment.newInstance(findChannelByCustomerType("0460")), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.viewRetry) {
            // Reuses the stored callback, so onRequestStart hides the container again until the
            // new list arrives.
            this.commonService.getBankList(this.bankListCallback);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_partnered_banks, viewGroup, false);
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RelativeLayout) view.findViewById(R.id.layoutBaskent)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.layoutAyesas)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.layoutToroslar)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.layoutToptan)).setOnClickListener(this);
        // Kept so the callback can toggle its visibility through getContainer.
        this.containerLayout = (LinearLayout) view.findViewById(R.id.layout_container);
    }

    /**
     * Returns the first channel whose customer type matches case-insensitively, or null when none
     * matches; that result goes directly to PaymentChannelFragment.newInstance.
     */
    public PaymentChannelModel findChannelByCustomerType(String str) {
        for (PaymentChannelModel paymentChannelModel : this.channels) {
            if (str.equalsIgnoreCase(paymentChannelModel.getCustomerType())) {
                return paymentChannelModel;
            }
        }
        return null;
    }

    /**
     * Static accessors let the anonymous callback reach the private container and channel fields.
     */
    static LinearLayout getContainer(PartneredBanksFragment fragment) {
        return fragment.containerLayout;
    }

    static void setChannels(PartneredBanksFragment fragment, List channels) {
        fragment.channels = channels;
    }
}
