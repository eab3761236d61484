/*
 * Background job that reads the advertising ID from the Huawei HMS identifier client and, when it
 * differs from the stored value, saves it in the referrer state and sends it. createAndStart
 * enqueues one run and returns its work ID as a string. Each run that completes reports success,
 * so WorkManager does not retry it.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import java.io.IOException

internal class NMHMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val stateManager: ReferrerStateManager by inject()
    private val requestSender: ObsalioRequestSender by inject()
    private val logger: ObsalioLogger by inject()

    override fun doWork(): Result {

        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)

            if (info != null) {
                // Limited ad tracking gives null, which the isEmpty check below treats like an
                // empty ID.
                val id = if (!info.isLimitAdTrackingEnabled) {
                    info.id
                } else {
                    null
                }

                if (!TextUtils.equals(stateManager.advertisingId, id) && !TextUtils.isEmpty(id)) {
                    // The !! holds because isEmpty has already rejected a null ID.
                    stateManager.advertisingId = id!!

                    requestSender.sendAdvertisingId(id)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; it is logged, and the run still returns success.
            logger.info("HMS getAdvertisingIdInfo Error: $e")
        }

        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val builder = OneTimeWorkRequest.Builder(NMHMSAdInfoWorker::class.java).build()
            WorkManager
                    .getInstance(context)
                    .enqueue(builder)
            return builder.id.toString()
        }
    }

}
