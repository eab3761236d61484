/*
 * Final MapBuilder subclass that declares no members and overrides nothing.
 */
package ucs.remote;

import report.MapBuilder;

public final class MapBuilderStub extends MapBuilder {
}
