/*
 * Declares one accessor that returns the AppComponent instance.
 */
package com.elratia.perakende.mobilislem.dagger;

public interface AppComponent3 {
    AppComponent getAppComponent();
}
