/*
 * Runnable that holds up to three objects and a kind choosing which job run performs: scheduling a
 * transport event through its backend, loading emoji font metadata on an executor, setting light
 * or dark system bar appearance, answering billing queries and purchase updates, opening a store
 * listing, or loading a URL with headers in a web view. Each case casts the three fields to the
 * types its job needs, so constructor arguments must match the kind, and any kind outside 0 to 5
 * takes the web view path.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Window;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import com.pellabex.attache.HostPlugin;
import com.pellabex.attache.PlayBillingPlugin;
import com.pellabex.attache.RustWebView;
import com.pellabex.attache.SystemBarsArgs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class ProfileTask implements Runnable {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int kind;

   // The third argument is not kept; the fourth takes its place.
   public ProfileTask(Object first, Object second, Object third, Object fourth, int index) {
      this.first = first;
      this.second = second;
      this.third = fourth;
      this.kind = index;
   }

   public ProfileTask(Object first, Object second, Object third, int index) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.kind = index;
   }

   @Override
   public final void run() {
      Object first = this.first;
      switch (this.kind) {
      case 0:
         EventScheduler scheduler = (EventScheduler)first;
         TransportContextInfo transportContext = (TransportContextInfo)this.second;
         String backendName = transportContext.backendName;
         EventRecord event = (EventRecord)this.third;
         Logger logger = EventScheduler.logger;

         // Exceptions from backend lookup, decoration or persistence are only logged as warnings,
         // so none escapes run.
         try {
            Backend backend = scheduler.backendRegistry.get(backendName);
            // For an unregistered backend name the warning is logged and the event is not
            // persisted.
            if (backend == null) {
               String message = "Transport backend '" + backendName + "' is not registered";
               logger.warning(message);
               new IllegalArgumentException(message);
            } else {
               EventRecord decorated = ((BackendImpl)backend).decorate(event);
               // The backend decorates the event first, then it is persisted inside the
               // scheduler's guarded critical section.
               scheduler.guard.runCriticalSection(new PersistTask(scheduler, transportContext, decorated, 0));
            }
         } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
         }

         return;
      case 1:
         FontRequestConfig config = (FontRequestConfig)first;
         LoadCallback loadCallback = (LoadCallback)this.second;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;

         try {
            MetadataLoaderRef loaderRef = FontProviders.create(config.context);
            // A device without a font provider fails through the same catch as any load error.
            if (loaderRef == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontLoader fontLoader = (FontLoader)loaderRef.loader;
            // The executor is written under the loader's lock before load starts.
            synchronized(fontLoader.lock) {
               fontLoader.executor = executor;
            }

            loaderRef.loader.load(new LoaderCallback(loadCallback, executor));
         } catch (Throwable t) {
            // On any failure the load callback gets the throwable and the executor is shut down.
            loadCallback.onFailed(t);
            executor.shutdown();
         }

         return;
      case 2:
         HostPlugin hostPlugin = (HostPlugin)first;
         SystemBarsArgs barsArgs = (SystemBarsArgs)this.second;
         Invoke barsInvoke = (Invoke)this.third;
         Window window = hostPlugin.activity.getWindow();
         hostPlugin.activity.getWindow().getDecorView();
         BarsController controller;
         // Chooses the bars controller for the running API level: 35 and up, 30 and up, 26 and up,
         // or older.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new BarsControllerApi35(window);
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller = new BarsControllerApi30(window);
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controller = new BarsControllerApi26(window);
         } else {
            controller = new BarsControllerLegacy(window);
         }

         // Light bar appearance is set when the request is not dark, on both status and navigation
         // bars, and the call then resolves.
         controller.setLightStatusBars(!barsArgs.getDark());
         controller.setLightNavigationBars(!barsArgs.getDark());
         barsInvoke.resolve();
         return;
      case 3:
         BillingResponse queryResult = (BillingResponse)first;
         Invoke queryInvoke = (Invoke)this.second;
         List purchases = (List)this.third;
         // Response code 0 resolves with the purchases as an array; any other code rejects with
         // the billing error.
         if (queryResult.responseCode == 0) {
            JSObject res = new JSObject();
            res.put("purchases", PlayBillingPlugin.purchasesToArray(purchases));
            queryInvoke.resolve(res);
         } else {
            PlayBillingPlugin.rejectWithBillingError(queryInvoke, queryResult);
         }

         return;
      case 4:
         PlayBillingPlugin billingPlugin = (PlayBillingPlugin)first;
         List updated = (List)this.second;
         BillingResponse updateResult = (BillingResponse)this.third;
         EmptyItems empty = EmptyItems.INSTANCE;
         Invoke pending = billingPlugin.pendingPurchase;
         // The waiting call is taken and cleared before the result is examined, so it is answered
         // by this update only.
         billingPlugin.pendingPurchase = null;
         if (updated == null) {
            // A null purchase list is treated as the shared empty list.
            updated = empty;
         }

         // Without a waiting call, updates are sent out as an event.
         if (pending == null) {
            // An event goes out only for a successful update with at least one purchase.
            if (updateResult.responseCode == 0 && !updated.isEmpty()) {
               JSObject payload = new JSObject();
               payload.put("purchases", PlayBillingPlugin.purchasesToArray(updated));
               billingPlugin.emit("purchases", payload);
            }

            return;
         }

         // Code 0 resolves as purchased with the updates, 1 as cancelled and 7 as already owned
         // with an empty list; any other code rejects.
         switch(updateResult.responseCode) {
         case 0:
            pending.resolve(PlayBillingPlugin.purchaseResult("purchased", updated));
            break;
         case 1:
            pending.resolve(PlayBillingPlugin.purchaseResult("cancelled", empty));
            break;
         case 7:
            pending.resolve(PlayBillingPlugin.purchaseResult("already_owned", empty));
            break;
         default:
            PlayBillingPlugin.rejectWithBillingError(pending, updateResult);
         }

         return;
      case 5:
         PlayBillingPlugin storePlugin = (PlayBillingPlugin)first;
         Uri storeUri = (Uri)this.second;
         Invoke storeInvoke = (Invoke)this.third;
         // The store app package is tried first, then any app that can view the URI; the call is
         // rejected only when both are missing.
         Intent intent = new Intent(Intent.ACTION_VIEW, storeUri).setPackage("com.android.vending");

         try {
            storePlugin.activity.startActivity(intent);
         } catch (ActivityNotFoundException notFound) {
            try {
               storePlugin.activity.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            } catch (ActivityNotFoundException stillNotFound) {
               storeInvoke.reject("Nothing can open Google Play.", "unavailable");
               return;
            }
         }

         storeInvoke.resolve();
         return;
      default:
         RustWebView webView = (RustWebView)first;
         String url = (String) this.second;
         Map headers = (Map) this.third;
         webView.loadUrl(url, headers);
      }
   }
}
