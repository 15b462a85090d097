/*
 * Gives typed access to the 3-D Secure OTP screen layout, whose ConstraintLayout root contains a
 * card area, a web view area with its open button, progress bar and containers, a description
 * text, guidelines and animation and waiting views. Inflation passes the root to bind, which looks
 * up fourteen descendants by ID in a fixed order and takes the fifteenth reference,
 * otp3dsFragment, from the root itself. The first absent view stops binding with an exception
 * naming that ID, so a returned binding always has every field set. Apart from these final view
 * references the class holds no state.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout;

/**
 * The private constructor is fed only by bind, so every instance has all sixteen references
 * filled.
 */
public final class FragmentOtp3dsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as otp3dsFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardFragmentContainer;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Typed as the app's CardPageCustomLayout; a layout using another class under card_page_layout
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final CardPageCustomLayout cardPageLayout;

  /**
   * Guidelines are looked up like any other view, so a layout lacking either guideline fails
   * binding too.
   */
  @NonNull
  public final Guideline guidelineBottomCard;

  @NonNull
  public final Guideline guidelineTopCard;

  @NonNull
  public final AppCompatButton openWebViewBtn;

  @NonNull
  public final ProgressBar openWebViewProgressBar;

  @NonNull
  public final ConstraintLayout openWebviewContainer;

  @NonNull
  public final TextView otp3DsDescription;

  /**
   * Comes from casting the root, so it cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout otp3dsFragment;

  @NonNull
  public final WebView otp3dsWebView;

  /**
   * Typed as plain View, so any widget under spark_animation_view satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View sparkAnimationView;

  @NonNull
  public final ImageView waitingInitImage;

  @NonNull
  public final CardView webViewCardView;

  @NonNull
  public final ConstraintLayout webViewContainer;

  private FragmentOtp3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardFragmentContainer, @NonNull ConstraintLayout cardLayout,
      @NonNull CardPageCustomLayout cardPageLayout, @NonNull Guideline guidelineBottomCard,
      @NonNull Guideline guidelineTopCard, @NonNull AppCompatButton openWebViewBtn,
      @NonNull ProgressBar openWebViewProgressBar, @NonNull ConstraintLayout openWebviewContainer,
      @NonNull TextView otp3DsDescription, @NonNull ConstraintLayout otp3dsFragment,
      @NonNull WebView otp3dsWebView, @NonNull View sparkAnimationView,
      @NonNull ImageView waitingInitImage, @NonNull CardView webViewCardView,
      @NonNull ConstraintLayout webViewContainer) {
    this.rootView = rootView;
    this.cardFragmentContainer = cardFragmentContainer;
    this.cardLayout = cardLayout;
    this.cardPageLayout = cardPageLayout;
    this.guidelineBottomCard = guidelineBottomCard;
    this.guidelineTopCard = guidelineTopCard;
    this.openWebViewBtn = openWebViewBtn;
    this.openWebViewProgressBar = openWebViewProgressBar;
    this.openWebviewContainer = openWebviewContainer;
    this.otp3DsDescription = otp3DsDescription;
    this.otp3dsFragment = otp3dsFragment;
    this.otp3dsWebView = otp3dsWebView;
    this.sparkAnimationView = sparkAnimationView;
    this.waitingInitImage = waitingInitImage;
    this.webViewCardView = webViewCardView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtp3dsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view stays detached and carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtp3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; the false flag leaves attaching to the optional
    // addView step.
    View root = inflater.inflate(R.layout.fragment_otp_3ds, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtp3dsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block for the throw with id naming the lookup that failed; for
    // example, if otp_3ds_webView is absent, the nine views found before it are dropped and the
    // message names that ID.
    missingId: {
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

      id = R.id.guideline_bottom_card;
      Guideline guidelineBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomCard == null) {
        break missingId;
      }

      id = R.id.guideline_top_card;
      Guideline guidelineTopCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCard == null) {
        break missingId;
      }

      id = R.id.open_webView_btn;
      AppCompatButton openWebViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWebViewBtn == null) {
        break missingId;
      }

      id = R.id.open_webView_progress_bar;
      ProgressBar openWebViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (openWebViewProgressBar == null) {
        break missingId;
      }

      id = R.id.open_webview_container;
      ConstraintLayout openWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (openWebviewContainer == null) {
        break missingId;
      }

      id = R.id.otp3Ds_description;
      TextView otp3DsDescription = ViewBindings.findChildViewById(rootView, id);
      if (otp3DsDescription == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root's own
      // reference is taken by cast; this happens after nine lookups, so a wrong root type lacking
      // an earlier child reports a missing ID first.
      ConstraintLayout otp3dsFragment = (ConstraintLayout) rootView;

      id = R.id.otp_3ds_webView;
      WebView otp3dsWebView = ViewBindings.findChildViewById(rootView, id);
      if (otp3dsWebView == null) {
        break missingId;
      }

      id = R.id.spark_animation_view;
      View sparkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (sparkAnimationView == null) {
        break missingId;
      }

      id = R.id.waiting_init_image;
      ImageView waitingInitImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingInitImage == null) {
        break missingId;
      }

      id = R.id.webView_cardView;
      CardView webViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (webViewCardView == null) {
        break missingId;
      }

      id = R.id.webView_container;
      ConstraintLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned views; rootView and otp3dsFragment
      // are passed as the same object.
      return new FragmentOtp3dsBinding((ConstraintLayout) rootView, cardFragmentContainer,
          cardLayout, cardPageLayout, guidelineBottomCard, guidelineTopCard, openWebViewBtn,
          openWebViewProgressBar, openWebviewContainer, otp3DsDescription, otp3dsFragment,
          otp3dsWebView, sparkAnimationView, waitingInitImage, webViewCardView, webViewContainer);
    }
    // Resolves the integer ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
