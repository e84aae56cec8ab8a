package unnamed

/** The repositories call ApiCallHelper under this name. */
typealias ApiCallHandler = ApiCallHelper
