/*
 * Declares data attachment types in the "wan_ancient_beasts" namespace through a deferred
 * register; each pairs a default value factory with a codec, so the attached value is saved and
 * loaded along with its holder.
 */
package net.fendarix.wab.init.world;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.fendarix.wab.init.data.attachment.QuickSandAttachment;

public class WabAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "wan_ancient_beasts");

    /**
     * Defaults to 0 for a holder that never had it set, and is stored with the plain int codec.
     */
    public static final Supplier<AttachmentType<Integer>> ALPHA_COUNT = ATTACHMENTS.register("alpha_count",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /**
     * The default is a new QuickSandAttachment(0, 0), stored with that class's own CODEC.
     */
    public static final Supplier<AttachmentType<QuickSandAttachment>> QUICKSAND = ATTACHMENTS.register("quick_sand",
            () -> AttachmentType.builder(() -> new QuickSandAttachment(0,0)).serialize(QuickSandAttachment.CODEC).build());
}
