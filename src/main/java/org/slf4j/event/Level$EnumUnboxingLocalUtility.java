package org.slf4j.event;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

/** Shrinker outlines shared by the FFI converters. */
public final class Level$EnumUnboxingLocalUtility {
    private Level$EnumUnboxingLocalUtility() {
    }

    /** The size bound of a string of length chars at perChar bytes each, plus prefix, acc and extra. */
    public static long m(int length, long perChar, long prefix, long acc, long extra) {
        return length * perChar + prefix + acc + extra;
    }

    /** Writes the list's 4-byte count and hands back its iterator for the items. */
    public static Iterator m(List list, ByteBuffer buf) {
        buf.putInt(list.size());
        return list.iterator();
    }

    /** Reads bytes from buf and decodes them. */
    public static String m(ByteBuffer buf, byte[] bytes, byte[] same, Charset charset) {
        buf.get(bytes);
        return new String(same, charset);
    }
}
