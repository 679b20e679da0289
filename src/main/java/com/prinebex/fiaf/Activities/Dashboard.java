/*
 * Shows the festival home screen and routes the user from it to each section. In onCreate the
 * views are bound and the saved language is applied. Dashboard data is then fetched over Retrofit
 * to fill the header texts, the PDF guide icon and a banner slider of events. The shared language
 * field ("en" or "ar") is set by checkLang before both network calls and is read later by the
 * click handlers and populateData; picking a language stores it and restarts the activity. Push
 * messages arrive as local broadcasts, which are only received between onResume and onPause and
 * are shown as a top popup. Tapping that popup, or a new intent carrying an "id" extra, fetches
 * the push data and opens the matching detail screen.
 */
package com.prinebex.fiaf.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.Helpers.Adapters.CustomDialog;
import com.prinebex.fiaf.Helpers.Adapters.FCM.NotificationUtils;
import com.prinebex.fiaf.Models.DashboardModel;
import com.prinebex.fiaf.Models.Event;
import com.prinebex.fiaf.Models.LanguageType;
import com.prinebex.fiaf.Models.Location;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.RestClient.RetrofitClientCall;
import com.prinebex.fiaf.RestClient.ServiceRequest;
import com.prinebex.fiaf.Utils.PrefUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;
import ss.com.bannerslider.views.BannerSlider;

public class Dashboard extends AppCompatActivity {
    private TextView tvFujairahFestivalHeader, tvHeaderDate, tvHeaderYear, tvMonodrama, tvTroupes, tvCopyRight;
    private BannerSlider mImagesSlider;
    private ServiceRequest mService;
    /**
     * Starts as an empty model so tile handlers that read it before the response arrives still
     * have an object to call; it is replaced by the response body when the request succeeds.
     */
    private DashboardModel dashboardData;
    private ImageView imgTwitter, imgInstagram, imgFacebook, imgYoutube;
    private ImageView imgPdf;
    /**
     * Backs the banner slider: a clicked banner's position is used as an index into this list, so
     * it must hold the events in the same order as the banners that were set.
     */
    ArrayList <Event> events = new ArrayList <>();
    private RadioButton btnEnglish,btnArabic;
    /**
     * Holds "en" or "ar"; it is null until checkLang runs in prepare, and it is sent to the server
     * by getDashboardData and changeLanguage.
     */
    private String language;

    private LinearLayout llLiveStreaming, llLocations, llAbout, llNews, llEvents, llMusicalTroupes, llPhotoGallery, llContactUs,llVideoTab;

    /**
     * Built in dataBroadCastReceiver during onCreate, but only registered while the activity is
     * resumed.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Keeps the latest popup so its own click listener can dismiss it; each new push notification
     * replaces the reference.
     */
    private PopupWindow pwindo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The service must exist before prepare runs, because prepare ends by calling
        // getDashboardData and changeLanguage, which both use it.
        mService = RetrofitClientCall.getService();
        dashboardData = new DashboardModel();
        prepare();
        // The receiver object is created here so that onResume, which always follows onCreate, has
        // something to register.
        dataBroadCastReceiver();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The activity is being reused, for example when a notification relaunches it; a null id
        // means an ordinary relaunch, and nothing extra is done.
        String id = intent.getStringExtra("id");
        if (id != null) {
            pushToView(id);
        }
    }

    private void prepare() {
        tvFujairahFestivalHeader = (TextView) findViewById(R.id.tvDBTitle);
        tvHeaderDate = (TextView) findViewById(R.id.tvDBDate);
        tvHeaderYear = (TextView) findViewById(R.id.tvDBYear);
        tvMonodrama = (TextView) findViewById(R.id.tvTitleEvent);
        tvTroupes = (TextView) findViewById(R.id.tvTitleMusicalTroups);
        tvCopyRight = (TextView) findViewById(R.id.tvCopyRight);
        mImagesSlider = (BannerSlider) findViewById(R.id.imagesSlider);

        btnEnglish = (RadioButton) findViewById(R.id.btnEnglish);
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English and Arabic handlers mirror each other and differ only in the
                // language code they store and apply.
                btnEnglish.setSelected(true);
                btnArabic.setSelected(false);
                language = "en";
                LanguageType languageType = new LanguageType();
                languageType.languageType = "en";
                // The choice is saved first so that the restarted activity's checkLang reads it
                // back and sends the new language with the dashboard request.
                PrefUtils.setLanguage(languageType,Dashboard.this);
                Locale locale = new Locale("en");
                Configuration configuration = getBaseContext().getResources().getConfiguration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

                // Finishing and starting a fresh instance re-inflates every layout and string with
                // the new locale; updating the configuration alone would leave the views already
                // shown in the old language.
                finish();
                Intent refresh = new Intent(Dashboard.this, Dashboard.class);
                startActivity(refresh);
            }
        });
        btnArabic = (RadioButton) findViewById(R.id.btnArabic);
        btnArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnArabic.setSelected(true);
                btnEnglish.setSelected(false);
                language = "ar";
                LanguageType languageType = new LanguageType();
                languageType.languageType = "ar";
                PrefUtils.setLanguage(languageType,Dashboard.this);
                Locale locale = new Locale("ar");
                Configuration configuration = getBaseContext().getResources().getConfiguration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

                finish();
                Intent refresh = new Intent(Dashboard.this, Dashboard.class);
                startActivity(refresh);
            }
        });

        llLiveStreaming = (LinearLayout) findViewById(R.id.llLiveStreamTab);
        llLiveStreaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like most tiles, this one only opens its screen when isNetworkConnected reports
                // a network; otherwise the internet alert dialog is shown.
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, YouTubePlayerFragmentActivity.class);
                    // The video id comes from whatever dashboardData currently holds, so tapping
                    // before the response arrives passes the empty model's value.
                    intent.putExtra("videoId",dashboardData.getVid());
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }

            }
        });


        llLocations = (LinearLayout) findViewById(R.id.llLocationTab);
        llLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, Locations.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }

            }
        });


        // This tile has no network check because it passes text already held in dashboardData
        // instead of loading anything.
        llAbout = (LinearLayout) findViewById(R.id.llAboutTab);
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, About.class);
                // English text is passed when the language is "en"; any other state, including
                // Arabic, gets the Arabic text.
                if(language == "en"){

                    intent.putExtra("about", dashboardData.getAboutEn());
                }
                else{
                    intent.putExtra("about", dashboardData.getAboutAr());
                }

                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        });

        llNews = (LinearLayout) findViewById(R.id.llNewsTab);
        llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, News.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }

            }
        });


        llEvents = (LinearLayout) findViewById(R.id.llEventsTab);
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, Monodrama.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }
            }
        });


        llMusicalTroupes = (LinearLayout) findViewById(R.id.llMusicalTroupsTab);
        llMusicalTroupes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, MusicalTroupes.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }
            }
        });


        llPhotoGallery = (LinearLayout) findViewById(R.id.llPGTab);
        llPhotoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, PhotoGalleryCategory.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }
            }
        });


        llVideoTab = (LinearLayout) findViewById(R.id.llVideoTab);
        llVideoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkConnected()) {
                    Intent intent = new Intent(Dashboard.this, VideosCategory.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                }
                else{
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }
            }
        });

        // Like About, Contact Us opens without a network check and forwards the contact text
        // matching the current language.
        llContactUs = (LinearLayout) findViewById(R.id.llContactUsTab);
        llContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, ContactUs.class);

                if(language == "en"){
                    intent.putExtra("contactUs", dashboardData.getContactEn());
                }
                else{
                    intent.putExtra("contactUs" , dashboardData.getContactAr());
                }
                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        });

        imgPdf = (ImageView) findViewById(R.id.imgPdfDB);
        // The icon stays hidden until populateData finds a non-empty guide link.
        imgPdf.setVisibility(View.GONE);
        imgPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {

                    // The guide link is handed to any app that handles ACTION_VIEW for that URI; a
                    // missing link shows the generic error dialog.
                    if (dashboardData.getPdfGuide() != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dashboardData.getPdfGuide()));
                        startActivity(i);
                    } else {
                        CustomDialog.showDialoge(R.string.someThingWentWrong, Dashboard.this);
                    }
                } else {
                    CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
                }

            }
        });
        // This must run after btnArabic is bound, because it checks that button, and before
        // getDashboardData and changeLanguage, which send the language it sets.
        checkLang();

        imgTwitter = (ImageView) findViewById(R.id.twitter);
        // The four social icons open fixed profile URLs through ACTION_VIEW; unlike the tiles,
        // they do no network check.
        imgTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://twitter.com/example_festival"));
                startActivity(i);
            }
        });


        imgInstagram = (ImageView) findViewById(R.id.intagram);
        imgInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.instagram.com/example_festival/"));
                startActivity(i);
            }
        });

        imgFacebook = (ImageView) findViewById(R.id.facebook);
        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.facebook.com/examplefestival"));
                startActivity(i);
            }
        });


        imgYoutube = (ImageView) findViewById(R.id.youtube);
        imgYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(i);

            }
        });
        // Both requests are asynchronous, so their callbacks can arrive in either order; only the
        // dashboard response updates the screen.
        getDashboardData();
        changeLanguage();
    }

    /**
     * Defaults to English and switches to Arabic only when the stored language type equals "ar",
     * ignoring case. On success the chosen locale is written into the base context's resource
     * configuration.
     */
    private void checkLang() {
        try {
            Locale locale = new Locale("en");
            language = "en";

            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                locale = new Locale("ar");
                btnArabic.setChecked(true);
                language = "ar";
            }

            Configuration configuration = getBaseContext().getResources().getConfiguration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            btnArabic.setChecked(true);
            e.printStackTrace();
        }
    }

    private void getDashboardData() {
        if (isNetworkConnected()) {
            // The spinner is cancellable, so the user can dismiss it while the request keeps
            // running; the callbacks still dismiss it and update the screen.
            final KProgressHUD hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(1)
                    .setDimAmount(0.5f)
                    .show();

            // Without a Firebase token yet, a fixed placeholder is sent instead, so the request
            // always carries a token argument.
            String androidToken = FirebaseInstanceId.getInstance().getToken();
            if(androidToken == null){
                androidToken = "123";
            }

            // Sends the platform name, the device token and the current language code together
            // with the request.
            Call<DashboardModel> call = mService.getDashboardData("android", androidToken, language);
            call.enqueue(new Callback<DashboardModel>() {
                @Override
                public void onResponse(Call <DashboardModel> call, Response <DashboardModel> response) {
                    // The spinner is dismissed first on both the response and the failure path, so
                    // it never stays up.
                    hud.dismiss();
                    if (response.isSuccessful()) {
                        // On a successful response the body replaces the model; populateData and
                        // prepareForImageSlider both check it for null before using it.
                        dashboardData = response.body();
                        populateData();
                        prepareForImageSlider();
                    } else {
                        CustomDialog.showDialoge(R.string.someThingWentWrong, Dashboard.this);
                    }
                }

                @Override
                public void onFailure(Call <DashboardModel> call, Throwable t) {
                    hud.dismiss();
                    CustomDialog.showDialoge(R.string.someThingWentWrong, Dashboard.this);
                }
            });
        } else {
            CustomDialog.showDialoge(R.string.internetAlert, Dashboard.this);
        }
    }

    /**
     * Tells the server which language this device token uses. The call is fire-and-forget: both
     * callbacks ignore their result, and nothing is sent while offline.
     */
    private void changeLanguage() {
        if(isNetworkConnected()) {

            String androidToken = FirebaseInstanceId.getInstance().getToken();
            if(androidToken == null){
                androidToken = "123";
            }

            Call <List> call = mService.changeLanguage("android", androidToken, language);
            call.enqueue(new Callback <List>() {
                @Override
                public void onResponse(Call <List> call, Response <List> response) {

                }

                @Override
                public void onFailure(Call <List> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Fills the header texts from either the English or the Arabic getters, based on the language
     * field; the year tag is the same in both languages.
     */
    private void populateData() {
        if (dashboardData != null) {

            if (language == "en"){
                tvFujairahFestivalHeader.setText(dashboardData.getNameEn());
                tvHeaderDate.setText(dashboardData.getDateEn());
                tvMonodrama.setText(dashboardData.getMonodaramEn());
                tvTroupes.setText(dashboardData.getBandsEn());
                tvCopyRight.setText(dashboardData.getCopyEn());
            } else {
                tvFujairahFestivalHeader.setText(dashboardData.getNameAr());
                tvHeaderDate.setText(dashboardData.getDateAr());
                tvMonodrama.setText(dashboardData.getMonodaramAr());
                tvTroupes.setText(dashboardData.getBandsAr());
                tvCopyRight.setText(dashboardData.getCopyAr());
            }
            tvHeaderYear.setText(dashboardData.getTag());
            // The icon is made visible first and hidden again only when the guide link is null or
            // empty. When a link exists, the guide's cover image is loaded into the icon, with
            // pdf_icon shown until the load finishes.
            imgPdf.setVisibility(View.VISIBLE);
            if (dashboardData.getPdfGuide() == null || dashboardData.getPdfGuide().isEmpty()) {
                imgPdf.setVisibility(View.GONE);
            } else {
                try {

                    Glide.with(this).load(dashboardData.getPdfImg()).apply(new RequestOptions().

                            placeholder(R.drawable.pdf_icon).
                            centerCrop().
                            dontAnimate().
                            dontTransform()).into(imgPdf);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void prepareForImageSlider() {
        if (dashboardData != null) {
            // Each event contributes exactly one remote banner, in list order. For example, three
            // events give banners 0 to 2, and a click on banner 1 reads events.get(1).
            this.events = (ArrayList<Event>) dashboardData.getEvents();
            List <Banner> remoteBanners = new ArrayList <>();
            for (Event event : this.events) {
                remoteBanners.add(new RemoteBanner(event.getImage()));
            }
            mImagesSlider.setBanners(remoteBanners);
            mImagesSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                    Event event = Dashboard.this.events.get(position);
                    // The event is flattened into a map of string keys that the detail screens
                    // read. This is the same shape pushToView passes when it forwards the server's
                    // map.
                    HashMap <String, Object> params = new HashMap <>();
                    params.put("name_en", event.getNameEn());
                    params.put("name_ar", event.getNameAr());
                    params.put("detail_en", event.getDetailEn());
                    params.put("detail_ar", event.getDetailAr());
                    params.put("country_en", event.getCountryEn());
                    params.put("country_ar", event.getCountryAr());
                    params.put("tagline_en", event.getTaglineEn());
                    params.put("tagline_ar", event.getTaglineAr());
                    params.put("writer_en", event.getWriterEn());
                    params.put("writer_ar", event.getWriterAr());
                    params.put("performer_en", event.getPerformerEn());
                    params.put("performer_ar", event.getPerformerAr());
                    params.put("technical_en", event.getTaglineEn());
                    params.put("technical_ar", event.getTaglineAr());
                    params.put("image", event.getImage());

                    // Each Location becomes its own map with names, GPS, display times and time;
                    // the list is stored under "locations".
                    ArrayList<HashMap<String, Object>> locations = new ArrayList <>();
                    for (Location l : event.getLocations()) {
                        HashMap<String, Object> param = new HashMap <>();

                        param.put("name_en", l.getNameEn());
                        param.put("name_ar", l.getNameAr());
                        param.put("gps", l.getGps());
                        param.put("ftime_en", l.getFtimeEn());
                        param.put("ftime_ar", l.getFtimeAr());
                        param.put("time", l.getTime());
                        locations.add(param);
                    }
                    params.put("locations", locations);


                    // A type equal to "drama", ignoring case, opens MonoDramaDetails under the
                    // "monodramas" extra. Any other type, for example "band", opens
                    // MusicalTroupesDetail under "musicalTroupes".
                    if (event.getType().equalsIgnoreCase("drama")) {
                        Intent intent = new Intent(Dashboard.this, MonoDramaDetails.class);
                        intent.putExtra("monodramas", params);
                        startActivity(intent);
                        overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                    } else {
                        Intent intent = new Intent(Dashboard.this, MusicalTroupesDetail.class);
                        intent.putExtra("musicalTroupes", params);
                        startActivity(intent);
                        overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                    }


                }


            });

        }
    }

    /**
     * Returns true whenever the system reports any active network; it does not check that the
     * server can actually be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private void dataBroadCastReceiver() {
        // Only builds the receiver; registering and unregistering happen in onResume and onPause.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent userAction
                if (intent.getAction().equals("registrationComplete")) {
                    // registration completed
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    String title = intent.getStringExtra("title");
                    String id = intent.getStringExtra("id");
                    // A "pushNotification" broadcast shows the popup with its title and message;
                    // the id is kept only for a later tap.
                    initiatePopupWindow(title, message, id);
                }
            }
        };
    }

    /**
     * Inflates the notification layout and shows it focusable at the top of the screen, spanning
     * the full width. Any exception while building the popup is printed, and no popup is shown.
     */
    private void initiatePopupWindow(String title, String msg, final String id) {
        try {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.custom_notification_view, (ViewGroup) findViewById(R.id.rl_custom_layout));
            pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pwindo.showAtLocation(layout, Gravity.TOP, 0, 0);

            pwindo.setFocusable(true);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvPushTitle);
            tvTitle.setText(title);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tvPushMessage);
            tvMessage.setText(msg);
            LinearLayout rl = (LinearLayout) layout.findViewById(R.id.rl_custom_layout);
            // A tap dismisses the popup first and then loads the pushed item through pushToView.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwindo.dismiss();
                    pushToView(id);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the pushed item by id without a network check. A response whose "type" equals
     * "drama" (case-sensitive here) opens MonoDramaDetails with the whole map; any other type
     * opens MusicalTroupesDetail. Failures and unsuccessful responses are ignored silently.
     */
    private void pushToView(String id) {
        Call<HashMap> call = mService.getPushData(id);
        call.enqueue(new Callback<HashMap>() {
            @Override
            public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                if(response.isSuccessful()) {
                    HashMap data = response.body();
                    if (data.get("type").equals("drama")) {
                        Intent intent = new Intent(Dashboard.this, MonoDramaDetails.class);
                        intent.putExtra("monodramas", data);
                        startActivity(intent);
                        overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                    } else {
                        Intent intent = new Intent(Dashboard.this, MusicalTroupesDetail.class);
                        intent.putExtra("musicalTroupes", data);
                        startActivity(intent);
                        overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
                    }

                }
            }

            @Override
            public void onFailure(Call<HashMap> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered twice, once per action; its onReceive tells the two
        // apart by the intent's action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // LocalBroadcastManager removes every filter registered for this receiver at once, so no
        // popups are raised while the activity is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

}
