// Stand-in for Minecraft's CompoundTag (class_2487): a key/value tag; absent keys read as "", 0, false or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys keep insertion order here and toString prints Java map text such as {x=1.0}, while
 * Minecraft's tag keeps no order and prints SNBT.
 */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10582(String key, String value) { values.put(key, value); }

    public void method_10548(String key, float value) { values.put(key, value); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10549(String key, double value) { values.put(key, value); }

    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public class_2520 method_10566(String key, class_2520 tag) { values.put(key, tag); return tag; }

    public boolean method_10545(String key) { return values.containsKey(key); }

    /** Type ids: 1 byte, 3 int, 5 float, 6 double, 8 string, 10 compound, 99 any number. */
    public boolean method_10573(String key, int type) {
        Object v = values.get(key);
        int id = v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Float ? 5 : v instanceof Double ? 6
                : v instanceof String ? 8 : v instanceof class_2487 ? 10 : 0;
        return id != 0 && (id == type || type == 99 && v instanceof Number);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 t ? t : new class_2487();
    }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    public float method_10583(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0f; }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public double method_10574(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0d; }

    public boolean method_10577(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }

    @Override
    public String toString() { return values.toString(); }
}
