package renmevia.animations.justsit.fabric.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects each key with its default and type, in order, and builds the text that SimpleConfig
 * writes to a new config file: the type and default as a comment, then key=default.
 */
public class ModConfigProvider {

    private final List<Pair> configsList = new ArrayList<>();
    private final StringBuilder contents = new StringBuilder();

    public void addKeyValuePair(Pair keyValuePair, String type) {
        configsList.add(keyValuePair);
        contents.append("# ").append(type).append(", default ").append(keyValuePair.getSecond()).append('\n')
                .append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond()).append('\n');
    }

    public List<Pair> getConfigsList() {
        return configsList;
    }

    public String getContents() {
        return contents.toString();
    }
}
