/*
 * Gives typed access to the three required views of the progress screen layout, whose root is a
 * ConstraintLayout. Inflation always ends in bind, which looks up the image, the progress bar and
 * the title text in that order. bind throws a NullPointerException naming the first missing id, so
 * a returned binding has all three fields set.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.common.widget.CustomProgressBarView;

public final class FragmentProgressScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView enrollInitImage;

  @NonNull
  public final CustomProgressBarView enrollInitProgressBar;

  @NonNull
  public final TextView progressTitleTv;

  /**
   * Private and does no checking; only bind calls it, after its null checks.
   */
  private FragmentProgressScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView enrollInitImage, @NonNull CustomProgressBarView enrollInitProgressBar,
      @NonNull TextView progressTitleTv) {
    this.rootView = rootView;
    this.enrollInitImage = enrollInitImage;
    this.enrollInitProgressBar = enrollInitProgressBar;
    this.progressTitleTv = progressTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value needs a non-null parent,
    // because addView is called on it here before bind runs.
    View root = inflater.inflate(R.layout.fragment_progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id keeps the value written just before the failed lookup. For example, it holds
    // R.id.enroll_init_progress_bar when the image is found but the progress bar is not.
    missingId: {
      id = R.id.enroll_init_image;
      ImageView enrollInitImage = ViewBindings.findChildViewById(rootView, id);
      if (enrollInitImage == null) {
        break missingId;
      }

      id = R.id.enroll_init_progress_bar;
      CustomProgressBarView enrollInitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enrollInitProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_title_tv;
      TextView progressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout, and it runs only after all
      // three lookups succeed.
      return new FragmentProgressScreenBinding((ConstraintLayout) rootView, enrollInitImage,
          enrollInitProgressBar, progressTitleTv);
    }
    // The recorded id is turned into its resource name, so the exception message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
