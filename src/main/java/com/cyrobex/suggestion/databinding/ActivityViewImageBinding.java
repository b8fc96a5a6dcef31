/*
 * Gives typed access to twenty-one required children of an image screen layout whose root must be
 * a RelativeLayout; one of those children, the header include, is wrapped in a nested binding.
 * inflate builds the layout from its resource and hands the root to bind. bind searches for each
 * child by id in a fixed order and, at the first one not found, jumps out of a labeled block to
 * throw a NullPointerException naming that id. An instance exists only when every lookup has
 * succeeded, so each public field is non-null for its lifetime.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cyrobex.suggestion.R;

public final class ActivityViewImageBinding implements ViewBinding {
  /**
   * The root given to bind. It is kept private and exposed only through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBillPhoto;

  @NonNull
  public final MaterialButton btnItemPhoto;

  @NonNull
  public final Button btnRotateLeft;

  @NonNull
  public final Button btnRotateRight;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * A nested binding, not a View: the include root is found by id and passed to
   * LayoutHeaderTwoButtonBinding.bind, so header children are reached through this object.
   */
  @NonNull
  public final LayoutHeaderTwoButtonBinding headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemDetails;

  @NonNull
  public final LinearLayout itemDetailsLayout;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final MaterialTextView textBillNo;

  @NonNull
  public final MaterialTextView textGateNo;

  @NonNull
  public final MaterialTextView textItemCode;

  @NonNull
  public final MaterialTextView textPartNo;

  @NonNull
  public final MaterialTextView textPoNo;

  /**
   * One of the two fields typed as EditText, so the view found under this id must be an EditText
   * or a subclass.
   */
  @NonNull
  public final EditText textQuantity;

  @NonNull
  public final MaterialTextView textUnit;

  @NonNull
  public final MaterialTextView textVehicleNo;

  /**
   * EditText like textQuantity. A view under this id of any other class fails at bind.
   */
  @NonNull
  public final EditText textWeight;

  /**
   * Typed only as View, so a widget of any class with this id is accepted.
   */
  @NonNull
  public final View viewMain;

  /**
   * Private, so instances come only from bind after all twenty-one lookups have returned non-null.
   */
  private ActivityViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBillPhoto, @NonNull MaterialButton btnItemPhoto,
      @NonNull Button btnRotateLeft, @NonNull Button btnRotateRight,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout buttonsLayout,
      @NonNull LayoutHeaderTwoButtonBinding headerLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout itemDetails, @NonNull LinearLayout itemDetailsLayout,
      @NonNull LinearLayout lytHeader, @NonNull MaterialTextView textBillNo,
      @NonNull MaterialTextView textGateNo, @NonNull MaterialTextView textItemCode,
      @NonNull MaterialTextView textPartNo, @NonNull MaterialTextView textPoNo,
      @NonNull EditText textQuantity, @NonNull MaterialTextView textUnit,
      @NonNull MaterialTextView textVehicleNo, @NonNull EditText textWeight,
      @NonNull View viewMain) {
    this.rootView = rootView;
    this.btnBillPhoto = btnBillPhoto;
    this.btnItemPhoto = btnItemPhoto;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.btnSubmit = btnSubmit;
    this.buttonsLayout = buttonsLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.itemDetails = itemDetails;
    this.itemDetailsLayout = itemDetailsLayout;
    this.lytHeader = lytHeader;
    this.textBillNo = textBillNo;
    this.textGateNo = textGateNo;
    this.textItemCode = textItemCode;
    this.textPartNo = textPartNo;
    this.textPoNo = textPoNo;
    this.textQuantity = textQuantity;
    this.textUnit = textUnit;
    this.textVehicleNo = textVehicleNo;
    this.textWeight = textWeight;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for the root's layout params, then adds the root
    // manually. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, and the first null one sets id before the break. For
    // example, with item_details and text_weight both absent, only item_details is named.
    missingId: {
      id = R.id.btnBillPhoto;
      // findChildViewById returns its result cast to the declared type, so a view with this id but
      // a different class fails with ClassCastException rather than the missing-view message.
      MaterialButton btnBillPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnBillPhoto == null) {
        break missingId;
      }

      id = R.id.btnItemPhoto;
      MaterialButton btnItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnItemPhoto == null) {
        break missingId;
      }

      id = R.id.btnRotateLeft;
      Button btnRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateLeft == null) {
        break missingId;
      }

      id = R.id.btnRotateRight;
      Button btnRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateRight == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind never receives null.
      LayoutHeaderTwoButtonBinding binding_headerLayout = LayoutHeaderTwoButtonBinding.bind(headerLayout);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_details;
      LinearLayout itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.item_details_layout;
      LinearLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      LinearLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.text_bill_no;
      MaterialTextView textBillNo = ViewBindings.findChildViewById(rootView, id);
      if (textBillNo == null) {
        break missingId;
      }

      id = R.id.text_gate_no;
      MaterialTextView textGateNo = ViewBindings.findChildViewById(rootView, id);
      if (textGateNo == null) {
        break missingId;
      }

      id = R.id.text_item_code;
      MaterialTextView textItemCode = ViewBindings.findChildViewById(rootView, id);
      if (textItemCode == null) {
        break missingId;
      }

      id = R.id.text_part_no;
      MaterialTextView textPartNo = ViewBindings.findChildViewById(rootView, id);
      if (textPartNo == null) {
        break missingId;
      }

      id = R.id.text_po_no;
      MaterialTextView textPoNo = ViewBindings.findChildViewById(rootView, id);
      if (textPoNo == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      EditText textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_unit;
      MaterialTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_vehicle_no;
      MaterialTextView textVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNo == null) {
        break missingId;
      }

      id = R.id.text_weight;
      EditText textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // The cast of the root happens last. A root that is not a RelativeLayout throws
      // ClassCastException only after every child was found.
      return new ActivityViewImageBinding((RelativeLayout) rootView, btnBillPhoto, btnItemPhoto,
          btnRotateLeft, btnRotateRight, btnSubmit, buttonsLayout, binding_headerLayout, imageView,
          itemDetails, itemDetailsLayout, lytHeader, textBillNo, textGateNo, textItemCode, textPartNo,
          textPoNo, textQuantity, textUnit, textVehicleNo, textWeight, viewMain);
    }
    // Maps the id held at the break to its full resource name. A missing text_quantity, for
    // example, gives a message ending in id/text_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
