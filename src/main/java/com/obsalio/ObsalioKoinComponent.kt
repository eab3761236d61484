/*
 * Gives SDK classes lazy access to the SDK's own Koin container. It also gives several roles names
 * that resolve to one implementing class, so each alias asks the container for the same single.
 */
package com.obsalio

/**
 * Marks a class whose dependencies come from the SDK's own Koin container (ObsalioKoin), not from
 * a global one.
 */
internal interface ObsalioKoinComponent

/**
 * Resolves on the first read of the Lazy, not when the property is created. The container must be
 * started by then, and later reads return the cached instance.
 */
internal inline fun <reified T : Any> ObsalioKoinComponent.inject(): Lazy<T> =
    lazy { ObsalioKoin.nmKoinInstance.koin.get<T>() }

// Names under which the SDK's code asks for parts that are one and the same thing.

/** The activity callbacks NMInitializer registers are the ObsalioActivityCallbacks single. */
internal typealias ApprovalCallback = ObsalioActivityCallbacks

/** The advertising id is kept by the state manager. */
internal typealias ReferrerStateManager = ObsalioStateManager

/** The notification state store is the notification helper. */
internal typealias ObsalioCarouselStore = ObsalioNotificationHelper

/** The carousel notifications are built by CarouselPushManager. */
internal typealias NMCarouselManager = CarouselPushManager

/** One location part serves Google and Huawei devices alike. */
internal typealias GmsLocationManager = NMLocationManager
internal typealias HmsLocationManager = NMLocationManager
