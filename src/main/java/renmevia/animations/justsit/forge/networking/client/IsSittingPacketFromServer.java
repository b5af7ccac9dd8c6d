/*
 * Carries one player's sitting flag and UUID from the server to a client, which applies the flag
 * to the matching player in its loaded level. The buffer holds a boolean followed by a UUID, and
 * the decoding constructor must read them in the same order that toBytes writes them.
 */
package renmevia.animations.justsit.forge.networking.client;

import renmevia.animations.justsit.forge.interfaces.IPlayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class IsSittingPacketFromServer {

    private boolean isSitting;
    private UUID uuid;

    /**
     * Reads the flag first and then the UUID, mirroring toBytes; changing either side alone would
     * corrupt decoding.
     */
    public IsSittingPacketFromServer(FriendlyByteBuf buf) {
        this.isSitting = buf.readBoolean();
        this.uuid = buf.readUUID();
    }

    public IsSittingPacketFromServer(boolean isSitting, UUID uuid) {
        this.isSitting = isSitting;
        this.uuid = uuid;
    }

    public void toBytes(FriendlyByteBuf buf){
        buf.writeBoolean(this.isSitting);
        buf.writeUUID(this.uuid);
    }

    /**
     * The state change is queued with enqueueWork so that it runs on the main thread, and it is
     * applied only on the client side.
     */
    public void handle(CustomPayloadEvent.Context ctx){
        ctx.enqueueWork(() -> {
            if(ctx.isClientSide()) {
                playerChanged();
            }
        });
        ctx.setPacketHandled(true);
    }

    /**
     * Looks for the target by UUID among the players the client has loaded; if none matches,
     * nothing changes.
     */
    public void playerChanged(){
        for(Player target : Minecraft.getInstance().level.players()) {
            if(target.getUUID().equals(this.uuid)) {
                ((IPlayer) target).isSitting(this.isSitting);
            }
        }
    }
}
