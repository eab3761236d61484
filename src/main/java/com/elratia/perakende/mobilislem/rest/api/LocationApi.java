/*
 * Retrofit endpoints for place autocomplete and place-details lookups that return raw models
 * without the ResponseModel envelope. Their paths have no leading slash, so they resolve relative
 * to the base URL's path.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.LocationByIdResultModel;
import com.elratia.perakende.mobilislem.nmodel.LocationSearchModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LocationApi {

    /**
     * types=establishment is fixed in the path, and the three query values are appended after it.
     */
    @GET("place/autocomplete/json?types=establishment")
    Observable<LocationSearchModel> getLocations(@Query("input") String query,
                                                 @Query("key") String locationApiKey,
                                                 @Query("components") String countryCode);

    @GET("place/details/json?")
    Observable<LocationByIdResultModel> getLocationById(
            @Query("placeid") String locationId,
            @Query("key") String locationApiKey
    );


}
