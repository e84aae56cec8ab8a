/*
 * Decides whether the running device counts as an e-ink device from a set of rules, trying token,
 * model and class rules in that order and stopping at the first match.
 */
package unnamed

import android.os.Build
import com.torberio.scoop.domain.model.device.EInkRules
import java.util.Locale
import javax.inject.Inject

class EInkDeviceMatcher @Inject constructor(
  private val provider: DeviceInfoProvider
) {
  /**
   * Fetched on first use and then reused for every check made by this instance.
   */
  private val lazyTokens: List<String> by lazy { TokenProvider.getQuery() }

  // A device matches when enabled and any token, model name or loadable class from the rules fits it.
  private fun matchesCurrentDevice(rules: EInkRules): Boolean {
    if (!rules.enabled) return false

    if (rules.tokens.any { token ->
        val normalized = token.trim().lowercase(Locale.ROOT)
        // Rule tokens are trimmed and lowercased, then matched as substrings of the fetched
        // tokens, which are compared as returned.
        normalized.isNotEmpty() && lazyTokens.any { it.contains(normalized) }
      }) {
      return true
    }

    if (rules.models.any { model ->
        !model.isBlank() && model.trim().equals(Build.MODEL ?: "", ignoreCase = true)
      }) {
      return true
    }

    // A class rule matches when that class can be loaded in this process.
    return rules.classes.any { className ->
      !className.isBlank() && runCatching { Class.forName(className.trim()) }.isSuccess
    }
  }
}
