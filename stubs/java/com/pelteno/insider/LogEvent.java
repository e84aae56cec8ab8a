// Stand-in for the engagement SDK's log event names that its pieces log under.
package com.pelteno.insider;

public enum LogEvent {
    appCardsGetCampaigns,
    appCardsGetCampaignsResponse,
    appCardsMarkAsRead,
    appCardsMarkAsReadResponse,
    appCardsMarkAsUnRead,
    appCardsMarkAsUnReadResponse,
    appCardsDelete,
    appCardsDeleteResponse,
    sessionStopRequest,
    sessionPayloadServiceIsRunning,
    sessionPayloadServiceIsRunningButNotFoundStoredData,
    sessionPayloadServiceIsStopped,
    sessionPayloadWorkerScheduled,
    sessionPayloadWorkerStarted,
    sessionPayloadWorkerSendingData,
    sessionPayloadWorkerNothingToSend,
    sessionPayloadWorkerStopped,
    searchAPIRequestURL,
    searchAPIResponse
}
