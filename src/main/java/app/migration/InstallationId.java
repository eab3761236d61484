/*
 * Supplies an ID for each installation, stored in a file named INSTALLATION in the app's files
 * directory and created on first use. The class lock serializes access, and after the first
 * successful read the value is served from a static cache.
 */
package app.migration;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class InstallationId {

    private static String cachedInstallationId;

    public synchronized static String getInstallationId(Context context) {
        if (cachedInstallationId == null) {
            var installDir = new File(context.getFilesDir(), "INSTALLATION");

            try {
                if (!installDir.exists()) {
                    writeNewIdFile(installDir);
                }

                cachedInstallationId = readIdFile(installDir);
            } catch (Exception e) {
                // Failures are wrapped in an unchecked exception; the cache stays null, so the
                // next call tries again.
                throw new RuntimeException(e);
            }
        }
        return cachedInstallationId;
    }

    private static String readIdFile(File installDir) throws IOException {
        try (var fileReader = new RandomAccessFile(installDir, "r")) {
            byte[] content = new byte[(int) fileReader.length()];
            fileReader.readFully(content);

            // The file holds ASCII, so the platform default charset decodes it unchanged.
            return new String(content);
        }
    }


    private static void writeNewIdFile(File installDir) throws IOException {
        FileOutputStream stream = new FileOutputStream(installDir);
        String fullUuid = UUID.randomUUID().toString();
        // The 36-character UUID text is cut to 32 characters, which keeps the four hyphens and
        // drops the last four hex digits.
        String shrunkenUuid = fullUuid.substring(0, 32);

        stream.write(shrunkenUuid.getBytes());
        stream.close();
    }

}
