/*
 * Shows one musical troupe passed in as a map extra: title, details, country and image on top, and
 * a list of its locations below that opens a map view when tapped. preparedUI resolves the
 * language, reads the "musicalTroupes" extra, fills the text views from the matching "_ar" or
 * "_en" keys, loads the image with Glide and then builds the locations adapter. No network call is
 * made; the locations come from the same map. The map must hold "name_*", "detail_*", "country_*"
 * and "locations" entries, since the field reads call toString or cast without checks.
 */
package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.Helpers.Adapters.MonoDramaDetailDramaAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicalTroupesDetail extends AppCompatActivity {
    public ImageView imageView;
    public TextView tvTitle;
    public TextView tvDetails, tvCountry;
    private ImageView imgBack;
    /**
     * Starts empty so the adapter can be built before the real list is taken from the troupe map
     * at the end of preparedUI.
     */
    private ArrayList<HashMap> locations = new ArrayList<>();
    private MonoDramaDetailDramaAdapter mMonoDramaDetailDramaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_troupes_detail);
        preparedUI();
    }

    private void preparedUI() {
        imgBack = findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicalTroupesDetail.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        // Defaults to "en" so that if the preference lookup throws, the catch leaves English
        // selected.
        String language = "en";
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                language = "ar";
            } else {
                language = "en";
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        // Same key MusicalTroupes writes; the value arrives as a deserialized HashMap.
        HashMap musicalTroupe = (HashMap) getIntent().getSerializableExtra("musicalTroupes");
        imageView = (ImageView) findViewById(R.id.imgMonoDramaList);
        tvTitle = (TextView) findViewById(R.id.tvMonoDramaTitle);
        tvDetails = (TextView) findViewById(R.id.tvMonoDramaDetails);
        tvCountry = (TextView) findViewById(R.id.tvMonoDramaCountry);
        if (language.equalsIgnoreCase("ar")) {
            // From Android N (API 24) the two-argument fromHtml with FROM_HTML_MODE_COMPACT is
            // used; older versions only have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(musicalTroupe.get("name_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvDetails.setText(Html.fromHtml(musicalTroupe.get("detail_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(musicalTroupe.get("name_ar").toString()));
                tvDetails.setText(Html.fromHtml(musicalTroupe.get("detail_ar").toString()));
            }
            // Country is set as plain text, not parsed as HTML like the title and details.
            tvCountry.setText(musicalTroupe.get("country_ar").toString());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(musicalTroupe.get("name_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvDetails.setText(Html.fromHtml(musicalTroupe.get("detail_en").toString(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(musicalTroupe.get("name_en").toString()));
                tvDetails.setText(Html.fromHtml(musicalTroupe.get("detail_en").toString()));
            }
            tvCountry.setText(musicalTroupe.get("country_en").toString());
        }
        try {
            // Any exception here, for example a missing "image" entry making toString throw, is
            // dropped and the image view keeps its layout content.
            Glide.with(this).load(musicalTroupe.get("image").toString()).apply(new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop().dontAnimate().dontTransform()).into(imageView);
        } catch (Exception e) {

        }
        // English adapter built first as the fallback if the language lookup below throws; it is
        // created over the still-empty locations list.
        mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations, "en", getApplicationContext());
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations, "ar", getApplicationContext());
            } else {
                mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations, "en", getApplicationContext());
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        RecyclerView locationsRecycler = findViewById(R.id.MusicalTroupesDetailsRecycler);
        locationsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        locationsRecycler.setAdapter(mMonoDramaDetailDramaAdapter);
        locationsRecycler.setItemAnimator(new DefaultItemAnimator());
        locationsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MusicalTroupesDetail.this, LocationMapView.class);
                // Reads the field at tap time, so it sees the list assigned from the troupe map,
                // not the empty initial one; each row map goes under the key "gps".
                intent.putExtra("gps", locations.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));
        // The "locations" entry is cast to a list, so it must hold a list of maps for the adapter
        // and the tap handler.
        locations=(ArrayList)musicalTroupe.get("locations");
        // Runs after the recycler is attached, so the adapter is handed the real list only once
        // the view is set up.
        mMonoDramaDetailDramaAdapter.updateAdapter(locations);
    }

}
