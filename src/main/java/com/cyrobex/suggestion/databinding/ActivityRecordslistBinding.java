/*
 * Gives the records-list screen direct references to its root LinearLayout, the included header
 * and footer, and the recyclerInvoices RecyclerView; the header and footer are each wrapped in
 * their own nested binding. Either inflate overload inflates activity_recordslist and passes the
 * root to bind. bind checks the three ids in order and throws NullPointerException naming the
 * first absent one, or else builds the binding through the private constructor.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View binding for R.layout.activity_recordslist (Records list). The layout
 * sets recyclerInvoices' LinearLayoutManager, since the screen sets none.
 */
public final class ActivityRecordslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutFooterBinding includeFooter;

  @NonNull
  public final LayoutGuidelineHeaderTwoBinding includeHeader;

  /**
   * Only the view is captured; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerInvoices;

  private ActivityRecordslistBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFooterBinding includeFooter,
      @NonNull LayoutGuidelineHeaderTwoBinding includeHeader,
      @NonNull RecyclerView recyclerInvoices) {
    this.rootView = rootView;
    this.includeFooter = includeFooter;
    this.includeHeader = includeHeader;
    this.recyclerInvoices = recyclerInvoices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. The attach
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recordslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordslistBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. For
    // example, with includeHeader absent, the recycler is never searched.
    missingId: {
      id = R.id.includeFooter;
      View includeFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeFooter == null) {
        break missingId;
      }
      LayoutFooterBinding binding_includeFooter = LayoutFooterBinding.bind(includeFooter);

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutGuidelineHeaderTwoBinding binding_includeHeader = LayoutGuidelineHeaderTwoBinding.bind(includeHeader);

      id = R.id.recyclerInvoices;
      RecyclerView recyclerInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInvoices == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRecordslistBinding((LinearLayout) rootView, binding_includeFooter, binding_includeHeader, recyclerInvoices);
    }
    // A missing recyclerInvoices gives a message ending in id/recyclerInvoices, the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
