/*
 * Derives passwords from caller-supplied strings: getPassword and getZipPassword each hand their
 * three arguments plus a salt constant to getTableOfChar, which joins them with fixed separator
 * constants and passes the result to SHA256.TestEncryptText. When the first argument is null or
 * blank, both methods return a fixed password built from class constants instead of the derived
 * one. getTableOfChar returns an empty string for a blank identifier or for any exception.
 */
package com.torberio.scoop.jsonparser;

import com.torberio.scoop.jsonparser.util.SHA256;

public class MainClass {

    public static final String RICE = "@ppsF0undry";
    public static String WING = "0tect3DanDc0pYr16HT32013"; //delete 2013
    public static String SALT = "pou56^YHNyfvbn@#$%^YJM./-[)12efvb%tgHJkL@#RghjI()P:?!][98yh";
    public static String PEPPER = "!a&D"; //delete !a&D
    public static String SIMPLE_ARITMETMETIC = "&%^)";
    public static String MICIN = "!@#$Gnjiolkuy44567890-yHUIkjhtrfgHY&0pl/09876`wdfBNJK";
    public static final String CHUNK = "th15m4gax";
    public static String ASCII_TESTING = "~#%&";
    public static String ERROR_ASCII_FOUND = "*&#@!";
    public static final String ZIP_PASSWORD = "thcpf261H0j454xbivfY6s7xHw1mP1o7GmNnha5mwv2Rko4w0890";


    public String getPassword(String foo, String rand, String bar) {

        // Arguments are reordered here: bar becomes the leading part and foo the free part, and
        // String.valueOf turns a null bar into "null". For a blank foo this returns "" and the
        // result is discarded below.
        String temp =getTableOfChar(String.valueOf(bar), rand, foo, SALT);

        // Falls back to a fixed password when no identifier is given
        String ata = (foo == null || foo.trim().equals("") ? (CHUNK.replace("x","")) + ("zin3PdF15pr0".replace("0", "")) + WING.replace("2013", "") + ("dby1T50wNbR4Nd" + RICE).replace(RICE, "") : temp);
            return ata;

    }

    public static String getTableOfChar(String foo, String rand, String free, String fipp) {

        String goo = "";
        try {
            if (free != null && !free.trim().equals("")) {
                // The order of parts is foo, ASCII_TESTING, the salt, ERROR_ASCII_FOUND, rand,
                // SIMPLE_ARITMETMETIC, free, and the PEPPER term, which always reduces to an empty
                // string. Reordering any part changes every derived password.
                String foo11 = foo + (ASCII_TESTING.replace("x", "x")) + (fipp.replace("b!@SJDjkasjds", "x")) + ERROR_ASCII_FOUND + rand + SIMPLE_ARITMETMETIC + free + (PEPPER.replace(PEPPER, ""));

                goo = new SHA256().TestEncryptText(foo11);
            }

        } catch (Exception e) {
        }
        return goo;
    }

    public String getZipPassword(String foo, String rand, String bar) {

        // Same derivation as getPassword, but salted with MICIN.
        String temp =getTableOfChar(String.valueOf(bar), rand, foo, MICIN);

        String ata = temp;

        if(foo == null || foo.trim().equals("")){
            ata = ZIP_PASSWORD;
        }

        return ata;

    }


}
