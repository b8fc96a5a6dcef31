/*
 * Wraps the ESG data entry layout, whose root is a RelativeLayout, and binds no child views.
 * inflate builds the layout from its resource, and bind only checks and casts the root.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrobex.suggestion.R;

public final class ActivityViewEsgdataEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityViewEsgdataEntryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewEsgdataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewEsgdataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_esgdata_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewEsgdataEntryBinding bind(@NonNull View rootView) {
    // Rejects a null root here, because casting null succeeds and would leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityViewEsgdataEntryBinding((RelativeLayout) rootView);
  }
}
