package in.fennolix.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/**
 * Plays the device's part for the app under Robolectric: starts the shop backend replacement, launches the app's
 * activities as the app starts them (intents for other apps are only recorded), runs the main looper until network
 * answers have arrived, performs a person's steps (tap, type, drawer, back, wait) and describes the screen.
 */
public class AppDriver {

    static final String PKG = "in.fennolix.android";
    static final String SPLASH = PKG + ".activities.SplashActivity";

    /** A step that cannot be done on the current screen (no such view, no drawer, ...). */
    public static class StepFailed extends RuntimeException {
        StepFailed(String message) {
            super(message);
        }
    }

    private ShopServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final List<String> externals = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int toastsSeen;
    private boolean snapshotWarned;

    /** Starts the shop server and opens the app at SplashActivity. */
    public AppDriver start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PKG, SPLASH));
    }

    /** Starts the shop server and opens the app with the given intent (notification or deep link). */
    public AppDriver start(Intent intent) {
        server = ShopServer.start(0);
        System.setProperty("shop.base_url", server.baseUrl());
        System.setProperty("sms.gateway_url", "http://127.0.0.1:" + server.port() + "/api/sendotp.php");
        launch(intent);
        settle();
        return this;
    }

    public ShopServer server() {
        return server;
    }

    /** The activity on top, or null when the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Every intent meant for another app so far, as "external: action data extras". */
    public List<String> externals() {
        return externals;
    }

    /** Closes the app's activities and services and stops the server. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).close();
        }
        stack.clear();
        for (Service s : services) {
            s.onDestroy();
        }
        services.clear();
        if (server != null) {
            server.stop();
        }
    }

    // ---- the looper and the activity stack ----

    /**
     * Runs the main looper, its clock moving along with real time, and starts what the app started, until no
     * network call or background task has been running for 300 ms (at most 10 s).
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        while (System.currentTimeMillis() - begin < 10_000) {
            main.idleFor(Duration.ofMillis(50));
            drawFrame();
            boolean busy = takeStarted() | backgroundBusy();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince >= 300) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        main.idle();
        takeStarted();
    }

    /** Draws the windows once, as the screen would: this drives animations that advance in draw (drawers). */
    private void drawFrame() {
        if (activity() == null) {
            return;
        }
        List<View> roots = topWindows();
        roots.add(0, activity().getWindow().getDecorView());
        for (View root : roots) {
            Picture frame = new Picture();
            root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
            frame.endRecording();
        }
    }

    /** True while an OkHttp/Retrofit, Volley or AsyncTask call of the app is under way on another thread. */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == Thread.currentThread()) {
                continue;
            }
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
            Thread.State st = t.getState();
            if (st != Thread.State.RUNNABLE && st != Thread.State.BLOCKED) {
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

    /** Launches the started activities and services of the app, records the others, drops finished activities. */
    private boolean takeStarted() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            launch(intent);
            changed = true;
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String cls = appClass(intent);
            if (cls == null) {
                external(intent);
            } else {
                Service s = Robolectric.buildService(loadClass(cls, Service.class), intent).create()
                        .startCommand(0, services.size() + 1).get();
                services.add(s);
                events.add("service started: " + s.getClass().getSimpleName());
            }
            changed = true;
        }
        Activity top = activity();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i).close();
                changed = true;
            }
        }
        if (activity() != null && activity() != top) {
            stack.get(stack.size() - 1).restart().resume();
        }
        return changed;
    }

    /** The app's class an intent is for, or null when it is meant for another app. */
    private static String appClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo ri = intent.getAction() == null ? null : app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                return null;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        return cn.getClassName().startsWith(PKG + ".") ? cn.getClassName() : null;
    }

    private static <T> Class<? extends T> loadClass(String name, Class<T> type) {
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
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(cls)) {
                    for (int k = i; k < stack.size(); k++) {
                        stack.get(k).get().finish();
                    }
                    break;
                }
            }
        }
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null && !prev.get().isFinishing()) {
            prev.pause();
        }
        stack.add(Robolectric.buildActivity(loadClass(cls, Activity.class), intent).setup());
        if (prev != null && !prev.get().isFinishing()) {
            prev.stop();
        }
    }

    private void external(Intent intent) {
        StringBuilder sb = new StringBuilder("external:");
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            sb.append(" chooser \"").append(intent.getStringExtra(Intent.EXTRA_TITLE)).append("\" for");
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            intent = inner == null ? intent : inner;
        }
        sb.append(' ').append(intent.getAction());
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" type=").append(intent.getType());
        }
        if (intent.getComponent() != null) {
            sb.append(" component=").append(intent.getComponent().getClassName());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) {
                sb.append(' ').append(k).append('=').append(extras.get(k));
            }
        }
        externals.add(sb.toString());
        events.add(sb.toString());
    }

    // ---- steps ----

    /** Performs one step line (tap X, type ID TEXT, drawer X, back, wait [ms]) and settles. */
    public void step(String line) {
        String s = line.trim();
        String cmd = s.split("\\s+", 2)[0];
        String arg = s.length() > cmd.length() ? s.substring(cmd.length()).trim() : "";
        if (activity() == null && !cmd.equals("wait")) {
            throw new StepFailed("the app is closed");
        }
        switch (cmd) {
            case "tap":
                tap(arg);
                break;
            case "type":
                String[] p = arg.split("\\s+", 2);
                type(p[0], p.length > 1 ? p[1] : "");
                break;
            case "drawer":
                drawer(arg);
                break;
            case "back":
                back();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.isEmpty() ? 1000 : Long.parseLong(arg)));
                break;
            default:
                throw new StepFailed("unknown step: " + s);
        }
        settle();
    }

    /** Taps the view with this id name or visible text, top window first. */
    public void tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new StepFailed("nothing to tap: " + what);
        }
        click(v);
    }

    /** Types text into the field with this id name (replacing its text). */
    public void type(String idName, String text) {
        View v = find(idName);
        if (v != null && !(v instanceof TextView)) {
            v = first(v, EditText.class);
        }
        if (v == null) {
            throw new StepFailed("no field " + idName);
        }
        TextView tv = (TextView) v;
        tv.requestFocus();
        tv.setText(text);
        if (tv instanceof EditText) {
            ((EditText) tv).setSelection(tv.getText().length());
        }
    }

    /** Opens the drawer and picks the item with this title or id name. */
    public void drawer(String item) {
        NavigationView nav = first(activity().getWindow().getDecorView(), NavigationView.class);
        if (nav == null) {
            throw new StepFailed("no drawer here");
        }
        MenuItem mi = menuItem(nav.getMenu(), item);
        if (mi == null) {
            throw new StepFailed("no drawer item " + item);
        }
        if (nav.getParent() instanceof DrawerLayout) {
            ((DrawerLayout) nav.getParent()).openDrawer(nav, false);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> hits = new ArrayList<>();
        collect(nav, mi.getTitle().toString(), -1, hits, true);
        if (!hits.isEmpty()) {
            click(hits.get(0));
        } else {
            nav.getMenu().performIdentifierAction(mi.getItemId(), 0);
        }
    }

    private MenuItem menuItem(Menu menu, String item) {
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

    /** Back: the back key, sent to the top window (dialog, popup, or the activity). */
    public void back() {
        List<View> tops = topWindows();
        View root = tops.isEmpty() ? activity().getWindow().getDecorView() : tops.get(tops.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A person's tap: the view itself or its nearest ancestor that reacts, or the list item it is in. */
    private static void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (!c.isEnabled()) {
                throw new StepFailed("disabled: " + describe(c));
            }
            if (c.hasOnClickListeners() || c instanceof CompoundButton) {
                c.performClick();
                return;
            }
            ViewParent p = c.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /** The shown view with this id name, else the shown view with this text (exact, then contained). */
    public View find(String what) {
        int id = id(what);
        List<View> roots = new ArrayList<>(topWindows());
        roots.add(activity().getWindow().getDecorView());
        for (int pass = id == 0 ? 1 : 0; pass < 3; pass++) {
            for (int r = roots.size() - 1; r >= 0; r--) {
                List<View> hits = new ArrayList<>();
                collect(roots.get(r), what, pass == 0 ? id : -1, hits, pass == 1);
                if (!hits.isEmpty()) {
                    return hits.get(0);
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
        if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return 0;
        }
        int id = res.getIdentifier(name, "id", PKG);
        return id != 0 ? id : res.getIdentifier(name, "id", "android");
    }

    /** Shown views under root: with the id (id > 0), or whose text or description matches. */
    private static void collect(View v, String text, int id, List<View> out, boolean exact) {
        if (!v.isShown()) {
            return;
        }
        if (id > 0 ? v.getId() == id : id == -1 && matches(v, text, exact)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!closedDrawer(g, g.getChildAt(i))) {
                    collect(g.getChildAt(i), text, id, out, exact);
                }
            }
        }
    }

    private static boolean matches(View v, String text, boolean exact) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        for (CharSequence c : new CharSequence[] {t, v.getContentDescription()}) {
            if (c != null && c.length() > 0) {
                String s = c.toString().trim();
                if (exact ? s.equalsIgnoreCase(text) : s.toLowerCase().contains(text.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean closedDrawer(ViewGroup parent, View child) {
        return parent instanceof DrawerLayout && child.getLayoutParams() instanceof DrawerLayout.LayoutParams
                && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                && !((DrawerLayout) parent).isDrawerOpen(child);
    }

    private static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    // ---- what is on screen ----

    /** Windows shown above the current activity (dialogs, bottom sheets, popups), bottom first. */
    private List<View> topWindows() {
        List<View> out = new ArrayList<>();
        Activity a = activity();
        if (a == null) {
            return out;
        }
        View decor = a.getWindow().getDecorView();
        boolean above = false;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root == decor) {
                above = true;
            } else if (above && root.getVisibility() == View.VISIBLE && !isActivityDecor(root)) {
                out.add(root);
            }
        }
        return out;
    }

    private boolean isActivityDecor(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().peekDecorView() == root) {
                return true;
            }
        }
        return false;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d;
            }
        }
        return null;
    }

    private String windowName(View root) {
        Dialog d = dialogOf(root);
        if (d == null) {
            return "popup " + root.getClass().getSimpleName();
        }
        Activity a = activity();
        if (a instanceof FragmentActivity) {
            DialogFragment df = dialogFragment(((FragmentActivity) a).getSupportFragmentManager(), d);
            if (df != null) {
                return df.getClass().getSimpleName() + " (" + d.getClass().getSimpleName() + ")";
            }
        }
        return d.getClass().getSimpleName();
    }

    private static DialogFragment dialogFragment(FragmentManager fm, Dialog d) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                return (DialogFragment) f;
            }
            DialogFragment inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager(), d) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The visible fragment on top, with its visible child fragment if any ("Home > Child"). */
    private static String topFragment(FragmentManager fm) {
        List<Fragment> fs = fm.getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isVisible() && !(f instanceof DialogFragment)) {
                String child = topFragment(f.getChildFragmentManager());
                return f.getClass().getSimpleName() + (child == null ? "" : " > " + child);
            }
        }
        return null;
    }

    /** Text dump: activity, top fragment, dialogs, shown texts with id names, toasts and intents since last call. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        if (a == null) {
            sb.append("== (app closed)\n");
        } else {
            sb.append("== ").append(a.getClass().getSimpleName());
            String f = a instanceof FragmentActivity ? topFragment(((FragmentActivity) a).getSupportFragmentManager()) : null;
            if (f != null) {
                sb.append(" | fragment ").append(f);
            }
            sb.append('\n');
            texts(a.getWindow().getDecorView(), sb);
            for (View root : topWindows()) {
                sb.append("-- ").append(windowName(root)).append('\n');
                texts(root, sb);
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast t : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            StringBuilder tt = new StringBuilder();
            if (t.getView() != null) {
                texts(t.getView(), tt);
            }
            sb.append("toast: ").append(tt.length() > 0 ? tt.toString().trim() : ReflectionHelpers.getField(shadowOf(t), "text")).append('\n');
        }
        toastsSeen = toasts.size();
        for (String e : events) {
            sb.append(e).append('\n');
        }
        events.clear();
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v.getId());
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString().trim();
            if (v instanceof EditText) {
                CharSequence hint = tv.getHint();
                sb.append("  ").append(id == null ? "-" : id).append(" [edit] \"").append(text).append('"');
                sb.append(hint == null ? "" : " hint \"" + hint + "\"").append('\n');
            } else if (!text.isEmpty()) {
                sb.append("  ").append(id == null ? "-" : id).append(" \"").append(text.replace("\n", "\\n"))
                        .append('"').append(v instanceof CompoundButton
                                ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : "").append('\n');
            }
        } else if (id != null && v.hasOnClickListeners()) {
            sb.append("  ").append(id).append(" [").append(v.getClass().getSimpleName()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!closedDrawer(g, g.getChildAt(i))) {
                    texts(g.getChildAt(i), sb);
                }
            }
        }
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

    private static String describe(View v) {
        String id = idName(v.getId());
        return v.getClass().getSimpleName() + (id == null ? "" : " " + id);
    }

    /** Saves a PNG of the screen (activity and the windows above it); false if native graphics can't draw here. */
    public boolean snapshot(File png) {
        try {
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
                throw new IllegalStateException("the test class is not @GraphicsMode(NATIVE)");
            }
            View decor = activity().getWindow().getDecorView();
            int w = decor.getWidth();
            int h = decor.getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            decor.draw(canvas);
            for (View root : topWindows()) {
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
                System.out.println("(no PNG screenshots: " + t + ")");
                snapshotWarned = true;
            }
            return false;
        }
    }
}
