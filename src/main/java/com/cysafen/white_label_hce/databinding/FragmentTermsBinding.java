/*
 * Holds typed references to the views of the terms layout: a ConstraintLayout root with an accept
 * button, a Markdown view, a scroll view and a title text. An instance comes either from inflate,
 * which builds the layout and passes its root to bind, or from bind called directly on a view tree
 * built elsewhere. bind either returns a binding with every field set or throws, so callers never
 * see a partly filled instance.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

import us.feras.mdv.MarkdownView;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptTerms;

  @NonNull
  public final MarkdownView termsContentMarkdown;

  @NonNull
  public final ScrollView termsScrollView;

  @NonNull
  public final TextView termsTitle;

  /**
   * Private, so an instance can only be built through bind, which has already checked each view
   * for null.
   */
  private FragmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptTerms, @NonNull MarkdownView termsContentMarkdown,
      @NonNull ScrollView termsScrollView, @NonNull TextView termsTitle) {
    this.rootView = rootView;
    this.acceptTerms = acceptTerms;
    this.termsContentMarkdown = termsContentMarkdown;
    this.termsScrollView = termsScrollView;
    this.termsTitle = termsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself instead
    // of the parent, and the parent only supplies layout params; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, skipping the
    // return and reaching the throw; if only the title is absent, id is left at R.id.terms_title.
    missingId: {
      id = R.id.accept_terms;
      AppCompatButton acceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.terms_content_markdown;
      MarkdownView termsContentMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (termsContentMarkdown == null) {
        break missingId;
      }

      id = R.id.terms_scroll_view;
      ScrollView termsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsScrollView == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentTermsBinding((ConstraintLayout) rootView, acceptTerms,
          termsContentMarkdown, termsScrollView, termsTitle);
    }
    // getResourceName turns the id into its package:type/entry name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
