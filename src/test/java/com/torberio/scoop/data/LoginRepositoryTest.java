package com.torberio.scoop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody;
import com.torberio.scoop.data.remote.responses.auth.login.UserResponse;
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse;
import com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.data.utils.state.LoginState;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * Sign-in through LoginRepositoryImpl against the backend stand-in (stubs/server) on loopback. The
 * repository is put together from the module provide methods in the order the generated Hilt
 * component calls them (StubBackend). A plain Application stands in for BaseApp, whose start-up
 * StartTest covers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRepositoryTest {

    private static final String EMAIL = "reader@example.com";

    private StubBackend backend;
    private UserPreferences userPreferences;
    private LoginRepositoryImpl repository;

    @Before
    public void setUp() {
        backend = new StubBackend();
        userPreferences = backend.getUserPreferences();
        repository = backend.getLoginRepository();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void signInWithTheRightPasswordStoresTheSession() throws InterruptedException {
        LoginState<?> state = signIn("secret123");

        assertTrue(String.valueOf(state), state instanceof LoginState.Success);
        @SuppressWarnings("unchecked")
        Response<WrapperResponse<UserResponse>> response =
                (Response<WrapperResponse<UserResponse>>) ((LoginState.Success<?>) state).getData();
        UserResponse user = response.body().getData();
        assertEquals(EMAIL, user.getEmail());
        assertEquals(1, user.getId());

        // As LoginViewModel does on success.
        await((scope, c) -> repository.saveUserLogin(true, user.getAccessToken(), user.getRefreshToken(),
                user.getEmail(), user.getId(), user.getFirstName(), user.getLastName(), c));
        assertTrue(userPreferences.getIsLogin());
        assertEquals(user.getAccessToken(), userPreferences.getAccessToken());
        assertEquals(user.getRefreshToken(), userPreferences.getRefreshToken());
        assertEquals(1, userPreferences.getUserId());
    }

    @Test
    public void signInWithAWrongPasswordGivesTheServersMessage() throws InterruptedException {
        LoginState<?> state = signIn("wrong-password");

        assertEquals(new LoginState.Error("Incorrect email or password", 2, 400), state);
    }

    private LoginState<?> signIn(String password) throws InterruptedException {
        LoginRequestBody body = new LoginRequestBody(EMAIL, password, "robolectric-device");
        Flow<?> flow = await((scope, c) -> repository.userLogin(body, c));
        return (LoginState<?>) await((scope, c) -> FlowKt.first(flow, c));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }
}
