// Stand-in for Minecraft's client main: boots under the loader stand-in, loads every mixin target and reports.
package net.minecraft.client.main;

import java.util.List;
import java.util.Map;
import net.fabricmc.loader.StandInLoader;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    private Main() {
    }

    /**
     * Unlike Minecraft's main, no game starts; it only reports, and exits with 1 if any mixin was
     * not applied.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("Mod: " + StandInLoader.modId);
        StandInLoader.ENTRYPOINTS_CALLED.forEach(e -> System.out.println("Entrypoint " + e));
        int missing = 0;
        for (Map.Entry<String, List<String>> mixin : StandInLoader.MIXIN_TARGETS.entrySet()) {
            for (String target : mixin.getValue()) {
                Class.forName(target);
                boolean applied = !Mixins.getMixinsForClass(mixin.getKey().replace('.', '/')).isEmpty();
                System.out.println("Mixin " + mixin.getKey() + (applied ? " applied to " : " NOT applied to ") + target);
                if (!applied) missing++;
            }
        }
        if (missing > 0) System.exit(1);
    }
}
