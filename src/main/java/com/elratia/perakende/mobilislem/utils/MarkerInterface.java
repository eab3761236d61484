package com.elratia.perakende.mobilislem.utils;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface MarkerInterface {
}
