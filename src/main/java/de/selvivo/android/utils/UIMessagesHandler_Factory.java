/*
 * Supplies UIMessagesHandler objects to Dagger; create returns one shared factory, while get and
 * newInstance each build a new handler.
 */
package de.selvivo.android.utils;

import dagger.internal.Factory;

public final class UIMessagesHandler_Factory implements Factory<UIMessagesHandler> {
  private static final UIMessagesHandler_Factory INSTANCE = new UIMessagesHandler_Factory();

  @Override
  public UIMessagesHandler get() {
    return new UIMessagesHandler();
  }

  public static UIMessagesHandler_Factory create() {
    return INSTANCE;
  }

  public static UIMessagesHandler newInstance() {
    return new UIMessagesHandler();
  }
}
