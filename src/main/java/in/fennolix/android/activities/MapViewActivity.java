/*
 * Reads the coordinates in onCreate, makes sure a map fragment sits in map_frame and asks it for
 * the map. onMapReady later places one marker there and centres the camera on it, so lat and lng
 * are set before the callback can run.
 */
package in.fennolix.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.fennolix.android.R;

/**
 * Full-screen map with a marker at the restaurant; the coordinates come as the string extras "lat"
 * and "long".
 */
public class MapViewActivity extends AppCompatActivity implements OnMapReadyCallback {
    private String lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("long");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frame);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only when none is found; this keeps a second map out of the frame.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.map_frame, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must be present as decimal strings, because parseDouble throws on null and
        // on text that is not a number.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        googleMap.addMarker(new MarkerOptions().position(latLng));
        // Zoom 15 frames the marker at street scale.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }
}
