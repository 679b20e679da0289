/*
 * Creates the app's ServiceRequest API through Retrofit, using the client RetrofitClientInstance
 * returns for BASE_URL.
 */
package com.prinebex.fiaf.RestClient;

import static com.prinebex.fiaf.Utils.AppConstants.BASE_URL;

public class RetrofitClientCall {

    public static ServiceRequest getService()
    {
        return RetrofitClientInstance.getClient(BASE_URL).create(ServiceRequest.class);
    }
}
