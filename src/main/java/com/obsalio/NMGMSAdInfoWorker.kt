/*
 * Background job that reads the device advertising ID through the AndroidX ads-identifier client
 * and, when the ID is new, stores it in the referrer state and sends it. createAndStart enqueues a
 * single run and returns its work ID as a string. doWork resolves the ID and compares it with the
 * stored one. It updates and sends only when the ID differs, so repeated runs with the same ID
 * send nothing.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.ads.identifier.AdvertisingIdClient
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class NMGMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val stateManager: ReferrerStateManager by inject()
    private val requestSender: ObsalioRequestSender by inject()

    override fun doWork(): Result {

        // A missing provider, limited ad tracking and any exception all give an empty string,
        // which the check below treats as no ID.
        val id: String = try {
            if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(applicationContext)) {
                val advertisingIdInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // get() blocks this worker thread until the provider answers.
                val advertisingIdInfo = advertisingIdInfoFuture.get()
                if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                    advertisingIdInfo.getId()
                } else
                    ""
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        if (!TextUtils.isEmpty(id) && !TextUtils.equals(stateManager.advertisingId, id)) {
            // The ID is stored before it is sent, so a later run that reads the same ID skips
            // sending it again.
            stateManager.advertisingId = id

            requestSender.sendAdvertisingId(id)
        }

        // Success is returned in every case, so WorkManager never retries this run.
        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val builder = OneTimeWorkRequest.Builder(NMGMSAdInfoWorker::class.java).build()
            WorkManager
                    .getInstance(context)
                    .enqueue(builder)
            return builder.id.toString()
        }
    }

}
