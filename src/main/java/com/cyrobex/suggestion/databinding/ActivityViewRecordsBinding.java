/*
 * Gives typed access to the views of the records screen layout, whose root must be a FrameLayout.
 * inflate builds the layout from its resource and passes the root to bind. bind looks up seventeen
 * required children by id in a fixed order and throws a NullPointerException at the first one
 * absent, through the missingId helper. The header include is wrapped in a
 * LayoutGuidelineHeaderTwoBinding instead of being exposed as a View. The root itself is stored
 * twice: as the private rootView returned by getRoot, and as the public rootInvoiceList.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyrobex.suggestion.R;

/**
 * View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_view_records
 */
public final class ActivityViewRecordsBinding implements ViewBinding {

  /**
   * Same object as rootInvoiceList. getRoot hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an AppCompatButton or a subclass. A view under this id of another class fails at bind
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonSubmit;

  /** Date pickers for the date range */
  @NonNull
  public final ImageView imageFromDatePicker;

  @NonNull
  public final ImageView imageToDatePicker;

  /** Include headers */
  @NonNull
  public final LayoutGuidelineHeaderTwoBinding includeHeader;

  /** Layout containers */
  @NonNull
  public final LinearLayout layoutFormContainer;

  @NonNull
  public final LinearLayout layoutFromDate;

  /**
   * The only child here typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutMachineMain;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutToDate;

  /** Root container for this screen */
  @NonNull
  public final FrameLayout rootInvoiceList;

  /** TextView for «From Date» */
  @NonNull
  public final MaterialTextView textFromDateLabel;

  @NonNull
  public final MaterialTextView textFromDateValue;

  /** TextView for «To Date» */
  @NonNull
  public final MaterialTextView textToDateLabel;

  @NonNull
  public final MaterialTextView textToDateValue;

  /** Version, copyright and watermark views */
  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvCopyright;

  /**
   * A plain TextView, unlike the other text fields, so any TextView subclass under this id is
   * accepted.
   */
  @NonNull
  public final TextView tvWatermark;

  /** Divider view at the bottom */
  @NonNull
  public final View viewDividerBottom;

  /**
   * Private, so instances come only from bind. The root arrives twice, once as rootView and once
   * as rootInvoiceList.
   */
  private ActivityViewRecordsBinding(
          @NonNull FrameLayout rootView,
          @NonNull AppCompatButton buttonSubmit,
          @NonNull ImageView imageFromDatePicker,
          @NonNull ImageView imageToDatePicker,
          @NonNull LayoutGuidelineHeaderTwoBinding includeHeader,
          @NonNull LinearLayout layoutFormContainer,
          @NonNull LinearLayout layoutFromDate,
          @NonNull RelativeLayout layoutMachineMain,
          @NonNull LinearLayout layoutMain,
          @NonNull LinearLayout layoutToDate,
          @NonNull FrameLayout rootInvoiceList,
          @NonNull MaterialTextView textFromDateLabel,
          @NonNull MaterialTextView textFromDateValue,
          @NonNull MaterialTextView textToDateLabel,
          @NonNull MaterialTextView textToDateValue,
          @NonNull MaterialTextView tvAppVersion,
          @NonNull MaterialTextView tvCopyright,
          @NonNull TextView tvWatermark,
          @NonNull View viewDividerBottom
  ) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageFromDatePicker = imageFromDatePicker;
    this.imageToDatePicker = imageToDatePicker;
    this.includeHeader = includeHeader;
    this.layoutFormContainer = layoutFormContainer;
    this.layoutFromDate = layoutFromDate;
    this.layoutMachineMain = layoutMachineMain;
    this.layoutMain = layoutMain;
    this.layoutToDate = layoutToDate;
    this.rootInvoiceList = rootInvoiceList;
    this.textFromDateLabel = textFromDateLabel;
    this.textFromDateValue = textFromDateValue;
    this.textToDateLabel = textToDateLabel;
    this.textToDateValue = textToDateValue;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
    this.tvWatermark = tvWatermark;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRecordsBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Always inflates detached, using parent only for the root's layout params, then adds the root
    // by hand. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_view_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRecordsBinding bind(@NonNull View rootView) {
    // Each lookup throws as soon as it finds nothing, so later ids are never searched once one is
    // missing. Reordering the lookups changes which name is reported when several views are
    // absent.
    int id;

    id = R.id.buttonSubmit;
    AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
    // missingId only builds the exception. The throw written here is what ends bind, and it lets
    // the compiler treat buttonSubmit as non-null below.
    if (buttonSubmit == null) throw missingId(rootView, id);

    id = R.id.imageFromDatePicker;
    ImageView imageFromDatePicker = ViewBindings.findChildViewById(rootView, id);
    if (imageFromDatePicker == null) throw missingId(rootView, id);

    id = R.id.imageToDatePicker;
    ImageView imageToDatePicker = ViewBindings.findChildViewById(rootView, id);
    if (imageToDatePicker == null) throw missingId(rootView, id);

    id = R.id.includeHeader;
    View includeView = ViewBindings.findChildViewById(rootView, id);
    if (includeView == null) throw missingId(rootView, id);
    // Reached only when the include root was found, so the nested bind never receives null. The
    // header's inner views are resolved through that binding type.
    LayoutGuidelineHeaderTwoBinding includeHeader = LayoutGuidelineHeaderTwoBinding.bind(includeView);

    id = R.id.layoutFormContainer;
    LinearLayout layoutFormContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutFormContainer == null) throw missingId(rootView, id);

    id = R.id.layoutFromDate;
    LinearLayout layoutFromDate = ViewBindings.findChildViewById(rootView, id);
    if (layoutFromDate == null) throw missingId(rootView, id);

    id = R.id.layoutMachineMain;
    RelativeLayout layoutMachineMain = ViewBindings.findChildViewById(rootView, id);
    if (layoutMachineMain == null) throw missingId(rootView, id);

    id = R.id.layoutMain;
    LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
    if (layoutMain == null) throw missingId(rootView, id);

    id = R.id.layoutToDate;
    LinearLayout layoutToDate = ViewBindings.findChildViewById(rootView, id);
    if (layoutToDate == null) throw missingId(rootView, id);

    // Not a lookup: the root itself is cast. A root that is not a FrameLayout throws
    // ClassCastException, but only after the nine lookups above have succeeded.
    FrameLayout rootInvoiceList = (FrameLayout) rootView;

    id = R.id.textFromDateLabel;
    MaterialTextView textFromDateLabel = ViewBindings.findChildViewById(rootView, id);
    if (textFromDateLabel == null) throw missingId(rootView, id);

    id = R.id.textFromDateValue;
    MaterialTextView textFromDateValue = ViewBindings.findChildViewById(rootView, id);
    if (textFromDateValue == null) throw missingId(rootView, id);

    id = R.id.textToDateLabel;
    MaterialTextView textToDateLabel = ViewBindings.findChildViewById(rootView, id);
    if (textToDateLabel == null) throw missingId(rootView, id);

    id = R.id.textToDateValue;
    MaterialTextView textToDateValue = ViewBindings.findChildViewById(rootView, id);
    if (textToDateValue == null) throw missingId(rootView, id);

    id = R.id.tvAppVersion;
    MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
    if (tvAppVersion == null) throw missingId(rootView, id);

    id = R.id.tvCopyright;
    MaterialTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
    if (tvCopyright == null) throw missingId(rootView, id);

    id = R.id.tv_watermark;
    TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
    if (tvWatermark == null) throw missingId(rootView, id);

    id = R.id.viewDividerBottom;
    View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
    if (viewDividerBottom == null) throw missingId(rootView, id);

    // rootInvoiceList fills both the rootView and the rootInvoiceList parameters, so the two
    // fields always refer to the same view.
    return new ActivityViewRecordsBinding(
            rootInvoiceList,
            buttonSubmit,
            imageFromDatePicker,
            imageToDatePicker,
            includeHeader,
            layoutFormContainer,
            layoutFromDate,
            layoutMachineMain,
            layoutMain,
            layoutToDate,
            rootInvoiceList,
            textFromDateLabel,
            textFromDateValue,
            textToDateLabel,
            textToDateValue,
            tvAppVersion,
            tvCopyright,
            tvWatermark,
            viewDividerBottom
    );
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    // getResourceName turns the numeric id into its full name. A missing date value field, for
    // example, yields a message ending in id/textFromDateValue. An id the resources do not know
    // makes this call throw Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
