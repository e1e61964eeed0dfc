// Stand-in for FTB Library's CustomComponentParser.
package dev.ftb.mods.ftblibrary.util;

import java.util.Map;
import net.minecraft.class_2561;

@FunctionalInterface
public interface CustomComponentParser {
    class_2561 parse(String string, Map<String, String> properties);
}
