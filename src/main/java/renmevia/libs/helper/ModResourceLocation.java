package renmevia.libs.helper;

import net.minecraft.resources.Identifier;

/**
 * A namespace and path, turned into the game's id by get(). The game refuses an id with characters
 * it does not allow, so get() throws for those.
 */
public class ModResourceLocation {

    private final String namespace;
    private final String path;

    public ModResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public Identifier get() {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }
}
