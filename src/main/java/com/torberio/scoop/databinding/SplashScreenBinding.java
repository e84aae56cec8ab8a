/*
 * Holds direct references to the splash screen's views after checking that each one exists: two
 * logo images and text views for loading, name, title, version name and website. Both inflate
 * overloads end in bind. bind looks up every view by id in a fixed order and either builds the
 * binding or throws, naming the first view it could not find. The root must be a RelativeLayout,
 * and getRoot returns it.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoPoweredBy;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView website;

  private SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView loading,
      @NonNull ImageView logo, @NonNull ImageView logoPoweredBy, @NonNull TextView name,
      @NonNull RelativeLayout splash, @NonNull TextView title, @NonNull TextView versionName,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.loading = loading;
    this.logo = logo;
    this.logoPoweredBy = logoPoweredBy;
    this.name = name;
    this.splash = splash;
    this.title = title;
    this.versionName = versionName;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records the view's name before its lookup, so a break leaves
    // missingId holding the first missing view. For example, a layout without logo_powered_by
    // passes the loading and logo checks and then throws with a message ending in logoPoweredBy.
    missingId: {
      missingId = "loading";
      TextView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "logo";
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "logoPoweredBy";
      ImageView logoPoweredBy = rootView.findViewById(R.id.logo_powered_by);
      if (logoPoweredBy == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "splash";
      // findViewById also tests the view it is called on, so splash can be the root itself when
      // the root carries that id.
      RelativeLayout splash = rootView.findViewById(R.id.splash);
      if (splash == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "versionName";
      TextView versionName = rootView.findViewById(R.id.version_name);
      if (versionName == null) {
        break missingId;
      }

      missingId = "website";
      TextView website = rootView.findViewById(R.id.website);
      if (website == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eight children were found.
      return new SplashScreenBinding((RelativeLayout) rootView, loading, logo, logoPoweredBy, name,
          splash, title, versionName, website);
    }
    // Reached only through a break, that is, when one of the eight lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
