/*
 * Shared constants: backend address, notification ids, broadcast names, preference file name and
 * language codes.
 */
package com.prinebex.fiaf.Utils;

public class AppConstants {
    /**
     * Retrofit requires a base URL ending in a slash, so the relative paths in ServiceRequest
     * resolve beneath api/.
     */
    public static final String BASE_URL = "http://backend.example/api/";


    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;


    public static final String TOPIC_GLOBAL = "global";


    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final String SHARED_PREF = "ah_firebase";



    public static final String Arabic = "ar";
    public static final String English = "en";


}
