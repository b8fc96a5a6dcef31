/*
 * Gives the record-details screen direct references to its views: a benefits container, an image,
 * a RecyclerView, a header TextView, the included header and footer, and eleven label/value rows.
 * Each row is wrapped in an ItemRowLabelValueBinding. Either inflate overload inflates
 * activity_records_details and passes the root to bind. bind finds each view by id inside one
 * labeled block and breaks to a single throw on the first null. Only after all seventeen lookups
 * succeed does it call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * View binding for R.layout.activity_records_details (Record details).
 */
public final class ActivityRecordsDetailsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view with this id of another class throws ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final LinearLayout benefitsContainer;

  /**
   * Holds a nested binding over the included footer rather than the View itself; its getRoot gives
   * the included root.
   */
  @NonNull
  public final LayoutFooterBinding includeFooter;

  @NonNull
  public final LayoutGuidelineHeaderTwoBinding includeHeader;

  /**
   * The ImageView is only found by id here; this class loads no image into it.
   */
  @NonNull
  public final ImageView ivSuggestionImage;

  /**
   * Only the view is captured; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerSuggestionDetails;

  /**
   * Each row field holds the nested binding built from the included row's root, not the row View
   * itself.
   */
  @NonNull
  public final ItemRowLabelValueBinding rowConcerns;

  @NonNull
  public final ItemRowLabelValueBinding rowInitiatorDept;

  @NonNull
  public final ItemRowLabelValueBinding rowInitiatorName;

  @NonNull
  public final ItemRowLabelValueBinding rowLoginUser;

  /**
   * Unlike the verify screen's binding, rowMySuggestion, rowOtherConcern and rowRemark here are
   * bound with ItemRowLabelValueBinding, like every other row.
   */
  @NonNull
  public final ItemRowLabelValueBinding rowMySuggestion;

  @NonNull
  public final ItemRowLabelValueBinding rowOtherConcern;

  @NonNull
  public final ItemRowLabelValueBinding rowPqcdsm;

  @NonNull
  public final ItemRowLabelValueBinding rowRemark;

  @NonNull
  public final ItemRowLabelValueBinding rowSiteName;

  @NonNull
  public final ItemRowLabelValueBinding rowStatus;

  @NonNull
  public final ItemRowLabelValueBinding rowSuggestionDate;

  @NonNull
  public final TextView tvSuggestionNoHeader;

  /**
   * Parameters follow alphabetical id order and match the call in bind. Eleven of them share the
   * type ItemRowLabelValueBinding, so a reordering still compiles but puts rows in the wrong
   * fields.
   */
  private ActivityRecordsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benefitsContainer,
      @NonNull LayoutFooterBinding includeFooter,
      @NonNull LayoutGuidelineHeaderTwoBinding includeHeader,
      @NonNull ImageView ivSuggestionImage,
      @NonNull RecyclerView recyclerSuggestionDetails,
      @NonNull ItemRowLabelValueBinding rowConcerns,
      @NonNull ItemRowLabelValueBinding rowInitiatorDept,
      @NonNull ItemRowLabelValueBinding rowInitiatorName,
      @NonNull ItemRowLabelValueBinding rowLoginUser,
      @NonNull ItemRowLabelValueBinding rowMySuggestion,
      @NonNull ItemRowLabelValueBinding rowOtherConcern,
      @NonNull ItemRowLabelValueBinding rowPqcdsm,
      @NonNull ItemRowLabelValueBinding rowRemark,
      @NonNull ItemRowLabelValueBinding rowSiteName,
      @NonNull ItemRowLabelValueBinding rowStatus,
      @NonNull ItemRowLabelValueBinding rowSuggestionDate,
      @NonNull TextView tvSuggestionNoHeader) {
    this.rootView = rootView;
    this.benefitsContainer = benefitsContainer;
    this.includeFooter = includeFooter;
    this.includeHeader = includeHeader;
    this.ivSuggestionImage = ivSuggestionImage;
    this.recyclerSuggestionDetails = recyclerSuggestionDetails;
    this.rowConcerns = rowConcerns;
    this.rowInitiatorDept = rowInitiatorDept;
    this.rowInitiatorName = rowInitiatorName;
    this.rowLoginUser = rowLoginUser;
    this.rowMySuggestion = rowMySuggestion;
    this.rowOtherConcern = rowOtherConcern;
    this.rowPqcdsm = rowPqcdsm;
    this.rowRemark = rowRemark;
    this.rowSiteName = rowSiteName;
    this.rowStatus = rowStatus;
    this.rowSuggestionDate = rowSuggestionDate;
    this.tvSuggestionNoHeader = tvSuggestionNoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, which bind
    // needs. Attaching is done separately below and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_records_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsDetailsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // A break from any lookup leaves id at the value set just before it. For example, with
    // rowConcerns absent, id is R.id.rowConcerns and none of the rows after it are searched.
    missingId: {
      id = R.id.benefitsContainer;
      LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.includeFooter;
      // The include is found as a plain View, and the footer binding is built from it only after
      // the null check.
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
      // The included header is wrapped by LayoutGuidelineHeaderTwoBinding.bind, which gives the
      // nested binding stored in includeHeader.
      LayoutGuidelineHeaderTwoBinding binding_includeHeader = LayoutGuidelineHeaderTwoBinding.bind(includeHeader);

      id = R.id.ivSuggestionImage;
      ImageView ivSuggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionImage == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestionDetails;
      RecyclerView recyclerSuggestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestionDetails == null) {
        break missingId;
      }

      id = R.id.rowConcerns;
      View rowConcerns = ViewBindings.findChildViewById(rootView, id);
      if (rowConcerns == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowConcerns = ItemRowLabelValueBinding.bind(rowConcerns);

      id = R.id.rowInitiatorDept;
      View rowInitiatorDept = ViewBindings.findChildViewById(rootView, id);
      if (rowInitiatorDept == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowInitiatorDept = ItemRowLabelValueBinding.bind(rowInitiatorDept);

      id = R.id.rowInitiatorName;
      View rowInitiatorName = ViewBindings.findChildViewById(rootView, id);
      if (rowInitiatorName == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowInitiatorName = ItemRowLabelValueBinding.bind(rowInitiatorName);

      id = R.id.rowLoginUser;
      View rowLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (rowLoginUser == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowLoginUser = ItemRowLabelValueBinding.bind(rowLoginUser);

      id = R.id.rowMySuggestion;
      View rowMySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rowMySuggestion == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowMySuggestion = ItemRowLabelValueBinding.bind(rowMySuggestion);

      id = R.id.rowOtherConcern;
      View rowOtherConcern = ViewBindings.findChildViewById(rootView, id);
      if (rowOtherConcern == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowOtherConcern = ItemRowLabelValueBinding.bind(rowOtherConcern);

      id = R.id.rowPqcdsm;
      View rowPqcdsm = ViewBindings.findChildViewById(rootView, id);
      if (rowPqcdsm == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowPqcdsm = ItemRowLabelValueBinding.bind(rowPqcdsm);

      id = R.id.rowRemark;
      View rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowRemark = ItemRowLabelValueBinding.bind(rowRemark);

      id = R.id.rowSiteName;
      View rowSiteName = ViewBindings.findChildViewById(rootView, id);
      if (rowSiteName == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowSiteName = ItemRowLabelValueBinding.bind(rowSiteName);

      id = R.id.rowStatus;
      View rowStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowStatus == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowStatus = ItemRowLabelValueBinding.bind(rowStatus);

      id = R.id.rowSuggestionDate;
      View rowSuggestionDate = ViewBindings.findChildViewById(rootView, id);
      if (rowSuggestionDate == null) {
        break missingId;
      }
      ItemRowLabelValueBinding binding_rowSuggestionDate = ItemRowLabelValueBinding.bind(rowSuggestionDate);

      id = R.id.tvSuggestionNoHeader;
      // This is looked up last, so it is named in the error only when every earlier view is
      // present.
      TextView tvSuggestionNoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionNoHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityRecordsDetailsBinding((LinearLayout) rootView, benefitsContainer, binding_includeFooter, binding_includeHeader, ivSuggestionImage, recyclerSuggestionDetails, binding_rowConcerns, binding_rowInitiatorDept, binding_rowInitiatorName, binding_rowLoginUser, binding_rowMySuggestion, binding_rowOtherConcern, binding_rowPqcdsm, binding_rowRemark, binding_rowSiteName, binding_rowStatus, binding_rowSuggestionDate, tvSuggestionNoHeader);
    }
    // Reached only through a break. getResourceName returns package:type/name, so a missing
    // rowStatus is reported as ...:id/rowStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
