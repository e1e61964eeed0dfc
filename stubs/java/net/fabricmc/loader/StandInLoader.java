// Stand-in for Fabric Loader: a java agent that applies the mod's mixins and calls its entrypoints as Fabric does.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {
    public static String modId;
    public static final List<String> ENTRYPOINTS_CALLED = new ArrayList<>();
    /** Each mixin class of the configs, with the classes its @Mixin names. */
    public static final Map<String, List<String>> MIXIN_TARGETS = new TreeMap<>();

    private StandInLoader() {
    }

    private static JsonObject readJson(String resource) throws Exception {
        try (InputStreamReader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static void readTargets(String configName) throws Exception {
        JsonObject config = readJson(configName);
        StandInMixinService classes = new StandInMixinService();
        // Only the mixins and client lists of a config are read, so a server list is skipped, and
        // both lists must be present.
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement name : config.getAsJsonArray(side)) {
                String mixin = config.get("package").getAsString() + "." + name.getAsString();
                ClassNode node = classes.getClassNode(mixin);
                List<String> targets = new ArrayList<>();
                // @Mixin is kept in the class file but not at run time, so it sits among the
                // invisible annotations. ASM stores its elements as alternating name and value
                // entries, and only value classes are collected, not names given in targets.
                for (AnnotationNode a : node.invisibleAnnotations) {
                    if (!a.desc.equals(Type.getDescriptor(Mixin.class))) continue;
                    for (int i = 0; i < a.values.size(); i += 2) {
                        if (a.values.get(i).equals("value")) ((List<?>) a.values.get(i + 1)).forEach(t -> targets.add(((Type) t).getClassName()));
                    }
                }
                MIXIN_TARGETS.put(mixin, targets);
            }
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        MixinBootstrap.init();
        JsonObject mod = readJson("fabric.mod.json");
        modId = mod.get("id").getAsString();
        // The side is fixed to client, where Fabric detects the environment it runs in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
            readTargets(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only system class loader classes are transformed, and returning null keeps the
                // JVM's bytes unchanged.
                if (loader != ClassLoader.getSystemClassLoader() || name == null || name.startsWith("org/spongepowered/")) return null;
                String className = name.replace('/', '.');
                StandInMixinService.LOADED.add(className);
                return transformer.transformClassBytes(className, className, bytes);
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Main entrypoints run before client ones, as on a Fabric client. Entries are read only as
        // class names, while Fabric also accepts objects with adapter and value.
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
                Object init = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                if (side.equals("main")) ((net.fabricmc.api.ModInitializer) init).onInitialize();
                else ((net.fabricmc.api.ClientModInitializer) init).onInitializeClient();
                ENTRYPOINTS_CALLED.add(side + ": " + entry.getAsString());
            }
        }
    }
}
