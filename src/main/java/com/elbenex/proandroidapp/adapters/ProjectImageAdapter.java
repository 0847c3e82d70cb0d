/*
 * Feeds a ViewPager one page per item, from a list the adapter holds itself. Each page is inflated
 * only when the pager asks for it. Picasso loads its image, and a play badge shows only for
 * videos. The page view is itself the key handed back to the pager, so isViewFromObject compares
 * by identity and destroyItem just detaches it. A tap hands off to Interactions: a video opens by
 * its original URL, and a picture opens the URLs of all picture items.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.ProjectImagePagerItem;
import com.elbenex.proandroidapp.ui.Interactions;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pager of a project's videos and pictures. A tap plays a video, or shows the pictures full
 * screen.
 */
public class ProjectImageAdapter extends PagerAdapter {

    /**
     * Filled once, in the constructor. The constructor without a list leaves it empty, so getCount
     * is 0 and no page is built.
     */
    private ArrayList<ProjectImagePagerItem> items = Lists.newArrayList();
    private Activity activity;

    public ProjectImageAdapter(Activity activity) {
        this.activity = activity;
    }

    public ProjectImageAdapter(Activity activity, ArrayList<ProjectImagePagerItem> items) {
        this.activity = activity;
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ProjectImagePagerItem item = items.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_project_image, container, false);
        Picasso.with(activity).load(item.imageUrl).into((ImageView) view.findViewById(R.id.project_image));
        view.findViewById(R.id.project_image_play).setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isVideo) {
                    Interactions.startVideoViewActivity(activity, item.originalVideoUrl);
                } else {
                    // Rebuilt on each tap from the non-video items, in pager order. With pages
                    // video, A, video, B, the list is [A, B], and the position of the tapped
                    // picture is not passed along.
                    ArrayList<String> images = new ArrayList<>();
                    for (ProjectImagePagerItem i : items) {
                        if (!i.isVideo) {
                            images.add(i.imageUrl);
                        }
                    }
                    Interactions.startPhotoViewActivity(activity, images);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
