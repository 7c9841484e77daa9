/*
 * Renders one section of the home screen from a HomeResponsePojo.Datum: a title with a view-all
 * link, a single-column product list, an optional banner and, for offer sections, a live
 * countdown. The panel is created first, then initialize is called with the activity and the data.
 * The activity must be a MainActivity, because both the view-all link and the banner cast it to
 * load fragments. The countdown runs on a Handler made with the view, and it posts itself again
 * every second until the offer end time has passed.
 */
package in.fennolix.android.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.HomeProductsAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.model.HomeResponsePojo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Home_Data_Panel extends LinearLayout
{
    private Context context;
    private View view;

    private TextView title_tv, viewall, timer;
    private RecyclerView products;
    private ImageView banner;
    private GridLayoutManager layoutManager;
    private FragmentActivity activity;
    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Format expected for the offer end time. A value in another format makes parse throw; the
     * exception is caught and printed on every tick, since the next tick is already posted.
     */
    private String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    LinearLayout title_panel, products_panel;

    public Home_Data_Panel(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public Home_Data_Panel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public Home_Data_Panel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    private void setup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.home_data_panel, this);

        products = view.findViewById(R.id.rv_products);
        title_tv = view.findViewById(R.id.title_tv);
        viewall = view.findViewById(R.id.viewall);
        title_panel = view.findViewById(R.id.title_panel);
        products_panel = view.findViewById(R.id.products_panel);
        banner = view.findViewById(R.id.banner);
        timer = view.findViewById(R.id.timer);
    }

    /**
     * Stores the activity for the click handlers, then fills the title, products and banner from
     * the same model.
     */
    public void initialize(FragmentActivity activity, HomeResponsePojo.Datum model, CommonRefreshListener commonRefreshListener) {
        this.activity = activity;
        init_TitlePanel(model);
        init_Products(model, commonRefreshListener);
        init_Banner(model);
    }

    private void init_TitlePanel(HomeResponsePojo.Datum model) {
        // Only sections of type offers start a countdown; other types never touch the timer.
        if (model.getType().equalsIgnoreCase("offers")){
            countDownStart(model.getOffer_end_time());
        }
        title_tv.setText(model.getName());
        viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                // The list screen gets the section's type, name and open id as arguments.
                bundle.putString("type", model.getType());
                bundle.putString("name", model.getName());
                bundle.putString("openid", model.getOpenid());
                fragment.setArguments(bundle);
                ((MainActivity) activity).loadFragment(fragment, true);
            }
        });
    }

    private void init_Products(HomeResponsePojo.Datum model, CommonRefreshListener commonRefreshListener) {
        // A section with no products also hides its title panel and view-all link, so a
        // banner-only section shows just its banner.
        if (model.getProductdata() == null || model.getProductdata().size() == 0) {
            products_panel.setVisibility(GONE);
            title_panel.setVisibility(GONE);
            viewall.setVisibility(GONE);
        } else {
            products_panel.setVisibility(VISIBLE);
            // A span count of 1 lays the products out as a single column.
            layoutManager = new GridLayoutManager(context, 1);
            products.setLayoutManager(layoutManager);
            HomeProductsAdapter adapter = new HomeProductsAdapter(activity, model.getProductdata(), false, commonRefreshListener, getContext());
            products.setAdapter(adapter);
        }
    }

    private void init_Banner(HomeResponsePojo.Datum model) {
        // Only the first entry in bannerdata is loaded and used as the click target.
        if (model.getType().equalsIgnoreCase("banner")) {
            banner.setVisibility(VISIBLE);
            Picasso.with(context).load(model.getBannerdata().get(0).getBanner_image()).placeholder(R.drawable.defaultimage).into(banner);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = null;
                    Bundle bundle = new Bundle();
                    // An open type of product opens the product detail for the banner's open id.
                    // Any other open type is passed to the product list as its type, with the
                    // banner title as its name.
                    if (model.getBannerdata().get(0).getBanner_open_type().equalsIgnoreCase("product")) {
                        fragment = new ProductDetail();
                        bundle.putString("product_id", model.getBannerdata().get(0).getBanner_open_id());
                    } else {
                        fragment = new ProductListFragment();
                        bundle.putString("type", model.getBannerdata().get(0).getBanner_open_type());
                        bundle.putString("name", model.getBannerdata().get(0).getTitle());
                        bundle.putString("openid", model.getBannerdata().get(0).getBanner_open_id());
                    }
                    fragment.setArguments(bundle);
                    ((MainActivity) activity).loadFragment(fragment, true);
                }
            });
        } else {
            banner.setVisibility(GONE);
        }
    }

    private void countDownStart(String endtime) {
        timer.setVisibility(VISIBLE);
        // A panel bound again starts a new countdown, so the one it replaces stops here.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is posted before parsing, so a parse failure caught below
                    // still leaves the countdown retrying every second.
                    handler.postDelayed(this, 1000);
                    // A new SimpleDateFormat is built on each tick, and it parses the end time in
                    // the device's default time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date endtime1 = dateFormat.parse(endtime);
                    Date currenttime = new Date();
                    // Once the end time has passed, the timer is hidden and removeCallbacks
                    // cancels the tick posted above, which stops the loop.
                    if (currenttime.after(endtime1)) {
                        timer.setVisibility(GONE);
                        handler.removeCallbacks(runnable);
                    } else {
                        long diff = endtime1.getTime() - currenttime.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        // Hours include whole days, so days are never shown on their own. For
                        // example, a diff of 90,061,000 ms gives days 1, hours 25 % 24 + 24 = 25,
                        // minutes 1 and seconds 1, shown as " ends in 25h : 01m : 01s".
                        long hours = diff / (60 * 60 * 1000) % 24 + (24 * days);
                        long minutes = diff / (60 * 1000) % 60;
                        long seconds = diff / 1000 % 60;

                        String time = String.format("%02d", hours) + "h : " + String.format("%02d", minutes) + "m : " + String.format("%02d", seconds) + "s";

                        timer.setText(" ends in " + time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay makes the first tick run on a later pass of the handler's queue, not during
        // this call.
        handler.postDelayed(runnable, 0);
    }
}
