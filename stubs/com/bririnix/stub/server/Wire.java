// Stand-in server: the protobuf wire format for the server that can't be had here. The app's
// message classes in com.bririnix.android can only be read (their builders have no setters for the answers),
// so the stand-in writes the answers field by field, with the field numbers the app's classes parse, and
// reads the requests the same way.
package com.bririnix.stub.server;

import com.google.protobuf.CodedInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Wire {
    private Wire() {}

    /** A message being written. Zero numbers and empty strings are left out, as protobuf 3 does. */
    static final class Out {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        Out num(int field, long value) {
            if (value != 0) {
                key(field, 0);
                varint(value);
            }
            return this;
        }

        Out flag(int field, boolean value) {
            return num(field, value ? 1 : 0);
        }

        Out str(int field, String value) {
            return value == null || value.isEmpty() ? this : raw(field, value.getBytes(StandardCharsets.UTF_8));
        }

        /** A length-delimited field: bytes, or a message already written. Written even when empty. */
        Out raw(int field, byte[] value) {
            key(field, 2);
            varint(value.length);
            buf.write(value, 0, value.length);
            return this;
        }

        Out msg(int field, Out message) {
            return message == null ? this : raw(field, message.bytes());
        }

        /** A repeated field: messages (Out), raw messages (byte[]) or numbers (Long, each one written). */
        Out all(int field, Iterable<?> values) {
            for (Object value : values) {
                if (value instanceof Out) msg(field, (Out) value);
                else if (value instanceof byte[]) raw(field, (byte[]) value);
                else {
                    key(field, 0);
                    varint((Long) value);
                }
            }
            return this;
        }

        /** A google.protobuf.Timestamp (seconds 1, nanos 2) from epoch milliseconds; none for 0. */
        Out time(int field, long millis) {
            return millis == 0 ? this : msg(field, new Out().num(1, Math.floorDiv(millis, 1000)));
        }

        byte[] bytes() {
            return buf.toByteArray();
        }

        private void key(int field, int wireType) {
            varint(((long) field << 3) | wireType);
        }

        private void varint(long value) {
            while ((value & ~0x7FL) != 0) {
                buf.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            buf.write((int) value);
        }
    }

    /** A message read: each field number with its values, numbers as Long and the rest as byte[]. */
    static final class In {
        static final In EMPTY = new In(Collections.emptyMap());
        private final Map<Integer, List<Object>> fields;

        private In(Map<Integer, List<Object>> fields) {
            this.fields = fields;
        }

        static In of(byte[] data) throws IOException {
            Map<Integer, List<Object>> fields = new HashMap<>();
            CodedInputStream input = CodedInputStream.newInstance(data);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                Object value;
                switch (tag & 7) {
                    case 0: value = input.readInt64(); break;
                    case 1: value = input.readFixed64(); break;
                    case 2: value = input.readByteArray(); break;
                    case 5: value = (long) input.readFixed32(); break;
                    default: input.skipField(tag); continue;
                }
                fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
            }
            return new In(fields);
        }

        boolean has(int field) {
            return fields.containsKey(field);
        }

        /** The field numbers present, e.g. the one case set in a union. */
        java.util.Set<Integer> present() {
            return fields.keySet();
        }

        private Object last(int field) {
            List<Object> values = fields.get(field);
            return values == null ? null : values.get(values.size() - 1);
        }

        long num(int field) {
            Object value = last(field);
            return value instanceof Long ? (Long) value : 0;
        }

        boolean flag(int field) {
            return num(field) != 0;
        }

        byte[] raw(int field) {
            Object value = last(field);
            return value instanceof byte[] ? (byte[]) value : null;
        }

        String str(int field) {
            byte[] value = raw(field);
            return value == null ? "" : new String(value, StandardCharsets.UTF_8);
        }

        In msg(int field) throws IOException {
            byte[] value = raw(field);
            return value == null ? EMPTY : of(value);
        }

        List<byte[]> raws(int field) {
            List<byte[]> out = new ArrayList<>();
            for (Object value : fields.getOrDefault(field, Collections.emptyList())) {
                if (value instanceof byte[]) out.add((byte[]) value);
            }
            return out;
        }

        /** A repeated number field, written one by one or packed. */
        List<Long> nums(int field) throws IOException {
            List<Long> out = new ArrayList<>();
            for (Object value : fields.getOrDefault(field, Collections.emptyList())) {
                if (value instanceof Long) {
                    out.add((Long) value);
                } else {
                    CodedInputStream packed = CodedInputStream.newInstance((byte[]) value);
                    while (!packed.isAtEnd()) out.add(packed.readInt64());
                }
            }
            return out;
        }
    }
}
