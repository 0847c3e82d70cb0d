/*
 * Shows the names of the categories passed in the intent as a plain, alphabetically sorted list.
 * If the extra is missing, null or empty, it finishes at once instead of showing an empty screen.
 */
package com.elbenex.proandroidapp.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Category;

import java.util.ArrayList;
import java.util.Collections;

import org.parceler.Parcels;

public class SelectedCategoryActivity extends ChildActivity {

    @Bind(R.id.selected_category_list)
    ListView categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_category);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("smithpro.EXTRA.SELECTED_CATEGORIES")){
            ArrayList<Category> selectedCategories = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.SELECTED_CATEGORIES"));
            // Any missing, null or empty list leads to finish.
            if (selectedCategories != null && selectedCategories.size() > 0){
                ArrayList<String> items = new ArrayList<>();
                for (Category c : selectedCategories){
                    items.add(c.getName());
                }

                // Sorts names by natural String order, which is case-sensitive, so "Zinc" sorts
                // before "apple".
                Collections.sort(items);

                // The framework's simple_list_item_1 row shows each name as a single line of text.
                ArrayAdapter<String> categoryNames = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);

                categoryList.setAdapter(categoryNames);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


}
