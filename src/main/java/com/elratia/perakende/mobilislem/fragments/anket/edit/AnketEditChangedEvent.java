/*
 * Empty marker event posted on the default EventBus whenever a two-choice answer is picked.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

final class AnketEditChangedEvent {

    public AnketEditChangedEvent() {

    }
}
