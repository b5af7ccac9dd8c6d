// Stand-in for NeoForge's AttachmentType: a default value, and how it is saved and synced.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final MapCodec<T> serializer;
    final StreamCodec<? super ByteBuf, T> sync;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializer = builder.serializer;
        this.sync = builder.sync;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private MapCodec<T> serializer;
        private StreamCodec<? super ByteBuf, T> sync;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * A null codec or a second call is taken silently here; NeoForge's builder throws for
         * both.
         */
        public Builder<T> serialize(MapCodec<T> codec) {
            this.serializer = codec;
            return this;
        }

        public Builder<T> sync(StreamCodec<? super ByteBuf, T> codec) {
            this.sync = codec;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
