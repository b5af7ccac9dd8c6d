// Stand-in for Minecraft's SynchedEntityData: an entity's values under ids defined once per class;
// an id the entity never defined throws, as in the game.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> items;

    private SynchedEntityData(Map<Integer, Object> items) {
        this.items = items;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) items.get(checked(accessor));
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        items.put(checked(accessor), value);
    }

    private int checked(EntityDataAccessor<?> accessor) {
        if (!items.containsKey(accessor.id())) throw new IllegalArgumentException("Unknown data id " + accessor.id());
        return accessor.id();
    }

    /** Every value, as the server sends them when the entity appears on a client. */
    public Map<Integer, Object> packAll() {
        return new LinkedHashMap<>(items);
    }

    public void assignValues(Map<Integer, Object> values) {
        items.putAll(values);
    }

    public static class Builder {
        private final Map<Integer, Object> items = new LinkedHashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            items.put(accessor.id(), value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(items);
        }
    }
}
