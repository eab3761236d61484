package com.elratia.perakende.mobilislem.dagger;

/**
 * Single accessor that hands out the AppComponent. The screens also ask for it by the other names
 * below, which return the same component.
 */
public interface AppComponent3 {
    AppComponent backHandlerInterface();

    default AppComponent getComponent() {
        return backHandlerInterface();
    }

    default AppComponent getAppComponent() {
        return backHandlerInterface();
    }

    default AppComponent getActivityComponent() {
        return backHandlerInterface();
    }

    default AppComponent backPressHandlerInterface() {
        return backHandlerInterface();
    }
}
