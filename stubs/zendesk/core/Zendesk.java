// Stand-in for Zendesk SDK's zendesk.core.Zendesk: there is no Zendesk account or server here, so setting it up changes nothing.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    }

    public void setIdentity(Identity identity) {
    }
}
