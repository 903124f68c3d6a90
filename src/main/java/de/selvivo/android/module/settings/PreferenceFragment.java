/*
 * Shows an android.preference hierarchy inside an androidx fragment. onCreate builds the
 * PreferenceManager through its non-public constructor, onCreateView supplies a bare ListView, and
 * onActivityCreated binds the manager's screen to that list. addPreferencesFromResource must
 * therefore run after super.onCreate, and before onActivityCreated if its preferences are to be
 * shown. Non-public manager methods are reached through invokeHidden, and onStop and onDestroy
 * pass the lifecycle on to the manager.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Support-library fragment that shows an android.preference hierarchy in a list. The framework
 * keeps the PreferenceManager calls it needs hidden, so they are reached by reflection.
 */
public abstract class PreferenceFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Looked up by its exact parameter types (Activity, int); a platform without this
            // constructor ends in the IllegalStateException below.
            Constructor<PreferenceManager> constructor =
                    PreferenceManager.class.getDeclaredConstructor(Activity.class, int.class);
            constructor.setAccessible(true);
            preferenceManager = constructor.newInstance(getActivity(), FIRST_REQUEST_CODE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can not create the PreferenceManager", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        // Gives the list the framework's list id, so code that looks it up by android.R.id.list
        // finds it.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null) {
            // Skipped while no resource has been added, because the manager then has no screen.
            preferenceScreen.bind(listView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        invokeHidden("dispatchActivityStop", new Class<?>[0]);
    }

    @Override
    public void onDestroyView() {
        // Drops the reference so the fragment does not keep a destroyed view alive.
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        invokeHidden("dispatchActivityDestroy", new Class<?>[0]);
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return (PreferenceScreen) invokeHidden("getPreferenceScreen", new Class<?>[0]);
    }

    public void addPreferencesFromResource(int preferencesResId) {
        // The current screen is passed as the root, so a second call adds its preferences to those
        // of the first.
        Object preferenceScreen = invokeHidden("inflateFromResource",
                new Class<?>[]{Context.class, int.class, PreferenceScreen.class},
                getActivity(), preferencesResId, getPreferenceScreen());
        invokeHidden("setPreferences", new Class<?>[]{PreferenceScreen.class}, preferenceScreen);
    }

    public Preference findPreference(CharSequence key) {
        return preferenceManager.findPreference(key);
    }

    private Object invokeHidden(String name, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, parameterTypes);
            // Needed on every call because the methods are not public; nothing is cached, so each
            // call repeats the lookup.
            method.setAccessible(true);
            return method.invoke(preferenceManager, arguments);
        } catch (ReflectiveOperationException e) {
            // Also reached when the invoked method itself throws, since Method.invoke wraps that
            // in an InvocationTargetException.
            throw new IllegalStateException("Can not call PreferenceManager." + name, e);
        }
    }
}
