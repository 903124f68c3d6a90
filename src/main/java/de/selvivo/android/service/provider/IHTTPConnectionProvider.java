/*
 * Contract for blocking HTTP calls that each return a RequestResponse. One POST form-encodes a map
 * and the other sends a raw string body; callers can check connectivity before calling.
 */
package de.selvivo.android.service.provider;

import de.selvivo.android.service.response.RequestResponse;

import java.util.Map;

public interface IHTTPConnectionProvider {
    boolean isNetworkConnected();

    RequestResponse executeHttpPost(String Url, Map<String, Object> postDataParams) throws Exception;

    RequestResponse executeHttpGet(String Url) throws Exception;

    RequestResponse executeHttpPost(String urlString, String postDataString) throws Exception;

    RequestResponse executeHttpDelete(String url) throws Exception;
}
