/*
 * Dagger factory that builds a new ActionManager on each get(), using the StateManager and
 * EventSender the two providers return at that moment.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ActionManager
 */
public final class ActionManager_Factory implements Factory<ActionManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<EventSender> eventSenderProvider;

  public ActionManager_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    // These null checks run only when assertions are enabled, so otherwise a null provider goes
    // unnoticed until get() dereferences it.
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert eventSenderProvider != null;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public final ActionManager get() {
    return new ActionManager(stateManagerProvider.get(), eventSenderProvider.get());
  }

  public static Factory<ActionManager> create(
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    return new ActionManager_Factory(stateManagerProvider, eventSenderProvider);
  }

  /** Proxies {@link ActionManager#ActionManager(StateManager, EventSender)}. */
  public static ActionManager newActionManager(Object stateManager, Object eventSender) {
    // Casts the untyped arguments, so objects of another type throw ClassCastException here.
    return new ActionManager((StateManager) stateManager, (EventSender) eventSender);
  }
}
