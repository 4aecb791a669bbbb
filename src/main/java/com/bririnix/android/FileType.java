/*
 * Maps the numbers 0 to 4 to enum constants and back for protobuf lite. getNumber returns the
 * stored number and forNumber reverses the mapping; any other number gives null.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code FileType}
 */
public enum FileType implements Internal.EnumLite {
    /**
     * <code>FileUnknown = 0;</code>
     */
    FileUnknown(0),
    /**
     * <code>FileBinary = 1;</code>
     */
    FileBinary(1),
    /**
     * <code>FileImage = 2;</code>
     */
    FileImage(2),
    /**
     * <code>FileDocument = 3;</code>
     */
    FileDocument(3),
    /**
     * <code>FileMedia = 4;</code>
     */
    FileMedia(4),
    /**
     * Holds -1. forNumber(-1) returns null, not this constant.
     */
    UNRECOGNIZED(-1);

    public final int getNumber() {
        return value;
    }

    public static FileType forNumber(int value) {
        switch (value) {
            case 0:
                return FileUnknown;
            case 1:
                return FileBinary;
            case 2:
                return FileImage;
            case 3:
                return FileDocument;
            case 4:
                return FileMedia;
            default:
                // Any number outside 0 to 4, for example 7 or -1, returns null.
                return null;
        }
    }

    static {
        new Internal.EnumLiteMap<FileType>() {
            public FileType findValueByNumber(int number) {
                return FileType.forNumber(number);
            }
        };
    }

    private final int value;

    private FileType(int value) {
        this.value = value;
    }
}
