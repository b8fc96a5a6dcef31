/*
 * Binds the views of the activity_home2 layout, whose top element must be a LinearLayout, to typed
 * final fields. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up each required child by id and wraps the three included layouts in their own binding classes.
 * It throws an error naming the first id it could not find; otherwise the private constructor
 * stores every reference once.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyrobex.suggestion.R;

public final class ActivityHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTopBackground;

  /**
   * This field and the next two hold nested bindings built from included layouts, so the views
   * inside those includes are reached through these objects.
   */
  @NonNull
  public final CardOutwardDetailsBinding includeEsgDetails;

  @NonNull
  public final CardOutwardEntryBinding includeEsgEntry;

  @NonNull
  public final LayoutGuidelineHeaderTwoBinding includeHeader;

  /**
   * Refers to the same LinearLayout object as rootView. bind takes it from the root itself rather
   * than searching for it by id.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final MaterialTextView tvAccountPeriod;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvCopyright;

  @NonNull
  public final MaterialTextView tvSiteName;

  @NonNull
  public final MaterialTextView tvUserName;

  private ActivityHome2Binding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTopBackground,
      @NonNull CardOutwardDetailsBinding includeEsgDetails,
      @NonNull CardOutwardEntryBinding includeEsgEntry,
      @NonNull LayoutGuidelineHeaderTwoBinding includeHeader, @NonNull LinearLayout lytMain,
      @NonNull MaterialTextView tvAccountPeriod, @NonNull MaterialTextView tvAppVersion,
      @NonNull MaterialTextView tvCopyright, @NonNull MaterialTextView tvSiteName,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imgLogo = imgLogo;
    this.imgTopBackground = imgTopBackground;
    this.includeEsgDetails = includeEsgDetails;
    this.includeEsgEntry = includeEsgEntry;
    this.includeHeader = includeHeader;
    this.lytMain = lytMain;
    this.tvAccountPeriod = tvAccountPeriod;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
    this.tvSiteName = tvSiteName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called by hand, so the returned view
    // stays the layout's own root. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgTopBackground;
      ImageView imgTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      // Each include is found as a plain View and wrapped by its binding's bind method. That
      // wrapping runs before the next id is searched.
      id = R.id.include_esg_details;
      View includeEsgDetails = ViewBindings.findChildViewById(rootView, id);
      if (includeEsgDetails == null) {
        break missingId;
      }
      CardOutwardDetailsBinding binding_includeEsgDetails = CardOutwardDetailsBinding.bind(includeEsgDetails);

      id = R.id.include_esg_entry;
      View includeEsgEntry = ViewBindings.findChildViewById(rootView, id);
      if (includeEsgEntry == null) {
        break missingId;
      }
      CardOutwardEntryBinding binding_includeEsgEntry = CardOutwardEntryBinding.bind(includeEsgEntry);

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutGuidelineHeaderTwoBinding binding_includeHeader = LayoutGuidelineHeaderTwoBinding.bind(includeHeader);

      // No lookup happens here and id is not updated, because the root itself is the main layout.
      // The cast also runs before the remaining lookups, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.tvAccountPeriod;
      MaterialTextView tvAccountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPeriod == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      MaterialTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      MaterialTextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root appears twice in the call:
      // once as rootView and once, already cast, as lytMain.
      return new ActivityHome2Binding((LinearLayout) rootView, bottomDivider, imgLogo,
          imgTopBackground, binding_includeEsgDetails, binding_includeEsgEntry, binding_includeHeader,
          lytMain, tvAccountPeriod, tvAppVersion, tvCopyright, tvSiteName, tvUserName);
    }
    // id still holds the value set just before the lookup that failed. For example, a layout
    // without tvSiteName produces a message ending in com.cyrobex.suggestion:id/tvSiteName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
