/*
 * Lists musical troupes fetched from the REST service and opens MusicalTroupesDetail for the
 * tapped one. preparedUI sets up the back button, picks the display language, attaches a
 * MonoDramasAdapter (the same adapter class the monodrama list uses) to the RecyclerView,
 * registers the tap handler and then calls getMusicalTroupes. That call shows a spinner and
 * enqueues the request asynchronously. A successful reply replaces the musicalTroupes field and is
 * pushed into the adapter; any other outcome dismisses the spinner and shows a generic error
 * dialog.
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
import com.prinebex.fiaf.Helpers.Adapters.MonoDramasAdapter;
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

public class MusicalTroupes extends AppCompatActivity {
    private ImageView imgBack;
    private ServiceRequest mService;
    /**
     * Holds troupe maps. The tap handler reads this field, so it must match the
     * adapter's list.
     */
    private ArrayList<HashMap> musicalTroupes = new ArrayList<>();
    private MonoDramasAdapter mMonoDramasAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_troupes);
        preparedUI();
    }

    private void preparedUI() {
        imgBack = findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicalTroupes.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        mService = RetrofitClientCall.getService();
        // English adapter created first, so a failure while reading the language preference still
        // leaves a working adapter.
        mMonoDramasAdapter = new MonoDramasAdapter(musicalTroupes, "en", getApplicationContext());
        try {
            // Arabic is chosen only when the stored type equals "ar" ignoring case; everything
            // else renders English fields.
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mMonoDramasAdapter = new MonoDramasAdapter(musicalTroupes, "ar", getApplicationContext());
            } else {
                mMonoDramasAdapter = new MonoDramasAdapter(musicalTroupes, "en", getApplicationContext());
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        RecyclerView musicalTroupesRecycler = findViewById(R.id.MusicalTroupesRecycler);
        musicalTroupesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        musicalTroupesRecycler.setAdapter(mMonoDramasAdapter);
        musicalTroupesRecycler.setItemAnimator(new DefaultItemAnimator());
        musicalTroupesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MusicalTroupes.this, MusicalTroupesDetail.class);
                // The key "musicalTroupes" is the one MusicalTroupesDetail reads back with
                // getSerializableExtra.
                intent.putExtra("musicalTroupes", musicalTroupes.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));
        // Fetch starts only after the recycler and adapter exist, so the response always has an
        // adapter to update.
        getMusicalTroupes();
    }

    private void getMusicalTroupes() {
        // The spinner is cancellable by the user, but the request is not tied to it; dismiss is
        // called in both callbacks regardless.
        KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
        mService.getMusicalTroupes().enqueue(new Callback<ArrayList<HashMap>>() {
            @Override
            public void onResponse(Call<ArrayList<HashMap>> call, Response<ArrayList<HashMap>> response) {
                // Retrofit posts these callbacks to the main thread on Android, which is why the
                // spinner and adapter are touched directly.
                hud.dismiss();
                // True for HTTP status 200 through 299; anything else, such as 401 or 500, goes to
                // the error dialog.
                if (response.isSuccessful()) {
                    musicalTroupes= response.body();
                    mMonoDramasAdapter.updateAdapter(musicalTroupes);
                } else {
                    CustomDialog.showDialoge(R.string.someThingWentWrong, MusicalTroupes.this);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HashMap>> call, Throwable t) {
                // Covers transport failures such as no connection or a body that fails to convert.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong, MusicalTroupes.this);
            }
        });
    }
}
