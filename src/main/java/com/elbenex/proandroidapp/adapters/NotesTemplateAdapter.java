/*
 * Lists notes templates as title and description rows from a list copied at construction, so later
 * changes to the caller's list don't show here, and nothing in this adapter changes the copy. Item
 * ids come from the templates themselves, and getDescription lets a host read a row's text by
 * position.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Plain list adapter over its own copy of the notes templates. The hosts handle row taps.
 */
public class NotesTemplateAdapter extends BaseAdapter implements ListAdapter {

    private static class ViewHolder {
        TextView title;
        TextView description;
    }

    /**
     * Starts empty and is filled in the constructor; addAll gives it its own copy of the entries.
     */
    private List<NotesTemplate> templates = Lists.newArrayList();
    private LayoutInflater inflater;

    public NotesTemplateAdapter(Activity activity, List<NotesTemplate> templates) {
        inflater = LayoutInflater.from(activity);
        this.templates.addAll(templates);
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public NotesTemplate getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the template's own id, not its position.
        return getItem(position).getId();
    }

    public String getDescription(int position) {
        return getItem(position).getDescription();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notes_template, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.notes_template_label_title);
            viewHolder.description = (TextView) convertView.findViewById(R.id.notes_template_label_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NotesTemplate template = getItem(position);
        viewHolder.title.setText(template.getTitle());
        viewHolder.description.setText(template.getDescription());

        return convertView;
    }
}
