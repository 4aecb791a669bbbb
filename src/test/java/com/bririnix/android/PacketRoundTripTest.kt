/*
 * Checks that request and response packets keep their content through protobuf encoding and
 * decoding. The request goes through the builder. The response is written field by field with
 * CodedOutputStream, so parsing is tested on bytes the builder did not make. Both tests also
 * re-encode the parsed packet and compare it byte for byte with the input.
 */
package com.bririnix.android

import com.google.protobuf.CodedOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class PacketRoundTripTest {

    @Test
    fun requestPacketCarryingOneRequestSurvivesTheWire() {
        val packet = RequestPacket.builder()
            .setUnion(RequestUnion.newBuilder().setAuthSendCode(
                ReqAuthSendCode.newBuilder().setPhone("+15550100").setCountryCode("US").setLocale("en")))
            .setSessionKey("session-1")
            .setFlags(128)
            .build()
        val bytes = packet.toByteArray()

        val parsed = RequestPacket.parseFrom(ByteArrayInputStream(bytes))

        assertEquals("session-1", parsed.sessionKey)
        val code = parsed.union.authSendCode
        assertEquals("+15550100", code.phone)
        assertEquals("US", code.countryCode)
        assertEquals("en", code.locale)
        assertArrayEquals(bytes, parsed.toByteArray())
    }

    @Test
    fun responsePacketCarryingOneUpdateSurvivesTheWire() {
        val update = UpdateUserStatus.newBuilder().setUserId(42L).build()
        val union = encode { it.writeMessage(1004, update) }
        // Field 1 holds the union, itself a message whose field 1004 is the status update, and
        // field 2 is the int 7.
        val bytes = encode { it.writeByteArray(1, union); it.writeInt32(2, 7) }

        val parsed = ResponsePacket.parseFrom(bytes)

        assertTrue(parsed.response.hasUpdateUserStatus())
        assertEquals(42L, parsed.response.updateUserStatus.userId)
        assertArrayEquals(bytes, parsed.toByteArray())
        // A second parse of the re-encoded bytes shows that the update survives more than one
        // round trip.
        assertEquals(42L, ResponsePacket.parseFrom(parsed.toByteArray()).response.updateUserStatus.userId)
    }

    private fun encode(write: (CodedOutputStream) -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        val coded = CodedOutputStream.newInstance(out)
        write(coded)
        coded.flush()
        return out.toByteArray()
    }
}
