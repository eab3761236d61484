/*
 * Second final MapBuilder subclass, likewise declaring no members or overrides.
 */
package ucs.remote;

import report.MapBuilder;

public final class MapBuilderStubAlt extends MapBuilder {
}
