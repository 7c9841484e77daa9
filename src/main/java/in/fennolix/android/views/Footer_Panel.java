/*
 * Bottom navigation bar with five tabs that tells a listener which screen to open and shows a cart
 * count badge. Setup inflates footer_panel into the view, looks up the tab containers, and builds
 * the preference, database and API objects. A tap maps the tab's id to a new fragment and a name.
 * Unless the tab is offer or account, it also recolours the tapped tab as active. It then hands
 * the fragment and name to the listener set through setTabChangeListener. Each tab container is
 * expected to hold an ImageView at child 0 and a TextView at child 1.
 */
package in.fennolix.android.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import in.fennolix.android.R;
import in.fennolix.android.callback.OnTabChangeListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.CategoriesListFragment;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.OfferListFragment;
import in.fennolix.android.fragments.ParentFragment;
import in.fennolix.android.fragments.SearchResult;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.utils.CommonUtils;
import in.fennolix.android.utils.MySingleton;

public class Footer_Panel extends LinearLayout {

    private Context context;
    private View view;
    private UserPreferences mPref;
    protected CommonUtils mUtils;
    private TextView cartCount;
    protected GlobalConstant mConstant;
    protected ApiInterface2 apiInterface;
    /**
     * Each tab container has the icon as its first child and the label as its second. The
     * colouring code casts children by these positions.
     */
    private LinearLayout home, search, categories, offers, profile;

    /**
     * Must be set before any tab is tapped, since the click listener calls it without a check.
     */
    protected OnTabChangeListener onTabChangeListener;
    private AppDatabase db;

    public Footer_Panel(Context context) {
        super(context);
        this.context = context;
        // setup has to run first, because it assigns the tab views that the click listeners are
        // attached to.
        setup();
        init_RippleEffect();
        init_ClickListener();
    }

    public Footer_Panel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
        init_RippleEffect();
        init_ClickListener();
    }

    public Footer_Panel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
        init_RippleEffect();
        init_ClickListener();
    }

    public void setTabChangeListener(OnTabChangeListener changeListener) {
        this.onTabChangeListener = changeListener;
    }

    private void init_ClickListener() {
        home.setOnClickListener(clickListener);
        search.setOnClickListener(clickListener);
        categories.setOnClickListener(clickListener);
        offers.setOnClickListener(clickListener);
        profile.setOnClickListener(clickListener);
    }

    private void setup() {
        // Room database handle taken from the shared singleton.
        db = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());

        mPref = new UserPreferences();
        mUtils = CommonUtils.getInstance();
        mPref.preferencesInitialize(context);
        mConstant = new GlobalConstant();
        // API client built with the user token stored under user_table.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.footer_panel, this);

        home = view.findViewById(R.id.home);
        search = view.findViewById(R.id.search);
        categories = view.findViewById(R.id.categories);
        offers = view.findViewById(R.id.offers);
        profile = view.findViewById(R.id.profile);
        cartCount = view.findViewById(R.id.cartCount);
    }

    private void init_RippleEffect() {
    }

    /**
     * Puts every tab back to its inactive look: labels in black and icons tinted colorAccent,
     * except the offers icon, which uses the title colour.
     */
    private void resetViewsColor() {
        ((ImageView) home.getChildAt(0)).setColorFilter(((ImageView) home.getChildAt(0)).getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        ((TextView) home.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));

        ((ImageView) search.getChildAt(0)).setColorFilter(((ImageView) search.getChildAt(0)).getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));

        ((ImageView) categories.getChildAt(0)).setColorFilter(((ImageView) categories.getChildAt(0)).getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        ((TextView) categories.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));

        ((ImageView) offers.getChildAt(0)).setColorFilter(((ImageView) offers.getChildAt(0)).getContext().getResources().getColor(R.color.title), PorterDuff.Mode.SRC_ATOP);
        ((TextView) offers.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));


        ((ImageView) profile.getChildAt(0)).setColorFilter(((ImageView) profile.getChildAt(0)).getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        ((TextView) profile.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Marks the search tab as active without a tap and without notifying the listener.
     */
    public void update() {
        resetViewsColor();
        ((ImageView) search.getChildAt(0)).setColorFilter(((ImageView) search.getChildAt(0)).getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * A positive count shows the badge with that number, so 3 shows "3". Zero or a negative count
     * sets it to GONE, which also removes it from the layout.
     */
    public void updateCartStatus(int cartNumber) {
        if (cartNumber > 0){
            cartCount.setVisibility(VISIBLE);
            cartCount.setText("" + cartNumber);
        }else
            cartCount.setVisibility(GONE);
    }


    /**
     * Shared by all five tabs. Each tap creates a new fragment instance instead of reusing one.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            ParentFragment fragment = null;
            String fragmentName = null;

            int viewId = v.getId();

            switch (viewId) {
                case R.id.home:
                    fragment = new Home();
                    fragmentName = "home";
                    break;
                case R.id.search:
                    fragment = new SearchResult();
                    fragmentName = "search";
                    break;
                case R.id.categories:
                    fragment = new CategoriesListFragment();
                    fragmentName = "categories";
                    break;
                case R.id.offers:
                    fragment = new OfferListFragment();
                    fragmentName = "offer";
                    break;
                case R.id.profile:
                    // The profile tab opens the cart list, reported under the name "account".
                    fragment = new MyCartList();
                    fragmentName = "account";
                    break;
                default:
                    fragment = null;
                    fragmentName = null;
                    break;
            }

            // Offer and account taps leave the tab colours unchanged, so the tab that was active
            // stays highlighted. Other taps reset all tabs and then tint the tapped one's icon and
            // label with colorPrimary.
            if (!fragmentName.equalsIgnoreCase("offer") && !fragmentName.equalsIgnoreCase("account")) {
                resetViewsColor();
                ((ImageView) ((LinearLayout) v).getChildAt(0)).setColorFilter(((ImageView) ((LinearLayout) v).getChildAt(0)).getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                ((TextView) ((LinearLayout) v).getChildAt(1)).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            // The listener decides how the fragment is shown; this view only reports it.
            onTabChangeListener.onTabChange(fragment, fragmentName);
        }
    };
}
