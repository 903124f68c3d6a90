/*
 * Declares a fragment with no behaviour beyond BaseAppFragment;
 * QuizBookmarksFragment_MembersInjector fills its four injected fields.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Bookmarked quiz questions. Only its injected members are used by the component.
 */
public class QuizBookmarksFragment extends BaseAppFragment {

    /**
     * The named qualifier picks the ModuleMediator bound as "application" rather than an
     * unqualified one.
     */
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;
}
