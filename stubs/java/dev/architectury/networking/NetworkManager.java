// Stand-in for Architectury's NetworkManager: the stand-in network, a log of every payload sent.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class NetworkManager {
    public static final List<class_8710> SENT = new ArrayList<>();

    private NetworkManager() {
    }

    public static void sendToServer(class_8710 payload) { SENT.add(payload); }

    public static void sendToPlayer(class_3222 player, class_8710 payload) { SENT.add(payload); }
}
