/*
 * Fetches the top-level photo galleries from the REST service and shows them in a list whose
 * adapter is built for Arabic or English from the saved language. preparedUI sets up the back
 * arrow, the service, the adapter and the tap handler, and then calls getGalleries. getGalleries
 * shows a spinner and enqueues the request, and the Retrofit callback fills the adapter and
 * replaces the photos field. A tap reads that field at the tapped position: a gallery whose child
 * count is "0" opens PhotoGallery with its images, and any other gallery opens
 * PhotoGallerySubCategory with the whole GalleryModel.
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
import com.prinebex.fiaf.Helpers.Adapters.PhotoGalleryCategoryAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.Models.GalleryModel;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.RestClient.RetrofitClientCall;
import com.prinebex.fiaf.RestClient.ServiceRequest;
import com.prinebex.fiaf.Utils.PrefUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoGalleryCategory extends AppCompatActivity {


    private ImageView imgBack;
    private PhotoGalleryCategoryAdapter mPhotoGalleryCategoryAdapter;
    private ServiceRequest mService;
    /**
     * Shared by the adapter constructor, the response callback and the tap handler; tap positions
     * index into this list, so it must be replaced together with the adapter's data.
     */
    private List<GalleryModel> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_gallery_category);

        preparedUI();
    }

    private void preparedUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGalleryCategory.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        // Must be set before getGalleries runs, which is why it comes before the request at the
        // end of preparedUI.
        mService = RetrofitClientCall.getService();

        // Built with English first so an adapter exists even when reading the language preference
        // throws and the catch below swallows the exception.
        mPhotoGalleryCategoryAdapter = new PhotoGalleryCategoryAdapter(photos, "en", getApplicationContext());

        try {

            // Only "ar", compared without regard to case, selects Arabic; any other language code
            // falls back to English.
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {

                mPhotoGalleryCategoryAdapter = new PhotoGalleryCategoryAdapter(photos, "ar", getApplicationContext());


            } else {


                mPhotoGalleryCategoryAdapter = new PhotoGalleryCategoryAdapter(photos, "en", getApplicationContext());


            }

        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }


        RecyclerView photoGalleryCategoryRecycler = (RecyclerView) findViewById(R.id.photoGalleryCategoryRecycler);
        photoGalleryCategoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        photoGalleryCategoryRecycler.setAdapter(mPhotoGalleryCategoryAdapter);
        photoGalleryCategoryRecycler.setItemAnimator(new DefaultItemAnimator());
        photoGalleryCategoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the field at tap time, so after a successful response it indexes the list
                // returned by the server rather than the initial empty list.
                GalleryModel g = photos.get(position);
                // Galleries without children open their photos directly
                if (g.getNchild().equalsIgnoreCase("0")) {
                    // The image list is copied into a String[] because PhotoGallery reads the
                    // "photo" extra with getStringArrayExtra.
                    String[] photos = g.getImages().toArray(new String[]{});
                    Intent i = new Intent(PhotoGalleryCategory.this, PhotoGallery.class);
                    i.putExtra("photo", photos);
                    startActivity(i);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    Intent i = new Intent(PhotoGalleryCategory.this, PhotoGallerySubCategory.class);
                    // The whole GalleryModel travels as a Serializable extra;
                    // PhotoGallerySubCategory reads it back with getSerializableExtra and lists
                    // its children.
                    i.putExtra("gallery", photos.get(position));
                    startActivity(i);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                }

            }
        }));

        getGalleries();


    }

    private void getGalleries() {

        // The HUD gets the activity, not the application context, because it shows a dialog, and a
        // dialog needs an activity window.
        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();

        Call<List<GalleryModel>> loadGallery = mService.getGallery();
        // On Android, enqueue runs the call in the background and delivers onResponse or onFailure
        // on the main thread, so the adapter can be updated directly inside the callback.
        loadGallery.enqueue(new Callback<List<GalleryModel>>() {
            @Override
            public void onResponse(Call<List<GalleryModel>> call, Response<List<GalleryModel>> response) {
                hud.dismiss();
                // isSuccessful is true only for HTTP codes 200 to 299; any other code shows the
                // error dialog and leaves the list as it was.
                if (response.isSuccessful()) {
                    mPhotoGalleryCategoryAdapter.updateAdapter(response.body());
                    photos = response.body();
                } else {
                    CustomDialog.showDialoge(R.string.someThingWentWrong, PhotoGalleryCategory.this);

                }

            }

            @Override
            public void onFailure(Call<List<GalleryModel>> call, Throwable t) {
                // The spinner is dismissed before the error dialog appears, so it does not stay on
                // screen behind the dialog.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong, PhotoGalleryCategory.this);
            }
        });
    }

}
