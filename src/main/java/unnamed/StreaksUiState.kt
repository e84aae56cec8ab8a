package unnamed

import com.torberio.scoop.domain.model.streaks.ReadingStreaks

/**
 * The store's reading-streak state: loading until the first streak arrives.
 */
data class StreaksUiState(
    val isLoading: Boolean = true,
    val time: ReadingStreaks? = null,
)
