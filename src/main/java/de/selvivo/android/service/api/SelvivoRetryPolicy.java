/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeouts and backoff but gives up at once on
 * HTTP 401 and 403. On a 401 it also logs the user out through the injected ModuleMediator before
 * aborting. The overridden getters only delegate to the parent.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;

import javax.inject.Inject;
import javax.inject.Named;

public class SelvivoRetryPolicy extends DefaultRetryPolicy{

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    /**
     * Injection runs inside the constructor, so moduleMediator is set before Volley can call
     * retry. This requires the application instance and its component to exist already.
     */
    public SelvivoRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        ((SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);
    }

    @Override
    public int getCurrentTimeout() {
        return super.getCurrentTimeout();
    }

    @Override
    public int getCurrentRetryCount() {
        return super.getCurrentRetryCount();
    }

    @Override
    public float getBackoffMultiplier() {
        return super.getBackoffMultiplier();
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            Log.d("401", "401 received - logging out the user");
            moduleMediator.logout(true);
            throw new VolleyError("Client is not authorized, retry is pointless");
        } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 403){
            throw new VolleyError("Client is forbidden, retry is pointless");
        } else {
            super.retry(error);
        }
    }
}
