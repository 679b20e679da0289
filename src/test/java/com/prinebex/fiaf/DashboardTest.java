/*
 * Checks the dashboard against the content file: its texts and banners after loading, its dialogs
 * for no network and for a server error, and where its banners, guide icon and social icons lead.
 * Most tests use the shared backend; those that need other content or a clean record start their
 * own through useBackendWith.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.prinebex.fiaf.Activities.Dashboard;
import com.prinebex.fiaf.Activities.MonoDramaDetails;
import com.prinebex.fiaf.Activities.MusicalTroupesDetail;

import org.junit.Test;

import backend.FestivalBackend;

public class DashboardTest extends AppTestSupport {

    private static Dashboard loadedDashboard() {
        Dashboard dashboard = launch(Dashboard.class);
        // Waiting for the title means the index answer has been shown, and the other texts arrive
        // with it.
        until(() -> text(dashboard, R.id.tvDBTitle).equals("Arts Festival by the Sea"));
        return dashboard;
    }

    /** The banner slider's slides, one per event. */
    private static ViewGroup slides(Dashboard dashboard) {
        // The slider's first child holds the slide views, so its child count is the number of
        // slides.
        return (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.imagesSlider)).getChildAt(0);
    }

    @Test
    public void launchShowsTheDashboardOfTheChosenLanguage() throws Exception {
        // A backend of its own, built from the unmodified content, so the language it records
        // below comes only from this launch.
        FestivalBackend fresh = useBackendWith(content().toString());
        Dashboard dashboard = loadedDashboard();

        assertEquals("20 - 28 February", text(dashboard, R.id.tvDBDate));
        assertEquals("2027", text(dashboard, R.id.tvDBYear));
        assertEquals("Monodrama", text(dashboard, R.id.tvTitleEvent));
        assertEquals("Bands", text(dashboard, R.id.tvTitleMusicalTroups));
        assertEquals("All rights reserved", text(dashboard, R.id.tvCopyRight));
        assertEquals(2, slides(dashboard).getChildCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.imgPdfDB).getVisibility());
        // Nothing saved yet: checkLang's catch checks Arabic while the texts stay English.
        assertTrue(((RadioButton) dashboard.findViewById(R.id.btnArabic)).isChecked());
        // The app reports its language to the backend after loading, and with no saved choice the
        // recorded value is "en".
        until(() -> "en".equals(fresh.languageOf("123")));
    }

    @Test
    public void launchWithoutNetworkShowsTheInternetAlert() {
        goOffline();
        launch(Dashboard.class);
        assertEquals(string(R.string.internetAlert), dialogMessage());
    }

    @Test
    public void launchWithAServerErrorShowsSomethingWentWrong() throws Exception {
        // With "{}" every request answers 404, which the app shows as the went-wrong dialog.
        useBackendWith("{}");
        launch(Dashboard.class);
        assertEquals(string(R.string.someThingWentWrong), dialogMessage());
    }

    @Test
    public void aDramaBannerOpensMonoDramaDetailsAndAnyOtherTypeTheTroupeDetail() {
        Dashboard dashboard = loadedDashboard();

        // Slide 0 is the drama event. Clicking it starts the details screen, which follow builds
        // from the parcelled intent, so the check also covers what the extras carried.
        slides(dashboard).getChildAt(0).performClick();
        MonoDramaDetails drama = follow(dashboard, MonoDramaDetails.class);
        assertEquals("The Last Letter", text(drama, R.id.tvMonoDramaTitle));
        assertEquals("Writer: Samir Haddad", text(drama, R.id.tvMonoDramaWriter));
        assertEquals("Performer: Karim Nasser", text(drama, R.id.tvMonoDramaPerformaer));
        assertEquals("Tunisia", text(drama, R.id.tvMonoDramaCountry));
        RecyclerView locations = drama.findViewById(R.id.monoDramaDetailsLocationsRecycler);
        // The locations list fills asynchronously, so its rows are waited for and laid out before
        // one is read.
        untilRows(locations, 1);
        assertEquals("Open Theatre", rowText(locations, 0, R.id.tvMDLocationName));

        // The same dashboard is reused, and follow reads the next recorded start, which is this
        // second one.
        slides(dashboard).getChildAt(1).performClick();
        MusicalTroupesDetail troupe = follow(dashboard, MusicalTroupesDetail.class);
        assertEquals("Sea Drums", text(troupe, R.id.tvMonoDramaTitle));
        assertEquals("Drummers from the coast.", text(troupe, R.id.tvMonoDramaDetails));
        untilRows(troupe.findViewById(R.id.MusicalTroupesDetailsRecycler), 1);
    }

    @Test
    public void thePdfIconOpensTheGuide() {
        Dashboard dashboard = loadedDashboard();
        dashboard.findViewById(R.id.imgPdfDB).performClick();
        Intent view = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://backend.example/files/guide.pdf", view.getDataString());

        // Going offline after loading turns the same click into the internet alert instead of a
        // view intent.
        goOffline();
        dashboard.findViewById(R.id.imgPdfDB).performClick();
        assertEquals(string(R.string.internetAlert), dialogMessage());
    }

    @Test
    public void withoutAGuideThePdfIconIsHiddenAndWentWrongWhenTapped() throws Exception {
        JsonObject content = content();
        // Removing the key leaves pdfGuide null in DashboardModel.
        content.getAsJsonObject("index").remove("pdf_guide");
        useBackendWith(content.toString());
        Dashboard dashboard = loadedDashboard();

        assertEquals(View.GONE, dashboard.findViewById(R.id.imgPdfDB).getVisibility());
        // performClick still runs the listener of a gone view, which reaches the branch that has
        // no guide.
        dashboard.findViewById(R.id.imgPdfDB).performClick();
        assertEquals(string(R.string.someThingWentWrong), dialogMessage());
    }

    @Test
    public void theSocialIconsOpenTheirPages() {
        Dashboard dashboard = loadedDashboard();
        int[] icons = {R.id.twitter, R.id.intagram, R.id.facebook, R.id.youtube};
        String[] pages = {"https://twitter.com/example_festival", "https://www.instagram.com/example_festival/",
                "https://www.facebook.com/examplefestival", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"};
        // Each click starts one view intent and nextStarted consumes it, so the icon and page
        // pairs are checked in order.
        for (int i = 0; i < icons.length; i++) {
            dashboard.findViewById(icons[i]).performClick();
            Intent view = nextStarted(dashboard);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }
}
