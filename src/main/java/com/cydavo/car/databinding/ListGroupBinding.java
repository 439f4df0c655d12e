/*
 * Wraps the inflated list_group layout, whose root is a LinearLayout, and keeps a typed reference
 * to its listTitle text view. Both inflate methods end in bind, which can also be called with a
 * view inflated elsewhere. bind either returns a binding holding every child or throws an
 * exception naming the missing id, so an instance never holds a null view.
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

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters; the view is
    // added to parent just below, and only when the caller asks.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Remember the id of the first missing child view and report it below.
    int id;
    // A break out of this block skips the return, so the lines after it run only when a lookup has
    // failed.
    missingId: {
      TextView listTitle = ViewBindings.findChildViewById(rootView, R.id.listTitle);
      if (listTitle == null) {
        id = R.id.listTitle;
        break missingId;
      }

      return new ListGroupBinding((LinearLayout) rootView, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
