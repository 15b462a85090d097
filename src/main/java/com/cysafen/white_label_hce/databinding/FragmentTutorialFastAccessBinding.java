/*
 * Binds the views of the fragment_tutorial_fast_access layout, whose root is a HighlightView, to
 * typed, final fields. inflate builds the tree from R.layout.fragment_tutorial_fast_access,
 * optionally attaches it, and passes it to bind. bind looks up seventeen descendants by id in a
 * fixed order and throws a NullPointerException naming the first missing id. The highlightView
 * field is not looked up: it is the root itself, cast, so getRoot and highlightView return the
 * same object.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.view.HighlightView;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentTutorialFastAccessBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as HighlightView; the same reference is also stored in the
   * public highlightView field.
   */
  @NonNull
  private final HighlightView rootView;

  /**
   * Each public field is the descendant found under its id in bind, non-null because any failed
   * lookup prevents construction.
   */
  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatButton btnNextFastAccessTutorial;

  @NonNull
  public final FlexboxLayout flex;

  /**
   * The four Guideline children are required like the others, so dropping one from the layout
   * makes bind throw even if nothing reads it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds the root view, not a child: bind fills it by casting rootView, so it is identical to
   * getRoot().
   */
  @NonNull
  public final HighlightView highlightView;

  @NonNull
  public final ImageView imgFastAccess1;

  @NonNull
  public final ImageView imgFastAccess2;

  @NonNull
  public final LinearLayout tabPoints;

  @NonNull
  public final ImageView tutoDot1;

  @NonNull
  public final ImageView tutoDot2;

  @NonNull
  public final ImageView tutoDot3;

  @NonNull
  public final TextView txtFastAccessBottom;

  @NonNull
  public final TextView txtFastAccessDescription;

  @NonNull
  public final TextView txtFastAccessTop1;

  @NonNull
  public final TextView txtFastAccessTop2;

  /**
   * Called only from bind once every lookup has succeeded; rootView and highlightView receive the
   * same instance.
   */
  private FragmentTutorialFastAccessBinding(@NonNull HighlightView rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatButton btnNextFastAccessTutorial,
      @NonNull FlexboxLayout flex, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull HighlightView highlightView,
      @NonNull ImageView imgFastAccess1, @NonNull ImageView imgFastAccess2,
      @NonNull LinearLayout tabPoints, @NonNull ImageView tutoDot1, @NonNull ImageView tutoDot2,
      @NonNull ImageView tutoDot3, @NonNull TextView txtFastAccessBottom,
      @NonNull TextView txtFastAccessDescription, @NonNull TextView txtFastAccessTop1,
      @NonNull TextView txtFastAccessTop2) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnNextFastAccessTutorial = btnNextFastAccessTutorial;
    this.flex = flex;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.highlightView = highlightView;
    this.imgFastAccess1 = imgFastAccess1;
    this.imgFastAccess2 = imgFastAccess2;
    this.tabPoints = tabPoints;
    this.tutoDot1 = tutoDot1;
    this.tutoDot2 = tutoDot2;
    this.tutoDot3 = tutoDot3;
    this.txtFastAccessBottom = txtFastAccessBottom;
    this.txtFastAccessDescription = txtFastAccessDescription;
    this.txtFastAccessTop1 = txtFastAccessTop1;
    this.txtFastAccessTop2 = txtFastAccessTop2;
  }

  /**
   * Returns the HighlightView root, the view a fragment would use as its content.
   */
  @Override
  @NonNull
  public HighlightView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root's XML layout parameters unresolved
   * against any container.
   */
  @NonNull
  public static FragmentTutorialFastAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFastAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only guides layout parameter creation, and the
    // tree is added by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial_fast_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root's descendants, so whether the tree was attached first makes no
    // difference to the result.
    return bind(root);
  }

  /**
   * Works on any existing tree; the same id checks and root casts apply as with inflate.
   */
  @NonNull
  public static FragmentTutorialFastAccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break jumps out of the block to the throw, leaving id set to the lookup that just
    // failed.
    missingId: {
      id = R.id.bottom_block;
      // findChildViewById walks rootView's children and returns null when rootView is not a
      // ViewGroup, so a wrong root fails at bottom_block first.
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.btn_next_fast_access_tutorial;
      AppCompatButton btnNextFastAccessTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFastAccessTutorial == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only descendants, so it
      // is taken by cast; a root that is not a HighlightView throws ClassCastException here, after
      // the seven lookups above passed.
      HighlightView highlightView = (HighlightView) rootView;

      id = R.id.img_fast_access_1;
      ImageView imgFastAccess1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFastAccess1 == null) {
        break missingId;
      }

      id = R.id.img_fast_access_2;
      ImageView imgFastAccess2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFastAccess2 == null) {
        break missingId;
      }

      id = R.id.tab_points;
      LinearLayout tabPoints = ViewBindings.findChildViewById(rootView, id);
      if (tabPoints == null) {
        break missingId;
      }

      id = R.id.tuto_dot1;
      ImageView tutoDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tutoDot1 == null) {
        break missingId;
      }

      id = R.id.tuto_dot2;
      ImageView tutoDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tutoDot2 == null) {
        break missingId;
      }

      id = R.id.tuto_dot3;
      ImageView tutoDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tutoDot3 == null) {
        break missingId;
      }

      id = R.id.txt_fast_access_bottom;
      TextView txtFastAccessBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAccessBottom == null) {
        break missingId;
      }

      id = R.id.txt_fast_access_description;
      TextView txtFastAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAccessDescription == null) {
        break missingId;
      }

      id = R.id.txt_fast_access_top_1;
      TextView txtFastAccessTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAccessTop1 == null) {
        break missingId;
      }

      id = R.id.txt_fast_access_top_2;
      TextView txtFastAccessTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAccessTop2 == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast already succeeded.
      return new FragmentTutorialFastAccessBinding((HighlightView) rootView, bottomBlock,
          btnNextFastAccessTutorial, flex, guidelineBottom, guidelineLeft, guidelineRight,
          guidelineTop, highlightView, imgFastAccess1, imgFastAccess2, tabPoints, tutoDot1,
          tutoDot2, tutoDot3, txtFastAccessBottom, txtFastAccessDescription, txtFastAccessTop1,
          txtFastAccessTop2);
    }
    // getResourceName yields "package:id/entry", so a missing tuto_dot3 produces a message ending
    // in ":id/tuto_dot3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
