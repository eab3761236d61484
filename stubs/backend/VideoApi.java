/*
 * Part of the backend stand-in (see Backend.java): the static host's help videos that the video
 * screen streams (videos/mobile/moving_process.mp4, bill_reading_720p.mp4), each served as
 * video/mp4 with the app's placeholder clip (src/main/res/raw/faturacepte.mp4).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class VideoApi implements Area {
    @Override
    public void register(Backend backend) {
        byte[] clip;
        try {
            clip = Files.readAllBytes(Path.of("src/main/res/raw/faturacepte.mp4"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String video : new String[]{"moving_process.mp4", "bill_reading_720p.mp4"}) {
            backend.on("GET", "videos/mobile/" + video, request -> Reply.raw("video/mp4", clip));
        }
    }
}
