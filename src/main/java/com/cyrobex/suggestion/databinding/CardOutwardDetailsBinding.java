package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrobex.suggestion.R;

/**
 * View holder for R.layout.card_outward_details, Home's View-records card. The
 * card is the layout's root, so cardTransporterDetail is the root itself.
 */
public final class CardOutwardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTransporterDetail;

  private CardOutwardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTransporterDetail) {
    this.rootView = rootView;
    this.cardTransporterDetail = cardTransporterDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOutwardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOutwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_outward_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOutwardDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this field, so it is taken by cast rather than looked up.
    LinearLayout cardTransporterDetail = (LinearLayout) rootView;

    return new CardOutwardDetailsBinding((LinearLayout) rootView, cardTransporterDetail);
  }
}
