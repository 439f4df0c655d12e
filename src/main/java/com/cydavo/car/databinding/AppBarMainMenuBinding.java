/*
 * Wraps an inflated app bar layout whose root is a CoordinatorLayout and exposes four of its
 * children as typed fields: a nested content section, a drawer image, a toolbar and a title text.
 * Both inflate overloads pass the new view to bind, which looks up each child by id in a fixed
 * order. The nested content section is wrapped again through ContentMainBinding.bind. The object
 * is built only when every lookup succeeds; otherwise bind stops at the first gap and throws a
 * NullPointerException naming that id, so a caller gets a fully populated binding or none.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class AppBarMainMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final AppCompatImageView drawerMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private AppBarMainMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding content, @NonNull AppCompatImageView drawerMenu,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.drawerMenu = drawerMenu;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false keeps the
    // returned view the layout root instead of the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.app_bar_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainMenuBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // Only a null check guards the content child here; ContentMainBinding.bind then casts it to
      // LinearLayout, so a content view of another type fails there with ClassCastException.
      ContentMainBinding binding_content = ContentMainBinding.bind(content);

      AppCompatImageView drawerMenu = ViewBindings.findChildViewById(rootView, R.id.drawerMenu);
      if (drawerMenu == null) {
        id = R.id.drawerMenu;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the root passed to
      // bind is not a CoordinatorLayout.
      return new AppBarMainMenuBinding((CoordinatorLayout) rootView, binding_content, drawerMenu,
          toolbar, tvTitle);
    }
    // Reached only through a break, so id holds the first missing view in lookup order; a missing
    // toolbar, for example, gives a message ending in a name such as package:id/toolbar, and
    // tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
