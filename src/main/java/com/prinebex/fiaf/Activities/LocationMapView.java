package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prinebex.fiaf.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one location on a map. The "gps" extra is a map holding "gps" as "latitude,longitude" and
 * "name_en" as the marker title.
 */
public class LocationMapView extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    private ImageView imgBack;
    private Button btnGetDirections;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map_view);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady. preparedUI runs right away, so the directions
        // button does not depend on the map being ready.
        mapFragment.getMapAsync(this);
        preparedUI();
    }

    //UI Prepared
    private void preparedUI(){
        //Init UI
        imgBack = (ImageView) findViewById(R.id.backToLS);
        btnGetDirections = (Button) findViewById(R.id.btnGetDirections);
        btnGetDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read again on each click. "gps" is both the extra's name and the
                // coordinate key inside the map.
                HashMap hashMap = (HashMap) getIntent().getSerializableExtra("gps");
                String gpsStr = (String) hashMap.get("gps");
                List<String> gpsList = Arrays.asList(gpsStr.split(","));
                // expected format: latitude,longitude

                if(gpsList.size()>1){
                    String uri = String.format("http://maps.google.com/maps?q=loc:%s, %s", gpsList.get(0), gpsList.get(1));

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }

        });
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the location passed in the "gps" extra and moves the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        HashMap hashMap = (HashMap) getIntent().getSerializableExtra("gps");
        String gpsStr = (String) hashMap.get("gps");
        List<String> gpsList = Arrays.asList(gpsStr.split(","));
        // expected format: latitude,longitude

        if(gpsList.size()>1){
            // Add a marker at the location and move the camera
            LatLng location = new LatLng(Double.parseDouble(gpsList.get(0)), Double.parseDouble(gpsList.get(1)));
            // showInfoWindow opens the title bubble at once, without a tap on the marker.
            mMap.addMarker(new MarkerOptions().position(location).title((String) hashMap.get("name_en"))).showInfoWindow();
            mMap.moveCamera(CameraUpdateFactory.newLatLng(location));

            // This move replaces the previous one. It centers on the same point at zoom 17, which
            // is street level.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));

        }
    }
}
