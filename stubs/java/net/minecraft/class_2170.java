// Stand-in for Minecraft's Commands (class_2170): performs a command by logging what it ran and as whom.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public record Run(class_2168 source, String command) {
    }

    public final List<Run> log = new ArrayList<>();

    public void method_44252(class_2168 source, String command) {
        log.add(new Run(source, command.startsWith("/") ? command.substring(1) : command));
    }
}
