// Stand-in for Minecraft 1.19.2's ResourceLocation (see README).
package net.minecraft.resources;

/**
 * Characters are not checked here. Minecraft's ResourceLocation throws on an invalid one.
 */
public record ResourceLocation(String namespace, String path) {
    // The namespace defaults to "minecraft".
    public ResourceLocation(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public String toString() {
        return namespace + ":" + path;
    }
}
