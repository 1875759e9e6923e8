// Stand-in for Play services' Status: a status code (field e) and its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int e;
    public final String message;

    /** The resolution and the connection result are not kept: nothing here reads them. */
    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.e = code;
        this.message = message;
    }
}
