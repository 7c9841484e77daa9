/*
 * A bottom navigation bar with five tabs inflates its own layout and switches screens through a
 * listener. Every constructor calls setup, which inflates footer_panel into this view and finds
 * the tab containers, and then attaches one shared click listener to each tab. A click resets
 * every tab to its default colors, highlights the clicked tab's icon and label in the primary
 * color, builds a new fragment for that tab, and passes it with a string tag to the
 * OnTabChangeListener. setTabChangeListener must be called before the first click, because the
 * listener is used without a null check.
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
import in.fennolix.android.fragments.OfferListFragment;
import in.fennolix.android.fragments.ParentFragment;
import in.fennolix.android.fragments.ProfileFragment;
import in.fennolix.android.fragments.SearchResult;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.utils.CommonUtils;
import in.fennolix.android.utils.MySingleton;

public class BottomCartPanel extends LinearLayout {
    /**
     * Each tab is a LinearLayout whose child 0 must be an ImageView and child 1 a TextView,
     * because the click and reset code cast them that way.
     */
    private LinearLayout home;
    private LinearLayout search;
    private LinearLayout categories;
    private LinearLayout offers;
    private LinearLayout profile;

    private Context context;
    private View view;
    private UserPreferences mPref;
    protected GlobalConstant mConstant;
    protected ApiInterface2 apiInterface;
    private AppDatabase db;
    protected CommonUtils mUtils;
    /**
     * Set through setTabChangeListener; it receives the fragment and tag for every tab click.
     */
    protected OnTabChangeListener onTabChangeListener;
    /**
     * All three constructors keep the same order: setup must run first because init_ClickListener
     * uses the tab views that setup finds.
     */
    public BottomCartPanel(Context context) {
        super(context);
        this.context=context;
        setup();
        init_RippleEffect();
        init_ClickListener();
    }
    public BottomCartPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setup();
        init_RippleEffect();
        init_ClickListener();
    }

    public BottomCartPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setup();
        init_RippleEffect();
        init_ClickListener();
    }

    public void setTabChangeListener(OnTabChangeListener listener)
    {
        onTabChangeListener=listener;
    }

    private void init_RippleEffect()
    {
    }

    /**
     * One listener serves all five tabs and tells them apart by view id.
     */
    private void init_ClickListener()
    {
        home.setOnClickListener(clickListener);
        search.setOnClickListener(clickListener);
        categories.setOnClickListener(clickListener);
        offers.setOnClickListener(clickListener);
        profile.setOnClickListener(clickListener);
    }

    /**
     * Preferences are initialised before the token is read for the API client.
     */
    private void setup()
    {
        db = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
        mPref = new UserPreferences();
        mUtils = CommonUtils.getInstance();
        mPref.preferencesInitialize(context);
        mConstant = new GlobalConstant();
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as children of the panel, so
        // findViewById on the result finds the tabs.
        view = inflater.inflate(R.layout.footer_panel, this);
        home=view.findViewById(R.id.home);
        search=view.findViewById(R.id.search);
        categories=view.findViewById(R.id.categories);
        offers=view.findViewById(R.id.offers);
        profile=view.findViewById(R.id.profile);
    }
    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * init_ClickListener attaches it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Resetting every tab first leaves only the clicked tab highlighted.
            resetViewsColor();
            ImageView image=(ImageView) ((LinearLayout)v).getChildAt(0);
            image.setColorFilter(image.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            TextView label=(TextView) ((LinearLayout)v).getChildAt(1);
            label.setTextColor(getResources().getColor(R.color.colorPrimary));
            ParentFragment fragment=null;
            String tag=null;
            // A view id outside the five tabs leaves both fragment and tag null, and those nulls
            // are still passed on.
            switch (v.getId())
            {
                case R.id.home:
                    fragment=new Home();
                    tag="home";
                    break;
                case R.id.offers:
                    fragment=new OfferListFragment();
                    tag="offer";
                    break;
                case R.id.categories:
                    fragment=new CategoriesListFragment();
                    tag="categories";
                    break;
                case R.id.search:
                    fragment=new SearchResult();
                    tag="search";
                    break;
                case R.id.profile:
                    fragment=new ProfileFragment();
                    tag="profile";
                    break;
            }
            // A new fragment instance is created on every click, even when the current tab is
            // clicked again.
            onTabChangeListener.onTabChange(fragment,tag);
        }
    };
    /**
     * Restores the unselected look: icons tinted colorAccent, except offers, which uses
     * R.color.title, and every label black.
     */
    private void resetViewsColor()
    {
        ImageView imageHome =(ImageView) home.getChildAt(0);
        imageHome.setColorFilter(
                imageHome.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        TextView labelHome=(TextView) home.getChildAt(1);
        labelHome.setTextColor(getResources().getColor(R.color.black));

        ImageView imageSearch =(ImageView) search.getChildAt(0);
        imageSearch.setColorFilter(
                imageSearch.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        TextView labelSearch=(TextView) search.getChildAt(1);
        labelSearch.setTextColor(getResources().getColor(R.color.black));

        ImageView imageCat =(ImageView) categories.getChildAt(0);
        imageCat.setColorFilter(
                imageCat.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        TextView labelCat=(TextView) categories.getChildAt(1);
        labelCat.setTextColor(getResources().getColor(R.color.black));

        ImageView imageOffers =(ImageView) offers.getChildAt(0);
        imageOffers.setColorFilter(
                imageOffers.getContext().getResources().getColor(R.color.title), PorterDuff.Mode.SRC_ATOP);
        TextView labelOffers=(TextView) offers.getChildAt(1);
        labelOffers.setTextColor(getResources().getColor(R.color.black));

        ImageView imageProfile =(ImageView) profile.getChildAt(0);
        imageProfile.setColorFilter(
                imageProfile.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        TextView labelProfile=(TextView) profile.getChildAt(1);
        labelProfile.setTextColor(getResources().getColor(R.color.black));

    }
}
