// Stand-in for Zendesk SDK's zendesk.support.Support: the entry point to the providers.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    /** The providers work without it here. */
    public void init(Zendesk zendesk) {
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
