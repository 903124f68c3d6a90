/*
 * Initialises the Zendesk core and Support SDKs once per process with an anonymous identity, then
 * files support requests through them. getInstance builds the single instance under the class
 * lock, so the setup in the constructor runs on the first call only and always before any ticket
 * is created.
 */
package de.selvivo.android.utils;

import com.zendesk.service.ZendeskCallback;

import de.selvivo.android.SelvivoApplication;

import java.util.Collections;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Sends feedback as Zendesk support tickets. The SDK is set up on first use.
 */
public class ZendeskHelper {

    private static final String ZENDESK_URL = "YOUR_ZENDESK_URL";
    private static final String ZENDESK_APP_ID = "YOUR_ZENDESK_APP_ID";
    private static final String ZENDESK_OAUTH_CLIENT_ID = "YOUR_ZENDESK_OAUTH_CLIENT_ID";

    private static ZendeskHelper instance;

    private ZendeskHelper() {
        Zendesk.INSTANCE.init(SelvivoApplication.getInstance(), ZENDESK_URL, ZENDESK_APP_ID,
                ZENDESK_OAUTH_CLIENT_ID);
        Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }

    public static synchronized ZendeskHelper getInstance() {
        if (instance == null) {
            instance = new ZendeskHelper();
        }
        return instance;
    }

    public void createZendeskTicket(String subject, String body, ZendeskCallback<Request> callback,
                                    String tag) {
        CreateRequest request = new CreateRequest();
        request.setSubject(subject);
        request.setDescription(body);
        // The tag becomes the ticket's only tag; a null tag gives a list holding one null.
        request.setTags(Collections.singletonList(tag));

        // The outcome arrives through the callback, not as a return value.
        Support.INSTANCE.provider().requestProvider().createRequest(request, callback);
    }
}
