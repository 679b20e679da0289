/*
 * Detail screen for one monodrama passed as a HashMap in the "monodramas" extra. Its title,
 * details, tagline, credits and country are filled from "_ar" or "_en" keys according to the saved
 * language, with English as the fallback when the lookup throws. The text is parsed as HTML, and
 * the image is loaded with Glide. The monodrama's "locations" list is shown in a RecyclerView;
 * tapping a row opens LocationMapView with that location's map as the "gps" extra. The list is
 * swapped in only after the adapter and the click listener have been set up.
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

public class MonoDramaDetails extends AppCompatActivity {
    private ImageView imgBack;
    public ImageView imageView;
    public TextView tvTitle,tvDetails,tvCountry,tvMDWriter,tvMDPerformer,tvMDTechnical,tvMDTag;
    /**
     * Empty until the end of preparedUI, where it is replaced by the monodrama's own "locations"
     * list.
     */
    private ArrayList<HashMap> locations = new ArrayList<>();
    private MonoDramaDetailDramaAdapter mMonoDramaDetailDramaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monodrama_detail);
        preparedUI();
    }

    //UI Prepared
    private void preparedUI(){
        //Init UI
        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        // English is assigned before the try, so a failing preference lookup still leaves a usable
        // language.
        String language = "en";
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
        // Every key read below must be present, because calling toString on a missing value throws
        // and stops the screen from being built.
        HashMap monodrama = (HashMap) getIntent().getSerializableExtra("monodramas");
        imageView = (ImageView) findViewById(R.id.imgMonoDramaList);
        tvTitle = (TextView) findViewById(R.id.tvMonoDramaTitle);
        tvDetails = (TextView) findViewById(R.id.tvMonoDramaDetails);
        tvMDTag = (TextView) findViewById(R.id.tvMonoDramaTag);
        tvMDWriter = (TextView) findViewById(R.id.tvMonoDramaWriter);
        tvMDPerformer = (TextView) findViewById(R.id.tvMonoDramaPerformaer);
        tvMDTechnical = (TextView) findViewById(R.id.tvMonoDramaTechnical);
        tvCountry = (TextView) findViewById(R.id.tvMonoDramaCountry);

        if (language.equalsIgnoreCase("ar")) {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24, so
            // older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //for Nougat and above versions
                tvTitle.setText(Html.fromHtml(monodrama.get("name_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvDetails.setText(Html.fromHtml(monodrama.get("detail_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDTag.setText(Html.fromHtml(monodrama.get("tagline_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                // The label is joined to the value before parsing, so any markup in the value is
                // rendered together with the label.
                tvMDWriter.setText(Html.fromHtml("الكاتب: " + monodrama.get("writer_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDPerformer.setText(Html.fromHtml("الاداء: " + monodrama.get("performer_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDTechnical.setText(Html.fromHtml("المدير: " + monodrama.get("tagline_ar").toString(), Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                //Using deprecated methods for earlier versions of Android
                tvTitle.setText(Html.fromHtml(monodrama.get("name_ar").toString()));
                tvDetails.setText(Html.fromHtml(monodrama.get("detail_ar").toString()));
                tvMDTag.setText(Html.fromHtml(monodrama.get("tagline_ar").toString()));
                tvMDWriter.setText(Html.fromHtml("الكاتب: " + monodrama.get("writer_ar").toString()));
                tvMDPerformer.setText(Html.fromHtml("الاداء: " + monodrama.get("performer_ar").toString()));
                tvMDTechnical.setText(Html.fromHtml("المدير: " + monodrama.get("tagline_ar").toString()));

            }
            // Country is set as plain text, so any markup in it would appear literally rather than
            // rendered.
            tvCountry.setText(monodrama.get("country_ar").toString());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //for Nougat and above versions
                tvTitle.setText(Html.fromHtml(monodrama.get("name_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvDetails.setText(Html.fromHtml(monodrama.get("detail_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDTag.setText(Html.fromHtml(monodrama.get("tagline_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDWriter.setText(Html.fromHtml("Writer: " + monodrama.get("writer_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDPerformer.setText(Html.fromHtml("Performer: " + monodrama.get("performer_en").toString(), Html.FROM_HTML_MODE_COMPACT));
                tvMDTechnical.setText(Html.fromHtml("Director: " + monodrama.get("tagline_en").toString(), Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                //Using deprecated methods for earlier versions of Android
                tvTitle.setText(Html.fromHtml(monodrama.get("name_en").toString()));
                tvDetails.setText(Html.fromHtml(monodrama.get("detail_en").toString()));
                tvMDTag.setText(Html.fromHtml(monodrama.get("tagline_en").toString()));
                tvMDWriter.setText(Html.fromHtml("Writer: " + monodrama.get("writer_en").toString()));
                tvMDPerformer.setText(Html.fromHtml("Performer: " + monodrama.get("performer_en").toString()));
                tvMDTechnical.setText(Html.fromHtml("Director: " + monodrama.get("tagline_en").toString()));

            }
            // English counterpart of the country line; likewise not HTML-parsed.
            tvCountry.setText(monodrama.get("country_en").toString());
        }
        try {
            // The placeholder shows while the image downloads. The try catches a failure such as a
            // missing "image" value, which otherwise would stop the screen from being built; the
            // view then keeps what the layout gave it.
            Glide.with(MonoDramaDetails.this).load(monodrama.get("image").toString()).apply(
                    new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop().dontAnimate().dontTransform()).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same fallback pattern as in the text setup: an English adapter exists even if the
        // preference lookup below throws.
        mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations,"en",getApplicationContext());
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations, "ar", getApplicationContext());
            } else {
                mMonoDramaDetailDramaAdapter = new MonoDramaDetailDramaAdapter(locations, "en", getApplicationContext());
            }
        }catch (Exception e){
            Log.e("error",""+e);
            e.printStackTrace();
        }

        // The click listener below reads the locations field at tap time, not the empty list the
        // adapter was built with.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.monoDramaDetailsLocationsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(mMonoDramaDetailDramaAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent in = new Intent(MonoDramaDetails.this,LocationMapView.class);
                // Each location map is Serializable, and LocationMapView reads its "gps" key for
                // the coordinates and its "name_en" for the marker title.
                in.putExtra("gps",locations.get(position));
                startActivity(in);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));

        // Done after the listener is attached. Reassigning the field makes later taps index the
        // same list the adapter now shows; with a missing "locations" key this becomes null.
        locations = (ArrayList) monodrama.get("locations");
        // Hands the new list to the adapter, which was built around the earlier empty list.
        mMonoDramaDetailDramaAdapter.updateAdapter(locations);
    }
}
