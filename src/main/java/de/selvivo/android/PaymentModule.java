/*
 * Builds the intent that opens the payment screen: the base intent comes from GenericModule, and
 * the target class name comes from ModuleIdentifier.PAYMENT, resolved against the application. The
 * injected fields must be set before either buildIntent is called.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class PaymentModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public PaymentModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.PAYMENT.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }

}
