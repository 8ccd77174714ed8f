// Stand-in for NeoForge's DirectionalPayloadHandler: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DirectionalPayloadHandler<T extends CustomPacketPayload>(IPayloadHandler<T> clientSide, IPayloadHandler<T> serverSide) implements IPayloadHandler<T> {
	@Override
	public void handle(T payload, IPayloadContext context) {
		if (context.flow() == PacketFlow.CLIENTBOUND)
			this.clientSide.handle(payload, context);
		else
			this.serverSide.handle(payload, context);
	}
}
