// Stand-in for Minecraft's MutableComponent (class_5250): text or contents, styles and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final class_7417 contents;
    public final List<class_124> styles = new ArrayList<>();
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text, class_7417 contents) {
        this.text = text;
        this.contents = contents;
    }

    public static class_5250 method_43477(class_7417 contents) { return new class_5250("", contents); }

    public class_7417 method_10851() { return contents; }

    public class_5250 method_27692(class_124 format) {
        styles.add(format);
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        // Unlike Minecraft, the contents object adds no text here, so only the text field and
        // siblings count.
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text, contents);
        copy.styles.addAll(styles);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
