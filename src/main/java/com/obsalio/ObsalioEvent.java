/*
 * Base of reported events: ObsalioRequestSender sends eventCode as "code" and the subclass fields
 * as "data".
 */
package com.obsalio;

/**
 * An event the SDK reports to the backend; its fields are the event's data and eventCode names it.
 */
abstract class ObsalioEvent {

    protected abstract String eventCode();
}
