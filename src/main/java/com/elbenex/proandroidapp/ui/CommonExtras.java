/*
 * Defines two shared string keys, one for an object id and one for a request code.
 */
package com.elbenex.proandroidapp.ui;

public class CommonExtras {
    public static final String EXTRA_OBJECT_ID = "smithpro.EXTRA.OBJECT_ID";
    public static final String EXTRA_REQUEST_CODE = "smithpro.EXTRA.REQUEST_CODE";
}
