// Stand-in for Minecraft's Component (class_2561): literal or translatable text, or other contents.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) { return new class_5250(key, null); }

    static class_5250 method_43470(String text) { return new class_5250(text, null); }

    static class_5250 method_43473() { return method_43470(""); }

    /** The literal text, or the key of a translatable one (no language is loaded). */
    String getString();

    class_5250 method_27661();
}
