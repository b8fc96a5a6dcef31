/*
 * Holds direct references to the settings layout's root LinearLayout, save button and API-address
 * field, each found once by id. Both inflate overloads inflate activity_app_settings and pass the
 * root to bind. bind is the only caller of the private constructor; it checks each required view
 * in turn and throws on the first one that is absent.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * Binding of the App settings screen, written by hand in the style of the
 * existing ones.
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_app_settings
 */
public final class ActivityAppSettingsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /** The ERP API address */
  @NonNull
  public final EditText etApiUrl;

  private ActivityAppSettingsBinding(
          @NonNull LinearLayout rootView,
          @NonNull Button btnSave,
          @NonNull EditText etApiUrl
  ) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etApiUrl = etApiUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent is passed only so the root gets its layout params. Attaching happens below, so if
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.btnSave;
    Button btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) throw missingId(rootView, id);

    id = R.id.etApiUrl;
    EditText etApiUrl = ViewBindings.findChildViewById(rootView, id);
    if (etApiUrl == null) throw missingId(rootView, id);

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityAppSettingsBinding((LinearLayout) rootView, btnSave, etApiUrl);
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    // getResourceName gives the package:type/name form, so a missing btnSave appears in the
    // message as ...:id/btnSave.
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
