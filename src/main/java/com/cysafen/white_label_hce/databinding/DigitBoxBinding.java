/*
 * Binds the digit_box layout: a ConstraintLayout root holding a TextView with id digit_tv. bind
 * looks that TextView up under the root and throws a NullPointerException naming the id if it is
 * absent; inflate passes the freshly inflated view into bind.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class DigitBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself to this field rather than a child.
   */
  @NonNull
  public final ConstraintLayout digitBoxConstraintLayout;

  @NonNull
  public final TextView digitTv;

  private DigitBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout digitBoxConstraintLayout, @NonNull TextView digitTv) {
    this.rootView = rootView;
    this.digitBoxConstraintLayout = digitBoxConstraintLayout;
    this.digitTv = digitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.digit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitBoxBinding bind(@NonNull View rootView) {
    ConstraintLayout digitBoxConstraintLayout = (ConstraintLayout) rootView;

    int id;
    // id is set before the lookup, so when a null result breaks out of this block, id still names
    // the missing view for the message below.
    missingId: {
      id = R.id.digit_tv;
      TextView digitTv = ViewBindings.findChildViewById(rootView, id);
      if (digitTv == null) {
        break missingId;
      }

      return new DigitBoxBinding((ConstraintLayout) rootView, digitBoxConstraintLayout, digitTv);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing digit_tv
    // yields a message ending in id/digit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
