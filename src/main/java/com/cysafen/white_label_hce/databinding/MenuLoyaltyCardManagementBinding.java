/*
 * Gives typed access to the seventeen child views of R.layout.menu_loyalty_card_management, whose
 * root is a FrameLayout. inflate creates the tree and passes the root to bind. bind looks up each
 * child by id in a fixed order and passes them with the root to the private constructor. If any
 * lookup returns null, the constructor is skipped and a NullPointerException names that id, so a
 * caller never sees a partly filled instance. The fields are final and set once per inflation or
 * bind.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class MenuLoyaltyCardManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addNoteLayout;

  @NonNull
  public final RelativeLayout deleteLoyaltyCardLayout;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconReorderDown;

  @NonNull
  public final ImageView iconReorderFirst;

  @NonNull
  public final ImageView iconReorderLast;

  @NonNull
  public final ImageView iconReorderUp;

  @NonNull
  public final RelativeLayout reorderDownLoyaltyLayout;

  @NonNull
  public final RelativeLayout reorderFirstLoyaltyLayout;

  @NonNull
  public final RelativeLayout reorderLastLoyaltyLayout;

  @NonNull
  public final RelativeLayout reorderUpLoyaltyLayout;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textReorderDown;

  @NonNull
  public final TextView textReorderFirst;

  @NonNull
  public final TextView textReorderLast;

  @NonNull
  public final TextView textReorderUp;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, so
   * swapping two of them would still compile but would bind the wrong view to a field.
   */
  private MenuLoyaltyCardManagementBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addNoteLayout, @NonNull RelativeLayout deleteLoyaltyCardLayout,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit, @NonNull ImageView iconReorderDown,
      @NonNull ImageView iconReorderFirst, @NonNull ImageView iconReorderLast,
      @NonNull ImageView iconReorderUp, @NonNull RelativeLayout reorderDownLoyaltyLayout,
      @NonNull RelativeLayout reorderFirstLoyaltyLayout,
      @NonNull RelativeLayout reorderLastLoyaltyLayout,
      @NonNull RelativeLayout reorderUpLoyaltyLayout, @NonNull TextView textNote,
      @NonNull TextView textReorderDown, @NonNull TextView textReorderFirst,
      @NonNull TextView textReorderLast, @NonNull TextView textReorderUp) {
    this.rootView = rootView;
    this.addNoteLayout = addNoteLayout;
    this.deleteLoyaltyCardLayout = deleteLoyaltyCardLayout;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconReorderDown = iconReorderDown;
    this.iconReorderFirst = iconReorderFirst;
    this.iconReorderLast = iconReorderLast;
    this.iconReorderUp = iconReorderUp;
    this.reorderDownLoyaltyLayout = reorderDownLoyaltyLayout;
    this.reorderFirstLoyaltyLayout = reorderFirstLoyaltyLayout;
    this.reorderLastLoyaltyLayout = reorderLastLoyaltyLayout;
    this.reorderUpLoyaltyLayout = reorderUpLoyaltyLayout;
    this.textNote = textNote;
    this.textReorderDown = textReorderDown;
    this.textReorderFirst = textReorderFirst;
    this.textReorderLast = textReorderLast;
    this.textReorderUp = textReorderUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoyaltyCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved and the caller must
    // provide them when attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoyaltyCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens afterwards by hand so that bind receives the new
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_loyalty_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoyaltyCardManagementBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seventeen lookups, so after a break it always names the
    // view that was absent.
    int id;
    missingId: {
      // The lookup order is alphabetical by field name. When several views are missing, the error
      // reports whichever comes first in this order.
      id = R.id.add_note_layout;
      RelativeLayout addNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNoteLayout == null) {
        break missingId;
      }

      id = R.id.delete_loyalty_card_layout;
      RelativeLayout deleteLoyaltyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLoyaltyCardLayout == null) {
        break missingId;
      }

      // R.id.icon_delete is the same id constant that MenuCardManagementBinding looks up. Each
      // lookup is limited to the rootView passed in, so the two layouts do not interfere.
      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      // The four reorder icons are looked up before the reorder layouts and texts, so a missing
      // icon is reported ahead of a missing layout with the same direction.
      id = R.id.icon_reorder_down;
      ImageView iconReorderDown = ViewBindings.findChildViewById(rootView, id);
      if (iconReorderDown == null) {
        break missingId;
      }

      id = R.id.icon_reorder_first;
      ImageView iconReorderFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconReorderFirst == null) {
        break missingId;
      }

      id = R.id.icon_reorder_last;
      ImageView iconReorderLast = ViewBindings.findChildViewById(rootView, id);
      if (iconReorderLast == null) {
        break missingId;
      }

      id = R.id.icon_reorder_up;
      ImageView iconReorderUp = ViewBindings.findChildViewById(rootView, id);
      if (iconReorderUp == null) {
        break missingId;
      }

      id = R.id.reorder_down_loyalty_layout;
      // A view with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment rather than taking the missing-id path.
      RelativeLayout reorderDownLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderDownLoyaltyLayout == null) {
        break missingId;
      }

      id = R.id.reorder_first_loyalty_layout;
      RelativeLayout reorderFirstLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderFirstLoyaltyLayout == null) {
        break missingId;
      }

      id = R.id.reorder_last_loyalty_layout;
      RelativeLayout reorderLastLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLastLoyaltyLayout == null) {
        break missingId;
      }

      id = R.id.reorder_up_loyalty_layout;
      RelativeLayout reorderUpLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderUpLoyaltyLayout == null) {
        break missingId;
      }

      // TextView lookups accept any TextView subclass found under the id, because the result is
      // only assigned to a TextView variable.
      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_reorder_down;
      TextView textReorderDown = ViewBindings.findChildViewById(rootView, id);
      if (textReorderDown == null) {
        break missingId;
      }

      id = R.id.text_reorder_first;
      TextView textReorderFirst = ViewBindings.findChildViewById(rootView, id);
      if (textReorderFirst == null) {
        break missingId;
      }

      id = R.id.text_reorder_last;
      TextView textReorderLast = ViewBindings.findChildViewById(rootView, id);
      if (textReorderLast == null) {
        break missingId;
      }

      // This is the last check; passing it means every one of the seventeen fields is non-null.
      id = R.id.text_reorder_up;
      TextView textReorderUp = ViewBindings.findChildViewById(rootView, id);
      if (textReorderUp == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. A different root type throws ClassCastException here
      // even after all lookups succeed.
      return new MenuLoyaltyCardManagementBinding((FrameLayout) rootView, addNoteLayout,
          deleteLoyaltyCardLayout, iconDelete, iconEdit, iconReorderDown, iconReorderFirst,
          iconReorderLast, iconReorderUp, reorderDownLoyaltyLayout, reorderFirstLoyaltyLayout,
          reorderLastLoyaltyLayout, reorderUpLoyaltyLayout, textNote, textReorderDown,
          textReorderFirst, textReorderLast, textReorderUp);
    }
    // For example, if both text_note and text_reorder_up are absent, the block breaks at
    // text_note, so only R.id.text_note's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
