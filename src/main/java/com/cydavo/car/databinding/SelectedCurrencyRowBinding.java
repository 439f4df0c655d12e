/*
 * Wraps the selected_currency_row layout, rooted in a ConstraintLayout, and exposes three image
 * views (imageView, imgClose, imgDrag) and two text views (tvPercentChange, tvTitle). A binding is
 * built only by bind. bind is reached either directly with an inflated view or through the inflate
 * methods. It holds all five children or is not created at all.
 */
package com.cydavo.car.databinding;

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

import com.cydavo.car.R;

public final class SelectedCurrencyRowBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, so callers add the row to a parent or screen through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final TextView tvPercentChange;

  @NonNull
  public final TextView tvTitle;

  private SelectedCurrencyRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgClose, @NonNull ImageView imgDrag,
      @NonNull TextView tvPercentChange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgClose = imgClose;
    this.imgDrag = imgDrag;
    this.tvPercentChange = tvPercentChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCurrencyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCurrencyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so parent only supplies layout parameters; the row is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.selected_currency_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCurrencyRowBinding bind(@NonNull View rootView) {
    // Remember the id of the first missing child view and report it below.
    int id;
    // Each lookup sets id and breaks on a miss, so only the first absent view is reported, in the
    // order imageView, imgClose, imgDrag, tvPercentChange, tvTitle.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (imgClose == null) {
        id = R.id.imgClose;
        break missingId;
      }

      ImageView imgDrag = ViewBindings.findChildViewById(rootView, R.id.imgDrag);
      if (imgDrag == null) {
        id = R.id.imgDrag;
        break missingId;
      }

      TextView tvPercentChange = ViewBindings.findChildViewById(rootView, R.id.tvPercentChange);
      if (tvPercentChange == null) {
        id = R.id.tvPercentChange;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new SelectedCurrencyRowBinding((ConstraintLayout) rootView, imageView, imgClose,
          imgDrag, tvPercentChange, tvTitle);
    }
    // getResourceName converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
