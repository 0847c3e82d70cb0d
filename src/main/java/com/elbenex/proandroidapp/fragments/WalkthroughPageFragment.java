/*
 * Shows one onboarding page, picking an image, a title and a body text by the page position given
 * to newInstance. The position indexes three parallel resource arrays at position minus one.
 * Positions outside 1 to 4 leave the layout's own content in place.
 */
package com.elbenex.proandroidapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;

public class WalkthroughPageFragment extends Fragment {
    /**
     * The three arrays are parallel, and each holds four entries. Adding a page means extending
     * all of them and also raising the upper bound checked in onCreateView.
     */
    private static final int[] TOP_DRAWABLE = new int[] {
            R.drawable.walkthrough_page_1,
            R.drawable.walkthrough_page_2,
            R.drawable.walkthrough_page_3,
            R.drawable.walkthrough_page_4,
    };

    private static final int [] TITLE_LABELS = new int[] {
            R.string.walkthrough_page_title_1,
            R.string.walkthrough_page_title_2,
            R.string.walkthrough_page_title_3,
            R.string.walkthrough_page_title_4,
    };

    private static final int [] BODY_LABELS = new int[]{
            R.string.walkthrough_page_body_1,
            R.string.walkthrough_page_body_2,
            R.string.walkthrough_page_body_3,
            R.string.walkthrough_page_body_4,
    };

    private static final String ARG_POSITION = "position";

    /**
     * Set directly by newInstance and overwritten from the arguments in onCreateView.
     */
    private int mPosition;

    /**
     * The position is also kept in the arguments Bundle, so an instance recreated by the
     * framework through the empty constructor restores it.
     */
    public static WalkthroughPageFragment newInstance(int position) {
        WalkthroughPageFragment fragment = new WalkthroughPageFragment();
        fragment.mPosition = position;
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough_page, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // The field is the fallback when the key is absent. A fragment built without
            // newInstance keeps position 0 and shows no page content.
            mPosition = args.getInt(ARG_POSITION, mPosition);
        }

        // Positions are 1-based; only pages 1 to 4 have content
        if (mPosition > 0 && mPosition < 5) {
            ImageView top = (ImageView) view.findViewById(R.id.walkthrough_image);
            // Position 2 reads index 1, which gives walkthrough_page_2 together with title 2 and
            // body 2.
            top.setImageResource(TOP_DRAWABLE[mPosition - 1]);

            TextView title = (TextView) view.findViewById(R.id.walkthrough_label_title);
            title.setText(TITLE_LABELS[mPosition - 1]);

            TextView message = (TextView) view.findViewById(R.id.walkthrough_label_message);
            message.setText(BODY_LABELS[mPosition - 1]);
        }

        return view;
    }
}
