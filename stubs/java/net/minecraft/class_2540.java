// Stand-in for Minecraft's FriendlyByteBuf (class_2540): writes and reads over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    protected final ByteBuf source;

    public class_2540(ByteBuf source) { this.source = source; }

    public class_2540 method_52964(boolean value) { source.writeBoolean(value); return this; }

    public class_2540 method_52941(float value) { source.writeFloat(value); return this; }

    public class_2540 method_52997(int value) { source.writeByte(value); return this; }

    public class_2540 method_10814(String value) { return method_10788(value, 32767); }

    /** A string goes as its VarInt byte length, then its UTF-8 bytes; one over maxLength fails. */
    public class_2540 method_10788(String value, int maxLength) {
        // Too long strings throw IllegalStateException here, where Minecraft throws netty's
        // EncoderException on writing and DecoderException on reading.
        if (value.length() > maxLength) throw new IllegalStateException("String too long: " + value.length() + " > " + maxLength);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int n = bytes.length;
        while ((n & ~0x7F) != 0) { source.writeByte(n & 0x7F | 0x80); n >>>= 7; }
        source.writeByte(n);
        source.writeBytes(bytes);
        return this;
    }

    public String method_19772() { return method_10800(32767); }

    public String method_10800(int maxLength) {
        int n = 0;
        // This loop reads until a byte lacks the 0x80 bit, while Minecraft rejects a VarInt longer
        // than five bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            n |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        if (n > maxLength * 3) throw new IllegalStateException("String too long: " + n + " bytes");
        String value = source.readCharSequence(n, StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) throw new IllegalStateException("String too long: " + value.length() + " > " + maxLength);
        return value;
    }

    public boolean readBoolean() { return source.readBoolean(); }

    public float readFloat() { return source.readFloat(); }

    public byte readByte() { return source.readByte(); }
}
