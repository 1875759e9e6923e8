// Stand-in for Play services' BaseGmsClient: only the members this app's files use.
package com.google.android.gms.common.internal;

import unnamed.ConnectionListenerHolder;

public class BaseGmsClient {
    public Object scopes;
    public ConnectionListenerHolder connectionFailedListener;

    // Connecting to Play services is not part of this stand-in.
    public void getRemoteService(Object accountAccessor, Object scopes) {
    }
}
