// Stand-in for Zendesk SDK's zendesk.support.Request: the ticket the provider created.
package zendesk.support;

public class Request {

    private final String id;

    Request(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
