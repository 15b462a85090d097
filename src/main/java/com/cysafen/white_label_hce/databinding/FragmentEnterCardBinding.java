/*
 * Gives typed access to the fragment_enter_card layout. This covers the card entry fields and
 * their input layouts, their error labels, a terms checkbox and text, a toolbar, guidelines, a
 * validate button, a progress bar, and a nested binding for an included progress layout. Callers
 * get an instance from either inflate overload, which inflates the layout and passes its root to
 * bind, or by calling bind on an inflated view. bind looks up nineteen children in a fixed order
 * and stops at the first absent id, throwing with that id's resource name. A returned binding
 * therefore holds every view.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskara.widget.MaskEditText;

/**
 * All fields are public and final, so callers read the views directly. None is null in a built
 * instance, because the constructor is private and runs only after every lookup has passed.
 */
public final class FragmentEnterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cvcEt;

  @NonNull
  public final TextInputLayout cvcInputLayout;

  @NonNull
  public final TextView cvvErrorTv;

  @NonNull
  public final LinearLayout dateAndCvvLayout;

  @NonNull
  public final TextView dateErrorTv;

  /**
   * Typed as MaskEditText, unlike cvcEt, which is a TextInputEditText, and nameEt, which is a
   * plain EditText, so code that reads this field gets the MaskEditText API.
   */
  @NonNull
  public final MaskEditText dateEt;

  @NonNull
  public final TextInputLayout dateInputLayout;

  /**
   * Holds a binding object rather than a view, so the included layout's inner views are reached
   * through this field's own members.
   */
  @NonNull
  public final ProgressbarEnrolmentBinding enrollProgressBarInc;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaskEditText panEt;

  @NonNull
  public final TextInputLayout panInputLayout;

  @NonNull
  public final CheckBox termsConditionsCheckbox;

  @NonNull
  public final TextView termsConditionsTv;

  @NonNull
  public final Toolbar toolbarEnterCard;

  @NonNull
  public final AppCompatButton validateCardBtn;

  @NonNull
  public final ProgressBar validateCardProgressBar;

  /**
   * Stores each argument as given; the argument order must match the call at the end of bind,
   * where many parameters share a type and a swap would still compile.
   */
  private FragmentEnterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cvcEt, @NonNull TextInputLayout cvcInputLayout,
      @NonNull TextView cvvErrorTv, @NonNull LinearLayout dateAndCvvLayout,
      @NonNull TextView dateErrorTv, @NonNull MaskEditText dateEt,
      @NonNull TextInputLayout dateInputLayout,
      @NonNull ProgressbarEnrolmentBinding enrollProgressBarInc, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull EditText nameEt,
      @NonNull TextInputLayout nameInputLayout, @NonNull MaskEditText panEt,
      @NonNull TextInputLayout panInputLayout, @NonNull CheckBox termsConditionsCheckbox,
      @NonNull TextView termsConditionsTv, @NonNull Toolbar toolbarEnterCard,
      @NonNull AppCompatButton validateCardBtn, @NonNull ProgressBar validateCardProgressBar) {
    this.rootView = rootView;
    this.cvcEt = cvcEt;
    this.cvcInputLayout = cvcInputLayout;
    this.cvvErrorTv = cvvErrorTv;
    this.dateAndCvvLayout = dateAndCvvLayout;
    this.dateErrorTv = dateErrorTv;
    this.dateEt = dateEt;
    this.dateInputLayout = dateInputLayout;
    this.enrollProgressBarInc = enrollProgressBarInc;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nameEt = nameEt;
    this.nameInputLayout = nameInputLayout;
    this.panEt = panEt;
    this.panInputLayout = panInputLayout;
    this.termsConditionsCheckbox = termsConditionsCheckbox;
    this.termsConditionsTv = termsConditionsTv;
    this.toolbarEnterCard = toolbarEnterCard;
    this.validateCardBtn = validateCardBtn;
    this.validateCardProgressBar = validateCardProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast from bind's argument, which is the parent of every view
    // held in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentEnterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching there would make it return the
    // parent instead of the layout root, and bind must search beneath that root.
    View root = inflater.inflate(R.layout.fragment_enter_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, with id left on the
    // absent view. For example, if name_et is absent, the ten lookups before it succeed, the
    // eleventh breaks, and the exception names name_et.
    missingId: {
      id = R.id.cvc_et;
      // Each assignment casts the found view to the declared type, so an id that belongs to a view
      // of a different class fails with a ClassCastException instead of reaching the missing-view
      // path.
      TextInputEditText cvcEt = ViewBindings.findChildViewById(rootView, id);
      if (cvcEt == null) {
        break missingId;
      }

      id = R.id.cvc_input_layout;
      TextInputLayout cvcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvcInputLayout == null) {
        break missingId;
      }

      id = R.id.cvv_error_tv;
      TextView cvvErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (cvvErrorTv == null) {
        break missingId;
      }

      id = R.id.date_and_cvv_layout;
      LinearLayout dateAndCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCvvLayout == null) {
        break missingId;
      }

      id = R.id.date_error_tv;
      TextView dateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorTv == null) {
        break missingId;
      }

      id = R.id.date_et;
      MaskEditText dateEt = ViewBindings.findChildViewById(rootView, id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.enroll_progress_bar_inc;
      // Looked up as a plain View; its typed children come from the nested bind call just below,
      // not from this layout.
      View enrollProgressBarInc = ViewBindings.findChildViewById(rootView, id);
      if (enrollProgressBarInc == null) {
        break missingId;
      }
      // The nested bind runs before the remaining eleven lookups, so anything it throws surfaces
      // ahead of any later absent id in this layout.
      ProgressbarEnrolmentBinding binding_enrollProgressBarInc = ProgressbarEnrolmentBinding.bind(enrollProgressBarInc);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.pan_et;
      MaskEditText panEt = ViewBindings.findChildViewById(rootView, id);
      if (panEt == null) {
        break missingId;
      }

      id = R.id.pan_input_layout;
      TextInputLayout panInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (panInputLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions_checkbox;
      CheckBox termsConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_tv;
      TextView termsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      id = R.id.toolbar_enter_card;
      Toolbar toolbarEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnterCard == null) {
        break missingId;
      }

      id = R.id.validate_card_btn;
      AppCompatButton validateCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (validateCardBtn == null) {
        break missingId;
      }

      id = R.id.validate_card_progress_bar;
      ProgressBar validateCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (validateCardProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it is checked only after all
      // nineteen lookups and the nested bind have passed.
      return new FragmentEnterCardBinding((ConstraintLayout) rootView, cvcEt, cvcInputLayout,
          cvvErrorTv, dateAndCvvLayout, dateErrorTv, dateEt, dateInputLayout,
          binding_enrollProgressBarInc, guidelineEnd, guidelineStart, nameEt, nameInputLayout,
          panEt, panInputLayout, termsConditionsCheckbox, termsConditionsTv, toolbarEnterCard,
          validateCardBtn, validateCardProgressBar);
    }
    // This line is reached only by a break, so id is the lookup that failed, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets every field filled or gets no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
