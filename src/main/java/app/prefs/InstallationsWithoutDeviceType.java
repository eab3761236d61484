/*
 * Jackson type token that lets readValue build the without-device list as installation items.
 */
package app.prefs;

import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class InstallationsWithoutDeviceType extends TypeReference<List<InstallationsWithDeviceInfoItem>> {
}
