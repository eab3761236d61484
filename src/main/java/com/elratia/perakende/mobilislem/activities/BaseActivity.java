package com.elratia.perakende.mobilislem.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.dagger.AppComponent;
import com.elratia.perakende.mobilislem.dagger.AppComponent2;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;

import javax.inject.Inject;

import permissions.PermissionManager;

/**
 * Subclasses supply the layout through getLayoutId. onCreate inflates it and then builds the
 * injection component that getAppComponent returns.
 */
public abstract class BaseActivity extends AppCompatActivity implements AppComponent3 {

    public boolean enabled = true;


    @Inject
    PermissionManager permissionHandler;
    AppComponent appComponent;

    protected abstract int getLayoutId();

    /**
     * Dagger patterni ile injection yapmak icin Service ve Repository referanslari tutuligu referans
     * @return Injection referanslarini tutan nesne
     */
    @Override
    public final AppComponent getAppComponent() {return appComponent;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // appComponent stays null until this point in onCreate, so getAppComponent must not
        // be relied on earlier.
        final AppComponent2.AppComponentBuilder builder = AppComponent2.builder();
        builder.setModule(new ServiceModule(this));
        appComponent = builder.build();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        permissionHandler.onPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
