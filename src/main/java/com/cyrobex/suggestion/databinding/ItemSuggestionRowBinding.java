/*
 * Gives typed access to a list-row layout of four TextViews: tvInitiatorName, tvSugDate, tvSugNo
 * and tvSugStatus, under a LinearLayout root. Inflation goes through bind, which resolves each
 * view in a fixed order and either returns a binding holding all four or throws for the first one
 * absent. Callers fill the row by setting text on these fields.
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
 * View binding for R.layout.item_suggestion_row, the SuggestionAdapter row.
 */
public final class ItemSuggestionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInitiatorName;

  @NonNull
  public final TextView tvSugDate;

  @NonNull
  public final TextView tvSugNo;

  @NonNull
  public final TextView tvSugStatus;

  private ItemSuggestionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInitiatorName,
      @NonNull TextView tvSugDate,
      @NonNull TextView tvSugNo,
      @NonNull TextView tvSugStatus) {
    this.rootView = rootView;
    this.tvInitiatorName = tvInitiatorName;
    this.tvSugDate = tvSugDate;
    this.tvSugNo = tvSugNo;
    this.tvSugStatus = tvSugStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while parent still provides layout params;
    // the optional addView below means attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_suggestion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionRowBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Lookups run in the order initiator name, date, number, status; if both tvSugDate and
    // tvSugStatus are absent, only tvSugDate is reported, because the first break leaves the
    // block.
    missingId: {
      id = R.id.tvInitiatorName;
      TextView tvInitiatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatorName == null) {
        break missingId;
      }

      id = R.id.tvSugDate;
      TextView tvSugDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSugDate == null) {
        break missingId;
      }

      id = R.id.tvSugNo;
      TextView tvSugNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSugNo == null) {
        break missingId;
      }

      id = R.id.tvSugStatus;
      TextView tvSugStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSugStatus == null) {
        break missingId;
      }

      // Constructor arguments are positional and all four are TextViews, so swapping two would
      // still compile but would put text in the wrong column.
      return new ItemSuggestionRowBinding((LinearLayout) rootView, tvInitiatorName, tvSugDate, tvSugNo, tvSugStatus);
    }
    // getResourceName turns the id into its "package:type/entry" form, such as
    // com.cyrobex.suggestion:id/tvSugNo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
