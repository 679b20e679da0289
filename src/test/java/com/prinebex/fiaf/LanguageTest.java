/*
 * Follows one language choice through the app. Choosing Arabic saves it, restarts the dashboard in
 * Arabic and reports it to the backend; a later launch keeps it; choosing English undoes it.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinebex.fiaf.Activities.Dashboard;
import com.prinebex.fiaf.Activities.News;
import com.prinebex.fiaf.Utils.PrefUtils;

import org.junit.Test;

public class LanguageTest extends AppTestSupport {

    @Test
    public void arabicIsSavedShownEverywhereAndKeptUntilEnglishIsChosen() {
        Dashboard first = launch(Dashboard.class);
        until(() -> text(first, R.id.tvDBTitle).equals("Arts Festival by the Sea"));

        first.findViewById(R.id.btnArabic).performClick();
        // The language buttons finish this dashboard and start a new one, which follow picks up.
        assertTrue(first.isFinishing());
        assertEquals("ar", PrefUtils.getLanguage(context()).languageType);
        Dashboard arabic = follow(first, Dashboard.class);
        until(() -> text(arabic, R.id.tvDBTitle).equals("مهرجان الفنون على البحر"));
        assertEquals("20 - 28 فبراير", text(arabic, R.id.tvDBDate));
        assertEquals("المونودراما", text(arabic, R.id.tvTitleEvent));
        assertEquals("جميع الحقوق محفوظة", text(arabic, R.id.tvCopyRight));
        // The News tab label comes from resources, not from the answer, so this checks that the
        // app's locale switched too.
        assertEquals("الأخبار", ((TextView) ((ViewGroup) arabic.findViewById(R.id.llNewsTab)).getChildAt(0)).getText().toString());
        // Uses the shared backend, so the wait is for its record under "123" to become "ar".
        until(() -> "ar".equals(backend.languageOf("123")));

        // A fresh launch reads the saved choice, so it opens in Arabic with its button checked.
        Dashboard nextLaunch = launch(Dashboard.class);
        until(() -> text(nextLaunch, R.id.tvDBTitle).equals("مهرجان الفنون على البحر"));
        assertTrue(((RadioButton) nextLaunch.findViewById(R.id.btnArabic)).isChecked());
        nextLaunch.findViewById(R.id.llNewsTab).performClick();
        RecyclerView news = follow(nextLaunch, News.class).findViewById(R.id.NewsRecycler);
        untilRows(news, 2);
        assertEquals("افتتاح المهرجان", rowText(news, 0, R.id.tvNewsTitle));

        // Clicked on the Arabic dashboard that opened News; follow already consumed that start.
        nextLaunch.findViewById(R.id.btnEnglish).performClick();
        Dashboard english = follow(nextLaunch, Dashboard.class);
        until(() -> text(english, R.id.tvDBTitle).equals("Arts Festival by the Sea"));
        assertEquals("en", PrefUtils.getLanguage(context()).languageType);
        assertEquals("News", ((TextView) ((ViewGroup) english.findViewById(R.id.llNewsTab)).getChildAt(0)).getText().toString());
    }
}
