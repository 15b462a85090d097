/*
 * Gives typed access to the views of R.layout.menu_card_management, whose root is a FrameLayout.
 * inflate builds the tree and passes the root to bind. bind fetches four required children by id
 * and stores them with the root, or throws with the name of the first absent id. Unlike the
 * loyalty widget bindings, no field aliases the root, so every exposed view is a descendant.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class MenuCardManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout deleteCardLayout;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final RelativeLayout renameCardLayout;

  private MenuCardManagementBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout deleteCardLayout, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull RelativeLayout renameCardLayout) {
    this.rootView = rootView;
    this.deleteCardLayout = deleteCardLayout;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.renameCardLayout = renameCardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are ignored until the caller supplies
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only then added, so bind always works on the new root. A
    // null parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.menu_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardManagementBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path after a break can name the missing view.
    int id;
    missingId: {
      id = R.id.delete_card_layout;
      RelativeLayout deleteCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardLayout == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      // If a view with this id exists but is not an ImageView, the generic lookup result fails
      // with ClassCastException here.
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.rename_card_layout;
      RelativeLayout renameCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameCardLayout == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other root type throws ClassCastException
      // even when all four children were found.
      return new MenuCardManagementBinding((FrameLayout) rootView, deleteCardLayout, iconDelete,
          iconEdit, renameCardLayout);
    }
    // For example, if only rename_card_layout is absent, the three earlier lookups succeed, id
    // ends as R.id.rename_card_layout, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
