/*
 * Saves and loads the selected LanguageType through ComplexPref.
 */
package com.prinebex.fiaf.Utils;

import android.content.Context;

import com.prinebex.fiaf.Models.LanguageType;

public class PrefUtils {

    public static void setLanguage(LanguageType language, Context context) {
        ComplexPref preferences = ComplexPref.getComplexPreferences(context, "user_pref",
                context.MODE_PRIVATE);
        // getLanguage finds this value only because both methods use the same file name,
        // "user_pref", and the same key, "user_pref_value".
        preferences.putObject("user_pref_value", language);
        preferences.commit();
    }

    /**
     * Retrieves LanguageType from prefs
     * @param context context
     * @return language
     */
    public static LanguageType getLanguage(Context context) {
        return ComplexPref.getComplexPreferences(context, "user_pref",
                context.MODE_PRIVATE).getObject("user_pref_value", LanguageType.class);
    }

}
