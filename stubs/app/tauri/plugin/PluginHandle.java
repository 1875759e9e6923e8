// Stand-in for Tauri's PluginHandle: a registered plugin and its @Command methods.
package app.tauri.plugin;

import app.tauri.annotation.Command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PluginHandle {
    public final String name;
    public final Plugin instance;

    public PluginHandle(String name, Plugin plugin) {
        this.name = name;
        this.instance = plugin;
    }

    /** Runs the @Command method of that name; a missing command or one that throws is rejected. */
    public void invoke(String command, Invoke invoke) {
        for (Method method : instance.getClass().getMethods()) {
            if (method.getName().equals(command) && method.isAnnotationPresent(Command.class)) {
                try {
                    method.invoke(instance, invoke);
                } catch (InvocationTargetException e) {
                    invoke.reject(String.valueOf(e.getCause().getMessage()), null);
                } catch (IllegalAccessException e) {
                    invoke.reject(e.getMessage(), null);
                }
                return;
            }
        }
        invoke.reject("No command " + command + " found for plugin " + name, null);
    }
}
