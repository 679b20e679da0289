/*
 * Downloads the list of locations from the REST service and shows it in a RecyclerView. Each
 * location is a raw HashMap, and tapping a row opens LocationsDetails with that row's map as the
 * "location" extra. The saved language preference chooses an Arabic or English adapter; if reading
 * it throws, the English adapter built first is kept. A spinner covers the screen while the
 * request is in flight. A successful response replaces the locations field, which the click
 * listener reads at tap time.
 */
package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.prinebex.fiaf.Helpers.Adapters.CustomDialog;
import com.prinebex.fiaf.Helpers.Adapters.LocationsAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.RestClient.RetrofitClientCall;
import com.prinebex.fiaf.RestClient.ServiceRequest;
import com.prinebex.fiaf.Utils.PrefUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Locations extends AppCompatActivity {

    private ImageView imgBack;
    /**
     * Starts empty so the adapter and click listener have a list before the network reply arrives;
     * it is replaced wholesale on success, not appended to.
     */
    private ArrayList<HashMap> locations = new ArrayList<>();
    private LocationsAdapter mLocationAdapter;
    private ServiceRequest mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
        prepareUI();
    }

    private void prepareUI(){
        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        mService = RetrofitClientCall.getService();
        // Built before the try so that, if the language lookup throws, an English adapter still
        // exists for setAdapter below.
        mLocationAdapter = new LocationsAdapter(locations,"en",getApplicationContext());
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mLocationAdapter = new LocationsAdapter(locations, "ar", getApplicationContext());

            } else {
                mLocationAdapter = new LocationsAdapter(locations, "en", getApplicationContext());
            }
        }catch (Exception e){
            Log.e("error",""+e);
            e.printStackTrace();
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.locationsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(mLocationAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent in = new Intent(Locations.this,LocationsDetails.class);
                // HashMap is Serializable, so the whole location map travels in the intent and
                // LocationsDetails reads it back with getSerializableExtra("location").
                in.putExtra("location",locations.get(position));
                startActivity(in);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));

        // Called last, after the adapter and listener are attached, so the reply always has an
        // adapter to update.
        getLocations();
    }

    //Get Locations
    private void getLocations(){
        // Cancellable only hides the spinner; nothing here cancels the request, so onResponse or
        // onFailure still runs afterwards.
        final KProgressHUD hud = KProgressHUD.create(Locations.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        mService.getLocations().enqueue(new Callback<ArrayList<HashMap>>() {
            @Override
            public void onResponse(Call<ArrayList<HashMap>> call, Response<ArrayList<HashMap>> response) {
                // Dismissed first on both paths so the spinner never outlives the request,
                // whatever the outcome.
                hud.dismiss();
                if(response.isSuccessful()){
                    // Reassigning the field keeps tap positions in step with the new list;
                    // updateAdapter passes the same list on to the adapter.
                    locations = response.body();
                    mLocationAdapter.updateAdapter(locations);

                }else
                    CustomDialog.showDialoge(R.string.someThingWentWrong, Locations.this);
            }

            @Override
            public void onFailure(Call<ArrayList<HashMap>> call, Throwable t) {
                // Reached on network or conversion errors, as opposed to a non-2xx reply, which
                // goes through onResponse's else branch; both show the same dialog.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong,Locations.this);
            }
        });
    }

}
