/*
 * Gives typed access to a header layout: five ImageViews (imgApiSettings, imgHome, imgLogout,
 * imgPrinter, imgSettings) and the title TextView txtHeader, under a LinearLayout root. The
 * inflate overloads create the view tree and delegate to bind, which resolves all six views in the
 * order of the fields. Callers attach click handlers and set the title through these fields once
 * bind has returned. A missing view or a root that is not a LinearLayout makes bind throw, so no
 * binding exists with null fields.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View holder for R.layout.layout_guideline_header_two, the screens' shared
 * header (included as includeHeader). BaseActivity.setupHeader binds it from the include's root and
 * wires the home, API-settings, settings and logout buttons; the printer button has no action.
 */
public final class LayoutGuidelineHeaderTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgApiSettings;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgPrinter;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView txtHeader;

  private LayoutGuidelineHeaderTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgApiSettings, @NonNull ImageView imgHome, @NonNull ImageView imgLogout,
      @NonNull ImageView imgPrinter, @NonNull ImageView imgSettings, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgApiSettings = imgApiSettings;
    this.imgHome = imgHome;
    this.imgLogout = imgLogout;
    this.imgPrinter = imgPrinter;
    this.imgSettings = imgSettings;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidelineHeaderTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidelineHeaderTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; parent only supplies layout params there, and
    // the view is added by hand afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guideline_header_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidelineHeaderTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every break jumps past the return to the throw below; falling through to the return requires
    // all six lookups to succeed.
    missingId: {
      id = R.id.imgApiSettings;
      ImageView imgApiSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgApiSettings == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgPrinter;
      ImageView imgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinter == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The five ImageViews share a type, so the argument order is checked only by eye: it must
      // match the constructor's parameters, imgApiSettings first and txtHeader last, or clicks
      // would be wired to the wrong icons.
      return new LayoutGuidelineHeaderTwoBinding((LinearLayout) rootView, imgApiSettings, imgHome,
          imgLogout, imgPrinter, imgSettings, txtHeader);
    }
    // id is the lookup that broke out; if imgHome and imgSettings are both absent, imgHome is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
