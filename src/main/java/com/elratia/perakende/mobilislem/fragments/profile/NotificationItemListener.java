/*
 * Callbacks from the notification settings list, paired for event items and distance items: each
 * kind reports a row click, a switch toggle and a delete tap.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import com.elratia.perakende.mobilislem.nmodel.ActivityNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;

public interface NotificationItemListener {
    void onEventClicked(ActivityNotificationsItem item);
    void onDistanceClicked(DistanceNotificationsItem item);

    void onEventSwitchCheckedChanged(ActivityNotificationsItem item);
    void onEventDeleteClicked(ActivityNotificationsItem item);

    void onDistanceSwitchCheckedChanged(DistanceNotificationsItem item);
    void onDistanceDeleteClicked(DistanceNotificationsItem item);
}
