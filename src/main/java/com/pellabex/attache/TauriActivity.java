/*
 * Registers the activity with the shared PluginManager when created and forwards configuration
 * changes, new intents and its destruction to every plugin instance. On destroy it also drops
 * itself from the manager's activity map. If it was the current activity, the last remaining
 * activity becomes current, or null when none remain. Pause, restart, resume and stop only iterate
 * the plugin handles.
 */
package com.pellabex.attache;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.tauri.plugin.PluginHandle;
import app.tauri.plugin.PluginManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.ComponentActivity;

public abstract class TauriActivity extends WryActivity {

    /**
     * Always the single PluginManager.INSTANCE, so every subclass shares one plugin registry and
     * one activity map.
     */
    public final PluginManager getPluginManager() {
        return PluginManager.INSTANCE;
    }

    @Override
    public final boolean isEdgeToEdge() {
        // Final, so edge-to-edge is reported as off for every subclass.
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next().instance.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy removes the entry added here.
        getPluginManager().addActivity(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            // Plugins are notified before the activity leaves the manager's map, so during their
            // onDestroy it is still listed and may still be current.
            it.next().instance.onDestroy(this);
        }
        PluginManager pluginManager = getPluginManager();
        LinkedHashMap<ComponentActivity, ?> activities = pluginManager.activities;
        // Removal comes before the new current activity is picked, so the destroyed activity
        // cannot be chosen again.
        activities.remove(this);
        ComponentActivity current = pluginManager.currentActivity;
        // With activities A then B registered and B current, destroying B makes A current, while
        // destroying A leaves B current.
        if (Objects.equals(current, this)) {
            Set<ComponentActivity> keySet = activities.keySet();
            pluginManager.currentActivity = CollectionUtils.lastOrNull(keySet);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next().instance.onNewIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The handles are walked, but no plugin hook is called for this event.
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The handles are walked, but no plugin hook is called for this event.
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handles are walked, but no plugin hook is called for this event.
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The handles are walked, but no plugin hook is called for this event.
        Iterator<PluginHandle> it = getPluginManager().plugins.values().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }
}
