/*
 * Runs a search request off the calling thread. It fills a configured URL template with the
 * URL-encoded partner name, locale and query, fetches that URL through HttpHelper, parses the body
 * as JSON and passes it to the SearchResult callback. An empty URL or an empty response gives an
 * empty JSON object, while an exception is only reported and no callback follows.
 */
package com.pelteno.insider;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class InsiderSearchAPI {

    /**
     * The callback runs on the executor's worker thread, not on the caller's thread.
     */
    public interface SearchResult {
        void loadSearchResult(JSONObject result);
    }

    static void search(final Context context, final String searchQuery, final String locale, final String currency, final SearchResult searchResult) {

        // A new pool is made on each call, and the shutdown below lets the one queued task finish
        // before its threads are released.
        ExecutorService executorService = Executors.newFixedThreadPool(5);
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                try {

                    JSONObject apiOb = new JSONObject("{}");

                    String url = buildUrl(context, searchQuery, locale, currency);

                    InsiderLog.logWithPayload(LogEvent.searchAPIRequestURL, Log.INFO, url);

                    // The URL is empty when the setting lookup fails before its first assignment.
                    if (url.length() == 0) {
                        searchResult.loadSearchResult(apiOb);
                        return;
                    }

                    String response = HttpHelper.request(url, null, context, false, RequestKind.SEARCH_API);
                    // A null or empty body leaves apiOb as the empty object.
                    if(response != null && response.length() > 0) {
                        apiOb = new JSONObject(response);
                    }
                    InsiderLog.logJsonPayload(LogEvent.searchAPIResponse, Log.INFO, apiOb);
                    searchResult.loadSearchResult(apiOb);

                } catch (Exception e) {
                    // A failure here skips the callback entirely.
                    Insider.Instance.putException(e);
                }
            }
        });
        executorService.shutdown();
    }

    private static String buildUrl(Context appContext, String searchQuery, String locale, String currency) {
        String url = "";

        try {
            url = HttpHelper.getSetting(appContext, "insider_search_api");
            url = url.replace("{partner_name}", URLEncoder.encode(Insider.Instance.getPartnerName(), "utf-8"));
            url = url.replace("{locale}", URLEncoder.encode(locale, "utf-8"));
            url = url.replace("{search_query}", URLEncoder.encode(searchQuery, "utf-8"));

            if(currency != null && currency.length() != 0) {
                url = url + String.format("&currency=%s", URLEncoder.encode(currency, "utf-8"));
            }

        } catch (Exception e) {
            // After a failure the returned URL keeps whatever replacements had already completed.
            Insider.Instance.putException(e);
        }

        return url;
    }

}
