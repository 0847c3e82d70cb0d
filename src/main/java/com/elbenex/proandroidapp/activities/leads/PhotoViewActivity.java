/*
 * Reads a serializable list of image URLs from the launching intent and shows them in a ViewPager,
 * one ImageView per page. Picasso fills each image asynchronously. Pages are created when the
 * pager asks for them and removed from the container when it discards them.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Full-screen pager over the pictures in IMAGE_URL_LIST, starting at the first. Without the
 * extra the screen closes.
 */
public class PhotoViewActivity extends ChildActivity {

    @Bind(R.id.photo_view_pager)
    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);

        @SuppressWarnings("unchecked")
        final ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("smithpro.EXTRA.IMAGE_URL_LIST");
        if (images == null) {
            finish();
            return;
        }

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives zero pages, which leaves the screen blank instead of closing
                // it.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the page view itself as the key
                // object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view; nothing is reused between positions.
                ImageView image = new ImageView(PhotoViewActivity.this);
                Picasso.with(PhotoViewActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Mirrors instantiateItem: the key object is the ImageView that was added there.
                container.removeView((View) object);
            }
        });
    }
}
