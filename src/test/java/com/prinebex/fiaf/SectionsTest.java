/*
 * Drives each dashboard tab through Robolectric. openTab launches Dashboard, waits for its title
 * to show the expected festival name, clicks a tab view and follows the activity that click
 * started. Each test then checks list rows, detail screens, maps and web views, and backs out of
 * the screens it opened. The dashboard stays in a field so a test can click a second tab on the
 * same instance. Tests that alter the served content call useBackendWith before opening a tab.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonObject;
import com.prinebex.fiaf.Activities.About;
import com.prinebex.fiaf.Activities.ContactUs;
import com.prinebex.fiaf.Activities.Dashboard;
import com.prinebex.fiaf.Activities.LocationMapView;
import com.prinebex.fiaf.Activities.Locations;
import com.prinebex.fiaf.Activities.LocationsDetails;
import com.prinebex.fiaf.Activities.MonoDramaDetails;
import com.prinebex.fiaf.Activities.Monodrama;
import com.prinebex.fiaf.Activities.MusicalTroupes;
import com.prinebex.fiaf.Activities.MusicalTroupesDetail;
import com.prinebex.fiaf.Activities.News;
import com.prinebex.fiaf.Activities.NewsDetails;
import com.prinebex.fiaf.Activities.PhotoGallery;
import com.prinebex.fiaf.Activities.PhotoGalleryCategory;
import com.prinebex.fiaf.Activities.PhotoGallerySubCategory;
import com.prinebex.fiaf.Activities.VideosCategory;
import com.prinebex.fiaf.Activities.YouTubePlayerFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SectionsTest extends AppTestSupport {

    /**
     * Set by openTab and by the offline test; aboutAndContactShowTheirHtml clicks the contact tab
     * on this same instance while About is still open.
     */
    private Dashboard dashboard;

    /** Opens a dashboard tab once the dashboard has loaded. */
    private <T extends Activity> T openTab(int tab, Class<T> screen) {
        dashboard = launch(Dashboard.class);
        until(() -> text(dashboard, R.id.tvDBTitle).equals("Arts Festival by the Sea"));
        dashboard.findViewById(tab).performClick();
        // The click happens only after the title check, so every test starts from a dashboard in
        // the same loaded state.
        return follow(dashboard, screen);
    }

    /**
     * Waits through untilRows for the given row count before returning the list, so later row
     * reads and taps don't race the adapter filling it.
     */
    private static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        untilRows(list, rows);
        return list;
    }

    /**
     * Reads the video id from the player behind the activity's YouTubePlayerView, which is the id
     * the screen asked it to load.
     */
    private static String loadedVideo(YouTubePlayerFragmentActivity player) {
        return ((YouTubePlayerView) player.findViewById(R.id.youtube_player_view)).getPlayer().getVideoId();
    }

    /**
     * getMapAsync hands the map over through a callback, and a lambda can only assign into an
     * effectively final local, so a one-element array carries it out. The result is non-null only
     * because the SupportMapFragment used here calls the callback before getMapAsync returns; a
     * callback run later would leave map[0] null.
     */
    private static GoogleMap map(LocationMapView mapView) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapView.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    /** HTML handed to the web view as it is: loadData would read '#' and '%' as URL escapes. */
    private static String shownHtml(Activity screen, int id) {
        // Only calls made through loadDataWithBaseURL are read here, so the expected strings below
        // must match that call's data exactly.
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Throws ClassCastException if the background is anything but a plain ColorDrawable; the value
     * is ARGB, so 0xFF at the top means fully opaque.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void liveStreamingPlaysTheDashboardVideo() {
        // The live stream tab opens the player activity straight away, and the id it loads must be
        // the dashboard's live video id.
        YouTubePlayerFragmentActivity player = openTab(R.id.llLiveStreamTab, YouTubePlayerFragmentActivity.class);
        assertEquals("liveVid001", loadedVideo(player));
        pressBack(player);
    }

    @Test
    public void locationsListTheirTimingsAndShowTheirMap() {
        Locations locations = openTab(R.id.llLocationTab, Locations.class);
        RecyclerView rows = list(locations, R.id.locationsRecycler, 2);
        assertEquals("Open Theatre", rowText(rows, 0, R.id.tvHeaderLocations));
        // The first row's tab view carries this colour; the same ARGB value is expected again on
        // the detail screen's day header at index 2.
        assertEquals(0xFFAD1457, background(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llLocationTab)));

        tapRow(rows, 0);
        LocationsDetails details = follow(locations, LocationsDetails.class);
        // The expandable container holds four children here: index 2 is the Friday header and
        // index 3 is the group of that day's events right after it.
        ViewGroup sections = details.findViewById(R.id.el);
        assertEquals(4, sections.getChildCount());
        assertEquals("Friday 25 February", ((TextView) sections.getChildAt(2).findViewById(R.id.tvLocationParent)).getText().toString());
        assertEquals(0xFFAD1457, background(sections.getChildAt(2)));
        ViewGroup fridayEvents = (ViewGroup) sections.getChildAt(3);
        // The Friday group must already be expanded when the screen opens, without any tap on its
        // header.
        assertEquals(View.VISIBLE, fridayEvents.getVisibility());
        assertEquals(2, fridayEvents.getChildCount());
        // Child 1 is the second of Friday's two events; its time is checked as 24-hour text.
        View sea = fridayEvents.getChildAt(1);
        assertEquals("Sea Drums", ((TextView) sea.findViewById(R.id.tvLocationName)).getText().toString());
        assertEquals("Oman", ((TextView) sea.findViewById(R.id.tvLocationCountry)).getText().toString());
        assertEquals("23:00", ((TextView) sea.findViewById(R.id.tvLocationTime)).getText().toString());

        details.findViewById(R.id.llViewMap).performClick();
        LocationMapView mapView = follow(details, LocationMapView.class);
        // Reads the first marker the map screen added; the GoogleMap used here keeps markers in
        // the order addMarker was called.
        Marker marker = map(mapView).getMarkers().get(0);
        assertEquals("Open Theatre", marker.getTitle());
        // Coordinates are compared within 1e-9 because they are doubles taken from the location's
        // gps value.
        assertEquals(25.1288, marker.getPosition().latitude, 1e-9);
        assertEquals(56.3265, marker.getPosition().longitude, 1e-9);
        // The map screen must also open the marker's info window, which the marker records as a
        // flag.
        assertTrue(marker.isInfoWindowShown());
        // The GoogleMap used here starts at zoom 2, and newLatLng keeps the current zoom, so 17
        // passes only if the screen moved the camera with an explicit zoom of 17. A delta of 0
        // demands the exact float.
        assertEquals(17f, map(mapView).getCameraPosition().zoom, 0f);
        assertEquals(25.1288, map(mapView).getCameraPosition().target.latitude, 1e-9);

        mapView.findViewById(R.id.btnGetDirections).performClick();
        // nextStarted gives the intent the map screen started, or null when it started none, as
        // the next test expects.
        Intent directions = nextStarted(mapView);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The query holds loc: followed by latitude, a comma, a space and longitude, the same
        // values as the marker position above.
        assertEquals("http://maps.google.com/maps?q=loc:25.1288, 56.3265", directions.getDataString());
        pressBack(mapView);
        pressBack(details);
        pressBack(locations);
    }

    @Test
    public void aLocationWithoutTimingsOrGpsShowsDataNotFoundAndAnEmptyMap() throws Exception {
        JsonObject content = content();
        // Location 1 gets an empty gps value; per the test name it also has no timings, which is
        // what brings up the data-not-found dialog.
        content.getAsJsonArray("locations").get(1).getAsJsonObject().addProperty("gps", "");
        // The changed content is installed before openTab, which launches a fresh dashboard.
        useBackendWith(content.toString());
        Locations locations = openTab(R.id.llLocationTab, Locations.class);
        tapRow(list(locations, R.id.locationsRecycler, 2), 1);
        LocationsDetails details = follow(locations, LocationsDetails.class);
        assertEquals(string(R.string.datanotfound), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        details.findViewById(R.id.llViewMap).performClick();
        LocationMapView mapView = follow(details, LocationMapView.class);
        // With an empty gps value the map adds no marker at all.
        assertTrue(map(mapView).getMarkers().isEmpty());
        mapView.findViewById(R.id.btnGetDirections).performClick();
        // Without a position, the directions button starts no activity.
        assertEquals(null, nextStarted(mapView));
    }

    @Test
    public void aboutAndContactShowTheirHtml() {
        About about = openTab(R.id.llAboutTab, About.class);
        // This HTML holds '#' in the colour and '%' in the text, so the check fails if the screen
        // altered either character on the way to the web view.
        assertEquals("<h1 style=\"color:#AD1457\">About the festival</h1><p>100% theatre and music by the sea.</p>",
                shownHtml(about, R.id.aboutWebview));

        // Clicks the contact tab on the stored dashboard while About is still open; About is
        // backed out of only at the end.
        dashboard.findViewById(R.id.llContactUsTab).performClick();
        ContactUs contact = follow(dashboard, ContactUs.class);
        assertEquals("<p style=\"color:#00695C\">Write to info@backend.example</p>",
                shownHtml(contact, R.id.contactWebview));
        pressBack(contact);
        pressBack(about);
    }

    @Test
    public void newsListsItemsAndOpensOne() {
        News news = openTab(R.id.llNewsTab, News.class);
        RecyclerView rows = list(news, R.id.NewsRecycler, 2);
        // Row 1, not row 0, is read and tapped, so the details must follow the tapped position
        // rather than the first item.
        assertEquals("New stage", rowText(rows, 1, R.id.tvNewsTitle));
        // The date is shown as day/month/year.
        assertEquals("18/02/2027", rowText(rows, 1, R.id.tvNewsDate));
        assertEquals("A stage on the beach.", rowText(rows, 1, R.id.tvNewsDetails));

        tapRow(rows, 1);
        NewsDetails details = follow(news, NewsDetails.class);
        assertEquals("New stage", text(details, R.id.tvNewsTitle));
        assertEquals("18/02/2027", text(details, R.id.tvNewsDate));
        assertEquals("<p>The beach stage seats five hundred, 100% in the shade.</p>",
                shownHtml(details, R.id.wbNewsDetails));
        pressBack(details);
        pressBack(news);
    }

    @Test
    public void eventsOpenTheirDetailsAndALocationItsMap() {
        Monodrama events = openTab(R.id.llEventsTab, Monodrama.class);
        // As with news, row 1 is used so the details must come from the tapped item.
        RecyclerView rows = list(events, R.id.monoDramaRecycler, 2);
        assertEquals("Mirror", rowText(rows, 1, R.id.tvMonoDramaTitle));
        assertEquals("A woman and her mirror.", rowText(rows, 1, R.id.tvMonoDramaDetails));

        tapRow(rows, 1);
        MonoDramaDetails details = follow(events, MonoDramaDetails.class);
        assertEquals("Mirror", text(details, R.id.tvMonoDramaTitle));
        assertEquals("An actress talks to her mirror.", text(details, R.id.tvMonoDramaDetails));
        assertEquals("Who looks back?", text(details, R.id.tvMonoDramaTag));
        assertEquals("Writer: Lina Saleh", text(details, R.id.tvMonoDramaWriter));
        assertEquals("Performer: Mona Farid", text(details, R.id.tvMonoDramaPerformaer));
        assertEquals("Director: Who looks back?", text(details, R.id.tvMonoDramaTechnical));
        assertEquals("Jordan", text(details, R.id.tvMonoDramaCountry));
        // The details screen lists its own performances; its one row gives a date and a time.
        RecyclerView locations = list(details, R.id.monoDramaDetailsLocationsRecycler, 1);
        assertEquals("Thursday 24 February", rowText(locations, 0, R.id.tvMDLocationDate));
        assertEquals("21:00", rowText(locations, 0, R.id.tvMDLocationTime));

        // Tapping a performance row opens the map for that row's location, and the first marker
        // carries the venue's title.
        tapRow(locations, 0);
        assertEquals("Cultural Centre", map(follow(details, LocationMapView.class)).getMarkers().get(0).getTitle());
        pressBack(details);
        pressBack(events);
    }

    @Test
    public void troupesOpenTheirDetailsAndALocationItsMap() {
        MusicalTroupes troupes = openTab(R.id.llMusicalTroupsTab, MusicalTroupes.class);
        RecyclerView rows = list(troupes, R.id.MusicalTroupesRecycler, 2);
        // Troupe rows reuse the monodrama title id, so the same id reads both lists.
        assertEquals("Oud Ensemble", rowText(rows, 1, R.id.tvMonoDramaTitle));

        tapRow(rows, 1);
        MusicalTroupesDetail details = follow(troupes, MusicalTroupesDetail.class);
        assertEquals("Oud Ensemble", text(details, R.id.tvMonoDramaTitle));
        assertEquals("Classic songs on five ouds.", text(details, R.id.tvMonoDramaDetails));
        assertEquals("Egypt", text(details, R.id.tvMonoDramaCountry));
        RecyclerView locations = list(details, R.id.MusicalTroupesDetailsRecycler, 1);
        // In troupe details the location rows show the venue name rather than a date.
        assertEquals("Open Theatre", rowText(locations, 0, R.id.tvMDLocationName));

        tapRow(locations, 0);
        assertEquals("Open Theatre", map(follow(details, LocationMapView.class)).getMarkers().get(0).getTitle());
        pressBack(details);
        pressBack(troupes);
    }

    @Test
    public void galleriesOpenTheirPhotosDirectlyOrThroughSubCategories() {
        PhotoGalleryCategory categories = openTab(R.id.llPGTab, PhotoGalleryCategory.class);
        // Category 0 holds its photos directly while category 1 has sub-categories, which is why
        // the two taps below land on different screens.
        RecyclerView rows = list(categories, R.id.photoGalleryCategoryRecycler, 2);
        assertEquals("Opening night", rowText(rows, 0, R.id.tvHeaderLocations));
        // Row 1's image view is expected to have a solid colour background, read as ARGB.
        assertEquals(0xFF2E7D32, background(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgGalleryCategory)));

        tapRow(rows, 0);
        // Only the row count is checked: category 0 shows two photos.
        list(follow(categories, PhotoGallery.class), R.id.photoGalleryRecycler, 2);

        // The category list is tapped again without backing out of the PhotoGallery opened from
        // row 0.
        tapRow(rows, 1);
        PhotoGallerySubCategory sub = follow(categories, PhotoGallerySubCategory.class);
        RecyclerView children = list(sub, R.id.photoGallerySubCategoryRecycler, 2);
        assertEquals("Masks", rowText(children, 0, R.id.tvHeaderLocations));
        tapRow(children, 0);
        PhotoGallery photos = follow(sub, PhotoGallery.class);
        // The first sub-category opens a gallery with three photos.
        list(photos, R.id.photoGalleryRecycler, 3);
        pressBack(photos);
        pressBack(sub);
        pressBack(categories);
    }

    @Test
    public void aVideoCategoryPlaysItsFirstVideo() {
        VideosCategory videos = openTab(R.id.llVideoTab, VideosCategory.class);
        RecyclerView rows = list(videos, R.id.videosCategoryRecycler, 2);
        assertEquals("Interviews", rowText(rows, 1, R.id.tvVideoCategoryTitle));

        tapRow(rows, 1);
        // No VideosList screen comes in between: the tapped category starts the player with that
        // category's first video.
        assertEquals("intVid001", loadedVideo(follow(videos, YouTubePlayerFragmentActivity.class)));
        pressBack(videos);
    }

    @Test
    public void everyListShowsSomethingWentWrongWhenTheBackendFails() throws Exception {
        // An empty JSON object holds none of the lists the screens ask for.
        useBackendWith("{}");
        Class<?>[] screens = {Locations.class, Monodrama.class, MusicalTroupes.class, News.class,
                PhotoGalleryCategory.class, VideosCategory.class};
        for (Class<?> screen : screens) {
            // Each screen is built and set up on its own, without the dashboard. The class name is
            // the assert message, so a failure names the screen whose request did not end in the
            // generic error dialog.
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            assertEquals(screen.getSimpleName(), string(R.string.someThingWentWrong), dialogMessage());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void everyTabThatNeedsTheNetworkShowsTheInternetAlertWithoutIt() {
        dashboard = launch(Dashboard.class);
        until(() -> text(dashboard, R.id.tvDBTitle).equals("Arts Festival by the Sea"));
        // The network is cut only after the dashboard has loaded, so the checks are on the tabs
        // and not on the dashboard's own request.
        goOffline();
        // The about and contact tabs are not in this list.
        int[] tabs = {R.id.llLiveStreamTab, R.id.llLocationTab, R.id.llNewsTab, R.id.llEventsTab,
                R.id.llMusicalTroupsTab, R.id.llPGTab, R.id.llVideoTab};
        for (int tab : tabs) {
            dashboard.findViewById(tab).performClick();
            assertEquals(string(R.string.internetAlert), dialogMessage());
            ShadowDialog.getLatestDialog().dismiss();
            // null means the tab started no activity while offline.
            assertEquals(null, nextStarted(dashboard));
        }
    }
}
