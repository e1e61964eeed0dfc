// Stand-in for Nightlib's ModProfiler: names the mod it belongs to.
package net.drameto.nightlib.api;

public record ModProfiler(String modId, String supportUrl) {
}
