/*
 * Copies the string at the spinner's selected position into the fragment's mFieldSozlesmeHesapNo.
 * The position indexes the given list directly, so that list must have the same order and size as
 * the spinner's adapter.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

final class ContractAccountSelectListener implements AdapterView.OnItemSelectedListener  {

    final DynamicApplicationFormFragment fragment;
    /**
     * Raw List; each element is cast to CharSequence when read.
     */
    final List contracts;

    ContractAccountSelectListener(DynamicApplicationFormFragment f, ArrayList<String> s){
        fragment = f;
        contracts = s;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent,View view,int position,long id){
        fragment.mFieldSozlesmeHesapNo.setText((CharSequence)contracts.get(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent){

    }
}
