// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the outline screen's state for the open document (the reader clears it when a file opens).
package com.artifex.mupdf;

public class OutlineActivityData {

    private static OutlineActivityData singleton;

    public static void set(OutlineActivityData data) {
        singleton = data;
    }
}
