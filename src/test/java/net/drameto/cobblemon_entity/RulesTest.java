/*
 * The rules the jobs rest on: settings storage, spec text, run_by identities and the editor's
 * cancel and quest-icon option.
 */
package net.drameto.cobblemon_entity;

import static net.drameto.cobblemon_entity.JobsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftblibrary.util.client.ClientUtils;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.drameto.cobblemon_entity.client.PokemonSpec;
import net.drameto.cobblemon_entity.client.config.PokemonSpecControls;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * The fixtures and helpers used here come from JobsTest through the static import.
 */
class RulesTest {

    @Test
    void imageSettingsStorageRules() {
        PokemonImageSettings s = new PokemonImageSettings();
        s.spec = "bulbasaur";
        class_2487 nbt = new class_2487();
        s.write(nbt);
        // Disabled settings write nothing at all, not even the key.
        assertFalse(nbt.method_10545(PokemonImageSettings.KEY));
        s.enabled = true;
        // Reading NBT that has no settings key switches the image off.
        s.read(nbt);
        assertFalse(s.enabled);

        class_2487 old = new class_2487();
        class_2487 sub = new class_2487();
        sub.method_10556("walk", true);
        old.method_10566(PokemonImageSettings.KEY, sub);
        // A sub-compound holding only a walk flag reads as enabled, with size at its default of 1
        // and walk as the animation.
        s.read(old);
        assertTrue(s.enabled);
        assertEquals(1f, s.size);
        assertEquals("walk", s.animation);
        sub.method_10556("fly", true);
        // With both walk and fly set, the animation read is fly.
        s.read(old);
        assertEquals("fly", s.animation);
        old.method_10582(PokemonImageSettings.KEY, "not a compound");
        // A string stored under the key, instead of a compound, reads as disabled.
        s.read(old);
        assertFalse(s.enabled);
    }

    @Test
    void runByNamesIgnoreCaseAndFallBackToPlayer() {
        assertEquals(RunBy.PLAYER_OP, RunBy.fromName("player_op"));
        // Unknown names and null both fall back to PLAYER, and names are matched ignoring case.
        assertEquals(RunBy.PLAYER, RunBy.fromName("nobody"));
        assertEquals(RunBy.PLAYER, RunBy.fromName(null));
        // The display name is the translation key built from the lowercase constant name.
        assertEquals("cobblemon_entity.command_reward.run_by.console", RunBy.NAME_MAP.getDisplayName(RunBy.CONSOLE).getString());
    }

    @Test
    void specTextKeepsAspectsApartFromTheSpecies() {
        Set<String> aspects = new LinkedHashSet<>();
        // Trace: pikachu and level=5 stay in the base, while shiny and gmax go to the set in the
        // order they appear.
        assertEquals("pikachu level=5", PokemonSpec.stripAspects("pikachu aspect=shiny level=5 aspect=gmax", aspects));
        assertEquals(List.of("shiny", "gmax"), new ArrayList<>(aspects));
        assertEquals("pikachu aspect=shiny aspect=gmax", PokemonSpec.withAspects("pikachu", aspects));
        assertEquals("mew", PokemonSpec.speciesOf("level=5 species=mew"));
        assertEquals("mew", PokemonSpec.speciesOf("level=5 mew"));
        assertEquals("", PokemonSpec.speciesOf("level=5"));
        // A spec starting with "{" is returned unchanged and adds nothing to the set.
        assertEquals("{\"species\":\"mew\"}", PokemonSpec.stripAspects("{\"species\":\"mew\"}", aspects));
        assertEquals("", PokemonSpec.speciesOf("{\"species\":\"mew\"}"));

        // The one-element array lets the lambda store the value the controls report.
        String[] spec = {""};
        ConfigGroup group = new ConfigGroup("spec");
        PokemonSpecControls.addControls(group, "bulbasaur level=5 aspect=shiny", v -> spec[0] = v);
        value(group, "species").onClicked(null, MouseButton.LEFT, accepted -> { });
        click("cobblemon.species.charizard.name");
        // Picking a new species replaces only the species, so level=5 and the aspect survive.
        assertEquals("charizard level=5 aspect=shiny", spec[0]);
    }

    @Test
    void displayPokemonGetsNoMoveset() {
        // The display Pokémon comes out with an empty moveset, and the building flag is back to
        // false afterwards.
        assertTrue(((com.cobblemon.mod.common.entity.pokemon.PokemonEntity) PokemonSpec.createPokemon(null, "bulbasaur"))
                .getPokemon().getMoveset().isEmpty());
        assertFalse(PokemonSpec.isBuildingDisplayPokemon());
        // The same species built through create() gets tackle and growl, so the empty moveset
        // comes only from the display-building path.
        assertEquals(List.of("tackle", "growl"), com.cobblemon.mod.common.api.pokemon.PokemonProperties.Companion
                .parse("bulbasaur").create().getMoveset());
    }

    /**
     * Claims a command reward with the given run_by and silent, after first making the player an
     * op if asked. It checks that no permission_level option is offered and that op status is the
     * same after the claim, then returns the command log.
     */
    static List<class_2170.Run> claim(RunBy runBy, boolean silent, boolean op) {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = player(server);
        if (op) server.method_3760().method_14582(player.method_7334());
        CommandReward reward = new CommandReward(20L, QUEST);
        ConfigGroup config = new ConfigGroup("reward");
        reward.fillConfigGroup(config);
        ((ConfigValue<RunBy>) value(config, "run_by")).setCurrentValue(runBy);
        ((ConfigValue<Boolean>) value(config, "silent")).setCurrentValue(silent);
        config.save(true);
        assertTrue(config.getValues().stream().noneMatch(v -> v.id.equals("permission_level")));
        new TeamData().claimReward(player, reward, false, 1L);
        assertEquals(op, server.method_3760().method_14569(player.method_7334()));
        return server.method_3734().log;
    }

    @Test
    void commandRewardIdentities() {
        // In these three cases PLAYER runs as the player at level 0, PLAYER_OP at level 4, and
        // CONSOLE as Server at level 4, with the boolean matching the silent option.
        assertEquals(new class_2168("Steve", 0, false), claim(RunBy.PLAYER, false, false).get(0).source());
        assertEquals(new class_2168("Steve", 4, true), claim(RunBy.PLAYER_OP, true, true).get(0).source());
        assertEquals(new class_2168("Server", 4, false), claim(RunBy.CONSOLE, false, false).get(0).source());
    }

    static PokemonImageSettings openEditor(Object object) {
        QuestScreen screen = new QuestScreen(CHAPTER);
        List<ContextMenuItem> menu = new ArrayList<>();
        screen.addObjectMenuItems(menu, null, () -> { }, (dev.ftb.mods.ftbquests.quest.QuestObjectBase) object, null);
        // For an object without an image, the first menu entry is the add entry, which opens the
        // editor.
        clickItem(menu, menu.get(0).title.getString());
        return pokemon(object);
    }

    @Test
    void editorCancelKeepsTheSettingsAndOnlyTasksGetTheQuestIconOption() {
        Reward reward = new Reward(21L, QUEST);
        PokemonImageSettings live = openEditor(reward);
        // A reward's editor offers no quest-icon option, so the click fails with AssertionError.
        assertThrows(AssertionError.class, () -> click("cobblemon_entity.config.use_as_quest_icon"));
        click("cobblemon_entity.config.spin");
        click("gui.cancel");
        // Cancel leaves the live settings as they were: the image is still off and spin is
        // unchanged.
        assertFalse(live.enabled || live.spin);

        Task task = new Task(22L, QUEST);
        openEditor(task);
        click("cobblemon_entity.config.use_as_quest_icon");
        click("gui.accept");
        assertTrue(pokemon(task).useAsQuestIcon);
        // Accepting returns to a QuestScreen.
        assertInstanceOf(QuestScreen.class, ClientUtils.currentScreen);
    }
}
