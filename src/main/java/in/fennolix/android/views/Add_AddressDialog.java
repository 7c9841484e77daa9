/*
 * Shows a full-screen dialog where the user enters or edits a delivery address, picks a home, work
 * or other type, and can fill the fields from the device's current GPS fix. The submit button
 * sends an add request when no arguments were passed. It sends an update request when an address
 * to edit arrived in the arguments. Both requests validate the form first and show a progress
 * dialog. On success they notify the static callback and dismiss the dialog. Location picking
 * checks the GPS provider, asks for location permissions through Dexter, takes one fix,
 * reverse-geocodes it and writes the result into the form fields.
 */
package in.fennolix.android.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import br.com.dorvevio.locationlistenerhelper.core.CurrentLocationListener;
import br.com.dorvevio.locationlistenerhelper.core.CurrentLocationReceiver;
import br.com.dorvevio.locationlistenerhelper.core.LocationTracker;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.DialogAddAddressBinding;
import in.fennolix.android.model.AddAddressResponse;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.GPSManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances come from getInstance, and the hosting activity must be a MainActivity because
 * onCreate casts to it.
 */
public class Add_AddressDialog extends DialogFragment {
    /**
     * Re-read from the location manager on each pick tap and again once permissions are granted;
     * the location listener only uses a fix while this is true.
     */
    boolean isGPSEnabled;
    /**
     * Coordinates of the last fix, written by the location listener right before getAddress()
     * reads them.
     */
    double latitude;
    double longitude;
    private Context mContext;
    LocationManager locationManager;
    private MainActivity mActivity;
    private DialogAddAddressBinding mBinding;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    /**
     * Holds "home", "work" or "other" as set by setSelectedLayout. It stays empty until the user
     * taps a type or an edited address preselects one, and validation rejects the empty value.
     */
    String SelectedAddressTyple = "";
    /**
     * Decides in the submit listener whether the form goes to the update or the add request; true
     * only when arguments were present.
     */
    boolean editData = false;
private ApiInterface2 apiInterface;
    private LocationTracker locationTracker;
    /**
     * Static, so it belongs to the class rather than to one dialog: each getInstance call replaces
     * it, and both success paths call it without a null check.
     */
    static OnAddressUpdateCallback callbackListener;

    /**
     * The context argument is not stored; only the callback is kept. Arguments such as the address
     * to edit must be set by the caller on the returned instance.
     */
    public static Add_AddressDialog getInstance(Context mContext, OnAddressUpdateCallback callbackListener) {
        Add_AddressDialog.callbackListener = callbackListener;
        return new Add_AddressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mContext = getActivity();
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        // Preferences must be initialised before getPrefData reads the user token below.
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // The Retrofit client is built once per dialog with the token stored at creation, so a
        // later token change is not seen by this instance.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_address, container, false);
        // Type listeners are wired before setUpTheBundledata, so the edit path and user taps both
        // go through setSelectedLayout.
        init_AddressTypeLayout();
        mBinding.closeDialog.setOnClickListener(view -> closeDialog());

        init_LocationService();

        // Arguments are present only in edit mode. The "editAddress" key must then hold a
        // serializable ViewAddressResponse.Data, otherwise data is null and setUpTheBundledata
        // throws.
        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            data = (ViewAddressResponse.Data) bundle.getSerializable("editAddress");
            setUpTheBundledata();
            editData = true;
       }else
        {
            editData = false;
        }
        // The mode is fixed at creation, and editData picks on every click whether updateAdress or
        // makeAddressReq runs.
        mBinding.upadte.setOnClickListener(view -> {
                    if (editData) {
                        updateAdress();
                    } else {
                        makeAddressReq();
                    }
                }
        );
        return mBinding.getRoot();
    }

    /**
     * Address being edited, taken from the arguments; updateAdress reads its address_id, so it is
     * only used in edit mode.
     */
    ViewAddressResponse.Data data;

    /**
     * Copies the edited address into the form and selects the matching type. getType() must not be
     * null, and a type other than home, work or other (compared without case) leaves no type
     * selected, so validation will then ask for one.
     */
    private void setUpTheBundledata() {
        mBinding.upadte.setText("Update data");
        mBinding.location.setText(data.getAddress());
        mBinding.name.setText(data.getName());
        mBinding.phone.setText(data.getPhone());
        mBinding.houseno.setText(data.getHouse());
        mBinding.pincode.setText(data.getPincode());
        mBinding.city.setText(data.getCity());
        mBinding.state.setText(data.getState());
        if (data.getType().equalsIgnoreCase("home")) {
            setSelectedLayout(1);
            showOtherVisibility(false);
        } else if (data.getType().equalsIgnoreCase("work")) {
            setSelectedLayout(2);
            showOtherVisibility(false);
        } else if (data.getType().equalsIgnoreCase("other")) {
            setSelectedLayout(3);
            showOtherVisibility(true);
            // The other name is filled only for the other type, matching when its text field is
            // visible.
            mBinding.otherPlace.setText(data.getOther_name());
        }
    }

    /**
     * Each tap resets all three rows, highlights the tapped one and shows the other-name field
     * only for option 3.
     */
    private void init_AddressTypeLayout() {
        mBinding.homeLayout.setOnClickListener(view -> {
            setSelectedLayout(1);
            showOtherVisibility(false);
        });
        mBinding.workLayout.setOnClickListener(view -> {
            setSelectedLayout(2);
            showOtherVisibility(false);
        });
        mBinding.otherLayout.setOnClickListener(view -> {
            setSelectedLayout(3);
            showOtherVisibility(true);
        });
    }

    /**
     * Maps 1 to home, 2 to work and 3 to other; any other value only resets the rows and leaves
     * SelectedAddressTyple unchanged.
     */
    private void setSelectedLayout(int i) {
        // Resetting first keeps at most one row highlighted, whatever was selected before.
        restTheDefaultState();
        Drawable icon;
        switch (i) {
            case 1:
                SelectedAddressTyple = "home";
                mBinding.home.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                icon = getResources().getDrawable(R.drawable.ic_home_selected);
                mBinding.home.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;

            case 2:
                SelectedAddressTyple = "work";
                mBinding.work.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                icon = getResources().getDrawable(R.drawable.ic_work_selected);
                mBinding.work.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;

            case 3:
                SelectedAddressTyple = "other";
                mBinding.other.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                icon = getResources().getDrawable(R.drawable.ic_other_selected);
                mBinding.other.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden field takes no space; its text is kept and is
     * still read and sent with a request.
     */
    private void showOtherVisibility(boolean b) {
        if (b) {
            mBinding.otherEditTextView.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherEditTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts all three type rows back to black text with their black icons.
     */
    private void restTheDefaultState() {
        Drawable homeicon = getResources().getDrawable(R.drawable.ic_home_black);
        Drawable workicon = getResources().getDrawable(R.drawable.ic_work_black);
        Drawable othericon = getResources().getDrawable(R.drawable.ic_other_black);

        mBinding.home.setTextColor(getResources().getColor(R.color.black));
        mBinding.home.setCompoundDrawablesWithIntrinsicBounds(homeicon, null, null, null);
        mBinding.work.setTextColor(getResources().getColor(R.color.black));
        mBinding.work.setCompoundDrawablesWithIntrinsicBounds(workicon, null, null, null);
        mBinding.other.setTextColor(getResources().getColor(R.color.black));
        mBinding.other.setCompoundDrawablesWithIntrinsicBounds(othericon, null, null, null);
    }


    /**
     * Reads the trimmed form fields and sends an add request only if validation passes; validation
     * marks the first bad field and stops there.
     */
    private void makeAddressReq() {
        String name = mBinding.name.getText().toString().trim();
        String number = mBinding.phone.getText().toString().trim();
        String address = mBinding.location.getText().toString().trim();
        String house_no = mBinding.houseno.getText().toString().trim();
        String postal_code = mBinding.pincode.getText().toString().trim();
        String city = mBinding.city.getText().toString().trim();
        String state = mBinding.state.getText().toString().trim();
        String other = mBinding.otherPlace.getText().toString().trim();

        if (isValidfields(address, house_no, postal_code, city, state, other, SelectedAddressTyple)) {
            addAddress(address, house_no, postal_code, city, state, other);
        }
    }

    /**
     * The request arguments follow the order of the ApiInterface2 method, which differs from the
     * order of this method's parameters.
     */
    private void addAddress(String address, String house_no, String postal_code, String city, String state, String other) {
        // Both callbacks dismiss the progress dialog first, so it closes on any response or
        // failure.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");


        Call<AddAddressResponse> call = apiInterface.addAddress(address,
                house_no, city, state, SelectedAddressTyple, postal_code, other);

        call.enqueue(new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                pDialog.dismiss();
                // On 200 the saved values are also copied field by field into the booking_table
                // preferences, together with the type, before the callback runs and the dialog
                // closes.
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    mPref.setDataInPref("booking_table", "booking_address_address", address);
                    mPref.setDataInPref("booking_table", "booking_address_house", house_no);
                    mPref.setDataInPref("booking_table", "booking_address_pincode", postal_code);
                    mPref.setDataInPref("booking_table", "booking_address_city", city);
                    mPref.setDataInPref("booking_table", "booking_address_state", state);
                    mPref.setDataInPref("booking_table", "booking_address_other", other);
                    mPref.setDataInPref("booking_table", "booking_address_type", SelectedAddressTyple);
                    callbackListener.onAddressUpdated();
                    closeDialog();
                } else if (response.code() == 202) {
                    manageTheConditions(response.body().getPincode());
                } else if (response.code() == 405) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AppLog.getInstance().printToast(mContext, jObjError.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");


            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                // Network or parsing failures land here and show the connection error string.
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));

            }


        });


    }

    /**
     * Edit-mode counterpart of makeAddressReq. Validation is the same, but the fields go into a
     * form map keyed by the server's names, together with the id of the edited address.
     */
    private void updateAdress() {
        String name = mBinding.name.getText().toString().trim();
        String number = mBinding.phone.getText().toString().trim();
        String address = mBinding.location.getText().toString().trim();
        String house_no = mBinding.houseno.getText().toString().trim();
        String postal_code = mBinding.pincode.getText().toString().trim();
        String city = mBinding.city.getText().toString().trim();
        String state = mBinding.state.getText().toString().trim();
        String other = mBinding.otherPlace.getText().toString().trim();

        if (isValidfields(address, house_no, postal_code, city, state, other, SelectedAddressTyple)) {
            SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
            HashMap<String, String> hashMap = new HashMap<>();
            // Prefixed with an empty string to turn the id into text whatever its type.
            hashMap.put("address_id", "" + data.getAddress_id());
            hashMap.put("address", mBinding.location.getText().toString().trim());
            hashMap.put("house", mBinding.houseno.getText().toString().trim());
            hashMap.put("type", SelectedAddressTyple);
            hashMap.put("state", mBinding.state.getText().toString().trim());
            // other_name is not trimmed, unlike the other fields, so surrounding spaces are sent
            // as typed.
            hashMap.put("other_name", mBinding.otherPlace.getText().toString());
            hashMap.put("pincode", mBinding.pincode.getText().toString().trim());
            hashMap.put("city", mBinding.city.getText().toString().trim());


            Call<AddAddressResponse> call = apiInterface.updateaddress(hashMap);

            call.enqueue(new Callback<AddAddressResponse>() {
                @Override
                public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                    pDialog.dismiss();
                    // Unlike the add path, success here does not write the booking preferences.
                    if (response.code() == 200) {
                        AppLog.getInstance().printToast(mContext, response.body().getMessage());
                        callbackListener.onAddressUpdated();
                        closeDialog();
                    } else if (response.code() == 202) {
                        manageTheConditions(response.body().getPincode());
                    } else if (response.code() == 405) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            AppLog.getInstance().printToast(mContext, jObjError.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    else
                        AppLog.getInstance().printToast(mContext, "Something went wrong!");


                }

                @Override
                public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                    pDialog.dismiss();
                    AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));

                }


            });


        }
    }

    /**
     * Shows an out-of-area alert whose OK button only dismisses it with animation; the pincode
     * list it receives is not read.
     */
    private void manageTheConditions(List<AddAddressResponse.Pincode> pincodes) {
        Button okbtn;
        final SweetAlertDialog successDialog = Config.getSweetAlertDialog(mActivity, "Out of our delivery area!", "Please try another pincode.", 1);
        okbtn = successDialog.findViewById(R.id.confirm_button);
        okbtn.setOnClickListener(view -> {
            successDialog.dismissWithAnimation();
        });
    }

    /**
     * Builds a single-choice list from the pincodes in their order; -1 means nothing is
     * preselected. Picking an entry writes it into the pincode field and closes the list, and an
     * empty list gives an empty chooser.
     */
    private void showTheMultiChoosePopup(List<AddAddressResponse.Pincode> responseList) {
        String myarray[] = new String[responseList.size()];
        for (int i = 0; i < responseList.size(); i++) {
            myarray[i] = responseList.get(i).getPincode();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Choose a PinCode/PostalCode");
        builder.setSingleChoiceItems(myarray, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mBinding.pincode.setText("" + myarray[i]);
                dialogInterface.dismiss();
            }
        });

        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Checks in a fixed order and stops at the first problem, so only one error shows at a time.
     * The order is address, house number, pincode presence and length, city, state, type, then the
     * other name only for the other type. A pincode "4000" fails with "Postal code must be of 6
     * digits", while "4000012" passes because only a minimum length is enforced.
     */
    private boolean isValidfields(String address, String house_no, String postal_code, String city, String state, String otherPlace, String SelectedAddressTyple) {
        if (address.isEmpty()) {
            mBinding.location.setError("Please fill address field");
            return false;
        } else if (house_no.isEmpty()) {
            mBinding.houseno.setError("Please fill house no field");
            return false;
        } else if (postal_code.isEmpty()) {
            mBinding.pincode.setError("Please fill postal code field");
            return false;
        } else if (postal_code.length() < 6) {
            mBinding.pincode.setError("Postal code must be of 6 digits");
            return false;
        } else if (city.isEmpty()) {
            mBinding.city.setError("Please fill city field");
            return false;
        } else if (state.isEmpty()) {
            mBinding.state.setError("Please fill state field");
            return false;
        } else if (SelectedAddressTyple.isEmpty()) {
            AppLog.getInstance().printToast(mContext, "Please select the address type");
            return false;
        } else if (SelectedAddressTyple.equalsIgnoreCase("Other")) {
            if (otherPlace.isEmpty()) {
                AppLog.getInstance().printToast(mContext, "Please fill the other type");
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * The location manager is fetched once. Each pick tap rechecks the GPS provider, asks for
     * permissions when it is on, and otherwise starts GPSManager.
     */
    private void init_LocationService() {
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        mBinding.pickLocation.setOnClickListener(view -> {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSEnabled) {
                GetGpsPermission(mActivity);
            } else {
                new GPSManager(mActivity).start();
            }
        });
    }

    /**
     * Requests fine and coarse location through Dexter. If any is permanently denied, a popup
     * offers the app settings; if all are granted, a location tracker starts for a single fix.
     * Otherwise the method calls itself to ask again, until the user grants or permanently denies.
     */
    private void GetGpsPermission(Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {

                            Dialogs.showAltertPopup(activity, "Need GPS permission",
                                    "For best results,turn on device location, which uses Google's location service .",
                                    new OnAlertPopupClickListener() {
                                        @Override
                                        public void onOkButtonpressed() {
                                            // Only OK opens settings; cancel does nothing and
                                            // leaves the form as it was.
                                            goToSettings();
                                        }

                                        @Override
                                        public void onCancelButtonPressed() {

                                        }
                                    });
                        } else if (report.areAllPermissionsGranted()) {

                            // Read again after the permission result, so the listener below sees
                            // the provider state at the moment tracking starts.
                            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            // Asks for GPS-only updates every 1000 ms under the "my.action"
                            // action. The tracker is kept in a field so the listener can stop it.
                            locationTracker = new LocationTracker("my.action")
                                    .setInterval(1000)
                                    .setGps(true)
                                    .setNetWork(false)
                                    .currentLocation(new CurrentLocationReceiver(new CurrentLocationListener() {
                                        @Override
                                        public void onCurrentLocation(Location location) {
                                            // The first fix is used and the tracker is stopped
                                            // right after, so the form is filled once per tap.
                                            // When GPS was off, GPSManager is started instead and
                                            // the tracker is not stopped.
                                            if (isGPSEnabled) {
                                                latitude = location.getLatitude();
                                                longitude = location.getLongitude();
                                                // latitude and longitude must be set before
                                                // getAddress() reads them.
                                                getAddress();
                                                locationTracker.stopLocationService(mContext);
                                            } else
                                                new GPSManager(mActivity).start();

                                        }

                                        @Override
                                        public void onPermissionDiened() {
                                            // Tracking stops if permission is withdrawn while it
                                            // runs.
                                            locationTracker.stopLocationService(mContext);
                                        }
                                    }));
                            // The tracker field is assigned before start, so the callbacks above
                            // can reach it.
                            locationTracker.start(mContext, mActivity);

                        } else {
                            GetGpsPermission(activity);
                        }


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Opens the system details page for this app's package, where location permission can be
     * granted by hand.
     */
    private void goToSettings() {
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(myAppSettings, REQUEST_CHECK_SETTINGS);
    }

    /**
     * Request code passed with the settings intent.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2000;


    // Returns the address found for the given latitude and longitude, or null
    public Address getAddress(double latitude, double longitude) {
        // Asks for at most one result and runs on the calling thread; an I/O failure in the lookup
        // becomes null, as does an empty result.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reverse-geocodes the stored fix and fills location, pincode, city and state. Nothing changes
     * when no address comes back or its first line is empty.
     */
    public void getAddress() {
        Address locationAddress = getAddress(latitude, longitude);

        if (locationAddress != null) {
            String address = locationAddress.getAddressLine(0);
            AppLog.getInstance().printLog(mContext, "address::::: " + address);
            String city = locationAddress.getLocality();
            String state = locationAddress.getAdminArea();
            String postalCode = locationAddress.getPostalCode();

            String currentLocation;

            if (!TextUtils.isEmpty(address)) {
                String str[] = address.split(",");
                // Keeps only the second and third comma-separated parts of the first address line
                // when it has at least three parts (else the whole line), so a line like "12, Main
                // Road, Andheri, Mumbai" fills the location field with " Main Road,  Andheri".
                currentLocation = str.length > 2 ? str[1] + ", " + str[2] : address;
                Log.e("Tag", "Current Location" + currentLocation);
                mBinding.location.setText("" + currentLocation);
                // Each value is prefixed with an empty string, so a missing postal code, locality
                // or admin area appears as the text "null" in its field.
                mBinding.pincode.setText("" + postalCode);
                mBinding.city.setText("" + city);
                mBinding.state.setText("" + state);

            }
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed here, before the dialog's content is set, since
        // requestFeature must come before content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is sized here to fill the screen with a white
        // background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the enter and exit animation style on the dialog window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    /**
     * Used by the close icon and by both request success paths.
     */
    public void closeDialog() {
        dismiss();
    }

    /**
     * Passes the dismissal on to the host activity when it implements OnDismissListener.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }


}
