/*
 * Exposes set, get and delete secret commands. Each command parses its arguments into SecretArgs
 * on the calling thread. It then queues a PluginInvokeTask holding those arguments, a SecretAction
 * code and the invoke onto one shared executor, so operations run one at a time in arrival order.
 */
package com.pellabex.attache;

import android.app.Activity;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.Plugin;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PluginInvokeTask;
import unnamed.SecretAction;
import unnamed.SecretOperation;

@TauriPlugin
// Secret commands. Each one runs on a single background thread.
public final class SecretsPlugin extends Plugin {

    public final ExecutorService executor;

    public final Activity activity;

    public final HashMap<String, SecretStore> handles;

    public SecretsPlugin(Activity activity) {
        super(activity);
        this.activity = activity;
        this.executor = Executors.newSingleThreadExecutor();
        this.handles = new HashMap<>();
    }

    public final void dispatch(Invoke invoke, SecretOperation operation) {
        SecretArgs secretArgs = invoke.parseArgs(SecretArgs.class);
        this.executor.execute(new PluginInvokeTask(this, secretArgs, operation, invoke));
    }

    @Command
    public final void setSecret(Invoke invoke) {
        dispatch(invoke, new SecretAction(1));
    }

    @Command
    public final void getSecret(Invoke invoke) {
        // Get uses code 3 and delete uses code 2, so the codes do not follow the order in which
        // the commands are declared.
        dispatch(invoke, new SecretAction(3));
    }

    @Command
    public final void deleteSecret(Invoke invoke) {
        dispatch(invoke, new SecretAction(2));
    }
}
