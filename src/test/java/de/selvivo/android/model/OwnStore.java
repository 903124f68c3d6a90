package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.rules.TestWatcher;
import org.junit.runner.Description;

/** Gives each test its own Realm store, named after the test, as the default one. */
public class OwnStore extends TestWatcher {

    @Override
    protected void starting(Description test) {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(test.getClassName() + "." + test.getMethodName()).build());
    }
}
