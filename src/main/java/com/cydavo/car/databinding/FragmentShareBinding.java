/*
 * Binds the share screen layout, a ScrollView root holding one required button, to a typed field.
 * Both inflate overloads inflate detached, optionally add the tree to the given parent, and then
 * call bind. bind looks up btnShare by id and throws NullPointerException naming the id if it is
 * absent, so every instance holds a non-null button.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FancyButton btnShare;

  private FragmentShareBinding(@NonNull ScrollView rootView, @NonNull FancyButton btnShare) {
    this.rootView = rootView;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so bind receives the layout root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnShare;
      FancyButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a ScrollView.
      return new FragmentShareBinding((ScrollView) rootView, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
