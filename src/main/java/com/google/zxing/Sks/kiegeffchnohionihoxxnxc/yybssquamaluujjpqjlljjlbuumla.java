/*
 * Holds only eight public static final int constants, with no methods or other state.
 */
package com.google.zxing.Sks.kiegeffchnohionihoxxnxc;

public final class yybssquamaluujjpqjlljjlbuumla {

    public static final int GUYQJVWEXU = -1997475228;
    public static final int OFXGYUCSQO = 1864660475;
    public static final int SBHWPZLQDB = -911260317;
    public static final int TFTVAJYYPV = 7940141;
    public static final int VZWNGEKURH = 1669076791;
    public static final int WGMUURBMUK = -170000981;
    public static final int XQDSKNSASU = 1322169562;
    public static final int ZEADKCRAFV = -382139983;

}
