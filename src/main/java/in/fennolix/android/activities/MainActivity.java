/*
 * Hosts the app's single-container screen: every page is a fragment placed in the frame layout
 * through loadFragment, which pushes each transaction onto the back stack, including the first
 * Home. Launch and new intents are routed to a starting fragment, either from notification extras
 * or from a view deep link. Drawer items, toolbar clicks and footer tabs then push further
 * fragments. Toolbar views are kept in static fields filled by initViews so fragments can toggle
 * them, and lockUnlockDrawer switches between root mode (menu and footer shown) and child mode
 * (back shown). On each resume, version codes from the launch bundle decide whether a forced or
 * recommended update task starts.
 */
package in.fennolix.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import in.fennolix.android.R;
import in.fennolix.android.callback.OnTabChangeListener;
import in.fennolix.android.fragments.AppInfo;
import in.fennolix.android.fragments.BulkOrder;
import in.fennolix.android.fragments.ContactUs;
import in.fennolix.android.fragments.CreditLogFragment;
import in.fennolix.android.fragments.FAQ;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.MyOrdersFragment;
import in.fennolix.android.fragments.MySavedAddresses;
import in.fennolix.android.fragments.MyWishList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.fragments.ProfileFragment;
import in.fennolix.android.fragments.ReferFriendFragment;
import in.fennolix.android.fragments.SearchResult;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.CommonUtils;
import in.fennolix.android.utils.ForceUpdateAsync;
import in.fennolix.android.views.CustomSnackbar;
import in.fennolix.android.views.Footer_Panel;

import java.util.List;

/**
 * Receives footer tab callbacks and Home's email and phone callbacks; the static view fields are
 * reassigned on each onCreate, so they point at the most recent instance's layout.
 */
public class MainActivity extends ParentActivity implements OnTabChangeListener, Home.OnResultCall {
    public static DrawerLayout drawerLayout;
    public static TextView cartCount, title;
    public static ImageView back, notification, logo, search, menu, cart;
    public static ProgressBar progressBar;
    public static MainActivity mainActivity;
    /**
     * Shared currency symbol, readable by other classes through the static field.
     */
    public static String currency = "₹";
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    public static String userId;

    public static View searchLayout, toolbar;
    static FrameLayout frameLayout;
    private static CustomSnackbar snackbar;
    protected Footer_Panel footer_panel;
    static FragmentManager manager;
    private LinearLayout drawerTopLayout;
    /**
     * Target id from the launch or new intent; null means no notification routing is done.
     */
    String __Open_ID = null;
    /**
     * True for 2000 ms after a back press in root mode; a second press in that window finishes the
     * task's activities.
     */
    boolean doubleBackToExitPressedOnce = false;
    static CoordinatorLayout parentLayout;
    String phone;
    /**
     * Installed versionCode; it is compared with the two thresholds below, which stay 0 when the
     * launch intent has no BUNDLE extra, so no update check fires then.
     */
    int currentVersion;
    int force_update_version;
    int recomended_update_version;
    String str_email;
    Fragment cartFarg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Setting and then clearing FLAG_FULLSCREEN leaves the window without that flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        frameLayout = findViewById(R.id.frameLayout);
        manager = getSupportFragmentManager();
        mainActivity = this;
        // initViews must run before the first loadFragment, which writes to title and logo.
        initViews();
        Intent recived_intent = getIntent();
        // Update thresholds come only from the BUNDLE extra; a missing key reads as 0.
        Bundle bd = recived_intent.getBundleExtra("BUNDLE");
        if (bd != null) {
            force_update_version = bd.getInt("force_update_version");
            recomended_update_version = bd.getInt("recomended_update_version");
        }
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = info.versionCode;
        Intent intent = getIntent();
        __Open_ID = intent.getStringExtra("__Open_ID");

        searchLayout = findViewById(R.id.searchLayout);
        toolbar = findViewById(R.id.toolbar);

        footer_panel = findViewById(R.id.footer_panel);
        // Registered before any tab can fire, so onTabChange receives footer selections.
        footer_panel.setTabChangeListener(this);

        // Home is added rather than replaced and is still pushed onto the back stack, so it stays
        // as the bottom entry that clearTopStack keeps.
        loadFragment(new Home(), false);

        AppLog.getInstance().printLog(mContext, "open id::------- " + __Open_ID);
        // Notification routing: category opens a product list with type, name and id arguments,
        // food_item opens product detail for the id, and home pushes another Home; each is pushed
        // above the base Home.
        if (__Open_ID != null) {
            String open_type;
            Fragment tempFrag = null;
            Bundle bundle = new Bundle();
            open_type = intent.getStringExtra("__Notification_Type");


            String context_title = intent.getStringExtra("__Open_NAME");
            AppLog.getInstance().printLog(mContext, "notification type::------- " + open_type);

            switch (open_type) {
                case "category":
                    tempFrag = new ProductListFragment();
                    bundle.putString("type", "category");
                    bundle.putString("name", context_title);
                    bundle.putString("openid", __Open_ID);
                    break;
                case "food_item":
                    tempFrag = new ProductDetail();
                    bundle.putString("product_id", __Open_ID);
                    break;
                case "home":
                    tempFrag = new Home();
                    break;
            }
            tempFrag.setArguments(bundle);
            loadFragment(tempFrag, true);
        }
        Intent pit_intent = getIntent();
        String action = pit_intent.getAction();
        Uri data = pit_intent.getData();
        // Deep link: for a data string ending in /a/fruits, the substring from the first /a/ gives
        // /a/fruits and the replace leaves fruits; replace drops every /a/, so /a/x/a/y becomes
        // xy.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {

            String slug = pit_intent.getData().toString();
            String catId = slug.toString().substring(slug.toString().indexOf("/a/"));
            catId = catId.replace("/a/", "");
            handleIntent(catId);
        }

        drawerTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);

            }
        });

        // Each drawer item either pushes its page or launches an outside activity; returning false
        // leaves the item unselected in the menu.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();

                switch (id) {
                    case R.id.contactus:
                        loadFragment(new ContactUs(), true);
                        break;

                    case R.id.rateApp:
                        try {
                            // Tries the store app's market scheme first and falls back to the web
                            // store page when no activity handles it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;

                    case R.id.share:
                        shareApp();

                        break;

                    case R.id.call:
                        call();
                        break;

                    case R.id.email:
                        openGmail();
                        break;

                    case R.id.appInfo:
                        loadFragment(new AppInfo(), true);
                        break;

                    case R.id.myOrders:
                        loadFragment(new MyOrdersFragment(), true);
                        break;

                    case R.id.myaddresses:
                        loadFragment(new MySavedAddresses(), true);
                        break;

                    case R.id.myWishList:
                        loadFragment(new MyWishList(), true);
                        break;

                    case R.id.myProfile:
                        loadFragment(new ProfileFragment(), true);
                        break;
                    case R.id.faq:
                        loadFragment(new FAQ(), true);
                        break;

                    case R.id.credit_logs:
                        loadFragment(new CreditLogFragment(), true);
                        break;

                    case R.id.bulk_order:
                        loadFragment(new BulkOrder(), true);
                        break;
                    case R.id.refer_friend:
                        loadFragment(new ReferFriendFragment(), true);

                }
                return false;
            }
        });

        // display the firebase notification registration id

        displayFirebaseRegId();
        // These extras are checked after all earlier routing, so the pages they push end up on top
        // of the back stack.
        if (getIntent().getBooleanExtra("show_orders", false)) {
            loadFragment(new MyOrdersFragment(), true);
        }
        if (getIntent().getBooleanExtra("isFromNotification", false)) {
            ProductDetail productDetail = new ProductDetail();
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            productDetail.setArguments(bundle);
            loadFragment(productDetail, true);
        }

        // Recommended prompt at launch: with current 10, force 8 and recommended 12 the range
        // check passes, and the task runs only when countForRecommendedUpdate returns true.
        if (currentVersion >= force_update_version && currentVersion < recomended_update_version) {
            if (mPref.countForRecommendedUpdate("time_table", "times")) {
                recommendedUpdate();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Unlike onCreate, this checks the deep link only when no __Open_ID is present. setIntent
        // is not called, so later getIntent() reads still see the launch intent's extras.
        super.onNewIntent(intent);
        __Open_ID = intent.getStringExtra("__Open_ID");

        if (__Open_ID != null) {
            String open_type;
            Fragment tempFrag = null;
            Bundle bundle = new Bundle();
            open_type = intent.getStringExtra("__Notification_Type");
            String context_title = intent.getStringExtra("__Open_NAME");
            AppLog.getInstance().printLog(mContext, "notification type::------- " + open_type);

            switch (open_type) {
                case "category":
                    tempFrag = new ProductListFragment();
                    bundle.putString("type", "category");
                    bundle.putString("name", context_title);
                    bundle.putString("openid", __Open_ID);
                    break;
                case "food_item":
                    tempFrag = new ProductDetail();
                    bundle.putString("product_id", __Open_ID);
                    break;
                case "home":
                    tempFrag = new Home();
                    break;
            }
            tempFrag.setArguments(bundle);
            loadFragment(tempFrag, true);
        } else {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                String slug = intent.getData().toString();
                String catId = slug.toString().substring(slug.toString().indexOf("/a/"));
                catId = catId.replace("/a/", "");
                handleIntent(catId);
            }
        }

    }

    /**
     * Adds a fresh Home carrying the slug under "intent"; being an add, not a replace, it overlays
     * the current pages and shows the logo.
     */
    private void handleIntent(String slug) {
        Bundle bundle = new Bundle();
        Home tempFrag = new Home();
        bundle.putString("intent", slug);
        tempFrag.setArguments(bundle);
        loadFragment(tempFrag, false);
    }

    /**
     * ACTION_DIAL opens the dialer with Home's static phone number filled in, so no call
     * permission is needed and the user places the call.
     */
    private void call() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + Home.phone));
        startActivity(callIntent);
    }

    /**
     * Builds an ACTION_SEND email to Home's static address. The loop picks the first Gmail or
     * Gmail Go activity that has a non-empty class name; without one, the intent stays implicit
     * and any handler may take it. A missing handler is caught and ignored.
     */
    private void openGmail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(emailIntent, 0);

        String className = null;
        String packageName = null;

        for (ResolveInfo resolveInfo : resInfos) {
            if (resolveInfo.activityInfo.packageName.equals("com.google.android.gm")
                    || resolveInfo.activityInfo.packageName.equals("com.google.android.gm.lite")) {
                className = resolveInfo.activityInfo.name;
                packageName = resolveInfo.activityInfo.packageName;
                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Home.email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Of " + getResources().getString(R.string.app_name));
        // target Gmail directly only when it is installed
        if (packageName != null && className != null) {
            emailIntent.setClassName(packageName, className);
        }

        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Shares one text line with a store link built from the package name, always through a chooser
     * titled Share Using.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this " + getResources().getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }

    private void displayFirebaseRegId() {
        // Reads regId from the ah_firebase preferences; TextUtils.isEmpty treats a missing (null)
        // value and an empty one alike.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        Log.e("FCM", "Firebase reg id: " + regId);

        if (TextUtils.isEmpty(regId)) {
            Log.d("Firebase", "Firebase Reg Id is not received yet!");
        }
    }

    /**
     * Fills the static view fields; fragments and static helpers reach these views through
     * MainActivity only after this runs.
     */
    private void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        progressBar = findViewById(R.id.progressBar);
        title = findViewById(R.id.title);
        cartCount = findViewById(R.id.cartCount);
        menu = findViewById(R.id.menu);
        cart = findViewById(R.id.cart);
        back = findViewById(R.id.back);
        search = findViewById(R.id.search);
        notification = findViewById(R.id.notification);
        drawerTopLayout = findViewById(R.id.drawerTopLayout);
        parentLayout = findViewById(R.id.v_toolbar_extension);
        logo = findViewById(R.id.logo);
    }

    @Override
    public void onBackPressed() {
        // A visible menu icon marks root mode (see lockUnlockDrawer); there, back means exit with
        // confirmation, and elsewhere it pops one back stack entry.
        if (MainActivity.menu.getVisibility() == View.VISIBLE) {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back once more to exit", Toast.LENGTH_SHORT).show();

            // Resets the flag after 2000 ms, so presses further apart than that only show the
            // toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            removeCurrentFragmentAndMoveBack();
        }

    }

    /**
     * value is a DrawerLayout lock mode: LOCK_MODE_LOCKED_CLOSED switches to child mode (back
     * shown, menu and footer hidden), and any other mode restores root mode.
     */
    public void lockUnlockDrawer(int value) {
        drawerLayout.setDrawerLockMode(value);

        if (value == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            MainActivity.menu.setVisibility(View.GONE);
            MainActivity.back.setVisibility(View.VISIBLE);
            footer_panel.setVisibility(View.GONE);
        } else {
            footer_panel.setVisibility(View.VISIBLE);
            MainActivity.menu.setVisibility(View.VISIBLE);
            MainActivity.back.setVisibility(View.GONE);
        }

        // Matches on the visible fragment's string form, which includes its class name, so any
        // class name containing Home counts. Search and a scroll-away toolbar are shown for Home,
        // or when no fragment is visible and the launch did not ask for show_orders; otherwise
        // search is hidden and the toolbar collapses.
        if (("" + getVisibleFragment()).contains("Home")) {
            searchLayout.setVisibility(View.VISIBLE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else if (getVisibleFragment() == null && !getIntent().getBooleanExtra("show_orders", false)) {
            searchLayout.setVisibility(View.VISIBLE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else if (getVisibleFragment() == null && getIntent().getBooleanExtra("show_orders", false)) {
            searchLayout.setVisibility(View.GONE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            searchLayout.setVisibility(View.GONE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible; because some pages are added over others, several may be visible and the earliest
     * wins.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    @OnClick({R.id.searchTextView, R.id.search, R.id.menu, R.id.back, R.id.cart, R.id.cartCount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                if (!Home.swipeRefreshLayout.isRefreshing()) {
                    if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        drawerLayout.openDrawer(Gravity.LEFT);
                    }
                }
                break;
            case R.id.searchTextView:
                footer_panel.update();
                loadFragment(new SearchResult(), true);
                break;
            case R.id.search:
                footer_panel.update();
                loadFragment(new SearchResult(), true);
                break;
            case R.id.back:
                if (!Home.swipeRefreshLayout.isRefreshing()) {
                    removeCurrentFragmentAndMoveBack();
                }
                break;
            case R.id.cartCount:
            case R.id.cart:
                cartFarg = new MyCartList();
                if (!Home.swipeRefreshLayout.isRefreshing()) {
                    loadFragment(cartFarg, true);
                }
                break;
        }
    }

    /**
     * Sets the toolbar's scroll flags to p OR q; passing the same flag twice, as for
     * EXIT_UNTIL_COLLAPSED, yields just that flag.
     */
    public void headerEffect(int p, int q) {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(p | q);
    }

    /**
     * popBackStack is queued, so the count the loop reads does not shrink while it runs: with 4
     * entries it queues 3 pops and leaves the bottom Home entry.
     */
    public void clearTopStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            for (int i = 1; i < manager.getBackStackEntryCount(); ++i) {
                manager.popBackStack();
            }
        }
    }

    /**
     * Returns the name of the topmost back stack entry.
     */
    private String getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        String tag = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return tag;
    }


    /**
     * The pop is queued and runs when the manager next executes pending transactions, so the count
     * read here still includes the popped entry.
     */
    public void removeCurrentFragmentAndMoveBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        int backStackCount = fragmentManager.getBackStackEntryCount();
    }

    /**
     * Queues backCount pops when the stack holds at least that many entries, so 2 of 3 leaves one.
     * Asking for more than the count throws NullPointerException with an empty message, and 0 pops
     * nothing.
     */
    public void removeTopMultipleFragmentsAndMoveBack(int backCount) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (backCount <= fragmentManager.getBackStackEntryCount()) {
            if (fragmentManager != null) {
                for (int i = 1; i <= backCount; ++i) {
                    fragmentManager.popBackStack();
                }
            }
        } else throw new NullPointerException("");
    }

    /**
     * With addTostack false, the fragment is added over the container's current content and the
     * logo is shown; with true, it replaces the content and the title is cleared for the page to
     * fill. Both paths push the transaction with a null name, so back undoes either.
     */
    public void loadFragment(Fragment fragment, Boolean addTostack) {
        FragmentTransaction fragmentTransection;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragmentTransection = fragmentManager.beginTransaction();
        if (!addTostack) {
            fragmentTransection.add(R.id.frameLayout, fragment);
            title.setVisibility(View.GONE);
            title.setText("");
            logo.setVisibility(View.VISIBLE);
        } else {
            fragmentTransection.replace(R.id.frameLayout, fragment);
            fragmentTransection.replace(R.id.frameLayout, fragment);
            title.setVisibility(View.VISIBLE);
            title.setText("");
            logo.setVisibility(View.GONE);
        }
        fragmentTransection.addToBackStack(null);
        fragmentTransection.commit();
    }

    /**
     * Registers the listener from getListener with the fragment manager; each call adds another
     * listener.
     */
    private void checkTopStackfrag() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(getListener());
    }

    /**
     * On each back stack change, the listener finds the fragment tagged with the top entry's name
     * and calls its onResume directly.
     */
    private FragmentManager.OnBackStackChangedListener getListener() {
        FragmentManager.OnBackStackChangedListener result;
        result = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager mgr = getSupportFragmentManager();
                int backStackCount = mgr.getBackStackEntryCount();
                if (mgr != null) {
                    Fragment fragment = mgr.findFragmentByTag(mgr.getBackStackEntryAt(backStackCount - 1).getName());
                    fragment.onResume();
                }

            }
        };
        return result;
    }

    /**
     * Runs on every resume. Below the force threshold it starts the mode 1 update task; between
     * the thresholds it only advances the recommended-update counter and ignores its result. For
     * example, current 7 with force 8 starts forceUpdate.
     */
    public void checkVersion() {
        if (currentVersion < force_update_version) {
            forceUpdate();
        } else if (currentVersion < recomended_update_version) {
            mPref.countForRecommendedUpdate("time_table", "times");
        }
    }

    /**
     * Mode 0 task for the recommended version; forceUpdate passes the same version with mode 1.
     */
    private void recommendedUpdate() {
        ForceUpdateAsync forceUpdateAsync = new ForceUpdateAsync(recomended_update_version, 0, this);
        forceUpdateAsync.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVersion();
    }

    private void forceUpdate() {
        ForceUpdateAsync forceUpdateAsync = new ForceUpdateAsync(recomended_update_version, 1, this);
        forceUpdateAsync.execute();
    }

    @Override
    public void onActivityTransfer() {

    }

    @Override
    public void onTabChange(Fragment frag, String tag) {
        switch (tag) {
            case "home":
                clearTopStack();
                break;
            case "categories":
                loadFragment(frag, true);
                break;
            case "account":
                loadFragment(frag, true);
                break;
            case "offer":
                loadFragment(frag, true);
                break;
            case "search":
                loadFragment(frag, true);
                break;
        }
    }

    /**
     * Only passes cartCounts to the footer's cart status; context is not read.
     */
    public void showTheSnackBar(Context context, int cartCounts) {
        footer_panel.updateCartStatus(cartCounts);
    }

    /**
     * Acts only when a snackbar exists and is showing: it hides the extension layout and resets
     * the frame layout's margins to 0 on all sides.
     */
    public static void dismissSnackbar(Context context) {
        if (snackbar != null && snackbar.isShowing()) {
            snackbar.dismiss();
            parentLayout.setVisibility(View.GONE);
            CommonUtils.setMargins(MainActivity.frameLayout, 0, 0, 0, 0);
        }
    }

    @Override
    public void OnEmailGet(String str_email) {
        this.str_email = str_email;
    }

    @Override
    public void OnPhoneGet(String phone) {
        this.phone = phone;
    }
}
