/*
 * Gives typed access to a header layout: back, action and help ImageViews plus a title TextView,
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the four views in order and throws at the first one absent, using the missingId
 * helper to build the exception. Unlike the labeled-block form, each check throws on the spot, so
 * the view's own id is passed directly.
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
 * Binding of the Site settings header (ActivitySiteSettingBinding.layoutHeader), written
 * by hand in the style of the existing ones.
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.layout_site_header
 */
public final class LayoutSiteHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDefaultBack;

  @NonNull
  public final ImageView btnHeaderAction;

  @NonNull
  public final ImageView btnHeaderHelp;

  @NonNull
  public final TextView txtHeader;

  /** Parameter order must match the call in bind; the three ImageViews share a type. */
  private LayoutSiteHeaderBinding(
          @NonNull LinearLayout rootView,
          @NonNull ImageView btnDefaultBack,
          @NonNull ImageView btnHeaderAction,
          @NonNull ImageView btnHeaderHelp,
          @NonNull TextView txtHeader
  ) {
    this.rootView = rootView;
    this.btnDefaultBack = btnDefaultBack;
    this.btnHeaderAction = btnHeaderAction;
    this.btnHeaderHelp = btnHeaderHelp;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteHeaderBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Attaching is left out of the inflate call and done afterwards; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_site_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteHeaderBinding bind(@NonNull View rootView) {
    // id is kept only so each throw passes the id of the lookup that just failed.
    int id;

    id = R.id.btnDefaultBack;
    ImageView btnDefaultBack = ViewBindings.findChildViewById(rootView, id);
    // missingId returns the exception rather than throwing it, so the throw keyword here is what
    // ends bind.
    if (btnDefaultBack == null) throw missingId(rootView, id);

    id = R.id.btnHeaderAction;
    ImageView btnHeaderAction = ViewBindings.findChildViewById(rootView, id);
    if (btnHeaderAction == null) throw missingId(rootView, id);

    id = R.id.btnHeaderHelp;
    ImageView btnHeaderHelp = ViewBindings.findChildViewById(rootView, id);
    if (btnHeaderHelp == null) throw missingId(rootView, id);

    id = R.id.txtHeader;
    TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
    if (txtHeader == null) throw missingId(rootView, id);

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutSiteHeaderBinding(
            (LinearLayout) rootView,
            btnDefaultBack,
            btnHeaderAction,
            btnHeaderHelp,
            txtHeader
    );
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    // Gives "package:id/entry", such as com.cyrobex.suggestion:id/btnHeaderHelp; getResources
    // comes from the root view, so no Context is needed.
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
