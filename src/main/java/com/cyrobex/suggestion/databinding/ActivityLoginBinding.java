/*
 * Holds direct references to the login layout's root, login button, password and user-code fields,
 * progress bar and error text, each found once by id. Either inflate overload inflates
 * activity_login and passes the root to bind. bind looks up the five views in a fixed order and
 * throws on the first one missing; otherwise it builds the binding through the private
 * constructor.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * Binding of the Login screen, written by hand in the style of the existing
 * ones.
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_login
 */
public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserCode;

  /** Shown while the login request runs */
  @NonNull
  public final ProgressBar progressBar;

  /** The refused login's message */
  @NonNull
  public final TextView tvError;

  /** Parameter order must match the call in bind; both EditTexts share a type. */
  private ActivityLoginBinding(
          @NonNull LinearLayout rootView,
          @NonNull Button btnLogin,
          @NonNull EditText etPassword,
          @NonNull EditText etUserCode,
          @NonNull ProgressBar progressBar,
          @NonNull TextView tvError
  ) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserCode = etUserCode;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Inflating against parent without attaching gives the root its layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;

    // Lookups run in the order btnLogin, etPassword, etUserCode, progressBar, tvError. When
    // several views are absent, only the first in this order is reported.
    id = R.id.btnLogin;
    Button btnLogin = ViewBindings.findChildViewById(rootView, id);
    if (btnLogin == null) throw missingId(rootView, id);

    id = R.id.etPassword;
    EditText etPassword = ViewBindings.findChildViewById(rootView, id);
    if (etPassword == null) throw missingId(rootView, id);

    id = R.id.etUserCode;
    EditText etUserCode = ViewBindings.findChildViewById(rootView, id);
    if (etUserCode == null) throw missingId(rootView, id);

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) throw missingId(rootView, id);

    id = R.id.tvError;
    TextView tvError = ViewBindings.findChildViewById(rootView, id);
    if (tvError == null) throw missingId(rootView, id);

    // etPassword and etUserCode are both EditText, so swapping them here would still compile and
    // silently exchange the two fields. The root cast throws ClassCastException when the layout
    // root is not a LinearLayout.
    return new ActivityLoginBinding(
            (LinearLayout) rootView,
            btnLogin,
            etPassword,
            etUserCode,
            progressBar,
            tvError
    );
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    // For a missing tvError the message ends in id/tvError, the package:type/name form that
    // getResourceName returns.
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
