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

    public final String title;
    public final String message;
    public final ButtonGroupType buttonGroupType;
    public ButtonPressed buttonPressed = ButtonPressed.None;

    public MuPDFAlert(String title, String message, ButtonGroupType buttonGroupType) {
        this.title = title;
        this.message = message;
        this.buttonGroupType = buttonGroupType;
    }
}
