/*
 * Adapter whose target field holds the wrapped object and whose kind field is set by each
 * constructor. Most methods cast target to the one type they need, so a method works only on an
 * instance built around that type: menu presenters and action menu views, cascading popups,
 * platform ContentInfo objects and builders, a profile install receiver, a client connection,
 * annotation maps or a view model provider delegate. Only toString reads kind, to choose how the
 * target prints.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProfileInstallerHelper implements MenuPresenterCallback, MenuCallback, AnnotationLookup, InstanceProvider, ConnectionReportCallback, MenuHoverListener, ContentCompat, ContentBuilderCompat, DiagnosticsListener, SlideCallback {
    public static final Factory helper = new Factory();
    public final int kind;
    public Object target;

    public ProfileInstallerHelper(SideSheetBehavior behavior) {
        this.kind = 28;
        this.target = behavior;
        new BehaviorCallback(5, this);
    }

    public ProfileInstallerHelper(BottomSheetBehavior behavior) {
        this.kind = 9;
        this.target = behavior;
        new SheetCallback(1, this);
    }

    public ProfileInstallerHelper(TextView textView) {
        this.kind = 16;
        this.target = new TextViewHelper(textView);
    }

    public ProfileInstallerHelper(EditText editText) {
        this.kind = 15;
        this.target = new CallbackWrapper(editText, 8);
    }

    public ProfileInstallerHelper(ModelStore store, ModelFactory factory) {
        this.kind = 0;
        DefaultExtras defaultCreationExtras = DefaultExtras.instance;
        this.target = new ProviderDelegate(store, factory, defaultCreationExtras);
    }

    public ProfileInstallerHelper(KeyType keyTyped, Factory factory) {
        this.kind = 6;
        this.target = keyTyped;
    }

    /**
     * Access-ordered map: each get moves its entry to the end, so iteration runs from least to
     * most recently used.
     */
    public ProfileInstallerHelper() {
        this.kind = 20;
        this.target = new LinkedHashMap<>(0, 0.75f, true);
    }

    public ProfileInstallerHelper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 18;
        // From API 25 the content builder is used; earlier releases keep the same three values in
        // a plain holder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new ContentBuilder(uri, clipDescription, uri2);
        } else {
            target = new Holder(uri, clipDescription, uri2, 11);
        }
    }

    public ProfileInstallerHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ProfileInstallerHelper(ClipData clipData, int source) {
        this.kind = 11;
        this.target = ContentInfoApi.createBuilder(clipData, source);
    }

    /**
     * Leaves target null for the caller to fill in, as the ContentInfo constructor does.
     */
    public ProfileInstallerHelper(int kind) {
        this.kind = kind;
    }

    public ProfileInstallerHelper(BaseGmsClient client) {
        this.kind = 8;
        // A null client throws NullPointerException before it is stored.
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Target must be a host controller; its delegate dispatches the work it has pending.
     */
    public void release() {
        ((HostController) this.target).delegate.dispatchPending();
    }

    @Override
    public Object get() {
        // Each call builds a new holder from the held context and fresh code and settings objects.
        Context context = (Context) ((ContextHolder) this.target).context;
        CodeValue code = new CodeValue(13);
        DefaultSettings settings = new DefaultSettings();
        return new Holder(context, code, settings, 7, false);
    }

    @Override
    public void dispatchMenuVisibility(MenuModel menu, boolean closeAll) {
        MenuPresenterBase presenter = (MenuPresenterBase) this.target;
        // For a submenu, the root of its parent menu is closed, passing false, before the
        // visibility event goes on to the presenter's own callback, if any.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            callback.dispatchMenuVisibility(menu, closeAll);
        }
    }

    /**
     * Has no effect on this adapter; setSourceFlag and setAxisValue are likewise empty.
     */
    @Override
    public void setSourceId(int sourceId) {
    }

    @Override
    public void setSourceFlag(int sourceFlags) {
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        // Builder setters expect target to be a platform ContentInfo.Builder, as created by the
        // clip data constructor.
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, extras);
    }

    @Override
    public int getSource() {
        // Readers expect target to be a built ContentInfo, as set by the ContentInfo constructor.
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void setResult(int resultCode, Object data) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }
        // Only the not-found, IO and parse results log as errors, and for these data must be a
        // Throwable or null. Other codes log at debug. An unknown code logs an empty message but
        // is still passed on as the result code.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void setFlagsValue(int value) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, value);
    }

    @Override
    public ContentPayload build() {
        // The built ContentInfo goes into a new kind 12 helper, which is then wrapped in a
        // payload.
        return new ContentPayload(new ProfileInstallerHelper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    public ProfileInstallerHelper(ContentInfo contentInfo) {
        this(12);
        Objects.requireNonNull(contentInfo);
        target = (ContentInfo) contentInfo;
    }

    @Override
    public String toString() {
        int n = this.kind;
        // Kind 5 holds an annotation map, as merge builds, and kind 12 a ContentInfo; every other
        // kind prints the default object form.
        if (n == 5) {
            return this.target == null ? "[null]" : Objects.toString((HashMap) this.target);
        }
        if (n != 12) {
            return super.toString();
        }
        return "ContentInfoCompat{" + target + "}";
    }

    @Override
    public void setAxisValue(int i, float value) {
    }

    @Override
    public boolean isSelectionTarget(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) this.target;
        // The presenter's own menu is never a selection target; any other menu is cast to a
        // submenu and the choice goes to the presenter's callback, false when there is none.
        if (menu != presenter.menu) {
            MenuItemModel item = ((SubMenuModel) menu).item;
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.isSelectionTarget(menu);
            }
        }
        return false;
    }

    // Annotations of the first holder win over those of the second.
    public static ProfileInstallerHelper merge(ProfileInstallerHelper named, ProfileInstallerHelper module) {
        // If the named side is null or empty the module side is returned unchanged, possibly null,
        // and an empty module side returns named as is.
        if (named != null) {
            HashMap namedMap = (HashMap) named.target;
            if (namedMap != null && !namedMap.isEmpty()) {
                if (module != null) {
                    HashMap moduleMap = (HashMap) module.target;
                    if (moduleMap != null && !moduleMap.isEmpty()) {
                        // Keyed by annotation type, module values go in first and named values
                        // overwrite them: named {A1} with module {A2, B} gives {A1, B}.
                        HashMap<Class, Annotation> merged = new HashMap<Class, Annotation>();
                        for (Annotation annotation : (Collection<Annotation>) moduleMap.values()) {
                            merged.put(annotation.annotationType(), annotation);
                        }
                        for (Annotation annotation : (Collection<Annotation>) namedMap.values()) {
                            merged.put(annotation.annotationType(), annotation);
                        }
                        // A new kind 5 holder is returned; neither input map is changed.
                        return new ProfileInstallerHelper(5, merged);
                    }
                }
                return named;
            }
        }
        return module;
    }

    @Override
    public Annotation getAnnotation(Class clazz) {
        // A null map reports no annotation here and size zero in size().
        return this.target == null ? null : (Annotation) ((HashMap) this.target).get(clazz);
    }

    @Override
    public int size() {
        return this.target == null ? 0 : ((HashMap)this.target).size();
    }

    // The default key is built from the Kotlin name of the class.
    public ViewModelBase getViewModel(Class clazz) {
        ClassRef ref = ClassRefs.of(clazz);
        ProviderDelegate delegate = (ProviderDelegate) this.target;
        Map map = ClassRef.classNames;
        Class cls = ref.jClass;
        String keyName;
        // Anonymous and local classes get no key and end at the illegal-argument error below.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            keyName = null;
        } else if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String primitiveName;
            // A primitive component with a mapped name gives that name plus Array; any other array
            // falls back to kotlin.Array.
            if (componentType.isPrimitive() && (primitiveName = KotlinNames.mapJavaName(componentType.getName())) != null) {
                keyName = primitiveName.concat("Array");
            } else {
                keyName = null;
            }
            if (keyName == null) {
                keyName = "kotlin.Array";
            }
        } else {
            // Other classes use their mapped Kotlin name, else their Java canonical name.
            keyName = KotlinNames.mapJavaName(cls.getName());
            if (keyName == null) {
                keyName = cls.getCanonicalName();
            }
        }
        if (keyName != null) {
            // The key is the fixed default-key prefix plus the name, so each class always asks the
            // delegate for the same key.
            return delegate.getWithKey(ref, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(keyName));
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        ItemClickListener listener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        // Menu providers are asked in list order over a copy-on-write snapshot, and the first that
        // handles the selection ends the loop with true; no listener or no taker gives false.
        if (listener != null) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((ToolbarCallbacks) listener).host.menuHostHelper.menuProviders) {
                if (entry.provider.handleItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes only messages posted with this menu as token, which is how postDelayedTransition
     * tags its hover runnables.
     */
    @Override
    public void cancelPendingActions(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onProfileResult(ConnectionStatus result) {
        // Status code 0 counts as success and requests the client's remote service with its
        // scopes; any other status goes to the connection-failed listener when one is set.
        boolean success = result.statusCode == 0;
        BaseGmsClient client = (BaseGmsClient) this.target;
        if (success) {
            client.getRemoteService(null, client.scopes);
        } else {
            ConnectionListenerHolder holder = client.connectionFailedListener;
            if (holder != null) {
                ((ConnectionFailedListener) holder.listener).onConnectionFailed(result);
            }
        }
    }

    @Override
    public void onMenuUpdated(MenuModel menu) {
        ToolbarCallbacks callbacks = ((ActionMenuView) this.target).mMenuBuilderCallback;
        // Menu changes are forwarded to the view's menu builder callback only when one is set.
        if (callbacks != null) {
            callbacks.onMenuUpdated(menu);
        }
    }

    // Schedules the hover action for the entry that follows the hovered menu.
    @Override
    public void postDelayedTransition(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        // All pending callbacks on the handler are removed first, so only the newest hover stays
        // scheduled.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int count = showingMenus.size();
        for (int i = 0; i < count; ++i) {
            // A menu not among the showing menus schedules nothing.
            if (menu != ((CascadingMenuEntry) showingMenus.get(i)).menu) continue;
            int nextIndex = i + 1;
            // When the hovered menu is the last one showing, next is null.
            CascadingMenuEntry next = nextIndex < showingMenus.size() ? (CascadingMenuEntry) showingMenus.get(nextIndex) : null;
            HoverRunnable runnable = new HoverRunnable(this, next, item, menu);
            // Posted 200 ms ahead with the menu as token, so cancelPendingActions can drop it for
            // that menu.
            popup.handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
            return;
        }
    }
}
