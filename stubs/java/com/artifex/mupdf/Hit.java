// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// what a tap on a page landed on.
package com.artifex.mupdf;

public enum Hit {
    Nothing, Widget, Annotation
}
