/*
 * Gives typed access to the views of card_page_custom_layout, whose root is a CardView. The
 * inflate overloads inflate that layout and pass its root to bind. bind finds each child by ID in
 * order and uses the root itself for customCardLayout. It then either returns a binding with every
 * field set or throws a NullPointerException naming the first ID not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class CardPageCustomLayoutBinding implements ViewBinding {
  /**
   * Same object as customCardLayout; both are set from casting the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNbr;

  @NonNull
  public final ImageView cardScheme;

  @NonNull
  public final CardView customCardLayout;

  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final ProgressBar fragmentCardPageLoaderBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private CardPageCustomLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView cardImageView, @NonNull TextView cardNbr,
      @NonNull ImageView cardScheme, @NonNull CardView customCardLayout,
      @NonNull TextView expiryTextView, @NonNull ProgressBar fragmentCardPageLoaderBtn,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardNbr = cardNbr;
    this.cardScheme = cardScheme;
    this.customCardLayout = customCardLayout;
    this.expiryTextView = expiryTextView;
    this.fragmentCardPageLoaderBtn = fragmentCardPageLoaderBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPageCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPageCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind
    // requires; a parent is still used for layout params.
    View root = inflater.inflate(R.layout.card_page_custom_layout, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPageCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // No lookup and no null check, because the root stands for this field; the cast throws
      // ClassCastException unless the root is a CardView.
      CardView customCardLayout = (CardView) rootView;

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

      // rootView is cast to CardView a second time here, so getRoot() and customCardLayout return
      // the same view.
      return new CardPageCustomLayoutBinding((CardView) rootView, cardImageView, cardNbr,
          cardScheme, customCardLayout, expiryTextView, fragmentCardPageLoaderBtn, titleTextView);
    }
    // id still holds the ID of the failed lookup, so the name reported is that view's;
    // getResourceName throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
