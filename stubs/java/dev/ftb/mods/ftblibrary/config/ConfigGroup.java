// Stand-in for FTB Library's ConfigGroup: values and subgroups; save(true) applies them, then calls back.
package dev.ftb.mods.ftblibrary.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ConfigGroup {
    public final String id;
    private final ConfigCallback savedCallback;
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<String, ConfigGroup> subgroups = new LinkedHashMap<>();

    public ConfigGroup(String id, ConfigCallback savedCallback) {
        this.id = id;
        this.savedCallback = savedCallback;
    }

    public ConfigGroup(String id) { this(id, null); }

    public class_2561 getName() { return class_2561.method_43471(id); }

    public ConfigGroup getOrCreateSubgroup(String id) { return subgroups.computeIfAbsent(id, ConfigGroup::new); }

    public Collection<ConfigGroup> getSubgroups() { return subgroups.values(); }

    public Collection<ConfigValue<?>> getValues() { return values; }

    public <T, CV extends ConfigValue<T>> CV add(String id, CV type, T value, Consumer<T> setter, T defaultValue) {
        type.init(id, value == null ? defaultValue : value, setter);
        values.add(type);
        return type;
    }

    public BooleanConfig addBool(String id, boolean value, Consumer<Boolean> setter, boolean def) {
        return add(id, new BooleanConfig(), value, setter, def);
    }

    /**
     * Here min and max only clamp the start value, e.g. 5 with range 0 to 1 starts as 1, and are
     * then dropped; FTB Library's DoubleConfig keeps the range for later edits.
     */
    public DoubleConfig addDouble(String id, double value, Consumer<Double> setter, double def, double min, double max) {
        return add(id, new DoubleConfig(), Math.max(min, Math.min(max, value)), setter, def);
    }

    public IntConfig addInt(String id, int value, Consumer<Integer> setter, int def, int min, int max) {
        return add(id, new IntConfig(), Math.max(min, Math.min(max, value)), setter, def);
    }

    public StringConfig addString(String id, String value, Consumer<String> setter, String def) {
        return add(id, new StringConfig(), value, setter, def);
    }

    public <E> EnumConfig<E> addEnum(String id, E value, Consumer<E> setter, NameMap<E> nameMap, E def) {
        return add(id, new EnumConfig<>(nameMap), value, setter, def);
    }

    public void save(boolean accepted) {
        if (accepted) {
            values.forEach(ConfigValue::applyValue);
            subgroups.values().forEach(g -> g.save(true));
        }
        if (savedCallback != null) savedCallback.save(accepted);
    }
}
