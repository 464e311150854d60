/*
 * Writes objects as protobuf wire-format bytes. Each field starts with a varint key: the field
 * number shifted left three bits, ORed with the wire type. Field numbers come from the
 * CallbackHandler config on each field descriptor. encodeObject dispatches on the value's runtime
 * type. Strings, byte arrays and nested messages are length-delimited, and a nested message is
 * encoded twice: once into a byte counter to get its length, then for real. Default values are
 * skipped unless skipDefault is false.
 */
package app.ui3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.helpers.NodeUpdater;
import app.ui2.ByteCounter;
import app.ui2.ValueWriter;

public final class ProtobufEncoder implements n7.e_2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final n7.c_2 KEY_DESCRIPTOR;
    public static final n7.c_2 VALUE_DESCRIPTOR;
    /**
     * Applied to each Map.Entry in encodeObject, so a map is written as repeated nested entry
     * messages under the map's own field.
     */
    public static final MapEntryEncoder nullEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final n7.d_2 fallbackEncoder;
    /**
     * Not final because encodeNested swaps in a ByteCounter for its sizing pass and then restores
     * the previous stream. Every write must go through this field so that both passes see the same
     * bytes.
     */
    public OutputStream output;
    /**
     * One writer shared by all valueEncoders calls. encodeObject resets its encoded, field and
     * skipDefault fields before each use.
     */
    public final ValueWriter valueWriter = new ValueWriter(this, 1);

    /**
     * Reads the number from the field's CallbackHandler config, cast to OrdinalTag, and throws
     * n7.b_2 when the field has no config.
     */
    public static int getFieldNumber(n7.c_2 field) {
        CallbackHandler config = (CallbackHandler) field.b(CallbackHandler.class);
        if (config == null) {
            throw new n7.b_2("Field has no @Protobuf config");
        }
        return ((OrdinalTag) config).number;
    }

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, n7.d_2 fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The interface entry points always treat zero, false and empty as defaults and write nothing
     * for them.
     */
    @Override
    public final n7.e_2 a(n7.c_2 field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    public final n7.e_2 b(n7.c_2 field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final n7.e_2 c(n7.c_2 field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    /**
     * Only 0.0 counts as the default, but -0.0 == 0.0 is true in Java, so negative zero is skipped
     * as well, while NaN is always written.
     */
    public final void encodeDouble(n7.c_2 field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) {
            return;
        }
        // wire type 1: 64-bit
        writeVarint32(getFieldNumber(field) << 3 | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * The order of checks matters. Double and Float are tested before the general Number branch.
     * Registered encoders come before the enum and fallback branches, so a class with its own
     * objectEncoders entry never reaches the enum handling.
     */
    public final void encodeObject(n7.c_2 field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence) value;
            // The length prefix is the UTF-8 byte count, not the char count. For example, "é" is
            // one char but writes a prefix of 2.
            if (!skipDefault || sequence.length() != 0) {
                writeVarint32(getFieldNumber(field) << 3 | 2);
                byte[] bytes = sequence.toString().getBytes(UTF8);
                writeVarint32(bytes.length);
                output.write(bytes);
            }
        } else if (value instanceof Collection) {
            // Elements are passed with skipDefault false, so a zero or empty element is still
            // written and the repeated field keeps its element count. Null elements are dropped by
            // the null check.
            for (Object element : (Collection) value) {
                encodeObject(field, element, false);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                encodeNested(nullEncoder, field, entry, false);
            }
        } else if (value instanceof Double) {
            encodeDouble(field, (Double) value, skipDefault);
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!skipDefault || floatValue != 0.0F) {
                // wire type 5: 32-bit
                writeVarint32(getFieldNumber(field) << 3 | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (value instanceof Number) {
            // Integer, Long and other Number types are written as wire type 0 varints of their
            // long value, so a negative Integer such as -1 takes ten bytes.
            long longValue = ((Number) value).longValue();
            if (!skipDefault || longValue != 0L) {
                CallbackHandler config = (CallbackHandler) field.b(CallbackHandler.class);
                if (config == null) {
                    throw new n7.b_2("Field has no @Protobuf config");
                }
                writeVarint32(((OrdinalTag) config).number << 3);
                writeVarint64(longValue);
            }
        } else if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (!skipDefault || bytes.length != 0) {
                writeVarint32(getFieldNumber(field) << 3 | 2);
                writeVarint32(bytes.length);
                output.write(bytes);
            }
        } else {
            n7.d_2 objectEncoder = (n7.d_2) objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, value, skipDefault);
                return;
            }
            n7.a_2 valueEncoder = (n7.f_2) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                ValueWriter writer = valueWriter;
                writer.encoded = false;
                writer.field = field;
                writer.skipDefault = skipDefault;
                valueEncoder.a(value, writer);
                return;
            }
            // Enums always skip their zero value whatever skipDefault says, so a zero-numbered
            // enum inside a collection is not written.
            if (value instanceof ProtoEnum) {
                encodeInt(field, ((ProtoEnum) value).protoNumber(), true);
                return;
            }
            if (value instanceof Enum) {
                encodeInt(field, ((Enum) value).ordinal(), true);
                return;
            }
            encodeNested(fallbackEncoder, field, value, skipDefault);
        }
    }

    @Override
    public final n7.e_2 f(n7.c_2 field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final n7.e_2 g(n7.c_2 field, long value) throws IOException {
        if (value != 0L) {
            CallbackHandler config = (CallbackHandler) field.b(CallbackHandler.class);
            if (config == null) {
                throw new n7.b_2("Field has no @Protobuf config");
            }
            writeVarint32(((OrdinalTag) config).number << 3);
            writeVarint64(value);
            return this;
        }
        return this;
    }

    /**
     * The int goes through writeVarint32, whose unsigned shift ends the loop after five bytes for
     * any negative value. For example, -1 gives four 0xFF bytes and then 0x0F.
     */
    public final void encodeInt(n7.c_2 field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        CallbackHandler config = (CallbackHandler) field.b(CallbackHandler.class);
        if (config == null) {
            throw new n7.b_2("Field has no @Protobuf config");
        }
        writeVarint32(((OrdinalTag) config).number << 3);
        writeVarint32(value);
    }

    /**
     * encoder.a runs twice, so it must produce the same bytes on both passes and write only
     * through this encoder.
     */
    public final void encodeNested(n7.d_2 encoder, n7.c_2 field, Object value, boolean skipDefault) throws IOException {
        // First pass only counts the bytes so the length prefix can be written.
        long size;
        try (ByteCounter counter = new ByteCounter(1)) {
            counter.count = 0L;
            OutputStream previous = this.output;
            this.output = counter;
            try {
                encoder.a(value, this);
            } finally {
                // Restored in finally so that an encoder which throws does not leave later writes
                // going to the counter.
                this.output = previous;
            }
            size = counter.count;
        }
        // When skipDefault is true, a nested message that encodes to zero bytes is left out
        // entirely, key included.
        if (skipDefault && size == 0L) {
            return;
        }
        writeVarint32(getFieldNumber(field) << 3 | 2);
        // For example, field 3 with a 5-byte body starts with the bytes 0x1A 0x05 before the
        // second, real pass.
        writeVarint64(size);
        encoder.a(value, this);
    }

    /**
     * Writes seven bits per byte, lowest group first, with the high bit set on every byte except
     * the last. For example, 300 becomes 0xAC 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        for (; (value & ~0x7f) != 0L; value >>>= 7) {
            output.write(value & 0x7f | 0x80);
        }
        output.write(value & 0x7f);
    }

    public final void writeVarint64(long value) throws IOException {
        for (; (~0x7fL & value) != 0L; value >>>= 7) {
            output.write((int) value & 0x7f | 0x80);
        }
        output.write((int) value & 0x7f);
    }

    static {
        // Runs at class load, before any instance can use KEY_DESCRIPTOR, VALUE_DESCRIPTOR or
        // nullEncoder; the two descriptors are built from OrdinalTag(1) and OrdinalTag(2).
        HashMap keyProperties = NodeUpdater.propertiesOf(CallbackHandler.class, new OrdinalTag(1));
        KEY_DESCRIPTOR = new n7.c_2("key", NodeUpdater.frozen(keyProperties));
        HashMap valueProperties = NodeUpdater.propertiesOf(CallbackHandler.class, new OrdinalTag(2));
        VALUE_DESCRIPTOR = new n7.c_2("value", NodeUpdater.frozen(valueProperties));
        nullEncoder = MapEntryEncoder.INSTANCE;
    }
}
