/*
 * Inflates the walkthrough welcome layout and does nothing else; newInstance takes no arguments,
 * so the fragment has no state to restore.
 */
package com.elbenex.proandroidapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbenex.proandroidapp.R;

/**
 * First walkthrough page: the welcome.
 */
public class WalkthroughStartFragment extends Fragment {

    public static WalkthroughStartFragment newInstance() {
        return new WalkthroughStartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_walkthrough_start, container, false);
    }
}
