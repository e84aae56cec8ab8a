/*
 * Handles taps on a toggle label that expands or collapses binding.tvAuthorValue. The label's
 * current text decides the direction, and each tap swaps the line limit, the label text and its
 * trailing icon together so the three stay in step.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.torberio.scoop.databinding.ActivityDetailProductBinding;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;

public final class ExpandToggleListener implements View.OnClickListener {

    public final TextView textView;
    public final DetailProductActivity activity;
    public final ActivityDetailProductBinding binding;
    public final Drawable hideDrawable, showDrawable;

    public ExpandToggleListener(TextView textView, DetailProductActivity activity,
                         ActivityDetailProductBinding binding, Drawable hideDrawable, Drawable showDrawable) {
        this.textView = textView;
        this.activity = activity;
        this.binding = binding;
        this.hideDrawable = hideDrawable;
        this.showDrawable = showDrawable;
    }

    @Override
    public final void onClick(View v) {
        DetailProductActivity.Companion companion = DetailProductActivity.Companion;
        // The state is read back from the label text rather than stored, so if the label shows
        // neither the "another" string nor the "text_hide" string, a tap changes nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView.getText().toString(), activity.getString(com.torberio.scoop.R.string.another))) {
            binding.tvAuthorValue.setMaxLines(20);
            textView.setText(activity.getString(com.torberio.scoop.R.string.text_hide));
            // Only the right-hand compound drawable is set, and passing null for the other three
            // sides clears them.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, hideDrawable, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(textView.getText().toString(), activity.getString(com.torberio.scoop.R.string.text_hide))) {
            binding.tvAuthorValue.setMaxLines(3);
            textView.setText(activity.getString(com.torberio.scoop.R.string.another));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, showDrawable, null);
        }
    }
}
