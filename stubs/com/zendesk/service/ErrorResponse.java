// Stand-in for Zendesk SDK's com.zendesk.service.ErrorResponse: the failure handed to ZendeskCallback.onError (the stand-in provider never fails).
package com.zendesk.service;

public interface ErrorResponse {
}
