/*
 * Copies the matching quotes out of Realm into plain list items, closes Realm and shows the items
 * through AppointmentAdapter. A swipe-to-dismiss touch listener wraps the ListView: every row can
 * be swiped, and only onDismiss removes a row from the adapter. The item click handler checks the
 * same touch listener, so a tap while a dismissal is pending undoes it instead of navigating. With
 * nothing pending, the tap opens the quote detail for the row's project id.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.AppointmentAdapter;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.AppointmentListItem;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.swipeview.ListViewAdapter;
import com.elbenex.proandroidapp.ui.custom.swipeview.SwipeToDismissTouchListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Lists the stored appointments (active quotes with status 200 or more). A swiped row is removed
 * after 3000 ms unless tapped; a tap otherwise opens the quote.
 */
public class AppointmentsActivity extends ChildActivity {

    @Bind(R.id.appointments_list)
    ListView mAppointmentsList;

    /**
     * Holds the copied items; the dismiss callback and the click handler both read it by position.
     */
    AppointmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        ButterKnife.bind(this);

        // Values are copied out of the managed ActiveQuote objects because Realm objects can't be
        // read once their Realm is closed below; the adapter receives detached items only.
        ArrayList<AppointmentListItem> items = new ArrayList<>();
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        // Includes status 200 and above; for example, 199 is left out and 200 is listed.
        RealmResults<ActiveQuote> results = realm.where(ActiveQuote.class).greaterThanOrEqualTo("status", 200).findAll();
        for (ActiveQuote aq : results) {
            AppointmentListItem item = new AppointmentListItem();
            item.setId(aq.getId());
            item.setProjectId(aq.getProjectId());
            item.setName(aq.getName());
            item.setSummary(aq.getSummary());
            item.setPictureUrl(aq.getPictureUrl());
            items.add(item);
        }
        realm.close();

        mAdapter = new AppointmentAdapter(this, items);
        mAppointmentsList.setAdapter(mAdapter);

        final SwipeToDismissTouchListener<ListViewAdapter> touchListener =
                new SwipeToDismissTouchListener<>(
                        new ListViewAdapter(mAppointmentsList),
                        new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
                            @Override
                            public boolean canDismiss(int position) {
                                // Every row may be swiped, whatever its content.
                                return true;
                            }

                            // Nothing changes while a dismissal is waiting; the row stays in the
                            // adapter until onDismiss runs.
                            @Override
                            public void onPendingDismiss(ListViewAdapter recyclerView, int position) {
                            }

                            @Override
                            public void onDismiss(ListViewAdapter view, int position) {
                                // This is the only place the list data shrinks; the swipe itself
                                // removes nothing from the adapter.
                                mAdapter.remove(position);
                            }
                        });

        touchListener.setDismissDelay(3000);
        mAppointmentsList.setOnTouchListener(touchListener);
        mAppointmentsList.setOnScrollListener((AbsListView.OnScrollListener) touchListener.makeScrollListener());
        mAppointmentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap first settles any waiting dismissal. It navigates only when none is
                // pending, so one tap never both undoes a swipe and opens a screen.
                if (touchListener.existPendingDismisses()) {
                    touchListener.undoPendingDismiss();
                } else {
                    // Opens the detail by the row's project id, not by the quote id that the item
                    // also stores.
                    Interactions.startQuoteDetailActivity(AppointmentsActivity.this, mAdapter.getProjectId(position), ActivityConstants.QUOTE_HEADER_NONE, false, ActivityConstants.QUOTE_DETAIL_REQUEST_CODE);
                }
            }
        });
    }
}
