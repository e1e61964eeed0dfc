// Stand-in for FTB Quests' Movable.
package dev.ftb.mods.ftbquests.quest;

public interface Movable {
}
