/*
 * Dagger members injector for FaqFragment whose static injectContext writes the supplied Context
 * into the fragment's package-visible field.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.content.Context;

import dagger.MembersInjector;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {


    public static void injectContext(FaqFragment instance, Context context) {
        instance.context = context;
    }

    // Injection goes through the static method above
    @Override
    public void injectMembers(FaqFragment instance) {
    }
}
