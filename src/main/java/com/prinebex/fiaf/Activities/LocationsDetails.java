/*
 * Shows the schedule of the single location map passed in the "location" extra. The map's
 * "timings" list becomes sections of an expandable layout: each timing's localized time is a
 * header tinted with the location's "color", and its "events" are child rows. Names are taken from
 * "_ar" or "_en" keys according to the saved language preference, with English as the fallback
 * when the lookup throws. A "view map" row forwards the same map to LocationMapView.
 */
package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinebex.fiaf.Helpers.Adapters.CustomDialog;
import com.prinebex.fiaf.Models.LocationChild;
import com.prinebex.fiaf.Models.LocationParent;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.PrefUtils;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.HashMap;

public class LocationsDetails extends AppCompatActivity {
    private ImageView imgBack;
    private TextView tvViewMap;
    private LinearLayout llViewMap;
    private  String language;
    /**
     * Each entry is expected to hold "ftime_ar", "ftime_en" and an "events" list of maps.
     */
    private ArrayList<HashMap> timings = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations_details);
        preparedUI();
    }
    private void preparedUI(){
        //Init UI
        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        tvViewMap = (TextView) findViewById(R.id.tvViewMap);
        llViewMap = (LinearLayout) findViewById(R.id.llViewMap);
        llViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the whole location map, not just coordinates; LocationMapView then
                // reads its "gps" key, expected as "latitude,longitude", and its "name_en" for the
                // marker title.
                HashMap map = (HashMap) getIntent().getSerializableExtra("location");
                Intent in = new Intent(LocationsDetails.this,LocationMapView.class);
                in.putExtra("gps", map);
                startActivity(in);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        });

        // Set before the try so an exception from the preference lookup leaves English in place.
        language = "en";
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                language="ar";

            } else {
                language = "en";
            }
        }catch (Exception e){
            Log.e("error",""+e);
            e.printStackTrace();
        }

        HashMap map = (HashMap) getIntent().getSerializableExtra("location");
        timings = (ArrayList<HashMap>) map.get("timings");
        // An empty list only shows the not-found dialog; the code carries on, and the loop below
        // adds no sections.
        if(timings.size()==0){
            CustomDialog.showDialoge(R.string.datanotfound,LocationsDetails.this);
        }
        ExpandableLayout expandableLayout = (ExpandableLayout) findViewById(R.id.el);
        // The renderer is installed before any section is added, so the layout can draw each
        // section as it arrives.
        expandableLayout.setRenderer(new ExpandableLayout.Renderer<LocationParent, LocationChild>() {
            @Override
            public void renderParent(View view, LocationParent model, boolean isExpanded, int parentPosition) {
                ((TextView) view.findViewById(R.id.tvLocationParent)).setText(model.name);
                ((RelativeLayout) view.findViewById(R.id.rlLocationParent)).setBackgroundColor(Color.parseColor(map.get("color").toString()));
            }
            @Override
            public void renderChild(View view, LocationChild model, int parentPosition, int childPosition) {
                ((TextView) view.findViewById(R.id.tvLocationName)).setText(model.location);
                ((TextView) view.findViewById(R.id.tvLocationCountry)).setText(model.country);
                ((TextView) view.findViewById(R.id.tvLocationTime)).setText(model.time);
            }
        });

        //populate your items with custom objects
        for(HashMap timing:timings){
            // One section per timing entry.
            Section<LocationParent, LocationChild> section = new Section<>();
            LocationParent parent;
            if (language.equalsIgnoreCase("ar")) {
                // A missing "ftime_ar" or "ftime_en" key makes toString throw, so every timing
                // needs both keys.
                parent = new LocationParent(timing.get("ftime_ar").toString());
            } else {
                parent = new LocationParent(timing.get("ftime_en").toString());
            }
            section.parent = parent;

            ArrayList<HashMap> events = (ArrayList<HashMap>) timing.get("events");
            for(HashMap event:events){

                LocationChild child;
                if (language.equalsIgnoreCase("ar")) {
                    // The name and country follow the language, but "time" has a single key that
                    // is shown unchanged in both languages.
                    child = new LocationChild(event.get("name_ar").toString(), event.get("country_ar").toString(), event.get("time").toString());
                } else {
                    child = new LocationChild(event.get("name_en").toString(), event.get("country_en").toString(), event.get("time").toString());
                }

                section.children.add(child);
                // The flag is set only inside the loop, so a timing with an empty events list
                // keeps the Section's initial expanded value.
                section.expanded=true;
            }
            // Sections appear in the same order as the timings list from the server.
            expandableLayout.addSection(section);
        }


        expandableLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<LocationParent>() {
            @Override
            public void onExpanded(int position, LocationParent parent, View view) {
            }
        });

        expandableLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<LocationParent>() {
            @Override
            public void onCollapsed(int position, LocationParent parent, View view) {
            }
        });
    }

}
