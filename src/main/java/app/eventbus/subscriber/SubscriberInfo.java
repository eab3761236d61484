/*
 * Interface exposing a subscriber class, its SubscriberMethod array, and a further SubscriberInfo
 * to chain to.
 */
package app.eventbus.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
