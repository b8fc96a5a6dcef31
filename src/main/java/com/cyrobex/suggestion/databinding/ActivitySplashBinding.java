/*
 * Builds and holds the view tree of R.layout.activity_splash. inflate creates the views and passes
 * the root to bind, which finds the single required TextView below the root and casts the root to
 * LinearLayout; the finished object then exposes both to the caller. A missing view makes bind
 * throw a NullPointerException that names the id, and a root of another type throws
 * ClassCastException at the cast.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * Binding written by hand in the style of the existing ones.
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_splash
 */
public final class ActivitySplashBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /** Version text set by SplashActivity */
  @NonNull
  public final TextView textViewCompanyName;

  private ActivitySplashBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView textViewCompanyName
  ) {
    this.rootView = rootView;
    this.textViewCompanyName = textViewCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Passing false here and adding the view by hand below gives the root its layout params from
    // parent while leaving attachment to the flag; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.textViewCompanyName;
    TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
    if (textViewCompanyName == null) throw missingId(rootView, id);

    // Reached only when the lookup above succeeded, so every stored field is non-null.
    return new ActivitySplashBinding((LinearLayout) rootView, textViewCompanyName);
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
