/*
 * Hosts one list fragment, picked from invoices, clients or estimates by the tab position passed
 * in the intent, and forwards each edit of the toolbar query to that fragment's search method.
 * onCreate adds the fragment under a fixed tag, or reattaches one the FragmentManager already
 * holds under that tag. The text watcher finds the fragment again by the same tag. The clear
 * button empties the query, or closes the screen if it is already empty.
 */
package com.elbenex.proandroidapp.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.fragments.ClientsFragment;
import com.elbenex.proandroidapp.fragments.EstimatesFragment;
import com.elbenex.proandroidapp.fragments.InvoicesFragment;

public class SearchActivity extends ChildActivity {

    @Bind(R.id.search_toolbar_label_query)
    EditText mSearchEdit;
    @Bind(R.id.search_toolbar_button_clear)
    ImageView mClearSearchButton;

    /**
     * Any value other than TAB_INVOICES or TAB_CLIENTS, including a missing extra, is treated as
     * estimates, both when the fragment is created and when searching.
     */
    int mTabPosition = MainActivity.TAB_ESTIMATES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);


        mTabPosition = getIntent().getIntExtra("smithpro.EXTRA.MAIN_TAB_POSITION", MainActivity.TAB_ESTIMATES);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();

        // The tag embeds the container id, as in "dynamic_fragments:<id>:search". The watcher
        // rebuilds the same string, so both format strings must stay identical or its lookup
        // returns null.
        String tag = String.format("dynamic_fragments:%s:search",
                R.id.fragment_container);
        Fragment f = fm.findFragmentByTag(tag);

        // When the activity is recreated, the manager may already hold the tagged fragment, so it
        // is attached rather than added a second time.
        if (f != null) {
            tr.attach(f);
        } else {

            if (mTabPosition == MainActivity.TAB_INVOICES){
                f = Fragment.instantiate(this,
                        InvoicesFragment.class.getName(), new Bundle());
                tr.add(R.id.fragment_container, f, tag);
            } else if (mTabPosition == MainActivity.TAB_CLIENTS){
                f = Fragment.instantiate(this,
                        ClientsFragment.class.getName(), new Bundle());
                tr.add(R.id.fragment_container, f, tag);
            } else {
                f = Fragment.instantiate(this,
                        EstimatesFragment.class.getName(), new Bundle());
                tr.add(R.id.fragment_container, f, tag);
            }
        }

        // commit schedules the transaction rather than running it at once, and the watcher's null
        // checks cover a lookup that finds no fragment.
        tr.commit();

        initTextWatcher();
    }

    private void initTextWatcher(){
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();

                FragmentManager fm = getSupportFragmentManager();
                String tag = String.format("dynamic_fragments:%s:search",
                        R.id.fragment_container);

                // Each cast matches the fragment class that onCreate chose for the same
                // mTabPosition, which does not change after onCreate.
                if (mTabPosition == MainActivity.TAB_INVOICES){
                    InvoicesFragment f = (InvoicesFragment) fm.findFragmentByTag(tag);
                    if (f != null) f.searchInvoice(query);
                } else if (mTabPosition == MainActivity.TAB_CLIENTS){
                    ClientsFragment f = (ClientsFragment) fm.findFragmentByTag(tag);
                    if (f != null) f.searchClient(query);
                } else {
                    EstimatesFragment f = (EstimatesFragment) fm.findFragmentByTag(tag);
                    if (f != null) f.searchEstimate(query);
                }
            }
        });
    }

    @OnClick(R.id.search_toolbar_button_clear)
    protected void onClick(View view){
        String s = mSearchEdit.getText().toString();
        // The first press on a non-empty query clears it. That fires the watcher with an empty
        // search, and a second press then closes the screen.
        if (TextUtils.isEmpty(s)){
            finish();
        } else {
            mSearchEdit.setText("");
        }
    }
}
