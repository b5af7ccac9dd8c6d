// Stand-in for NeoForge's AttachmentHolder: the data attachments of an entity. Attachments with a
// serializer are saved under "neoforge:attachments" and read back by their registered id.
package net.neoforged.neoforge.attachment;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder {
    private static final String ATTACHMENTS = "neoforge:attachments";
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    /** The attachment's value; the first read stores its default. */
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(type, data);
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
        return setData(type.get(), data);
    }

    @SuppressWarnings("unchecked")
    protected void serializeAttachments(ValueOutput output) {
        attachments.forEach((type, value) -> {
            if (type.serializer != null) {
                output.child(ATTACHMENTS).child(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString())
                        .store((com.mojang.serialization.MapCodec<Object>) type.serializer, value);
            }
        });
    }

    protected void deserializeAttachments(ValueInput input) {
        input.child(ATTACHMENTS).ifPresent(saved -> NeoForgeRegistries.ATTACHMENT_TYPES.entries().forEach((id, type) -> {
            if (type.serializer != null) saved.child(id.toString()).flatMap(child -> child.read(type.serializer)).ifPresent(value -> attachments.put(type, value));
        }));
    }

    /** Copies the synced attachments to a client's copy of this entity through their stream codecs. */
    @SuppressWarnings("unchecked")
    public void syncAttachmentsTo(AttachmentHolder copy) {
        attachments.forEach((type, value) -> {
            if (type.sync != null) {
                ByteBuf data = Unpooled.buffer();
                ((net.minecraft.network.codec.StreamCodec<ByteBuf, Object>) type.sync).encode(data, value);
                copy.attachments.put(type, type.sync.decode(data));
            }
        });
    }
}
