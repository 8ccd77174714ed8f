/*
 * Generates the sound definitions during data generation: registerSounds pairs each sound event
 * with a subtitle and one or more sound files through the addWanSound overloads. Overloads without
 * an explicit name derive the file base name from the event's id, and overloads with a count
 * expand that base into numbered variants via sounds, so the sound files must carry these derived
 * names.
 */
package net.fendarix.wab.init.gen.data;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.world.WabSounds;

public class WabSoundsGenerator extends SoundDefinitionsProvider {
    public WabSoundsGenerator(PackOutput output, ExistingFileHelper helper) {
        super(output, "wan_ancient_beasts", helper);
    }

    @Override
    public void registerSounds() {

        // The number is how many numbered variant files the event chooses among; calls without a
        // count point at one unnumbered file.
        addWanSound(WabSounds.EGG_HATCHED, "Egg Hatched", 3);

        addWanSound(WabSounds.EATER_IDLE, "Eater Ambient", 2);
        addWanSound(WabSounds.EATER_SLEEP, "Eater Sleep", 3);
        addWanSound(WabSounds.EATER_STEP, "Eater Step", 6);
        addWanSound(WabSounds.EATER_BITE, "Eater Bite");
        addWanSound(WabSounds.EATER_HIT, "Eater Hurt");
        addWanSound(WabSounds.BABY_EATER_ROAR, "Eater Roar");
        // The baby and adult roars share a subtitle but still point at separate files, since each
        // file name comes from its own event id.
        addWanSound(WabSounds.EATER_ROAR, "Eater Roar");
        addWanSound(WabSounds.EATER_DEATH, "Eater Death");

        addWanSound(WabSounds.WALKER_IDLE, "Walker Ambient", 5);
        addWanSound(WabSounds.WALKER_STEP, "Walker Step", 6);
        addWanSound(WabSounds.WALKER_HIT, "Walker Hurt", 3);
        addWanSound(WabSounds.WALKER_DEATH, "Walker Death");

        addWanSound(WabSounds.CRUSHER_IDLE, "Crusher Ambient");
        addWanSound(WabSounds.CRUSHER_ATTACK, "Crusher Attack", 2);
        addWanSound(WabSounds.CRUSHER_ATTACK_AREA, "Crusher Attack");
        addWanSound(WabSounds.CRUSHER_HURT, "Crusher Hurt", 2);

        addWanSound(WabSounds.GLIDER_IDLE, "Glider Ambient", 3);
        // These glider events use the Glider subtitle texts, so they show a glider caption.
        addWanSound(WabSounds.GLIDER_FLAP_START, "Glider Flap");
        addWanSound(WabSounds.GLIDER_FLAP, "Glider Flap", 2);
        addWanSound(WabSounds.GLIDER_LANDING, "Glider Flap");
        addWanSound(WabSounds.GLIDER_HURT, "Glider Hurt");
        addWanSound(WabSounds.GLIDER_DEATH, "Glider Death");

        addWanSound(WabSounds.SOARER_IDLE, "Soarer Ambient", 2);
        addWanSound(WabSounds.SOARER_FLAP_START, "Soarer Flap");
        addWanSound(WabSounds.SOARER_FLAP, "Soarer Flap");
        addWanSound(WabSounds.SOARER_LANDING, "Soarer Flap");
        addWanSound(WabSounds.SOARER_GLIDE, "Soarer Glide");
        addWanSound(WabSounds.SOARER_ATTACK, "Soarer Attack");

    }

    protected void addWanSound(RegistryObject<SoundEvent> sound, String subtitle) {
        // The id string from m_135815_ is split on dots and its second and third parts joined, so
        // an id of entity.eater.bite would give eater_bite; fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and any further parts are dropped.
        String[] name = sound.getId().m_135815_().split("\\.");
        addWanSound(sound, resource(name[1] + "_" + name[2]), subtitle);
    }

    protected void addWanSound(RegistryObject<SoundEvent> sound,  ResourceLocation resource, String subtitle) {
        add(sound, SoundDefinition.definition().subtitle(subtitle).with(sound(resource)));
    }

    protected void addWanSound(RegistryObject<SoundEvent> sound, String subtitle,  int count) {
        String[] name = sound.getId().m_135815_().split("\\.");
        addWanSound(sound, name[1] + "_" + name[2], subtitle, count);
    }

    /**
     * Lets a caller give the base name directly instead of deriving it from the id.
     */
    protected void addWanSound(RegistryObject<SoundEvent> sound, String name, String subtitle,  int count) {
        add(sound, SoundDefinition.definition().subtitle(subtitle).with(sounds(name, count)));
    }

    protected static SoundDefinition.Sound[] sounds(String name, int count) {
        // Each variant gets a suffix starting at 1, so eater_step with count 6 yields eater_step_1
        // through eater_step_6; a count of zero gives an empty array and a negative count throws
        // NegativeArraySizeException.
        SoundDefinition.Sound[] sounds = new SoundDefinition.Sound[count];
        for(int i = 0; i < count; i++) {
            sounds[i] = sound(resource(name + "_" + (i + 1)));
        }
        return sounds;
    }

    private static ResourceLocation resource(String name) {
        return WanAncientBeasts.resource(name);
    }
}
