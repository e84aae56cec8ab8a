package unnamed

/**
 * State of a one-shot load that a screen shows: loading, the loaded data, or the failure.
 * [SuccessEmptyState] is the success that carried no data.
 */
abstract class UiResult {
    data object Loading : UiResult()

    data class Success(val data: Any?) : UiResult()

    data class Error(val exception: Throwable) : UiResult()
}
