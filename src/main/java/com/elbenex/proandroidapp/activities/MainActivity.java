/*
 * Hosts the main screen: a five-page tabbed pager with a navigation drawer and a search action.
 * onCreate binds the views and reads an optional notification URL, opening help for chat-view URLs
 * and otherwise switching to the leads tab. It then builds the pager and drawer, and registers a
 * local broadcast receiver before asking the API client to check pro actions. A success broadcast
 * from that check may open the rate-app screen or offer an app update. The page-change listener
 * records the current tab and shows or hides the search item, and onOptionsItemSelected reads that
 * same tab position; sign-out and some activity results restart at the launch screen.
 */
package com.elbenex.proandroidapp.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.adapters.NavigationDrawerAdapter;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.ProActions;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.fragments.ClientsFragment;
import com.elbenex.proandroidapp.fragments.EstimatesFragment;
import com.elbenex.proandroidapp.fragments.InboxFragment;
import com.elbenex.proandroidapp.fragments.InvoicesFragment;
import com.elbenex.proandroidapp.fragments.NativeLeadsFragment;
import com.elbenex.proandroidapp.fragments.OnboardingFragment;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.FragmentStatePagerAdapter;
import com.elbenex.proandroidapp.ui.custom.PagerSlidingTabStrip;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import io.realm.Realm;

import org.parceler.Parcels;

public class MainActivity extends ToolbarActivity {

    /**
     * Drawer item IDs are compared against the adapter position passed to onItemClick, so they run
     * from 1 to 6; position 0 has no constant and does nothing when clicked.
     */
    public static final int DRAWER_ITEM_MY_COMPANY_ID = 1;
    public static final int DRAWER_ITEM_CONCIERGE_ID = DRAWER_ITEM_MY_COMPANY_ID + 1;
    public static final int DRAWER_ITEM_SETTINGS_ID = DRAWER_ITEM_CONCIERGE_ID + 1;
    public static final int DRAWER_ITEM_SIGN_OUT_ID = DRAWER_ITEM_SETTINGS_ID + 1;
    /**
     * The divider ID has no case in the drawer click switch, so tapping it starts nothing and
     * leaves the drawer open.
     */
    public static final int DRAWER_ITEM_DIVIDER_ID = DRAWER_ITEM_SIGN_OUT_ID + 1;
    public static final int DRAWER_ITEM_HELP_ID = DRAWER_ITEM_DIVIDER_ID + 1;

    /**
     * Tab constants are pager positions 0 to 4 and must stay in step with getCount (5) and with
     * the switches in TabPagerAdapter and the page-change listener.
     */
    public static final int TAB_ESTIMATES = 0;
    public static final int TAB_INVOICES = TAB_ESTIMATES + 1;
    public static final int TAB_LEADS = TAB_INVOICES + 1;
    public static final int TAB_CLIENTS = TAB_LEADS + 1;
    public static final int TAB_INBOX = TAB_CLIENTS + 1;

    @Bind(R.id.navigation_drawer_recycler_view)
    RecyclerView drawerRecyclerView;
    @Bind(R.id.navigation_drawer_layout)
    DrawerLayout navigationDrawer;
    @Bind(R.id.main_pager)
    ViewPager mMainPager;
    @Bind(R.id.main_tabs)
    PagerSlidingTabStrip mTabs;

    private TabPagerAdapter mPagerAdapter;
    /**
     * Null until onCreateOptionsMenu runs, so every use checks it first; a page change made before
     * then, such as the jump to the leads tab in onCreate, can leave the search item's visibility
     * unchanged.
     */
    private Menu mMenu;
    /**
     * Starts at 0, the pager's first page, and is updated only by the page-change listener.
     */
    private int mCurrentTabPosition = 0;
    private ViewPager.OnPageChangeListener mOnPageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                // Search stays visible on the estimates, invoices and clients tabs and is hidden
                // on leads and inbox, matching the tabs that onOptionsItemSelected can open search
                // for.
                public void onPageSelected(int position) {
                    mCurrentTabPosition = position;
                    switch (position) {
                        case TAB_ESTIMATES:
                            if (mMenu != null) {
                                mMenu.findItem(R.id.action_search).setVisible(true);
                            }
                            break;
                        case TAB_INVOICES:
                            if (mMenu != null) {
                                mMenu.findItem(R.id.action_search).setVisible(true);
                            }
                            break;
                        case TAB_LEADS:
                            if (mMenu != null) {
                                mMenu.findItem(R.id.action_search).setVisible(false);
                            }
                            break;
                        case TAB_CLIENTS:
                            if (mMenu != null) {
                                mMenu.findItem(R.id.action_search).setVisible(true);
                            }
                            break;
                        case TAB_INBOX:
                            if (mMenu != null) {
                                mMenu.findItem(R.id.action_search).setVisible(false);
                            }
                            break;
                    }
                }
            };
    private ApiServiceClient client;
    NavigationDrawerAdapter navigationDrawerAdapter;
    ActionBarDrawerToggle drawerToggle;

    private String mLeadsUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        boolean updateTabPosition = false;
        // A URL containing chatviewpro.html opens the help screen on top; any other non-empty URL
        // is kept in mLeadsUrl and makes the pager open on the leads tab. A missing or empty URL
        // changes nothing.
        if (extras != null && extras.containsKey("smithpro.EXTRA.NOTIFICATION_URL")) {
            String url = extras.getString("smithpro.EXTRA.NOTIFICATION_URL");
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("chatviewpro.html")) {
                    Interactions.startHelpActivity(this, url);
                }
                else {
                    mLeadsUrl = url;
                    updateTabPosition = true;
                }
            }
        }

        // The pager must have its adapter before setCurrentItem can move to the leads tab, so
        // initTabLayout runs first.
        initTabLayout();
        if (updateTabPosition) {
            mMainPager.setCurrentItem(TAB_LEADS, true);
        }

        // The receiver is registered before checkProActions is called so the result broadcast has
        // a listener when it arrives.
        registerListener();

        client = new ApiServiceClient(this);
        client.checkProActions(ProviderUtils.getCurrentProviderId(this));

        // Runs after ButterKnife.bind because it uses the bound drawer views.
        setupDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the listener and receiver registrations made in onCreate; without unregistering,
        // LocalBroadcastManager would keep a reference to this finished activity.
        mMainPager.removeOnPageChangeListener(mOnPageChangeListener);
        unregisterListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both a logout from the account screen and a refresh from company information restart at
        // the launch screen and finish this activity so it is not left in the back stack.
        if (requestCode == ActivityConstants.MY_ACCOUNT_REQUEST_CODE && resultCode == ActivityConstants.RESULT_LOGOUT) {
            Interactions.startLaunchActivity(this);
            finish();
        }
        else if (requestCode == ActivityConstants.CREATE_ESTIMATE_REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing ID extra yields 0, which is still passed on to the details screen.
            long estimateId = data.getLongExtra("smithpro.EXTRA.ESTIMATE_ID", 0);
            Interactions.startEstimateDetailsActivity(this, estimateId);
        }
        else if (requestCode == ActivityConstants.CREATE_INVOICE_REQUEST_CODE && resultCode == RESULT_OK) {
            long invoiceId = data.getLongExtra("smithpro.EXTRA.INVOICE_ID", 0);
            Interactions.startInvoiceDetailsActivity(this, invoiceId);
        }
        else if (requestCode == ActivityConstants.COMPANY_INFORMATION_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            Interactions.startLaunchActivity(this);
            finish();
        }
        else {
            // Results not matched above, including the matched request codes with other result
            // codes, go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main_search_menu, menu);
        // Kept so the page-change listener and the search handler can change the search item's
        // visibility later.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
            case R.id.action_search:
                // Search opens with the current tab position, e.g. 3 for clients; on leads (2) or
                // inbox (4) the tap only hides the item, which covers a menu that did not exist
                // yet when the page changed.
                if (mCurrentTabPosition == TAB_ESTIMATES || mCurrentTabPosition == TAB_INVOICES
                        || mCurrentTabPosition == TAB_CLIENTS) {
                    Interactions.startSearchActivity(this, mCurrentTabPosition);
                }
                else if (mMenu != null) {
                    mMenu.findItem(R.id.action_search).setVisible(false);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void initTabLayout() {
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mMainPager.setAdapter(mPagerAdapter);
        // With five pages, a limit of 4 keeps every other page within range, so all five tab
        // fragments stay created while the pager is shown.
        mMainPager.setOffscreenPageLimit(4);
        // The same listener object is removed in onDestroy, so it has to stay this single field
        // instance.
        mMainPager.addOnPageChangeListener(mOnPageChangeListener);
        mTabs.setViewPager(mMainPager);
    }

    private void setupDrawer() {
        drawerRecyclerView.setHasFixedSize(true);
        navigationDrawerAdapter = new NavigationDrawerAdapter(this, new NavigationDrawerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each handled item closes the drawer after starting its action; unhandled
                // positions such as 0 or the divider leave it open.
                switch (position) {
                    case DRAWER_ITEM_MY_COMPANY_ID:
                        Interactions.startNavMyCompanyActivity(MainActivity.this);
                        navigationDrawer.closeDrawers();
                        break;
                    case DRAWER_ITEM_CONCIERGE_ID:
                        Interactions.startConciergeActivity(MainActivity.this);
                        navigationDrawer.closeDrawers();
                        break;
                    case DRAWER_ITEM_SETTINGS_ID:
                        Interactions.startSettingsActivity(MainActivity.this);
                        navigationDrawer.closeDrawers();
                        break;
                    case DRAWER_ITEM_SIGN_OUT_ID:
                        showLogoutDialog();
                        navigationDrawer.closeDrawers();
                        break;
                    case DRAWER_ITEM_HELP_ID:
                        Interactions.startNavHelpPrivacyActivity(MainActivity.this);
                        navigationDrawer.closeDrawers();
                        break;
                }
            }
        });
        drawerRecyclerView.setAdapter(navigationDrawerAdapter);
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, navigationDrawer,
                mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navigationDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private void showLogoutDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_logout_title)
                .titleColorRes(R.color.black)
                .content(R.string.dialog_logout_message)
                .contentColorRes(R.color.black)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_logout_button)
                .negativeText(R.string.dialog_logout_cancel_button)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Only the confirm button is handled: it clears the stored provider ID and
                        // session, wipes the local database, and restarts at the launch screen;
                        // cancel just dismisses the dialog.
                        Preferences.setProviderId(MainActivity.this, 0);
                        Preferences.setProviderSession(MainActivity.this, "");
                        clearAllTables(MainActivity.this);
                        Interactions.startLaunchActivity(MainActivity.this);
                        finish();
                    }
                }).show();
    }

    /**
     * Deletes every row of each listed model class inside one Realm transaction, so the clears are
     * committed together, then closes the instance and resets the stored GCM token-updated flag to
     * false. Static so it can run without an activity; the context is used only for the preference
     * write.
     */
    public static void clearAllTables(Context context) {
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();
        realm.where(Client.class).findAll().clear();
        realm.where(Contract.class).findAll().clear();
        realm.where(Estimate.class).findAll().clear();
        realm.where(Invoice.class).findAll().clear();
        realm.where(Product.class).findAll().clear();
        realm.where(ProSetting.class).findAll().clear();
        realm.where(Provider.class).findAll().clear();
        realm.where(Tax.class).findAll().clear();
        realm.where(Lead.class).findAll().clear();
        realm.where(Chat.class).findAll().clear();
        realm.where(ChatProject.class).findAll().clear();
        realm.where(ChatUser.class).findAll().clear();
        realm.where(ChatQuote.class).findAll().clear();
        realm.where(ActiveQuote.class).findAll().clear();
        realm.where(AdminChat.class).findAll().clear();
        realm.where(Admin.class).findAll().clear();
        realm.where(Portfolio.class).findAll().clear();
        realm.where(PortfolioPhoto.class).findAll().clear();
        realm.where(InvoicePayment.class).findAll().clear();
        realm.commitTransaction();
        realm.close();
        Preferences.setBoolean(context, "preferences.smithpro.gcm.GCM_TOKEN_UPDATED", false);
    }

    /**
     * Tries the store app's market URI first and falls back to the store web page when no activity
     * can handle it; only the first intent carries the flags that open it in a separate task
     * without keeping it in history.
     */
    private void startUpdateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        // Both outcomes are registered, but the receiver acts only on success; a failure broadcast
        // is received and ignored.
        filter.addAction("smithpro.event.CHECK_PRO_ACTIONS.SUCCESS");
        filter.addAction("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");
        LocalBroadcastManager.getInstance(this).
                registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).
                unregisterReceiver(broadcastListener);
    }

    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.CHECK_PRO_ACTIONS.SUCCESS".equals(act)) {
                // The extra holds a Parceler-wrapped ProActions, so it is unwrapped before its
                // fields are read.
                ProActions proActions = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CHECK_PRO_ACTIONS.ACTIONS"));
                if (proActions != null) {
                    // rateApp takes precedence: when both fields are "yes" (in any letter case)
                    // only the rate screen opens. A null ProActions or any other value does
                    // nothing.
                    if ("yes".equalsIgnoreCase(proActions.rateApp)) {
                        Interactions.startRateAppActivity(MainActivity.this);
                    }
                    else if ("yes".equalsIgnoreCase(proActions.updateApp)) {
                        // Only the positive button starts the store update; the cancel button just
                        // closes the dialog.
                        MaterialDialogUtils.show(MainActivity.this, R.string.update_app_dialog_message,
                                R.string.update_app, R.string.dialog_save_cancel, new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        startUpdateApp();
                                    }
                                });
                    }
                }
            }
        }
    };

    private class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTextTabProvider {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the number of TAB_ constants; for positions outside 0 to 4 the methods
            // below return null, 0 or null.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment rv = null;
            switch (position) {
                case TAB_ESTIMATES:
                    rv = Fragment.instantiate(MainActivity.this, EstimatesFragment.class.getName(), new Bundle());
                    break;
                case TAB_INVOICES:
                    rv = Fragment.instantiate(MainActivity.this, InvoicesFragment.class.getName(), new Bundle());
                    break;
                case TAB_LEADS:
                    // Pro state 104 shows the onboarding page instead of the leads list
                    if (ProviderUtils.getProState() == 104) {
                        // The choice is made only when the pager asks for this page's fragment, so
                        // a later change of pro state does not swap a leads page that already
                        // exists.
                        rv = Fragment.instantiate(MainActivity.this, OnboardingFragment.class.getName(), new Bundle());
                    }
                    else {
                        rv = Fragment.instantiate(MainActivity.this, NativeLeadsFragment.class.getName(), new Bundle());
                    }
                    break;
                case TAB_CLIENTS:
                    rv = Fragment.instantiate(MainActivity.this, ClientsFragment.class.getName(), new Bundle());
                    break;
                case TAB_INBOX:
                    rv = Fragment.instantiate(MainActivity.this, InboxFragment.class.getName(), new Bundle());
                    break;
            }
            return rv;
        }

        @Override
        public int getPageIconResId(int position) {
            // 0 is returned for a position that has no tab.
            int rv = 0;
            switch (position) {
                case TAB_ESTIMATES:
                    rv = R.drawable.tab_ic_estimates;
                    break;
                case TAB_INVOICES:
                    rv = R.drawable.tab_ic_invoices;
                    break;
                case TAB_LEADS:
                    rv = R.drawable.tab_ic_leads;
                    break;
                case TAB_CLIENTS:
                    rv = R.drawable.tab_ic_clients;
                    break;
                case TAB_INBOX:
                    rv = R.drawable.tab_ic_inbox;
                    break;
            }
            return rv;
        }

        @Override
        public String getPageTitleStr(int position) {
            String rv = null;
            switch (position) {
                case TAB_ESTIMATES:
                    rv = getResources().getString(R.string.estimates);
                    break;
                case TAB_INVOICES:
                    rv = getResources().getString(R.string.invoices);
                    break;
                case TAB_LEADS:
                    rv = getResources().getString(R.string.leads);
                    break;
                case TAB_CLIENTS:
                    rv = getResources().getString(R.string.clients);
                    break;
                case TAB_INBOX:
                    rv = getResources().getString(R.string.inbox);
                    break;
            }
            return rv;
        }

        /**
         * @param position The position of the fragment in the PagerAdapter
         * @return A reference to the Fragment at the position specified
         */
        public Fragment getFragment(int position) {
            // Looks up the superclass's mFragments list directly by index.
            return mFragments.get(position);
        }
    }
}
