// Stand-in for Zendesk SDK's zendesk.support.ProviderStore: hands out the request provider.
package zendesk.support;

public class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();

    ProviderStore() {
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
