/*
 * Shows one coupon passed in through a Parcels-wrapped intent extra and lets the provider open it
 * for editing. onCreate unwraps the coupon and closes the screen when the extra is absent or
 * empty, then loadCoupon fills the views. The editor's result either reloads the returned coupon
 * or, on deletion, closes the screen. In both cases RESULT_REFRESH is passed back to the caller so
 * it can update its own data.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.parceler.Parcels;

public class CouponActivity extends ChildActivity {
    @Bind(R.id.coupon_image)
    CircleImageView couponImage;

    @Bind(R.id.coupon_label_provider_name)
    TextView providerNameText;

    @Bind(R.id.coupon_label_title)
    TextView couponTitleText;

    @Bind(R.id.coupon_container_discount)
    View couponContainer;
    @Bind(R.id.coupon_label_discount)
    TextView discountText;

    @Bind(R.id.coupon_label_description)
    TextView couponDescriptionText;

    @Bind(R.id.coupon_label_code)
    TextView couponCodeText;

    Coupon coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);


        // get data from intent extras
        Bundle bundle = getIntent().getExtras();
        // The activity finishes when the extra is missing or unwraps to null, so loadCoupon only
        // runs with a coupon.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.COUPON")) {
            coupon = Parcels.unwrap(getIntent().getParcelableExtra("smithpro.EXTRA.COUPON"));
            if (coupon != null) {
                // load coupon details
                loadCoupon();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The current coupon goes to the editor with ADD_EDIT_COUPON_REQUEST_CODE, and
                // onActivityResult matches the reply against that code.
                Interactions.startAddEditCouponActivity(this, coupon, ActivityConstants.ADD_EDIT_COUPON_REQUEST_CODE);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The caller is told to refresh, and this screen shows the edited coupon returned in the
        // result data.
        if (ActivityConstants.ADD_EDIT_COUPON_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            setResult(ActivityConstants.RESULT_REFRESH);
            coupon = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.COUPON"));
            loadCoupon();
        } else if (ActivityConstants.ADD_EDIT_COUPON_REQUEST_CODE == requestCode && ActivityConstants.RESULT_DELETE == resultCode) {
            // A deleted coupon also reports RESULT_REFRESH to the caller, then this screen closes
            // because there is nothing left to show.
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadCoupon() {
        if (coupon != null) {
            // coupon image
            if (!TextUtils.isEmpty(coupon.getProviderCoverImage())) {
                couponImage.setVisibility(View.VISIBLE);
                Picasso.with(this).load(coupon.getProviderCoverImage()).into(couponImage);
            } else {
                couponImage.setVisibility(View.GONE);
            }
            providerNameText.setText(coupon.getProviderName());

            // coupon info
            couponTitleText.setText(coupon.getTitle());
            // Discount type 1 is shown as dollars, so a value of 15 displays "$15". Type 2 is a
            // percentage, so 15 displays "15%", where %% prints a literal percent sign. A zero or
            // negative value, or any other type, hides the container with INVISIBLE, which keeps
            // its space in the layout.
            if (coupon.getDiscountType() == 1) {
                if (coupon.getDiscountValue() > 0) {
                    couponContainer.setVisibility(View.VISIBLE);
                    discountText.setText(String.format("$%d", coupon.getDiscountValue()));
                } else {
                    couponContainer.setVisibility(View.INVISIBLE);
                }
            } else if (coupon.getDiscountType() == 2) {
                if (coupon.getDiscountValue() > 0) {
                    couponContainer.setVisibility(View.VISIBLE);
                    discountText.setText(String.format("%d%%", coupon.getDiscountValue()));
                } else {
                    couponContainer.setVisibility(View.INVISIBLE);
                }
            } else {
                couponContainer.setVisibility(View.INVISIBLE);
            }
            couponDescriptionText.setText(coupon.getDescription());
            // The coupon_code resource is formatted with the coupon id first and the current
            // provider id second, so its placeholders must follow that order.
            couponCodeText.setText(String.format(
                    getString(R.string.coupon_code), coupon.getId(), ProviderUtils.getCurrentProviderId(this)
            ));

        } else {
            finish();
        }
    }
}
