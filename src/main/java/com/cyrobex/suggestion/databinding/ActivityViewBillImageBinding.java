/*
 * Gives typed access to the child views of the bill image screen layout, whose root must be a
 * RelativeLayout. Callers get an instance in one of two ways: from inflate, which builds the
 * layout from its resource and passes the root to bind, or by calling bind directly on a view that
 * is already inflated. bind looks up each required child by id in a fixed order and builds the
 * instance only when all of them are found. If one is absent, bind throws a NullPointerException
 * that names the first missing id. The header child is wrapped in its own nested binding instead
 * of being exposed as a plain view.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyrobex.suggestion.R;

public final class ActivityViewBillImageBinding implements ViewBinding {
  /**
   * The root given to bind. It is kept private and handed out only through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRotateLeft;

  @NonNull
  public final Button btnRotateRight;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * A nested binding, not a View: bind finds the included header root by id and passes it to
   * LayoutHeaderTwoButtonBinding.bind, so the header's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutHeaderTwoButtonBinding headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final MaterialTextView textBillNo;

  @NonNull
  public final MaterialTextView textGateNo;

  @NonNull
  public final MaterialTextView textPoNo;

  @NonNull
  public final MaterialTextView textVehicleNo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityViewBillImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRotateLeft,
      @NonNull Button btnRotateRight, @NonNull LinearLayout buttonsLayout,
      @NonNull LayoutHeaderTwoButtonBinding headerLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout lytHeader, @NonNull MaterialTextView textBillNo,
      @NonNull MaterialTextView textGateNo, @NonNull MaterialTextView textPoNo,
      @NonNull MaterialTextView textVehicleNo) {
    this.rootView = rootView;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.buttonsLayout = buttonsLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.lytHeader = lytHeader;
    this.textBillNo = textBillNo;
    this.textGateNo = textGateNo;
    this.textPoNo = textPoNo;
    this.textVehicleNo = textVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBillImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to resolve the root's layout params, then adds
    // the root by hand. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_view_bill_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBillImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups below decides which id is reported when several views are missing.
    // For example, with both rotate buttons absent the break happens at btnRotateLeft, so only
    // that name appears in the message.
    missingId: {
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
      // Runs only after the include root was found.
      LayoutHeaderTwoButtonBinding binding_headerLayout = LayoutHeaderTwoButtonBinding.bind(headerLayout);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.text_po_no;
      MaterialTextView textPoNo = ViewBindings.findChildViewById(rootView, id);
      if (textPoNo == null) {
        break missingId;
      }

      id = R.id.text_vehicle_no;
      MaterialTextView textVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityViewBillImageBinding((RelativeLayout) rootView, btnRotateLeft,
          btnRotateRight, buttonsLayout, binding_headerLayout, imageView, lytHeader, textBillNo,
          textGateNo, textPoNo, textVehicleNo);
    }
    // Turns the numeric id left by the break into its full resource name. For example, if
    // text_po_no is the first view not found, the message ends in id/text_po_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
