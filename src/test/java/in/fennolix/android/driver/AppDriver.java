package in.fennolix.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import shopserver.ShopServer;

/**
 * Plays the device's part for the app under Robolectric: starts the shop backend replacement, creates the app's
 * activities (and services) as the app starts them, records intents meant for other apps, runs the main looper
 * until network answers have arrived, performs a person's steps (tap, type, drawer, back, wait) and describes the
 * screen. Test classes register {@link FinishAffinity} and, for PNGs, @GraphicsMode(NATIVE) (see AppRun).
 */
public class AppDriver {

    static final String PKG = "in.fennolix.android";

    /** A step that cannot be done on the current screen (no such view, no drawer, ...). */
    public static class StepFailed extends RuntimeException {
        StepFailed(String message) {
            super(message);
        }
    }

    /** Remembers finishAffinity(), so that the activities below close too, as on a device. */
    @Implements(Activity.class)
    public static class FinishAffinity extends ShadowActivity {
        boolean called;

        @Implementation
        @Override
        protected void finishAffinity() {
            called = true;
            super.finishAffinity();
        }
    }

    private ShopServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<String> externals = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int serviceStarts;
    private int toastsSeen;
    private boolean snapshotWarned;
    private boolean offline;
    private int downPort;

    /** Starts the shop server and opens the app at SplashActivity, as the launcher does. */
    public AppDriver start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PKG, PKG + ".activities.SplashActivity"));
    }

    /** Starts the shop server and opens the app with this intent (a notification's or a link's). */
    public AppDriver start(Intent intent) {
        try {
            server = ShopServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("shop.base_url", server.baseUrl());
        System.setProperty("sms.gateway_url", server.smsGatewayUrl());
        if (offline) {
            serverDown();
        }
        retrofitOnMainThread();
        // a fresh process: AsyncTasks get their own serial executor, not one that a library's task of an earlier run
        // (in this JVM) still holds
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // an installed app is signed (the SMS retriever's app hash is made from the signature)
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(PKG);
        if (installed.signatures == null) {
            installed.signatures = new Signature[] {new Signature(PKG.getBytes(StandardCharsets.UTF_8))};
        }
        launch(intent);
        settle();
        return this;
    }

    /**
     * On a device Retrofit hands its answers to the main thread. It does so only when it sees an Android VM, so it
     * is shown one while its Platform class initialises (once per sandbox: Retrofit used before this keeps the JVM
     * platform and answers on OkHttp's threads).
     */
    public static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** As start(), but with the shop server down from the first screen on (serverUp() brings it up). */
    public AppDriver startOffline() {
        offline = true;
        return start();
    }

    /** Stops the shop server, as when the device loses its connection; serverUp() brings it back on its port. */
    public void serverDown() {
        downPort = server.port();
        server.stop();
    }

    /** Starts the shop server again on the port the app calls (its state starts again from the seed). */
    public void serverUp() {
        try {
            server = ShopServer.start(downPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Closes the app's activities, as a person leaving it does, and opens it again at SplashActivity. */
    public void relaunch() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).close();
        }
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PKG, PKG + ".activities.SplashActivity"));
        settle();
    }

    /** Builds the activity on top again from its saved state, as the system does when the app's process comes back. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public ShopServer server() {
        return server;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Every intent meant for another app so far, as "external: action data extras". */
    public List<String> externals() {
        return externals;
    }

    /** Closes the app's activities and services and stops the server. */
    public void stop() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).close();
        }
        services.values().forEach(ServiceController::destroy);
        services.clear();
        if (server != null) {
            server.stop();
        }
    }

    // ---- the looper and the activity stack ----

    /**
     * Runs the main looper, its clock moving along with real time, draws frames and creates what the app started,
     * until nothing has been started and no network call has been under way for 500 ms (at most 10 s).
     */
    public void settle() {
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        while (System.currentTimeMillis() - begin < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            if (takeStarted() | backgroundBusy()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 500) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Draws the windows once, as the screen does; animations that advance in draw (drawers) need it. */
    private void drawFrame() {
        for (View root : windows()) {
            Picture frame = new Picture();
            root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
            frame.endRecording();
        }
    }

    /** True while an OkHttp (Retrofit), Volley or AsyncTask call is under way on another thread. */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
            if (t == Thread.currentThread() || (t.getState() != Thread.State.RUNNABLE
                    && t.getState() != Thread.State.BLOCKED)) {
                continue;
            }
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                if (c.startsWith("okhttp3.") || c.startsWith("com.android.volley.")
                        || c.startsWith("android.os.AsyncTask") || c.startsWith(PKG + ".")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Creates the started activities and services of the app, records the others, drops finished activities. */
    private boolean takeStarted() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(intent);
            changed = true;
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String cls = appClass(intent);
            if (cls == null) {
                external(intent);
            } else {
                ServiceController<? extends Service> sc = services.get(cls);
                if (sc == null) {
                    sc = Robolectric.buildService(load(cls, Service.class), intent).create();
                    services.put(cls, sc);
                }
                sc.withIntent(intent).startCommand(0, ++serviceStarts);
                events.add("service started: " + cls.substring(cls.lastIndexOf('.') + 1));
            }
            changed = true;
        }
        Activity top = activity();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                if (Shadow.extract(a) instanceof FinishAffinity && ((FinishAffinity) Shadow.extract(a)).called) {
                    stack.subList(0, i).forEach(c -> c.get().finish());
                }
                stack.remove(i).close();
                changed = true;
            }
        }
        if (activity() != null && activity() != top) {
            stack.get(stack.size() - 1).restart().resume();
        }
        return changed;
    }

    /**
     * The app's class an intent is for, or null when it is meant for another app. Dexter's permission screen runs
     * in the app's process, as on a device (it only asks the system and reports back); other library screens (the
     * payment gateway's checkout) stay outside.
     */
    private static String appClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null && intent.getAction() != null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            cn = ri == null || ri.activityInfo == null ? null
                    : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        return cn != null && (cn.getClassName().startsWith(PKG + ".") || cn.getClassName().startsWith("com.karumi.dexter."))
                ? cn.getClassName() : null;
    }

    private static <T> Class<? extends T> load(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void launch(Intent intent) {
        String cls = appClass(intent);
        if (cls == null) {
            external(intent);
            return;
        }
        int from = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? 0 : stack.size();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && from > 0) {
            for (int i = 0; i < stack.size(); i++) {
                from = stack.get(i).get().getClass().getName().equals(cls) ? i : from;
            }
        }
        stack.subList(from, stack.size()).forEach(c -> c.get().finish());
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean covered = prev != null && !prev.get().isFinishing();
        if (covered) {
            prev.pause();
        }
        stack.add(Robolectric.buildActivity(load(cls, Activity.class), intent).setup());
        if (covered) {
            prev.stop();
        }
    }

    private void external(Intent intent) {
        StringBuilder sb = new StringBuilder("external:");
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            sb.append(" chooser \"").append(intent.getStringExtra(Intent.EXTRA_TITLE)).append("\" for");
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        sb.append(' ').append(intent.getAction()).append(intent.getData() == null ? "" : " " + intent.getData())
                .append(intent.getType() == null ? "" : " type=" + intent.getType())
                .append(intent.getComponent() == null ? "" : " component=" + intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        for (String k : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object v = extras.get(k);
            sb.append(' ').append(k).append('=').append(v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
        }
        externals.add(sb.toString());
        events.add(sb.toString());
    }

    // ---- steps ----

    /**
     * Performs one step (tap X, type ID TEXT, enter ID, rate ID STARS, scroll ID, pull ID, drawer X, back, wait [ms],
     * server down|up, relaunch) and settles.
     */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 2);
        String arg = p.length > 1 ? p[1] : "";
        if (activity() == null && !p[0].matches("wait|server|relaunch")) {
            throw new StepFailed("the app is closed");
        }
        switch (p[0]) {
            case "tap":
                tap(arg);
                break;
            case "type":
                String[] q = arg.split("\\s+", 2);
                type(q[0], q.length > 1 ? q[1] : "");
                break;
            case "enter":
                enter(arg);
                break;
            case "drawer":
                drawer(arg);
                break;
            case "back":
                back();
                break;
            case "rate":
                String[] r = arg.split("\\s+");
                rate(r[0], Integer.parseInt(r[1]));
                break;
            case "scroll":
                scroll(arg);
                break;
            case "pull":
                pull(arg);
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.isEmpty() ? 1000 : Long.parseLong(arg)));
                break;
            case "server":
                if (arg.equals("down")) {
                    serverDown();
                } else {
                    serverUp();
                }
                break;
            case "relaunch":
                relaunch();
                break;
            default:
                throw new StepFailed("unknown step: " + line);
        }
        settle();
    }

    /** Taps the view with this id name or visible text (top window first). */
    public void tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new StepFailed("nothing to tap: " + what);
        }
        click(v);
    }

    /** Touches the Nth star of the rating bar with this id name (top window first), as a finger does. */
    public void rate(String what, int stars) {
        View v = find(what);
        RatingBar bar = v == null ? null : first(v, RatingBar.class);
        if (bar == null) {
            throw new StepFailed("no rating bar " + what);
        }
        float x = bar.getPaddingLeft()
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.1f) / bar.getNumStars();
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the view with this id name back to its top and drags a finger down it, as for pull-to-refresh. */
    public void pull(String what) {
        View v = find(what);
        if (v == null) {
            throw new StepFailed("nothing to pull: " + what);
        }
        toTop(v);
        float x = v.getWidth() / 2f;
        float step = v.getResources().getDisplayMetrics().density * 20;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 1 + i * step, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 1 + 20 * step, 0));
        // A refresh layout tells the app once its spinner's animation ends (View.onAnimationEnd), which Robolectric's
        // stand-in view animations never call; the end is delivered here, as the device's drawing does.
        if (v instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) v).isRefreshing()) {
            ReflectionHelpers.<Animation.AnimationListener>getField(v, "mRefreshListener").onAnimationEnd(null);
        }
    }

    private static void toTop(View v) {
        if (v.canScrollVertically(-1) && !(v instanceof RecyclerView)) {
            v.scrollTo(0, 0);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            toTop(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Scrolls the scroll view or list with this id name to its end, as swipes do. */
    public void scroll(String what) {
        View v = find(what);
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        } else if (v != null) {
            v.scrollTo(0, Integer.MAX_VALUE / 2); // scroll views clamp it; MAX_VALUE itself overflows their clamp
        } else {
            throw new StepFailed("nothing to scroll: " + what);
        }
    }

    /** Types text into the field with this id name, replacing its text. */
    public void type(String idName, String text) {
        View v = find(idName);
        TextView field = v instanceof TextView ? (TextView) v : v == null ? null : first(v, EditText.class);
        if (field == null) {
            throw new StepFailed("no field " + idName);
        }
        field.requestFocus();
        field.setText(text);
        if (field instanceof EditText) {
            ((EditText) field).setSelection(field.length());
        }
    }

    /** Presses the keyboard's action key (search, done, ...) in the field with this id name. */
    public void enter(String idName) {
        View v = find(idName);
        if (!(v instanceof TextView)) {
            throw new StepFailed("no field " + idName);
        }
        TextView field = (TextView) v;
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Opens the drawer and taps the item with this title or id name. */
    public void drawer(String item) {
        NavigationView nav = first(activity().getWindow().getDecorView(), NavigationView.class);
        MenuItem mi = nav == null ? null : menuItem(nav.getMenu(), item);
        if (mi == null) {
            throw new StepFailed(nav == null ? "no drawer here" : "no drawer item " + item);
        }
        View pane = nav; // the drawer pane: the NavigationView or the layout that holds it
        while (pane.getParent() instanceof View && !(pane.getParent() instanceof DrawerLayout)) {
            pane = (View) pane.getParent();
        }
        if (pane.getParent() instanceof DrawerLayout) {
            ((DrawerLayout) pane.getParent()).openDrawer(pane, false);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> hits = new ArrayList<>();
        collect(nav, mi.getTitle().toString(), -1, true, hits);
        if (hits.isEmpty()) {
            nav.getMenu().performIdentifierAction(mi.getItemId(), 0);
        } else {
            click(hits.get(0));
        }
    }

    private static MenuItem menuItem(Menu menu, String item) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            if ((mi.getTitle() != null && mi.getTitle().toString().trim().equalsIgnoreCase(item))
                    || item.equals(idName(mi.getItemId()))) {
                return mi;
            }
            MenuItem sub = mi.hasSubMenu() ? menuItem(mi.getSubMenu(), item) : null;
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    /** Presses the back key: it goes to the top window (dialog, popup, or the activity). */
    public void back() {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A person's tap: on the view or its nearest ancestor that reacts, or on the list item it is in. */
    private static void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (!c.isEnabled()) {
                throw new StepFailed("disabled: " + c.getClass().getSimpleName() + " " + idName(c.getId()));
            }
            if (c.hasOnClickListeners() || c instanceof CompoundButton) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /**
     * The shown view with this id name, else with this text or description (whole, then a part), top first;
     * "id#N" is the Nth shown view with that id.
     */
    public View find(String what) {
        boolean indexed = what.matches("[A-Za-z_]\\w*#\\d+"); // the same button in the Nth row of a list
        int nth = indexed ? Integer.parseInt(what.substring(what.indexOf('#') + 1)) : 1;
        what = indexed ? what.substring(0, what.indexOf('#')) : what;
        int id = id(what);
        List<View> windows = windows();
        for (int pass = id == 0 ? 1 : 0; pass < 3; pass++) {
            for (int w = windows.size() - 1; w >= 0; w--) {
                List<View> hits = new ArrayList<>();
                collect(windows.get(w), what, pass == 0 ? id : -1, pass == 1, hits);
                if (hits.size() >= nth) {
                    return hits.get(nth - 1);
                }
            }
        }
        return null;
    }

    private static int id(String name) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        if (name.startsWith("android:")) {
            return res.getIdentifier(name.substring(8), "id", "android");
        }
        if (!name.matches("[A-Za-z_]\\w*")) {
            return 0;
        }
        int id = res.getIdentifier(name, "id", PKG);
        return id != 0 ? id : res.getIdentifier(name, "id", "android");
    }

    /** Shown views under v with this id (id > 0), or (id -1) whose text or description matches. */
    private static void collect(View v, String text, int id, boolean whole, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        boolean hit = id > 0 && v.getId() == id;
        for (CharSequence l : new CharSequence[] {v instanceof TextView ? ((TextView) v).getText() : null,
                v.getContentDescription()}) {
            String s = l == null ? "" : l.toString().trim().toLowerCase();
            hit |= id == -1 && !s.isEmpty() && (whole ? s.equals(text.toLowerCase()) : s.contains(text.toLowerCase()));
        }
        if (hit) {
            out.add(v);
        }
        for (View child : children(v)) {
            collect(child, text, id, whole, out);
        }
    }

    /** The children of a view group that can be seen (a closed drawer's are not). */
    private static List<View> children(View v) {
        List<View> out = new ArrayList<>();
        ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            boolean drawer = g instanceof DrawerLayout && c.getLayoutParams() instanceof DrawerLayout.LayoutParams
                    && ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
            if (!drawer || ((DrawerLayout) g).isDrawerOpen(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The first view of this type under v, closed drawers included. */
    private static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    // ---- what is on screen ----

    /** The current activity's window and the windows shown above it (dialogs, sheets, popups), bottom first. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (activity() == null) {
            return out;
        }
        View decor = activity().getWindow().getDecorView();
        out.add(decor);
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (View root : all.subList(all.indexOf(decor) + 1, all.size())) {
            boolean otherActivity = stack.stream().anyMatch(c -> c.get().getWindow().peekDecorView() == root);
            if (root.getVisibility() == View.VISIBLE && !otherActivity) {
                out.add(root);
            }
        }
        return out;
    }

    private String windowName(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                DialogFragment df = activity() instanceof FragmentActivity
                        ? dialogFragment(((FragmentActivity) activity()).getSupportFragmentManager(), d) : null;
                return df == null ? name(d.getClass()) : name(df.getClass()) + " (" + name(d.getClass()) + ")";
            }
        }
        return "popup " + root.getClass().getSimpleName();
    }

    private static String name(Class<?> c) {
        return c.isAnonymousClass() ? name(c.getSuperclass()) : c.getSimpleName();
    }

    private static DialogFragment dialogFragment(FragmentManager fm, Dialog d) {
        for (Fragment f : fm.getFragments()) {
            DialogFragment df = f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d
                    ? (DialogFragment) f : f.isAdded() ? dialogFragment(f.getChildFragmentManager(), d) : null;
            if (df != null) {
                return df;
            }
        }
        return null;
    }

    /** The visible fragment on top, with its visible child if any ("Home > PageFragment"). */
    private static String topFragment(FragmentManager fm) {
        List<Fragment> fs = fm.getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isVisible() && !(f instanceof DialogFragment)) {
                String child = topFragment(f.getChildFragmentManager());
                return name(f.getClass()) + (child == null ? "" : " > " + child);
            }
        }
        return null;
    }

    /**
     * What is on screen: the activity, its top fragment, the shown texts with their id names (and views with a
     * click listener), then each window above it; toasts, started services and external intents since last time.
     */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        if (a == null) {
            sb.append("== (app closed)\n");
        } else {
            String f = a instanceof FragmentActivity ? topFragment(((FragmentActivity) a).getSupportFragmentManager()) : null;
            sb.append("== ").append(a.getClass().getSimpleName()).append(f == null ? "" : " | fragment " + f).append('\n');
            List<View> windows = windows();
            for (View root : windows) {
                sb.append(root == windows.get(0) ? "" : "-- " + windowName(root) + "\n");
                texts(root, sb);
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast t : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            StringBuilder custom = new StringBuilder();
            if (t.getView() != null) {
                texts(t.getView(), custom);
            }
            sb.append("toast: ").append(custom.length() > 0 ? custom.toString().trim()
                    : ReflectionHelpers.getField(shadowOf(t), "text")).append('\n');
        }
        toastsSeen = toasts.size();
        events.forEach(e -> sb.append(e).append('\n'));
        events.clear();
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v.getId());
        String text = v instanceof TextView ? ((TextView) v).getText().toString().trim().replace("\n", "\\n") : "";
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            sb.append("  ").append(id).append(" [edit] \"").append(text).append('"')
                    .append(hint == null ? "" : " hint \"" + hint + "\"").append(error(v)).append('\n');
        } else if (!text.isEmpty()) {
            sb.append("  ").append(id == null ? "-" : id).append(" \"").append(text).append('"')
                    .append(v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : "")
                    .append(error(v)).append('\n');
        } else if (v instanceof RatingBar) {
            sb.append("  ").append(id == null ? "-" : id).append(" [stars ").append(((RatingBar) v).getRating())
                    .append("]\n");
        } else if (v instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = ((ShadowWebView) Shadow.extract(v)).getLastLoadDataWithBaseURL();
            sb.append("  ").append(id == null ? "-" : id).append(" [web] \"").append(page == null ? ""
                    : Html.fromHtml(page.data).toString().trim().replace("\n", "\\n")).append("\"\n");
        } else if (id != null && v.hasOnClickListeners()) {
            sb.append("  ").append(id).append(" [").append(v.getClass().getSimpleName()).append("]\n");
        }
        for (View child : children(v)) {
            texts(child, sb);
        }
    }

    /** A field's error text (setError) as shown next to it, or "". */
    private static String error(View v) {
        CharSequence e = v instanceof TextView ? ((TextView) v).getError() : null;
        return e == null ? "" : " error \"" + e + "\"";
    }

    private static String idName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            Resources res = RuntimeEnvironment.getApplication().getResources();
            String name = res.getResourceEntryName(id);
            return "android".equals(res.getResourcePackageName(id)) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Saves a PNG of the screen (the activity and the windows above it); false where it cannot be drawn. */
    public boolean snapshot(File png) {
        try {
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
                throw new IllegalStateException("the test class is not @GraphicsMode(NATIVE)");
            }
            List<View> windows = windows();
            int w = windows.get(0).getWidth();
            int h = windows.get(0).getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            windows.get(0).draw(canvas);
            for (View root : windows.subList(1, windows.size())) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                if (at[0] == 0 && at[1] == 0) {
                    int g = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    at[0] = (w - root.getWidth()) / 2;
                    at[1] = g == Gravity.TOP ? 0 : g == Gravity.BOTTOM ? h - root.getHeight() : (h - root.getHeight()) / 2;
                }
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return true;
        } catch (Throwable t) {
            if (!snapshotWarned) {
                System.out.println("(no PNG of the screen: " + t + ")");
                snapshotWarned = true;
            }
            return false;
        }
    }
}
