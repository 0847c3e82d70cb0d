/*
 * Lets the user pick a category from those stored in Realm and returns its name and id to the
 * caller as the activity result. onCreate opens a Realm, asks ApiServiceClient to fetch
 * categories, shows a loading dialog with a timeout and registers a broadcast receiver. On success
 * the list is read from Realm, not from the broadcast. Typing in the search field rebuilds the
 * adapter with a name filter. The Handler, timeout Runnable and dialog are shared, so hiding the
 * dialog also cancels the timeout.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.SelectCategoryAdapter;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class SelectCategoryActivity extends ChildActivity {

    /**
     * Opened by initRealm in onCreate and closed in onDestroy; updateList runs its query through
     * this instance.
     */
    Realm realm;

    @Bind(R.id.search_toolbar_label_query)
    EditText searchEdit;

    @Bind(R.id.category_list)
    ListView categoryList;

    SelectCategoryAdapter adapter;

    private ApiServiceClient client;

    private MaterialDialog loadingDialog;

    /**
     * The success broadcast carries no data here; it only signals that updateList can now read the
     * categories from Realm.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            // Category retrieved
            if ("smithpro.event.GET_CATEGORIES.SUCCESS".equals(act)) {

                hideLoadingDialog();
                updateList();
            }
            // Error retrieving categories
            else if ("smithpro.event.GET_CATEGORIES.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(SelectCategoryActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                // Any failure shows the connection error toast and closes the screen without a
                // result.
                finish();
            }
        }
    };

    protected Handler handler = new Handler();

    // Runnable to determine if loading dialog timed out
    protected Runnable loadingDialogRunnable = new Runnable() {

        // Runs PROGRESS_BAR_TIMEOUT milliseconds after showLoadingDialog unless hideLoadingDialog
        // removed it first. It hides the dialog and shows the toast but leaves the screen open.
        public void run() {
            // Hide dialog if still showing
            hideLoadingDialog();
            ToastUtils.showToast(SelectCategoryActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        ButterKnife.bind(this);

        // Keeps the soft keyboard hidden when the screen opens, even though it has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initRealm();

        // Initialize ApiServiceClient for server requests
        client = new ApiServiceClient(this);

        client.getCategories();
        showLoadingDialog();

        registerListener();

        // The watcher is added last. searchCategory does nothing until updateList has created an
        // adapter, so typing before the categories arrive changes nothing.
        initTextWatcher();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, unregisters the receiver, then hides the dialog,
        // which also cancels a pending timeout.
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        unregisterListener();
        hideLoadingDialog();
    }

    // Clears the search text, or closes the screen if it is already empty
    @OnClick(R.id.search_toolbar_button_clear)
    protected void onClick(View view) {
        String s = searchEdit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            finish();
        } else {
            searchEdit.setText("");
        }
    }

    private void initRealm() {
        // Uses the app-wide configuration from SmithProApplication, the same one searchCategory
        // opens its own instance with.
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void updateList() {

        // Takes every stored category, sorted ascending by parentCategory.
        RealmQuery<Category> query = realm.where(Category.class);
        RealmResults<Category> results = query.findAll();
        results.sort("parentCategory", true);

        adapter = new SelectCategoryAdapter(this, results, true);
        categoryList.setAdapter(adapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Builds the result from the tapped row's category name and id. RESULT_OK plus
                // finish hands them to the activity that started this screen.
                Intent i = new Intent();
                i.putExtra("smithpro.EXTRA.SELECTED_CATEGORY_NAME", adapter.getSelectedCategoryName(position));
                i.putExtra("smithpro.EXTRA.SELECTED_CATEGORY_ID", adapter.getSelectedCategoryId(position));
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    private void initTextWatcher() {

        searchEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only this callback acts. Every edit, including setText("") from onClick, reruns
            // searchCategory with the full current text.
            public void afterTextChanged(Editable s) {
                searchCategory(s.toString());
            }
        });
    }

    public void searchCategory(String searchStr) {

        // Does nothing until updateList has built the first adapter.
        if (adapter != null) {

            // Opens a separate Realm instance for this query and closes it at the end of the
            // method.
            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

            // Empty text rebuilds the full sorted list. The click listener set in updateList reads
            // the adapter field, so taps use the new adapter.
            if (TextUtils.isEmpty(searchStr)) {

                RealmQuery<Category> query = realm.where(Category.class);
                RealmResults<Category> results = query.findAll();
                results.sort("parentCategory", true);

                adapter = new SelectCategoryAdapter(this, results, true);
                categoryList.setAdapter(adapter);
            } else {

                RealmQuery<Category> query = realm.where(Category.class);
                // Case-insensitive substring match on name: "plum" matches both "Plumbing" and
                // "Roof plumbing".
                query.contains("name", searchStr, false);
                RealmResults<Category> results = query.findAll();
                results.sort("parentCategory", true);

                adapter = new SelectCategoryAdapter(this, results, true);
                categoryList.setAdapter(adapter);
            }

            realm.close();
        }
    }

    /**
     * Helper to register broadcast listeners
     */
    private void registerListener() {
        // Only these two actions reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_CATEGORIES.SUCCESS");
        filter.addAction("smithpro.event.GET_CATEGORIES.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    /**
     * Helper to unregister broadcast listeners
     */
    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Open loading dialog
     */
    private void showLoadingDialog() {
        // Each call stores a new dialog and posts another timeout; the field keeps only the latest
        // dialog.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Close loading dialog
     */
    private void hideLoadingDialog() {
        // loadingDialog stays null until showLoadingDialog has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
