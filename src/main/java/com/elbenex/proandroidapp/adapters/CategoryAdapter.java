/*
 * Draws each row as a checkbox named after a category, checked when the shared selection list
 * holds an entry with the same id. Ticking a box adds a ProviderUtils clone of the category and
 * unticking removes the matching entry. The list the caller passed in is therefore edited in
 * place, and getSelectedCategory returns that same list.
 */
package com.elbenex.proandroidapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Realm-backed category checklist. The selection is the caller's list, kept by category id, so it
 * survives a new adapter over other results.
 */
public class CategoryAdapter extends RealmBaseAdapter<Category> implements ListAdapter {

    private static class ViewHolder {
        CheckBox checkBox;
    }

    private ArrayList<Category> mSelectedCategory;

    public CategoryAdapter(Context context, RealmResults<Category> realmResults, boolean automaticUpdate,
                           ArrayList<Category> selectedCategory) {
        super(context, realmResults, automaticUpdate);
        mSelectedCategory = selectedCategory;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category, parent, false);

            vh = new ViewHolder();
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.item_category_checkbox);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Category category = realmResults.get(position);
        vh.checkBox.setText(category.getName());
        // A recycled checkbox still carries the previous row's listener. Clearing it first stops
        // setChecked from adding or removing the old row's category.
        vh.checkBox.setOnCheckedChangeListener(null);
        vh.checkBox.setChecked(indexOf(category.getId()) >= 0);
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int index = indexOf(category.getId());
                // Both guards keep one entry per id. Checking an id that is already selected, or
                // unchecking one that is absent, changes nothing.
                if (isChecked && index < 0) {
                    mSelectedCategory.add(ProviderUtils.cloneCategory(category));
                } else if (!isChecked && index >= 0) {
                    mSelectedCategory.remove(index);
                }
            }
        });

        return convertView;
    }

    /**
     * Scans linearly and compares ids rather than objects, since the selected entries are clones.
     * It returns the first match, or -1 when the category is unselected.
     */
    private int indexOf(long id) {
        for (int i = 0; i < mSelectedCategory.size(); i++) {
            if (mSelectedCategory.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<Category> getSelectedCategory() {
        return mSelectedCategory;
    }
}
