/*
 * Supplies the MedicalConfirmAccountFragment from AppModule.provideMedicalConfirmAccountFragment.
 * The factory stores only the module, and get() and the static method take the same route. A
 * change to how the fragment is built therefore belongs in the module, not here.
 */
package de.selvivo.android;

import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMedicalConfirmAccountFragmentFactory implements Factory<MedicalConfirmAccountFragment> {
  private final AppModule module;

  public AppModule_ProvideMedicalConfirmAccountFragmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MedicalConfirmAccountFragment get() {
    return provideMedicalConfirmAccountFragment(module);
  }

  public static AppModule_ProvideMedicalConfirmAccountFragmentFactory create(AppModule module) {
    return new AppModule_ProvideMedicalConfirmAccountFragmentFactory(module);
  }

  public static MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment(AppModule instance) {
    // A null fragment throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMedicalConfirmAccountFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
