// Stand-in for Play services' obfuscated client class a: only the members this app's files use.
package com.google.android.gms.common.internal;

import unnamed.ConnectionListenerHolder;

public class a {
    public Object w;
    public ConnectionListenerHolder o;

    // Connecting to Play services is not part of this stand-in.
    public void l(Object accountAccessor, Object scopes) {
    }
}
