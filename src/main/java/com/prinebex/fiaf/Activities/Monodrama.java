/*
 * Lists monodramas fetched from the REST service and opens a details screen for the tapped one.
 * onCreate calls preparedUI, which wires the back button, builds a MonoDramasAdapter over the
 * monoDramas field in the saved language, attaches it to the RecyclerView and only then starts
 * getMonoDrama. The fetch runs asynchronously behind a progress spinner. On success the field is
 * replaced by the response list and handed to the adapter; an HTTP error or a transport failure
 * shows the same error dialog.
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

public class Monodrama extends AppCompatActivity {
    private ImageView imgBack;
    private ServiceRequest mService;
    /**
     * Starts empty so the adapter has a list before the fetch returns; the tap handler indexes
     * this field, so on success it is pointed at the same list given to the adapter.
     */
    private ArrayList<HashMap> monoDramas = new ArrayList<>();
    private MonoDramasAdapter mMonoDramasAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monodrama);
        preparedUI();
    }

    private void preparedUI() {
        imgBack = findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the base back handling from inside the anonymous listener, then sets the
                // reverse slide animation for the exit.
                Monodrama.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        mService = RetrofitClientCall.getService();
        // Built before the language lookup so that if reading the preference throws, the catch
        // leaves this English adapter in place.
        mMonoDramasAdapter = new MonoDramasAdapter(monoDramas, "en", getApplicationContext());
        try {
            // Only "ar", in any letter case, selects Arabic; any other stored value gives "en".
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mMonoDramasAdapter = new MonoDramasAdapter(monoDramas, "ar", getApplicationContext());
            } else {
                mMonoDramasAdapter = new MonoDramasAdapter(monoDramas, "en", getApplicationContext());
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        RecyclerView monoDramaRecycler = findViewById(R.id.monoDramaRecycler);
        monoDramaRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        monoDramaRecycler.setAdapter(mMonoDramasAdapter);
        monoDramaRecycler.setItemAnimator(new DefaultItemAnimator());
        monoDramaRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Monodrama.this, MonoDramaDetails.class);
                // HashMap is Serializable, so the whole row map is passed under the key
                // "monodramas".
                intent.putExtra("monodramas", monoDramas.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));
        getMonoDrama();
    }

    private void getMonoDrama() {
        KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
        mService.getMonoDramas().enqueue(new Callback<ArrayList<HashMap>>() {
            @Override
            public void onResponse(Call<ArrayList<HashMap>> call, Response<ArrayList<HashMap>> response) {
                hud.dismiss();
                // isSuccessful covers HTTP 200 to 299; a 404 or 500 takes the else branch.
                if (response.isSuccessful()) {
                    monoDramas = response.body();
                    mMonoDramasAdapter.updateAdapter(monoDramas);
                } else {
                    CustomDialog.showDialoge(R.string.someThingWentWrong, Monodrama.this);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<HashMap>> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted, not on HTTP
                // error codes.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong, Monodrama.this);
            }
        });
    }
}
