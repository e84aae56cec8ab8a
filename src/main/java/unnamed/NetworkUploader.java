/*
 * Uploader that checks connectivity and queues batch uploads. isNetworkAvailable is true only for
 * an active network that is connected. uploadBatch must run after initialization on the worker
 * thread. It parses the request URL, serializes the payload, and hands both with the headers and
 * callback to the host's executor as an UploadTask.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends AbstractUploader {
   public NetworkUploader(UploaderHost host) {
      super(host);
   }

   public final void onInitialize() {
   }

   public final boolean isNetworkAvailable() {
      this.checkInitialized();
      ComponentState state = (ComponentState)this.host;
      NetworkInfo info = null;
      ConnectivityManager manager = (ConnectivityManager)state.context.getSystemService("connectivity");
      if (manager != null) {
         try {
            info = manager.getActiveNetworkInfo();
         } catch (SecurityException e) {
            info = null;
         }
      }

      if (info != null && info.isConnected()) {
         return true;
      }

      return false;
   }

   public final void uploadBatch(String appId, UploadRequest request, Payload payload, UploadCallback callback) {
      String address = request.url;
      ComponentState state = (ComponentState)this.host;
      this.checkOnWorkerThread();
      this.checkInitialized();

      try {
         URL url = (new URI(address)).toURL();
         this.service.prepareUpload();
         byte[] body = payload.toByteArray();
         ServiceExecutor executor = state.executor;
         ComponentState.checkNotNull(executor);
         Map headers = request.headers;
         // Null headers are replaced with an empty map, so the task always receives a map.
         executor.execute(new UploadTask(this, appId, url, body, headers == null ? Collections.emptyMap() : headers, callback));
      } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
         ServiceLogger logger = state.logger;
         ComponentState.checkNotNull(logger);
         logger.logger.warn(ServiceLogger.sanitize(appId), "Failed to parse URL. Not uploading MeasurementBatch. appId", address);
      }
   }
}
