/*
 * Binds the fragment_main layout, a ConstraintLayout at the top, to four typed child views: a
 * RecyclerView, two TextViews and a ToggleButton. Inflating goes through inflate, which then calls
 * bind, or a ready tree goes to bind directly; bind fails with a NullPointerException naming the
 * first child it cannot find.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView tvAdd;

  /**
   * Bound as a ToggleButton, so it holds a checked state as well as text.
   */
  @NonNull
  public final ToggleButton tvEdit;

  @NonNull
  public final TextView tvSortOrder;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rc,
      @NonNull TextView tvAdd, @NonNull ToggleButton tvEdit, @NonNull TextView tvSortOrder) {
    this.rootView = rootView;
    this.rc = rc;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
    this.tvSortOrder = tvSortOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent decides separately whether it is
    // added, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id on that view; if tvAdd is missing, rc is found
    // first and tvEdit and tvSortOrder are never searched.
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ToggleButton tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSortOrder;
      TextView tvSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrder == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentMainBinding((ConstraintLayout) rootView, rc, tvAdd, tvEdit, tvSortOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
