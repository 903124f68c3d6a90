package de.selvivo.android;

/**
 * The component's second module. The checked-in DaggerAppComponent already binds
 * @Named("application") ModuleMediator to the mediator of the flavour that the setting
 * selvivo.flavor names (ApplicationMediator when unset) and @Named("glide") ImageWrapper to
 * GlideWrapper, so nothing is declared here.
 */
@dagger.Module
public abstract class BindingsModule {
}
