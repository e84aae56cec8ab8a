/*
 * Keeps per-edition reading state, the last page and a preload status, in a settings.ini
 * properties file inside the edition's folder under the download path. readSetting loads the two
 * values into this object's fields, and writeSetting stores the current fields back. The status is
 * saved as its enum ordinal.
 */
package com.torberio.scoop.component;

import android.content.Context;

import com.torberio.scoop.config.Logging;
import com.torberio.scoop.constant.Download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class PDFSetting {
	/**
	 * Stored by ordinal, so reordering these constants changes how existing files are read.
	 */
	public static enum PDF_PRELOAD_STATUS {
		COMPLETE, INCOMPLETE, EXCEPTION;
	}

	/**
	 * Each edition's folder is this path plus its id. For example, edition 42 uses
	 * .scoop_android/42/settings.ini.
	 */
	private final String defaultPath = Download.DEFAULT_DOWNLOAD_PATH + ".scoop_android/";
	private long _editionId = 0;
	private Context _context;
	private int _lastPage = 0;

	private PDF_PRELOAD_STATUS _pdfPreloadStatus = PDF_PRELOAD_STATUS.INCOMPLETE;

	public PDF_PRELOAD_STATUS getPdfPreloadStatus() {
		return _pdfPreloadStatus;
	}

	public void setPdfPreloadStatus(PDF_PRELOAD_STATUS _pdfPreloadStatus) {
		this._pdfPreloadStatus = _pdfPreloadStatus;
	}

	public int getLastPage() {
		return _lastPage;
	}

	public void setLastPage(int _lastPage) {
		this._lastPage = _lastPage;
	}

	public PDFSetting(Context context, long editionId) {
		_context = context;
		_editionId = editionId;
	}

	/**
	 * Returns false when the file is missing, a key is absent, a number fails to parse or the
	 * status index is out of range. The page is set before the status is parsed, so a bad status
	 * still leaves the new page in place.
	 */
	public boolean readSetting() {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(defaultPath + this._editionId + "/settings.ini"));
			Properties prop = new Properties();
			prop.load(fis);
			this.setLastPage(Integer.parseInt(prop.getProperty("LASTPAGE")));
			this.setPdfPreloadStatus(PDF_PRELOAD_STATUS.values()[Integer.parseInt(prop.getProperty("PDFPRELOADSTATUS"))]);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			try {
				fis.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Replaces the whole file with both current values. The edition folder must already exist, and
	 * any failure is ignored.
	 */
	public void writeSetting() {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(defaultPath + this._editionId + "/settings.ini"));
			Properties prop = new Properties();
			prop.setProperty("LASTPAGE", String.valueOf(this.getLastPage()));
			prop.setProperty("PDFPRELOADSTATUS", String.valueOf(this.getPdfPreloadStatus().ordinal()));
			prop.store(fos, "--- PLEASE DON'T MODIFY VALUE BELOW ---");
		} catch (Exception ex) {
		} finally {
			try {
				fos.close();
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Builds the same path that readSetting and writeSetting open.
	 */
	public String getSettingFullPath() {
		String fullPath = "";
		try {
			fullPath = defaultPath + this._editionId + "/settings.ini";
		} catch (Exception ex) {
			Logging.setLog(Logging.LOGTYPE.error, "", "setting full path.", ex);
		}
		return fullPath;

	}
}
