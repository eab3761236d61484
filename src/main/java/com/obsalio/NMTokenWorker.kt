/*
 * Background job that hands token registration to the injected NMTokenRegistrar on a WorkManager
 * thread. createAndStart enqueues one run and returns its work ID as a string. @JvmStatic lets
 * Java callers invoke it on the class.
 */
package com.obsalio

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class NMTokenWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val tokenRegistrar: NMTokenRegistrar by inject()

    override fun doWork(): Result {
        tokenRegistrar.registerToken(applicationContext)

        // Success is returned unconditionally, so WorkManager does not retry this run.
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun createAndStart(context: Context): String {
            val builder = OneTimeWorkRequest.Builder(NMTokenWorker::class.java).build()
            WorkManager
                    .getInstance(context)
                    .enqueue(builder)
            return builder.id.toString()
        }
    }

}
