/*
 * Stand-in for Google's app indexing entry point: its server can't be reached here.
 */
package com.google.android.gms.appindexing;

public final class AppIndex {

    public static final Object API = new Object();

    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
