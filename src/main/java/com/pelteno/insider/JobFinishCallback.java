package com.pelteno.insider;

import android.app.job.JobParameters;

/**
 * Finishes the job only when the session send reports onFinish. Start, error and cancel leave the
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
    }

    @Override
    public void onCancel() {
    }
}
