/*
 * Wraps the inflated list_item layout, rooted in a LinearLayout, and exposes its expandedListItem
 * and tvCoinbase text views and its footer layout as final fields. Both inflate methods funnel
 * into bind. bind checks the three children in a fixed order and either builds the binding or
 * throws, so a constructed instance never holds a null view.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView tvCoinbase;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expandedListItem,
      @NonNull LinearLayout footer, @NonNull TextView tvCoinbase) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.footer = footer;
    this.tvCoinbase = tvCoinbase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so parent only supplies layout parameters; the view is added
    // afterwards only if attachToParent is true, so it is never attached twice.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Remember the id of the first missing child view and report it below.
    int id;
    // Checks run in field order and stop at the first miss; for example, if footer and tvCoinbase
    // are both absent, only footer's id ends up in the message.
    missingId: {
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, R.id.expandedListItem);
      if (expandedListItem == null) {
        id = R.id.expandedListItem;
        break missingId;
      }

      LinearLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);
      if (footer == null) {
        id = R.id.footer;
        break missingId;
      }

      TextView tvCoinbase = ViewBindings.findChildViewById(rootView, R.id.tvCoinbase);
      if (tvCoinbase == null) {
        id = R.id.tvCoinbase;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, expandedListItem, footer, tvCoinbase);
    }
    // The numeric id is turned back into its resource name so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
