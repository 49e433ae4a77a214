/*
 * Stand-in for Google's app indexing calls: with no server to record views, a call succeeds
 * while the client is connected and fails otherwise.
 */
package com.google.android.gms.appindexing;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class AppIndexApi {

    public PendingResult<Status> view(GoogleApiClient client, Activity activity, Uri appUri,
            String title, Uri webUrl, List<?> outLinks) {
        return answer(client);
    }

    public PendingResult<Status> viewEnd(GoogleApiClient client, Activity activity, Uri appUri) {
        return answer(client);
    }

    private PendingResult<Status> answer(GoogleApiClient client) {
        return new PendingResult<Status>(client.isConnected() ? new Status(0, null)
                : new Status(4, "GoogleApiClient is not connected"));
    }
}
