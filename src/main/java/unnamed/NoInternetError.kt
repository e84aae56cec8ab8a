package unnamed

import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.models.TimeoutException

/** True when the failure comes from a missing or too slow connection. */
fun Throwable.isNoInternetError(): Boolean = this is NoInternetConnection || this is TimeoutException
