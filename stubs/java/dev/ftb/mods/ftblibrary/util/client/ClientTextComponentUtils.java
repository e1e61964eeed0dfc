// Stand-in for FTB Library's ClientTextComponentUtils: quest text into plain runs and {...} blocks for the parsers.
package dev.ftb.mods.ftblibrary.util.client;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.util.CustomComponentParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class ClientTextComponentUtils {
    private static final List<CustomComponentParser> PARSERS = new ArrayList<>();

    private ClientTextComponentUtils() {
    }

    public static void addCustomParser(CustomComponentParser parser) { PARSERS.add(parser); }

    /** One component per plain run or block, in order, as the siblings of an empty one. */
    public static class_2561 parse(String text) {
        // Only braces are parsed here; FTB Library also reads formatting codes, which stay as
        // plain text in this stub.
        class_5250 out = class_2561.method_43473();
        int i = 0;
        while (i < text.length()) {
            int open = text.indexOf('{', i);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            if (close < 0) {
                out.method_10852(class_2561.method_43470(text.substring(i)));
                break;
            }
            if (open > i) out.method_10852(class_2561.method_43470(text.substring(i, open)));
            out.method_10852(block(text.substring(open + 1, close)));
            i = close + 1;
        }
        return out;
    }

    private static class_2561 block(String s) {
        if (s.indexOf(':') >= 0) {
            Map<String, String> map = new HashMap<>();
            for (String token : s.split(" ")) {
                int colon = token.indexOf(':');
                if (colon > 0) map.put(token.substring(0, colon), token.substring(colon + 1).replace("%20", " "));
            }
            for (CustomComponentParser parser : PARSERS) {
                class_2561 c = parser.parse(s, map);
                if (c != null) return c;
            }
            if (map.containsKey("image")) {
                ImageComponent c = new ImageComponent();
                c.setImage(Icon.getIcon(map.get("image")));
                c.setWidth(Integer.parseInt(map.getOrDefault("width", "100")));
                c.setHeight(Integer.parseInt(map.getOrDefault("height", "100")));
                c.setAlign(ImageComponent.ImageAlign.byName(map.getOrDefault("align", "center")));
                c.setFit(map.getOrDefault("fit", "false").equals("true"));
                return class_5250.method_43477(c);
            }
        }
        return class_2561.method_43471(s);
    }
}
