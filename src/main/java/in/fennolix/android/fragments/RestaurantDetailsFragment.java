/*
 * Shows a restaurant's "About" page. When the view is created it requests the details over the
 * API, fills the contact text and the HTML description, builds an image slider from the primary
 * image plus the gallery, and adds a map fragment with a marker at the returned coordinates. The
 * coordinates and email are stored in fields when the response arrives. The click listeners that
 * navigate attaches read those fields at tap time, so they use whatever the last response stored.
 * A 401 reply clears the stored user tables and sends the user to login, and onDestroyView removes
 * the map fragment that was added to the activity's fragment manager.
 */
package in.fennolix.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.activities.MapViewActivity;
import in.fennolix.android.adapters.CircularViewPagerHandler;
import in.fennolix.android.adapters.DetailPageSliderPagerAdapter;
import in.fennolix.android.databinding.FragmentRestaurantDetailsBinding;
import in.fennolix.android.model.RestaurantDetailsResponse;
import in.fennolix.android.utils.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantDetailsFragment extends ParentFragment
{

    /**
     * Static, so every instance shares it; it is reassigned to the current binding's pager each
     * time the slider is built.
     */
    private static ViewPager mPager;
    FragmentRestaurantDetailsBinding mBinding;
    /**
     * Filled from the details response; resLat, resLong and email are read later by the map
     * callback and the click handlers.
     */
    String resLong, resLat,email,phone,openinghours;
    /**
     * Kept so onDestroyView can remove it; it stays null until integrateMap runs.
     */
    SupportMapFragment mapFragment;
    View view;
    /**
     * Slide sources: the primary image first, then the gallery entries in order.
     */
    ArrayList<String> sliderImages = new ArrayList<String>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_details, container, false);
        view = mBinding.getRoot();
        // The request is asynchronous, so the view is returned before any data arrives, and
        // navigate attaches its listeners straight away.
        getRestaurantDetails();
        navigate();
        return view;
    }


    private void getRestaurantDetails()
    {
        // The spinner stays visible until one of the two callbacks hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        Call<RestaurantDetailsResponse> responseCall = apiInterface.getRestaurantDetails();
        responseCall.enqueue(new Callback<RestaurantDetailsResponse>() {
            @Override
            public void onResponse(Call<RestaurantDetailsResponse> call, Response<RestaurantDetailsResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Only 200 fills the page and only 401 is handled apart; any other code just hides
                // the spinner.
                if(response.code()==200)
                {
                    mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                    RestaurantDetailsResponse restaurantDetailsResponse = response.body();
                    setdata(restaurantDetailsResponse);

                    // Cleared on each successful reply so a reload does not pile up slides.
                    // Example: a primary image plus a gallery of 3 gives 4 slides, and a null
                    // gallery gives 1.
                    sliderImages.clear();
                    sliderImages.add(restaurantDetailsResponse.getRestaurant_primary_image());

                    if(restaurantDetailsResponse.getGallery()!=null)
                    {
                        for (int i = 0; i < restaurantDetailsResponse.getGallery().size(); i++)
                        {
                            sliderImages.add(restaurantDetailsResponse.getGallery().get(i));
                        }

                    }

                    /*
                    * Initiate slider
                    * */
                    init_slider();

                    /*Integrating google map*/
                    resLat = restaurantDetailsResponse.getRestaurant_lat();
                    resLong = restaurantDetailsResponse.getRestaurant_long();
                    email = restaurantDetailsResponse.getRestaurant_email();
                    // Exceptions from map setup are swallowed, so a failure there still leaves the
                    // details and slider on screen.
                    try {
                        integrateMap();
                    }catch (Exception e){

                    }


                }
                else if(response.code()==401)
                {
                    // A 401 means the session is not accepted: four stored tables are cleared,
                    // login is opened, and finishAffinity closes this activity and those below it
                    // in the task.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext,Login.class);
                    mActivity.finishAffinity();
                }

            }

            @Override
            public void onFailure(Call<RestaurantDetailsResponse> call, Throwable t) {
                // A network failure hides both the content and the spinner, and no retry is
                // offered here.
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);

            }
        });

    }


    private  void setdata(RestaurantDetailsResponse response)
    {
        mBinding.phoneNo.setText(response.getRestaurant_phone());
        mBinding.email.setText(response.getRestaurant_email());
        // OR-ing keeps the existing paint flags and adds underline; tapping the email opens a mail
        // app (see navigate).
        mBinding.email.setPaintFlags(mBinding.email.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        mBinding.openingHours.setText(response.getOpening_hours());
        // The description arrives as HTML, and fromHtml renders its markup as styled text.
        mBinding.description.setText(Html.fromHtml(response.getAbout_restaurant()));
        mBinding.website.setText(response.getRestaurant_website());

    }

    private void init_slider()
    {

        mPager = mBinding.pager;
        mBinding.frameLayout.setVisibility(View.VISIBLE);
        DetailPageSliderPagerAdapter adapter = new DetailPageSliderPagerAdapter(getFragmentManager(), sliderImages, false);
        mPager.setAdapter(adapter);
        mBinding.pager.setOnPageChangeListener(new CircularViewPagerHandler(mBinding.pager));
        // The page indicator is attached only when there is more than one slide; a single image is
        // shown without it.
        if(sliderImages.size()>1)
        {
            mBinding.indicator.setViewPager(mBinding.pager);
        }
        else if(sliderImages.size()==0)
        {
            mBinding.pager.setVisibility(View.GONE);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        // The toolbar title is reset on every start because the activity's title view is shared
        // with other screens.
        MainActivity.title.setText("About");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);

    }

    @Override
    public void onDestroyView() {
        // Removal needs the map to exist, the fragment to still have an activity, and that
        // activity's manager not to be destroyed.
        if (mapFragment != null && getActivity() != null
                && !getActivity().getSupportFragmentManager().isDestroyed()) {
            // commitAllowingStateLoss lets the removal go through even after the activity saved
            // its state, where a plain commit would throw.
            getActivity().getSupportFragmentManager().beginTransaction().remove(mapFragment).commitAllowingStateLoss();
            // Cleared so a later onDestroyView does not try to remove it again.
            mapFragment = null;
        }
        super.onDestroyView();
    }


    private void  integrateMap() {

        // The map is added to the activity's fragment manager rather than this fragment's child
        // manager, which is why onDestroyView removes it by hand.
        mapFragment = new SupportMapFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.beginTransaction().add(R.id.framelayout, mapFragment).commit();
        Bundle bundle = new Bundle();
        bundle.putString("longitude",resLong);
        bundle.putString("latitude", resLat);
        // The bundle carries the coordinates as strings; the callback below reads the fields
        // directly.
        mapFragment.setArguments(bundle);

        mapFragment.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap googleMap)
            {

                // Coordinates arrive as strings and are parsed only when the map is ready; a bad
                // value leaves the map without a marker.
                LatLng latlang;
                try {
                    latlang = new LatLng(Double.parseDouble(resLat), Double.parseDouble(resLong));
                } catch (NumberFormatException | NullPointerException e) {
                    return;
                }
                googleMap.addMarker(new MarkerOptions().position(latlang).title("Marker Title").snippet("Marker Description"));
                // The camera animates to the marker at zoom level 12.
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latlang).zoom(12).build()));
            }
        });
    }


    public void navigate(){
        mBinding.navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: lat "12.9" and long "77.6" give ...q=loc:12.9,77.6; ACTION_VIEW lets
                // whichever installed app handles that URL open it.
                String url = "http://maps.google.com/maps?q=loc:" + resLat + "," + resLong ;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        /*
        * View map button click event listener
        * */
        mBinding.viewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw coordinate strings under "lat" and "long".
                startActivity(new Intent(getActivity(), MapViewActivity.class).
                        putExtra("lat",resLat).putExtra("long",resLong));
            }
        });

      mBinding.email.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              openGmail();
          }
      });
    }


    /**
     * Finds activities that accept an ACTION_SEND of text/html and looks for one from the two
     * listed packages. It addresses the message to the stored email with a subject built from the
     * app name.
     */
    private void openGmail(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        String gmailAppName = null;
        String packageStr = null;
        List<ResolveInfo> resInfos = mContext.getPackageManager()
                .queryIntentActivities(intent, 0);
        for (ResolveInfo resInfo : resInfos) {
            if (resInfo.activityInfo.packageName
                    .equals("com.google.android.gm")
                    || resInfo.activityInfo.packageName
                    .equals("com.google.android.gm.lite")
            ) {
                gmailAppName = resInfo.activityInfo.name;
                packageStr = resInfo.activityInfo.packageName;
                // Stops at the first match with a non-empty activity name; otherwise scanning goes
                // on, and a later match overwrites the earlier one.
                if (gmailAppName != null && !gmailAppName.isEmpty()) {
                    break;
                }
            }
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Of "+getResources().getString(R.string.app_name));
        // Only target Gmail when it is installed
        if (packageStr != null && gmailAppName != null) {
            // With no match the intent stays implicit and the system picks the handler.
            intent.setClassName(packageStr, gmailAppName);
        }

        try {
            // ActivityNotFoundException is ignored, so with no handler the tap does nothing.
            startActivity(intent);
        }
        catch (ActivityNotFoundException exception)
        {

        }
    }


}
