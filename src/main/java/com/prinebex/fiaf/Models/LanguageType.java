/*
 * Stored through ComplexPref's plain Gson, so its JSON key is languageType.
 */
package com.prinebex.fiaf.Models;

/**
 * The chosen language ("en" or "ar"), kept as JSON by PrefUtils.
 */
public class LanguageType {
    public String languageType;
}
