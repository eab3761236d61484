/*
 * Resolves a layout id or a root tag to one of two binding classes, and returns null or 0 for
 * anything else.
 */
package com.elratia.perakende.mobilislem;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CollectDataKvkkCompanyInfoFragmentBindingImpl;
import app.binding.GpdrDialogFragmentBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout's root carries the tag
 * "layout/NAME_0"; its bound views carry "binding_N", as app.binding's classes read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each known layout gets a new binding built over the given root view; an unknown id
        // returns null.
        if (layoutId == R.layout.fragment_gpdr_dialog) {
            return new GpdrDialogFragmentBindingImpl(view, component);
        }
        if (layoutId == R.layout.fragment_gpdr_kvkk_dialog) {
            return new CollectDataKvkkCompanyInfoFragmentBindingImpl(view, component);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always returns null, because only single-root bindings are mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag is compared exactly, including the _0 suffix of a layout's root. An unknown tag
        // gives 0, which is not a resource id.
        if ("layout/fragment_gpdr_dialog_0".equals(tag)) {
            return R.layout.fragment_gpdr_dialog;
        }
        if ("layout/fragment_gpdr_kvkk_dialog_0".equals(tag)) {
            return R.layout.fragment_gpdr_kvkk_dialog;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Binding variable id 1 is named "fragment"; every other id has no name and gives null.
        return id == 1 ? "fragment" : null;
    }
}
