/*
 * Static helpers used by the reader: stream copying and HTTP body reading, network and memory
 * checks, display and keyboard access, string cleanup and validation, hashing to hex, byte
 * packing, PNG file ordering, bitmap rotation and scaling, date reformatting and color parsing.
 * The methods share no state apart from the two public static screen-size fields. Many of them
 * absorb failures by returning a fallback such as false, 0, null, an empty string, the input
 * unchanged or white. Both log overloads end in a method whose body is empty.
 */
package com.torberio.pdfreader;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torberio.scoop.config.Logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;

public class Util {
    public static int screenWidth;
    public static int screenHeigth;

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception silently ends the copy, and
     * neither stream is closed here.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1) {
                    break;
                }
                os.write(bytes, 0, count);
            }
        } catch (Exception e) {
        }
    }

    public static boolean isHasConnection(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        // A device with no active network gives null, which yields false.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * ctx must be an Activity, or the cast throws ClassCastException. The result is the density in
     * dpi, such as 160 or 320.
     */
    public static Integer getDisplayMetric(Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    public static Integer getScreenCategory(Context ctx) {
        // Masking keeps only the size bits of screenLayout, giving one of the
        // Configuration.SCREENLAYOUT_SIZE_* values.
        return ((Activity)ctx).getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static void log(String msg) {
        log("scoop", msg);
    }

    /**
     * The body is empty, so every message passed to either log overload is dropped.
     */
    public static void log(String tag, String msg) {
    }



    public static boolean isValidEmail(String emailAddress) {
        java.util.regex.Pattern reg = java.util.regex.Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
        java.util.regex.Matcher matcher = reg.matcher(emailAddress);
        return matcher.matches();
    }

    public static boolean isValidPassword(String password) {
        // Only ASCII letters and digits, at least one. "abc123" passes, while "abc_123" and the
        // empty string fail.
        String expression = "^([a-zA-Z0-9])+$";
        java.util.regex.Pattern reg = java.util.regex.Pattern.compile(expression);
        java.util.regex.Matcher matcher = reg.matcher(password);
        return matcher.matches();
    }

    public static String createEllipsize(String input, int maxTextView) {
        if (input.length() <= maxTextView) {
            return input;
        } else {
            // The ellipsis is added after the cut, so the result can be up to maxTextView plus 3
            // characters. For example, "Hello world" with 5 gives "Hello...".
            return input.substring(0, maxTextView) + "...";
        }
    }

    public static String removeSlashQuote(String input) {
        // Turns each backslash-quote pair into a bare quote.
        return input.replaceAll("\\\\\"", "\"");
    }

    public static String replaceBreakPointNewLine(String input) {
        // <br /> to \r\n
        return input.replaceAll("\\<br \\/\\>", "\r\n");
    }

    public static String removeSlashR(String input) {
        // Removes every carriage return, including those in CRLF pairs.
        return input.replaceAll("\\r", "");
    }

    public static String removeNewLine(String input) {
        // Only CRLF pairs are removed; a lone \n or \r stays.
        return input.replaceAll("\\r\\n", "");
    }

    public static HashMap<String, String> createHashMap(String key, String val) {
        HashMap<String, String> res = new HashMap<String, String>();
        res.put(key, val);
        return res;
    }

    /**
     * Reads the entity line by line and ends each line with \n, so CRLF endings come out as \n and
     * a trailing newline is always present. Returns null if reading fails, and closes the stream
     * in either case.
     */
    public static String httpResponseHelper(HttpResponse response) {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            result = builder.toString();
        }
        catch (Exception e) {
            log("error get response" + e.getMessage());
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    public static String getUserName (Activity act) {
        SharedPreferences pref = act.getSharedPreferences("Tempo", Context.MODE_PRIVATE);
        String account = pref.getString("preferredAccount", "");
        log("utiL" + account);
        // The stored account type picks which saved name is used. Any value other than "fb" or
        // "twitter", including the empty default, gives an empty string.
        if (account.equals("fb")) {
            return pref.getString("facebook_username", "");
        }
        else if (account.equals("twitter")) {
            return pref.getString("twitter_username", "");
        }
        else {
            return "";
        }
    }

    public static String getUserEmail (Activity act) {
        SharedPreferences pref = act.getSharedPreferences("Tempo", Context.MODE_PRIVATE);
        String temp = pref.getString("userEmail", "");
        log("utiL" + temp);
        return "";
    }

    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view is not used. toggleSoftInput hides the keyboard if it is already showing.
     */
    public static void showKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void toggleKeyboard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void setTextViewMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        // Replaces every existing filter on the field with just this length filter.
        editText.setFilters(FilterArray);
    }

    public static void removeFilter(EditText editText) {
        // An empty array removes all filters, including any length limit.
        editText.setFilters(new InputFilter[0]);
    }

    /**
     * When flag is true and e is null, e.getMessage() throws. The catch then logs source with that
     * exception's message instead.
     */
    public static void customLog(Exception e, String source, Boolean flag) {
        try {
            if (flag) {
                log(source + " @" + e.getMessage() + "-" + e.getClass());
            }
            else {
                log(source);
            }
        }
        catch (Exception ex) {
            log(source + " @" + ex.getMessage() + "-" + ex.getClass());
        }
    }

    /**
     * Callback for reporting that a download identified by document id and download id has
     * finished.
     */
    public static interface IDownloadStatus
    {
        public void downloadDone(String docId, long downloadID);
    }

    public static String convertToHex(
            byte[] data)
    {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++)
        {
            // The unsigned shift runs on the sign-extended int, and the mask keeps 4 bits, so a
            // negative byte still yields a digit from 0 to 15. For example, byte -1 gives "ff" and
            // 0x3F gives "3f".
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do
            {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - 10)));
                }
                halfbyte = data[i] & 0x0F;
            }
            while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Returns lowercase hex of the digest of salt+input, or of input alone when salt is empty. An
     * algorithm name that MessageDigest doesn't know returns "".
     */
    public static String HashString(String type, String input, String salt)
    {
        MessageDigest msgDigest = null;
        try
        {
            msgDigest = MessageDigest.getInstance(type);
        }
        catch (NoSuchAlgorithmException e)
        {
            return "";
        }

        if (salt.length() > 0) {
            input = salt + input;
        }
        byte[] rawHash = new byte[0];
        // ISO-8859-1 encodes one byte per character, so input.length() equals the byte count.
        // Characters outside Latin-1 are encoded as '?'.
        msgDigest.update(input.getBytes(StandardCharsets.ISO_8859_1), 0,
                input.length());
        rawHash = msgDigest.digest();
        return convertToHex(rawHash);
    }

    public static String getDeviceIdentifier(Context context) {
        TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = m.getDeviceId(); //imei
        // A null or empty id from TelephonyManager is replaced by the fixed text "simulator".
        if (deviceId == null || deviceId.equals("")) {
            deviceId = "simulator";
        }

        return deviceId;
    }

    /**
     * Synchronized on the Util class, so concurrent callers run this check one at a time. Any
     * exception, such as a null ConnectivityManager, yields false.
     */
    public synchronized static boolean getNetworkConnectedStatus(Context context){
        try {
            ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Types 0 and 1 are mobile and Wi-Fi, and CONNECTING counts as connected. A type
            // that returns null is skipped.
            NetworkInfo mobile = connec.getNetworkInfo(0);
            NetworkInfo wifi = connec.getNetworkInfo(1);
            if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED ||
                    mobile.getState() == NetworkInfo.State.CONNECTING)) ||
                    (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING ||
                    wifi.getState() == NetworkInfo.State.CONNECTED))) {
                return true;
            } else if ((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) ||
                    (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {
                return false;
            }
            return false;
        }
        catch(Exception e) {
            return false;
        }
    }

    public static long totalMemory() {
        long totalMemory=0;
        try {
            HashMap<String, String> deviceInfo = getDeviceInfo();
            // The value comes from /proc/meminfo in kB with the unit and spaces stripped, so
            // "MemTotal:  1855368 kB" gives 1855368. A missing key makes Long.valueOf throw, and
            // the result is 0.
            totalMemory =Long.valueOf(deviceInfo.get("MemTotal"));
        }catch (Exception ex) {
            totalMemory =0;
        }

        return totalMemory;
        // /proc/meminfo
    }

    public static long memoryAvailable(Context context) {
        long availableMemory=0;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            // availMem is reported in bytes, unlike totalMemory, which is in kB.
            availableMemory = mi.availMem;
        }catch(Exception ex) {
            availableMemory =0;
        }
        return availableMemory;
    }

    public static HashMap<String, String> getDeviceInfo() {
        HashMap<String,String> repo =new HashMap<String, String>();
        Process process = null;
        try {
            process = new ProcessBuilder().command("/system/bin/cat", "/proc/meminfo").start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;
            while ((line = reader.readLine()) != null) {
                // Splits at the first colon, then strips "kB" and all spaces from the value. A
                // line without a colon makes substring throw. The catch then stops reading and
                // keeps the entries gathered so far.
                repo.put(line.substring(0,line.indexOf(":")),line.substring(line.indexOf(":")+1).replace("kB","").replace(" ",""));
            }
            reader.close();
        } catch(Exception ex) {
        } finally {
            if (process != null) {
                // Destroying the process in finally ends the cat child even after a read failure.
                process.destroy();
            }
        }

        return repo;
    }

    public static byte[] int2byte(int[] src) {
        byte[] colorout =null;
        java.util.ArrayList<Byte> myByte = new ArrayList<Byte>();
        try{
            for (int i =0;i<src.length;i++) {
                for (int x=0;x<4;x++) {
                    // Packs each int big-endian into four bytes, so 0x11223344 becomes 11 22 33
                    // 44. An empty array gives an empty result, and a failure leaves colorout null
                    // after logging.
                    myByte.add((byte)((src[i] >>> (3-x)*8) & 0xff));
                }
            }
            colorout = new byte[myByte.size()];
            for (int i =0;i<myByte.size();i++) {
                colorout[i] = myByte.get(i).byteValue();
            }
        }
        catch (Exception ex) {
            Logging.setLog(Logging.LOGTYPE.error,"","int2byte",ex);
        }
        return colorout;
    }

    public static class FileComparator implements Comparator<File> {

        @Override
        public int compare(File first, File second) {
            int res =0;
            try{
                if(first != null) {
                    // Names like "12.png" compare by number, so 2.png sorts before 10.png. A
                    // non-numeric name, or a null first file, compares as equal (0).
                    int x = Integer.parseInt(first.getName().replace(".png", ""));
                    // A null second file makes getName throw, so it also compares as 0.
                    int y = Integer.parseInt(second.getName().replace(".png", ""));

                    res = x-y;
                }

            }catch (Exception ex) {

                res =0;
            }

            return res;
        }
    }

    public static double rad2deg(double d) {
        return d * 180 / Math.PI;
    }

    public static double deg2rad(double d) {
        return Math.PI*d/180;
    }

    /**
     * Decodes the drawable and rotates it by orientation degrees with filtering. For 90 or 270 the
     * width and height swap.
     */
    public static Bitmap rotateImage(Context ctx, int id, int orientation) {
        Bitmap org = BitmapFactory.decodeResource(ctx.getResources(), id);
        Matrix m = new Matrix();
        m.postRotate(orientation);
        Bitmap res = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), m, true);

        return res;
    }

    public static Bitmap rotateImage(Context ctx, Bitmap org, int orientation) {
        Matrix m = new Matrix();
        m.postRotate(orientation);
        Bitmap res = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), m, true);

        return res;
    }

    /**
     * Scales to exactly width by height with filtering, so the aspect ratio is not kept.
     */
    public static Bitmap scaleImage(Context ctx, int id, int width, int height) {
        Bitmap org =  BitmapFactory.decodeResource(ctx.getResources(), id);
        return Bitmap.createScaledBitmap(org, width, height, true);
    }

    public static Bitmap scaleImage(Bitmap org, int width, int height) {
        return Bitmap.createScaledBitmap(org, width, height, true);
    }

    /**
     * On a parse failure the input string is returned unchanged. Both formats use the default
     * locale.
     */
    public static String formatDateStringToString(String strDate, String currentPattern, String targetPattern) {
        SimpleDateFormat dateEdited = new SimpleDateFormat(currentPattern);
        SimpleDateFormat formattedDate = new SimpleDateFormat(targetPattern);
        try {
            Date date = dateEdited.parse(strDate);
            String newDate = formattedDate.format(date);

            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }

    public static Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight, boolean keepAspectRatio) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // Choosing the larger factor makes the result cover both targets instead of fitting inside
        // them. For example, 100x50 to 200x200 gives factors 2 and 4, both become 4, and the
        // result is 400x200.
        if (keepAspectRatio && scaleHeight != scaleWidth) {
            // pick max ratio so we don't stretch the image
            if (scaleHeight > scaleWidth) {
                scaleWidth = scaleHeight;
            } else {
                scaleHeight = scaleWidth;
            }
        }

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    public static int hexColorToInt(String inputHexColor) {
        try {
            // Expects six hex digits as RRGGBB with no leading '#'. "FF8000" gives rgb(255,128,0).
            // Input that is shorter, has a '#' prefix or is not hex falls to the catch and returns
            // white.
            String red = inputHexColor.substring(0, 2), green = inputHexColor.substring(2, 4), blue = inputHexColor.substring(4, 6);

            return Color.rgb(Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        } catch(Exception ex) {
            return Color.WHITE;
        }
    }

}
