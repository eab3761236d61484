// Stand-in for Huawei HMS Map Kit (not served): a marker image, as a drawable resource id.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

}
