/*
 * Checks once, when the class loads, whether an Android main looper exists by calling
 * Looper.getMainLooper through reflection, and if so builds the Android implementation
 * reflectively. A failure in either step leaves the shared instance null, so callers check
 * isAvailable or a null getInstance before using logger or poster.
 */
package app.eventbus;

import logging.Logger2;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class PlatformComponents {

	private static final PlatformComponents instance;

	public final Logger logger;

	public final Poster poster;

	public PlatformComponents(Logger2 logger, Poster poster) {
		this.logger = logger;
		this.poster = poster;
	}

	public static boolean isAvailable() {
		return instance != null;
	}

	/**
	 * Returns the PlatformComponents. If there is none available, null is returned.
	 */
	public static PlatformComponents getInstance() {
		return instance;
	}

	static {
		boolean hasMainThreads;
		try {
			Class looperClass = Class.forName("android.os.Looper");
			Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
			hasMainThreads = mainLooper != null;
		} catch (ClassNotFoundException e) {
			hasMainThreads = false;
		} catch (NoSuchMethodException e) {
			hasMainThreads = false;
		} catch (IllegalAccessException e) {
			hasMainThreads = false;
		} catch (InvocationTargetException e) {
			hasMainThreads = false;
		}

		PlatformComponents components = null;
		if (hasMainThreads) {
			try {
				// Every Throwable is swallowed here, including a missing class or a failing
				// constructor, which leaves components null.
				components = (PlatformComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
			} catch (Throwable t) { /* ignore */}
		} 
		 
		instance = components;
	}
}
