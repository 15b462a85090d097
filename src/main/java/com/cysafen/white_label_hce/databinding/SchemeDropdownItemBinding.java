/*
 * Wraps the scheme_dropdown_item layout, whose root is a single TextView, so callers get that view
 * already typed. Both inflate overloads end in bind, which throws NullPointerException when given
 * null.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysafen.white_label_hce.R;

public final class SchemeDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SchemeDropdownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching happens afterwards
    // by hand, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.scheme_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException, because no id lookup is
    // done.
    return new SchemeDropdownItemBinding((TextView) rootView);
  }
}
