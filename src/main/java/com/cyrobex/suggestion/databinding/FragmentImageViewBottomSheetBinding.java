/*
 * Wraps R.layout.fragment_image_view_bottom_sheet with an OK button, an ImageView and two text
 * views. inflate builds the views and passes the root to bind, which looks up the four children
 * below the root in field order. If one is missing, bind stops there and throws a
 * NullPointerException naming it; otherwise it casts the root to LinearLayout and stores every
 * view, which getRoot and the public fields then expose.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View holder for R.layout.fragment_image_view_bottom_sheet (image, title,
 * subtitle and OK).
 */
public final class FragmentImageViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final TextView textViewErrorDescription;

  @NonNull
  public final TextView textViewErrorTitle;

  /**
   * The two TextView parameters come last and share a type, so bind must pass the description
   * before the title; a swap would compile and bind them crosswise.
   */
  private FragmentImageViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOk, @NonNull ImageView imageViewError,
      @NonNull TextView textViewErrorDescription, @NonNull TextView textViewErrorTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.imageViewError = imageViewError;
    this.textViewErrorDescription = textViewErrorDescription;
    this.textViewErrorTitle = textViewErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root layout params from parent without attaching it;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_image_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every lookup sits inside the labeled block, and the block's only normal exit is the return,
    // so reaching the code after it means a break happened with id still set to the view just
    // searched for. For instance, a missing imageViewError leaves id as R.id.imageViewError.
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.textViewErrorDescription;
      TextView textViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorDescription == null) {
        break missingId;
      }

      id = R.id.textViewErrorTitle;
      TextView textViewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTitle == null) {
        break missingId;
      }

      return new FragmentImageViewBottomSheetBinding((LinearLayout) rootView, buttonOk,
          imageViewError, textViewErrorDescription, textViewErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
