/*
 * Gives typed access to a header layout: three ImageViews (btnDefaultBack, btnHeaderLogout,
 * btnHeaderSettings) and a title TextView, txtHeader, under a LinearLayout root. Both inflate
 * overloads create the layout and pass the root to bind, which resolves the four views in a fixed
 * order. Either every view is found and the binding is returned, or an exception names the first
 * view that is absent.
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
 * Typed handles to the views of layout_header_two_button: a back button, the title and the
 * settings and logout buttons.
 */
public final class LayoutHeaderTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDefaultBack;

  @NonNull
  public final ImageView btnHeaderLogout;

  @NonNull
  public final ImageView btnHeaderSettings;

  @NonNull
  public final TextView txtHeader;

  private LayoutHeaderTwoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDefaultBack, @NonNull ImageView btnHeaderLogout,
      @NonNull ImageView btnHeaderSettings, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnDefaultBack = btnDefaultBack;
    this.btnHeaderLogout = btnHeaderLogout;
    this.btnHeaderSettings = btnHeaderSettings;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only lends layout params, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_header_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTwoButtonBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, it is R.id.btnHeaderSettings when the back and logout buttons exist but the
    // settings button does not.
    int id;
    missingId: {
      id = R.id.btnDefaultBack;
      ImageView btnDefaultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultBack == null) {
        break missingId;
      }

      id = R.id.btnHeaderLogout;
      ImageView btnHeaderLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLogout == null) {
        break missingId;
      }

      id = R.id.btnHeaderSettings;
      ImageView btnHeaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderSettings == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Three ImageView arguments in a row can be swapped without a compile error; their order
      // must follow the constructor's parameters. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutHeaderTwoButtonBinding((LinearLayout) rootView, btnDefaultBack,
          btnHeaderLogout, btnHeaderSettings, txtHeader);
    }
    // The resource name has the form "package:id/entry", such as
    // com.cyrobex.suggestion:id/txtHeader, which makes the missing view easy to identify in the
    // crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
