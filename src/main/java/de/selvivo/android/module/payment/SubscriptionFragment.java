/*
 * Lists the subscription plans whose prices are stored in the app preferences and starts a store
 * subscription for the chosen plan. A finished purchase is sent to the server for verification,
 * and the screen closes on success. onCreateView builds the plan list together with a parallel SKU
 * list, and subscribe records the chosen SKU and asks PaymentController to start. The hosting
 * activity routes results back through handleActivityResult, and purchase outcomes arrive in
 * onPurchaseFinishedListener, which uses the recorded SKU.
 */
package de.selvivo.android.module.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.module.payment.adapter.SubscriptionPlanCardViewAdapter;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.payment.utils.SubscriptionParser;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Subscription plans (1, 3 and 12 months) with the prices stored from the subscription
 * configuration. Choosing a plan starts the store subscription; a purchase is verified by the
 * server before the screen closes.
 */
public class SubscriptionFragment extends BaseAppFragment implements PaymentCommunicationService<SkuDetails> {

    private static final int REQUEST_SUBSCRIBE = 10001;

    /**
     * SKUS and HEADERS are parallel: index i pairs a SKU with its header, so both arrays must keep
     * the same length and order.
     */
    private static final String[] SKUS = {Constants.SUBSCRIPTION_MONTHLY, Constants.SUBSCRIPTION_QUARTERLY, Constants.SUBSCRIPTION_YEARLY};

    private static final String[] HEADERS = {"1 month", "3 months", "12 months"};

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    private PaymentController paymentController;

    /**
     * Matches the displayed plans position by position, because plans without a price are skipped.
     * It is cleared on each view creation so that a recreated view does not append a second set.
     */
    private final List<String> planSkus = new ArrayList<>();

    /**
     * Set when a plan is chosen, and later sent as the product id of the purchase being verified.
     */
    private String requestedSku;

    @Inject
    public SubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Receives this fragment as the target for preparation and purchase callbacks.
        paymentController = new PaymentController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscription, container, false);

        List<SubscriptionParser> plans = new ArrayList<>();
        planSkus.clear();
        for (int i = 0; i < SKUS.length; i++) {
            // The price is stored under the SKU plus the ARG_PRICE suffix. The empty default means
            // no price is known, and the plan is left out.
            String price = appSharedPreferences.getString(SKUS[i] + Constants.ARG_PRICE, "");
            if (!price.isEmpty()) {
                SubscriptionParser plan = SubscriptionParser.parsePrice(price);
                plan.setHeader(HEADERS[i]);
                plans.add(plan);
                planSkus.add(SKUS[i]);
            }
        }

        SubscriptionPlanCardViewAdapter adapter = new SubscriptionPlanCardViewAdapter(getContext(), plans);
        // Example: if only the monthly and yearly prices exist, plans and planSkus each hold two
        // entries, and choosing position 1 subscribes the yearly SKU.
        adapter.SetOnItemClickListener((view, position) -> subscribe(planSkus.get(position)));

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        application.trackView("Subscription");
    }

    @Override
    public void onDestroy() {
        // Releases the controller before the fragment's own teardown.
        paymentController.onDestroy();
        super.onDestroy();
    }

    private void subscribe(String sku) {
        requestedSku = sku;
        String alertMessage = null;
        try {
            paymentController.subscribe(getActivity(), sku, REQUEST_SUBSCRIBE);
        } catch (PaymentController.CannotProcessPaymentException e) {
            alertMessage = paymentController.convertErrorToHumanReadable(getContext(), e.getResult());
        } catch (Exception e) {
            alertMessage = getString(R.string.payment_billing_unavailable);
        }

        // No toast appears when the purchase flow started or when the converted message is empty.
        if (alertMessage != null && !alertMessage.isEmpty()) {
            uiMessagesHandler.showToastMessage(getActivity(), alertMessage);
        }
    }

    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns the controller's answer; the activity treats false as unhandled and passes the
        // result on.
        return paymentController.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPaymentPreparationFinished(Inventory inventory) {
    }

    @Override
    public void onPurchaseFinishedListener(IabResult result, Purchase purchase, SkuDetails productDetails) {
        // A null purchase is treated like a failed result, so only a real purchase reaches
        // verification.
        if (result.isFailure() || purchase == null) {
            String alertMessage = paymentController.convertErrorToHumanReadable(getContext(), result);
            if (alertMessage != null && !alertMessage.isEmpty()) {
                uiMessagesHandler.showToastMessage(getActivity(), alertMessage);
            }
            return;
        }

        PaymentUserData paymentUserData = new PaymentUserData();
        paymentUserData.setUserId(application.getLoggedInUser().getUId());
        paymentUserData.setProductId(requestedSku);
        paymentUserData.setOrderId(purchase.getOrderId());
        paymentUserData.setToken(purchase.getToken());

        // The callback may run after the fragment is detached, so getActivity is checked. A null
        // or negative transaction id leaves the screen open without a message, while 0 counts as
        // success.
        new PaymentVerificationService(transactionId -> {
            if (getActivity() != null && transactionId != null && transactionId >= 0) {
                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_successfull_payment));
                getActivity().finish();
            }
        }, getContext()).execute(new PaymentUtils().getPaymentPostParameters(paymentUserData));
    }
}
