/*
 * Fills RecyclerView rows from a list of untyped maps, one row per map, showing a name chosen by
 * language and a colored background. The constructor stores the list, language code and context.
 * updateAdapter replaces the list and redraws every row, and getItemCount always reads the current
 * list. Each map needs non-null "name_ar", "name_en" and "color" values, or binding throws.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinebex.fiaf.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationsAdapterHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind or
     * count.
     */
    private ArrayList<HashMap> locations;
    private String language;
    private Context context;

    public LocationsAdapter(ArrayList<HashMap> locations, String language, Context context) {
        this.locations = locations;
        this.language = language;
        this.context = context;
    }

    public class LocationsAdapterHolder extends RecyclerView.ViewHolder{

        public TextView tvHeader, tvSubHeader;
        public LinearLayout llLocationTab;

        public LocationsAdapterHolder(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tvHeaderLocations);
            tvSubHeader = itemView.findViewById(R.id.tvSubHeaderLocations);
            llLocationTab = itemView.findViewById(R.id.llLocationTab);
        }
    }

    @Override
    public LocationsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.locations_list_row, parent, false);

        return new LocationsAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocationsAdapterHolder holder, int position) {

        HashMap location = locations.get(position);

        // Only "ar" (any case) selects the Arabic name; every other code, including null-safe
        // values like "en" or "fr", falls through to English. A null language throws here.
        if(language.equalsIgnoreCase("ar")){
            holder.tvHeader.setText(location.get("name_ar").toString());
        }else{
            holder.tvHeader.setText(location.get("name_en").toString());
        }

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a malformed string
        // throws IllegalArgumentException, which nothing here catches.
        holder.llLocationTab.setBackgroundColor(Color.parseColor(location.get("color").toString()));
    }

    public void updateAdapter(ArrayList<HashMap> locations){
        this.locations = locations;
        // notifyDataSetChanged rebinds all visible rows because no per-item change information is
        // available.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
