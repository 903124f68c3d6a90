// Stand-in for Zendesk SDK's com.zendesk.service.ZendeskCallback: the answer to a provider call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
