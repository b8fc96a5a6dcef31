/*
 * Holds every view of R.layout.activity_suggestion that callers need. inflate builds the tree;
 * bind finds each required child below the root, binds the included header through its own binding
 * class and casts the root to LinearLayout; the constructor then stores the results in public
 * final fields. The lookups run in a fixed order, and the first missing one throws a
 * NullPointerException naming its id, so a partly built binding is never returned. The six check
 * boxes, nine text fields, two images and two TextViews are all required, so the layout must
 * declare each id.
 */
package com.cyrobex.suggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrobex.suggestion.R;

/**
 * Binding hand-written in the style of
 * the existing bindings. View binding for the XML layout:
 * com.cyrobex.suggestion.R.layout.activity_suggestion
 */
public final class ActivitySuggestionBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the inflated layout root itself, taken by cast in bind and not
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Holds the benefit rows inflated from item_benefit_row */
  @NonNull
  public final LinearLayout benefitsContainer;

  /**
   * Like every public view field here, it is set once in the constructor and is never null,
   * because bind throws before construction when the view is missing.
   */
  @NonNull
  public final Button btnSubmitSuggestion;

  /** PQCDSM check boxes */
  @NonNull
  public final CheckBox cbC;

  @NonNull
  public final CheckBox cbD;

  @NonNull
  public final CheckBox cbM;

  @NonNull
  public final CheckBox cbP;

  @NonNull
  public final CheckBox cbQ;

  @NonNull
  public final CheckBox cbS;

  @NonNull
  public final EditText etBenefits;

  @NonNull
  public final EditText etInitiatorDepartment;

  @NonNull
  public final EditText etInitiatorName;

  @NonNull
  public final EditText etLoginDepartment;

  @NonNull
  public final EditText etLoginName;

  @NonNull
  public final EditText etMySuggestion;

  @NonNull
  public final EditText etOtherConcerns;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSuggestionConcerns;

  /** Include header */
  @NonNull
  public final LayoutGuidelineHeaderTwoBinding includeHeader;

  /**
   * ivAdd and ivMic share the ImageView type, so their order in the constructor call is the only
   * thing keeping them apart.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMic;

  /** Container of etOtherConcerns, shown while the "Other" concern is selected */
  @NonNull
  public final LinearLayout lytOtherConcerns;

  /**
   * tvSelectedDate and tvSelectedTime are both plain TextViews; bind looks up the date first.
   */
  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * Parameter order must match the call in bind. Adjacent CheckBox, EditText and ImageView
   * parameters share types, so a swap would compile and bind the wrong view.
   */
  private ActivitySuggestionBinding(
          @NonNull LinearLayout rootView,
          @NonNull LinearLayout benefitsContainer,
          @NonNull Button btnSubmitSuggestion,
          @NonNull CheckBox cbC,
          @NonNull CheckBox cbD,
          @NonNull CheckBox cbM,
          @NonNull CheckBox cbP,
          @NonNull CheckBox cbQ,
          @NonNull CheckBox cbS,
          @NonNull EditText etBenefits,
          @NonNull EditText etInitiatorDepartment,
          @NonNull EditText etInitiatorName,
          @NonNull EditText etLoginDepartment,
          @NonNull EditText etLoginName,
          @NonNull EditText etMySuggestion,
          @NonNull EditText etOtherConcerns,
          @NonNull EditText etRemark,
          @NonNull EditText etSuggestionConcerns,
          @NonNull LayoutGuidelineHeaderTwoBinding includeHeader,
          @NonNull ImageView ivAdd,
          @NonNull ImageView ivMic,
          @NonNull LinearLayout lytOtherConcerns,
          @NonNull TextView tvSelectedDate,
          @NonNull TextView tvSelectedTime
  ) {
    // These are assignments only: no view is checked or changed here, since bind has already
    // resolved and null-checked every argument.
    this.rootView = rootView;
    this.benefitsContainer = benefitsContainer;
    this.btnSubmitSuggestion = btnSubmitSuggestion;
    this.cbC = cbC;
    this.cbD = cbD;
    this.cbM = cbM;
    this.cbP = cbP;
    this.cbQ = cbQ;
    this.cbS = cbS;
    this.etBenefits = etBenefits;
    this.etInitiatorDepartment = etInitiatorDepartment;
    this.etInitiatorName = etInitiatorName;
    this.etLoginDepartment = etLoginDepartment;
    this.etLoginName = etLoginName;
    this.etMySuggestion = etMySuggestion;
    this.etOtherConcerns = etOtherConcerns;
    this.etRemark = etRemark;
    this.etSuggestionConcerns = etSuggestionConcerns;
    this.includeHeader = includeHeader;
    this.ivAdd = ivAdd;
    this.ivMic = ivMic;
    this.lytOtherConcerns = lytOtherConcerns;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
  }

  /**
   * Returns the same LinearLayout that bind cast from the inflated root, so callers can set it as
   * content or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root then gets no layout params from a container
   * and is not attached.
   */
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent only resolves the root's layout params; attaching is done below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree built from this layout, not only one made by inflate, as long as the
   * root is a LinearLayout holding every required id.
   */
  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup throws at once through missingId, so only the first missing view is reported.
    int id;

    // Lookups follow the constructor's parameter order; findChildViewById searches below the root
    // and returns null when the id is absent, and each check turns that null into an exception.
    id = R.id.benefitsContainer;
    LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
    if (benefitsContainer == null) throw missingId(rootView, id);

    id = R.id.btnSubmitSuggestion;
    Button btnSubmitSuggestion = ViewBindings.findChildViewById(rootView, id);
    if (btnSubmitSuggestion == null) throw missingId(rootView, id);

    // The six check boxes are resolved one after another; if, say, cbM is missing, cbC and cbD
    // have already been found, but bind throws before cbP is tried.
    id = R.id.cbC;
    CheckBox cbC = ViewBindings.findChildViewById(rootView, id);
    if (cbC == null) throw missingId(rootView, id);

    id = R.id.cbD;
    CheckBox cbD = ViewBindings.findChildViewById(rootView, id);
    if (cbD == null) throw missingId(rootView, id);

    id = R.id.cbM;
    CheckBox cbM = ViewBindings.findChildViewById(rootView, id);
    if (cbM == null) throw missingId(rootView, id);

    id = R.id.cbP;
    CheckBox cbP = ViewBindings.findChildViewById(rootView, id);
    if (cbP == null) throw missingId(rootView, id);

    id = R.id.cbQ;
    CheckBox cbQ = ViewBindings.findChildViewById(rootView, id);
    if (cbQ == null) throw missingId(rootView, id);

    id = R.id.cbS;
    CheckBox cbS = ViewBindings.findChildViewById(rootView, id);
    if (cbS == null) throw missingId(rootView, id);

    // Nine EditText lookups follow; etOtherConcerns is required here, even though its container
    // lytOtherConcerns is also bound separately below.
    id = R.id.etBenefits;
    EditText etBenefits = ViewBindings.findChildViewById(rootView, id);
    if (etBenefits == null) throw missingId(rootView, id);

    id = R.id.etInitiatorDepartment;
    EditText etInitiatorDepartment = ViewBindings.findChildViewById(rootView, id);
    if (etInitiatorDepartment == null) throw missingId(rootView, id);

    id = R.id.etInitiatorName;
    EditText etInitiatorName = ViewBindings.findChildViewById(rootView, id);
    if (etInitiatorName == null) throw missingId(rootView, id);

    id = R.id.etLoginDepartment;
    EditText etLoginDepartment = ViewBindings.findChildViewById(rootView, id);
    if (etLoginDepartment == null) throw missingId(rootView, id);

    id = R.id.etLoginName;
    EditText etLoginName = ViewBindings.findChildViewById(rootView, id);
    if (etLoginName == null) throw missingId(rootView, id);

    id = R.id.etMySuggestion;
    EditText etMySuggestion = ViewBindings.findChildViewById(rootView, id);
    if (etMySuggestion == null) throw missingId(rootView, id);

    id = R.id.etOtherConcerns;
    EditText etOtherConcerns = ViewBindings.findChildViewById(rootView, id);
    if (etOtherConcerns == null) throw missingId(rootView, id);

    id = R.id.etRemark;
    EditText etRemark = ViewBindings.findChildViewById(rootView, id);
    if (etRemark == null) throw missingId(rootView, id);

    id = R.id.etSuggestionConcerns;
    EditText etSuggestionConcerns = ViewBindings.findChildViewById(rootView, id);
    if (etSuggestionConcerns == null) throw missingId(rootView, id);

    // The include is found under the id includeHeader and then bound by its own binding class.
    id = R.id.includeHeader;
    // Kept as a plain View because it is only handed on to the header's binding class below, not
    // stored.
    View includeView = ViewBindings.findChildViewById(rootView, id);
    if (includeView == null) throw missingId(rootView, id);
    LayoutGuidelineHeaderTwoBinding includeHeader = LayoutGuidelineHeaderTwoBinding.bind(includeView);

    id = R.id.ivAdd;
    ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
    if (ivAdd == null) throw missingId(rootView, id);

    id = R.id.ivMic;
    ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
    if (ivMic == null) throw missingId(rootView, id);

    // lytOtherConcerns and benefitsContainer share the LinearLayout type with the root, so each is
    // taken by id rather than by cast.
    id = R.id.lytOtherConcerns;
    LinearLayout lytOtherConcerns = ViewBindings.findChildViewById(rootView, id);
    if (lytOtherConcerns == null) throw missingId(rootView, id);

    id = R.id.tvSelectedDate;
    TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectedDate == null) throw missingId(rootView, id);

    // This is the last lookup; once it passes, every argument of the constructor call below is
    // non-null.
    id = R.id.tvSelectedTime;
    TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectedTime == null) throw missingId(rootView, id);

    // The root has no id; it is cast directly and must be the layout's LinearLayout.
    return new ActivitySuggestionBinding(
            (LinearLayout) rootView,
            benefitsContainer,
            btnSubmitSuggestion,
            cbC,
            cbD,
            cbM,
            cbP,
            cbQ,
            cbS,
            etBenefits,
            etInitiatorDepartment,
            etInitiatorName,
            etLoginDepartment,
            etLoginName,
            etMySuggestion,
            etOtherConcerns,
            etRemark,
            etSuggestionConcerns,
            includeHeader,
            ivAdd,
            ivMic,
            lytOtherConcerns,
            tvSelectedDate,
            tvSelectedTime
    );
  }

  /** Builds the exception for a required view that is absent from the layout. */
  private static NullPointerException missingId(View rootView, int id) {
    // getResourceName yields the package:type/entry form, so a missing cbS is reported as Missing
    // required view with ID: com.cyrobex.suggestion:id/cbS.
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
