/*
 * Wraps R.layout.bottom_sheet_logout with two buttons and two text views. inflate builds the
 * views, and bind resolves the four children below the root in the order btnCancel,
 * btnStaySignedIn, txtSubtitle, txtTitle and casts the root to LinearLayout. The first view not
 * found stops the lookups and becomes the subject of a NullPointerException.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View holder for R.layout.bottom_sheet_logout, the main screen's logout sheet.
 */
public final class BottomSheetLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStaySignedIn;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters pair up by type, two Buttons then two TextViews, so swapping txtSubtitle and
   * txtTitle in the call from bind would still compile.
   */
  private BottomSheetLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnStaySignedIn, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStaySignedIn = btnStaySignedIn;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without adding the view;
    // the flag below then decides attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A break skips the return and lands on the throw with id set to the failed lookup; for
    // example, a layout lacking both txtSubtitle and txtTitle reports only txtSubtitle, since its
    // check comes first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStaySignedIn;
      Button btnStaySignedIn = ViewBindings.findChildViewById(rootView, id);
      if (btnStaySignedIn == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetLogoutBinding((LinearLayout) rootView, btnCancel, btnStaySignedIn,
          txtSubtitle, txtTitle);
    }
    // getResourceName turns the int id into the package:type/entry name, such as
    // com.cyrobex.suggestion:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
