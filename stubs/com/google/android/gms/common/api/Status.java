// Stand-in for Play services' Status: a status code and its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;
    public final String message;

    /** The resolution and the connection result are not kept: nothing here reads them. */
    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.statusCode = code;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
