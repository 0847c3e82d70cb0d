/*
 * Looks up each of the five required views in the source by its resource id, casts it to the
 * widget type of the matching field and assigns it on the target activity. The photo-count label
 * also gets a click listener that forwards to the activity's onClick. bind must run before the
 * activity touches these fields, and unbind clears the same five fields so the activity no longer
 * holds the views.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class PortfolioActivity$$ViewBinder<T extends PortfolioActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.portfolio_image_cover, "field 'coverImage'");
        target.coverImage = (ImageView)finder.castView(view, R.id.portfolio_image_cover, "field 'coverImage'");
        // This one view is both a field and a click target, so its description names both, and the
        // listener is attached before the local view variable is reused for the next lookup.
        view = (View)finder.findRequiredView(source, R.id.portfolio_label_photos, "field 'portfolioNumberPhotos' and method 'onClick'");
        target.portfolioNumberPhotos = (TextView)finder.castView(view, R.id.portfolio_label_photos, "field 'portfolioNumberPhotos'");
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps starts the
        // photos screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        }
);
        view = (View)finder.findRequiredView(source, R.id.portfolio_label_name, "field 'portfolioNameEdit'");
        target.portfolioNameEdit = (EditText)finder.castView(view, R.id.portfolio_label_name, "field 'portfolioNameEdit'");
        view = (View)finder.findRequiredView(source, R.id.portfolio_label_cost, "field 'portfolioCostEdit'");
        target.portfolioCostEdit = (EditText)finder.castView(view, R.id.portfolio_label_cost, "field 'portfolioCostEdit'");
        view = (View)finder.findRequiredView(source, R.id.portfolio_label_location, "field 'portfolioLocationEdit'");
        target.portfolioLocationEdit = (EditText)finder.castView(view, R.id.portfolio_label_location, "field 'portfolioLocationEdit'");
    }

    @Override
    public void unbind(T target)
    {
        // Only the field references are cleared here; the click listener set in bind stays on the
        // view.
        target.coverImage = null;
        target.portfolioNumberPhotos = null;
        target.portfolioNameEdit = null;
        target.portfolioCostEdit = null;
        target.portfolioLocationEdit = null;
    }
}
