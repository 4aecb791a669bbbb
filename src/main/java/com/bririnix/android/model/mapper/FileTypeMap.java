/*
 * Translates FileType ordinals into case numbers: FileBinary 1, FileImage 2, FileDocument 3,
 * FileMedia 4. The array is sized to all FileType values, so any constant not assigned here reads
 * 0.
 */
package com.bririnix.android.model.mapper;

/** Switch lookup table for {@link com.bririnix.android.FileType} values. */
public final class FileTypeMap {
  public static final int[] $SwitchMap$com$bririnix$android$FileType = new int[com.bririnix.android.FileType.values().length];

  static {
    $SwitchMap$com$bririnix$android$FileType[com.bririnix.android.FileType.FileBinary.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$FileType[com.bririnix.android.FileType.FileImage.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$FileType[com.bririnix.android.FileType.FileDocument.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$FileType[com.bririnix.android.FileType.FileMedia.ordinal()] = 4;
  }
}
