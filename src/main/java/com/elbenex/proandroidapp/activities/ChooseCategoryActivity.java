/*
 * Lets the user pick categories from those stored in Realm, filter them by name, and then either
 * return the picks to the caller or send them to the server. onCreate starts a category fetch, and
 * local broadcasts report its outcome and that of the save. The saveToServer flag is set by
 * whether the starting intent carried a category list. It decides when the list is drawn and what
 * Save does. Each network call shows a loading dialog, and a posted timeout runnable turns a
 * missing response into an error toast.
 */
package com.elbenex.proandroidapp.activities;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.adapters.CategoryAdapter;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ChooseCategoryActivity extends ChildActivity {

    @Bind(R.id.search_toolbar_label_query)
    EditText searchEdit;
    @Bind(R.id.search_toolbar_button_clear)
    ImageView clearSearchButton;

    @Bind(R.id.category_list)
    ListView categoryList;

    @Bind(R.id.category_label_show_selected)
    TextView showSelected;

    /**
     * Recreated on every list draw or search and null until the list is first drawn; the save,
     * search and show-selected paths do nothing while it is null.
     */
    CategoryAdapter  adapter;

    Realm realm;

    private ApiServiceClient client;
    private MaterialDialog loadingDialog;
    /**
     * Every branch hides the loading dialog, which also cancels its timeout toast. A failed fetch
     * closes the screen, while a failed update leaves it open so Save can be tried again. A
     * successful update returns RESULT_REFRESH.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if("smithpro.event.GET_CATEGORIES.SUCCESS".equals(act)){
                hideLoadingDialog();
                // A list passed in the intent was already drawn in onCreate, so only server mode
                // draws here, preselecting the stored choices.
                if(saveToServer){
                    //reloading list
                    updateList(ProviderUtils.getSelectedCategories());
                }
            }
            else if("smithpro.event.GET_CATEGORIES.FAILURE".equals(act)){
                hideLoadingDialog();
                ToastUtils.showToast(ChooseCategoryActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
            else if("smithpro.event.UPDATE_LEAD_CATEGORIES.SUCCESS".equals(act)){
                hideLoadingDialog();
                ChooseCategoryActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            }
            else if("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE".equals(act)){
                hideLoadingDialog();
                ToastUtils.showToast(ChooseCategoryActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * True when the screen was opened without a category list; the list then waits for the fetch,
     * and Save posts the choices instead of returning them.
     */
    boolean saveToServer = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initRealm();

        //get all categories
        client = new ApiServiceClient(this);
        client.getCategories();
        showLoadingDialog();

        registerListener();

        //get intent extra
        Bundle bundle = getIntent().getExtras();
        // Caller-supplied picks are drawn at once against the categories already stored, and Save
        // later hands them back through the result intent.
        if(bundle != null && bundle.containsKey("smithpro.EXTRA.CATEGORIES")){
            ArrayList<Category> selectedCategories = Parcels.unwrap(bundle.getParcelable("smithpro.EXTRA.CATEGORIES"));
            updateList(selectedCategories);
            saveToServer = false;
        }else{
            saveToServer = true;
        }

        initTextWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        // Unregistering and hiding the dialog here keep late broadcasts and the pending timeout
        // runnable from acting on a destroyed activity.
        unregisterListener();

        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is consumed and reported as handled; every other item falls through to the parent
        // class.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_save:
                handleSave();

                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @OnClick(R.id.search_toolbar_button_clear)
    protected void onClick(View view) {
        // With an empty query the button closes the screen; otherwise clearing the text fires the
        // text watcher, which searches with an empty string and so redraws the full list.
        String searchQuery = searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchQuery)) {
            finish();
        } else {
            searchEdit.setText("");
        }
    }

    @OnClick(R.id.category_label_show_selected)
    protected void inShowSelectedClick(View view){
        if(adapter != null){
            // Passes the adapter's current picks, which survive searches because each new adapter
            // is seeded with the previous one's selection.
            Interactions.startSelectedCategoryActivity(this, adapter.getSelectedCategory());
        }
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    //draw list categories
    private void updateList(ArrayList<Category> selectedCategory){
        //check if we should display show selected button

        if(selectedCategory.size() > 0){
            showSelected.setVisibility(View.VISIBLE);
        }
        else{
            showSelected.setVisibility(View.GONE);
        }

        // Loads every stored category sorted ascending by parentCategory and builds a fresh
        // adapter that marks the given categories as selected.
        RealmQuery<Category> query = realm.where(Category.class);
        RealmResults<Category> allCategories = query.findAll();
        allCategories.sort("parentCategory", true);
        adapter = new CategoryAdapter(this, allCategories, true, selectedCategory);
        categoryList.setAdapter(adapter);
    }


    /**
     * Acts only once the list is drawn. In server mode, a non-empty selection is sent as one name
     * string and the screen waits for the update broadcast; an empty selection just closes the
     * screen. Otherwise the picks are wrapped with Parceler under the same extra key onCreate
     * reads and returned with RESULT_OK.
     */
    private void handleSave(){
        if(adapter != null){
            if(saveToServer){
                ArrayList<Category> selectedCategories = adapter.getSelectedCategory();

                if(selectedCategories.size() > 0){
                    //get semicolon separated names and call service to update
                    StringBuilder sb = new StringBuilder();
                    for(Category c : selectedCategories){
                        sb.append(c.getName());
                        sb.append(";");
                    }

                    client.updateLeadCategories(ProviderUtils.getCurrentProviderId(this), sb.toString());
                    showLoadingDialog();
                }
                else{
                    finish();
                }
            }
            else{
                ArrayList<Category> selectedCategory = adapter.getSelectedCategory();
                Intent i = new Intent();
                i.putExtra("smithpro.EXTRA.CATEGORIES", Parcels.wrap(selectedCategory));
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    private void initTextWatcher(){
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchCategory(editable.toString());
            }
        });
    }

    /**
     * Builds a new adapter over all categories when the query is empty, otherwise over those whose
     * name contains the query, case-insensitively since the last argument is false. The current
     * selection is carried into the new adapter, so filtering does not drop picks hidden by the
     * filter.
     */
    public void searchCategory(String searchStr){
        if(adapter != null){
            //need to re-find all the categories
            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
            if (TextUtils.isEmpty(searchStr)) {
                //show all
                RealmQuery<Category> query = realm.where(Category.class);
                RealmResults<Category> allCategories = query.findAll();
                allCategories.sort("parentCategory", true);

                ArrayList<Category> selectedCategory = adapter.getSelectedCategory();
                adapter = new CategoryAdapter(this, allCategories, true, selectedCategory);
                categoryList.setAdapter(adapter);
            }
            else{
                RealmQuery<Category> query = realm.where(Category.class);
                query.contains("name", searchStr, false);
                RealmResults<Category> searchedCategories = query.findAll();
                searchedCategories.sort("parentCategory", true);

                ArrayList<Category> selectedCategory = adapter.getSelectedCategory();
                adapter = new CategoryAdapter(this, searchedCategories, true, selectedCategory);
                categoryList.setAdapter(adapter);
            }
            realm.close();
        }
    }


    //Event listener
    private void registerListener(){
        // Covers success and failure of both the category fetch and the lead category update;
        // broadcastListener handles each action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_CATEGORIES.SUCCESS");
        filter.addAction("smithpro.event.GET_CATEGORIES.FAILURE");
        filter.addAction("smithpro.event.UPDATE_LEAD_CATEGORIES.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }


    private void unregisterListener(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    protected Handler handler = new Handler();
    /**
     * Runs only if no outcome broadcast hides the dialog within PROGRESS_BAR_TIMEOUT, treating
     * that silence as a connection error.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ChooseCategoryActivity.this, R.string.general_connection_error,Toast.LENGTH_SHORT);
        }
    };


    private void showLoadingDialog(){
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }


    private void hideLoadingDialog(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Removing the runnable keeps the timeout toast from appearing after a response has
        // arrived.
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
