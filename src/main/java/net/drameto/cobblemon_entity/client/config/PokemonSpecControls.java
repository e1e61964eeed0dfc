/*
 * Adds three linked entries to a ConfigGroup: a species picker, an aspects picker and a free-text
 * spec field, ordered 0, 1 and 2. The text field's value is the source of truth, and setSpec
 * receives every change to it. The pickers keep their own state in one-element arrays and in
 * aspectBox, which is shared with PokemonAspectConfig. The push runnable rebuilds the spec from
 * the live text, swapping in the picked species and aspects, and writes the result back to both
 * the field and setSpec. Until a picker changes something, push does nothing, so a hand-typed spec
 * is left alone.
 */
package net.drameto.cobblemon_entity.client.config;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.StringConfig;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.drameto.cobblemon_entity.client.PokemonSpec;

@Environment(EnvType.CLIENT)
public final class PokemonSpecControls {
    /**
     * Matches a case-insensitive species= token at the start or after whitespace; group 1 keeps
     * that leading whitespace so the rebuild preserves spacing.
     */
    private static final Pattern SPECIES_TOKEN = Pattern.compile("(?i)(^|\\s)species=([^\\s]+)");

    private PokemonSpecControls() {
    }

    public static void addControls(ConfigGroup config, String current, Consumer<String> setSpec) {
        String cur = current == null ? "" : current.trim();

        Set<String> aspectBox = new LinkedHashSet<>();
        // aspectBox collects the aspects found in the starting spec, and the species is read from
        // what remains.
        String withoutAspects = PokemonSpec.stripAspects(cur, aspectBox);
        String initialSpecies = PokemonSpec.speciesOf(withoutAspects);

        StringConfig specField = config.addString("spec", cur, v -> setSpec.accept(v == null ? "" : v.trim()), "");
        specField.setNameKey("cobblemon_entity.config.spec").setOrder(2);
        // A method reference to the field, so later pushes see text typed after construction.
        final Supplier<String> liveSpec = specField::getValue;

        // One-element arrays let the lambdas below change state they capture.
        String[] speciesBox = new String[]{initialSpecies};
        boolean[] speciesEdited = new boolean[]{false};
        boolean[] aspectsEdited = new boolean[]{false};

        Runnable push = () -> {
            if (!speciesEdited[0] && !aspectsEdited[0]) {
                return;
            }
            String live = liveSpec.get() == null ? "" : liveSpec.get().trim();
            // Once the aspects have been toggled, aspectBox wins; otherwise the aspects are
            // re-read from the current text, so typed aspects survive a species pick.
            Set<String> effectiveAspects = aspectsEdited[0] ? aspectBox : reparseAspects(live);
            String base = PokemonSpec.stripAspects(live, null);
            if (speciesEdited[0]) {
                base = replaceSpecies(base, speciesBox[0]);
            }
            String composed = PokemonSpec.withAspects(base, effectiveAspects);
            // Both are updated so the text field shows the composed spec and the owner stores it.
            specField.setCurrentValue(composed);
            setSpec.accept(composed);
        };

        Consumer<String> onPickSpecies = id -> {
            String picked = id == null ? "" : id.trim();
            // Re-picking the same species does not set the flag, but push still runs.
            if (!picked.equals(speciesBox[0])) {
                speciesBox[0] = picked;
                speciesEdited[0] = true;
            }
            push.run();
        };
        // The species entry's own save callback does nothing, because changes flow through
        // onPickSpecies.
        PokemonSpeciesConfig species = config.add("species",
                new PokemonSpeciesConfig(onPickSpecies), initialSpecies, v -> {
                }, "");
        species.setNameKey("cobblemon_entity.config.species").setOrder(0);

        Runnable markAspectsEdited = () -> {
            aspectsEdited[0] = true;
            push.run();
        };
        // Uses the same rule as push, so the aspects label and the re-sync on click agree with
        // what push would compose.
        Supplier<Set<String>> liveAspects = () -> aspectsEdited[0] ? aspectBox : reparseAspects(liveSpec.get());
        PokemonAspectConfig aspects = config.add("aspects",
                new PokemonAspectConfig(aspectBox, liveAspects, markAspectsEdited),
                String.join(",", aspectBox), v -> push.run(), "");
        aspects.setNameKey("cobblemon_entity.config.aspects").setOrder(1);
    }

    private static Set<String> reparseAspects(String spec) {
        Set<String> out = new LinkedHashSet<>();
        PokemonSpec.stripAspects(spec == null ? "" : spec.trim(), out);
        return out;
    }

    private static String replaceSpecies(String spec, String species) {
        String s = spec == null ? "" : spec.trim();
        // Nothing is replaced when no species is given or when the spec starts with "{".
        if (species == null || species.isEmpty() || s.startsWith("{")) {
            return s;
        }
        Matcher m = SPECIES_TOKEN.matcher(s);
        if (m.find()) {
            // With "level=5 species=eevee shiny" and species pikachu, the result is "level=5
            // species=pikachu shiny".
            return (s.substring(0, m.start()) + m.group(1) + "species=" + species + s.substring(m.end())).trim();
        }
        String[] parts = s.split("\\s+", 2);
        if (parts.length == 0 || parts[0].isEmpty()) {
            return species;
        }
        // Otherwise the first word counts as the species unless it holds "=": "eevee level=5"
        // becomes "pikachu level=5", "level=5" becomes "pikachu level=5", and "" gives "pikachu".
        if (parts[0].contains("=")) {
            return species + " " + s;
        }
        return parts.length == 1 ? species : species + " " + parts[1];
    }
}
