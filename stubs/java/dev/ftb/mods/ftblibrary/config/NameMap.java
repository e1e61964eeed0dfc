// Stand-in for FTB Library's NameMap: an enum's values with a translation key for each.
package dev.ftb.mods.ftblibrary.config;

import java.util.List;
import java.util.function.Function;
import net.minecraft.class_2561;

public final class NameMap<E> {
    public final List<E> keys;
    private final Function<E, String> nameKey;

    private NameMap(List<E> keys, Function<E, String> nameKey) {
        this.keys = keys;
        this.nameKey = nameKey;
    }

    /**
     * defaultValue is ignored here; FTB Library's NameMap keeps it as its default.
     */
    public static <T> Builder<T> of(T defaultValue, T[] values) { return new Builder<>(values); }

    public class_2561 getDisplayName(E value) { return class_2561.method_43471(nameKey.apply(value)); }

    public static final class Builder<T> {
        private final T[] values;
        private Function<T, String> nameKey = String::valueOf;

        private Builder(T[] values) { this.values = values; }

        public Builder<T> nameKey(Function<T, String> nameKey) {
            this.nameKey = nameKey;
            return this;
        }

        public NameMap<T> create() { return new NameMap<>(List.of(values), nameKey); }
    }
}
