/*
 * Declares typed references to the id-bearing views of the product-detail layout, plus the entry
 * points that inflate or attach that layout. The static inflate and bind overloads all lead to
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_product_detail, which return a
 * concrete subclass. That subclass passes the looked-up views to the protected constructor, which
 * stores them in the final fields. One ProductDetail variable is kept in mCategory, written
 * through the abstract setCategory and read back with getCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import in.fennolix.android.R;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.views.Add_To_cart_Panel;
import in.fennolix.android.views.Internet_error_panel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null. It is assigned once in the constructor and
   * refers to the same view for the life of the binding, so callers use it without null checks.
   */
  @NonNull
  public final RecyclerView Productsrv;

  @NonNull
  public final RecyclerView Specificationrv;

  @NonNull
  public final TextView Specificationviewall;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final TextView attributeType;

  @NonNull
  public final RecyclerView attributes;

  @NonNull
  public final TextView avgRating;

  /**
   * Typed as the app's Add_To_cart_Panel view, as is optBottomCardView, so both expose that
   * class's methods without a cast.
   */
  @NonNull
  public final Add_To_cart_Panel bottomCardView;

  @NonNull
  public final TextView choose;

  @NonNull
  public final RecyclerView colors;

  @NonNull
  public final TextView description;

  /**
   * Held as a WebView rather than a TextView, so its content is loaded as web content instead of
   * set as text.
   */
  @NonNull
  public final WebView descriptionDetail;

  @NonNull
  public final RelativeLayout descriptionPanel;

  @NonNull
  public final RecyclerView descriptionRv;

  @NonNull
  public final TextView descriptionViewall;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final ProgressBar fiveStar;

  @NonNull
  public final TextView fiveStarCount;

  @NonNull
  public final ProgressBar fourStar;

  @NonNull
  public final TextView fourStarCount;

  @NonNull
  public final ImageView icon;

  /**
   * Comes from the circleindicator library rather than the platform widget set.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CardView keyhighlightPanel;

  @NonNull
  public final RecyclerView keyhighlightrv;

  @NonNull
  public final TextView keyhighlightviewall;

  @NonNull
  public final TextView manufacturerName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView noImageAdded;

  /**
   * Typed as the app's Internet_error_panel view, the same type the orders-screen binding uses for
   * its no_internet_found_panel view.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout offerTiming;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final ProgressBar oneStar;

  @NonNull
  public final TextView oneStarCount;

  @NonNull
  public final Add_To_cart_Panel optBottomCardView;

  /**
   * A platform-support ViewPager; no link between it and the indicator field appears in this
   * class.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout parentRatingPanel;

  @NonNull
  public final ImageView parentRatingStar;

  @NonNull
  public final TextView parentRatingTv;

  @NonNull
  public final TextView parentReviewsRating;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout productBasicDetailPanel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout ratingPanel;

  /**
   * A CircularProgressBar from an external library, a different type from the platform ProgressBar
   * used by fiveStar through oneStar.
   */
  @NonNull
  public final CircularProgressBar ratingProgress;

  @NonNull
  public final RecyclerView ratingRv;

  @NonNull
  public final ProgressBar relatedProductsProgressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout sharePanel;

  @NonNull
  public final RelativeLayout similarProductsPanel;

  /**
   * Held only as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View spaceColorAttributes;

  @NonNull
  public final CardView specificationsPanel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stockMsg;

  @NonNull
  public final RecyclerView subattributes;

  @NonNull
  public final ProgressBar threeStar;

  @NonNull
  public final TextView threeStarCount;

  @NonNull
  public final ProgressBar twoStar;

  @NonNull
  public final TextView twoStarCount;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProducts;

  @NonNull
  public final TextView txtSpecification;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtkeyHighlight;

  @NonNull
  public final LinearLayout upperPanel;

  @NonNull
  public final CardView variantCardView;

  @NonNull
  public final RecyclerView variantRecyclerView;

  @NonNull
  public final TextView viewAllReviews;

  @NonNull
  public final TextView writeReview;

  @Bindable
  protected ProductDetail mCategory;

  /**
   * Receives the views in a fixed positional order, and the subclass must pass them in exactly
   * this sequence. Many neighbouring parameters share a type, such as runs of TextViews, so a swap
   * would still compile but store the wrong view. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView Productsrv, RecyclerView Specificationrv, TextView Specificationviewall,
      TextView actualPrice, TextView attributeName, TextView attributeType,
      RecyclerView attributes, TextView avgRating, Add_To_cart_Panel bottomCardView,
      TextView choose, RecyclerView colors, TextView description, WebView descriptionDetail,
      RelativeLayout descriptionPanel, RecyclerView descriptionRv, TextView descriptionViewall,
      TextView discountPercentage, ProgressBar fiveStar, TextView fiveStarCount, ProgressBar fourStar,
      TextView fourStarCount, ImageView icon, CircleIndicator indicator, CardView keyhighlightPanel,
      RecyclerView keyhighlightrv, TextView keyhighlightviewall, TextView manufacturerName,
      NestedScrollView nestedScrollView, ImageView noImageAdded,
      Internet_error_panel noInternetFoundPanel, LinearLayout offerTiming, TextView offerTxt,
      ProgressBar oneStar, TextView oneStarCount, Add_To_cart_Panel optBottomCardView,
      ViewPager pager, LinearLayout parentRatingPanel, ImageView parentRatingStar,
      TextView parentRatingTv, TextView parentReviewsRating, TextView price,
      LinearLayout productBasicDetailPanel, TextView productName, ProgressBar progressBar,
      TextView quantity, LinearLayout ratingPanel, CircularProgressBar ratingProgress,
      RecyclerView ratingRv, ProgressBar relatedProductsProgressBar, RelativeLayout relativeLayout,
      RelativeLayout sharePanel, RelativeLayout similarProductsPanel, View spaceColorAttributes,
      CardView specificationsPanel, TextView status, TextView stockMsg,
      RecyclerView subattributes, ProgressBar threeStar, TextView threeStarCount,
      ProgressBar twoStar, TextView twoStarCount, TextView txtDescription, TextView txtProducts,
      TextView txtSpecification, TextView txtTime, TextView txtkeyHighlight, LinearLayout upperPanel,
      CardView variantCardView, RecyclerView variantRecyclerView, TextView viewAllReviews,
      TextView writeReview) {
    // The superclass is initialised first, then each field is assigned from its parameter. No null
    // checks are made here, so the non-null annotations depend on what the caller passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.Productsrv = Productsrv;
    this.Specificationrv = Specificationrv;
    this.Specificationviewall = Specificationviewall;
    this.actualPrice = actualPrice;
    this.attributeName = attributeName;
    this.attributeType = attributeType;
    this.attributes = attributes;
    this.avgRating = avgRating;
    this.bottomCardView = bottomCardView;
    this.choose = choose;
    this.colors = colors;
    this.description = description;
    this.descriptionDetail = descriptionDetail;
    this.descriptionPanel = descriptionPanel;
    this.descriptionRv = descriptionRv;
    this.descriptionViewall = descriptionViewall;
    this.discountPercentage = discountPercentage;
    this.fiveStar = fiveStar;
    this.fiveStarCount = fiveStarCount;
    this.fourStar = fourStar;
    this.fourStarCount = fourStarCount;
    this.icon = icon;
    this.indicator = indicator;
    this.keyhighlightPanel = keyhighlightPanel;
    this.keyhighlightrv = keyhighlightrv;
    this.keyhighlightviewall = keyhighlightviewall;
    this.manufacturerName = manufacturerName;
    this.nestedScrollView = nestedScrollView;
    this.noImageAdded = noImageAdded;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.offerTiming = offerTiming;
    this.offerTxt = offerTxt;
    this.oneStar = oneStar;
    this.oneStarCount = oneStarCount;
    this.optBottomCardView = optBottomCardView;
    this.pager = pager;
    this.parentRatingPanel = parentRatingPanel;
    this.parentRatingStar = parentRatingStar;
    this.parentRatingTv = parentRatingTv;
    this.parentReviewsRating = parentReviewsRating;
    this.price = price;
    this.productBasicDetailPanel = productBasicDetailPanel;
    this.productName = productName;
    this.progressBar = progressBar;
    this.quantity = quantity;
    this.ratingPanel = ratingPanel;
    this.ratingProgress = ratingProgress;
    this.ratingRv = ratingRv;
    this.relatedProductsProgressBar = relatedProductsProgressBar;
    this.relativeLayout = relativeLayout;
    this.sharePanel = sharePanel;
    this.similarProductsPanel = similarProductsPanel;
    this.spaceColorAttributes = spaceColorAttributes;
    this.specificationsPanel = specificationsPanel;
    this.status = status;
    this.stockMsg = stockMsg;
    this.subattributes = subattributes;
    this.threeStar = threeStar;
    this.threeStarCount = threeStarCount;
    this.twoStar = twoStar;
    this.twoStarCount = twoStarCount;
    this.txtDescription = txtDescription;
    this.txtProducts = txtProducts;
    this.txtSpecification = txtSpecification;
    this.txtTime = txtTime;
    this.txtkeyHighlight = txtkeyHighlight;
    this.upperPanel = upperPanel;
    this.variantCardView = variantCardView;
    this.variantRecyclerView = variantRecyclerView;
    this.viewAllReviews = viewAllReviews;
    this.writeReview = writeReview;
  }

  /**
   * Left to the subclass, which decides whether storing the fragment also schedules a rebind.
   */
  public abstract void setCategory(@Nullable ProductDetail Category);

  @Nullable
  public ProductDetail getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default component and delegates to the four-argument overload.
    // With attachToRoot false, the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_product_detail and returns the concrete binding
    // for it. The component, typed Object, is passed straight through.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the rooted form but with no parent, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view comes back detached and its
    // root layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
  }

  public static FragmentProductDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated elsewhere instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and R.layout.fragment_product_detail to ViewDataBinding's
    // bind, whose result is cast down to this class.
    return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
  }
}
