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
 * View holder for R.layout.card_outward_entry, Home's new-suggestion card. The
 * card is the layout's root, so lytTransporterEntryCard is the root itself (an include's id
 * replaces the root's own id, which is why it is not looked up).
 */
public final class CardOutwardEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytTransporterEntryCard;

  private CardOutwardEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytTransporterEntryCard) {
    this.rootView = rootView;
    this.lytTransporterEntryCard = lytTransporterEntryCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOutwardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOutwardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_outward_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOutwardEntryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this field, so it is taken by cast rather than looked up.
    LinearLayout lytTransporterEntryCard = (LinearLayout) rootView;

    return new CardOutwardEntryBinding((LinearLayout) rootView, lytTransporterEntryCard);
  }
}
