/*
 * Implements PlatformResolveInterceptor without overriding anything, so the interface's default
 * methods apply unchanged.
 */
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public final class EmptyMarker implements PlatformResolveInterceptor {

}
