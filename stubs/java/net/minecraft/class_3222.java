// Stand-in for Minecraft's ServerPlayer (class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private final GameProfile profile;
    private final class_2338 pos;

    public class_3222(MinecraftServer server, GameProfile profile, class_2338 pos) {
        super(null);
        this.field_13995 = server;
        this.profile = profile;
        this.pos = pos;
    }

    public GameProfile method_7334() { return profile; }

    public UUID method_5667() { return profile.getId(); }

    public class_2338 method_24515() { return pos; }

    /** Operators run at level 4, other players at 0, as the operator list stands now. */
    public class_2168 method_5671() {
        return new class_2168(profile.getName(), field_13995.method_3760().method_14569(profile) ? 4 : 0, false);
    }
}
