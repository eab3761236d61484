package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface MovingProcessCallbacks {
}
