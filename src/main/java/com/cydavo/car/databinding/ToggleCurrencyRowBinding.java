/*
 * Wraps the toggle_currency_row layout, rooted in a CardView. It exposes the image view, the ll
 * container, the switchAdded switch and the tvDes, tvPrice and tvTitle text views. The inflate
 * methods inflate the layout and hand it to bind. bind resolves the six children by id in a fixed
 * order and either returns a complete binding or throws an exception naming the first missing id.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class ToggleCurrencyRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll;

  /**
   * This is the platform android.widget.Switch, so the view at this id must be a Switch or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchAdded;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ToggleCurrencyRowBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout ll, @NonNull Switch switchAdded, @NonNull TextView tvDes,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ll = ll;
    this.switchAdded = switchAdded;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleCurrencyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleCurrencyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent only a source of layout parameters; the view is attached just
    // below when attachToParent is true, never by the inflater.
    View root = inflater.inflate(R.layout.toggle_currency_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleCurrencyRowBinding bind(@NonNull View rootView) {
    // Remember the id of the first missing child view and report it below.
    int id;
    // Lookups stop at the first miss; for example, if tvDes and tvPrice are both absent, the
    // message names tvDes only.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      Switch switchAdded = ViewBindings.findChildViewById(rootView, R.id.switchAdded);
      if (switchAdded == null) {
        id = R.id.switchAdded;
        break missingId;
      }

      TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tvDes);
      if (tvDes == null) {
        id = R.id.tvDes;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast requires the root to be a CardView; a layout with another root type throws a
      // ClassCastException here.
      return new ToggleCurrencyRowBinding((CardView) rootView, imageView, ll, switchAdded, tvDes,
          tvPrice, tvTitle);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
