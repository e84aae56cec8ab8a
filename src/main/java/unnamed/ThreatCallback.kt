package unnamed

/** What the device-security SDK's threat listener reports to: the app hands itself in. */
interface ThreatCallback
