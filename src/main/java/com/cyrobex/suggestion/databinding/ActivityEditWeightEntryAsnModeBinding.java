/*
 * Binds the views of the activity_edit_weight_entry_asn_mode layout to typed final fields, so
 * callers reach them without doing their own lookups. Callers create an instance through either
 * inflate overload, or call bind directly on a root that is already inflated. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass its root to bind. bind
 * finds each required child by id, wraps the included header in its own binding, and builds the
 * instance only when every view is present. Otherwise it throws an error that names the first id
 * it could not find. Instances hold no other state; every reference is set once in the private
 * constructor.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cyrobex.suggestion.R;

/**
 * The constructor is private, so instances come only from bind. Each instance therefore holds a
 * full set of non-null view references and does not change after construction.
 */
public final class ActivityEditWeightEntryAsnModeBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind fills it by casting the view it was given to
   * RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvGateEntryNo;

  @NonNull
  public final AppCompatAutoCompleteTextView actvPoNo;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Holds the binding built for the included header, not the raw view, so the header's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutHeaderTwoButtonBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivCapturePhoto;

  @NonNull
  public final AppCompatImageView ivSelectDate;

  @NonNull
  public final LinearLayout lytPoDate;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ScrollView svMainCreateBatch;

  @NonNull
  public final MaterialTextView tvAsnno;

  @NonNull
  public final MaterialTextView tvAsnnoLabel;

  @NonNull
  public final MaterialTextView tvBillNoLabel;

  @NonNull
  public final MaterialTextView tvBillNoValue;

  @NonNull
  public final MaterialTextView tvCapturePhotoLabel;

  @NonNull
  public final MaterialTextView tvDisplayDate;

  @NonNull
  public final MaterialTextView tvGateEntryNoLabel;

  @NonNull
  public final MaterialTextView tvItemQtyLabel;

  @NonNull
  public final MaterialTextView tvMaterialInLabel;

  @NonNull
  public final MaterialTextView tvMaterialInValue;

  @NonNull
  public final MaterialTextView tvPartyNameLabel;

  @NonNull
  public final MaterialTextView tvPartyNameValue;

  @NonNull
  public final MaterialTextView tvPhotoAttchedLabel;

  @NonNull
  public final MaterialTextView tvPoDateValue;

  @NonNull
  public final MaterialTextView tvPoNoLabel;

  @NonNull
  public final MaterialTextView tvSelectDateLabel;

  @NonNull
  public final MaterialTextView tvTotalWeightLabel;

  @NonNull
  public final MaterialTextView tvTotalWeightValue;

  @NonNull
  public final MaterialTextView tvVehicleNoLabel;

  @NonNull
  public final MaterialTextView tvVehicleNoValue;

  /**
   * Stores each argument unchanged in parameter order. bind passes its locals in that same order,
   * so adding a view means changing the field list, this signature and the constructor call in
   * bind together.
   */
  private ActivityEditWeightEntryAsnModeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvGateEntryNo,
      @NonNull AppCompatAutoCompleteTextView actvPoNo, @NonNull MaterialButton btnProceed,
      @NonNull LayoutHeaderTwoButtonBinding headerLayout,
      @NonNull AppCompatImageView ivCapturePhoto, @NonNull AppCompatImageView ivSelectDate,
      @NonNull LinearLayout lytPoDate, @NonNull LinearLayout mainContainer,
      @NonNull ScrollView svMainCreateBatch, @NonNull MaterialTextView tvAsnno,
      @NonNull MaterialTextView tvAsnnoLabel, @NonNull MaterialTextView tvBillNoLabel,
      @NonNull MaterialTextView tvBillNoValue, @NonNull MaterialTextView tvCapturePhotoLabel,
      @NonNull MaterialTextView tvDisplayDate, @NonNull MaterialTextView tvGateEntryNoLabel,
      @NonNull MaterialTextView tvItemQtyLabel, @NonNull MaterialTextView tvMaterialInLabel,
      @NonNull MaterialTextView tvMaterialInValue, @NonNull MaterialTextView tvPartyNameLabel,
      @NonNull MaterialTextView tvPartyNameValue, @NonNull MaterialTextView tvPhotoAttchedLabel,
      @NonNull MaterialTextView tvPoDateValue, @NonNull MaterialTextView tvPoNoLabel,
      @NonNull MaterialTextView tvSelectDateLabel, @NonNull MaterialTextView tvTotalWeightLabel,
      @NonNull MaterialTextView tvTotalWeightValue, @NonNull MaterialTextView tvVehicleNoLabel,
      @NonNull MaterialTextView tvVehicleNoValue) {
    this.rootView = rootView;
    this.actvGateEntryNo = actvGateEntryNo;
    this.actvPoNo = actvPoNo;
    this.btnProceed = btnProceed;
    this.headerLayout = headerLayout;
    this.ivCapturePhoto = ivCapturePhoto;
    this.ivSelectDate = ivSelectDate;
    this.lytPoDate = lytPoDate;
    this.mainContainer = mainContainer;
    this.svMainCreateBatch = svMainCreateBatch;
    this.tvAsnno = tvAsnno;
    this.tvAsnnoLabel = tvAsnnoLabel;
    this.tvBillNoLabel = tvBillNoLabel;
    this.tvBillNoValue = tvBillNoValue;
    this.tvCapturePhotoLabel = tvCapturePhotoLabel;
    this.tvDisplayDate = tvDisplayDate;
    this.tvGateEntryNoLabel = tvGateEntryNoLabel;
    this.tvItemQtyLabel = tvItemQtyLabel;
    this.tvMaterialInLabel = tvMaterialInLabel;
    this.tvMaterialInValue = tvMaterialInValue;
    this.tvPartyNameLabel = tvPartyNameLabel;
    this.tvPartyNameValue = tvPartyNameValue;
    this.tvPhotoAttchedLabel = tvPhotoAttchedLabel;
    this.tvPoDateValue = tvPoDateValue;
    this.tvPoNoLabel = tvPoNoLabel;
    this.tvSelectDateLabel = tvSelectDateLabel;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.tvTotalWeightValue = tvTotalWeightValue;
    this.tvVehicleNoLabel = tvVehicleNoLabel;
    this.tvVehicleNoValue = tvVehicleNoValue;
  }

  /**
   * Returns exactly the view that bind received, typed as RelativeLayout; this is the object to
   * hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityEditWeightEntryAsnModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root's layout parameters are computed.
   * The inflater is always told not to attach, so the view it returns is the layout's own root and
   * not the parent. If attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityEditWeightEntryAsnModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_weight_entry_asn_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached. If a required view is missing, the exception is
    // still thrown even though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. Lookups run in the written order and stop at the
   * first null, so ids after the missing one are never searched.
   */
  @NonNull
  public static ActivityEditWeightEntryAsnModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path. At
    // that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.actv_gate_entry_no;
      AppCompatAutoCompleteTextView actvGateEntryNo = ViewBindings.findChildViewById(rootView, id);
      if (actvGateEntryNo == null) {
        break missingId;
      }

      id = R.id.actv_po_no;
      AppCompatAutoCompleteTextView actvPoNo = ViewBindings.findChildViewById(rootView, id);
      if (actvPoNo == null) {
        break missingId;
      }

      id = R.id.btn_Proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The included header is found as a plain View and then passed to
      // LayoutHeaderTwoButtonBinding.bind. The nested binding is therefore built before any of the
      // remaining ids in this layout are looked up.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutHeaderTwoButtonBinding binding_headerLayout = LayoutHeaderTwoButtonBinding.bind(headerLayout);

      id = R.id.iv_capture_photo;
      AppCompatImageView ivCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePhoto == null) {
        break missingId;
      }

      id = R.id.iv_select_date;
      AppCompatImageView ivSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDate == null) {
        break missingId;
      }

      id = R.id.lyt_po_date;
      LinearLayout lytPoDate = ViewBindings.findChildViewById(rootView, id);
      if (lytPoDate == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.sv_main_create_batch;
      ScrollView svMainCreateBatch = ViewBindings.findChildViewById(rootView, id);
      if (svMainCreateBatch == null) {
        break missingId;
      }

      id = R.id.tv_asnno;
      MaterialTextView tvAsnno = ViewBindings.findChildViewById(rootView, id);
      if (tvAsnno == null) {
        break missingId;
      }

      id = R.id.tv_asnno_label;
      MaterialTextView tvAsnnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAsnnoLabel == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_label;
      MaterialTextView tvBillNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_value;
      MaterialTextView tvBillNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNoValue == null) {
        break missingId;
      }

      id = R.id.tv_capture_photo_label;
      MaterialTextView tvCapturePhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapturePhotoLabel == null) {
        break missingId;
      }

      id = R.id.tv_display_date;
      MaterialTextView tvDisplayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayDate == null) {
        break missingId;
      }

      id = R.id.tv_gate_entry_no_label;
      MaterialTextView tvGateEntryNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGateEntryNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_qty_label;
      MaterialTextView tvItemQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_material_in_label;
      MaterialTextView tvMaterialInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialInLabel == null) {
        break missingId;
      }

      id = R.id.tv_material_in_value;
      MaterialTextView tvMaterialInValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialInValue == null) {
        break missingId;
      }

      id = R.id.tv_party_name_label;
      MaterialTextView tvPartyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_party_name_value;
      MaterialTextView tvPartyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_photo_attched_label;
      MaterialTextView tvPhotoAttchedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAttchedLabel == null) {
        break missingId;
      }

      id = R.id.tv_po_date_value;
      MaterialTextView tvPoDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPoDateValue == null) {
        break missingId;
      }

      id = R.id.tv_po_no_label;
      MaterialTextView tvPoNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_date_label;
      MaterialTextView tvSelectDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_weight_label;
      MaterialTextView tvTotalWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_weight_value;
      MaterialTextView tvTotalWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no_label;
      MaterialTextView tvVehicleNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no_value;
      MaterialTextView tvVehicleNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNoValue == null) {
        break missingId;
      }

      // Runs only after every lookup has returned non-null. If the root is not a RelativeLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new ActivityEditWeightEntryAsnModeBinding((RelativeLayout) rootView, actvGateEntryNo,
          actvPoNo, btnProceed, binding_headerLayout, ivCapturePhoto, ivSelectDate, lytPoDate,
          mainContainer, svMainCreateBatch, tvAsnno, tvAsnnoLabel, tvBillNoLabel, tvBillNoValue,
          tvCapturePhotoLabel, tvDisplayDate, tvGateEntryNoLabel, tvItemQtyLabel,
          tvMaterialInLabel, tvMaterialInValue, tvPartyNameLabel, tvPartyNameValue,
          tvPhotoAttchedLabel, tvPoDateValue, tvPoNoLabel, tvSelectDateLabel, tvTotalWeightLabel,
          tvTotalWeightValue, tvVehicleNoLabel, tvVehicleNoValue);
    }
    // Turns the numeric id into its full resource name. For example, if tv_bill_no_label is
    // absent, id still holds R.id.tv_bill_no_label here, and the message ends in
    // com.cyrobex.suggestion:id/tv_bill_no_label, pointing to the missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
