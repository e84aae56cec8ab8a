/*
 * Records analytics events (app opens, downloads, page and chapter views, listening), encrypts
 * each one and stores it in a local table tagged with its type. A background thread uploads the
 * stored events in batches. Each pass reads up to three of the oldest rows per type, decrypts them
 * and combines them into one Analytics payload. It sends that payload through AnalyticService,
 * deletes the sent rows once the server answers, then sleeps 20 seconds. The loop stops itself
 * when no rows remain, and saveLog starts a new thread when none is held. logAppOpen creates a
 * session name in shared preferences, which analyticTemplate then adds to every later event.
 */
package com.torberio.scoop.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.component.DatabasePersistentData;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.analytics.Analytics;
import com.torberio.scoop.model.analytics.AppOpen;
import com.torberio.scoop.model.analytics.BaseAnalytics;
import com.torberio.scoop.model.analytics.Downloads;
import com.torberio.scoop.model.analytics.Listening;
import com.torberio.scoop.model.analytics.PageViews;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.services.AnalyticService;
import com.torberio.scoop.util.CryptoString;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LogManager extends BaseManager {

    /**
     * The ordinal of each constant is stored in the type column and used as the filter in loadLog,
     * so reordering the constants would mismatch rows already saved.
     */
    private enum LogType {
        appopen, download, pageview, listening
    }

    private Context context;
    private static LogManager ourInstance;

    /**
     * The loop compares this field with its own thread on every pass; stopDispatcher sets it to
     * null so the running loop exits after its current pass.
     */
    private volatile Thread thread;
    private Runnable runnable;

    private boolean isStopped;
    /**
     * Set while an upload is pending so that a second batch is not sent on top of it; every
     * callback except onPreExecute clears it.
     */
    private boolean isRequesting;

    public static synchronized LogManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new LogManager();
        }
        return ourInstance;
    }

    private LogManager() {
        this.context = AppDelegate.getContext();
    }

    /**
     * Clears the stop flag on every call. A thread is created only when none is held, so the call
     * made from inside the loop after its sleep only re-arms the flag and the same thread keeps
     * running.
     */
    public synchronized void startDispatcher() {
        isStopped = false;

        runnable = new Runnable() {
            @Override
            public void run() {
                // Ends either when isStopped is set or when the thread field no longer points at
                // this thread, for example after stopDispatcher has set it to null.
                while (!isStopped && Thread.currentThread() == thread) {
                    dispatchLogs();
                }
            }
        };

        if (thread == null) {
            thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * The interrupt wakes a dispatcher sleeping in dispatchLogs. Setting the field to null lets
     * saveLog start a fresh thread later. When called from the dispatcher itself, the loop sees
     * isStopped and exits.
     */
    public synchronized void stopDispatcher() {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            thread = null;
        }
        isStopped = true;
    }

    /**
     * One pass of the upload loop: load each type, build one payload, send it, sleep 20 seconds,
     * then re-arm the loop.
     */
    private void dispatchLogs() {
        if (!isStopped) {
            // load log from db
            JSONObject appopenObject = loadLog(LogType.appopen);
            JSONObject downloadsObject = loadLog(LogType.download);
            JSONObject pageViewObject = loadLog(LogType.pageview);
            JSONObject listeningObject = loadLog(LogType.listening);

            // stop dispatcher
            if (appopenObject == null && downloadsObject == null && pageViewObject == null &&
                    listeningObject == null) {
                stopDispatcher();
                return;
            }

            Gson gson = new Gson();
            Analytics analytic = new Analytics();
            // Gathers the row ids of every type, so that one delete after the response removes
            // everything sent in this payload.
            List ids = new ArrayList();

            if (appopenObject != null && appopenObject.length() > 0) {
                try {
                    // record id
                    ids.addAll((ArrayList) appopenObject.get("_id"));

                    // The content value is JSON array text, such as "[{...}, {...}]", built by
                    // loadLog from the decrypted entries, which Gson turns into a list.
                    analytic.appOpen = (List) gson.fromJson(
                            appopenObject.getString("content"), new TypeToken<List<AppOpen>>(){}.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // format download array
            if (downloadsObject != null && downloadsObject.length() > 0) {
                try {
                    // record id
                    ids.addAll((ArrayList) downloadsObject.get("_id"));

                    analytic.downloads = gson.fromJson(
                            downloadsObject.getString("content"), new TypeToken<List<Downloads>>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // format pageview array
            if (pageViewObject != null && pageViewObject.length() > 0) {
                try {
                    // record id
                    ids.addAll((ArrayList) pageViewObject.get("_id"));

                    analytic.pageviews = gson.fromJson(
                            pageViewObject.getString("content"), new TypeToken<List<PageViews>>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // format listening array
            if (listeningObject != null && listeningObject.length() > 0) {
                try {
                    // record id
                    ids.addAll((ArrayList) listeningObject.get("_id"));

                    analytic.listening = gson.fromJson(
                            listeningObject.getString("content"), new TypeToken<List<Listening>>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // send analytics log
            String jsonBuilder = gson.toJson(analytic, Analytics.class);
            sendAnalyticLogs(jsonBuilder, (ArrayList) ids);

            try {
                // pause thread for 20 seconds
                Thread.sleep(20000);

                // restart dispatcher after 20 seconds
                startDispatcher();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void sendAnalyticLogs(final String jsonBuilder, final ArrayList ids) {
        // A batch skipped here is not lost, because its rows are not deleted and are loaded again
        // on the next pass.
        if (isRequesting) {
            return;
        }

        AnalyticService.getInstance().requestSendAnalyticLog(jsonBuilder, new ApiCallbackHandler<EmptyContentSuccessResponse>() {

            @Override
            public void onPreExecute() {
                isRequesting = true;
            }

            @Override
            public void onResponseSuccess(int statusCode, EmptyContentSuccessResponse response) {
                // delete local log
                deleteLog(ids);
                isRequesting = false;
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiFailureResponse) {
                // delete local log
                deleteLog(ids);
                isRequesting = false;
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                // With no response at all the rows stay in the table. loadLog picks them up again
                // next pass, because it always takes the oldest ids first.
                isRequesting = false;
            }
        });
    }

    /**
     * A null or empty log is ignored. Otherwise one row is inserted holding the type ordinal and
     * the text encrypted with keyPassword, and the dispatcher is started if no thread is held.
     */
    private void saveLog(String log, LogType type) {
        if (log != null && !log.isEmpty()) {
            try {
                String encryptedObject = CryptoString.AES256Encrypt(log, keyPassword);
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("type", type.ordinal());
                object.put("content", encryptedObject);
                array.put(object);

                DatabasePersistentData.insertData(context,
                        DatabasePersistentData.PersistentTable.analytic_logs, array);

                if (thread == null) {
                    startDispatcher();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The list text becomes an SQL list: ids [3, 7, 9] give "[3, 7, 9]" and then the clause "_id
     * IN (3, 7, 9)".
     */
    private void deleteLog(ArrayList ids) {
        try {
            String where = String.format("_id IN %s", ids.toString().replace(
                    "[", "(").replace("]", ")"));

            DatabasePersistentData.deleteData(context,
                    DatabasePersistentData.PersistentTable.analytic_logs, where);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Selects the three lowest-id rows of one type and decrypts each content value. For rows 4 and
     * 9 the result is {"_id": [4, 9], "content": "[{...}, {...}]"}. Returns null when the response
     * code is not 200, when there are no rows, or when any step throws, such as a failed
     * decryption.
     */
    private JSONObject loadLog(LogType type) {
        try {
            JSONObject response = new JSONObject();
            ArrayList<Integer> recordIds = new ArrayList();
            ArrayList contents = new ArrayList();

            String table = DatabasePersistentData.getTableName(DatabasePersistentData.PersistentTable.analytic_logs);
            ArrayList<String> fieldArray = DatabasePersistentData.getFieldNames(DatabasePersistentData.PersistentTable.analytic_logs);

            // Adds the row id to the selected columns so that each content value can be paired
            // with its id for the later delete.
            fieldArray.add("_id");

            // Locale.US keeps the ordinal in ASCII digits whatever the device locale is.
            String String1 = String.format(Locale.US, "WHERE %s.type = %d", table, type.ordinal());
            String String2 = String.format("ORDER BY %s._id ASC", table);
            String String3 = "LIMIT 3";

            JSONObject json = DatabasePersistentData.loadDataSingleTableCustom(context, table, fieldArray, String1, "", String2, String3, "");

            if (json.getJSONObject("response").getInt("code") == 200) {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("data");

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        recordIds.add(object.getInt("_id"));
                        contents.add(CryptoString.AES256Decrypt(object.getString("content"), keyPassword));
                    }

                    response.put("_id", recordIds);
                    // ArrayList.toString wraps the elements in brackets and joins them with ", ".
                    // Because each element is JSON object text, the result is valid JSON array
                    // text.
                    response.put("content", contents.toString());
                    return response;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Stored under "AnalyticsSessionName"; loadAnalyticSession returns null until logAppOpen has
     * run once.
     */
    private void saveAnalyticSession(String sessionName) {
        SharedPreferences sharedPreferences =  context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("AnalyticsSessionName", sessionName);
        editor.apply();
    }

    private String loadAnalyticSession() {
        SharedPreferences sharedPreferences =  context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        return sharedPreferences.getString("AnalyticsSessionName", null);
    }

    /**
     * Hashes the device id joined to the current timestamp with SHA-256, so each app open gets a
     * distinct session name.
     */
    private String generateSessionName() {
        String datetime = new DateTime().toString();
        String deviceId = UniqueDeviceManager.uniqueDeviceID();
        return CryptoString.sha256(String.format(Locale.US, "%s%s", deviceId, datetime));
    }

    /**
     * The new session is saved before analyticTemplate runs, so the app-open event already carries
     * the new name.
     */
    public void logAppOpen() {
        // create analytics session name for this
        String sessionName = generateSessionName();
        saveAnalyticSession(sessionName);

        // add log
        AppOpen opened = new AppOpen(analyticTemplate());

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(opened, AppOpen.class);

        // save log to db
        saveLog(jsonBuilder, LogType.appopen);
    }

    public void logDownload(final int editionId, final String downloadStatus) {
        // insert download
        Downloads downloads = new Downloads(analyticTemplate());
        downloads.itemId = editionId;
        downloads.downloadStatus = downloadStatus;

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(downloads, Downloads.class);

        // save log to db
        saveLog(jsonBuilder, LogType.download);
    }

    /**
     * Same as the two-argument overload, but it also marks the file type as audio and records the
     * segment id as the chapter.
     */
    public void logDownload(final int editionId, final String downloadStatus, int segmentId) {
        // insert download
        Downloads downloads = new Downloads(analyticTemplate());
        downloads.fileType = "audio";
        downloads.chapter = segmentId;
        downloads.itemId = editionId;
        downloads.downloadStatus = downloadStatus;

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(downloads, Downloads.class);

        // save log to db
        saveLog(jsonBuilder, LogType.download);
    }

    /**
     * currentPage holds comma-separated page numbers, so "12,13" gives [12, 13]. A part that is
     * not a plain integer, such as " 13", throws NumberFormatException before anything is saved.
     */
    public void logPageView(final double percentage, final String currentPage,
                            final String pageOrientation, long editionId) {
        String[] pages = currentPage.split(",");
        List pageNumber = new ArrayList();
        for (String value : pages) {
            pageNumber.add(Integer.valueOf(value));
        }

        // add page view log
        PageViews pageViews = new PageViews(analyticTemplate());
        pageViews.itemId = editionId;
        pageViews.pageOrientation = pageOrientation;
        pageViews.pageNumber = pageNumber;
        pageViews.duration = percentage;
        pageViews.onlineStatus = connectionStatus();

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(pageViews, PageViews.class);

        // save log to db
        saveLog(jsonBuilder, LogType.pageview);
    }

    /**
     * Stored under the pageview type with a chapter and maxDuration in place of page numbers. The
     * percentage goes into the duration field.
     */
    public void logChapterView(final long editionId, final String currentChapter, final double percentage,
                               final double durationInMinutes, final String pageOrientation) {
        // add page view log
        PageViews pageViews = new PageViews(analyticTemplate());
        pageViews.itemId = editionId;
        pageViews.pageOrientation = pageOrientation;
        pageViews.chapter = currentChapter;
        pageViews.duration = percentage;
        pageViews.maxDuration = durationInMinutes;
        pageViews.onlineStatus = connectionStatus();

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(pageViews, PageViews.class);

        // save log to db
        saveLog(jsonBuilder, LogType.pageview);
    }

    public void logChapterListening(long editionId, String currentChapter, double chapterPlaybackDuration,
                                    String chapterStartTime, String chapterEndTime) {
        // add listening log
        Listening listening = new Listening(analyticTemplate());
        listening.setItemId(editionId);
        listening.setChapter(currentChapter);
        listening.setDuration(chapterPlaybackDuration);
        listening.setOnlineStatus(connectionStatus());
        listening.setFileType("audio");
        listening.setActivityType("listening");
        listening.setChapterStartTime(chapterStartTime);
        listening.setChapterEndTime(chapterEndTime);

        Gson gson = new Gson();
        String jsonBuilder = gson.toJson(listening, Listening.class);

        // save log to db
        saveLog(jsonBuilder, LogType.listening);
    }

    /**
     * Builds the fields every event shares. userId is set only while logged in, and sessionName is
     * null if no app open has been logged yet.
     */
    private BaseAnalytics analyticTemplate() {
        BaseAnalytics template = new BaseAnalytics();
        UniqueDeviceManager.getInstance();
        template.deviceId = UniqueDeviceManager.uniqueDeviceID();
        template.deviceModel = UniqueDeviceManager.getDeviceModel();
        template.osVersion = Build.VERSION.RELEASE;
        template.clientVersion = "6.5.2";
        template.clientId = 2;
        template.datetime = new DateTime().toString();

        TokenManager tokenManager = TokenManager.getInstance();

        if (tokenManager.isLogin()) {
            template.userId = tokenManager.getUserId();
        }

        String sessionName = loadAnalyticSession();
        template.sessionName = sessionName;
        return template;
    }

    /**
     * Checked when the event is created, not when it is uploaded, so an event recorded offline
     * keeps "offline".
     */
    private String connectionStatus() {
        if (AppDelegate.hasNetwork()) {
            return "online";
        }
        return "offline";
    }

}
