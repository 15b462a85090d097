/*
 * Binds the views of the fragment_waiting_screen layout to typed, final fields so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds each required child by id in a fixed order, wraps the circles_motion_layout
 * child in its own nested AnimationCirclesLayoutBinding, and passes everything to the private
 * constructor. If any lookup returns null, bind throws rather than returning a partly filled
 * binding, so every field of a returned object is non-null. The fields are assigned once and never
 * change, so one binding stays tied to the one view tree it was built from.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout;

public final class FragmentWaitingScreenBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it, and
   * waitingScreenFragment refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionAreaExtraCardView;

  @NonNull
  public final ScrollView bottomAreaCards;

  @NonNull
  public final FrameLayout cardFragmentContainer;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardPageCustomLayout cardPageLayout;

  /**
   * Holds a nested binding for the circles_motion_layout subtree, not the view itself; that
   * binding's own getRoot gives the view.
   */
  @NonNull
  public final AnimationCirclesLayoutBinding circlesMotionLayout;

  @NonNull
  public final CardView completeProcessCard;

  @NonNull
  public final TextView completeProcessDescription;

  @NonNull
  public final LottieAnimationView completeProcessStatusImage;

  @NonNull
  public final TextView descriptionAreaTv;

  @NonNull
  public final LottieAnimationView enrollInitProgressBar;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomCarrousel;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView secondaryOptionTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sparkAnimationView;

  @NonNull
  public final CardView statusAreaCardView;

  @NonNull
  public final ConstraintLayout waitingFragmentConstraintLayoutFeedback;

  @NonNull
  public final ImageView waitingInitImage;

  @NonNull
  public final AppCompatButton waitingScreenActionBtn;

  @NonNull
  public final AppCompatButton waitingScreenActionBtnExtra;

  /**
   * The same object as rootView, taken from the root itself instead of found by a child lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout waitingScreenFragment;

  @NonNull
  public final ConstraintLayout waitingScreenMainLayout;

  @NonNull
  public final LottieAnimationView waitingScreenStatusImage;

  @NonNull
  public final TextView waitingTitleTv;

  /**
   * Private, so the only way to get an instance is through bind, which has null-checked every
   * argument before calling this.
   */
  private FragmentWaitingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionAreaExtraCardView, @NonNull ScrollView bottomAreaCards,
      @NonNull FrameLayout cardFragmentContainer, @NonNull ConstraintLayout cardLayout,
      @NonNull CardPageCustomLayout cardPageLayout,
      @NonNull AnimationCirclesLayoutBinding circlesMotionLayout,
      @NonNull CardView completeProcessCard, @NonNull TextView completeProcessDescription,
      @NonNull LottieAnimationView completeProcessStatusImage, @NonNull TextView descriptionAreaTv,
      @NonNull LottieAnimationView enrollInitProgressBar, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineBottomCarrousel, @NonNull Guideline guidelineTop,
      @NonNull TextView secondaryOptionTv, @NonNull View sparkAnimationView,
      @NonNull CardView statusAreaCardView,
      @NonNull ConstraintLayout waitingFragmentConstraintLayoutFeedback,
      @NonNull ImageView waitingInitImage, @NonNull AppCompatButton waitingScreenActionBtn,
      @NonNull AppCompatButton waitingScreenActionBtnExtra,
      @NonNull ConstraintLayout waitingScreenFragment,
      @NonNull ConstraintLayout waitingScreenMainLayout,
      @NonNull LottieAnimationView waitingScreenStatusImage, @NonNull TextView waitingTitleTv) {
    this.rootView = rootView;
    this.actionAreaExtraCardView = actionAreaExtraCardView;
    this.bottomAreaCards = bottomAreaCards;
    this.cardFragmentContainer = cardFragmentContainer;
    this.cardLayout = cardLayout;
    this.cardPageLayout = cardPageLayout;
    this.circlesMotionLayout = circlesMotionLayout;
    this.completeProcessCard = completeProcessCard;
    this.completeProcessDescription = completeProcessDescription;
    this.completeProcessStatusImage = completeProcessStatusImage;
    this.descriptionAreaTv = descriptionAreaTv;
    this.enrollInitProgressBar = enrollInitProgressBar;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomCarrousel = guidelineBottomCarrousel;
    this.guidelineTop = guidelineTop;
    this.secondaryOptionTv = secondaryOptionTv;
    this.sparkAnimationView = sparkAnimationView;
    this.statusAreaCardView = statusAreaCardView;
    this.waitingFragmentConstraintLayoutFeedback = waitingFragmentConstraintLayoutFeedback;
    this.waitingInitImage = waitingInitImage;
    this.waitingScreenActionBtn = waitingScreenActionBtn;
    this.waitingScreenActionBtnExtra = waitingScreenActionBtnExtra;
    this.waitingScreenFragment = waitingScreenFragment;
    this.waitingScreenMainLayout = waitingScreenMainLayout;
    this.waitingScreenStatusImage = waitingScreenStatusImage;
    this.waitingTitleTv = waitingTitleTv;
  }

  /**
   * Returns the top view of the bound tree. After inflate with attachToParent false, the caller
   * must add this view to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentWaitingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the inflated root as the value returned,
    // instead of the parent. A given parent still supplies the layout params used to read the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_waiting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, including one inflated elsewhere. The root
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentWaitingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that failed.
    // findChildViewById searches the children of rootView, not rootView itself. Its result is cast
    // to the declared type, so a view that has the right id but a different class fails with
    // ClassCastException rather than with the message below.
    missingId: {
      id = R.id.action_area_extra_card_view;
      CardView actionAreaExtraCardView = ViewBindings.findChildViewById(rootView, id);
      if (actionAreaExtraCardView == null) {
        break missingId;
      }

      id = R.id.bottom_area_cards;
      ScrollView bottomAreaCards = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaCards == null) {
        break missingId;
      }

      id = R.id.card_fragment_container;
      FrameLayout cardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_page_layout;
      CardPageCustomLayout cardPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPageLayout == null) {
        break missingId;
      }

      id = R.id.circles_motion_layout;
      // Fetched as a plain View because the nested binding, not this class, knows the view types
      // inside that subtree.
      View circlesMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesMotionLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups run. If a later id is missing, this nested binding has
      // already been created and is dropped when the exception is thrown.
      AnimationCirclesLayoutBinding binding_circlesMotionLayout = AnimationCirclesLayoutBinding.bind(circlesMotionLayout);

      id = R.id.complete_process_card;
      CardView completeProcessCard = ViewBindings.findChildViewById(rootView, id);
      if (completeProcessCard == null) {
        break missingId;
      }

      id = R.id.complete_process_description;
      TextView completeProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (completeProcessDescription == null) {
        break missingId;
      }

      id = R.id.complete_process_status_image;
      LottieAnimationView completeProcessStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (completeProcessStatusImage == null) {
        break missingId;
      }

      id = R.id.description_area_tv;
      TextView descriptionAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAreaTv == null) {
        break missingId;
      }

      id = R.id.enroll_init_progress_bar;
      LottieAnimationView enrollInitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enrollInitProgressBar == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_carrousel;
      Guideline guidelineBottomCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomCarrousel == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.secondary_option_tv;
      TextView secondaryOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryOptionTv == null) {
        break missingId;
      }

      id = R.id.spark_animation_view;
      View sparkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (sparkAnimationView == null) {
        break missingId;
      }

      id = R.id.status_area_card_view;
      CardView statusAreaCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusAreaCardView == null) {
        break missingId;
      }

      id = R.id.waiting_fragment_constraint_layout_feedback;
      ConstraintLayout waitingFragmentConstraintLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (waitingFragmentConstraintLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.waiting_init_image;
      ImageView waitingInitImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingInitImage == null) {
        break missingId;
      }

      id = R.id.waiting_screen_action_btn;
      AppCompatButton waitingScreenActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenActionBtn == null) {
        break missingId;
      }

      id = R.id.waiting_screen_action_btn_extra;
      AppCompatButton waitingScreenActionBtnExtra = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenActionBtnExtra == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is used directly, which is why id is not set
      // for this step.
      ConstraintLayout waitingScreenFragment = (ConstraintLayout) rootView;

      id = R.id.waiting_screen_main_layout;
      ConstraintLayout waitingScreenMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenMainLayout == null) {
        break missingId;
      }

      id = R.id.waiting_screen_status_image;
      LottieAnimationView waitingScreenStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenStatusImage == null) {
        break missingId;
      }

      id = R.id.waiting_title_tv;
      TextView waitingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. Arguments must stay in the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new FragmentWaitingScreenBinding((ConstraintLayout) rootView, actionAreaExtraCardView,
          bottomAreaCards, cardFragmentContainer, cardLayout, cardPageLayout,
          binding_circlesMotionLayout, completeProcessCard, completeProcessDescription,
          completeProcessStatusImage, descriptionAreaTv, enrollInitProgressBar, guidelineBottom,
          guidelineBottomCarrousel, guidelineTop, secondaryOptionTv, sparkAnimationView,
          statusAreaCardView, waitingFragmentConstraintLayoutFeedback, waitingInitImage,
          waitingScreenActionBtn, waitingScreenActionBtnExtra, waitingScreenFragment,
          waitingScreenMainLayout, waitingScreenStatusImage, waitingTitleTv);
    }
    // id still holds the value of the lookup that failed. getResourceName returns the
    // package:type/entry form, so a missing title gives "Missing required view with ID:
    // com.cysafen.white_label_hce:id/waiting_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The search stops at the first missing id, so each call names only one missing view even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
