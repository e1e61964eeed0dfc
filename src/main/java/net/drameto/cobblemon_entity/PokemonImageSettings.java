/*
 * Holds the options for drawing a Pokémon model and moves them between NBT storage, the network
 * buffer and editor copies. The host object's NBT is written and read under one subtag, KEY. Every
 * change sets the transient dirty flag so consumers can rebuild whatever they derived from the
 * settings.
 */
package net.drameto.cobblemon_entity;

import net.minecraft.class_2487;
import net.minecraft.class_9129;

public final class PokemonImageSettings {

    public static final String KEY = "cobblemon_entity";

    public boolean enabled = false;
    public String spec = "";
    public float size = 1f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float rotation = 0f;
    public boolean spin = false;
    public String animation = "";
    public boolean silhouette = false;
    public boolean useAsQuestIcon = false;

    /**
     * Dirty is never saved or sent; it starts true so a new instance is treated as changed on
     * first use.
     */
    public transient boolean dirty = true;

    /**
     * Copies every saved field, then forces dirty because the copy may differ from what was shown
     * before.
     */
    public void copyFrom(PokemonImageSettings o) {
        this.enabled = o.enabled;
        this.spec = o.spec;
        this.size = o.size;
        this.offsetX = o.offsetX;
        this.offsetY = o.offsetY;
        this.rotation = o.rotation;
        this.spin = o.spin;
        this.animation = o.animation;
        this.silhouette = o.silhouette;
        this.useAsQuestIcon = o.useAsQuestIcon;
        this.dirty = true;
    }

    public void write(class_2487 hostNbt) {
        // A disabled image writes no subtag at all, and read treats a missing subtag as disabled.
        if (!enabled) return;
        class_2487 t = new class_2487();
        t.method_10582("spec", spec);
        t.method_10548("size", size);
        t.method_10548("offset_x", offsetX);
        t.method_10548("offset_y", offsetY);
        t.method_10548("rotation", rotation);
        t.method_10556("spin", spin);
        t.method_10582("animation", animation);
        t.method_10556("silhouette", silhouette);
        // Writes the key only when true; on read an absent key gives false.
        if (useAsQuestIcon) t.method_10556("use_as_quest_icon", true);
        hostNbt.method_10566(KEY, t);
    }

    public void read(class_2487 hostNbt) {
        dirty = true;
        // 10 is the NBT compound tag type, so a KEY entry of any other type also counts as
        // disabled.
        if (!hostNbt.method_10573(KEY, 10)) {
            enabled = false;
            return;
        }
        class_2487 t = hostNbt.method_10562(KEY);
        enabled = true;
        spec = t.method_10558("spec");
        // Falls back to 1 when the key is missing, rather than the 0 an absent float reads as.
        size = t.method_10545("size") ? t.method_10583("size") : 1f;
        offsetX = t.method_10583("offset_x");
        offsetY = t.method_10583("offset_y");
        rotation = t.method_10583("rotation");
        spin = t.method_10577("spin");
        // With no "animation" string stored, a true "fly" boolean gives "fly", then "walk" gives
        // "walk", otherwise the result is empty.
        animation = t.method_10545("animation") ? t.method_10558("animation")
                : (t.method_10577("fly") ? "fly" : (t.method_10577("walk") ? "walk" : ""));
        silhouette = t.method_10577("silhouette");
        useAsQuestIcon = t.method_10577("use_as_quest_icon");
    }

    /**
     * The field order must match readNet exactly, and when disabled only the boolean is sent.
     */
    public void writeNet(class_9129 buf) {
        buf.method_52964(enabled);
        if (!enabled) return;
        buf.method_10788(spec, 32767);
        buf.method_52941(size);
        buf.method_52941(offsetX);
        buf.method_52941(offsetY);
        buf.method_52941(rotation);
        // Packs the booleans into bits 1, 8 and 16; for example spin plus useAsQuestIcon gives 17.
        // It fits in one signed byte.
        int flags = (spin ? 1 : 0) | (silhouette ? 8 : 0) | (useAsQuestIcon ? 16 : 0);
        buf.method_52997(flags);
        buf.method_10788(animation, 256);
    }

    public void readNet(class_9129 buf) {
        dirty = true;
        enabled = buf.readBoolean();
        if (!enabled) return;
        spec = buf.method_10800(32767);
        size = buf.readFloat();
        offsetX = buf.readFloat();
        offsetY = buf.readFloat();
        rotation = buf.readFloat();
        // The byte is read back signed, but the largest value, 25, stays positive, so the bit
        // tests hold.
        int flags = buf.readByte();
        spin = (flags & 1) != 0;
        silhouette = (flags & 8) != 0;
        useAsQuestIcon = (flags & 16) != 0;
        animation = buf.method_10800(256);
    }
}
