/*
 * Watches an EditText and passes newly inserted text to EmojiCompat as the user types. Each
 * onTextChanged call first checks edit mode and the enabled flag and, unless skipConfigCheck is
 * set, whether EmojiCompat is configured. It then branches on EmojiCompat's load state. In two of
 * those states, a single lazily created EditTextEmojiCallback for the same EditText is handed to
 * EmojiCompat; in the other handled state, the inserted range is passed straight on. The static
 * reprocessEditText runs over the whole editable and puts the caret or selection back afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean skipConfigCheck;
    public boolean enabled;
    public EditTextEmojiCallback helper;

    public EmojiTextWatcher(EditText editText, boolean skipConfigCheck) {
        this.editText = editText;
        this.skipConfigCheck = skipConfigCheck;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens in the layout editor preview or after enabled is cleared.
        if (this.editText.isInEditMode() || !this.enabled) {
            return;
        }
        if (this.skipConfigCheck || EmojiCompat.isConfigured()) {
            // Edits that remove more characters than they add are skipped, as is text without span
            // support, because the cast below needs a Spannable.
            if (before > count || !(s instanceof Spannable)) {
                return;
            }
            int loadState = EmojiCompat.get().getLoadState();
            // States 0 and 3 hand the work to the callback, state 1 processes the changed range directly
            if (loadState == 0 || loadState == 3) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                // The callback is built once and reused on later changes, so it stays tied to the
                // EditText given at construction.
                if (this.helper == null) {
                    this.helper = new EditTextEmojiCallback(this.editText);
                }
                emojiCompat.e(this.helper);
                return;
            }
            if (loadState == 1) {
                Spannable spannable = (Spannable) s;
                // Only the inserted range is passed; for example, typing three characters at
                // offset 5 gives 5 to 8.
                EmojiCompat.get().d(start, start + count, 0, spannable);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    // Processes the whole text again and restores the previous selection
    public static void reprocessEditText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // A null editable is passed with an end of 0.
            EmojiCompat.get().d(0, editable == null ? 0 : editable.length(), 0, editable);
            // The selection is read before the call and set back after it; if only one end is
            // valid, a caret is placed there, and if neither is, nothing is set.
            if (start < 0 || end < 0) {
                if (start >= 0) {
                    Selection.setSelection(editable, start);
                    return;
                } else if (end >= 0) {
                    Selection.setSelection(editable, end);
                    return;
                } else {
                    return;
                }
            }
            Selection.setSelection(editable, start, end);
        }
    }
}
