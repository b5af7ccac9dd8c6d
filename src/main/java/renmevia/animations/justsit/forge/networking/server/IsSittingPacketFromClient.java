/*
 * Carries a client's requested sitting state to the server. Only the flag is sent; the server
 * identifies the player from the connection's sender, so a client can change only its own state.
 * When the state changes, the server stores it and sends an IsSittingPacketFromServer with the
 * sender's UUID to every player in the sender's level.
 */
package renmevia.animations.justsit.forge.networking.server;

import renmevia.animations.justsit.forge.interfaces.IPlayer;
import renmevia.animations.justsit.forge.networking.Networking;
import renmevia.animations.justsit.forge.networking.client.IsSittingPacketFromServer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class IsSittingPacketFromClient {

    private boolean isSitting;

    /**
     * Decodes the single boolean written by toBytes.
     */
    public IsSittingPacketFromClient(FriendlyByteBuf buf) {
        this.isSitting = buf.readBoolean();
    }

    public IsSittingPacketFromClient(boolean isSitting) {
        this.isSitting = isSitting;
    }

    public void toBytes(FriendlyByteBuf buf){
        buf.writeBoolean(this.isSitting);
    }

    public void handle(CustomPayloadEvent.Context ctx){
        ctx.enqueueWork(() -> {
            final ServerPlayer sender = ctx.getSender();
            if(!sender.level().isClientSide()){
                // Acts only on a real change, so repeated identical requests cause no broadcast.
                if(((IPlayer) sender).isSitting() != this.isSitting){
                    ((IPlayer) sender).isSitting(this.isSitting);
                    // tell every player in the sender's level about the new state
                    for(final Player sp : ctx.getSender().level().players()){
                        // The loop includes the sender, so the requesting client also receives the
                        // stored state through the server packet.
                        Networking.sendToClient(new IsSittingPacketFromServer(this.isSitting, sender.getUUID()), (ServerPlayer) sp);
                    }
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
