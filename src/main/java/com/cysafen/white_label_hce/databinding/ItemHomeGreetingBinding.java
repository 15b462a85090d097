/*
 * Gives typed access to the views of the item_home_greeting layout: a title text, a subtitle text
 * and a content layout. The root LinearLayout is also exposed as itemHomeGreetingContentLl, so two
 * fields refer to the same view. bind looks up only the two text views and throws a
 * NullPointerException naming whichever one it cannot find first.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemHomeGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView greetingSubtitleTv;

  @NonNull
  public final TextView greetingTitleTv;

  /**
   * This field holds the same object as rootView, because bind assigns the root to it by cast
   * rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemHomeGreetingContentLl;

  private ItemHomeGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView greetingSubtitleTv, @NonNull TextView greetingTitleTv,
      @NonNull LinearLayout itemHomeGreetingContentLl) {
    this.rootView = rootView;
    this.greetingSubtitleTv = greetingSubtitleTv;
    this.greetingTitleTv = greetingTitleTv;
    this.itemHomeGreetingContentLl = itemHomeGreetingContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so attachment happens only through the explicit addView
   * call. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemHomeGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGreetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two text views are searched for, subtitle first. If both are missing, the message
    // names greeting_subtitle_tv.
    missingId: {
      id = R.id.greeting_subtitle_tv;
      TextView greetingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingSubtitleTv == null) {
        break missingId;
      }

      id = R.id.greeting_title_tv;
      TextView greetingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingTitleTv == null) {
        break missingId;
      }

      // The content layout is the root view itself, so it is taken by cast and no missing-id check
      // applies to it. If the root is not a LinearLayout, ClassCastException is thrown here, after
      // both text lookups have succeeded.
      LinearLayout itemHomeGreetingContentLl = (LinearLayout) rootView;

      return new ItemHomeGreetingBinding((LinearLayout) rootView, greetingSubtitleTv,
          greetingTitleTv, itemHomeGreetingContentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
