// Stand-in for Zendesk SDK's zendesk.support.RequestProvider: records each ticket and answers success on the main thread (no Zendesk server here).
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public class RequestProvider {

    private final List<CreateRequest> createdRequests = new ArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Request created;
        synchronized (createdRequests) {
            createdRequests.add(request);
            created = new Request(String.valueOf(createdRequests.size()));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(created));
    }

    /** The tickets sent so far, oldest first: what a test reads. */
    public List<CreateRequest> getCreatedRequests() {
        synchronized (createdRequests) {
            return new ArrayList<>(createdRequests);
        }
    }
}
