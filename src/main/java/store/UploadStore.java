/*
 * Holds static fields only, shared across the whole process. The paths start as empty strings
 * rather than null, and nothing here resets them, so they last until a caller overwrites them.
 */
package store;

/**
 * Paths of the selfie and petition images picked on the new-customer upload screen, kept for the
 * process so the screen can show them again when its view is rebuilt. Camera and gallery paths are
 * kept apart; a pick clears the other one and sets rememberFlag to false.
 */
public final class UploadStore {
    public static boolean rememberFlag = true;
    public static String selfieCameraPath = "";
    public static String selfieGalleryPath = "";
    public static String petitionCameraPath = "";
    public static String petitionGalleryPath = "";

    private UploadStore() {
    }
}
