/*
 * Turns a {pokemon:<spec> width:W height:H align:A} block of quest text into an image line that
 * shows that Pokémon. Blocks without a pokemon key are left to the other parsers.
 */
package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.util.CustomComponentParser;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public final class PokemonTextComponentParser implements CustomComponentParser {

    @Override
    public class_2561 parse(String string, Map<String, String> properties) {
        String spec = properties.get("pokemon");
        if (spec == null) return null;
        // Width, height and align are read as the built-in image block reads them.
        ImageComponent image = new ImageComponent();
        image.setImage(new PokemonIcon(spec.replace("%20", " ")));
        image.setWidth(Integer.parseInt(properties.getOrDefault("width", "100")));
        image.setHeight(Integer.parseInt(properties.getOrDefault("height", "100")));
        image.setAlign(ImageComponent.ImageAlign.byName(properties.getOrDefault("align", "center")));
        return class_5250.method_43477(image);
    }
}
