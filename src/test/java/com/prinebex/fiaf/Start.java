/*
 * Launches the dashboard, waits until the latest dialog is no longer showing, draws the window's
 * decor view into an ARGB bitmap, writes it as a PNG under target and prints the dashboard title.
 */
package com.prinebex.fiaf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prinebex.fiaf.Activities.Dashboard;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start, not part of the test run: the backend replacement, then the launcher activity as the
 * device starts it, and a picture of the screen once the dashboard request has answered.
 * Run with: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Dashboard dashboard = launch(Dashboard.class);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());

        View screen = dashboard.getWindow().getDecorView();
        // NATIVE graphics mode makes Robolectric rasterize this drawing; createBitmap throws if
        // the decor view has zero size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            // PNG is lossless, so the quality 100 is ignored, and the target folder must exist
            // before the file is opened.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Dashboard: " + ((android.widget.TextView) dashboard.findViewById(R.id.tvDBTitle)).getText()
                + "; picture written to target/dashboard.png");
    }
}
