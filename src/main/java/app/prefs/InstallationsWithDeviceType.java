/*
 * Jackson type token so readValue builds a list of installation items, not raw maps.
 */
package app.prefs;

import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class InstallationsWithDeviceType extends TypeReference<List<InstallationsWithDeviceInfoItem>> {
}
