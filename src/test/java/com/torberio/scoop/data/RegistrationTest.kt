package com.torberio.scoop.data

import android.app.Application
import com.torberio.scoop.data.remote.requestBody.register.RegisterRequestBody
import com.torberio.scoop.data.repository.auth.register.RegisterRepositoryImpl
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Registration through RegisterRepositoryImpl, the repository RegisterViewModel is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aNewAccountCanSignInAndItsEmailIsNotTakenTwice() = runBlocking {
        val repository = RegisterRepositoryImpl(backend.service, backend.gson)
        val body = RegisterRequestBody("pembaca@example.com", "rahasia99", "081200000009")

        val created = repository.userRegister(body)
        assertEquals("pembaca@example.com", (created as ResultState.Success).data!!.email)
        val state = backend.signIn(body.email, body.password)
        assertTrue(state.toString(), state is LoginState.Success)
        assertEquals(ResultState.Error("Email is already registered", 409), repository.userRegister(body))
    }
}
