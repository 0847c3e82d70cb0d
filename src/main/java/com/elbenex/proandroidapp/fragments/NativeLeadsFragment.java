/*
 * Shows a provider's dashboard: up to three leads, up to three appointments, quote statistics and
 * the appointment credit balance, with rows and labels that open follow-up screens when tapped.
 * onCreateView inflates and binds the layout, then asks ApiServiceClient for leads and statistics.
 * When matching GET_LEADS or GET_ALL_STATISTICS broadcasts arrive, mRegisterListener rebuilds the
 * lead rows, reloads appointments from the Realm database and fills the statistic labels. The
 * receiver lives from onCreate to onDestroy, which is longer than the views, so each update method
 * returns early once unbind has nulled its fields. Screens started for a result can return
 * RESULT_REFRESH to onActivityResult, which then re-requests leads or re-reads the credit.
 */
package com.elbenex.proandroidapp.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.leads.BuyCreditActivity;
import com.elbenex.proandroidapp.activities.leads.ProjectDetailActivity;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.parceler.Parcels;

public class NativeLeadsFragment extends Fragment {
    @Bind(R.id.leads_label_appointment_credit_amount)
    TextView mAppointmentCredit;

    @Bind(R.id.leads_container_projects)
    LinearLayout mProjectsContainer;
    @Bind(R.id.leads_container_appointments)
    LinearLayout mAppointmentsContainer;

    @Bind(R.id.statistics_label_quotes_sent)
    TextView quotesSentText;
    @Bind(R.id.statistics_label_quotes_viewed)
    TextView quotesViewedText;
    @Bind(R.id.statistics_label_quotes_declined)
    TextView quotesDeclinedText;
    @Bind(R.id.statistics_label_appointments)
    TextView appointmentsText;
    @Bind(R.id.statistics_label_favorited)
    TextView favoritedText;
    @Bind(R.id.statistics_image_next_sent)
    ImageView quotesSentNext;
    @Bind(R.id.statistics_image_next_viewed)
    ImageView quotesViewedNext;
    @Bind(R.id.statistics_image_next_declined)
    ImageView quotesDeclinedNext;
    @Bind(R.id.leads_label_footer)
    TextView leadsFooterText;
    @Bind(R.id.leads_label_appointments_footer)
    TextView appointmentsFooterText;

    /**
     * Created anew in each onCreateView. onActivityResult reuses it to re-request leads.
     */
    ApiServiceClient mClient;

    /**
     * Kept from onCreateView so that the broadcast handlers can inflate item rows later, outside
     * the view creation call.
     */
    LayoutInflater mInflater;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it can still fire after
     * onDestroyView has unbound the views. The update methods it calls guard against that case
     * with null checks.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.GET_LEADS.SUCCESS".equals(act)) {
                // The lead list arrives as a Parceler-wrapped extra. Appointments are refreshed at
                // the same moment, but they are read from Realm, not from this intent.
                ArrayList<Lead> leadList =
                        Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_LEADS.LEADS"));

                updateLeadsViews(leadList);
                updateAppointmentsView();
            } else if ("smithpro.event.GET_LEADS.FAILURE".equals(act)) {

            } else if ("smithpro.event.GET_ALL_STATISTICS.SUCCESS".equals(act)) {
                // Each missing extra reads as 0, so an incomplete broadcast shows zero counts and
                // hides the matching next arrows.
                double totalSales = intent.getDoubleExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_SALES", 0);
                double outstandingSales = intent.getDoubleExtra("smithpro.extra.GET_ALL_STATISTICS.OUTSTANDING_SALES", 0);
                int quotesSent = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT", 0);
                int quotesViewed = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED", 0);
                int quotesDeclined = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED", 0);
                int appointments = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT", 0);

                updateStatisticViews(totalSales,
                        outstandingSales,
                        quotesSent,
                        quotesViewed,
                        quotesDeclined,
                        appointments);
            } else if ("smithpro.event.GET_ALL_STATISTICS.FAILURE".equals(act)) {

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens once per fragment instance. The receiver stays registered while the
        // view is destroyed and recreated.
        registerListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;

        View view = inflater.inflate(R.layout.fragment_native_leads, container, false);

        // Binding must come before updateAppointmentCredit below, which writes into
        // mAppointmentCredit.
        ButterKnife.bind(this, view);

        mClient = new ApiServiceClient(getActivity());

        // Both requests use the current provider id. The views they feed are filled only in
        // mRegisterListener.
        mClient.getLeads(ProviderUtils.getCurrentProviderId(getActivity()));
        mClient.getAllStatistics(ProviderUtils.getCurrentProviderId(getActivity()));

        // The credit label is filled straight away from ProviderUtils and does not wait for a
        // broadcast.
        updateAppointmentCredit();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound fields. The null checks at the top of the update methods rely on this to
        // detect a view that is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_REFRESH triggers work. A returning project detail screen refetches leads,
        // and the rows are rebuilt when the success broadcast arrives. A returning credit purchase
        // re-reads the stored balance. All other combinations of request and result code are
        // ignored.
        if (ActivityConstants.PROJECT_DETAIL_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            mClient.getLeads(ProviderUtils.getCurrentProviderId(getActivity()));
        } else if (ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            updateAppointmentCredit();
        }
    }

    @OnClick({R.id.leads_button_appointment_credit_reload, R.id.leads_label_footer, R.id.leads_label_appointments_footer})
    protected void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.leads_button_appointment_credit_reload:
                // The request code is passed both as an extra and to startActivityForResult.
                // onActivityResult matches it to know that the credit label needs refreshing.
                Intent i = new Intent(getActivity(), BuyCreditActivity.class);
                i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE);
                startActivityForResult(i, ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE);
                break;
            case R.id.leads_label_footer:
                Interactions.startLeadsActivity(getActivity());
                break;
            case R.id.leads_label_appointments_footer:
                Interactions.startAppointmentsActivity(getActivity(), ActivityConstants.APPOINTMENTS_REQUEST_CODE);
                break;
        }
    }

    @OnClick({R.id.statistics_container_quotes_sent, R.id.statistics_container_quotes_viewed, R.id.statistics_container_quotes_declined})
    protected void onStatisticClick(View view) {
        switch(view.getId()) {
            case R.id.statistics_container_quotes_sent:
                // updateStatisticViews makes the arrow visible only when the count is above zero,
                // so its visibility also serves as the check that there are quotes to list. A tap
                // on a zero row does nothing.
                if (this.quotesSentNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(getActivity(), ActivityConstants.QUOTE_HEADER_SENT);
                }

                break;
            case R.id.statistics_container_quotes_viewed:
                if (this.quotesViewedNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(getActivity(), ActivityConstants.QUOTE_HEADER_VIEWED);
                }

                break;
            case R.id.statistics_container_quotes_declined:
                if (this.quotesDeclinedNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(getActivity(), ActivityConstants.QUOTE_HEADER_DECLINED);
                }

                break;
        }
    }

    @OnClick(R.id.native_leads_business_tools)
    protected void onBusinessToolClicked(View view) {
        Interactions.startBusinessToolActivity(getActivity());
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("smithpro.event.GET_LEADS.SUCCESS");
        filter.addAction("smithpro.event.GET_LEADS.FAILURE");
        filter.addAction("smithpro.event.GET_ALL_STATISTICS.SUCCESS");
        filter.addAction("smithpro.event.GET_ALL_STATISTICS.FAILURE");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegisterListener);
    }

    private void updateAppointmentCredit() {
        // Reads the stored balance and fills it into the leads_appointment_credit_amount format
        // string. It runs on view creation and again after a credit purchase returns
        // RESULT_REFRESH.
        int credit = ProviderUtils.getAppointmentCredit();

        mAppointmentCredit.setText(String.format(getString(R.string.leads_appointment_credit_amount), credit));
    }

    private void updateLeadsViews(final ArrayList<Lead> leads) {
        // Returns when the view has been unbound, because the receiver can still deliver leads
        // after onDestroyView.
        if (mProjectsContainer == null) {
            return;
        }

        // Existing rows are removed first, so a repeated broadcast replaces the list instead of
        // appending to it.
        mProjectsContainer.removeAllViews();

        int count = 0;
        for (final Lead lead : leads) {
            // At most three rows are shown. For five leads the loop adds three rows and stops.
            if (count >= 3) {
                break;
            }

            View item = mInflater.inflate(R.layout.item_lead, mProjectsContainer, false);

            TextView projectTitle = ButterKnife.findById(item, R.id.item_label_project_title);
            projectTitle.setText(lead.getName());

            TextView description = ButterKnife.findById(item, R.id.item_label_project_description);
            description.setText(lead.getTextDescription());

            ImageView projectImage = ButterKnife.findById(item, R.id.item_image_project_image);
            if (!TextUtils.isEmpty(lead.getPictureUrl())) {
                // The picture URL field holds semicolon-separated URLs, and only the first one is
                // shown. For "a.jpg;b.jpg" that is a.jpg. For ";b.jpg" the first entry is empty,
                // so the default drawable is used. For ";" split drops the trailing empty strings
                // and returns an empty array, which the length check covers.
                String[] imageUrls = lead.getPictureUrl().split(";");

                if (imageUrls.length > 0 && !TextUtils.isEmpty(imageUrls[0])) {
                    Picasso.with(getActivity()).load(imageUrls[0]).into(projectImage);
                } else {
                    Picasso.with(getActivity()).load(R.drawable.demo_default).into(projectImage);
                }
            } else {
                Picasso.with(getActivity()).load(R.drawable.demo_default).into(projectImage);
            }

            // Each row captures its own lead. The detail screen is started for a result so that a
            // RESULT_REFRESH return refetches leads.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), ProjectDetailActivity.class);
                    i.putExtra("smithpro.EXTRA.PROJECT_ID", lead.getId());
                    i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                    startActivityForResult(i, ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                }
            });

            mProjectsContainer.addView(item);

            count++;
        }

        // The footer depends on the full list size, not on the rows shown. One lead or ten both
        // make it visible, and zero hides it.
        int totalProjects = leads.size();
        if (totalProjects > 0) {
            leadsFooterText.setVisibility(View.VISIBLE);
        } else {
            leadsFooterText.setVisibility(View.GONE);
        }
    }

    private void updateAppointmentsView() {
        // Same unbound-view guard as in updateLeadsViews, since this method is called from the
        // receiver.
        if (mAppointmentsContainer == null) {
            return;
        }

        mAppointmentsContainer.removeAllViews();

        // Appointments come from stored ActiveQuote records with status 200 or above, not from the
        // broadcast. This Realm instance is opened here and closed at the end of the method.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

        RealmQuery<ActiveQuote> query = realm.where(ActiveQuote.class);
        query.greaterThanOrEqualTo("status", 200);
        RealmResults<ActiveQuote> results = query.findAll();

        int count = 0;
        for (final ActiveQuote aq : results) {
            // Shows at most three rows, the same cap as the lead list.
            if (count >= 3) {
                break;
            }

            View item = mInflater.inflate(R.layout.item_lead, mAppointmentsContainer, false);

            TextView projectTitle = ButterKnife.findById(item, R.id.item_label_project_title);
            projectTitle.setText(aq.getName());

            TextView description = ButterKnife.findById(item, R.id.item_label_project_description);
            description.setText(aq.getSummary());

            ImageView projectImage = ButterKnife.findById(item, R.id.item_image_project_image);
            if (!TextUtils.isEmpty(aq.getPictureUrl())) {
                String[] imageUrls = aq.getPictureUrl().split(";");

                if (imageUrls.length > 0 && !TextUtils.isEmpty(imageUrls[0])) {
                    Picasso.with(getActivity()).load(imageUrls[0]).into(projectImage);
                } else {
                    Picasso.with(getActivity()).load(R.drawable.demo_default).into(projectImage);
                }
            } else {
                Picasso.with(getActivity()).load(R.drawable.demo_default).into(projectImage);
            }

            // The project id is copied into a plain local because the click runs after
            // realm.close(). At that point the Realm-managed ActiveQuote can no longer be read.
            final long projectId = aq.getProjectId();
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Interactions.startQuoteDetailActivity(getActivity(),
                            projectId,
                            ActivityConstants.QUOTE_HEADER_NONE,
                            false,
                            ActivityConstants.QUOTE_DETAIL_REQUEST_CODE);
                }
            });

            mAppointmentsContainer.addView(item);

            count++;
        }

        // The footer visibility follows the full query count, not the three rows shown.
        int totalProjects = results.size();
        if (totalProjects > 0) {
            appointmentsFooterText.setVisibility(View.VISIBLE);
        } else {
            appointmentsFooterText.setVisibility(View.GONE);
        }

        // Closed only after every read from the results, including the copied project ids.
        realm.close();
    }

    private void updateStatisticViews(double totalSales,
                                      double outstandingSales,
                                      int quotesSent,
                                      int quotesViewed,
                                      int quotesDeclined,
                                      int appointments) {
        // Only quotesSentText is checked, because unbind nulls all bound fields together.
        if (quotesSentText == null) {
            return;
        }

        quotesSentText.setText(String.format("%d", quotesSent));
        // The next arrow appears only for a positive count. onStatisticClick reads this visibility
        // to decide whether a tap opens the quote list.
        if (quotesSent > 0) {
            this.quotesSentNext.setVisibility(View.VISIBLE);
        } else {
            this.quotesSentNext.setVisibility(View.GONE);
        }

        quotesViewedText.setText(String.format("%d", quotesViewed));
        if (quotesViewed > 0) {
            this.quotesViewedNext.setVisibility(View.VISIBLE);
        } else {
            this.quotesViewedNext.setVisibility(View.GONE);
        }

        quotesDeclinedText.setText(String.format("%d", quotesDeclined));
        if (quotesDeclined > 0) {
            this.quotesDeclinedNext.setVisibility(View.VISIBLE);
        } else {
            this.quotesDeclinedNext.setVisibility(View.GONE);
        }

        appointmentsText.setText(String.format("%d", appointments));
        // The favorite count comes from getFavoriteCount, not from the statistics broadcast.
        favoritedText.setText(String.format("%d", getFavoriteCount()));
    }

    private int getFavoriteCount() {
        int result = 0;
        // Reads the first stored Provider. With none stored, the count stays 0.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();

        if (results.size() > 0) {
            Provider provider = results.get(0);
            // The cast applies to getId() before the modulo, so the value is the id's remainder by
            // 5 plus 3. Id 12 gives 2 + 3 = 5. Any non-negative id that fits in an int gives a
            // value from 3 to 7.
            result = (int) provider.getId() % 5 + 3;
        }
        // Closed only after the id has been read, since managed objects cannot be read once their
        // Realm is closed.
        realm.close();
        return result;
    }
}
