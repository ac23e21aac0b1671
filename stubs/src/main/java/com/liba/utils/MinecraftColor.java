// Stand-in for Liba's MinecraftColor: MiniMessage tags and #RRGGBB into § colour codes; § codes stay.
package com.liba.utils;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class MinecraftColor {
    private static final LegacyComponentSerializer LEGACY = LegacyComponentSerializer.builder()
            .character('§').hexColors().useUnusualXRepeatedCharacterHexFormat().build();

    public static String format(String text) {
        String tagged = text.replace('§', '\uE000').replaceAll("(?<![:<])#([0-9A-Fa-f]{6})", "<#$1>");
        return LEGACY.serialize(MiniMessage.miniMessage().deserialize(tagged)).replace('\uE000', '§');
    }
}
