package com.bririnix.android.photoview

/**
 * Taps and vertical drags of a DraggablePhotoView; offsets are in pixels from the image's place.
 */
interface DraggableListener {
    fun onSingleTap(view: DraggablePhotoView)
    fun onDrag(view: DraggablePhotoView, offset: Float)
    fun onDragEnd(view: DraggablePhotoView, offset: Float)
}
