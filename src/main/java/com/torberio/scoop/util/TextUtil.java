/*
 * String helpers: parsing a URL, taking the file name from one, whole-string regex matching, word
 * capitalization and turning HTML into plain text.
 */
package com.torberio.scoop.util;

import android.os.Build;

import com.torberio.scoop.config.Logging;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * Returns null instead of throwing when the text is not a valid URL; the failure is written to
     * the error log.
     */
    public static URL urlChecker(String imgUrl) {
        URL checkedUrl = null;
        try {
            checkedUrl = new URL(imgUrl);
        } catch (Exception urlError) {
            Logging.setLog(Logging.LOGTYPE.error, "", "check url: ", urlError);
        }
        return checkedUrl;
    }

    public static String getFileNameFromUrl(URL url) {
        String fileName = "";
        if (url != null) {
            String urlPath = url.getFile();
            fileName = urlPath.substring(urlPath.lastIndexOf('/') + 1);
        }
        return fileName;
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole string to match, not
     * just a part of it.
     */
    public static boolean stringByMatching(String string, String validationKey) {
        Pattern p = Pattern.compile(validationKey);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    public static String capitalize(String str) {
        return capitalize(str, null);
    }

    /**
     * A null delimiter array means "split on whitespace only" (delimLen -1), while an empty array
     * returns the input unchanged. For example, "hELLO wORLD" becomes "Hello World", because each
     * run after a delimiter is lower-cased.
     */
    public static String capitalize(String str, char[] delimiters) {
        int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (str == null || str.length() == 0 || delimLen == 0) {
            return str;
        }
        int strLen = str.length();
        StringBuilder buffer = new StringBuilder(strLen);
        boolean capitalizeNext = true;
        for (int i = 0; i < strLen; i++) {
            char ch = str.charAt(i);

            if (isDelimiter(ch, delimiters)) {
                buffer.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer.append(Character.toTitleCase(ch));
                capitalizeNext = false;
            } else {
                buffer.append(Character.toLowerCase(ch));
            }
        }
        return buffer.toString();
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            // Whitespace always counts as a delimiter, even when an explicit array is given.
            if (ch == delimiter || Character.isWhitespace(ch)) {
                return true;
            }
        }
        return false;
    }

    public static String removeHtmlTag(String rawHtml) {
        String removedHtml = "";
        // Before API 24 the one-argument fromHtml is used; from API 24 the legacy mode flag is
        // passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            removedHtml = android.text.Html.fromHtml(rawHtml).toString();
        } else {
            removedHtml = android.text.Html.fromHtml(rawHtml, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return removedHtml;
    }

}
