// Stand-in for Huawei HMS Map Kit's MapView (not served; no map tiles): draws the markers of its HuaweiMap
// around the camera target (web Mercator), and turns a tap on a marker into a marker click and a drag of a
// draggable marker into drag events.
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final float TILE_DP = 256f;

    private final HuaweiMap map = new HuaweiMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMapReadyCallback pendingCallback;
    private boolean created;
    private Marker dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (pendingCallback != null) {
            deliver(pendingCallback);
            pendingCallback = null;
        }
    }

    /** The map is handed over on the main thread once onCreate has run, as the real view does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            deliver(callback);
        } else {
            pendingCallback = callback;
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /**
     * This and the other lifecycle calls besides onCreate and onDestroy do nothing here; the real
     * view uses them to start and stop its rendering.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
    }

    public void onLowMemory() {
    }

    /** Screen point of a position under the current camera. */
    PointF toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_DP * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double x = mercatorX(point.longitude) - mercatorX(camera.target.longitude);
        double y = mercatorY(point.latitude) - mercatorY(camera.target.latitude);
        return new PointF((float) (getWidth() / 2.0 + x * worldSize), (float) (getHeight() / 2.0 + y * worldSize));
    }

    /** Position under a screen point with the current camera. */
    LatLng fromScreen(float sx, float sy) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_DP * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude) + (sx - getWidth() / 2.0) / worldSize;
        double y = mercatorY(camera.target.latitude) + (sy - getHeight() / 2.0) / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float markerRadius() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private Marker markerAt(float x, float y) {
        float radius = markerRadius();
        for (int i = map.getMarkers().size() - 1; i >= 0; i--) {
            Marker marker = map.getMarkers().get(i);
            PointF p = toScreen(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= radius * 2) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Dragging starts on touch down, not after a long press as in the real view, and touches away
     * from a marker never pan or zoom the camera, which the real view does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                Marker hit = markerAt(event.getX(), event.getY());
                if (hit != null && hit.isDraggable() && map.markerDragListener != null) {
                    dragged = hit;
                    map.markerDragListener.onMarkerDragStart(hit);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.setPosition(fromScreen(event.getX(), event.getY()));
                    map.markerDragListener.onMarkerDrag(dragged);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged != null) {
                    dragged.setPosition(fromScreen(event.getX(), event.getY()));
                    map.markerDragListener.onMarkerDragEnd(dragged);
                    dragged = null;
                    invalidate();
                } else {
                    Marker tapped = markerAt(event.getX(), event.getY());
                    if (tapped != null && map.markerClickListener != null) {
                        // The listener's return value is ignored, so false never brings the real
                        // default of centring the camera on the marker and opening its info
                        // window.
                        map.markerClickListener.onMarkerClick(tapped);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 240, 226));
        float radius = markerRadius();
        for (Marker marker : map.getMarkers()) {
            PointF p = toScreen(marker.getPosition());
            paint.setColor(marker.isDraggable() ? Color.rgb(230, 160, 0) : Color.rgb(200, 40, 40));
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }
}
