/*
 * Binds the fragment_card_page layout, whose root is a CardViewWithDisableSupport holding image,
 * text, layout and progress views. bind looks up eight children by id in a fixed order, takes the
 * root itself as customCard, and builds the binding only when every lookup succeeds. A missing
 * child stops the lookups and raises a NullPointerException carrying that id's resource name.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.common.widget.CardViewWithDisableSupport;

public final class FragmentCardPageBinding implements ViewBinding {
  @NonNull
  private final CardViewWithDisableSupport rootView;

  @NonNull
  public final ConstraintLayout activeCardBadgeBox;

  @NonNull
  public final TextView activeCardBadgeTv;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNbr;

  @NonNull
  public final ImageView cardScheme;

  /**
   * Refers to the root view, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final CardViewWithDisableSupport customCard;

  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final ProgressBar fragmentCardPageLoaderBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * customCard.
   */
  private FragmentCardPageBinding(@NonNull CardViewWithDisableSupport rootView,
      @NonNull ConstraintLayout activeCardBadgeBox, @NonNull TextView activeCardBadgeTv,
      @NonNull ImageView cardImageView, @NonNull TextView cardNbr, @NonNull ImageView cardScheme,
      @NonNull CardViewWithDisableSupport customCard, @NonNull TextView expiryTextView,
      @NonNull ProgressBar fragmentCardPageLoaderBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activeCardBadgeBox = activeCardBadgeBox;
    this.activeCardBadgeTv = activeCardBadgeTv;
    this.cardImageView = cardImageView;
    this.cardNbr = cardNbr;
    this.cardScheme = cardScheme;
    this.customCard = customCard;
    this.expiryTextView = expiryTextView;
    this.fragmentCardPageLoaderBtn = fragmentCardPageLoaderBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardViewWithDisableSupport getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation never attaches; the parent only gives layout params, and
    // addView below attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found; e.g. a
    // missing card_nbr follows three passing lookups, skips the rest, and makes the message name
    // card_nbr.
    missingId: {
      id = R.id.active_card_badge_box;
      ConstraintLayout activeCardBadgeBox = ViewBindings.findChildViewById(rootView, id);
      if (activeCardBadgeBox == null) {
        break missingId;
      }

      id = R.id.active_card_badge_tv;
      TextView activeCardBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (activeCardBadgeTv == null) {
        break missingId;
      }

      id = R.id.card_imageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_nbr;
      TextView cardNbr = ViewBindings.findChildViewById(rootView, id);
      if (cardNbr == null) {
        break missingId;
      }

      id = R.id.card_scheme;
      ImageView cardScheme = ViewBindings.findChildViewById(rootView, id);
      if (cardScheme == null) {
        break missingId;
      }

      // No lookup here: the root is cast to CardViewWithDisableSupport while id keeps
      // R.id.card_scheme, already found, so this step cannot cause the missing-id exception; a
      // root of another type throws ClassCastException instead.
      CardViewWithDisableSupport customCard = (CardViewWithDisableSupport) rootView;

      id = R.id.expiry_textView;
      TextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      id = R.id.fragment_card_page_loader_btn;
      ProgressBar fragmentCardPageLoaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardPageLoaderBtn == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCardPageBinding((CardViewWithDisableSupport) rootView,
          activeCardBadgeBox, activeCardBadgeTv, cardImageView, cardNbr, cardScheme, customCard,
          expiryTextView, fragmentCardPageLoaderBtn, titleTextView);
    }
    // getResourceName maps the numeric id left by the failed lookup to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
