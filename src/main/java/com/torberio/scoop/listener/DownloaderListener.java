/*
 * Callbacks for one download's lifecycle, each keyed by file path: start, progress with status,
 * pause, completion.
 */
package com.torberio.scoop.listener;

import com.torberio.scoop.constant.Status;

public interface DownloaderListener {

  void onDownloadStart(String filePath);

  void onDownloadProgress(String filePath, int progress, Status.DownloadStatus status);

  void onDownloadPause(String filePath);

  void onDownloadComplete(String filePath, boolean status);
}
