/*
 * Copies the string at the spinner's selected position into the fragment's mFieldTesisatNo. The
 * list must have the same order and size as the spinner's adapter, because the position indexes it
 * directly.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

final class InstallationSelectListener implements AdapterView.OnItemSelectedListener {

    final DynamicApplicationFormFragment fragment;
    final List installations;

    InstallationSelectListener(DynamicApplicationFormFragment f, ArrayList<String> s){
        fragment = f;
        installations = s;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent,View view,int position,long id){
        fragment.mFieldTesisatNo.setText((CharSequence) installations.get(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent){

    }
}
