/*
 * Supplies the List<Fragment> from AppModule.provideListFragment, calling the module afresh on
 * each get().
 */
package de.selvivo.android;

import androidx.fragment.app.Fragment;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideListFragmentFactory implements Factory<List<Fragment>> {
  private final AppModule module;

  public AppModule_ProvideListFragmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<Fragment> get() {
    return provideListFragment(module);
  }

  public static AppModule_ProvideListFragmentFactory create(AppModule module) {
    return new AppModule_ProvideListFragmentFactory(module);
  }

  public static List<Fragment> provideListFragment(AppModule instance) {
    // A null list throws NullPointerException with this message; an empty list is returned as is.
    return Preconditions.checkNotNull(instance.provideListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
