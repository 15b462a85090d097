/*
 * Wraps the lifecycle_nav_header layout, with a LinearLayout root and one required ImageView for
 * closing. The inflate overloads create the layout and then call bind. bind finds the image by id
 * and throws a NullPointerException naming it when it is absent, so every returned binding has
 * both references set.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class LifecycleNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close image, found by the id nav_header_close beneath the root. Click handling is attached
   * by callers, not here.
   */
  @NonNull
  public final ImageView navHeaderClose;

  private LifecycleNavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navHeaderClose) {
    this.rootView = rootView;
    this.navHeaderClose = navHeaderClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifecycleNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifecycleNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call does not attach the view. The later addView does so only on request, and
    // requires parent to be non-null then.
    View root = inflater.inflate(R.layout.lifecycle_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifecycleNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, but it still exits through break so the failure path matches the other
    // bindings.
    missingId: {
      id = R.id.nav_header_close;
      ImageView navHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the binding is created.
      return new LifecycleNavHeaderBinding((LinearLayout) rootView, navHeaderClose);
    }
    // id holds R.id.nav_header_close when reached, so the message always names the close image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
