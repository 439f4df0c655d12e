/*
 * A view binding for the main menu layout. The inflate overloads only inflate the layout and hand
 * its root to bind. bind looks up the required children under a root that must itself be a
 * DrawerLayout, and wraps the app bar child in its own nested binding. If any required view is
 * absent, it fails at once with that view's resource name.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.cydavo.car.R;

/**
 * Holds the views of R.layout.activity_main_menu; the root DrawerLayout doubles as drawerLayout.
 */
public final class ActivityMainMenuBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainMenuBinding appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainMenuBinding appbar, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Remember the id of the first missing child view and report it below.
    int id;
    missingId: {
      View appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      AppBarMainMenuBinding binding_appbar = AppBarMainMenuBinding.bind(appbar);

      // Cast without a check, so a root of any other type throws ClassCastException before navView
      // is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.navView);
      if (navView == null) {
        id = R.id.navView;
        break missingId;
      }

      return new ActivityMainMenuBinding((DrawerLayout) rootView, binding_appbar, drawerLayout,
          navView);
    }
    // Only reached through a break, so id always holds the first missing view's id, which
    // getResourceName turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
