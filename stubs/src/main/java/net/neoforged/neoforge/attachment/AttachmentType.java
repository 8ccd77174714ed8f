// Stand-in for NeoForge's AttachmentType: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.attachment;

public class AttachmentType {
}
