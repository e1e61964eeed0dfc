/*
 * One test per job of the mod, each driven from the job's start in the stand-in host (mixins
 * applied and entrypoints called by the loader stand-in).
 */
package net.drameto.cobblemon_entity;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt.Drawn;
import com.mojang.authlib.GameProfile;
import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.config.ui.EditConfigScreen;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;
import dev.ftb.mods.ftblibrary.util.client.ClientUtils;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;
import dev.ftb.mods.ftbquests.net.NotifyRewardMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterImage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.drameto.cobblemon_entity.client.FtbQuestsCobblemonEntityClient;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.nightlib.api.NightlibAPI;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Every test shares one chapter and one quest, and builds its own tasks, rewards and images under
 * them with an id of its own.
 */
class JobsTest {
    static final Chapter CHAPTER = new Chapter(1L);
    static final Quest QUEST = new Quest(2L, CHAPTER);

    /**
     * Runs before each test. It gives class_310.method_1551() a fresh field_1687 so
     * PokemonIcon.draw, which returns early when that field is null, actually draws. It also
     * empties the sent-message and drawn-Pokémon logs so every test can index them from 0.
     */
    @BeforeEach
    void host() {
        class_310.method_1551().field_1687 = new class_638();
        NetworkManager.SENT.clear();
        PokemonGuiUtilsKt.DRAWN.clear();
    }

    /**
     * Reads the image settings attached to a quest object; the cast throws ClassCastException for
     * any class that does not implement PokemonImageHolder.
     */
    static PokemonImageSettings pokemon(Object holder) { return ((PokemonImageHolder) holder).cobblemonentity$pokemon(); }

    /**
     * Left-clicks the first widget on the current BaseScreen whose title text equals key. When no
     * widget matches, it throws AssertionError, which RulesTest uses to prove an option is absent.
     * Widgets reached before the match are cast to Button.
     */
    static void click(String key) {
        BaseScreen screen = ClientUtils.getCurrentGuiAs(BaseScreen.class);
        screen.widgets.stream().map(w -> (Button) w).filter(b -> b.getTitle().getString().equals(key))
                .findFirst().orElseThrow(() -> new AssertionError(key + " not on " + screen)).onClicked(MouseButton.LEFT);
    }

    /**
     * Clicks the first menu item whose title text equals key; orElseThrow fails the test with
     * NoSuchElementException when no item matches.
     */
    static void clickItem(List<ContextMenuItem> menu, String key) {
        menu.stream().filter(i -> i.title.getString().equals(key)).findFirst().orElseThrow().onClicked(null, null, MouseButton.LEFT);
    }

    static List<String> titles(List<ContextMenuItem> menu) { return menu.stream().map(i -> i.title.getString()).toList(); }

    /**
     * Finds a config entry by id; a missing id fails through orElseThrow.
     */
    static ConfigValue<?> value(ConfigGroup group, String id) {
        return group.getValues().stream().filter(v -> v.id.equals(id)).findFirst().orElseThrow();
    }

    /**
     * A player named Steve at block 1, 64, -3, which the command test expects as {x} {y} {z}. Each
     * call gives a new random UUID.
     */
    static class_3222 player(MinecraftServer server) {
        return new class_3222(server, new GameProfile(UUID.randomUUID(), "Steve"), new class_2338(1, 64, -3));
    }

    /**
     * Draws into a 32 by 32 box at the origin and returns the shared DRAWN log, which holds
     * everything drawn since host() cleared it, not only this call. At size 1 the scale is 1 * 32
     * / 2 = 16.
     */
    static List<Drawn> draw(PokemonIcon icon) {
        icon.draw(new class_332(), 0, 0, 32, 32);
        return PokemonGuiUtilsKt.DRAWN;
    }

    @Test
    void startRegistersWithNightlibAndInstallsTheTextParser() {
        assertNotNull(FtbQuestsCobblemonEntity.PROFILER);
        assertSame(NightlibAPI.getProfiler(FtbQuestsCobblemonEntity.MOD_ID), FtbQuestsCobblemonEntity.PROFILER);
        // The parser only works after init(); the first sibling of the parsed text then wraps an
        // ImageComponent.
        FtbQuestsCobblemonEntityClient.init();
        class_5250 text = (class_5250) ClientTextComponentUtils.parse("{pokemon:bulbasaur}");
        assertInstanceOf(ImageComponent.class, ((class_5250) text.siblings.get(0)).method_10851());
    }

    @Test
    void imageSettingsTravelInTheQuestFileAndOverTheNetwork() {
        Task task = new Task(3L, QUEST);
        PokemonImageSettings s = pokemon(task);
        s.enabled = true;
        s.spec = "charizard aspect=shiny";
        s.size = 2.5f;
        s.spin = true;
        s.useAsQuestIcon = true;
        class_2487 nbt = new class_2487();
        // writeData puts the settings in a sub-compound named by PokemonImageSettings.KEY.
        task.writeData(nbt, null);
        assertEquals("charizard aspect=shiny", nbt.method_10562(PokemonImageSettings.KEY).method_10558("spec"));
        Task read = new Task(3L, QUEST);
        read.readData(nbt, null);
        assertEquals(2.5f, pokemon(read).size);

        // Network round trip: the same buffer is written by writeNetData and then read by
        // readNetData into a fresh task.
        ByteBuf raw = Unpooled.buffer();
        class_9129 buf = new class_9129(raw);
        task.writeNetData(buf);
        Task received = new Task(3L, QUEST);
        received.readNetData(buf);
        PokemonImageSettings r = pokemon(received);
        // silhouette was never set, so it must arrive false while the three set flags arrive true.
        assertTrue(r.enabled && r.spin && r.useAsQuestIcon && !r.silhouette);
        assertEquals("charizard aspect=shiny", r.spec);
        // No bytes are left unread, so the reader takes exactly what the writer put in and the two
        // stay in step.
        assertEquals(0, raw.readableBytes());
    }

    @Test
    void objectMenuOffersAddThenEditAndRemove() {
        QuestScreen screen = new QuestScreen(CHAPTER);
        Reward reward = new Reward(4L, QUEST);
        List<ContextMenuItem> menu = new ArrayList<>();
        // While the image is disabled, only the add entry is offered.
        screen.addObjectMenuItems(menu, null, () -> { }, reward, null);
        assertEquals(List.of("cobblemon_entity.task.add"), titles(menu));

        pokemon(reward).enabled = true;
        menu.clear();
        screen.addObjectMenuItems(menu, null, () -> { }, reward, null);
        assertEquals(List.of("cobblemon_entity.task.edit", "cobblemon_entity.task.remove"), titles(menu));
        // Remove turns the image off and sends an EditObjectMessage. Its NBT has no settings key,
        // because disabled settings write nothing.
        clickItem(menu, "cobblemon_entity.task.remove");
        assertFalse(pokemon(reward).enabled);
        assertFalse(((EditObjectMessage) NetworkManager.SENT.get(0)).nbt().method_10545(PokemonImageSettings.KEY));
    }

    @Test
    void editorPicksSpeciesAspectsAndAnimationThenSendsTheObject() {
        QuestScreen screen = new QuestScreen(CHAPTER);
        // The quest screen is opened first so that accepting the editor can return to it, as the
        // last assertion checks.
        screen.openGui();
        Task task = new Task(5L, QUEST);
        List<ContextMenuItem> menu = new ArrayList<>();
        screen.addObjectMenuItems(menu, null, () -> { }, task, null);
        clickItem(menu, "cobblemon_entity.task.add");
        assertInstanceOf(EditConfigScreen.class, ClientUtils.currentScreen);

        click("cobblemon_entity.config.species");
        // The first widget is skipped; the three buttons after it are the species choices, and
        // each one must carry a PokemonIcon.
        List<Button> species = ClientUtils.currentScreen.widgets.stream().map(w -> (Button) w).skip(1).toList();
        assertEquals(3, species.size());
        species.forEach(b -> assertInstanceOf(PokemonIcon.class, b.getIcon()));
        click("cobblemon.species.charizard.name");
        click("cobblemon_entity.config.aspects");
        click("shiny");
        ClientUtils.currentScreen.openGui();
        click("cobblemon_entity.config.animation");
        click("fly");
        click("gui.accept");

        PokemonImageSettings s = pokemon(task);
        assertTrue(s.enabled);
        // The species comes first, then one aspect= token for each chosen aspect, as
        // PokemonSpec.withAspects builds it.
        assertEquals("charizard aspect=shiny", s.spec);
        assertEquals("fly", s.animation);
        EditObjectMessage sent = (EditObjectMessage) NetworkManager.SENT.get(0);
        assertEquals(task.id, sent.id());
        assertEquals("charizard aspect=shiny", sent.nbt().method_10562(PokemonImageSettings.KEY).method_10558("spec"));
        assertSame(screen, ClientUtils.currentScreen);
    }

    @Test
    void enabledImageIsTheIconAndTheQuestBorrowsIt() {
        Quest quest = new Quest(6L, CHAPTER);
        Task task = new Task(7L, quest);
        quest.getTasks().add(task);
        assertFalse(quest.getIcon() instanceof PokemonIcon);
        PokemonImageSettings s = pokemon(task);
        s.enabled = true;
        s.spec = "bulbasaur";
        // getIcon keeps giving the same PokemonIcon until dirty is set, and then builds a new one.
        PokemonIcon icon = (PokemonIcon) task.getIcon();
        assertSame(icon, task.getIcon());
        s.dirty = true;
        assertNotSame(icon, task.getIcon());
        // The quest takes the task's Pokémon as its icon only once useAsQuestIcon is on.
        assertFalse(quest.getIcon() instanceof PokemonIcon);
        s.useAsQuestIcon = true;
        assertEquals("bulbasaur", draw((PokemonIcon) quest.getIcon()).get(0).pokemon().species().showdownId());
    }

    @Test
    void chapterImageShowsThePokemonAndItsEditor() {
        ChapterImage image = new ChapterImage(8L, CHAPTER);
        assertFalse(image.getImage() instanceof PokemonIcon);
        pokemon(image).enabled = true;
        pokemon(image).spec = "bulbasaur";
        assertInstanceOf(PokemonIcon.class, image.getImage());
        // An enabled image gives the same PokemonIcon as both its image and its alt icon.
        assertSame(image.getImage(), image.getAltIcon());
        ConfigGroup config = new ConfigGroup("image");
        image.fillConfigGroup(config);
        // With the Pokémon image enabled, the top-level group has no values; the spec is in the
        // subgroup under PokemonImageSettings.KEY.
        assertTrue(config.getValues().isEmpty());
        assertEquals("bulbasaur", value(config.getOrCreateSubgroup(PokemonImageSettings.KEY), "spec").getValue());
    }

    @Test
    void canvasMenuCreatesAPokemonChapterImageWhereItWasOpened() {
        QuestScreen screen = new QuestScreen(CHAPTER);
        screen.openGui();
        // First pass: the menu opens at (3, 4), the mouse moves to (9, 9), and the editor is
        // cancelled, which must send nothing.
        screen.questPanel.moveMouseTo(3, 4);
        screen.questPanel.mousePressed(MouseButton.RIGHT);
        screen.questPanel.moveMouseTo(9, 9);
        clickItem(screen.getContextMenu().items, "cobblemon_entity.show_entity");
        click("gui.cancel");
        assertTrue(NetworkManager.SENT.isEmpty());

        // Second pass: the menu opens with the mouse still at (9, 9), so the created image is
        // placed at x 9.0.
        screen.questPanel.mousePressed(MouseButton.RIGHT);
        clickItem(screen.getContextMenu().items, "cobblemon_entity.show_entity");
        click("cobblemon_entity.config.species");
        click("cobblemon.species.bulbasaur.name");
        click("gui.accept");
        assertEquals(1, NetworkManager.SENT.size());
        CreateObjectMessage sent = (CreateObjectMessage) NetworkManager.SENT.get(0);
        assertEquals("ChapterImage", sent.type());
        assertEquals(CHAPTER.id, sent.parent());
        assertEquals(9.0, sent.nbt().method_10574("x"));
        assertEquals("bulbasaur", sent.nbt().method_10562(PokemonImageSettings.KEY).method_10558("spec"));
        assertSame(screen, ClientUtils.currentScreen);
    }

    @Test
    void iconDrawsThePokemonWithItsPoseSizeAndSilhouette() {
        List<Drawn> drawn = draw(new PokemonIcon("charizard aspect=mega_x", 2f, 0f, 0f, 90f, false, "fly", true));
        Drawn d = drawn.get(0);
        assertEquals("Charizard", d.pokemon().species().getName());
        assertEquals(Set.of("mega_x"), d.pokemon().aspects());
        assertEquals("fly", d.pose());
        // Size 2 in a 32-wide box: 2 * 32 / 2 = 32.
        assertEquals(32f, d.scale());
        // The silhouette draws with r, g and b all 0, so their sum is 0.
        assertEquals(0f, d.r() + d.g() + d.b());
        // Building an unknown species throws. PokemonIcon.draw catches that and draws nothing, so
        // the log still holds only the first icon's entry.
        assertTrue(draw(new PokemonIcon("missingno")).size() == 1);
    }

    @Test
    void pokemonBlockInQuestTextBecomesAnImageLine() {
        // %20 in the spec becomes a space again, so the block stays one token while the spec holds
        // two.
        class_5250 text = (class_5250) ClientTextComponentUtils.parse("A {pokemon:charizard%20aspect=shiny width:40 height:50 align:left} {image:x}");
        assertEquals("A ", text.siblings.get(0).getString());
        ImageComponent image = (ImageComponent) ((class_5250) text.siblings.get(1)).method_10851();
        assertEquals(40, image.getWidth());
        assertEquals(50, image.getHeight());
        assertEquals(ImageComponent.ImageAlign.LEFT, image.getAlign());
        assertEquals(Set.of("shiny"), draw((PokemonIcon) image.getImage()).get(0).pokemon().aspects());
        // The {image:x} block, at index 3 after the text between the blocks, goes to the built-in
        // parser and so gets no PokemonIcon.
        ImageComponent plain = (ImageComponent) ((class_5250) text.siblings.get(3)).method_10851();
        assertFalse(plain.getImage() instanceof PokemonIcon);
    }

    @Test
    void noAnnounceRewardIsClaimedAndMarkedWithoutNotification() {
        Reward reward = new Reward(9L, QUEST);
        ConfigGroup config = new ConfigGroup("reward");
        reward.fillConfigGroup(config);
        ((ConfigValue<Boolean>) value(config, "no_announce")).setCurrentValue(true);
        config.save(true);
        class_2487 nbt = new class_2487();
        reward.writeData(nbt, null);
        Reward read = new Reward(9L, QUEST);
        read.readData(nbt, null);
        assertTrue(((NoAnnounceHolder) read).cobblemonentity$isNoAnnounce());

        class_3222 player = player(new MinecraftServer());
        TeamData team = new TeamData();
        // The reward is claimed with notification asked for. It is no longer claimable, yet no
        // message is sent.
        team.claimReward(player, read, true, 1L);
        assertFalse(team.isRewardReadyToClaim(player.method_5667(), read));
        assertTrue(NetworkManager.SENT.isEmpty());
        // A plain reward under the same call does send NotifyRewardMessage, so the silence comes
        // from the no_announce flag.
        team.claimReward(player, new Reward(10L, QUEST), true, 1L);
        assertInstanceOf(NotifyRewardMessage.class, NetworkManager.SENT.get(0));
    }

    @Test
    void commandRewardRunsEachPartAsTemporaryOperator() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = player(server);
        CommandReward reward = new CommandReward(11L, QUEST);
        ConfigGroup config = new ConfigGroup("reward");
        reward.fillConfigGroup(config);
        ((ConfigValue<String>) value(config, "command")).setCurrentValue("give {p} apple; tp {p} {x} {y} {z} ;");
        ((ConfigValue<RunBy>) value(config, "run_by")).setCurrentValue(RunBy.PLAYER_OP);
        config.save(true);
        new TeamData().claimReward(player, reward, true, 1L);

        List<class_2170.Run> log = server.method_3734().log;
        assertEquals(List.of("give Steve apple", "tp Steve 1 64 -3"), log.stream().map(class_2170.Run::command).toList());
        // PLAYER_OP runs at permission level 4 under the player's own name.
        assertEquals(4, log.get(0).source().permissionLevel());
        assertEquals("Steve", log.get(1).source().name());
        // The temporary operator status is gone after the claim.
        assertFalse(server.method_3760().method_14569(player.method_7334()));
        NotifyRewardMessage note = (NotifyRewardMessage) NetworkManager.SENT.get(0);
        assertEquals("ftbquests.reward.ftbquests.command.success", note.text().getString());
    }
}
