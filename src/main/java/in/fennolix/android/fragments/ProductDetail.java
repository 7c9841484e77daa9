/*
 * Shows one product's detail page: it fetches the product through a Retrofit call, picking the
 * logged-in or guest endpoint, and keeps the response in the static datum so a recreated view can
 * reuse it. The loaded record (data) then feeds the image slider, price and offer labels, rating
 * panel, variant list, the two cart/wishlist panels and the related-products list, in that order.
 * The static selection and price fields are shared state: initProductbasicdata resets them and the
 * price code reads them. The variant adapter must exist before init_AddTocartPanel hands it to the
 * cart panels. A 401 from any request clears the stored session tables and sends the user to
 * Login. A per-second Handler countdown runs while a product offer is active.
 */
package in.fennolix.android.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.CircularViewPagerHandler;
import in.fennolix.android.adapters.DetailPageSliderPagerAdapter;
import in.fennolix.android.adapters.HomeProductsAdapter;
import in.fennolix.android.adapters.RaingAdapter;
import in.fennolix.android.adapters.SpecificationAdapter;
import in.fennolix.android.adapters.VariantsAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnAdonQuantityUpdate;
import in.fennolix.android.callback.OnCartUpdateListener;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.callback.OnWishListUpdateListener;
import in.fennolix.android.databinding.FragmentProductDetailBinding;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.RelatedproductsPojo;
import in.fennolix.android.model.product_detail.Data;
import in.fennolix.android.model.product_detail.OptionalImage;
import in.fennolix.android.model.product_detail.ProductDetailModel;
import in.fennolix.android.model.product_detail.Specification;
import in.fennolix.android.model.product_detail._View;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.DateCompareGenerator;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.views.RatingDialog;
import in.fennolix.android.views.ReviewsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Also acts as the cart, wishlist, refresh and add-on quantity listener for the cart panels and
 * variant adapter, and each callback rebuilds the panels from the current data.
 */
public class ProductDetail extends ParentFragment implements OnCartUpdateListener, OnWishListUpdateListener, CommonRefreshListener, OnAdonQuantityUpdate {

    /**
     * These selection fields are static, so they outlive any single instance; initProductbasicdata
     * sets them back to empty strings on every load.
     */
    public static String varient_name, subvarient_name;
    public static String selected_varient_id_;
    public static String selected_subvarient_id;

    /**
     * Set by initProductbasicdata to the product's MRP and its offer-adjusted selling price; the
     * no-variant branch of updateProductPrice shows them.
     */
    public static double final_mrp, final_price;

    public static String selected_color_id, selected_color_name;
    public static String selected_varient_color_id_, selected_varient_title;
    /**
     * onCreateView reloads whenever this is true and then sets it back to true, so the cached
     * datum is reused only when other code sets it to false just before the view is created.
     */
    public static boolean NEED_TO_REFRESH = true;
    private static ViewPager mPager;
    FragmentProductDetailBinding mBinding;
    VariantsAdapter variantsAdapter;
    ArrayList<String> sliderImages = new ArrayList<>();
    /**
     * Static cache of the last response, kept across fragment instances; onCreateView compares its
     * id with the requested product_id before reusing it.
     */
    static ProductDetailModel datum;
    /**
     * product_basic_price is item_sp minus the offer discount; product_basic_mrp is item_mrp as
     * parsed.
     */
    Double product_basic_price, product_basic_mrp;
    View view;
    String product_id;
    Context context;
    /**
     * Kept in a field so onDestroyView can cancel an in-flight detail request.
     */
    Call<ProductDetailModel> call;
    Call<in.fennolix.android.model.RelatedproductsPojo> call1;
    Data data1;
    /**
     * The product record taken from datum; initSlider, the price code and the cart panels all read
     * it, so it must be assigned before any of them runs.
     */
    private HomeResponsePojo.ProductData data;

    /**
     * Created on the thread that builds the fragment, so the countdown runnable runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private String EVENT_DATE_TIME = "2019/02/16 10:36:14";
    /**
     * Pattern used to parse the offer end time in the countdown; the parse uses the device's
     * default time zone.
     */
    private String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, container, false);
        view = mBinding.getRoot();
        ButterKnife.bind(this, view);
        context = getContext();
        // Precondition: the fragment must be created with an arguments bundle that holds
        // "product_id", because the result is used without a null check.
        product_id = getArguments().getString("product_id");

        // The floating panel stays hidden until init_AddTocartPanel measures both panels and
        // decides which one to show.
        mBinding.optBottomCardView.setVisibility(View.GONE);

        // Fetch when there is no cache, when a refresh is forced, or when the cached product's id
        // differs from the requested one (compared ignoring case). Otherwise draw the page from
        // the cache.
        if (datum == null || NEED_TO_REFRESH || !product_id.equalsIgnoreCase(datum.getData().getId())) {
            getProductDetail();
        } else {
            initViewsData();
        }
        NEED_TO_REFRESH = true;
        return view;
    }

    /**
     * Runs the same setup as a successful fetch, but from the cached datum, so the page appears
     * without waiting for the network.
     */
    private void initViewsData() {
        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
        mBinding.noInternetFoundPanel.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);

        // The slider list is cleared first so a reload does not append duplicates. The primary
        // image always goes first, then the optional images in server order.
        sliderImages.clear();
        sliderImages.add(datum.getData().getPrimary_image());
        for (int i = 0; i < datum.getData().getOptional_images().size(); i++) {
            sliderImages.add(datum.getData().getOptional_images().get(i).getImage());
        }
        data = datum.getData();
        initSlider();
        initProductbasicdata();
        init_Ratings(datum.getData());
        // Related products are requested again even when the detail comes from the cache.
        getRelatedProducts(product_id);
        // The variant card appears whenever variant_data is non-null, even if the list is empty.
        if (data.getVariant_data() != null) {
            mBinding.variantCardView.setVisibility(View.VISIBLE);
            setVariantsData(data);
        } else {
            mBinding.variantCardView.setVisibility(View.GONE);
        }

        // Called last so the cart panels get the VariantsAdapter that setVariantsData has just
        // created.
        init_AddTocartPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sets up both cart/wishlist panels, the floating one and the inline one, with the same data
     * and callbacks. It then decides which is visible, once now and again on every scroll.
     */
    private void init_AddTocartPanel() {
        mBinding.optBottomCardView.initWishlist(this, getFragmentManager(), data);
        mBinding.bottomCardView.initWishlist(this, getFragmentManager(), data);

        mBinding.optBottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        mBinding.bottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        int[] location = new int[2];
        mBinding.optBottomCardView.getLocationInWindow(location);
        Rect bounds = new Rect();


        int[] locationb = new int[2];
        mBinding.bottomCardView.getGlobalVisibleRect(bounds);
        mBinding.bottomCardView.getLocationInWindow(locationb);

        // Both values add the same visible height, so the test reduces to comparing the two
        // panels' window y positions. Example: inline panel at y 1500 and floating at y 1700 gives
        // bottom < top, so the floating one is hidden; inline at y 2000 shows it.
        int bottom = locationb[1] + bounds.height();
        int top = location[1] + bounds.height();

        // Show the floating cart panel only while the inline one is scrolled out of view
        if (bottom < top && mBinding.optBottomCardView.getVisibility() == View.VISIBLE) {
            mBinding.optBottomCardView.setVisibility(View.GONE);
        } else if (bottom >= top && mBinding.optBottomCardView.getVisibility() == View.GONE) {
            mBinding.optBottomCardView.setVisibility(View.VISIBLE);
        }

        // Repeats the position check on every scroll of the nested scroll view, so the floating
        // panel follows the inline panel as it enters and leaves the screen.
        mBinding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int[] location = new int[2];
                mBinding.optBottomCardView.getLocationInWindow(location);
                Rect bounds = new Rect();


                int[] locationb = new int[2];
                mBinding.bottomCardView.getGlobalVisibleRect(bounds);
                mBinding.bottomCardView.getLocationInWindow(locationb);

                Log.d("WIDTH"+"        :", String.valueOf(bounds.width()));
                Log.d("HEIGHT"+"       :", String.valueOf(bounds.height()));
                Log.d("left"+"         :", String.valueOf(bounds.left));
                Log.d("right"+"        :", String.valueOf(bounds.right));
                Log.d("start", "bottom " + locationb[1]);

                int bottom = locationb[1] + bounds.height();
                int top = location[1] + bounds.height();


                if (bottom < top && mBinding.optBottomCardView.getVisibility() == View.VISIBLE) {
                    mBinding.optBottomCardView.setVisibility(View.GONE);
                } else if (bottom >= top && mBinding.optBottomCardView.getVisibility() == View.GONE) {
                    mBinding.optBottomCardView.setVisibility(View.VISIBLE);
                }

            }

        });
    }

    /**
     * Shows the progress bar and stores the chosen call in the call field. A logged-in user first
     * gets updateParentObjects() and then the authenticated endpoint; a guest gets the public one.
     */
    private void getProductDetail() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        if (mPref.isUserLoggedin()) {
            updateParentObjects();
            call = apiInterface.productDetailAuth(product_id);
        } else {
            call = apiInterface.productDetail(product_id);

        }
        call.enqueue(new Callback<in.fennolix.android.model.product_detail.ProductDetailModel>() {
            @Override
            public void onResponse(Call<ProductDetailModel> call, Response<ProductDetailModel> response) {
                mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);

                // Both 200 and 202 count as success; the body replaces the static cache before the
                // page is filled in.
                if (response.code() == 200 || response.code() == 202) {
                    datum = response.body();

                    sliderImages.clear();
                    sliderImages.add(datum.getData().getPrimary_image());
                    for (int i = 0; i < datum.getData().getOptional_images().size(); i++) {
                        sliderImages.add(datum.getData().getOptional_images().get(i).getImage());
                    }
                    data = datum.getData();
                    initSlider();
                    initProductbasicdata();
                    init_Ratings(datum.getData());
                    getRelatedProducts(product_id);
                    if (data.getVariant_data() != null) {
                        mBinding.variantCardView.setVisibility(View.VISIBLE);
                        setVariantsData(data);
                    } else {
                        mBinding.variantCardView.setVisibility(View.GONE);
                    }

                    init_AddTocartPanel();
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");

                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else if (response.code() == 405) {
                    AppLog.getInstance().printToast(mContext, "Product is not available");
                    mActivity.onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ProductDetailModel> call, Throwable throwable) {
                // On network failure the content is replaced by the no-internet panel, and its
                // refresh action repeats the whole fetch.
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);

                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getProductDetail();
                    }
                });
            }
        });
    }

    /**
     * Picks one of three layouts. With no rating and can_review 0, "write review" only shows a
     * message. With no rating and can_review 1, it opens the rating dialog. Otherwise the rating
     * summary, bars and the first reviews are shown.
     */
    private void init_Ratings(HomeResponsePojo.ProductData data) {
        if (data.getRating() == null && data.getCan_review() == 0) {
            mBinding.ratingPanel.setVisibility(View.VISIBLE);
            mBinding.parentRatingPanel.setVisibility(View.GONE);
            mBinding.writeReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLog.getInstance().printToast(mContext, getResources().getString(R.string.unable_to_write_review_msg));
                }
            });
        } else if (data.getRating() == null && data.getCan_review() == 1) {
            mBinding.ratingPanel.setVisibility(View.VISIBLE);
            mBinding.parentRatingPanel.setVisibility(View.GONE);

            mBinding.writeReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rateProduct();
                }
            });
        } else {
            // Finds the largest of the five star counts and uses it as every bar's maximum, so the
            // fullest bar fills completely. Example: counts 2,0,5,1,3 give a max of 5; the
            // three-star bar is full and the one-star bar is 2/5. The counts arrive as strings,
            // and a non-numeric value throws NumberFormatException.
            int max_rating_count = 0;

            if ((Integer.parseInt(data.getRating().getOne_star_count())) > 0)
                max_rating_count = Integer.parseInt(data.getRating().getOne_star_count());

            if (max_rating_count < Integer.parseInt(data.getRating().getTwo_star_count()))
                max_rating_count = Integer.parseInt(data.getRating().getTwo_star_count());

            if (max_rating_count < Integer.parseInt(data.getRating().getThree_star_count()))
                max_rating_count = Integer.parseInt(data.getRating().getThree_star_count());

            if (max_rating_count < Integer.parseInt(data.getRating().getFour_star_count()))
                max_rating_count = Integer.parseInt(data.getRating().getFour_star_count());

            if (max_rating_count < Integer.parseInt(data.getRating().getFive_star_count()))
                max_rating_count = Integer.parseInt(data.getRating().getFive_star_count());

            mBinding.oneStar.setMax(max_rating_count);
            mBinding.twoStar.setMax(max_rating_count);
            mBinding.threeStar.setMax(max_rating_count);
            mBinding.fourStar.setMax(max_rating_count);
            mBinding.fiveStar.setMax(max_rating_count);

            mBinding.oneStar.setProgress(Integer.parseInt(data.getRating().getOne_star_count()));
            mBinding.twoStar.setProgress(Integer.parseInt(data.getRating().getTwo_star_count()));
            mBinding.threeStar.setProgress(Integer.parseInt(data.getRating().getThree_star_count()));
            mBinding.fourStar.setProgress(Integer.parseInt(data.getRating().getFour_star_count()));
            mBinding.fiveStar.setProgress(Integer.parseInt(data.getRating().getFive_star_count()));

            mBinding.oneStarCount.setText(data.getRating().getOne_star_count());
            mBinding.twoStarCount.setText(data.getRating().getTwo_star_count());
            mBinding.threeStarCount.setText(data.getRating().getThree_star_count());
            mBinding.fourStarCount.setText(data.getRating().getFour_star_count());
            mBinding.fiveStarCount.setText(data.getRating().getFive_star_count());

            // The average picks the color: above 2 is green, above 1 up to 2 is yellow, and 1 or
            // less is red. Example: 2.5 is green and 1.5 is yellow.
            int rating_color = 0;
            if (Float.parseFloat(data.getRating().getAvg_rating()) > 2) {
                rating_color = getResources().getColor(R.color.progress_green);
            } else if (Float.parseFloat(data.getRating().getAvg_rating()) > 1) {
                rating_color = getResources().getColor(R.color.progress_yellow);
            } else {
                rating_color = getResources().getColor(R.color.progress_red);
            }
            mBinding.ratingProgress.setProgress(Float.parseFloat(data.getRating().getAvg_rating()));
            mBinding.ratingProgress.setForegroundStrokeColor(rating_color);
            mBinding.avgRating.setText(data.getRating().getAvg_rating());

            float avg_rating = Float.parseFloat(data.getRating().getAvg_rating());
            mBinding.parentRatingPanel.setVisibility(View.VISIBLE);
            // Assumes the panel's background is a GradientDrawable; the stroke is 3 px wide in the
            // rating color.
            GradientDrawable background = (GradientDrawable) mBinding.parentRatingPanel.getBackground();
            background.setStroke(3, rating_color);

            mBinding.parentRatingTv.setText(avg_rating + "");
            mBinding.parentRatingTv.setTextColor(rating_color);
            mBinding.parentRatingTv.setTypeface(null, Typeface.BOLD_ITALIC);
            mBinding.parentReviewsRating.setText(data.getRating().getTotal_reviews() + " ratings");

            mBinding.parentRatingPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAllreViews();
                }
            });

            mBinding.parentRatingStar.getDrawable().setTint(rating_color);


            LinearLayoutManager layoutManagerHome = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mBinding.ratingRv.setLayoutManager(layoutManagerHome);
            mBinding.ratingRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            // Passes at most three as the display count while handing over the full list. Example:
            // 7 reviews gives a count of 3, and the view-all link appears because 7 is more than
            // 3.
            int review_count = data.getRating().getReview_data().size() > 3 ? 3 : data.getRating().getReview_data().size();
            RaingAdapter myOrdersAdapter = new RaingAdapter(mActivity, data.getRating().getReview_data(), review_count);
            mBinding.ratingRv.setAdapter(myOrdersAdapter);
            if (data.getRating().getReview_data().size() > 3) {
                mBinding.viewAllReviews.setVisibility(View.VISIBLE);
                mBinding.viewAllReviews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAllreViews();
                    }
                });
            }

            // With a rating present, can_review is checked at click time instead of choosing a
            // listener up front.
            mBinding.writeReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getCan_review() == 1) {
                        rateProduct();
                    } else
                        AppLog.getInstance().printToast(mContext, getResources().getString(R.string.unable_to_write_review_msg));
                }
            });
        }
    }

    /**
     * Opens the reviews dialog with the product id and name it needs to load and title the full
     * list.
     */
    private void showAllreViews() {
        ReviewsDialog reviewsDialog = ReviewsDialog.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product_id);
        bundle.putString("product_name", data.getItem_name());
        reviewsDialog.setArguments(bundle);
        reviewsDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * When the rating dialog reports a change, the whole product is fetched again so the new
     * rating and review rules appear.
     */
    private void rateProduct() {
        RatingDialog ratingDialog = RatingDialog.getInstance(mContext, new CommonRefreshListener() {
            @Override
            public void onRefresh() {
                getProductDetail();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("id", product_id);
        bundle.putString("image", data.getPrimary_image());
        bundle.putString("name", data.getItem_name());
        ratingDialog.setArguments(bundle);
        ratingDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Rebuilds both cart panels, then shows the name and prices for the variant at pos. Without
     * variants, it falls back to final_price and final_mrp. pos must be a valid index into
     * variant_data.
     */
    private void updateProductPrice(int pos) {
        mBinding.optBottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        mBinding.bottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);

        if (data.getVariant_data() != null) {

            // Example: variant sp 200 and mrp 250 with a 10% offer. mrp_percentage is
            // (250-200)*100/250 = 20, the offer takes 20 off 200, and the price shows 180 while
            // 250 is struck through.
            double current_sp = Double.parseDouble(data.getVariant_data().get(pos).getVariant_sp());
            double current_mrp = Double.parseDouble(data.getVariant_data().get(pos).getVariant_mrp());
            mBinding.productName.setText(data.getItem_name() + " - " + data.getVariant_data().get(pos).getVariant_name());
            int mrp_percentage = getPercentage(Double.parseDouble(data.getVariant_data().get(pos).getVariant_mrp()), Double.parseDouble(data.getVariant_data().get(pos).getVariant_sp())).intValue();

            if (data.getOffer_status() == 1) {
                Double generateOfferPrice = generateOfferPrice(Integer.parseInt(data.getOffer_percentage()), current_sp);
                current_sp -= generateOfferPrice;
            }

            // A discount larger than the price is clamped so the shown price never goes below
            // zero.
            if (current_sp < 0) {
                current_sp = 0.0;
            }
            mBinding.price.setText((MainActivity.currency + current_sp));

            // The comparison uses the offer-adjusted price, so an offer on a variant with equal
            // MRP and SP still shows a struck-through MRP.
            if (current_mrp == current_sp) {
                mBinding.actualPrice.setText("");
                mBinding.discountPercentage.setText("");
            } else {
                // The label adds the MRP discount and the offer percentage. For example, 20 + 10
                // gives "30% off". The offer percentage is added only when offer_status is 1.
                mBinding.discountPercentage.setText((mrp_percentage + (data.getOffer_status() == 1 ? (int) Double.parseDouble(data.getOffer_percentage()) : 0)) + "% off");
                mBinding.actualPrice.setText(MainActivity.currency + current_mrp);
                mBinding.actualPrice.setPaintFlags(mBinding.actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
            }
        } else {
            mBinding.productName.setText(data.getItem_name());
            mBinding.price.setText(MainActivity.currency + final_price);

            if (final_mrp == final_price) {
                mBinding.actualPrice.setText("");
                mBinding.discountPercentage.setText("");
            } else {
                mBinding.actualPrice.setText(final_mrp + "");
                // intValue truncates, so a tiny discount hides the label. Example: MRP 100 and
                // price 99.5 give 0.5%, which becomes 0.
                if (getPercentage(final_mrp, final_price).intValue() == 0) {
                    mBinding.discountPercentage.setVisibility(View.GONE);
                } else {
                    mBinding.discountPercentage.setVisibility(View.VISIBLE);
                }
                // As on the cards: the MRP discount before the offer, plus the offer percentage.
                mBinding.discountPercentage.setText((getPercentage(final_mrp, Double.parseDouble(data.getItem_sp())).intValue() + (data.getOffer_status() == 1 ? (int) Double.parseDouble(data.getOffer_percentage()) : 0)) + "% off");
                mBinding.actualPrice.setPaintFlags(mBinding.actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
            }

        }
    }

    /**
     * Returns the discount amount, not the discounted price. Example: 10% of 180 returns 18.
     */
    private Double generateOfferPrice(int offer_percentage, Double price) {
        return (price * offer_percentage / 100);
    }

    /**
     * Hides the specifications panel for an empty list. Otherwise it lists the specifications and,
     * only when the server count is over 4, wires "view all" to fetch the full list.
     */
    private void init_Specification(Data mData) {

        List<Specification> specifications_List = mData.getSpecification();

        if (specifications_List.size() == 0) {
            mBinding.specificationsPanel.setVisibility(View.GONE);
        } else {
            final GridLayoutManager layoutManagerHome = new
                    GridLayoutManager(getActivity(), 1);
            mBinding.Specificationrv.setLayoutManager(layoutManagerHome);
            mBinding.Specificationrv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            SpecificationAdapter specificationAdapter = new SpecificationAdapter(mActivity, specifications_List);
            mBinding.Specificationrv.setAdapter(specificationAdapter);

            if (mData.getSpecification_count() <= 4) {
                mBinding.Specificationviewall.setVisibility(View.GONE);
            } else {
                mBinding.Specificationviewall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewAllSpecification();
                    }

                    private void viewAllSpecification() {
                        // A progress dialog covers the request and is dismissed on every response
                        // and failure path.
                        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
                        Call<_View.AllSpecifications> call1 = apiInterface.viewallSpecifications(product_id);
                        call1.enqueue(new Callback<_View.AllSpecifications>() {
                            @Override
                            public void onResponse(Call<_View.AllSpecifications> call, Response<_View.AllSpecifications> response) {
                                pDialog.dismiss();
                                // Only a 200 opens the full-screen list; other codes apart from
                                // 401 just close the progress dialog.
                                if (response.code() == 200) {

                                    _View.AllSpecifications specifications = response.body();
                                    SpecificationAdapter myOrdersAdapter = new SpecificationAdapter(mActivity, specifications.getSpecificationList());
                                    RecyclerView mRecyclerView = showDialog(mData.getProduct_name(), getResources().getString(R.string.specification));
                                    mRecyclerView.setAdapter(myOrdersAdapter);
                                } else if (response.code() == 401) {
                                    mPref.clearUserPref("user_table");
                                    mPref.clearUserPref("booking_table");
                                    mPref.clearUserPref("search_table");
                                    mPref.clearUserPref("session_table");
                                    Config.moveTo(mActivity, Login.class);
                                    mActivity.finishAffinity();
                                }
                            }

                            @Override
                            public void onFailure(Call<_View.AllSpecifications> call, Throwable t) {
                                pDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Builds and shows a full-screen dialog with the given title and header. It returns the
     * dialog's RecyclerView, already given a single-column grid layout, so the caller attaches the
     * adapter after the dialog is visible. The back arrow, a back press or a touch outside all
     * close it.
     */
    private RecyclerView showDialog(String name, String header_name) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity, R.style.FullScreenDialogStyle);
        mBuilder.setCancelable(true);
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mView = mInflater.inflate(R.layout.show_popup, null);
        mBuilder.setView(mView);
        final ImageView back = mView.findViewById(R.id.back);
        final TextView mTitle = mView.findViewById(R.id.header_title);
        final TextView top_title = mView.findViewById(R.id.title);
        top_title.setText(header_name);
        mTitle.setText(name);
        final RecyclerView mRecyclerView = mView.findViewById(R.id.viewallrv);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));

        final AlertDialog mDialog = mBuilder.create();
        mDialog.show();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        return mRecyclerView;
    }

    /**
     * Fills the pager from sliderImages through a child-fragment adapter and adds the circular
     * page handler. The dot indicator is bound only when there is more than one image.
     */
    private void initSlider() {
        mPager = mBinding.pager;
        DetailPageSliderPagerAdapter detailPageSliderPagerAdapter = new DetailPageSliderPagerAdapter(getChildFragmentManager(), sliderImages, false);

        mPager.setAdapter(detailPageSliderPagerAdapter);

        mBinding.pager.setOnPageChangeListener(new CircularViewPagerHandler(mBinding.pager));

        if (sliderImages.size() > 1) {
            mBinding.indicator.setViewPager(mBinding.pager);
        } else if (sliderImages.size() == 0) {
            mBinding.pager.setVisibility(View.GONE);
        }

        // The stock message is hidden only when stock_status is 1; any other value shows the
        // server's stock message.
        if (data.getStock_status() == 1) {
            mBinding.stockMsg.setVisibility(View.GONE);
        } else {
            mBinding.stockMsg.setVisibility(View.VISIBLE);
            mBinding.stockMsg.setText(data.getStock_message());
        }
    }

    /**
     * Resets the shared selection state, sets the food-type icon, works out base prices and starts
     * the offer countdown. It must run after data is set and before setVariantsData, which
     * overrides the price display for the chosen variant.
     */
    private void initProductbasicdata() {
        selected_varient_id_ = "";
        selected_subvarient_id = "";
        varient_name = "";
        subvarient_name = "";
        final_price = 0;
        final_mrp = 0;
        selected_color_id = "";
        selected_color_name = "";
        Double mDiffSp = 0.0;

        // Food type 1 and 2 each have their own icon; every other value, including 0, gets the
        // third icon.
        if (data.getFood_type() == 1) {
            mBinding.icon.setImageResource(R.drawable.veg_icon);
        } else if (data.getFood_type() == 2) {
            mBinding.icon.setImageResource(R.drawable.non_vegicon);
        } else {
            mBinding.icon.setImageResource(R.drawable.contains_eggicon);
        }


        if (data.getOffer_status() == 1) {
            // The offer discount is a percentage of item_sp. Example: sp 500 with a 20% offer
            // gives mDiffSp 100.
            mDiffSp = (Double.parseDouble(data.getOffer_percentage()) / 100 * Double.parseDouble(data.getItem_sp()));
            Double offerPrice = Double.parseDouble(data.getItem_sp()) - mDiffSp;
            offerPrice = offerPrice > 0 ? offerPrice : 0.0;
        }

        mBinding.sharePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareItem();
            }
        });

        if (data.getItem_description() != null) {
            mBinding.txtDescription.setText(data.getItem_description());
        }

        // Continuing the example, the base price becomes 500 - 100 = 400. Without an offer,
        // mDiffSp stays 0.0 and the price is item_sp.
        product_basic_price = Double.parseDouble(data.getItem_sp()) - mDiffSp;
        product_basic_mrp = Double.parseDouble(data.getItem_mrp());

        final_mrp = product_basic_mrp;
        final_price = product_basic_price;

        // Draws the prices once for position 0. When variants exist, setVariantsData redraws them
        // for the server-selected variant.
        updateProductPrice(0);


        if (data.getOffer_status() == 1) {

            mBinding.offerTiming.setVisibility(View.VISIBLE);
            mBinding.offerTxt.setVisibility(View.VISIBLE);


            // The countdown starts only while offer_status is 1; otherwise the timer row is
            // hidden.
            final DateCompareGenerator dateComparator = new DateCompareGenerator();


            String difference = dateComparator.printDifference(data.getOffer_end_time());
            countDownStart(difference);


        } else {
            mBinding.offerTiming.setVisibility(View.GONE);
        }
    }

    private void shareItem() {
             /*
               Share product text via any messaging apps with link
            */
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The subject is the app name and the text is the item name, app name and item URL, sent
        // through a system chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_REFERRER, "product_id");
        intent.putExtra(Intent.EXTRA_TEXT, "Check out " + data.getItem_name() + " by "
                + getResources().getString(R.string.app_name) + " - " + data.getItem_url());
        startActivity(Intent.createChooser(intent, "Share Using"));
    }

    /**
     * Returns the discount as a percentage of MRP, (mrp - sp) * 100 / mrp. Example: mrp 250 and sp
     * 200 give 20.0. It uses double division, so an MRP of 0 gives NaN or Infinity rather than an
     * exception.
     */
    private Double getPercentage(Double mrp, Double sp) {
        double v = (mrp - sp) * 100 / mrp;
        return v;
    }

    /**
     * Uses the public endpoint for guests and the authenticated one for logged-in users. An empty
     * or non-200 result hides the similar-products panel, and a non-empty list is shown one
     * product per row.
     */
    private void getRelatedProducts(String product_id) {
        mBinding.relatedProductsProgressBar.setVisibility(View.VISIBLE);

        if (!mPref.isUserLoggedin()) {
            call1 = apiInterface.getRelatedproducts(product_id);
        } else {
            call1 = apiInterface.getRelatedproductsauth(product_id);
        }
        call1.enqueue(new Callback<in.fennolix.android.model.RelatedproductsPojo>() {
            @Override
            public void onResponse(Call<in.fennolix.android.model.RelatedproductsPojo> call, Response<in.fennolix.android.model.RelatedproductsPojo> response) {
                mBinding.relatedProductsProgressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    if (response.body().getData().size() == 0) {
                        mBinding.similarProductsPanel.setVisibility(View.GONE);
                    } else {
                        mBinding.txtProducts.setVisibility(View.VISIBLE);
                        mBinding.Productsrv.setVisibility(View.VISIBLE);
                        final GridLayoutManager layoutManagerHome = new
                                GridLayoutManager(mActivity, 1);
                        mBinding.Productsrv.setLayoutManager(layoutManagerHome);
                        HomeProductsAdapter myOrdersAdapter = new HomeProductsAdapter(mActivity, response.body().getData(), false, null, context);
                        mBinding.Productsrv.setAdapter(myOrdersAdapter);


                    }
                } else
                    mBinding.similarProductsPanel.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<in.fennolix.android.model.RelatedproductsPojo> call, Throwable t) {
                // A failure logs the message and shows the generic connection error toast.
                AppLog.getInstance().printLog(mContext, t.getMessage());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });

    }

    /**
     * On each start it locks the drawer with mode 1, hides the shared search bar, shows the cart
     * and search icons, clears the title, calls Config.stopServices and requests the cart list.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.searchLayout.setVisibility(View.GONE);
        MainActivity.cart.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.title.setText("");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the product-detail request; the related-products and offer calls are not
        // tracked here.
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * Builds a Retrofit client with 30-second connect and read timeouts. An interceptor adds an
     * "Authorization: Bearer <token>" header to every request. The scalars converter means
     * response bodies map to strings and primitives, not parsed objects.
     */
    public Retrofit getClient(final String token) {

        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(
                        new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Chain chain) throws IOException {
                                Request originalRequest = chain.request();

                                String authToken = "Bearer " + token;
                                if (authToken != null) {
                                    Request.Builder builder = originalRequest.newBuilder()
                                            .addHeader("Authorization", authToken);
                                    Request newRequest = builder.build();
                                    return chain.proceed(newRequest);
                                }

                                return chain.proceed(originalRequest);
                            }
                        }
                ).build();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new Retrofit.Builder()
                .baseUrl(in.fennolix.android.retrofit.Api.baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okClient)
                .build();

    }


    /**
     * Called when the cart changes elsewhere; both panels are rebuilt so their counts match.
     */
    @Override
    public void onCartUpdate() {
        mBinding.optBottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        mBinding.bottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
    }

    /**
     * Rebuilds the wishlist state on both panels after a wishlist change.
     */
    @Override
    public void onwishlistUpdate() {
        mBinding.optBottomCardView.initWishlist(this, getFragmentManager(), data);
        mBinding.bottomCardView.initWishlist(this, getFragmentManager(), data);
    }

    /**
     * The runnable posts itself again before doing any work, so it ticks every second even if one
     * tick throws. It stops only after the offer has ended or onDestroy removes it. The difference
     * argument does not affect the displayed time, which is recomputed from the offer end time on
     * each tick.
     */
    private void countDownStart(String difference) {

        // A reload starts a new countdown, so the one it replaces stops here.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                try {

                    handler.postDelayed(this, 1000);

                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            DATE_FORMAT);
                    Date event_date = dateFormat.parse(data.getOffer_end_time());
                    Date current_date = new Date();
                    if (!current_date.after(event_date)) {
                        long diff = event_date.getTime()
                                - current_date.getTime();
                        // Splits the remaining milliseconds into parts. Example: 90,061,000 ms is
                        // 1 day, 1 h, 1 m and 1 s, which displays as "25h : 01m : 01s".
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        // Whole days are folded into the hour count
                        Hours = Hours + (Days * 24);

                        mBinding.txtTime.setText(String.format("%02d", Hours)
                                + "h : "
                                + String.format("%02d", Minutes)
                                + "m : "
                                + String.format("%02d", Seconds) + "s");

                        mBinding.offerTiming.setVisibility(View.VISIBLE);

                    } else {
                        // Once the end time has passed, the offer is reported ended and the timer
                        // hidden. Removing the callbacks cancels the tick that was already posted
                        // at the top of run, which ends the loop.
                        stopOffer();
                        mBinding.offerTiming.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay queues the first tick at once, so the timer fills in without waiting a
        // second.
        handler.postDelayed(runnable, 0);
    }

    /**
     * The stop call goes out only for a logged-in user.
     */
    private void stopOffer() {
        if (!mPref.isUserLoggedin())
            return;

        // Only a 401 is acted on, by logging the user out; other responses and failures are
        // ignored.
        Call<JSONObject> jsonObjectCall = apiInterface.stopOffer();
        jsonObjectCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the fragment is destroyed so no ticks are posted after that.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * Shows the price for the server's selected variant index, then builds the variant list, whose
     * selection callback redraws the price for the chosen position. The first updateProductPrice
     * call runs before variantsAdapter is replaced, so the panels briefly get the previous adapter
     * until init_AddTocartPanel runs.
     */
    public void setVariantsData(HomeResponsePojo.ProductData mDdata) {
        updateProductPrice(mDdata.getSelected_varient());

        GridLayoutManager layoutManagerHome = new
                GridLayoutManager(getActivity(), 1);

        mBinding.variantRecyclerView.setLayoutManager(layoutManagerHome);

        variantsAdapter = new VariantsAdapter(mContext, mDdata.getVariant_data(), this, mDdata, new OnVarientSelectListener() {
            @Override
            public void onVarientSelect(int pos) {
                updateProductPrice(pos);
            }
        });
        mBinding.variantRecyclerView.setAdapter(variantsAdapter);
    }

    /**
     * Rebuilds both cart panels and redraws the variant rows so quantities shown per variant match
     * the cart. The null check covers products that never built a variant adapter.
     */
    @Override
    public void onRefresh() {
        mBinding.optBottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        mBinding.bottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        if (variantsAdapter != null) {
            variantsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same rebuild as onRefresh, used when an add-on quantity changes.
     */
    @Override
    public void onQuantityUpdate() {
        mBinding.optBottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        mBinding.bottomCardView.initCart(this, data, this::onRefresh, this::onQuantityUpdate, variantsAdapter);
        if (variantsAdapter != null) {
            variantsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs API level M or later. It opens the add-on bottom sheet for the given product through
     * the activity's platform FragmentManager and passes the refresh and quantity callbacks on to
     * it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showBottomSheetFragment(HomeResponsePojo.ProductData mData, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate) {
        BottomSheetFragment.getInstance(mData, commonRefreshListener, onAdonQuantityUpdate).show(getActivity().getFragmentManager(), "dialog");

    }


}
