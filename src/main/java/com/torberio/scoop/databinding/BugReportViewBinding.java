/*
 * Holds typed references to the root LinearLayout and the three child views of the bug_report_view
 * layout, so callers reach them without searching the tree again. Both inflate overloads build the
 * view tree and pass it to bind, which finds each child by resource ID and only then constructs
 * the instance. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class BugReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelReport;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final Button sendReport;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BugReportViewBinding(@NonNull LinearLayout rootView, @NonNull Button cancelReport,
      @NonNull TextView reportText, @NonNull Button sendReport) {
    this.rootView = rootView;
    this.cancelReport = cancelReport;
    this.reportText = reportText;
    this.sendReport = sendReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives the root default layout parameters, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters of the parent's type for the root,
    // while false leaves attaching to the addView below; attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.bug_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "cancelReport";
      Button cancelReport = rootView.findViewById(R.id.cancel_report);
      if (cancelReport == null) {
        break missingId;
      }

      missingId = "reportText";
      TextView reportText = rootView.findViewById(R.id.report_text);
      if (reportText == null) {
        break missingId;
      }

      missingId = "sendReport";
      Button sendReport = rootView.findViewById(R.id.send_report);
      if (sendReport == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even after all three lookups succeed.
      return new BugReportViewBinding((LinearLayout) rootView, cancelReport, reportText,
          sendReport);
    }
    // Reached only through a break; the message carries the binding field name, such as
    // "reportText", not the resource name report_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
