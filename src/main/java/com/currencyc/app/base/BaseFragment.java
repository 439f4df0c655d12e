/*
 * A Fragment base that caches its host activity and the shared PreferenceManager once attached;
 * both getters return null until onAttach has run.
 */
package com.currencyc.app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydavo.car.helper.PreferenceManager;

/**
 * Keeps the host activity and the preferences at hand from onAttach on.
 */
public class BaseFragment extends Fragment {
    private AppCompatActivity base;
    private PreferenceManager preferenceManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException during
        // attach.
        base = (AppCompatActivity) context;
        preferenceManager = PreferenceManager.Companion.getInstance(context);
    }

    public AppCompatActivity getBase() {
        return base;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }
}
