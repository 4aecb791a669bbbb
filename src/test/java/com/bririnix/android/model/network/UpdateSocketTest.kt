package com.bririnix.android.model.network

import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An ApiManager call against the server stand-in, and its update over the socket to the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateSocketTest {

    @Test
    fun anApiManagerCallIsAnsweredAndItsUpdateComesBackOverTheSocket() {
        OtherUser(PHONE_FRIEND, "Abe").greet(PHONE_API, "Ann")
        val model = signInToMainController(PHONE_API, "Ann").get().presenter.model
        val me = model.getCurrentUser()!!.id

        // ApiManager wraps account/updateProfile with the session, posts it and reads the answer's user.
        val user = model.apiManager.updateUserName(model.authToken, "Anna", "Lee").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(me to "Lee", user.id to user.lastName)

        // Nothing stored the answer: the stand-in's UpdateUsername frame on the socket reaches the store.
        val stored = waitFor("the socket's update in the store") { model.getCurrentUser()?.takeIf { it.lastName == "Lee" } }
        assertEquals("Anna", stored.firstName)
    }

    companion object {
        private const val PHONE_API = "14155550340"
        private const val PHONE_FRIEND = "14155550344"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
