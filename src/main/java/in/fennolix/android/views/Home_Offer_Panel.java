/*
 * Custom LinearLayout that inflates a home-screen offer section into itself and holds its product
 * list, title row and countdown label. All three constructors store the context and call setup,
 * which binds the child views once. The private init_Products, init_TitlePanel and countDownStart
 * then fill those views. The countdown uses one shared Handler and Runnable field, so each call to
 * countDownStart replaces the stored runnable that the expiry branch later removes.
 */
package in.fennolix.android.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.HomeProductsAdapter;
import in.fennolix.android.fragments.OffersProductListFragment;
import in.fennolix.android.model.HomeResponsePojo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Home_Offer_Panel extends LinearLayout {



    private FragmentActivity activity;
    private Context context;


    private RecyclerView products,subcategories;
    private TextView viewall;
    private TextView title_tv,offer_time;


    LinearLayout title_panel,subcategories_panel,products_panel;
    /**
     * Built with the looper of the thread that constructs the view, so when the panel is created
     * on the UI thread every countdown tick also runs there and may touch offer_time.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * The end date passed to countDownStart must match this pattern exactly, or parse throws
     * inside the tick.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";




    private GridLayoutManager layoutManager;



    private View view;


    public Home_Offer_Panel(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public Home_Offer_Panel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();

    }


    public Home_Offer_Panel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    private void setup() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this panel as root attaches the layout's children directly to the panel,
        // so the lookups below find them in the returned view.
        view = inflater.inflate(R.layout.home_offer_panel, this);



        products = view.findViewById(R.id.rv_products);
        title_tv = view.findViewById(R.id.title_tv);
        viewall = view.findViewById(R.id.viewall);
        offer_time = view.findViewById(R.id.offer_time);
        title_panel=view.findViewById(R.id.title_panel);
        subcategories_panel=view.findViewById(R.id.subcategories_panel);
        products_panel=view.findViewById(R.id.products_panel);






    }



    private void init_Products(final List<HomeResponsePojo.ProductData> productData){
        // A null or empty list hides the products, subcategory and title panels so the whole
        // section takes no space.
        if(productData==null||productData.size()==0){
            products_panel.setVisibility(GONE);
            subcategories_panel.setVisibility(GONE);
            title_panel.setVisibility(GONE);

        }
        else{
            // Only the products panel is made visible here; the subcategory and title panels keep
            // whatever visibility they already had.
            products_panel.setVisibility(VISIBLE);
            // A span count of 1 makes the grid a single-column list.
            layoutManager = new GridLayoutManager(context, 1);
            products.setLayoutManager(layoutManager);
            HomeProductsAdapter productsAdapter = new HomeProductsAdapter(activity, productData, false,null,getContext());
            products.setAdapter(productsAdapter);

        }



    }

    private void init_TitlePanel(final String offer_name){
        title_tv.setText(offer_name);
        viewall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click needs the panel's context to be a MainActivity because of the cast
                // below; the offer name reaches the list fragment under the "offer_name" key.
                Fragment fragment = new OffersProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offer_name", offer_name);
                fragment.setArguments(bundle);
                ((MainActivity) context).loadFragment(fragment, true);
            }
        });

    }


    private void countDownStart(final String enddate) {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Reposting first keeps the tick going once a second, and the expiry branch
                    // removes this pending post to stop it.
                    handler.postDelayed(this, 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date futureDate = dateFormat.parse(enddate);
                    Date currentDate = new Date();
                    // A current time equal to the end time still counts as running and shows 00h :
                    // 00m : 00s.
                    if (!currentDate.after(futureDate)) {
                        long diff = futureDate.getTime() - currentDate.getTime();

                        long days = diff / (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000) % 24;
                        long minutes = diff / (60 * 1000) % 60;
                        long seconds = diff / 1000 % 60;
                        // Whole days are folded into hours, so the label has no day field; for
                        // example diff 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1
                        // and seconds 1, and hours becomes 1 + 24 = 25, shown as "25h : 01m :
                        // 01s".
                        hours=hours+(24*days);

                        String str_time=String.format("%02d", hours)
                                + "h : "+String.format("%02d", minutes)
                                + "m : "+String.format("%02d", seconds)
                                + "s";
                        offer_time.setText("Offer ends in "+str_time);





                    } else {
                        offer_time.setVisibility(GONE);
                        // Removes the repost queued at the start of this same run, so no further
                        // ticks follow once the label is hidden.
                        handler.removeCallbacks(runnable);


                    }
                } catch (Exception e) {
                    // Any exception arrives after the repost, so a date that fails to parse is
                    // retried every second without changing the label.
                    e.printStackTrace();
                }
            }
        };

        // Zero delay makes the first tick run on the handler's next pass instead of one second
        // later.
        handler.postDelayed(runnable, 0);
    }



}
