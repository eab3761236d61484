/*
 * Schedules and runs push-token registration through JobScheduler. newJobInfo builds a job that
 * waits for any network. When the job runs, it only hands off to the token worker and reports
 * itself finished.
 */
package com.obsalio;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

/**
 * The push registration job of Android 8 and later: it starts the token registration
 * (NMTokenWorker) once the network is up.
 */
public class ObsalioGcmRegistrationJobService extends JobService {

    /**
     * Scheduling another JobInfo with the same jobId replaces a pending one.
     */
    static JobInfo newJobInfo(Context context, int jobId) {
        return new JobInfo.Builder(jobId, new ComponentName(context, ObsalioGcmRegistrationJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        NMTokenWorker.createAndStart(getApplicationContext());
        // False tells the system the job is already done, because the real work continues in the
        // worker.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False means a stopped job is not rescheduled.
        return false;
    }
}
