/*
 * Adds two fields to every FTB Quests Reward: Pokemon render settings, exposed through
 * PokemonImageHolder, and a no_announce flag, exposed through NoAnnounceHolder. Both are appended
 * at the tail of the reward's NBT and network serialization, in the same order each time.
 * no_announce also gets a checkbox in the reward's config group. Other code reads and sets both
 * through the holder interfaces.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.drameto.cobblemon_entity.NoAnnounceHolder;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Reward.class)
public abstract class RewardMixin implements PokemonImageHolder, NoAnnounceHolder {

    /**
     * Each reward starts with its own default settings, and the holder returns this same object
     * for in-place edits.
     */
    @Unique
    private PokemonImageSettings cobblemonentity$pokemon = new PokemonImageSettings();

    /**
     * Defaults to false, which is also the value a save with no key must read back as.
     */
    @Unique
    private boolean cobblemonentity$noAnnounce = false;

    @Override
    public PokemonImageSettings cobblemonentity$pokemon() {
        return this.cobblemonentity$pokemon;
    }

    @Override
    public boolean cobblemonentity$isNoAnnounce() {
        return this.cobblemonentity$noAnnounce;
    }

    @Override
    public void cobblemonentity$setNoAnnounce(boolean value) {
        this.cobblemonentity$noAnnounce = value;
    }

    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        this.cobblemonentity$pokemon.write(nbt);
        // Written only when true, so default rewards carry no key. The read below must treat an
        // absent key as false for the default to round-trip.
        if (this.cobblemonentity$noAnnounce) {
            nbt.method_10556("cobblemonentity_no_announce", true);
        }
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        this.cobblemonentity$pokemon.read(nbt);
        this.cobblemonentity$noAnnounce = nbt.method_10577("cobblemonentity_no_announce");
    }

    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(class_9129 buffer, CallbackInfo ci) {
        this.cobblemonentity$pokemon.writeNet(buffer);
        // Written unconditionally and after the settings, so the packet layout is fixed.
        // readNetData must read in the same order: settings first, then this boolean.
        buffer.method_52964(this.cobblemonentity$noAnnounce);
    }

    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(class_9129 buffer, CallbackInfo ci) {
        this.cobblemonentity$pokemon.readNet(buffer);
        // Reading in any other order than writeNetData would pull the boolean from the settings'
        // bytes.
        this.cobblemonentity$noAnnounce = buffer.readBoolean();
    }

    @Inject(method = "fillConfigGroup", at = @At("TAIL"), remap = false)
    private void cobblemonentity$fillConfigGroup(ConfigGroup config, CallbackInfo ci) {
        // Default false. The setter lambda writes straight into the field when the config value is
        // applied.
        config.addBool("no_announce", this.cobblemonentity$noAnnounce, v -> this.cobblemonentity$noAnnounce = v, false)
                .setNameKey("cobblemon_entity.reward.no_announce");
    }
}
