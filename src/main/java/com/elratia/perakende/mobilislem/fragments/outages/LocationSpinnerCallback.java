/*
 * Fills one address-level spinner of ReportOutageForCustomerAdress when an AddressLevelTask
 * finishes, and the level given at construction picks which spinner. The result list gets a "-1"
 * prompt entry at index 0 and is wrapped in a LocationAdapter. It is then set on that spinner, the
 * spinner's dropdown is opened, and a selection listener built from this callback is attached.
 * Each level attaches a different listener class, so those listeners decide what happens after a
 * pick.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import androidx.fragment.app.FragmentActivity;

import app.adapters.LocationAdapter;
import app.network.AddressLevelTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;

import java.util.List;

final class LocationSpinnerCallback extends AddressLevelTask {
    final ReportOutageForCustomerAdress fragment;

    LocationSpinnerCallback(ReportOutageForCustomerAdress _outer_, FragmentActivity context, AddressLevel addressLevel) {
        super(context, addressLevel);
        this.fragment = _outer_;
    }

    @Override
    public boolean isActive() {
        // Liveness follows whether the fragment is still added, since onResult touches its
        // spinners and string resources.
        return fragment.isAdded();
    }

    @Override
    public void onResult(Object o) {
        // The response must wrap a ResultModel whose result object is a list of TRLocationModel;
        // any other shape fails with a ClassCastException.
        ResponseModel response = (ResponseModel) o;
        // Levels not named in this switch leave every spinner untouched.
        switch (getLevel()) {
            case City: {
                // The list from the response is changed in place by add(0, ...), so it must be
                // mutable; an unmodifiable list would throw UnsupportedOperationException.
                List<TRLocationModel> madens = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                // Index 0 becomes the prompt with key "-1", so real entries start at position 1;
                // for example, a reply of 3 cities gives an adapter of 4 rows.
                madens.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_city)));
                LocationAdapter adapter = new LocationAdapter(getContext(), madens);
                fragment.mSpinnerCity.setAdapter(adapter);
                // performClick opens the dropdown right away so the user picks from the list just
                // loaded.
                fragment.mSpinnerCity.performClick();
                // The listener is attached only after the new adapter is in place, and it is given
                // this callback and not the fragment.
                fragment.mSpinnerCity.setOnItemSelectedListener(new RegionSelectionListener(this));
            }
            break;
            case County: {
                List<TRLocationModel> list = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                list.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_district)));
                LocationAdapter adapter = new LocationAdapter(getContext(), list);
                fragment.mSpinnerCounty.setAdapter(adapter);
                fragment.mSpinnerCounty.performClick();
                fragment.mSpinnerCounty.setOnItemSelectedListener(new CitySelectionListener(this));
            }
            break;
            case Township: {
                List<TRLocationModel> townships = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                townships.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_township)));
                LocationAdapter adapter = new LocationAdapter(getContext(), townships);
                fragment.mSpinnerTownShip.setAdapter(adapter);
                fragment.mSpinnerTownShip.performClick();
                fragment.mSpinnerTownShip.setOnItemSelectedListener(new StreetSelectionListener(this));
            }
            break;
            case Bucak: {
                List<TRLocationModel> bucaks = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                bucaks.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_bucak)));
                LocationAdapter adapter = new LocationAdapter(getContext(), bucaks);
                fragment.mSpinnerBucak.setAdapter(adapter);
                fragment.mSpinnerBucak.performClick();
                fragment.mSpinnerBucak.setOnItemSelectedListener(new NeighborhoodSelectionListener(this));
            }
            break;
            case Koy: {
                List<TRLocationModel> koys = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                koys.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_koy)));
                LocationAdapter adapter = new LocationAdapter(getContext(), koys);
                fragment.mSpinnerKoy.setAdapter(adapter);
                fragment.mSpinnerKoy.performClick();
                fragment.mSpinnerKoy.setOnItemSelectedListener(new AddressSelectionListener(this));
            }
            break;
            case Street: {
                List<TRLocationModel> streets = (List<TRLocationModel>) ((ResultModel) response.getResult()).getResultObject();
                streets.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_street)));
                LocationAdapter adapter = new LocationAdapter(getContext(), streets);
                fragment.mSpinnerStreet.setAdapter(adapter);
                fragment.mSpinnerStreet.performClick();
                fragment.mSpinnerStreet.setOnItemSelectedListener(new DefaultSelectionListener(this));
            }
            break;
        }
    }


}
