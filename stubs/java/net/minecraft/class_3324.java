// Stand-in for Minecraft's PlayerList (class_3324): keeps the operators.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike Minecraft, operators are kept only in memory.
 */
public class class_3324 {
    private final Set<UUID> ops = new HashSet<>();

    public boolean method_14569(GameProfile profile) { return ops.contains(profile.getId()); }

    public void method_14582(GameProfile profile) { ops.add(profile.getId()); }

    public void method_14604(GameProfile profile) { ops.remove(profile.getId()); }
}
