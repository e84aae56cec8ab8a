/*
 * One-character string constants plus two regular expressions, all public static fields on one
 * class. The digits and upper-case letters come first in code-point order. After key_Z, lower-case
 * letters and named punctuation are mixed together in the alphabetical order of their field names.
 * The email pattern is meant for a whole-string test such as TextUtil.stringByMatching, which uses
 * Matcher.matches. The version pattern is a one-character class.
 */
package com.torberio.scoop.util;

public class StringCharacter {
    /**
     * Digits are stored as strings, so key_0 is "0" and not the number zero; compare them with
     * equals, not with ==.
     */
    public static String key_0                  = "0";
    public static String key_1                  = "1";
    public static String key_2                  = "2";
    public static String key_3                  = "3";
    public static String key_4                  = "4";
    public static String key_5                  = "5";
    public static String key_6                  = "6";
    public static String key_7                  = "7";
    public static String key_8                  = "8";
    public static String key_9                  = "9";
    /**
     * Upper-case letters A through Z in order; the lower-case letters are spread among the
     * punctuation below rather than kept as one block.
     */
    public static String key_A                  = "A";
    public static String key_B                  = "B";
    public static String key_C                  = "C";
    public static String key_D                  = "D";
    public static String key_E                  = "E";
    public static String key_F                  = "F";
    public static String key_G                  = "G";
    public static String key_H                  = "H";
    public static String key_I                  = "I";
    public static String key_J                  = "J";
    public static String key_K                  = "K";
    public static String key_L                  = "L";
    public static String key_M                  = "M";
    public static String key_N                  = "N";
    public static String key_O                  = "O";
    public static String key_P                  = "P";
    public static String key_Q                  = "Q";
    public static String key_R                  = "R";
    public static String key_S                  = "S";
    public static String key_T                  = "T";
    public static String key_U                  = "U";
    public static String key_V                  = "V";
    public static String key_W                  = "W";
    public static String key_X                  = "X";
    public static String key_Y                  = "Y";
    public static String key_Z                  = "Z";
    public static String key_a                  = "a";
    public static String key_ampersand          = "&";
    public static String key_apostrophe         = "'";
    public static String key_asterisk           = "*";
    public static String key_at                 = "";
    public static String key_b                  = "b";
    /**
     * The Java escape "\\" yields a single backslash character, so this string has length 1.
     */
    public static String key_backslash          = "\\";
    public static String key_c                  = "c";
    public static String key_caret              = "^";
    public static String key_colon              = ":";
    public static String key_comma              = ",";
    public static String key_d                  = "d";
    public static String key_dollar             = "$";
    /**
     * Escaped quote: the value is the one-character string holding a double quotation mark.
     */
    public static String key_doubleQuotation    = "\"";
    public static String key_e                  = "e";
    public static String key_equals             = "=";
    public static String key_exclamation        = "!";
    public static String key_f                  = "f";
    public static String key_g                  = "g";
    public static String key_graveAccent        = "`";
    public static String key_greaterThan        = ">";
    public static String key_h                  = "h";
    public static String key_hyphen             = "-";
    public static String key_i                  = "i";
    public static String key_j                  = "j";
    public static String key_k                  = "k";
    public static String key_l                  = "l";
    public static String key_leftCurlyBrace     = "{";
    public static String key_leftParenthesis    = "(";
    public static String key_leftSquareBracket  = "[";
    public static String key_lessThan           = "<";
    public static String key_m                  = "m";
    public static String key_n                  = "n";
    public static String key_number             = "#";
    public static String key_o                  = "o";
    public static String key_p                  = "p";
    public static String key_percent            = "%";
    public static String key_period             = ".";
    public static String key_plus               = "+";
    public static String key_q                  = "q";
    public static String key_question           = "?";
    public static String key_r                  = "r";
    public static String key_rightCurlyBrace    = "}";
    public static String key_rightParenthesis   = ")";
    public static String key_rightSquareBracket = "]";
    public static String key_s                  = "s";
    public static String key_semicolon          = ";";
    public static String key_slash              = "/";
    public static String key_t                  = "t";
    public static String key_tilde              = "~";
    public static String key_u                  = "u";
    public static String key_underscore         = "_";
    public static String key_v                  = "v";
    public static String key_verticalBar        = "|";
    public static String key_w                  = "w";
    public static String key_x                  = "x";
    public static String key_y                  = "y";
    public static String key_z                  = "z";
    public static String email_regex            = String.format("[a-zA-Z0-9\\+\\.\\_\\%%\\-\\+]{1,256}\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Matches exactly one character that is neither a digit nor a period; in "v1.2-b" the
     * characters v, - and b match, and 1, . and 2 do not.
     */
    public static String version_regex          = String.format("[^\\d.]");

}
