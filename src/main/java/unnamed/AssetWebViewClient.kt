/*
 * Serves WebView requests from registered routes or a fallback API handler and limits in-page
 * navigation. Routes are tried first; the fallback runs only when no route answers, and its
 * exceptions become plain-text error responses.
 */
package unnamed

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class AssetWebViewClient internal constructor(
  val routes: AssetRouter,
  val fallbackHandler: ApiHandler,
) : WebViewClientCompat() {

  override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
    return if (request != null) {
      val uri = request.url
      var routeResponse: WebResourceResponse? = null
      // Only https requests matching a route's authority and path prefix are served by that route
      for (route in routes.matchers) {
        val mountPath = route.mountPath
        val handler = if (uri.scheme.equals("http") ||
          !uri.scheme.equals("http") && !uri.scheme.equals("https") ||
          !uri.authority.equals(route.authority) || !uri.path!!.startsWith(mountPath)
        ) null else route.handler
        if (handler != null) {
          // The handler receives the path with the first mountPath match removed, e.g. mount
          // "/assets/" and path "/assets/app.js" give "app.js"; the first matching route ends the
          // loop.
          routeResponse = handler.handle(
            uri.path!!.replaceFirst(mountPath.toRegex(), "")
          )
          break
        }
      }
      routeResponse ?: try {
        if (request.url.host == "appinternal.example") {
          fallbackHandler.handleRequest(request)
        } else null
      } catch (e: HttpException) {
        when (e) {
          is MethodNotAllowedException -> WebResourceResponse(
            "text/plain",
            "utf-8",
            405,
            "Method Not Allowed",
            null,
            null
          )

          is BadRequestException -> WebResourceResponse(
            "text/plain",
            "utf-8",
            400,
            "Bad request",
            null,
            null
          )

          else -> WebResourceResponse(
            "text/plain",
            "utf-8",
            400,
            "Bad request",
            null,
            null
          )
        }
      } catch (e: Exception) {
        // Any other exception becomes a 500 whose reason phrase is the exception message when
        // present.
        WebResourceResponse(
          "text/plain",
          "utf-8",
          500,
          e.message ?: "Internal Error",
          null,
          null
        )
      }
    } else null
  }

  override fun shouldOverrideUrlLoading(
    view: WebView,
    request: WebResourceRequest
  ): Boolean {
    // Returning false lets the WebView load blob and data URLs itself; every other scheme is
    // claimed by the app and not loaded in the WebView.
    return when (request.url.scheme) {
      "blob" -> false
      "data" -> false
      else -> true
    }
  }

  @Suppress("DeprecatedCallableAddReplaceWith")
  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    return when {
      url == null -> false
      url.startsWith("blob:") -> false
      url.startsWith("data:") -> false
      else -> true
    }
  }

  private var renderGoneCallback: OnRenderGoneListener? = null
  fun setRenderGoneCallback(callback: OnRenderGoneListener?) {
    this.renderGoneCallback = callback
  }

  override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
    // Returning true tells the WebView the crash was handled, so the app process is not killed;
    // without a listener the default behavior applies.
    return if (renderGoneCallback != null) {
      renderGoneCallback?.invoke()
      true
    } else
      super.onRenderProcessGone(view, detail)
  }
}
