/*
 * Process-wide mutable static values for the current session, plus an interval enum whose numeric
 * codes run from -1 for Second to 4 for Year, and an accept/reject callback.
 */
package app.prefs;

public final class AppConstants {
	public static String sessionToken = "";
	public static String userName = "";
	public static String phoneNumber = "";
	public static String deviceToken = "";
	public static Boolean rememberFlag = false;
	public static String defaultValue = "";

	public enum IntervalType {
		Second(-1), Hour(0), Day(1), Week(2), Month(3), Year(4);

		private int type;

		IntervalType(int type) {
			this.type = type;
		}

		public int getNumericType() {
			return this.type;
		}
	}

	public interface ActionCallback {
		void onAccept();

		void onReject();
	}
}
