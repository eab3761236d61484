/*
 * Part of the backend stand-in (see Backend.java): the version check of the start screen. The
 * current version and its increment ("major" forces the update) are the seed's "appVersion".
 */
package backend;

import java.util.Map;

public final class ForceUpdateApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "api/ForceUpdate/Android", request ->
                Reply.ok(Map.of("isSuccess", true, "resultObject", backend.data.path("appVersion"))));
    }
}
