/*
 * Gives the main screen direct references to its views: the included two-button header, wrapped as
 * its own binding, three RelativeLayouts and five TextViews. Either inflate overload inflates
 * activity_main and passes the root to bind. bind finds each view by id in declaration order. It
 * then either builds the binding through the private constructor or throws NullPointerException
 * naming the first absent view.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View holder for R.layout.activity_main, the main screen: the two-button
 * header (header_layout), the stored user, site, period and environment label, and the three tiles.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view with id header_layout. That id is snake_case unlike the others, so the field
   * name and the id differ.
   */
  @NonNull
  public final LayoutHeaderTwoButtonBinding headerLayout;

  @NonNull
  public final RelativeLayout relativeLayoutUpdateAsnNo;

  @NonNull
  public final RelativeLayout relativeLayoutViewHistory;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userLoginAccount;

  @NonNull
  public final TextView userLoginSite;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout weightEntryAsnMode;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTwoButtonBinding headerLayout,
      @NonNull RelativeLayout relativeLayoutUpdateAsnNo,
      @NonNull RelativeLayout relativeLayoutViewHistory, @NonNull TextView tvEnvironment,
      @NonNull TextView userId, @NonNull TextView userLoginAccount, @NonNull TextView userLoginSite,
      @NonNull TextView userName, @NonNull RelativeLayout weightEntryAsnMode) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.relativeLayoutUpdateAsnNo = relativeLayoutUpdateAsnNo;
    this.relativeLayoutViewHistory = relativeLayoutViewHistory;
    this.tvEnvironment = tvEnvironment;
    this.userId = userId;
    this.userLoginAccount = userLoginAccount;
    this.userLoginSite = userLoginSite;
    this.userName = userName;
    this.weightEntryAsnMode = weightEntryAsnMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it. The
    // attach is done below, so attachToParent true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The included header's root is handed to LayoutHeaderTwoButtonBinding.bind, which builds
      // the nested binding exposed as headerLayout.
      LayoutHeaderTwoButtonBinding binding_headerLayout = LayoutHeaderTwoButtonBinding.bind(headerLayout);

      id = R.id.relativeLayoutUpdateAsnNo;
      RelativeLayout relativeLayoutUpdateAsnNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUpdateAsnNo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutViewHistory;
      RelativeLayout relativeLayoutViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutViewHistory == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userLoginAccount;
      TextView userLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (userLoginAccount == null) {
        break missingId;
      }

      id = R.id.userLoginSite;
      TextView userLoginSite = ViewBindings.findChildViewById(rootView, id);
      if (userLoginSite == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.weightEntryAsnMode;
      RelativeLayout weightEntryAsnMode = ViewBindings.findChildViewById(rootView, id);
      if (weightEntryAsnMode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share the type TextView or
      // RelativeLayout, so a swap compiles but binds the wrong view. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, binding_headerLayout,
          relativeLayoutUpdateAsnNo, relativeLayoutViewHistory, tvEnvironment, userId,
          userLoginAccount, userLoginSite, userName, weightEntryAsnMode);
    }
    // Reached only through a break. For a missing userName the message ends in id/userName, the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
