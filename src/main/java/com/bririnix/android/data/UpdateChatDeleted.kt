/*
 * Chat deletion keyed by peer; it passes useq to UpdateWithUseq and is not a data class.
 */
package com.bririnix.android.data

class UpdateChatDeleted(useq: Long,
                        val peer: Peer) : UpdateWithUseq(useq)
