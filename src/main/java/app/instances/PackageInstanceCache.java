/*
 * Keeps at most one instance per package name in a static map shared by the whole process. An
 * instance is created as a PackageInstance on first request and reused afterwards. getInstance
 * keys by the package name of the application context when one exists.
 */
package app.instances;

import android.content.Context;

import java.util.HashMap;

import instancecontract.InstanceContract;
import packageinstance.PackageInstance;

@Deprecated
public abstract class PackageInstanceCache implements InstanceContract {
  /**
   * Raw map from package name to instance; every read and write happens while holding lock.
   */
  private static final HashMap instances;
  private static final Object lock;

  static {
    instances = new HashMap();
    lock = new Object();
  }

  public static PackageInstanceCache getInstance(Context context) {
    // The application context is preferred, so the object stored in the static map is built from
    // it rather than from the caller's context; a null result keeps the caller's context.
    Context applicationContext = context.getApplicationContext();
    if (applicationContext != null) context = applicationContext;
    return PackageInstanceCache.getInstanceForPackage(context, context.getPackageName());
  }

  public static PackageInstanceCache getInstanceForPackage(
          final Context context, final String packageName) {
    Object object = PackageInstanceCache.lock;
    // Lookup and insert run under one lock, so concurrent callers for the same name receive the
    // same instance.
    synchronized (object) {
      HashMap hashMap = PackageInstanceCache.instances;
      PackageInstanceCache packageInstanceCache = (PackageInstanceCache) hashMap.get(packageName);
      if (packageInstanceCache == null) {
        packageInstanceCache = new PackageInstance(context, packageName);
        hashMap.put(packageName, packageInstanceCache);
        return packageInstanceCache;
      }
      return packageInstanceCache;
    }
  }
}
