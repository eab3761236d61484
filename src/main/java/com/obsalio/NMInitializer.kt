/*
 * Startup initializer that makes sure WorkManager exists, starts the Koin container on the
 * application context, and then registers activity callbacks and a process lifecycle observer.
 * Koin must be started before the lazy get calls resolve. dependencies() returns an empty list, so
 * this initializer does not wait on any other.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import com.obsalio.ObsalioKoinJavaComponent.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NMInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            // getInstance throws if WorkManager has not been set up yet. The catch then
            // initializes it with INFO-level logging.
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            val configuration = Configuration.Builder()
                    .setMinimumLoggingLevel(Log.INFO)
                    .build()
            WorkManager.initialize(context, configuration)
        }

        val appContext = context.applicationContext

        ObsalioKoin.startKoin(appContext)

        val callbacks = lazy { get(ApprovalCallback::class.java) }
        val observer = lazy { get(ObsalioLifeCycleObserver::class.java) }

        // Registration is posted to the main thread, where lifecycle observers must be added; both
        // lazy values resolve there.
        CoroutineScope(Dispatchers.Main).launch {
            (context as Application).registerActivityLifecycleCallbacks(callbacks.value)
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer.value)
        }

        Log.i("NMInitializer", "Obsalio Koin was initialized")
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
