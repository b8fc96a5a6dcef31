/*
 * Wraps R.layout.bottom_sheet_error. inflate builds the views, and bind resolves the OK button and
 * the description text below the root, returning a binding whose root is cast to LinearLayout. If
 * either view is absent, bind throws a NullPointerException naming the first id it could not find.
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
 * View holder for R.layout.bottom_sheet_error, the error sheet (message and
 * OK).
 */
public final class BottomSheetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView textViewErrorDescription;

  private BottomSheetErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull TextView textViewErrorDescription) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.textViewErrorDescription = textViewErrorDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below;
    // the block can only be left normally through that return. Example: if buttonOk is found but
    // textViewErrorDescription is not, id still holds R.id.textViewErrorDescription at the break,
    // so the message names that view.
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.textViewErrorDescription;
      TextView textViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorDescription == null) {
        break missingId;
      }

      return new BottomSheetErrorBinding((LinearLayout) rootView, buttonOk,
          textViewErrorDescription);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.cyrobex.suggestion:id/buttonOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
