package com.pelteno.insider;

import android.app.job.JobParameters;

/**
 * Finishes the job when the session send reports onFinish, onError or onCancel. Start leaves the
 * job unfinished.
 */
class JobFinishCallback implements SessionListener {
    final SessionPayloadJobService service;
    final JobParameters params;

    public JobFinishCallback(SessionPayloadJobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        SessionPayloadJobService.finishJobForService(service, params);
    }

    @Override
    public void onError() {
        SessionPayloadJobService.finishJobForService(service, params);
    }

    @Override
    public void onCancel() {
        SessionPayloadJobService.finishJobForService(service, params);
    }
}
