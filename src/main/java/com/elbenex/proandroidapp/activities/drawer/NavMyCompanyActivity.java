/*
 * Builds a company menu screen that fills the name, address and logo from the first Provider
 * stored in Realm and routes taps on nine labels to their screens through Interactions.
 * loadProvider runs only from onCreate, so the header reflects the data present at creation. The
 * logo area shows either the image or an add-logo label, depending on whether a URL is present.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.ui.Interactions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class NavMyCompanyActivity extends ChildActivity {

    @Bind(R.id.my_company_label_add_logo)
    TextView mLogoText;

    @Bind(R.id.my_company_image_logo)
    ImageView mLogoImage;

    @Bind(R.id.my_company_label_name)
    TextView mNameText;

    @Bind(R.id.my_company_label_location)
    TextView mAddressText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_my_company);
        ButterKnife.bind(this);
        loadProvider();
    }

    @OnClick({R.id.my_company_label_company_profile,
            R.id.my_company_label_portfolios,
            R.id.my_company_label_statistics,
            R.id.my_company_label_faq,
            R.id.my_company_label_leads,
            R.id.my_company_label_reviews,
            R.id.my_company_label_coupons,
            R.id.my_company_label_full_profile,
            R.id.my_company_label_score})
    public void onTextViewClick(View view) {
        // Dispatches by view id, so a label added to the annotation also needs a case here.
        // Unknown ids fall to the default and do nothing.
        switch (view.getId()) {
            case R.id.my_company_label_company_profile:
                Interactions.startCompanyProfileActivity(this);
                break;
            case R.id.my_company_label_portfolios:
                Interactions.startPortfoliosActivity(this);
                break;
            case R.id.my_company_label_statistics:
                Interactions.startStatisticsActivity(this);
                break;
            case R.id.my_company_label_faq:
                Interactions.startFaqActivity(this);
                break;
            case R.id.my_company_label_leads:
                Interactions.startLeadSettingsActivity(this);
                break;
            case R.id.my_company_label_reviews:
                Interactions.startReviewsActivity(this);
                break;
            case R.id.my_company_label_coupons:
                Interactions.startCouponsActivity(this);
                break;
            case R.id.my_company_label_full_profile:
                Interactions.startFullProfileActivity(this);
                break;
            case R.id.my_company_label_score:
                Interactions.startScoreActivity(this);
                break;
            default: break;
        }
    }

    /**
     * Takes the first of all stored Provider rows, and when there are none the views keep their
     * layout contents. Every value is copied into the views before realm.close(), because managed
     * Realm objects cannot be read once their instance is closed.
     */
    private void loadProvider() {
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();

        if (results.size() > 0) {
            Provider prov = results.first();
            mNameText.setText(prov.getName());
            updateLogo(prov.getLogoUrl());
            updateAddress(prov.getLocality(), prov.getRegion());
        }

        realm.close();
    }

    private void updateLogo(String logoUrl) {
        // An empty or null URL hides the image and shows the add-logo label instead. NO_CACHE
        // skips the memory cache lookup, so a logo replaced at the same URL is fetched again.
        if (!TextUtils.isEmpty(logoUrl)) {
            mLogoImage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(logoUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mLogoImage);
            mLogoText.setVisibility(View.GONE);
        }
        else {
            mLogoImage.setVisibility(View.GONE);
            mLogoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the state only inside the city branch. "Austin" with "TX" gives "Austin, TX", a city
     * alone gives "Austin", and a state without a city gives an empty string.
     */
    private void updateAddress(String city, String state) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            sb.append(city);
            if (!TextUtils.isEmpty(state)) {
                sb.append(", ").append(state);
            }
        }
        mAddressText.setText(sb.toString());
    }
}
