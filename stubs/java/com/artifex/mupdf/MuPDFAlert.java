// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// a document alert (title, message, buttons) and the button the user pressed.
package com.artifex.mupdf;

public class MuPDFAlert {

    public enum ButtonPressed {
        None, Ok, Cancel, No, Yes
    }

    public enum ButtonGroupType {
        Ok, OkCancel, YesNo, YesNoCancel
    }

    public String title;
    public String message;
    public ButtonGroupType buttonGroupType;
    public ButtonPressed buttonPressed = ButtonPressed.None;
}
