package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * Binding written by hand in the style of the existing ones.
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_site_setting
 */
public final class ActivitySiteSettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /** Include header (layout_site_header) */
  @NonNull
  public final LayoutSiteHeaderBinding layoutHeader;

  /** Accounting periods of the chosen site */
  @NonNull
  public final Spinner spinnerAccounting;

  /** The user's sites */
  @NonNull
  public final Spinner spinnerSiteCode;

  /** Parameter order must match the call in bind; the Buttons and the Spinners share types. */
  private ActivitySiteSettingBinding(
          @NonNull LinearLayout rootView,
          @NonNull Button btnCancel,
          @NonNull Button btnSave,
          @NonNull LayoutSiteHeaderBinding layoutHeader,
          @NonNull Spinner spinnerAccounting,
          @NonNull Spinner spinnerSiteCode
  ) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.layoutHeader = layoutHeader;
    this.spinnerAccounting = spinnerAccounting;
    this.spinnerSiteCode = spinnerSiteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteSettingBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    View root = inflater.inflate(R.layout.activity_site_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteSettingBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.btnCancel;
    Button btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) throw missingId(rootView, id);

    id = R.id.btnSave;
    Button btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) throw missingId(rootView, id);

    // The include is found under the id layoutHeader and then bound by its own binding class.
    id = R.id.layoutHeader;
    View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (layoutHeaderView == null) throw missingId(rootView, id);
    LayoutSiteHeaderBinding layoutHeader = LayoutSiteHeaderBinding.bind(layoutHeaderView);

    id = R.id.spinnerAccounting;
    Spinner spinnerAccounting = ViewBindings.findChildViewById(rootView, id);
    if (spinnerAccounting == null) throw missingId(rootView, id);

    id = R.id.spinnerSiteCode;
    Spinner spinnerSiteCode = ViewBindings.findChildViewById(rootView, id);
    if (spinnerSiteCode == null) throw missingId(rootView, id);

    return new ActivitySiteSettingBinding(
            (LinearLayout) rootView,
            btnCancel,
            btnSave,
            layoutHeader,
            spinnerAccounting,
            spinnerSiteCode
    );
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
