/*
 * Gives typed access to the views of the fragment_home_tutorial layout, whose root is a
 * HighlightView. The inflate overloads build the tree and end in bind. bind finds each required
 * child by id, casts the root for the field tied to the root's own id, and either returns a filled
 * binding or throws, naming the first missing view. Fields are final and set once through the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.view.HighlightView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as highlightView, since bind passes the cast
   * rootView for both.
   */
  @NonNull
  private final HighlightView rootView;

  @NonNull
  public final AppCompatButton btnCloseHomeTutorial;

  @NonNull
  public final AppCompatButton btnNextHomeTutorial;

  @NonNull
  public final HighlightView highlightView;

  /**
   * Typed as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View stool;

  @NonNull
  public final LinearLayout tabPoints;

  @NonNull
  public final TabLayout tabsHomeTutorial;

  /**
   * The four dots are separate required fields. A layout that lacks any one of these ids makes
   * bind throw.
   */
  @NonNull
  public final ImageView tutoDot1;

  @NonNull
  public final ImageView tutoDot2;

  @NonNull
  public final ImageView tutoDot3;

  @NonNull
  public final ImageView tutoDot4;

  @NonNull
  public final TextView txtHomeTutorial;

  /**
   * Pure storage. Every argument has already been found or cast by bind.
   */
  private FragmentHomeTutorialBinding(@NonNull HighlightView rootView,
      @NonNull AppCompatButton btnCloseHomeTutorial, @NonNull AppCompatButton btnNextHomeTutorial,
      @NonNull HighlightView highlightView, @NonNull View stool, @NonNull LinearLayout tabPoints,
      @NonNull TabLayout tabsHomeTutorial, @NonNull ImageView tutoDot1, @NonNull ImageView tutoDot2,
      @NonNull ImageView tutoDot3, @NonNull ImageView tutoDot4, @NonNull TextView txtHomeTutorial) {
    this.rootView = rootView;
    this.btnCloseHomeTutorial = btnCloseHomeTutorial;
    this.btnNextHomeTutorial = btnNextHomeTutorial;
    this.highlightView = highlightView;
    this.stool = stool;
    this.tabPoints = tabPoints;
    this.tabsHomeTutorial = tabsHomeTutorial;
    this.tutoDot1 = tutoDot1;
    this.tutoDot2 = tutoDot2;
    this.tutoDot3 = tutoDot3;
    this.tutoDot4 = tutoDot4;
    this.txtHomeTutorial = txtHomeTutorial;
  }

  @Override
  @NonNull
  public HighlightView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the tutorial's own HighlightView and not
    // parent. Attaching, if asked for, is done on the next line.
    View root = inflater.inflate(R.layout.fragment_home_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run in field order, so when several views are missing, the exception names the
      // first in this order.
      id = R.id.btn_close_home_tutorial;
      AppCompatButton btnCloseHomeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHomeTutorial == null) {
        break missingId;
      }

      id = R.id.btn_next_home_tutorial;
      AppCompatButton btnNextHomeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnNextHomeTutorial == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. A root of another class throws ClassCastException here.
      HighlightView highlightView = (HighlightView) rootView;

      id = R.id.stool;
      View stool = ViewBindings.findChildViewById(rootView, id);
      if (stool == null) {
        break missingId;
      }

      id = R.id.tab_points;
      LinearLayout tabPoints = ViewBindings.findChildViewById(rootView, id);
      if (tabPoints == null) {
        break missingId;
      }

      id = R.id.tabs_home_tutorial;
      TabLayout tabsHomeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tabsHomeTutorial == null) {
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

      id = R.id.tuto_dot4;
      ImageView tutoDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tutoDot4 == null) {
        break missingId;
      }

      id = R.id.txt_home_tutorial;
      TextView txtHomeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeTutorial == null) {
        break missingId;
      }

      // Second cast of the same root, for the rootView field. It cannot fail after the cast above
      // succeeded.
      return new FragmentHomeTutorialBinding((HighlightView) rootView, btnCloseHomeTutorial,
          btnNextHomeTutorial, highlightView, stool, tabPoints, tabsHomeTutorial, tutoDot1,
          tutoDot2, tutoDot3, tutoDot4, txtHomeTutorial);
    }
    // The message carries the full resource name, for example
    // "com.cysafen.white_label_hce:id/tuto_dot4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
