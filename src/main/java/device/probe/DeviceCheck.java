/*
 * Deprecated contract with one method that returns a boolean device check result.
 */
package device.probe;

@Deprecated
public interface DeviceCheck {

    @Deprecated
    boolean check();
}
