package com.elbenex.proandroidapp.activities;

/**
 * Child screen whose toolbar is transparent and has no title.
 */
public class ClearToolbarActivity extends ChildActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setTitle("");
    }
}
